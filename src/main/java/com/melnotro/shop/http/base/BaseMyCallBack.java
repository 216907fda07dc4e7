/*
 * Uses the same code routing as the error-callback base and adds diagnostics kept in the default
 * SPUtils store. Failed calls record the request URL, a newline and a message, under "recentFail"
 * for bad codes or "recentFailure" for transport errors. The "showDebug" and "showCorrectDebug"
 * flags, both false by default, turn on toasts of failing or successful URLs. A null body or a
 * null code is handled like an unknown code.
 */
package com.melnotro.shop.http.base;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;

import java.net.ConnectException;
import java.net.SocketTimeoutException;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public abstract class BaseMyCallBack<T extends BaseCallbackBean> implements Callback<T> {

    @Override
    public void onResponse(Call<T> call, Response<T> response) {
        if (response.body()!=null&&response.body().code!=null){
            if ("1".equals(response.body().code)) {
                // The success toast is shown only after onSuccess returns, and only while
                // showCorrectDebug is true.
                onSuccess(response);

                //正常请求打开开关
                if (SPUtils.getInstance().getBoolean("showCorrectDebug", false)) {
                    ToastUtils.showShort(String.valueOf(call.request().url()));

                }
            } else if ("-1".equals(response.body().code)) {
                onFail(response.body().msg);
                // Only the latest failure is kept. For example, a "-1" reply with msg "x" from
                // Api/Order/getList stores the full request URL, a newline, then "x", replacing
                // any earlier entry; no toast is shown on this path.
                SPUtils.getInstance().put("recentFail", call.request().url() + "\n" + response.body().msg);

            } else if ("-1001".equals(response.body().code)) {
                // toLogin is called before the session keys are reset, so it still sees the old
                // values.
                toLogin("-1001");
                SPUtils.getInstance().put("sessionid", "");
                SPUtils.getInstance().put("userinfo", "");
                SPUtils.getInstance().put("login_status", false);
            } else if ("-1002".equals(response.body().code)) {
                toLogin("-1002");
            } else if ("-1003".equals(response.body().code)) {
                toLogin("-1003");
            } else {
                onFail("系统错误!");

                SPUtils.getInstance().put("recentFail", call.request().url() + "\n" + "系统错误!");

                if (SPUtils.getInstance().getBoolean("showDebug", false)) {
                    ToastUtils.showShort(call.request().url() + "\n" + "系统错误!");
                }

            }
        }else {
            // Covers both a null body and a body whose code is null, and records and toasts
            // exactly like the unknown-code branch.
            onFail("系统错误!");

            SPUtils.getInstance().put("recentFail", call.request().url() + "\n" + "系统错误!");

            if (SPUtils.getInstance().getBoolean("showDebug", false)) {
                ToastUtils.showShort(call.request().url() + "\n" + "系统错误!");
            }
        }


    }

    @Override
    public void onFailure(Call<T> call, Throwable t) {
        // Transport failures use a separate key, so a later code error does not overwrite what is
        // stored here.
        SPUtils.getInstance().put("recentFailure", call.request().url() + "\n" + t.getMessage());
        if (SPUtils.getInstance().getBoolean("showDebug", false)) {
            ToastUtils.showShort(call.request().url() + "\n" + t.getMessage());
        }
        if (t instanceof SocketTimeoutException) {
        } else if (t instanceof ConnectException) {
        } else if (t instanceof RuntimeException) {
        }
        // t.getMessage() may be null, and onFail receives it as is.
        onFail(t.getMessage());
    }

    public abstract void onFail(String message);

    public abstract void onSuccess(Response<T> response);

    public abstract void toLogin(String code);
}
