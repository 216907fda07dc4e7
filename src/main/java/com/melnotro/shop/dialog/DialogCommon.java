/*
 * Builds a reusable centred confirmation dialog whose title, tip, two buttons and optional text
 * field are filled in through chained setters that each return the dialog. The constructor
 * inflates and binds the layout and sizes the window, so every setter can be called right away,
 * before show. Both button handlers hide the soft keyboard for the text field and dismiss the
 * dialog. The exit handler runs its listener after dismissing, while the continue handler runs its
 * listener first, so a continue listener can still read the field through getEdit while the dialog
 * is on screen.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.graphics.Typeface;
import android.text.SpannableStringBuilder;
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

public class DialogCommon extends Dialog {

    private LayoutInflater inflater;
    private Display display;
    private View view;

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_exit)
    TextView tvExit;
    @BindView(R.id.tv_continue)
    TextView tvContinue;
    @BindView(R.id.view_line)
    View viewLine;
    @BindView(R.id.edit_common)
    EditText editCommon;

    public DialogCommon(Context context) {
        // The same style serves as the dialog theme here and as the window animation set in
        // initView.
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);
        display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();

    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_common, null);
        setContentView(view);
        // Binding must follow setContentView, since the setters below rely on these fields.
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Seventy percent of the display width, truncated; a 1080-pixel display gives 756.
        lp.width = (int) (display.getWidth() * 0.7);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        // Touches outside do not close it, so only a button or a cancel such as the back key
        // closes it.
        setCanceledOnTouchOutside(false);

    }


    /**
     * This overloads rather than overrides Dialog's setTitle(CharSequence), so only calls with a
     * String argument land here and return the dialog for chaining.
     */
    public DialogCommon setTitle(String title) {
        tvTitle.setText(title);
        return this;
    }

    /**
     * textSize goes to setTextSize, which reads it in scaled pixels; isThick switches between the
     * bold and normal default typefaces.
     */
    public DialogCommon setTitle(String title, int textSize, int textColor, boolean isThick) {
        tvTitle.setText(title);
        tvTitle.setTextSize(textSize);
        tvTitle.setTextColor(textColor);
        if (isThick) {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTitle.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }

        return this;
    }

    /**
     * Setting any tip also makes the tip line visible.
     */
    public DialogCommon setTips(String tips) {
        tvTips.setText(tips);
        tvTips.setVisibility(View.VISIBLE);
        return this;
    }

    public DialogCommon setTips(SpannableStringBuilder tips, int textSize, int textColor, boolean isThick) {
        tvTips.setText(tips);
        tvTips.setVisibility(View.VISIBLE);
        tvTips.setTextSize(textSize);
        tvTips.setTextColor(textColor);
        if (isThick) {
            tvTips.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvTips.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        return this;
    }

    /**
     * Applies a flat background colour, replacing whatever background drawable the button had.
     */
    public DialogCommon setContinueBac(int color, int textColor) {
        tvContinue.setTextColor(textColor);
        tvContinue.setBackgroundColor(color);
        return this;
    }

    /**
     * Reveals the exit button and its divider; the listener must be non-null, because the handler
     * calls it unconditionally.
     */
    public DialogCommon toExit(String exitTips, View.OnClickListener exitListener){
        viewLine.setVisibility(View.VISIBLE);
        tvExit.setVisibility(View.VISIBLE);
        tvExit.setText(exitTips);
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The keyboard is hidden and the dialog dismissed before the listener runs.
                KeyboardUtils.hideSoftInput(editCommon);
                dismiss();
                exitListener.onClick(v);
            }
        });
        return this;
    }

    public DialogCommon toExit(String exitTips,int textSize, int textColor, boolean isThick, View.OnClickListener exitListener){
        viewLine.setVisibility(View.VISIBLE);
        tvExit.setVisibility(View.VISIBLE);
        tvExit.setText(exitTips);
        tvExit.setTextSize(textSize);
        tvExit.setTextColor(textColor);
        if (isThick) {
            tvExit.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvExit.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvExit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                KeyboardUtils.hideSoftInput(editCommon);
                dismiss();
                exitListener.onClick(v);
            }
        });
        return this;
    }

    /**
     * Only rewires the continue button's text and click handler; it does not change the button's
     * visibility.
     */
    public DialogCommon toContinue(String continueTips,View.OnClickListener continueListener){
        tvContinue.setText(continueTips);
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueListener.onClick(v);
                KeyboardUtils.hideSoftInput(editCommon);
                dismiss();
            }
        });
        return this;
    }

    public DialogCommon toContinue(String continueTips,int textSize, int textColor, boolean isThick,View.OnClickListener continueListener){
        tvContinue.setText(continueTips);
        tvContinue.setTextSize(textSize);
        tvContinue.setTextColor(textColor);
        if (isThick) {
            tvContinue.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
        } else {
            tvContinue.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        }
        tvContinue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                continueListener.onClick(v);
                KeyboardUtils.hideSoftInput(editCommon);
                dismiss();
            }
        });
        return this;
    }

    /**
     * Shows the text field with the given hint and asks for the soft keyboard on it straight away.
     */
    public DialogCommon setEdit(String hintTips){
        editCommon.setVisibility(View.VISIBLE);
        editCommon.setHint(hintTips);
        KeyboardUtils.showSoftInput(editCommon);
        return this;
    }

    /**
     * Returns the field's current text whether or not setEdit made it visible.
     */
    public String getEdit(){
        return editCommon.getText().toString();
    }


}
