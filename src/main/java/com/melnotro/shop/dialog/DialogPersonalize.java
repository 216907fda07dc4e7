/*
 * Centered dialog with a single switch for whether the user receives messages. On construction it
 * builds the view, then asks the user API for the current setting and turns the switch on when
 * is_receive_message is 1; a failed load shows the error and closes the dialog. The continue text
 * sends the switch state back as "1" or "2" and closes the dialog when the save succeeds, fails or
 * asks for login. The exit text closes the dialog without saving.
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
import android.widget.Switch;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.NoticeConfigEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DialogPersonalize extends Dialog {
    private Context mContext;
    @BindView(R.id.power)
    Switch power;
    @BindView(R.id.tv_exit)
    TextView exitTv;
    @BindView(R.id.tv_continue)
    TextView continueTv;
    private LayoutInflater inflater;
    private Display display;
    private View view;

    public DialogPersonalize(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
        // initData comes after initView because its response callback writes to power, which the
        // binding sets.
        initData();
    }

    private void initData() {
        ApiFactory.gitUserAPI().getConfig().enqueue(new BaseMyCallBack<NoticeConfigEntity>() {
            @Override
            public void onSuccess(Response<NoticeConfigEntity> response) {
                // Any value other than 1, including 2, leaves the switch off.
                power.setChecked(response.body().getData().getIs_receive_message() == 1);
            }

            @Override
            public void onFail(String error) {
                ToastUtils.showShort(error);
                dismiss();
            }

            @Override
            public void toLogin(String error) {

            }
        });
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_personalize, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setWindowAnimations(R.style.ActionSheetDialogStyle);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.gravity = Gravity.CENTER;
        // Takes 70% of the width: a 1080-pixel-wide display yields 756 pixels; the height stays as
        // the layout sets it.
        lp.width = (int) (display.getWidth() * 0.7);
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        // Taps outside the window do not close it.
        setCanceledOnTouchOutside(false);
        exitTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        continueTv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Checked maps to "1" and unchecked to "2", which matches the read in initData,
                // where only 1 counts as on.
                String receive = power.isChecked()? "1": "2";
                //设置参数
                Map<String, String> params = new HashMap<>();
                params.put("is_receive_message", receive);
                ApiFactory.gitUserAPI().setConfig(params).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        ToastUtils.showShort("设置成功");
                        // All three callbacks of this save dismiss the dialog, so it closes once a
                        // response is handled, whatever the outcome.
                        dismiss();
                    }

                    @Override
                    public void onFail(String error) {
                        ToastUtils.showShort(error);
                        dismiss();
                    }

                    @Override
                    public void toLogin(String error) {
                        dismiss();
                    }
                });
            }
        });
    }
}
