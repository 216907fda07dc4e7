// Stand-in for Umeng analytics (com.umeng.umsdk:common, MobclickAgent).
// No analytics service is reached: events, sessions and page views are only logged.
package com.umeng.analytics;

import android.content.Context;
import android.util.Log;

import java.util.Map;

public class MobclickAgent {

    private static final String TAG = "MobclickAgent";

    public static void onEvent(Context context, String eventId, Map<String, String> map) {
        Log.v(TAG, "event " + eventId + " " + map);
    }

    public static void onResume(Context context) {
        Log.v(TAG, "session resume");
    }

    public static void onPause(Context context) {
        Log.v(TAG, "session pause");
    }

    public static void onPageStart(String pageName) {
        Log.v(TAG, "page start " + pageName);
    }

    public static void onPageEnd(String pageName) {
        Log.v(TAG, "page end " + pageName);
    }

    public static void onProfileSignOff() {
        Log.v(TAG, "profile sign-off");
    }
}
