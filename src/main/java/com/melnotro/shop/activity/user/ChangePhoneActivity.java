/*
 * Changes the account's phone number in two SMS-verified steps. In the first step, a code is sent
 * to the stored old number and checked by checkCode. Success flips isNext, reveals the new-number
 * field and resets the countdown. In the second step, a code is sent to the new number, and the
 * next button calls changeMobile with that number and code; on success the mobile inside the
 * cached "userinfo" JSON is replaced and the screen closes. isNext is the only state that steers
 * getCode and the next button between the two steps.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.ui.CountdownView;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class ChangePhoneActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.tv_next)
    TextView tvNext;
    @BindView(R.id.edit_code)
    EditText editCode;
    @BindView(R.id.oldPhoneTextView)
    TextView oldPhoneTextView;
    //倒计时控件
    @BindView(R.id.sendCodeTv)
    CountdownView sendCodeTv;
    //是否到达下一步
    private boolean isNext = false;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_phone);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // initView reads the cached user info, so a "userinfo" entry is expected to exist when
        // this screen opens.
        initView();
    }

    @OnClick({R.id.img_close, R.id.sendCodeTv, R.id.tv_next})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            // The same button requests a code in both steps; getCode picks the target number from
            // isNext.
            case R.id.sendCodeTv:
                //发送验证码
                getCode();
                break;
            case R.id.tv_next:
                // The keyboard is hidden first, even when the click is then ignored because the
                // code is empty.
                KeyboardUtils.hideSoftInput(editMobile);
                //下一步 验证验证码是否正确
                if (TextUtils.isEmpty(editCode.getText().toString())) {
                    // An empty code returns without a message; the watcher greys the button in
                    // that state.
                    return;
                }
                // When isNext is false, the old number's code is verified; when it is true, the
                // new number is submitted with its code.
                if (isNext) {
                    changeMobile();
                } else {
                    checkCode();
                }
                break;
            default:
                break;
        }
    }

    //修改对应的手机号
    private void changeMobile() {
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        // Sends the new number, the code received for it in step two, and a fixed type of "1".
        map.put("mobile", editMobile.getText().toString());
        map.put("code", editCode.getText().toString());
        map.put("type", "1");
        ApiFactory.gitUserAPI().modifyMobile(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(response.body().msg);
                        //修改成功修改保存到sp里面的手机号
                        String userinfo = SPUtils.getInstance().getString("userinfo");
                        // With no cached user info, the method returns before finish, so the
                        // screen stays open after the success toast.
                        if (TextUtils.isEmpty(userinfo)) {
                            return;
                        }
                        // The cached JSON is parsed, its mobile is replaced with the submitted
                        // number, and the whole object is written back.
                        UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo, UserInfoEntity.class);
                        userInfoEntity.getData().setMobile(editMobile.getText().toString());
                        SPUtils.getInstance().put("userinfo", GsonUtil.beanToString(userInfoEntity));
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String message) {
                        hideLoadingSmallToast();
                    }
                });
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        editCode.addTextChangedListener(textWatcher);
        // The old number comes from the cached user JSON; it is the number that step one sends
        // codes to and checks them against.
        String userinfo = SPUtils.getInstance().getString("userinfo");
        UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo, UserInfoEntity.class);
        oldPhoneTextView.setText(userInfoEntity.getData().getMobile());
    }


    /**
     * 获取验证码
     */
    private void getCode() {
        // Loading is shown before validation, so every early exit must hide it again.
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        if (isNext) {
            //验证是否和老手机号一样
            if (editMobile.getText().toString().equals(oldPhoneTextView.getText().toString())) {
                ToastUtils.showShort("新手机号和旧手机号重复!");
                hideLoadingSmallToast();
                return;
            }
            map.put("mobile", editMobile.getText().toString());
        } else {
            // Step one always targets the old number, so the new-number field is ignored until
            // checkCode succeeds.
            map.put("mobile", oldPhoneTextView.getText().toString());
        }
        ApiFactory.gitUserAPI().sendSmsCode(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        hideLoadingSmallToast();
                        // Only step one also shows the server message; both steps reveal the code
                        // field and relabel next, then start the countdown.
                        if (!isNext) {
                            ToastUtils.showShort(response.body().msg);
                            tvNext.setText("下一步");
                            editCode.setVisibility(View.VISIBLE);
                        } else {
                            tvNext.setText("确定修改");
                            editCode.setVisibility(View.VISIBLE);
                        }
                        sendCodeTv.start();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String message) {
                        hideLoadingSmallToast();
                        AllUtils.toLogin(ChangePhoneActivity.this, message);
                    }
                });
    }

    /**
     * 检测验证码是否正确
     */
    private void checkCode() {
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        // Checks the code against the old number only; this method runs only in step one.
        map.put("mobile", oldPhoneTextView.getText().toString());
        map.put("code", editCode.getText().toString());
        ApiFactory.gitUserAPI().checkSmsCode(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(response.body().msg);
                        // Clearing the code makes the step-two code start empty, and the watcher
                        // greys next until a new one is typed.
                        editCode.setText("");
                        editMobile.setVisibility(View.VISIBLE);
                        tvNext.setText("确定修改");
                        // From here on, the next click goes to changeMobile and getCode targets
                        // the new number.
                        isNext = true;
                        // The countdown is stopped and its label reset so that a code for the new
                        // number can be requested at once.
                        sendCodeTv.stop();
                        sendCodeTv.setText("发送验证码");
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String message) {
                        hideLoadingSmallToast();
                        AllUtils.toLogin(ChangePhoneActivity.this, message);
                    }
                });
    }


    /**
     * 布局输入框文本变化监听
     */
    private TextWatcher textWatcher = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {
        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {
        }

        @Override
        public void afterTextChanged(Editable s) {
            // Only editCode is watched, so the background of next tracks just whether a code is
            // entered, not the mobile field.
            if (TextUtils.isEmpty(s.toString())) {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
            } else {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
            }
        }
    };
}
