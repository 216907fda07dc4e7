// Stand-in for Sophix's entry annotation (com.aliyun.ams:alicloud-android-hotfix): on a nested
// class of the SophixApplication subclass, it names the real application class.
package com.taobao.sophix;

import android.app.Application;

import java.lang.annotation.ElementType;
import java.lang.annotation.Retention;
import java.lang.annotation.RetentionPolicy;
import java.lang.annotation.Target;

@Retention(RetentionPolicy.RUNTIME)
@Target(ElementType.TYPE)
public @interface SophixEntry {

    Class<? extends Application> value();
}
