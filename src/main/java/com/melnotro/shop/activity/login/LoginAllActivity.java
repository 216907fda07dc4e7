/*
 * Checks the typed phone number, requires the agreement tick, then calls sendSmsCode and starts
 * LoginCodeActivity with the number. Two flags carry the state. isAgree drives the tick icon and
 * gates sending. codeSent lets onResume close this page once SPUtils holds "login_status" true. A
 * text watcher keeps the clear button and the login button's background in step with the input.
 * The other buttons close the page, open the agreement pages in WebviewCommonActivity, or switch
 * to one-tap login.
 */
package com.melnotro.shop.activity.login;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogLoginProtocal;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * 手机号验证码登录: takes the phone number, asks the server to send the SMS code and opens
 * LoginCodeActivity with the number, where the code is typed and the login is made. Sending needs
 * the agreement ticked (or agreed to in DialogLoginProtocal). Once that login has been stored, this page closes too.
 */
public class LoginAllActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.tv_to_login_secret)
    TextView tvToLoginSecret;
    @BindView(R.id.img_delete)
    ImageView imgDelete;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;
    @BindView(R.id.icon_xieyi)
    ImageView iconXieyi;
    @BindView(R.id.linear_protocal)
    LinearLayout linearProtocal;

    /** Whether the user agreement and privacy policy are ticked. */
    private boolean isAgree = false;
    /** Set once a code went out, so a login stored after that closes this page. */
    private boolean codeSent = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_all);
        // Must come before initView, which uses the bound views.
        ButterKnife.bind(this);
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Back from LoginCodeActivity after it stored the login.
        if (codeSent && SPUtils.getInstance().getBoolean("login_status")) {
            // codeSent keeps a login that was stored before any code went out from closing this
            // page on its first resume.
            finish();
        }
    }

    @OnClick({R.id.img_close, R.id.tv_login, R.id.tv_to_login_secret, R.id.img_delete,
            R.id.tv_yinsi, R.id.tv_zhuce, R.id.icon_xieyi})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_delete:
                // Clearing the text fires the watcher, which hides this button again and sets the
                // grey login background.
                editMobile.setText("");
                break;
            case R.id.icon_xieyi:
                // Flips the flag and redraws the icon; tv_login reads this flag before sending.
                isAgree = !isAgree;
                showAgree();
                break;
            case R.id.tv_zhuce:
                openWeb(ApiContants.User_Agreement);
                break;
            case R.id.tv_yinsi:
                openWeb(ApiContants.Privacy_Policy);
                break;
            case R.id.tv_to_login_secret:
                // 本机号码一键登录
                startActivity(new Intent(this, LoginUmActivity.class));
                // Closed so that back from one-tap login does not return here.
                finish();
                break;
            case R.id.tv_login:
                // Trimmed, so surrounding spaces do not count toward the eleven characters.
                String mobile = editMobile.getText().toString().trim();
                if (TextUtils.isEmpty(mobile)) {
                    ToastUtils.showShort("请输入手机号");
                    return;
                }
                // Only the length is checked here. Example: a 10-character entry shows
                // "请输入正确的手机号", while any 11 characters pass on to the agreement check.
                if (mobile.length() != 11) {
                    ToastUtils.showShort("请输入正确的手机号");
                    return;
                }
                if (!isAgree) {
                    // The agreements are offered once more; agreeing ticks them and sends the code.
                    new DialogLoginProtocal(this).toContinue(v -> {
                        isAgree = true;
                        showAgree();
                        sendCode(mobile);
                    }).show();
                    return;
                }
                sendCode(mobile);
                break;
        }
    }

    private void openWeb(String url) {
        Intent intent = new Intent(this, WebviewCommonActivity.class);
        // "url" is the extra WebviewCommonActivity reads as the page to load.
        intent.putExtra("url", url);
        startActivity(intent);
    }

    private void showAgree() {
        // Reuses the cart's selected and unselected icons as the agreement tick.
        iconXieyi.setImageResource(isAgree ? R.mipmap.icon_cart_product_selected : R.mipmap.icon_cart_notselect);
    }

    /**
     * 发送验证码, then hands the number to LoginCodeActivity, which expects the code already sent.
     */
    private void sendCode(String mobile) {
        // Shown here, and hidden again in each of the three callback branches.
        showLoadingSmallToast();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        // The request is enqueued, so this returns at once and the outcome arrives in one of the
        // callbacks below.
        ApiFactory.gitUserAPI().sendSmsCode(params).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                // Shows the message from the server's reply body.
                ToastUtils.showShort(response.body().msg);
                // Set before LoginCodeActivity starts, so onResume on the way back checks the
                // stored login.
                codeSent = true;
                Intent intent = new Intent(LoginAllActivity.this, LoginCodeActivity.class);
                intent.putExtra("mobile", mobile);
                startActivity(intent);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void initView() {
        // Draws the unticked icon, since isAgree starts false.
        showAgree();
        imgDelete.setVisibility(View.GONE);
        editMobile.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Example: exactly 11 characters gives the bac_solid_fd4316_5r background, any
                // other length the grey one. The button stays clickable either way, and the click
                // handler checks again.
                imgDelete.setVisibility(s.length() > 0 ? View.VISIBLE : View.GONE);
                tvLogin.setBackground(getResources().getDrawable(s.length() == 11
                        ? R.drawable.bac_solid_fd4316_5r : R.drawable.bac_solid_cccccc_5r));
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void initData() {
    }
}
