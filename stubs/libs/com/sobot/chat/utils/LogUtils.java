// Stand-in for Sobot's log helper (com.sobot.chat utils).
package com.sobot.chat.utils;

import android.util.Log;

public class LogUtils {

    public static void i(String msg) {
        Log.i("sobot_log", msg);
    }
}
