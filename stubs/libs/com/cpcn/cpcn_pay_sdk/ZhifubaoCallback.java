// Stand-in for the CPCN pay SDK's Alipay callback (com.cpcn.cpcn_pay_sdk).
package com.cpcn.cpcn_pay_sdk;

public interface ZhifubaoCallback {

    void onResult(PayResult result);
}
