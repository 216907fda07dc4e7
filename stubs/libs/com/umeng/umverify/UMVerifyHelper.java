// Stand-in for Umeng one-tap login (com.umeng.umsdk:verify, UMVerifyHelper).
// There is no carrier gateway here, so no phone number can be verified and no token is issued:
// the environment check and every token request fail (code 600008, cellular network not
// available), reported to the token listener on the main looper. No auth page is shown.
package com.umeng.umverify;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

public class UMVerifyHelper {

    static final String NO_GATEWAY = "{\"code\":\"600008\",\"msg\":\"cellular network not available\"}";

    private final Handler handler = new Handler(Looper.getMainLooper());
    private UMTokenResultListener listener;

    private UMVerifyHelper(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public static UMVerifyHelper getInstance(Context context, UMTokenResultListener listener) {
        return new UMVerifyHelper(listener);
    }

    public void setAuthSDKInfo(String secretInfo) {
    }

    public void checkEnvAvailable(int type) {
        reportFailure();
    }

    public void setAuthUIConfig(UMAuthUIConfig config) {
    }

    public void setUIClickListener(UMAuthUIControlClickListener listener) {
    }

    public void addAuthRegistViewConfig(String name, UMAuthRegisterViewConfig config) {
    }

    public void getLoginToken(Context context, int timeout) {
        reportFailure();
    }

    public void hideLoginLoading() {
    }

    public void setAuthListener(UMTokenResultListener listener) {
        this.listener = listener;
    }

    public void quitLoginPage() {
    }

    private void reportFailure() {
        handler.post(() -> {
            if (listener != null) {
                listener.onTokenFailed(NO_GATEWAY);
            }
        });
    }
}
