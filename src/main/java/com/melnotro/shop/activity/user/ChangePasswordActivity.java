/*
 * Lets a signed-in user set a new password by typing it twice. Clicks go through setClickView,
 * which either toggles the visibility of one field or, for the next button, checks that both
 * fields are filled and equal before changePassword sends the new value. A shared text watcher on
 * both fields keeps the next button's background in step with whether both are filled, and clears
 * the mismatch highlight. After the server accepts the change, the password inside the cached
 * "userinfo" JSON is updated so later reads see it, and the screen closes.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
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
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

/**
 * Layout views are injected by ButterKnife.bind in onCreate; they are null before that call and
 * after unbind.
 */
public class ChangePasswordActivity extends BaseActivity {
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_tip)
    TextView tvTip;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.img_eyes)
    ImageView imgEyes;
    @BindView(R.id.edit_password_two)
    EditText editPasswordTwo;
    @BindView(R.id.img_eyes_two)
    ImageView imgEyesTwo;
    @BindView(R.id.tv_next)
    TextView tvNext;
    //是否显示密码
    private boolean isShowFirst = true;
    /**
     * Same flag for the confirmation field; the two flags are independent, so the fields can be in
     * different modes.
     */
    private boolean isShowTwo = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_password);
        // Binding must come before initView, which attaches listeners to the injected fields.
        ButterKnife.bind(this);
        initView();
    }

    @OnClick({R.id.img_close, R.id.img_eyes, R.id.img_eyes_two, R.id.tv_next})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;
            case R.id.img_eyes:
                // A true flag means the field is masked now. For example, on the first tap the
                // flag is true, so the text is shown with the eye icon and the flag becomes false;
                // the next tap masks it again.
                if (isShowFirst) {
                    editPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEyes.setImageResource(R.mipmap.icon_eye);
                } else {
                    editPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEyes.setImageResource(R.mipmap.icon_hide);
                }
                isShowFirst = !isShowFirst;
                break;
            case R.id.img_eyes_two:
                if (isShowTwo) {
                    editPasswordTwo.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    imgEyesTwo.setImageResource(R.mipmap.icon_eye);
                } else {
                    editPasswordTwo.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    imgEyesTwo.setImageResource(R.mipmap.icon_hide);
                }
                isShowTwo = !isShowTwo;
                break;
            case R.id.tv_next:
                // Checks run in order and stop at the first failure: empty first field, then empty
                // second field, then mismatch.
                if (TextUtils.isEmpty(editPassword.getText().toString())) {
                    ToastUtils.showShort(R.string.please_input_password);
                    return;
                }
                if (TextUtils.isEmpty(editPasswordTwo.getText().toString())) {
                    ToastUtils.showShort("请再次输入密码");
                    return;
                }
                if (!editPassword.getText().toString().equals(editPasswordTwo.getText().toString())) {
                    ToastUtils.showShort("两次输入密码不一致");
                    // The error background stays until the watcher resets it on the next edit of
                    // either field.
                    editPasswordTwo.setBackgroundResource(R.drawable.bac_error_edit_f5f5f5);
                    return;
                }
                changePassword();
                break;
            default:
                break;
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        // One watcher serves both fields, so an edit in either one re-evaluates both.
        editPasswordTwo.addTextChangedListener(textCodeWatcher);
        editPassword.addTextChangedListener(textCodeWatcher);
    }


    /**
     * 重置密码
     */
    private void changePassword() {
        Map<String, String> map = new HashMap<>();
        // Only the new password is put in the request map; there is no old password or
        // confirmation value.
        map.put("password", editPassword.getText().toString());
        ApiFactory.gitUserAPI().modifyPassword(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        // A response without a body leaves the screen open and skips the cache
                        // update.
                        if (response.body() == null) {
                            return;
                        }
                        ToastUtils.showShort(response.body().msg);
                        // The cached user JSON is patched only when present and then written back
                        // whole; without it the screen still closes.
                        String userinfo = SPUtils.getInstance().getString("userinfo");
                        if (!TextUtils.isEmpty(userinfo)) {
                            UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo, UserInfoEntity.class);
                            userInfoEntity.getData().setPassword(editPassword.getText().toString());
                            SPUtils.getInstance().put("userinfo", GsonUtil.beanToString(userInfoEntity));
                        }
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String message) {
                        // Session problems hand off to the shared login redirect, passing the
                        // server message.
                        AllUtils.toLogin(ChangePasswordActivity.this, message);
                    }
                });
    }

    /**
     * 布局输入框文本变化监听
     * 重写此事件使多个控件相互验证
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
            // Any edit in either field clears the mismatch background set by setClickView.
            editPasswordTwo.setBackgroundResource(R.drawable.bac_radius_5r_f5f5f5);
            // Next shows the cccccc drawable while either field is empty and the fd4316 one once
            // both have text; the watcher does not compare the two values.
            if (TextUtils.isEmpty(editPasswordTwo.getText().toString()) || TextUtils.isEmpty(editPassword.getText().toString())) {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
            } else {
                tvNext.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
            }
        }
    };
}
