/*
 * Reports page start and end to Umeng under the class's simple name; pair each start with an end
 * for the same class.
 */
package com.melnotro.shop.utils;

import com.umeng.analytics.MobclickAgent;

/**
 * Page statistics of fragments, named by their class.
 */
public class UmengUtils {

    public static void startStatistics(Class<?> cls) {
        MobclickAgent.onPageStart(cls.getSimpleName());
    }

    public static void endStatistics(Class<?> cls) {
        MobclickAgent.onPageEnd(cls.getSimpleName());
    }
}
