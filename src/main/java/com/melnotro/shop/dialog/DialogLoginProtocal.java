/*
 * Asks the user to accept the user agreement and the privacy policy in a centered dialog that
 * ignores taps outside it. The two underlined links open web pages through AllUtils, and exit only
 * dismisses. The continue button has no action until toContinue attaches one, so callers must call
 * it for that button to do anything.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Paint;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnotro.shop.R;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.utils.AllUtils;

public class DialogLoginProtocal extends Dialog {


    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.tv_yinsi)
    TextView tvYinsi;
    @BindView(R.id.tv_zhuce)
    TextView tvZhuce;

    private Display display;
    private LayoutInflater inflater;
    private View view;

    public DialogLoginProtocal(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // The context is passed along because the link listeners need it to open the web view.
        initView(context);
    }

    private void initView(final Context context) {
        view = inflater.inflate(R.layout.dialog_login_protocal, null);
        this.setContentView(view);

        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //设置弹出位置
        lp.gravity = Gravity.CENTER;
        // The width is 85% of the display width; 1080 pixels gives 918.
        lp.width = (int) (display.getWidth() * 0.85);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // setFlags replaces all paint flags with the underline flag alone, so anti-aliasing has to
        // be turned back on on the next line.
        tvZhuce.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvZhuce.getPaint().setAntiAlias(true);

        tvYinsi.getPaint().setFlags(Paint.UNDERLINE_TEXT_FLAG);
        tvYinsi.getPaint().setAntiAlias(true);

        tvYinsi.setOnClickListener(v -> {
            AllUtils.jumpToWebview(context, ApiContants.Privacy_Policy);
        });

        tvZhuce.setOnClickListener(v -> {
            AllUtils.jumpToWebview(context, ApiContants.User_Agreement);
        });

        tvExit.setOnClickListener(v -> {
            dismiss();
        });

    }

    /**
     * Dismisses before calling the listener. A later call replaces the earlier listener, and a
     * null listener throws when the button is tapped.
     */
    public DialogLoginProtocal toContinue(View.OnClickListener listener) {
        tvContinue.setOnClickListener(v -> {
            dismiss();
            listener.onClick(v);
        });
        return this;
    }


}
