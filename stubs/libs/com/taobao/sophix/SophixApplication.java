// Stand-in for Sophix's stub application (com.aliyun.ams:alicloud-android-hotfix).
// It creates the application named by @SophixEntry on a nested class of the subclass, attaches it
// to this application's base context, and hands it onCreate, so that the real application runs.
package com.taobao.sophix;

import android.app.Application;
import android.content.Context;
import android.content.ContextWrapper;

import java.lang.reflect.Method;

public class SophixApplication extends Application {

    private Application realApplication;

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        realApplication = createRealApplication(base);
    }

    @Override
    public void onCreate() {
        super.onCreate();
        if (realApplication != null) {
            realApplication.onCreate();
        }
    }

    private Application createRealApplication(Context base) {
        for (Class<?> nested : getClass().getDeclaredClasses()) {
            SophixEntry entry = nested.getAnnotation(SophixEntry.class);
            if (entry == null) {
                continue;
            }
            try {
                Application application = entry.value().getDeclaredConstructor().newInstance();
                Method attach = ContextWrapper.class.getDeclaredMethod("attachBaseContext", Context.class);
                attach.setAccessible(true);
                attach.invoke(application, base);
                return application;
            } catch (Exception e) {
                throw new IllegalStateException("Cannot start " + entry.value().getName(), e);
            }
        }
        return null;
    }
}
