/*
 * Lists five runtime permissions: phone state, external storage write, camera, fine location and
 * audio recording. Each row shows whether its permission is granted, and tapping it requests the
 * permission or opens the app's system settings page. All row clicks go through toSetting.
 * refreshView recomputes the status labels in onResume and after each permission dialog result, so
 * coming back from the settings page also updates them. Two more rows open the privacy policy in a
 * web view and a service description screen.
 */
package com.melnotro.shop.activity.user;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.utils.GlobalUtil;

public class PermissionActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_phone_status)
    TextView tvPhoneStatus;
    @BindView(R.id.tv_phone_storage)
    TextView tvPhoneStorage;
    @BindView(R.id.tv_phone_camera)
    TextView tvPhoneCamera;
    @BindView(R.id.linear_phone_status)
    LinearLayout linearPhoneStatus;
    @BindView(R.id.linear_storage)
    LinearLayout linearStorage;
    @BindView(R.id.linear_camera)
    LinearLayout linearCamera;
    @BindView(R.id.linear_private)
    LinearLayout linearPrivate;
    @BindView(R.id.serviceLl)
    LinearLayout serviceLl;
    @BindView(R.id.tv_phone_address)
    TextView tvPhoneAddress;
    @BindView(R.id.tv_phone_audio)
    TextView phoneAudioTv;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_permission);
        ButterKnife.bind(this);
        // initView, initEvent and initData are empty and not called here; the labels are first
        // filled by onResume, which runs after onCreate.
        BarUtils.transparentStatusBar(this);
    }

    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
    }

    /**
     * One handler serves every clickable row, dispatched by id. Each permission row makes the same
     * three-way choice: if the permission is already granted it shows a toast; if the system says
     * no rationale is needed it opens app details settings; otherwise it raises the system dialog
     * with a request code from 1 to 5.
     */
    @OnClick({R.id.img_left, R.id.linear_address, R.id.linear_storage, R.id.linear_phone_status, R.id.linear_camera, R.id.linear_private, R.id.serviceLl, R.id.linear_audio})
    void toSetting(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_phone_status:
                if (PermissionUtils.isGranted(Manifest.permission.READ_PHONE_STATE)) {
                    ToastUtils.showShort("已获取此权限");
                } else {
                    // shouldShowRequestPermissionRationale returns false both before the first
                    // request and after the user chose not to be asked again, so in both cases the
                    // row sends the user to the settings page instead of the dialog.
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.READ_PHONE_STATE)) {
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        // Request code 1; the other rows use 2 for storage, 3 for camera, 4 for
                        // location and 5 for audio.
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.READ_PHONE_STATE}, 1);
                    }
                }
                break;

            case R.id.linear_storage:
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                    ToastUtils.showShort("已获取此权限");
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, 2);
                    }
                }
                break;

            case R.id.linear_camera:
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                    ToastUtils.showShort("已获取此权限");
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.CAMERA)) {
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.CAMERA}, 3);
                    }
                }
                break;

            case R.id.linear_address:
                if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                    ToastUtils.showShort("已获取此权限");
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.ACCESS_FINE_LOCATION}, 4);
                    }
                }
                break;
            case R.id.linear_audio:
                if (PermissionUtils.isGranted(Manifest.permission.RECORD_AUDIO)) {
                    ToastUtils.showShort("已获取此权限");
                } else {
                    if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.RECORD_AUDIO)) {
                        PermissionUtils.launchAppDetailsSettings();
                    } else {
                        ActivityCompat.requestPermissions(this, new String[]{Manifest.permission.RECORD_AUDIO}, 5);
                    }
                }
                break;
            case R.id.linear_private:
                Intent intent1 = new Intent(this, WebviewCommonActivity.class);
                // Passes ApiContants.Privacy_Policy under the "url" extra key.
                intent1.putExtra("url", ApiContants.Privacy_Policy);
                startActivity(intent1);
                break;
            case R.id.serviceLl:
                startActivity(new Intent(this, ServiceDescriptionActivity.class));
                break;

        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reading permission state again on every resume picks up changes made on the settings
        // page opened by launchAppDetailsSettings.
        refreshView();
    }

    private void refreshView() {
        setTextView(tvPhoneStatus, Manifest.permission.READ_PHONE_STATE);
        setTextView(tvPhoneStorage, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        setTextView(tvPhoneCamera, Manifest.permission.CAMERA);
        setTextView(tvPhoneAddress, Manifest.permission.ACCESS_FINE_LOCATION);
        setTextView(phoneAudioTv, Manifest.permission.RECORD_AUDIO);
    }

    /**
     * Takes varargs, though each caller in refreshView passes a single permission.
     */
    private void setTextView(TextView textView, String... strings) {
        if (PermissionUtils.isGranted(strings)) {
            // A granted permission gets the "已允许" label in #999999; otherwise the row shows "未开启"
            // in GlobalUtil.COLOR_ALL.
            textView.setText("已允许");
            textView.setTextColor(Color.parseColor("#999999"));
        } else {
            textView.setText("未开启");
            textView.setTextColor(GlobalUtil.COLOR_ALL);
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        // Every request code, 1 through 5 or any other, ends in refreshView, so the label updates
        // whether the dialog was allowed or denied.
        if (requestCode == 1) {
            refreshView();
        } else if (requestCode == 2) {
            refreshView();
        } else if (requestCode == 3) {
            refreshView();
        } else {
            refreshView();
        }
    }

}
