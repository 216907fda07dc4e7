// Stand-in for the phone-number auth SDK's ReflectionUtils (com.mobile.auth.gatewayauth).
// getActivity() gives the activity in front, as utilcode (set up by ScApplication at the start)
// follows it.
package com.mobile.auth.gatewayauth.utils;

import android.app.Activity;

import com.blankj.utilcode.util.ActivityUtils;

public class ReflectionUtils {

    public static Activity getActivity() {
        return ActivityUtils.getTopActivity();
    }
}
