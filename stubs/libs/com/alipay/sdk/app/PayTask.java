// Stand-in for the Alipay SDK's PayTask (com.alipay.sdk:alipaysdk-android).
// Billing stand-in: there is no Alipay, so every payment answers unpaid, resultStatus "6001" (the
// user cancelled). Only a test's own call to setPaidForTest(true) makes it answer "9000" (paid).
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {

    private static volatile boolean paidForTest;

    public PayTask(Activity activity) {
    }

    /** For tests only: true makes every later payment succeed, false (the default) cancels it. */
    public static void setPaidForTest(boolean paid) {
        paidForTest = paid;
    }

    /**
     * orderInfo and isShowPayLoading are ignored here; the real call opens Alipay with the order
     * and waits for its answer.
     */
    public Map<String, String> payV2(String orderInfo, boolean isShowPayLoading) {
        Map<String, String> result = new HashMap<>();
        if (paidForTest) {
            result.put("resultStatus", "9000");
            result.put("memo", "");
        } else {
            result.put("resultStatus", "6001");
            result.put("memo", "用户中途取消");
        }
        result.put("result", "");
        return result;
    }
}
