/*
 * Runs a camera code-scanning screen on the HMS Scan Kit RemoteView. onCreate binds the views,
 * sets up the scan line, back, record and flashlight controls through initView, builds a centered
 * square decode area from the screen size, then creates the RemoteView, registers its callbacks
 * and adds it to frameLayout. Each activity lifecycle method forwards to remoteView afterwards. A
 * scan with a non-empty value shows textTip if it carries a link URL, and otherwise opens
 * ScanResultActivity and closes. onActivityResult applies the same rule to a photo returned under
 * REQUEST_CODE_PHOTO, decoding it from a bitmap.
 */
package com.melnotro.shop.activity.camera;

import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Rect;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.LinearInterpolator;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.huawei.hms.hmsscankit.OnLightVisibleCallBack;
import com.huawei.hms.hmsscankit.OnResultCallback;
import com.huawei.hms.hmsscankit.RemoteView;
import com.huawei.hms.hmsscankit.ScanUtil;
import com.huawei.hms.ml.scan.HmsScan;
import com.huawei.hms.ml.scan.HmsScanAnalyzerOptions;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;

import java.io.IOException;

public class ScanActivity extends BaseActivity {
    /**
     * onActivityResult treats a RESULT_OK result with this request code as a picked photo to
     * decode.
     */
    public static final int REQUEST_CODE_PHOTO = 0X1113;
    private static final int REQUEST_CODE_DEFINE = 0x111;
    /**
     * The extra key under which the first HmsScan is passed to ScanResultActivity.
     */
    public static final String SCAN_RESULT = "scanResult";
    /**
     * Side length of the scan frame in dp; onCreate multiplies it by the display density to get
     * pixels.
     */
    final int SCAN_FRAME_SIZE = 240;
    @BindView(R.id.rim)
    FrameLayout frameLayout;
    @BindView(R.id.back_img)
    ImageView backBtn;
    @BindView(R.id.text_record)
    TextView textRecord;
    @BindView(R.id.flush_btn)
    ImageView flushBtn;
    @BindView(R.id.scan_line)
    ImageView scanLine;
    @BindView(R.id.scan_rel)
    RelativeLayout scanRel;
    // 获取闪光灯图标数据
    private int[] flashlightIcons = new int[]{R.mipmap.icon_flashlight_on, R.mipmap.icon_flashlight_off};
    /**
     * Built in onCreate. Every lifecycle forwarder and the flashlight listener dereference it, so
     * they rely on onCreate having run first.
     */
    private RemoteView remoteView;
    @BindView(R.id.flush_tip)
    TextView flushTip;
    @BindView(R.id.text_tip)
    LinearLayout textTip;
    /**
     * Full display width and height in pixels, read in onCreate and used only to center the decode
     * rectangle.
     */
    int mScreenWidth;
    int mScreenHeight;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan);
        // Must come before initView, because initView attaches listeners and an animation to the
        // bound fields.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this, false);
        // The navigation bar color is only set from Lollipop onward.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            BarUtils.setNavBarColor(ScanActivity.this, Color.BLACK);
        }
        initView();
        float density = getResources().getDisplayMetrics().density;
        mScreenWidth = getResources().getDisplayMetrics().widthPixels;
        mScreenHeight = getResources().getDisplayMetrics().heightPixels;
        // Calculate the scan-frame area, which can be screen centered.
        int rectDimension = (int) (SCAN_FRAME_SIZE * density) / 2;
        // The side is cast to int before halving. At density 3.0 that gives 720 / 2 = 360, so on a
        // 1080x2340 screen the box runs from 180 to 900 horizontally and from 810 to 1530
        // vertically. At density 2.625 the side is 630 and the half is 315.
        Rect rect = new Rect();
        rect.left = mScreenWidth / 2 - rectDimension;
        rect.right = mScreenWidth / 2 + rectDimension;
        rect.top = mScreenHeight / 2 - rectDimension;
        rect.bottom = mScreenHeight / 2 + rectDimension;
        // 初始化RemoteView
        remoteView = new RemoteView.Builder().setContext(this).setBoundingBox(rect).setFormat(HmsScan.ALL_SCAN_TYPE).build();
        // 当启动后展示灯亮变化时的回调
        remoteView.setOnLightVisibleCallback(new OnLightVisibleCallBack() {
            @Override
            public void onVisibleChanged(boolean visible) {
                flushBtn.setVisibility(View.VISIBLE);
            }
        });
        // 设置扫描结果回调
        remoteView.setOnResultCallback(new OnResultCallback() {
            @Override
            public void onResult(HmsScan[] result) {
                // Only the first code is used, and only when its original value is non-empty. An
                // empty array or a blank value is ignored and the screen stays open.
                if (result != null && result.length > 0 && result[0] != null && !TextUtils.isEmpty(result[0].getOriginalValue())) {
                    // A code carrying a link URL is not forwarded; only the tip is shown and the
                    // activity remains open.
                    if (result[0].linkUrl != null) {
                        textTip.setVisibility(View.VISIBLE);
                    } else {
                        Intent intent = new Intent(ReflectionUtils.getActivity(), ScanResultActivity.class);
                        intent.putExtra(SCAN_RESULT, result[0]);
                        startActivity(intent);
                        // Finishing means pressing back from the result screen does not return to
                        // the scanner.
                        finish();
                    }
                }
            }
        });
        // 生命周期回调用
        remoteView.onCreate(savedInstanceState);
        // 设置扫描区域
        FrameLayout.LayoutParams params = new FrameLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                LinearLayout.LayoutParams.MATCH_PARENT);
        // The view fills the frame, while the bounding box set on the builder limits decoding to
        // the centered rect. remoteView.onCreate runs before this so that the view is ready when
        // attached.
        frameLayout.addView(remoteView, params);
    }

    /**
     * 初始化view
     */
    @Override
    public void initView() {
        setScanLine();
        setBackOperation();
        setRecordOperation();
        setFlashOperation();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    /*
     * 扫描线动画
     * */
    private void setScanLine() {
        // The x offset stays at 0. The y offset moves from the top of the parent to 90% of the
        // parent's height over 2 s at constant speed, then jumps back and repeats forever.
        TranslateAnimation animation = new TranslateAnimation(Animation.ABSOLUTE, 0f,
                Animation.ABSOLUTE, 0f,
                Animation.RELATIVE_TO_PARENT, 0f,
                Animation.RELATIVE_TO_PARENT, 0.9f);
        animation.setDuration(2000); // 动画持续时间2s
        animation.setRepeatCount(Animation.INFINITE); // 无限循环
        animation.setRepeatMode(Animation.RESTART); // 循环播放模式为重新开始播放
        animation.setInterpolator(new LinearInterpolator()); // 匀速插值器，实现匀速效果
        scanLine.setAnimation(animation); // 开始播放动画
    }

    /*
     * 返回按钮响应
     * */
    private void setBackOperation() {
        backBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*
     * 扫描记录响应
     * */
    private void setRecordOperation() {
        textRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(ScanActivity.this, ScanRecordActivity.class);
                startActivity(intent);
            }
        });
    }

    /*
     * 闪光灯响应
     * */
    private void setFlashOperation() {
        flushBtn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 显示状态下
                if (remoteView.getLightStatus()) {
                    remoteView.switchLight();
                    flushBtn.setImageResource(flashlightIcons[1]);
                    flushTip.setText("点击可打开手电筒");
                } else {
                    // 灭灯 关闭状态
                    remoteView.switchLight();
                    flushBtn.setImageResource(flashlightIcons[0]);
                    flushTip.setText("点击可关闭手电筒");
                }
            }
        });
    }

    @Override
    protected void onStart() {
        // Each lifecycle method calls super first and then forwards the same event to remoteView,
        // keeping the camera in step with the activity.
        super.onStart();
        // 生命周期回调用
        remoteView.onStart();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // 生命周期回调用
        remoteView.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
        // 生命周期回调用
        remoteView.onPause();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        remoteView.onDestroy();
    }

    @Override
    protected void onStop() {
        super.onStop();
        // 生命周期回调用
        remoteView.onStop();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Results that are not RESULT_OK, or that carry another request code, are passed to super
        // only.
        if (resultCode == RESULT_OK) {
            if (requestCode == REQUEST_CODE_PHOTO) {
                try {
                    // Relies on data being non-null whenever the result is RESULT_OK. A failed
                    // image load is caught below, only printed, and leaves the screen unchanged.
                    Bitmap bitmap = MediaStore.Images.Media.getBitmap(this.getContentResolver(), data.getData());
                    // 识别方法
                    HmsScanAnalyzerOptions options = new HmsScanAnalyzerOptions.Creator().setPhotoMode(true).create();
                    // Photo mode is used because the bitmap is a still image, not a camera frame.
                    HmsScan[] hmsScans = ScanUtil.decodeWithBitmap(this, bitmap, options);
                    // 调用成功，处理返回的结果
                    if (hmsScans != null && hmsScans.length > 0 && hmsScans[0] != null && !TextUtils.isEmpty(hmsScans[0].getOriginalValue())) {
                        // Same rule as for live scans: a code with a link URL only reveals the
                        // tip, and the early return keeps the activity open.
                        if (hmsScans[0].linkUrl != null) {
                            textTip.setVisibility(View.VISIBLE);
                            return;
                        }
                        Intent intent = new Intent(ReflectionUtils.getActivity(), ScanResultActivity.class);
                        intent.putExtra(SCAN_RESULT, hmsScans[0]);
                        this.startActivity(intent);
                        finish();
                    }
                } catch (IOException e) {
                    e.printStackTrace();
                }
            }
        }
    }
}
