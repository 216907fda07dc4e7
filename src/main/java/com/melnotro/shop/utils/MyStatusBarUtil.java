/*
 * Thin wrappers that pass an activity's status bar settings straight to BarUtils.
 */
package com.melnotro.shop.utils;

import android.app.Activity;

import com.blankj.utilcode.util.BarUtils;

/**
 * Status bar colour and text.
 */
public class MyStatusBarUtil {

    public static void setStatusBarColor(Activity activity, int color) {
        // color is a full ARGB int, such as GlobalUtil.COLOR_ALL.
        BarUtils.setStatusBarColor(activity, color);
    }

    /**
     * dark: dark text and icons on a light bar.
     */
    public static void setStatusBarDarkTheme(Activity activity, boolean dark) {
        BarUtils.setStatusBarLightMode(activity, dark);
    }

    /**
     * The content draws under a transparent status bar.
     */
    public static void setTranslucentStatus(Activity activity) {
        // Layouts then need their own top space so that their content is not hidden under the bar.
        BarUtils.transparentStatusBar(activity);
    }
}
