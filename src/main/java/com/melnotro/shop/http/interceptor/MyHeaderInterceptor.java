/*
 * OkHttp interceptor that copies the request and sets four headers on it. The values are read
 * again on every call, so a new login or environment change applies from the next request on.
 */
package com.melnotro.shop.http.interceptor;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.Utils;
import com.melnotro.shop.utils.AllUtils;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

/**
 * Adds to every request the session stored at login ("sessionid", empty when logged out), the app
 * version, the chosen environment and the device type.
 */
public class MyHeaderInterceptor implements Interceptor {

    @Override
    public Response intercept(Chain chain) throws IOException {
        // header() replaces any existing value of the same name instead of adding a second one.
        Request request = chain.request().newBuilder()
                .header("sessionid", SPUtils.getInstance().getString("sessionid"))
                .header("version", AppUtils.getAppVersionName())
                .header("scene", String.valueOf(AllUtils.getScene(Utils.getApp())))
                .header("device", "android")
                .build();
        // Passes the rebuilt request on down the chain and returns its response unchanged.
        return chain.proceed(request);
    }
}
