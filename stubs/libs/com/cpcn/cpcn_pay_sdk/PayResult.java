// Stand-in for the CPCN pay SDK's Alipay result (com.cpcn.cpcn_pay_sdk).
package com.cpcn.cpcn_pay_sdk;

public class PayResult {

    private final String resultStatus;
    private final String result;
    private final String memo;

    public PayResult(String resultStatus, String result, String memo) {
        this.resultStatus = resultStatus;
        this.result = result;
        this.memo = memo;
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }
}
