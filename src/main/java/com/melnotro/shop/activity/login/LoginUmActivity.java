/*
 * One-tap login through the Umeng verify SDK. initEvent, called from onCreate, builds the helper
 * with a token listener, sets the secret key, checks the environment and configures the
 * authorisation page. It then registers click handlers and a custom "switch_msg" view, and finally
 * requests a login token. A token with code "600000" is sent to toUmengLogin together with the
 * device token. On a non-null reply the user data is saved, login-status and cart broadcasts go
 * out, the SDK page closes and the activity finishes. Any other token code, a token failure, or a
 * tap on the custom view leads to LoginAllActivity instead.
 */
package com.melnotro.shop.activity.login;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.widget.ImageView;

import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.umeng.umverify.UMVerifyHelper;
import com.umeng.umverify.listener.UMAuthUIControlClickListener;
import com.umeng.umverify.listener.UMCustomInterface;
import com.umeng.umverify.listener.UMTokenResultListener;
import com.umeng.umverify.model.UMTokenRet;
import com.umeng.umverify.view.UMAuthRegisterViewConfig;
import com.umeng.umverify.view.UMAuthUIConfig;

import java.util.HashMap;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

import retrofit2.Response;

/**
 * 友盟一键登录
 */
public class LoginUmActivity extends BaseActivity {

