/*
 * Centered consent dialog with two links for viewing texts, plus agree and disagree buttons. The
 * constructor inflates the layout, binds the views and sizes the window. The caller then wires
 * each control through the four chained methods, and a control left unwired does nothing when
 * tapped. Agree and disagree dismiss the dialog before calling their listener, while the two view
 * links leave it open.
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
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.melnotro.shop.R;

public class DialogProtocal extends Dialog {

    private LayoutInflater inflater;
    private View view;
    private Display display;

    @BindView(R.id.tv_protocol_look)
    TextView tvProtocolLook;
    @BindView(R.id.btn_protocol_confirm)
    TextView btnProtocolConfirm;
    @BindView(R.id.btn_protocol_cancel)
    TextView btnProtocolCancel;
    @BindView(R.id.tv_user_look)
    TextView tvUserLook;

    public DialogProtocal(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        // initView needs inflater and display, so it runs after both are set.
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_protocal, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Takes 80% of the display width: 1080 pixels gives 864.
        lp.width = (int) (display.getWidth() * 0.8);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        // Taps outside the window do not dismiss it.
        setCanceledOnTouchOutside(false);
    }

    /**
     * Does not dismiss, so the dialog remains shown while the listener runs.
     */
    public DialogProtocal toLook(View.OnClickListener listener) {
        tvProtocolLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }

    /**
     * Works the same way as toLook, but for the second link, tv_user_look.
     */
    public DialogProtocal toLookUser(View.OnClickListener listener) {
        tvUserLook.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                listener.onClick(view);
            }
        });
        return this;
    }

    public DialogProtocal toAgree(View.OnClickListener listener) {
        btnProtocolConfirm.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dismiss happens before the listener call, so the dialog has already been
                // told to close even if the listener throws.
                dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }

    public DialogProtocal toNotAgree(View.OnClickListener listener) {
        btnProtocolCancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Works the same way as agree: dismiss first, then notify.
                dismiss();
                listener.onClick(view);
            }
        });
        return this;
    }
}
