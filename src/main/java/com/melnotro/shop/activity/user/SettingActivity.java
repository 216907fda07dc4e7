/*
 * Runs the settings screen. It fills each row from stored preferences, the launch intent and the
 * app version, and sends every row tap through setClickView. From there the screen logs out,
 * checks for an update, clears the cache, or opens the environment switch from a long-press on the
 * title. The update path runs from updateApp to the dialog's button, then either to a storage
 * permission request answered in onRequestPermissionsResult or straight to showDownload. The
 * fields updateUrl and dialogUpdateApp carry state between those steps. getTotalCacheSize measures
 * and shows the cache size with the help of getFolderSize and getFormatSize, and clearAllCache
 * refreshes it after deleting.
 */
package com.melnotro.shop.activity.user;

import android.Manifest;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.UpdateAppEntity;
import com.fenbevan.entity.home.global.UpdateDataEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.ChangeSceneActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogChangeTest;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogUpdateApp;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.FileDownloadUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.sobot.chat.ZCSobotApi;
import com.umeng.analytics.MobclickAgent;
import com.umeng.message.PushAgent;
import com.umeng.message.UTrack;

import java.io.File;
import java.math.BigDecimal;

import retrofit2.Response;

public class SettingActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_login_out)
    TextView tvLoginOut;
    @BindView(R.id.linear_user_message)
    LinearLayout linearUserMessage;
    @BindView(R.id.tv_phone)
    TextView tvPhone;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.linear_permission)
    LinearLayout linearPermission;
    @BindView(R.id.tv_clear_cache)
    TextView tvClearCache;
    @BindView(R.id.linear_clear_cache)
    LinearLayout linearClearCache;
    @BindView(R.id.tv_version)
    TextView tvVersion;
    @BindView(R.id.linear_version)
    LinearLayout linearVersion;
    @BindView(R.id.tv_bd_phone)
    TextView tvBdPhone;
    @BindView(R.id.linear_bd_phone)
    LinearLayout linearBdPhone;
    /**
     * Each dialog is kept in a field so onDestroy can dismiss whichever ones are still open.
     */
    private DialogCommon dialogCommon;
    private DialogUpdateApp dialogUpdateApp;
    private DialogChangeTest dialogChangeTest;
    /**
     * Created on the first download and reused for later ones.
     */
    private FileDownloadUtils fileDownloadUtils;
    /**
     * Set from the update response when the user taps update, and read by showDownload, possibly
     * only after a permission request has been answered.
     */
    private String updateUrl;
    /**
     * Counts taps on the title. A long-press opens the environment dialog only once this reaches
     * 5, and the long-press resets it to 0.
     */
    private int count = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_setting);
        // Binding must follow setContentView so the views exist, and must come before initView,
        // which reads the bound fields.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
    }

    @OnClick({R.id.img_left, R.id.tv_login_out,
            R.id.linear_user_message, R.id.linear_phone,
            R.id.linear_permission, R.id.linear_clear_cache,
            R.id.linear_version, R.id.linear_bd_phone,
            R.id.tv_title})
    void setClickView(View view) {
        // One handler serves every bound view, and the view id picks the action.
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_login_out:
                dialogCommon = new DialogCommon(this);
                // The cancel listener is empty, so cancelling only closes the dialog.
                dialogCommon.setTitle("确定退出登录?").toExit("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).toContinue("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The server logout call is sent without waiting for its result, and the
                        // local session is cleared right after whatever the outcome.
                        loginOut();
                        MobclickAgent.onProfileSignOff();
                        // The push alias is removed using the stored userid, so this must run
                        // before that key is emptied below.
                        PushAgent.getInstance(SettingActivity.this).deleteAlias(SPUtils.getInstance().getString("userid"), "user_id", new UTrack.ICallBack() {
                            @Override
                            public void onMessage(boolean isSuccess, String message) {
                                Log.e("hhh", message + "isSuccess = " + isSuccess);
                            }
                        });
                        SPUtils.getInstance().put("sessionid", "");//清空登录标记
                        SPUtils.getInstance().put("userinfo", "");//清空登录标记
                        SPUtils.getInstance().put("userid", "");//清空登录标记
                        SPUtils.getInstance().put("login_status", false);//登录状态标记
                        ZCSobotApi.outCurrentUserZCLibInfo(getApplicationContext());//退出登录时，执行
                        // These broadcasts let other screens refresh their cart and login state;
                        // they run after the stored values above are cleared so receivers see the
                        // logged-out state.
                        ReceiveUtil.sendBroadCartList(SettingActivity.this);//刷新购物车页面
                        SPUtils.getInstance().put("store_id", "");
                        ReceiveUtil.sendBroadLoginStatus(SettingActivity.this);//登录状态修改
                        finish();
                    }
                }).show();
                break;
            case R.id.linear_user_message:
                // A user who is not logged in is sent to login instead of the profile screen.
                if (SPUtils.getInstance().getBoolean("login_status")) {
                    startActivity(new Intent(this, UserMessageActivity.class));
                } else {
                    AllUtils.toLogin(this, "-1001");
                }
                break;
            case R.id.linear_phone:
                AllUtils.callPhone(this, SPUtils.getInstance().getString("service_phone", "10000000000"));
                break;
            case R.id.linear_permission:
                startActivity(new Intent(this, PermissionActivity.class));
                break;
            case R.id.linear_clear_cache:
                // Only the internal cache directory is measured here. An empty internal cache with
                // a non-empty external one still shows the no-cache toast and returns.
                if (getFolderSize(this.getCacheDir()) == 0) {
                    ToastUtils.showShort("当前无缓存");
                    return;
                }
                // Glide's disk cache clear does disk work and must run off the main thread. It is
                // not awaited, so the size that clearAllCache shows may be measured before it
                // finishes.
                new Thread(new Runnable() {
                    @Override
                    public void run() {
                        Glide.get(SettingActivity.this).clearDiskCache();
                    }
                }).start();
                clearAllCache();
                break;
            case R.id.linear_version:
                updateApp();
                break;
            case R.id.linear_bd_phone:
                // The row dials only when a number was passed in the launch intent.
                if (!TextUtils.isEmpty(tvBdPhone.getText().toString())) {
                    AllUtils.callPhone(this, tvBdPhone.getText().toString());
                }
                break;
            case R.id.tv_title:
                // Title taps are only counted here; the action happens on a long-press in
                // initView.
                count++;
                break;
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Request code 1 matches the storage request made from the update dialog's button.
        if (requestCode == 1) {//下载更新包所需的存储权限申请结果
            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                ToastUtils.showShort("更新app需要必要的权限，请允许！");
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.dismiss();
                }
            } else {
                // The download resumes only if the update dialog still exists, because
                // showDownload reports its progress into it.
                if (dialogUpdateApp != null) {
                    showDownload();
                }
            }
        }
    }

    /**
     * Starts downloading updateUrl into GlobalUtil.PATH_APK as shopapp.apk, then lets the listener
     * drive the dialog's loading state and progress. When the download finishes, the file is
     * handed to the installer.
     */
    private void showDownload() {
        if (fileDownloadUtils == null) {
            fileDownloadUtils = new FileDownloadUtils(ReflectionUtils.getActivity());
        }
        fileDownloadUtils.startDownload(updateUrl, GlobalUtil.PATH_APK, "shopapp.apk");
        // Each callback checks dialogUpdateApp for null because onDestroy may clear it while the
        // download is still running.
        fileDownloadUtils.setOnProgressListener(new FileDownloadUtils.OnProgressListener() {
            @Override
            public void downStart() {//开始下载
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setLoading(true);
                }
            }

            @Override
            public void downloadProgress(int progress) {//下载进度
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setProgressTv(progress);
                }
            }

            @Override
            public void downloadFinish(File file) {//下载完成
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setLoading(false);
                }
                AllUtils.installApk(file, SettingActivity.this);
            }

            @Override
            public void downloadFailure() {//下载失败
                ToastUtils.showShort("下载失败，请联系技术人员解决");
            }
        });
    }

    /**
     * Asks the server for version data. A missing body or data ends silently, an update value
     * above 0 opens a new update dialog, and any other value shows the server's message. Failure
     * and login callbacks do nothing.
     */
    private void updateApp() {
        ApiFactory.gitHubAPI().checkVersion().enqueue(new BaseMyCallBack<UpdateDataEntity>() {
            @Override
            public void onSuccess(Response<UpdateDataEntity> response) {
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                UpdateAppEntity updateDataEntity = response.body().getData();
                if (updateDataEntity.getUpdate() > 0) {//大于0表示有更新
                    // Any earlier dialog is dismissed first, so repeated taps on the version row
                    // never stack dialogs.
                    if (dialogUpdateApp != null) {
                        dialogUpdateApp.dismiss();
                        dialogUpdateApp = null;
                    }
                    dialogUpdateApp = new DialogUpdateApp(SettingActivity.this, updateDataEntity);//判断有更新时弹框提示
                    dialogUpdateApp.setUpdateClick(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // The URL is read when the button is tapped, not when the dialog is
                            // built.
                            updateUrl = response.body().getData().getUrl();
                            // Below API 23 storage permission is granted at install time, so the
                            // download starts at once.
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M && !PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                dialogUpdateApp.setRedTipsVisible(true);
                                String[] strings = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};//需要申请的权限
                                // The result arrives in onRequestPermissionsResult with request
                                // code 1, which goes on to showDownload if permission was granted.
                                ActivityCompat.requestPermissions(ReflectionUtils.getActivity(), strings, 1);//api23以上动态获取权限
                            } else {//已经授权
                                if (dialogUpdateApp != null) {
                                    showDownload();
                                }
                            }
                        }
                    }).show();
                } else {
                    ToastUtils.showShort(updateDataEntity.getMsg());
                }
            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void toLogin(String error) {

            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
        if (dialogUpdateApp != null) {
            // Loading is switched off before dismissing so the dialog does not stay in its loading
            // state.
            dialogUpdateApp.setLoading(false);
            dialogUpdateApp.dismiss();
            dialogUpdateApp = null;
        }
        if (dialogChangeTest != null) {
            dialogChangeTest.dismiss();
            dialogChangeTest = null;
        }
    }

    @Override
    public void initView() {
        // When no service phone is stored, the same fixed default is shown here and used for
        // dialing.
        tvPhone.setText(SPUtils.getInstance().getString("service_phone", "10000000000"));
        if (getIntent() != null && getIntent().getStringExtra("bd_mobile") != null) {
            tvBdPhone.setText(getIntent().getStringExtra("bd_mobile"));
        }
        tvTitle.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                // Long-presses before five title taps do nothing. Returning false leaves the
                // long-press unconsumed.
                if (count >= 5) {
                    count = 0;
                    dialogChangeTest = new DialogChangeTest(SettingActivity.this);
                    String environment;
                    // Scenes 1, 2 and 3 pick the matching label, and any other value is shown as
                    // the UAT environment.
                    if (AllUtils.getScene(SettingActivity.this) == 1) {
                        environment = "当前为生产环境\n如切换环境请输入密码";
                    } else if (AllUtils.getScene(SettingActivity.this) == 2) {
                        environment = "当前为开发环境\n如切换环境请输入密码";
                    } else if (AllUtils.getScene(SettingActivity.this) == 3) {
                        environment = "当前为测试环境\n如切换环境请输入密码";
                    } else {
                        environment = "当前为UAT环境\n如切换环境请输入密码";
                    }
                    dialogChangeTest.toContinue(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            // An empty entry and a wrong entry both shake the input. Only an exact
                            // match with the fixed string opens ChangeSceneActivity and closes
                            // this screen.
                            String content = dialogChangeTest.getEdit();
                            if (TextUtils.isEmpty(content)) {
                                ToastUtils.showShort("请输入测试密码");
                                dialogChangeTest.getEditView().startAnimation(AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake_anim));
                            } else {
                                if ("YOUR_TEST_PASSWORD".equals(content)) {
                                    KeyboardUtils.hideSoftInput(dialogChangeTest.getEditView());
                                    dialogChangeTest.dismiss();
                                    Intent intent = new Intent(SettingActivity.this, ChangeSceneActivity.class);
                                    startActivity(intent);
                                    finish();
                                } else {
                                    ToastUtils.showShort("密码错误");
                                    dialogChangeTest.getEditView().startAnimation(AnimationUtils.loadAnimation(SettingActivity.this, R.anim.shake_anim));
                                }
                            }
                        }
                    }).setEnvironment(environment).show();
                }
                return false;
            }
        });
        String cacheSize;
        // The label shows the internal and external cache together, formatted by getFormatSize.
        cacheSize = getTotalCacheSize();
        tvClearCache.setText(cacheSize);
        tvVersion.setText(AppUtils.getAppVersionName());
        // The logout button is shown only while the stored login flag is true.
        if (SPUtils.getInstance().getBoolean("login_status")) {
            tvLoginOut.setVisibility(View.VISIBLE);
        } else {
            tvLoginOut.setVisibility(View.GONE);
        }
    }


    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    private void loginOut() {
        ApiFactory.gitUserAPI().loginOut().enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {

            }

            @Override
            public void onFail(String error) {

            }

            @Override
            public void toLogin(String error) {

            }
        });
    }

    /**
     * 获取文件夹大小
     *
     * @param file File实例
     * @return long 单位为字节
     */
    public long getFolderSize(File file) {
        long size = 0;
        try {
            // Subfolders are summed by recursion. For example, files of 100 and 200 bytes plus a
            // subfolder holding 50 bytes give 350. Any exception, including one from a null
            // listing, is caught and the total so far is returned.
            File[] fileList = file.listFiles();
            for (File child : fileList) {
                if (child.isDirectory()) {
                    size = size + getFolderSize(child);
                } else {
                    size = size + child.length();
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return size;
    }

    /**
     * 删除缓存
     */
    public void clearAllCache() {
        // Files are deleted but directories are kept. The external cache is touched only while
        // storage is mounted, which matches how getTotalCacheSize measures it.
        deleteDir(this.getCacheDir());
        if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
            deleteDir(this.getExternalCacheDir());
        }
        ToastUtils.showShort("缓存清除完成");
        // The label is recomputed after deletion so it shows what remains.
        tvClearCache.setText(getTotalCacheSize());
    }

    /**
     * 删除目录下的所有文件，目录本身保留
     */
    private void deleteDir(File file) {
        // Null or non-directory input is skipped. Delete results are not checked, so files that
        // could not be removed are counted again next time.
        if (file != null && file.isDirectory()) {
            for (File f1 : file.listFiles()) {
                if (f1.isDirectory()) {
                    deleteDir(f1);
                } else {
                    f1.delete();
                }
            }
        }
    }

    public String getTotalCacheSize() {
        // An exception while measuring is caught, and the sum gathered before it is formatted.
        long cacheSize = 0;
        try {
            cacheSize = getFolderSize(this.getCacheDir());
            if (Environment.getExternalStorageState().equals(Environment.MEDIA_MOUNTED)) {
                cacheSize += getFolderSize(this.getExternalCacheDir());
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return getFormatSize(cacheSize);
    }

    /**
     * Divides by 1024 step by step and returns at the first unit whose value is below 1024,
     * rounded half up to two places. For example, 1536 bytes gives kiloByte 1.5, which is under
     * 1024 KB, so the result is 1.50KB. 500 bytes returns 500.0B because size is a double.
     */
    public String getFormatSize(double size) {

        double kiloByte = size / 1024;

        if (kiloByte < 1) {
            return size + "B";
        }
        double megaByte = kiloByte / 1024;

        if (megaByte < 1) {
            BigDecimal result1 = new BigDecimal(Double.toString(kiloByte));
            return result1.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "KB";
        }
        double gigaByte = megaByte / 1024;
        if (gigaByte < 1) {
            BigDecimal result2 = new BigDecimal(Double.toString(megaByte));
            return result2.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "MB";
        }
        double teraBytes = gigaByte / 1024;
        if (teraBytes < 1) {
            BigDecimal result3 = new BigDecimal(Double.toString(gigaByte));
            return result3.setScale(2, BigDecimal.ROUND_HALF_UP)
                    .toPlainString() + "GB";
        }
        // Only this branch builds the BigDecimal straight from the double rather than from its
        // string form, so it rounds the double's exact binary value.
        BigDecimal result4 = new BigDecimal(teraBytes);
        return result4.setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString()
                + "TB";
    }
}
