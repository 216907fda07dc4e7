/*
 * Initializes the Sophix hot-patch SDK during process startup, from attachBaseContext, before the
 * real application named in the SophixEntry stub runs. The SDK is configured through a builder
 * chain that ends with initialize(), and it receives the package versionName, or "1.0.0" if that
 * lookup fails. A load-status listener logs a successful patch load (code 1). On code 12 it shows
 * a toast and starts the app's launch activity, so that a preloaded patch can take effect.
 */
package com.melnotro.shop;

import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.util.Log;

import com.blankj.utilcode.util.ToastUtils;
import com.taobao.sophix.SophixApplication;
import com.taobao.sophix.SophixEntry;
import com.taobao.sophix.SophixManager;
import com.taobao.sophix.listener.PatchLoadStatusListener;

/**
 * SophixStubApplication只做初始化SDK，不要加入其他逻辑。
 *
 * SophixStubApplication is only responsible for initializing SDK when hot fix is being used.
 */
public class SophixStubApplication extends SophixApplication {

    private final String TAG = "SophixStubApplication";

    @Override
    protected void attachBaseContext(Context base) {
        super.attachBaseContext(base);
        // This runs right after super.attachBaseContext, so the base context is set before the SDK
        // reads package info, and before any onCreate runs.
        initSophix();
    }

    private void initSophix() {

        // This is the fallback version string. An exception from the package lookup below is
        // swallowed, so startup carries on with this value.
        String appVersion = "1.0.0";
        try {
            appVersion = this.getPackageManager().getPackageInfo(this.getPackageName(), 0).versionName;
        } catch (Exception e) {
        }
        final SophixManager instance = SophixManager.getInstance();
        // Every setter returns the same manager, and initialize() is called last, once the
        // context, version and listener are all in place.
        instance.setContext(this)
                .setAppVersion(appVersion)
                .setSecretMetaData(null, null, null)
                .setEnableDebug(true)
                .setEnableFullLog()
                .setPatchLoadStatusStub(new PatchLoadStatusListener() {
                    @Override
                    public void onLoad(final int mode, final int code, final String info, final int handlePatchVersion) {
                        // 补丁加载回调通知
                        if (code == 1) {
                            // 表明补丁加载成功
                            Log.i("hhh", "sophix load patch success!");
                        } else if (code == 12) {
                            // 表明新补丁生效需要重启，这里直接重新打开启动页
                            ToastUtils.showShort("补丁预加载成功，即将重启");
                            // This is the code 12 path: it looks up the app's own launch intent
                            // and starts it.
                            PackageManager packageManager = getPackageManager();
                            if (null == packageManager) {
                                Log.e("hhh", "null == packageManager");
                                return;
                            }
                            Intent launchIntent = packageManager.getLaunchIntentForPackage(getPackageName());
                            if (launchIntent != null) {
                                // With CLEAR_TOP, if the launch activity is already in the task,
                                // the activities above it are removed instead of stacking a new
                                // copy on top.
                                launchIntent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
                                startActivity(launchIntent);
                            }
                        }
                    }
                }).initialize();
    }

    /**
     * The annotation names ScApplication as the application class the SDK hands over to. The empty
     * nested class exists only to carry it.
     */
    @SophixEntry(ScApplication.class)
    static class RealApplicationStub {
    }

}
