// Stand-in for Umeng one-tap login's auth-page event listener (com.umeng.umsdk:verify).
package com.umeng.umverify.listener;

import android.content.Context;

public interface UMAuthUIControlClickListener {

    void onClick(String code, Context context, String jsonString);
}
