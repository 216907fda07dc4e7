// Stand-in for Umeng one-tap login's token listener (com.umeng.umsdk:verify).
package com.umeng.umverify.listener;

public interface UMTokenResultListener {

    void onTokenSuccess(String ret);

    void onTokenFailed(String ret);
}
