/*
 * Lets the user switch the backend environment between production, development, test and UAT. A
 * tap on a scene button does the following in order: it rewrites the static API and H5 base URLs
 * in ApiContants, saves the scene number (1–4) in the "new_change_scene" preferences, refreshes
 * the labels, clears the login state locally and on the server, and finishes every activity.
 * changeView reads the current scene through AllUtils.getScene, shows the matching status text and
 * hides only the button for the active scene. A long press on the settings image opens a debug
 * dialog, which is created once and dismissed in onDestroy.
 */
package com.melnotro.shop.activity;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogDebug;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.sobot.chat.ZCSobotApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import retrofit2.Response;

public class ChangeSceneActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_now_state)
    TextView tvNowState;
    @BindView(R.id.tv_shengchan)
    TextView tvShengchan;
    @BindView(R.id.tv_kaifa)
    TextView tvKaifa;
    @BindView(R.id.tv_test)
    TextView tvTest;
    @BindView(R.id.tv_uat)
    TextView tvUAT;
    @BindView(R.id.img_set)
    ImageView imgSet;

    /**
     * Created on the first long press and reused after that. It is cleared in onDestroy.
     */
    private DialogDebug dialogDebug;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_change_scene);
        // Binding has to come before initView, because changeView writes to the bound TextViews,
        // which are null until then.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initEvent();
    }

    /**
     * One handler serves all five clickable views and switches on the view id. Each environment
     * case sets both base URLs before setScene, so the in-memory URLs and the saved scene number
     * agree.
     */
    @OnClick({R.id.img_left, R.id.tv_shengchan, R.id.tv_kaifa, R.id.tv_test, R.id.tv_uat})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_shengchan:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_OFFICAL;
                ApiContants.H5_BASEURL = ApiContants.H5_OFFICAL;
                setScene(1);
                break;
            case R.id.tv_kaifa:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_KAIFA;
                ApiContants.H5_BASEURL = ApiContants.H5_KAIFA;
                setScene(2);
                break;
            case R.id.tv_test:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_TEST;
                ApiContants.H5_BASEURL = ApiContants.H5_TEST;
                setScene(3);
                break;
            case R.id.tv_uat:
                ApiContants.LYLP_BASEURL = ApiContants.LYLP_UAT;
                ApiContants.H5_BASEURL = ApiContants.H5_UAT;
                setScene(4);
                break;
        }
    }

    //1 生产  2开发   3测试   4 UAT
    private void setScene(int type) {
        //保存新的环境地址 以便本地切换
        SharedPreferences sp = getSharedPreferences("new_change_scene", Context.MODE_PRIVATE);
        // The scene number is stored under "newofficial". apply() updates the in-memory
        // preferences at once and writes to disk in the background, so no disk I/O blocks the
        // steps below.
        SharedPreferences.Editor edit = sp.edit();
        edit.putInt("newofficial", type);
        edit.apply();
        // The labels are refreshed here, before clearInfo and before every activity is finished.
        changeView();
        //清除数据
        clearInfo();
        // Ends the analytics user profile, to go with the local sign-out done in clearInfo.
        MobclickAgent.onProfileSignOff();
        // Finishes every activity in the stack, this one included.
        ActivityUtils.finishAllActivities();
    }

    @Override
    public void initView() {
        changeView();
    }

    private void changeView() {
        // Any value other than 1, 2 or 3 falls into the last branch. For example, 4 or 0 both show
        // the UAT text and hide only the UAT button.
        if (AllUtils.getScene(this) == 1) {//生产
            tvNowState.setText("当前为生产环境");
            tvShengchan.setVisibility(View.GONE);
            tvKaifa.setVisibility(View.VISIBLE);
            tvTest.setVisibility(View.VISIBLE);
            tvUAT.setVisibility(View.VISIBLE);
        } else if (AllUtils.getScene(this) == 2) {//开发
            tvNowState.setText("当前为开发环境");
            tvShengchan.setVisibility(View.VISIBLE);
            tvKaifa.setVisibility(View.GONE);
            tvTest.setVisibility(View.VISIBLE);
            tvUAT.setVisibility(View.VISIBLE);
        } else if (AllUtils.getScene(this) == 3) {//测试
            tvNowState.setText("当前为测试环境");
            tvShengchan.setVisibility(View.VISIBLE);
            tvKaifa.setVisibility(View.VISIBLE);
            tvTest.setVisibility(View.GONE);
            tvUAT.setVisibility(View.VISIBLE);
        } else {//uat
            tvNowState.setText("当前为UAT环境");
            tvShengchan.setVisibility(View.VISIBLE);
            tvKaifa.setVisibility(View.VISIBLE);
            tvTest.setVisibility(View.VISIBLE);
            tvUAT.setVisibility(View.GONE);
        }
    }

    /**
     * Nothing is loaded here. The screen state comes entirely from changeView.
     */
    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // Returning false leaves the long click unconsumed, so the view may still go on to handle
        // it as an ordinary press.
        imgSet.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                if (dialogDebug == null) {
                    dialogDebug = new DialogDebug(ChangeSceneActivity.this);
                }
                dialogDebug.show();
                return false;
            }
        });
    }

    /**
     * 清除数据
     */
    private void clearInfo() {
        // The logout request runs asynchronously, and the local data below is cleared without
        // waiting for its result.
        loginOut();
        //移除别名
        PushAgent.getInstance(this).deleteAlias(SPUtils.getInstance().getString("userid"), "user_id", new UTrack.ICallBack() {
            @Override
            public void onMessage(boolean isSuccess, String message) {
                Log.e("zws", message + "isSuccess = " + isSuccess);
            }
        });
        //清除数据
        SPUtils.getInstance().put("sessionid", "");
        SPUtils.getInstance().put("userinfo", "");
        SPUtils.getInstance().put("userid", "");
        SPUtils.getInstance().put("login_status", false);
        // Clears the chat SDK's stored user info, so the next user does not inherit it.
        ZCSobotApi.outCurrentUserZCLibInfo(getApplicationContext());
        SPUtils.getInstance().put("store_id","");
    }

    private void loginOut() {
        // All three callbacks are empty, so success, failure and login-expired results are
        // ignored.
        ApiFactory.gitUserAPI().loginOut().enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {

            }

            @Override
            public void onFail(String loginExpired) {

            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        // The dialog is dismissed before super.onDestroy, so its window does not outlive the
        // activity that owns it.
        if (dialogDebug != null) {//关闭弹框
            dialogDebug.dismiss();
            dialogDebug = null;
        }
        super.onDestroy();
    }
}
