/*
 * Shows a centered ad image loaded from a URL, with a close icon and a tap action handed to the
 * caller, and it ignores taps outside the window. The constructor stores the URL and the callback
 * before calling initView, because initView starts the image load and wires the tap listener at
 * once. Tapping the image asks for dismissal first and then calls AdImgClick.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.melnotro.shop.R;

/**
 *  首页中间广告dialog
 */
public class DialogHomeAd extends Dialog {


    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.img_ad)
    ImageView imgAd;


    private Display display;
    private LayoutInflater inflater;
    private View view;
    private Context context;
    private String imgUrl;
    private AdImgClick adImgClick;

    /**
     * adImgClick is invoked on every ad tap, so a null callback throws after the dialog is
     * dismissed.
     */
    public DialogHomeAd(Context context, String img_url, AdImgClick adImgClick) {
        super(context, R.style.ActionSheetDialogStyle);
        this.context = context;
        this.adImgClick = adImgClick;
        this.imgUrl = img_url;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_ad_home, null);
        this.setContentView(view);

        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        // The width is 90% of the display width, truncated; a display 1080 pixels wide gives 972.
        lp.width = (int) (display.getWidth() * 0.9);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // Memory and disk caching are both turned off, so each new dialog fetches the image from
        // imgUrl again.
        Glide.with(context)
                .load(imgUrl)
                .skipMemoryCache(true)
                .diskCacheStrategy(DiskCacheStrategy.NONE)
                .into(imgAd);
        // The lambda parameter named view shadows the field of the same name.
        imgClose.setOnClickListener(view -> {
            dismiss();
        });
        imgAd.setOnClickListener(view -> {
            dismiss();
            adImgClick.setAdClick();
        });
    }

    /**
     * It has a single method, so callers can pass a lambda.
     */
    public interface AdImgClick {
        void setAdClick();
    }
}
