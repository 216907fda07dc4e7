/*
 * Lets a logged-in user prove control of their stored phone number by SMS code before moving on to
 * ChangePasswordActivity. onCreate binds the views, then initView reads the mobile number from
 * saved user info and initEvent builds the 60-second resend timer. Tapping the code button calls
 * toGetCode, whose success starts TimeCode to lock that button. Tapping next checks the code field
 * and calls toVerifyCode, which opens the password screen on success. The timer, the mobile field
 * and the bound views are shared state between these steps.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.view.animation.AnimationUtils;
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
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UserVerifyphoneActivity extends BaseActivity {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.tv_code_status)
    TextView tvCodeStatus;
    @BindView(R.id.tv_next)
    TextView tvNext;

    private TimeCode timeCode;

    private String mobile;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView, because initView touches editMobile,
        // tvCodeStatus and editCode, which stay null until binding.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_verify_phone);
        ButterKnife.bind(this);
        // initView runs before initEvent, so timeCode exists by the time any click can trigger
        // toGetCode.
        initView();
        initEvent();
    }

    @OnClick({R.id.img_close, R.id.tv_code_status, R.id.tv_next})
    void setClickView(View v) {
        if (v.getId() == R.id.img_close) {
            finish();
        } else if (v.getId() == R.id.tv_code_status) {
            toGetCode();
        } else if (v.getId() == R.id.tv_next) {
            // Only this emptiness check blocks an empty submit; the text watcher below changes the
            // button's look but never disables it.
            if (TextUtils.isEmpty(editCode.getText().toString())) {
                editCode.startAnimation(AnimationUtils.loadAnimation(UserVerifyphoneActivity.this, R.anim.shake_anim));
                ToastUtils.showShort("请输入验证码");
                return;
            }

            toVerifyCode();
        }
    }

    /**
     * 校验验证码
     */
    private void toVerifyCode() {
        // The loading toast is hidden in each of the three callback branches, so every outcome
        // clears it.
        showLoadingSmallToast();
        Map<String, String> param = new HashMap<>();
        //手机号
        param.put("mobile", mobile);
        //验证码
        param.put("code", editCode.getText().toString());
        // type is sent as the fixed string "1" on every verify request.
        param.put("type", "1");
        ApiFactory.gitUserAPI().checkSmsCode(param).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                ToastUtils.showShort(response.body().msg);
                // Verification succeeded, so the password screen opens and this screen finishes,
                // leaving it off the back stack.
                Intent intent = new Intent(UserVerifyphoneActivity.this, ChangePasswordActivity.class);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                // The callback's toLogin branch hands the message to AllUtils.toLogin instead of
                // showing a toast.
                AllUtils.toLogin(UserVerifyphoneActivity.this, msg);
            }
        });

    }


    @Override
    public void initData() {

    }

    @Override
    public void initView() {
        // The number comes from the "userinfo" JSON stored in SPUtils, not from user input, which
        // is why the mobile field is hidden next.
        mobile = GsonUtil.stringToBean(SPUtils.getInstance().getString("userinfo"), UserInfoEntity.class).getData().getMobile();
        editMobile.setVisibility(View.GONE);
        tvCodeStatus.setText("获取验证码");

        editCode.addTextChangedListener(textCodeWatcher);
    }

    @Override
    public void initEvent() {
        // 60000 ms total with a 1000 ms step gives about sixty ticks, one label update per second.
        timeCode = new TimeCode(60000, 1000);
    }

    private void toGetCode() {
        showLoadingSmallToast();
        Map<String, String> param = new HashMap<>();
        //手机号
        param.put("mobile", mobile);
        ApiFactory.gitUserAPI().sendSmsCode(param).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                ToastUtils.showShort(response.body().msg);
                // The countdown starts only after the server accepts the send request; a failed
                // send leaves the button clickable for another try.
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
                AllUtils.toLogin(UserVerifyphoneActivity.this, msg);
            }
        });

    }

    /**
     * Locks the code button while counting down and unlocks it when the time runs out.
     */
    class TimeCode extends CountDownTimer {

        public TimeCode(long millisInFuture, long countDownInterval) {
            super(millisInFuture, countDownInterval);
        }

        @Override
        public void onTick(long millisUntilFinished) {
            // Disabling on every tick keeps the button locked for the whole countdown, so no
            // second SMS can be requested until onFinish.
            tvCodeStatus.setClickable(false);
            tvCodeStatus.setEnabled(false);
            // Integer division drops the fraction, so 45500 ms left shows "45s".
            tvCodeStatus.setText(millisUntilFinished / 1000 + "s");
        }

        @Override
        public void onFinish() {
            tvCodeStatus.setText("重新发送");
            tvCodeStatus.setClickable(true);
            tvCodeStatus.setEnabled(true);
        }
    }


    /**
     * Gives the next button the active drawable when the code field has text and the grey drawable
     * when it is empty.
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
            if (!TextUtils.isEmpty(s.toString())) {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
            } else {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
            }
        }
    };

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (timeCode != null) {
            // Calling onFinish directly restores the button label and state; setting the field to
            // null makes toGetCode's null check skip any later start.
            timeCode.onFinish();
            timeCode = null;
        }
    }
}
