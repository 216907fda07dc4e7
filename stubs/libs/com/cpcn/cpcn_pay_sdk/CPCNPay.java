// Stand-in for the CPCN pay SDK (com.cpcn.cpcn_pay_sdk, CPCNPay).
// Billing stand-in: there is no Alipay or WeChat. An Alipay payment answers unpaid, resultStatus
// "6001" (the user cancelled), on the main looper; only a test's own call to setPaidForTest(true)
// makes it answer "9000" (paid). A WeChat payment cannot start (WeChat is not installed), so no
// WeChat result ever comes back.
package com.cpcn.cpcn_pay_sdk;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.util.Log;

public class CPCNPay {

    private static volatile boolean paidForTest;

    /** For tests only: true makes every later Alipay payment succeed, false (the default) cancels it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    public static void zhifubaoPay(Activity activity, String payInfo, final ZhifubaoCallback callback) {
        final PayResult result = paidForTest
                ? new PayResult("9000", "", "")
                : new PayResult("6001", "", "用户中途取消");
        new Handler(Looper.getMainLooper()).post(() -> callback.onResult(result));
    }

    public static void weixinPay(Activity activity, String appId, String payParam) {
        Log.i("CPCNPay", "WeChat is not installed; payment not started");
    }
}
