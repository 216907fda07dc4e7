/*
 * Second step of a mobile login. The phone number arrives in the "mobile" extra, the user types
 * the SMS code into editMobile, and the number, code and stored device token are posted to
 * loginMobile. A 60-second TimeCode starts as soon as the screen opens and keeps tvCodeStatus
 * disabled while it counts. After it finishes, tapping tvCodeStatus clears the input and asks
 * sendSmsCode for a new code, and a successful reply restarts the countdown. A text watcher sets
 * tvLogin's background by whether the code field is empty. After a successful login the user data
 * is stored, login-status and cart broadcasts go out, and the screen closes.
 */
package com.melnotro.shop.activity.login;

import android.graphics.Color;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

//登录页面
public class LoginCodeActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.tv_code_status)
    TextView tvCodeStatus;
    @BindView(R.id.tv_login)
    TextView tvLogin;

    /**
     * The phone number from the starting intent. It is shown in tvTips and sent with both the
     * resend request and the login request. It is null when the extra is absent.
     */
    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_login_code);
        ButterKnife.bind(this);
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);

        // This must be read before initView runs, because initView writes it into tvTips.
        mobile = getIntent().getStringExtra("mobile");
        initView();
        initEvent();
    }

    @OnClick({R.id.img_close, R.id.tv_code_status, R.id.tv_login})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.tv_code_status:
                // The old code is cleared before a new one is requested, so the user types the
                // fresh code into an empty field.
                editMobile.setText("");
                //获取验证码
                toGetCode(mobile);
                break;
            case R.id.tv_login:
                // Only emptiness is checked. Any non-empty text is sent to the server as the code.
                if (TextUtils.isEmpty(editMobile.getText().toString())) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                //登录
                toLogin();
                break;
        }
    }

    private void toLogin() {
        showLoadingSmallToast();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        params.put("code", editMobile.getText().toString());
        // The device token is read from the default SPUtils store under the key "deviceToken".
        params.put("device_token", SPUtils.getInstance().getString("deviceToken"));
        ApiFactory.gitUserAPI().loginMobile(params).enqueue(new BaseMyCallBack<UserInfoEntity>() {
            @Override
            public void onSuccess(Response<UserInfoEntity> response) {
                if (response.body() == null) {
                    return;
                }
                // The user data is saved before the two broadcasts are sent. Only after that is
                // the loading toast hidden and the screen finished.
                AllUtils.addSp(response.body());
                ReceiveUtil.sendBroadLoginStatus(LoginCodeActivity.this);
                ReceiveUtil.sendBroadCartList(LoginCodeActivity.this);

                hideLoadingSmallToast();
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
            }
        });
    }

    /**
     * 输入框变化监听
     */
    private TextWatcher textCodeWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Any non-empty text switches tvLogin to the bac_solid_fd4316_5r background, and
            // clearing the field switches it back to bac_solid_cccccc_5r. Only the look changes.
            // Clicks still reach setClickView, which rejects an empty code.
            if (!TextUtils.isEmpty(s.toString())) {
                tvLogin.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
            } else {
                tvLogin.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
            }
        }
    };

    @Override
    public void initView() {
        editMobile.addTextChangedListener(textCodeWatcher);
        tvTips.setText("验证码已通过短信发送至  " + mobile);
    }

    @Override
    public void initEvent() {
        // The countdown is 60000 ms with a tick every 1000 ms. Each tick shows the whole seconds
        // left, so for example 42700 ms left shows "42s".
        timeCode = new TimeCode(60000, 1000);
        timeCode.start();
    }

    @Override
    public void initData() {

    }

    /**
     * 获取验证码
     */
    private void toGetCode(String mobile) {
        showLoadingSmallToast();
        Map<String, String> params = new HashMap<>();
        params.put("mobile", mobile);
        ApiFactory.gitUserAPI().sendSmsCode(params).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                ToastUtils.showShort(response.body().msg);
                // Starting the same timer again begins a fresh 60-second countdown. The null check
                // covers a reply that arrives after onDestroy has cleared timeCode.
                if (timeCode != null) {
                    timeCode.start();
                }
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

    /**
     * Created in initEvent, restarted after each successful resend, and set to null in onDestroy.
     */
    private TimeCode timeCode;

    class TimeCode extends CountDownTimer {
        /**
         * @param millisInFuture    倒计时总时间 ms
         * @param countDownInterval 间隔 ms
         */
        public TimeCode(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Each tick disables tvCodeStatus, so taps on it are ignored until onFinish enables it
            // again.
            tvCodeStatus.setClickable(false);
            tvCodeStatus.setEnabled(false);
            tvCodeStatus.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCodeStatus.setText("重新发送");
            tvCodeStatus.setClickable(true);
            tvCodeStatus.setEnabled(true);
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCode != null) {
            // cancel stops further ticks. Calling onFinish directly afterwards leaves the button
            // showing its resend text and enabled, and then the reference is dropped.
            timeCode.cancel();
            timeCode.onFinish();
            timeCode = null;
        }
    }
}
