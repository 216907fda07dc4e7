/*
 * Shows a centered debug settings dialog whose two switches and stored failure lists are read from
 * and written to SPUtils preferences. The constructor inflates the layout and binds the views
 * before any preference is read, so the listeners below can use every bound field. The "showDebug"
 * switch decides whether the "showCorrectDebug" switch is visible, both when the dialog opens and
 * on each later tap. Switch values are saved only when continue is tapped. The exit button
 * dismisses without writing, so toggles made before exiting are lost.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.text.TextUtils;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.AllUtils;

public class DialogDebug extends Dialog {

    private Display display;
    private LayoutInflater inflater;
    private View view;
    @BindView(R.id.power)
    Switch power;
    @BindView(R.id.tv_exit)
    TextView exitTv;
    @BindView(R.id.tv_continue)
    TextView continueTv;

    @BindView(R.id.recentFail)
    TextView recentFail;
    @BindView(R.id.recentFailure)
    TextView recentFailure;
    @BindView(R.id.copyTv)
    TextView copyTv;
    @BindView(R.id.cleanTv)
    TextView cleanTv;
    @BindView(R.id.powerCorrect)
    Switch powerCorrect;

    /**
     * Caches the default display so initView can size the window from its width. initView runs
     * last because it needs both the inflater and the display.
     */
    public DialogDebug(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        inflater = LayoutInflater.from(context);

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        initView();
    }

    private void initView() {
        // Inflating with a null parent drops the root's layout params, so the window attributes
        // set below decide the width instead.
        view = inflater.inflate(R.layout.dialog_debug, null);
        this.setContentView(view);
        // Binding has to come after inflation because it looks up the IDs inside view.
        ButterKnife.bind(this, view);

        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();

        lp.gravity = Gravity.CENTER;
        // The width is 70% of the display width in pixels, truncated; a display 1080 pixels wide
        // gives 756.
        lp.width = (int) (display.getWidth() * 0.7);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(false);

        // Both switches default to off when their keys were never written.
        power.setChecked(SPUtils.getInstance().getBoolean("showDebug", false));
        powerCorrect.setChecked(SPUtils.getInstance().getBoolean("showCorrectDebug", false));
        // Matches the dependent switch's visibility to the restored state, because the click
        // listener below reacts only to later taps.
        if (power.isChecked()) {
            powerCorrect.setVisibility(View.VISIBLE);
        } else {
            powerCorrect.setVisibility(View.GONE);
        }

        // GONE hides the second switch without clearing its checked state; continue forces the
        // stored value to false in that case.
        power.setOnClickListener(v -> {
            if (power.isChecked()) {
                powerCorrect.setVisibility(View.VISIBLE);
            } else {
                powerCorrect.setVisibility(View.GONE);
            }
        });

        // Each failure list appears only when its stored string is non-empty, and cleanTv appears
        // if either one does.
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("recentFail"))) {
            recentFail.setVisibility(View.VISIBLE);
            cleanTv.setVisibility(View.VISIBLE);
            recentFail.setText("最近code为-1或者data为空的接口" + "\n" + SPUtils.getInstance().getString("recentFail"));
        }
        if (!TextUtils.isEmpty(SPUtils.getInstance().getString("recentFailure"))) {
            recentFailure.setVisibility(View.VISIBLE);
            cleanTv.setVisibility(View.VISIBLE);
            recentFailure.setText("最近请求失败的接口" + "\n" + SPUtils.getInstance().getString("recentFailure"));
        }

        // Writes empty strings rather than removing the keys, which the isEmpty checks above treat
        // the same as absent the next time the dialog opens.
        cleanTv.setOnClickListener(v -> {
            SPUtils.getInstance().put("recentFail", "");
            SPUtils.getInstance().put("recentFailure", "");
            ToastUtils.showShort("清除成功");

            recentFail.setVisibility(View.GONE);
            recentFailure.setVisibility(View.GONE);
            cleanTv.setVisibility(View.GONE);
        });

        //点击复制
        copyTv.setOnClickListener(v -> {
            // Copies the stored "sessionid" value under the label "authorization" through
            // AllUtils.
            AllUtils.copyText(getContext(), "authorization", SPUtils.getInstance().getString("sessionid"));
            ToastUtils.showShort("复制成功");
        });

        exitTv.setOnClickListener(v -> {
            dismiss();
        });

        continueTv.setOnClickListener(v -> {
            // When power is off, showCorrectDebug is stored as false whatever the hidden switch
            // shows, so the sub-option is never saved as on while the main one is off.
            boolean showDebug = power.isChecked();
            boolean showCorrectDebug = powerCorrect.isChecked();
            SPUtils.getInstance().put("showDebug", showDebug);
            if (showDebug) {
                SPUtils.getInstance().put("showCorrectDebug", showCorrectDebug);
                if (showCorrectDebug) {
                    ToastUtils.showShort("打开成功");
                } else {
                    ToastUtils.showShort("打开Debug成功");
                }
            } else {
                SPUtils.getInstance().put("showCorrectDebug", false);
                ToastUtils.showShort("关闭成功");
            }
            dismiss();
        });
    }
}