    /**
     * Shared by all the callbacks below. It is assigned in initEvent right after the token
     * listener is built, and the callbacks read it when they fire.
     */
    private UMVerifyHelper umVerifyHelper;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_um);
        ButterKnife.bind(this);

        // initView and initData are empty, so all setup happens in initEvent.
        initEvent();
    }

    @Override
    public void initData() {
    }

    @Override
    public void initView() {
    }

    @Override
    public void initEvent() {
        UMTokenResultListener umTokenListener = new UMTokenResultListener() {
            @Override
            public void onTokenSuccess(final String s) {
                try {
                    // 获取token成功的回调信息
                    UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // A result with an empty token is dropped: nothing is requested and no screen
                    // is opened.
                    if (TextUtils.isEmpty(tokenRet.getToken())) {
                        return;
                    }
                    // Only "600000" leads to the server login. Every other code opens
                    // LoginAllActivity, and this activity is not finished on that path.
                    switch (tokenRet.getCode()) {
                        case "600000"://成功
                            //请求后台接口
                            Map<String, String> params = new HashMap<>();
                            params.put("token", tokenRet.getToken());
                            params.put("device_token", SPUtils.getInstance().getString("deviceToken"));
                            ApiFactory.gitUserAPI().toUmengLogin(params).enqueue(new BaseMyCallBack<UserInfoEntity>() {
                                @Override
                                public void onSuccess(Response<UserInfoEntity> response) {
                                    if (response.body() == null) {
                                        return;
                                    }
                                    // The SDK's loading is hidden and its auth listener is set to
                                    // null before the user data is saved and broadcast. After that
                                    // the SDK page is closed and the activity finishes.
                                    umVerifyHelper.hideLoginLoading();
                                    umVerifyHelper.setAuthListener(null);
                                    AllUtils.addSp(response.body());
                                    ReceiveUtil.sendBroadLoginStatus(LoginUmActivity.this);
                                    ReceiveUtil.sendBroadCartList(LoginUmActivity.this);
                                    umVerifyHelper.quitLoginPage();
                                    finish();
                                }

                                @Override
                                public void onFail(String msg) {
                                    // A failed request shows the message with a prefix and only
                                    // hides the SDK's loading indicator. The auth page itself is
                                    // left open.
                                    ToastUtils.showShort("友盟登录接口: " + msg);
                                    umVerifyHelper.hideLoginLoading();
                                }

                                @Override
                                public void toLogin(String msg) {
                                }
                            });
                            break;
                        default://跳转其他登录方式页面
                            Intent switchIntent = new Intent(LoginUmActivity.this, LoginAllActivity.class);
                            startActivity(switchIntent);
                            break;
                    }
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }

            @Override
            public void onTokenFailed(String s) {
                try {
                    // 获取token失败的回调信息
                    final UMTokenRet tokenRet = UMTokenRet.fromJson(s);
                    // The failure code is only logged under the tag "hhh". Navigation below does
                    // not depend on it.
                    Log.e("hhh", "一键登录不可用: " + tokenRet.getCode());
                } catch (Exception e) {
                    e.printStackTrace();
                }
                // Without a token the user goes on to the code login; the listener is removed
                // first, so a later failure (the environment check's) opens it only once.
                umVerifyHelper.setAuthListener(null);
                startActivity(new Intent(LoginUmActivity.this, LoginAllActivity.class));
                finish();
            }
        };
        //1. 初始化 SDK
        umVerifyHelper = UMVerifyHelper.getInstance(getApplicationContext(), umTokenListener);
        //设置SecretKey
        umVerifyHelper.setAuthSDKInfo(this.getResources().getString(R.string.umeng_secret));
        //2. 环境检查
        umVerifyHelper.checkEnvAvailable(2);
        //3. 设置 UI 界面
        umVerifyHelper.setAuthUIConfig(new UMAuthUIConfig.Builder()//必选 取号页授权页一起设置
                .setLogBtnBackgroundPath("bac_solid_fd4316_5r")//一键登录按钮背景图片
                .setStatusBarColor(Color.WHITE)//状态栏的颜色
                .setLightColor(true)//设置状态栏白底黑字
                .setNavColor(Color.WHITE)//导航栏颜色
                .setNavReturnImgPath("icon_close_x")// 导航栏自定义返回按钮
                .setNavReturnImgHeight(30)//返回图片的高度
                .setNavReturnImgWidth(30)//返回图片宽度
                .setNavReturnScaleType(ImageView.ScaleType.CENTER_CROP)//设置返回图标的ScaleType
                .setLogoImgPath("icon_melnotro_logo")//logo图片
                .setLogoHeight(50)//图片高度
                .setLogoWidth(105)//图片宽度
                .setSloganHidden(true)//隐藏标语
                .setLogBtnText("本机号码一键注册/登录")//一键登录按钮显示文字
                .setAppPrivacyColor(Color.parseColor("#1A1A1A"), GlobalUtil.COLOR_ALL)//协议字体颜色
                .setSwitchAccHidden(true)//隐藏切换账号
                .setUncheckedImgPath("icon_cart_notselect")
                .setCheckedImgPath("icon_cart_product_selected")
                .setAppPrivacyOne("隐私政策", ApiContants.Privacy_Policy)
                .setAppPrivacyTwo("用户协议", ApiContants.User_Agreement)
                .setPrivacyState(false)
                .create());

        //4. 设置监听
        umVerifyHelper.setUIClickListener(new UMAuthUIControlClickListener() {

            @Override
            public void onClick(String code, Context context, String jsonString) {
                try {
                    JSONObject jsonObj = new JSONObject(jsonString);
                    // Codes not listed here cause no action. A JSONException from reading
                    // jsonString or its fields is swallowed.
                    switch (code) {
                        case "点击登录按钮事件":
                            ToastUtils.showShort("点击了登录按钮");
                            break;
                        case "700000":
                            //关闭授权页
                            umVerifyHelper.quitLoginPage();
                            break;
                        case "700001"://点击切换其他登录方式
                            Log.e("hhh", "点击了授权页默认切换其他登录方式");
                            break;
                        case "700002":
                            // When the event's isChecked value is false, a toast asks the user to
                            // tick the agreement.
                            if (!jsonObj.getBoolean("isChecked")) {
                                ToastUtils.showShort("请勾选协议");
                            }
                            break;
                        case "700003"://点击checkbox事件
                            Log.e("hhh", "checkbox状态变为" + jsonObj.getBoolean("isChecked"));
                            break;
                        case "700004"://点击协议富文本文字
                            Log.e("hhh", "点击协议，name: " + jsonObj.getString("name") + ", url: " + jsonObj.getString("url"));
                            break;
                    }
                } catch (JSONException e) {
                }
            }
        });

        //5. 添加自定义控件
        umVerifyHelper.addAuthRegistViewConfig("switch_msg", new UMAuthRegisterViewConfig.Builder()
                .setView(AllUtils.initSwitchView(350, this))
                .setRootViewId(0)
                .setCustomInterface(new UMCustomInterface() {
                    @Override
                    public void onClick(Context context) {
                        Intent switchIntent = new Intent(context, LoginAllActivity.class);
                        context.startActivity(switchIntent);
                        umVerifyHelper.quitLoginPage();
                    }
                }).build());//设置悬浮控件

        //6. 获取登录token
        umVerifyHelper.getLoginToken(getApplicationContext(), 5000);
    }
}
