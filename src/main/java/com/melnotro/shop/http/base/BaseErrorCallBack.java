/*
 * Routes each Retrofit result to three abstract hooks by the body's string code. Code "1" goes to
 * onSuccess. "-1", any other code, a missing body and transport errors go to onFail. "-1001" to
 * "-1003" go to toLogin, and "-1001" also clears the stored session.
 */
package com.melnotro.shop.http.base;

import com.blankj.utilcode.util.SPUtils;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseErrorCallBack<T extends BaseErrorCallbackBean> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        // HTTP error responses carry no body
        if (response.body() == null) {
            // A null body must stop here, because every check below reads response.body().code and
            // would throw.
            onFail("系统错误!");
            return;
        }
        if ("1".equals(response.body().code)) {
            onSuccess(response);
        } else if ("-1".equals(response.body().code)) {
            onFail(response.body().msg);
        } else if ("-1001".equals(response.body().code)) {
            // toLogin runs before the three keys are reset, so an implementation that reads them
            // inside toLogin still sees the old session.
            toLogin("-1001");
            SPUtils.getInstance().put("sessionid", "");
            SPUtils.getInstance().put("userinfo", "");
            SPUtils.getInstance().put("login_status", false);
        } else if ("-1002".equals(response.body().code)) {
            toLogin("-1002");
        } else if ("-1003".equals(response.body().code)) {
            toLogin("-1003");
        } else {
            // Also reached when the body's code is null, since each equals test is called on the
            // literal.
            onFail("系统错误!");
        }
    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        if (t instanceof SocketTimeoutException) {
        } else if (t instanceof ConnectException) {
        } else if (t instanceof RuntimeException) {
        }

        // getMessage() can return null, so onFail may receive null.
        onFail(t.getMessage());
    }


    public abstract void onFail(String message);

    public abstract void onSuccess(Response<T> response);

    public abstract void toLogin(String code);
}
