/*
 * Runs the SMS-verified account cancellation step: it shows the stored mobile number, requests a
 * code for that number, enables submitting once at least four characters are typed, and on server
 * success wipes the local session. The number comes from the user info JSON saved in SPUtils;
 * getCode reads it back from phoneTv, and commit sends the typed code. A successful cancellation
 * fires a logout request, signs the profile out of analytics, removes the push alias, clears
 * stored keys, sends two broadcasts and opens MainActivity.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.util.Log;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.CountdownView;
import com.melnotro.shop.utils.GsonUtil;
import com.sobot.chat.ZCSobotApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class AuthenticationActivity extends BaseActivity {
    @BindView(R.id.sendCodeTv)
    CountdownView sendCodeTv;
    @BindView(R.id.phoneTv)
    TextView phoneTv;
    @BindView(R.id.commitTv)
    TextView commitTv;
    @BindView(R.id.editCodeEt)
    EditText editCodeEt;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_authentication);
        ButterKnife.bind(this);

        BarUtils.transparentStatusBar(this);
        // Without stored user info there is no number to show; the early return also skips
        // attaching the code watcher, so typing then never restyles or enables the commit button.
        String userinfoJson = SPUtils.getInstance().getString("userinfo");
        if (TextUtils.isEmpty(userinfoJson))
            return;
        // The stored string is parsed as a full user info response, with the mobile number under
        // its data object.
        UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfoJson, UserInfoEntity.class);
        phoneTv.setText(userInfoEntity.getData().getMobile());

        editCodeEt.addTextChangedListener(textWatcher);
    }

    /**
     * Created along with the activity, so it already exists when onCreate attaches it; its only
     * effect is on the commit button's background and enabled state.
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
            String code = s.toString();
            if (!TextUtils.isEmpty(code)) {//不为空
                // Four or more characters enable the orange button: "123" leaves it grey and
                // disabled, "1234" enables it, and clearing the field falls into the grey branch
                // below.
                if (code.length() > 3) {
                    commitTv.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
                    commitTv.setEnabled(true);
                } else {
                    commitTv.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
                    commitTv.setEnabled(false);
                }
            } else {
                commitTv.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
                commitTv.setEnabled(false);
            }
        }
    };

    @OnClick({R.id.img_close, R.id.commitTv, R.id.sendCodeTv})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close:
                finish();
                break;

            case R.id.commitTv:
                // Rejects an empty field with a prompt to enter the code before any request is
                // sent.
                if (editCodeEt.getText().toString().length() == 0) {
                    ToastUtils.showShort("请输入验证码");
                    return;
                }
                commit();
                break;
            case R.id.sendCodeTv:
                getCode();
                break;
        }
    }

    @Override
    public void initView() {

    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }


    /**
     * 请求短信验证码
     */
    private void getCode() {
        // The loading toast is hidden in every callback, including toLogin; the countdown on the
        // send button starts only after the server accepts, so a failed send shows the server
        // message without starting it.
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        // The number is taken from the displayed text, so it is empty when onCreate found no
        // stored user info.
        map.put("mobile", phoneTv.getText().toString());
        ApiFactory.gitUserAPI().sendSmsCode(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                sendCodeTv.start();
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
     * 注销提交
     */
    private void commit() {
        Map<String, String> map = new HashMap<>();
        map.put("code", editCodeEt.getText().toString());
        ApiFactory.gitUserAPI().destroyUser(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                ToastUtils.showShort("注销成功");
                // The logout request's callbacks ignore every outcome, and the cleanup below does
                // not wait for it.
                loginOut();
                MobclickAgent.onProfileSignOff();

                // userid is read here, before it is blanked below, so the alias removed is the one
                // registered for this user under type user_id; the result is only logged.
                PushAgent.getInstance(AuthenticationActivity.this).deleteAlias(SPUtils.getInstance().getString("userid"), "user_id", new UTrack.ICallBack() {
                    @Override
                    public void onMessage(boolean isSuccess, String message) {
                        Log.e("hhh", message + "isSuccess = " + isSuccess);
                    }
                });
                // Empty strings and a false login_status mark the signed-out state in local
                // storage.
                SPUtils.getInstance().put("sessionid", "");
                SPUtils.getInstance().put("userinfo", "");
                SPUtils.getInstance().put("userid", "");
                SPUtils.getInstance().put("login_status", false);

                ZCSobotApi.outCurrentUserZCLibInfo(getApplicationContext());
                // The cart list broadcast goes out before store_id is blanked and the login status
                // broadcast after it, both through ReceiveUtil.
                ReceiveUtil.sendBroadCartList(AuthenticationActivity.this);
                SPUtils.getInstance().put("store_id", "");
                ReceiveUtil.sendBroadLoginStatus(AuthenticationActivity.this);
                Intent intent = new Intent(AuthenticationActivity.this, MainActivity.class);
                // MainActivity receives 3 as its index extra, and finish closes this screen once
                // MainActivity is started, so it is not left on the back stack.
                intent.putExtra("index", 3);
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
            }
        });
    }

    /**
     * 登出
     */
    private void loginOut() {
        // Sends the server logout call and discards every outcome, including failures and login
        // redirects.
        ApiFactory.gitUserAPI().loginOut().enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {

            }

            @Override
            public void onFail(String msg) {

            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }
}
