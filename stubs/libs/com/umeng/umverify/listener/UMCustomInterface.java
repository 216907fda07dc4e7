// Stand-in for Umeng one-tap login's custom-view click callback (com.umeng.umsdk:verify).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMCustomInterface {

    void onClick(Context context);
}
