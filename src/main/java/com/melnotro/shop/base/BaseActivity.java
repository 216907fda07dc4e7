/*
 * Base screen that turns on a white navigation bar, dark status-bar text and portrait orientation
 * when created. It shows a toast while the network is down and calls the subclass's initData again
 * each time the connection returns. After creation it pushes the first content view below the
 * status bar if the window draws under it and keepsBelowStatusBar is false. It also pins the font
 * scale to 1, keeps at most one small loading dialog, and reports resume and pause to analytics.
 * The network listener registered in onCreate is removed in onDestroy.
 */
package com.melnotro.shop.base;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.NetworkUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.ui.LoadingSmallDialog;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.MyStatusBarUtil;
import com.sobot.chat.api.model.OrderCardContentModel;
import com.umeng.analytics.MobclickAgent;

import me.imid.swipebacklayout.lib.app.SwipeBackActivity;

/**
 * Activity基类
 */
public abstract class BaseActivity extends SwipeBackActivity {
    private NetworkUtils.OnNetworkStatusChangedListener onNetworkStatusChangedListener;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        BarUtils.setNavBarVisibility(this, true);
        // The navigation bar colour is set only from API 21 up; on older devices the bar stays
        // visible with its default colour.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            //白色非透明
            BarUtils.setNavBarColor(this, Color.WHITE);
        }
        //深色状态栏文字
        MyStatusBarUtil.setStatusBarDarkTheme(this, true);
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        // Connectivity is checked once here at creation; every later change arrives through the
        // listener registered below.
        if (!NetworkUtils.isConnected()) {
            ToastUtils.showShort("\u7f51\u7edc\u4f3c\u4e4e\u65ad\u5f00\u4e86\uff5e");
        }
        //添加网络监听事件
        NetworkUtils.registerNetworkStatusChangedListener(onNetworkStatusChangedListener = new NetworkUtils.OnNetworkStatusChangedListener() {

            @Override
            public void onDisconnected() {
                ToastUtils.showShort("\u7f51\u7edc\u4f3c\u4e4e\u65ad\u5f00\u4e86\uff5e");
            }

            // initData runs again on every reconnect while this screen exists, so a subclass's
            // initData must be able to run more than once.
            @Override
            public void onConnected(NetworkUtils.NetworkType networkType) {
                ToastUtils.showShort("\u7f51\u7edc\u5df2\u8fde\u63a5\u6b63\u5728\u52a0\u8f7d");
                //网络恢复后重新加载数据
                initData();
            }
        });
    }

    /** Set once the screen has moved a view of its own below the status bar (AllUtils.addStatusHeightView). */
    public boolean keepsBelowStatusBar;

    /**
     * A screen that lets its content draw under the status bar (BarUtils.transparentStatusBar, also
     * through setStatusBarColor, whose bar stands over the content) keeps its layout below the bar,
     * unless it has moved its own title bar below it.
     */
    @Override
    protected void onPostCreate(Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        ViewGroup content = findViewById(android.R.id.content);
        // onPostCreate runs after the subclass's onCreate, so the content view and any
        // layout-fullscreen flag are already set here. Only the first child of the content frame
        // is moved, and nothing happens when the frame is empty.
        if ((getWindow().getDecorView().getSystemUiVisibility() & View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN) != 0
                && !keepsBelowStatusBar && content != null && content.getChildCount() > 0) {
            AllUtils.addStatusHeightView(content.getChildAt(0));
        }
    }

    // 初始化View
    public abstract void initView();

    // 初始化事件
    public abstract void initEvent();

    // 初始化Data
    public abstract void initData();

    // 处理View上的数据
    public void dealDataView() {

    }

    //字体大小不随系统设置缩放
    @Override
    public Resources getResources() {
        Resources res = super.getResources();
        Configuration config=res.getConfiguration();
        DisplayMetrics dm=res.getDisplayMetrics();
        // With a system font scale of 1.3 and density 3, scaledDensity becomes 3 instead of 3.9,
        // so sp sizes draw exactly like dp. Resources are rebuilt from a configuration with
        // fontScale 1.
        if (config.fontScale != 1) {
            config.fontScale = 1;
            res = createConfigurationContext(config).getResources();
            dm.scaledDensity = dm.density  * config.fontScale;
        }
        return res;
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // A system font-size change reaches this screen here, so the scale is pinned again before
        // the framework handles the new configuration.
        if (newConfig.fontScale != 1) {//非默认值
            getResources();
        }
        super.onConfigurationChanged(newConfig);
    }

    //------通用方法-------
    private LoadingSmallDialog loadingSmallDialog;

    /**
     * 显示加载框
     */
    public void showLoadingSmallToast() {
        // Any previous dialog is closed first, so repeated calls never stack dialogs; touching
        // outside does not cancel the new one.
        if (loadingSmallDialog != null) {
            loadingSmallDialog.dismiss();
            loadingSmallDialog = null;
        }
        loadingSmallDialog = new LoadingSmallDialog(this);
        loadingSmallDialog.setCanceledOnTouchOutside(false);
        loadingSmallDialog.show();
    }


    public void hideLoadingSmallToast() {
        // The field stays set after dismissal; the next show call dismisses it again and replaces
        // it.
        if (loadingSmallDialog != null) {
            loadingSmallDialog.dismiss();
        }
    }

    /**
     * 联系客服：未登录则跳转登录，否则拨打客服电话
     */
    public void linkUsers(int is_bargain, ShopEntity shopEntity, OrderCardContentModel model) {
        //是否登录
        boolean isLogin = SPUtils.getInstance().getBoolean("login_status");
        // Reads the saved login flag, which counts as false when it was never stored; a logged-out
        // user is sent to login with the code "-1001" and nothing is dialled.
        if (!isLogin) {
            AllUtils.toLogin(this, "-1001");
            return;
        }

        // The number saved under "service_phone" is used, with a built-in number when none is
        // stored.
        String tel = SPUtils.getInstance().getString("service_phone", "13800000000");
        AllUtils.callPhone(this, tel);
    }


    @Override
    protected void onResume() {
        super.onResume();
        // Analytics gets the application context, not the activity, on every resume and pause.
        MobclickAgent.onResume(getApplicationContext());
    }

    @Override
    protected void onPause() {
        super.onPause();
        MobclickAgent.onPause(getApplicationContext());
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Removing the listener stops network toasts and initData calls after this screen is gone.
        NetworkUtils.unregisterNetworkStatusChangedListener(onNetworkStatusChangedListener);
    }
}
