/*
 * Centred dialog, 70% of the screen width, holding an environment label, a text field, an exit
 * button and a continue button. Construction inflates, binds and sizes the dialog, makes exit hide
 * the keyboard and dismiss, and shows the keyboard for the field 300 ms later. Callers set the
 * label and the continue action through chainable setters and read the typed text with getEdit.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Handler;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.KeyboardUtils;
import com.melnotro.shop.R;

public class DialogChangeTest extends Dialog {

    private View view;
    private LayoutInflater inflater;
    private Display display;
    @BindView(R.id.tv_environment)
    TextView tvEnvironment;
    @BindView(R.id.edit_password)
    EditText editPassword;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.tv_continue)
    TextView tvContinue;

    public DialogChangeTest( Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);
        display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_change_test, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        final Window window = getWindow();
        WindowManager.LayoutParams wl = window.getAttributes();
        wl.gravity = Gravity.CENTER;
        // Example: a 1080-pixel-wide display gives a width of 756, with any fraction dropped by
        // the int cast.
        wl.width = (int) (display.getWidth() * 0.7);
        wl.alpha = 1f;
        window.setAttributes(wl);
        setCanceledOnTouchOutside(false);

        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Hides the keyboard before the dialog and its field are removed.
                KeyboardUtils.hideSoftInput(editPassword);
                dismiss();
            }
        });

        // Runs 300 ms after construction on the looper of the thread that built the dialog,
        // whether or not the dialog has been shown.
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                KeyboardUtils.showSoftInput(editPassword);
            }
        }, 300);

    }

    /**
     * Continue does not dismiss the dialog on its own; the given listener decides, and calling
     * this again replaces the earlier listener.
     */
    public DialogChangeTest toContinue(View.OnClickListener listener) {
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                listener.onClick(v);
            }
        });
        return this;
    }

    public DialogChangeTest setEnvironment(String environment) {
        tvEnvironment.setText(environment);
        return this;
    }

    /**
     * Reads the field's text at call time, so it returns an empty string if nothing was typed.
     */
    public String getEdit() {
        return editPassword.getText().toString();
    }

    public EditText getEditView(){
        return editPassword;
    }
}
