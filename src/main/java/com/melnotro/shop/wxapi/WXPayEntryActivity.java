/*
 * Serves PayReq replies through the inherited onResp, overriding just where the waiting screen is
 * read from, because a static field cannot be overridden.
 */
package com.melnotro.shop.wxapi;

import android.app.Activity;

/**
 * WeChat SDK entry for direct app payment (PayReq) replies; hands them on like WXEntryActivity,
 * to the screen that put itself in this class's activity.
 */
public class WXPayEntryActivity extends WXEntryActivity {

    public static Activity activity;

    @Override
    protected Activity takePayingScreen() {
        Activity screen = activity;
        activity = null;
        return screen;
    }
}
