/*
 * Shows a bottom sheet with "take photo" and "select image" choices plus a close icon. The
 * constructor inflates and binds the layout and sizes the window. Callers then chain takePhoto and
 * selectPhoto to supply the click behaviour of each choice. Each chained listener runs the
 * caller's code and then dismisses the dialog. Until a listener is set, its choice does nothing
 * when tapped.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnotro.shop.R;

public class DialogTakephoto extends Dialog {
    private View view;
    private LayoutInflater inflater;
    private Context mContext;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.tv_takephoto)
    TextView tvTakephoto;
    @BindView(R.id.tv_select_img)
    TextView tvSelectImg;
    private Display display;

    /**
     * The display is fetched before initView because initView uses its width and height to size
     * the window.
     */
    public DialogTakephoto(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_take_photo, null);
        //设置对话框布局
        setContentView(view);
        //ButterKnife绑定
        ButterKnife.bind(this, view);
        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置dialog的动画
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口高度为屏幕高度0.3
        lp.width = display.getWidth();
        // The window height is 30% of the screen height, truncated to an int; a 2000 px tall
        // display gives 600 px. Width is the full screen width.
        lp.height = (int) (display.getHeight() * 0.3);
        //设置窗口透明度
        lp.alpha = 1f;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //点阴影区域取消
        setCanceledOnTouchOutside(true);
        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogTakephoto.this.dismiss();
            }
        });
    }

    /**
     * The caller's listener runs before dismiss, with the tapped view passed through. Calling this
     * again replaces the earlier listener, and a null listener throws NullPointerException on the
     * tap.
     */
    public DialogTakephoto takePhoto(final View.OnClickListener onClickListener) {
        tvTakephoto.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                DialogTakephoto.this.dismiss();
            }
        });
        return this;
    }

    /**
     * Same pattern for the select-image choice; it returns this so both setters can be chained
     * before show().
     */
    public DialogTakephoto selectPhoto(final View.OnClickListener onClickListener) {
        tvSelectImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onClickListener.onClick(v);
                DialogTakephoto.this.dismiss();
            }
        });
        return this;
    }
}
