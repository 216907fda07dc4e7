/*
 * Shows a centered update prompt that the back key and outside taps cannot close. It displays the
 * new version and its message, and hides the cancel button when the update flag is 2. The caller
 * supplies the update action with setUpdateClick, then drives the download state through
 * setLoading, setProgressTv and setRedTipsVisible, all chainable. getFileFromServer performs a
 * blocking HTTP download into a given directory and returns the file.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Environment;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.airbnb.lottie.LottieAnimationView;
import com.fenbevan.entity.home.global.UpdateAppEntity;
import com.melnotro.shop.R;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileOutputStream;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class DialogUpdateApp extends Dialog {
    private View view;
    private LayoutInflater inflater;
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_msg)
    TextView tvMsg;
    @BindView(R.id.tv_cancel)
    TextView tvCancel;
    @BindView(R.id.tv_update)
    TextView tvUpdate;
    @BindView(R.id.tv_red_tips)
    TextView tvRedTips;
    @BindView(R.id.loading_imgv)
    LottieAnimationView loadingImgv;
    @BindView(R.id.relative_loading)
    RelativeLayout relativeLoading;
    private Display display;

    /**
     * updateAppEntity is read right away in initView, so it must not be null.
     */
    public DialogUpdateApp(Context context, UpdateAppEntity updateAppEntity) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        initView(updateAppEntity);
    }

    private void initView(UpdateAppEntity updateAppEntity) {
        view = inflater.inflate(R.layout.dialog_update_app, null);
        //设置对话框布局
        setContentView(view);
        //ButterKnife绑定
        ButterKnife.bind(this, view);
        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置dialog的动画
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyleNoAni);
        //设置dialog居中
        dialogWindow.setGravity(Gravity.CENTER);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口宽度为屏幕宽度0.8
        lp.width = (int) (display.getWidth() * 0.8);
        //设置窗口透明度
        lp.alpha = 1f;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //点阴影区域不取消
        setCanceledOnTouchOutside(false);
        // With both cancel flags off, the only way to close the dialog from the UI is tvCancel,
        // which is hidden when update is 2.
        setCancelable(false);

        // For example, a now_version of "1.2.0" shows "v1.2.0更新内容:".
        tvTitle.setText("v" + updateAppEntity.getNow_version() + "更新内容:");
        tvMsg.setText(updateAppEntity.getMsg());

        // Any value other than 2 leaves the cancel button visible.
        if (updateAppEntity.getUpdate() == 2) {
            //强制更新
            tvCancel.setVisibility(View.GONE);
        } else {
            tvCancel.setVisibility(View.VISIBLE);
        }
        tvCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The loading animation is stopped before dismissing, in case a download was
                // showing it.
                loadingImgv.cancelAnimation();
                DialogUpdateApp.this.dismiss();
            }
        });
    }


    /**
     * The listener does not dismiss the dialog, so the caller decides whether it stays open, for
     * example to show progress.
     */
    public DialogUpdateApp setUpdateClick(View.OnClickListener onClickListener) {
        tvUpdate.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Passing false leaves the tips' current visibility unchanged; it never hides them.
     */
    public DialogUpdateApp setRedTipsVisible(boolean visible) {
        if (visible) {
            tvRedTips.setVisibility(View.VISIBLE);
        }
        return this;
    }

    /**
     * Loading on shows the overlay and disables the update button. Loading off re-enables the
     * button, stops the animation and hides the overlay. Starting the animation is not done here.
     */
    public DialogUpdateApp setLoading(boolean isLoading) {
        if (isLoading) {
            relativeLoading.setVisibility(View.VISIBLE);
            tvUpdate.setEnabled(false);
            tvUpdate.setClickable(false);
        } else {
            tvUpdate.setEnabled(true);
            tvUpdate.setClickable(true);
            loadingImgv.cancelAnimation();
            relativeLoading.setVisibility(View.GONE);
        }
        return this;
    }

    public DialogUpdateApp setProgressTv(int progress) {
        // For example, 45 shows "下载中45%". The value is not clamped to 0–100.
        tvUpdate.setText("下载中" + progress + "%");
        return this;
    }

    /**
     * 下载文件到本地
     *
     * @param httpUrl     URL
     * @param cacheDir    下载目录地址
     * @param fileName    创建文件名
     * @return 返回下载文件
     * @throws Exception
     */
    public File getFileFromServer(String httpUrl, String cacheDir, String fileName) throws Exception {

        // Returns null when external storage is not mounted, so callers must handle a null file.
        // The network work below blocks, so it cannot run on the main thread without a
        // NetworkOnMainThreadException.
        if (Environment.getExternalStorageState()
                .equals(Environment.MEDIA_MOUNTED)) {

            URL urlF = new URL(httpUrl);
            HttpURLConnection connF = (HttpURLConnection) urlF
                    .openConnection();
            connF.setRequestMethod("GET");
            // identity asks the server to send the body uncompressed, so the bytes written are the
            // file itself.
            connF.setRequestProperty("Accept-Encoding", "identity");
            connF.setRequestProperty(
                    "User-Agent",
                    " Mozilla/5.0 (Windows NT 6.1; WOW64) AppleWebKit/537.36 (KHTML, like Gecko) Chrome/37.0.2062.120 Safari/537.36");

            // Only the connect timeout is set, to 5000 ms. getInputStream throws an IOException
            // for HTTP error responses, and that propagates to the caller.
            connF.setConnectTimeout(5000);
            InputStream is = connF.getInputStream();
            File file1 = new File(cacheDir);
            if (!file1.exists()) {
                // Creates the target directory and any missing parents before the file is opened.
                file1.mkdirs();
            }
            File file = new File(cacheDir, fileName);
            // An existing file with the same name is truncated and overwritten.
            FileOutputStream fos = new FileOutputStream(file);
            BufferedInputStream bis = new BufferedInputStream(is);
            byte[] buffer = new byte[1024];
            int len;
            // Copies in 1024-byte chunks until read returns -1 at end of stream.
            while ((len = bis.read(buffer)) != -1) {
                fos.write(buffer, 0, len);
            }
            // The output and input streams are closed once the copy has finished, and the written
            // file is returned.
            fos.close();
            bis.close();
            is.close();
            return file;
        } else

        {
            return null;
        }
    }
}
