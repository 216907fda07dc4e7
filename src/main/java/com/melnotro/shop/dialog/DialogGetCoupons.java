/*
 * Displays a coupon's amount, name and validity period in a dialog with a transparent background
 * that closes when its outer layout is tapped. All content comes from the bean passed to the
 * constructor. initView fills the views right away, so the bean must be non-null before
 * construction.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.melnotro.shop.R;

import java.util.Objects;

public class DialogGetCoupons extends Dialog {

    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.relative_dialog)
    RelativeLayout relativeDialog;

    private Context mContext;
    private Display display;
    private LayoutInflater inflater;
    private View view;
    private CouponsCenterEntity.CouponsCenterBean couponsCenterBean;

    public DialogGetCoupons(Context context, CouponsCenterEntity.CouponsCenterBean couponsCenterBean) {
        // Uses the no-animation dialog style.
        super(context, R.style.ActionSheetDialogStyleNoAni);
        this.mContext = context;
        this.couponsCenterBean = couponsCenterBean;
        inflater = LayoutInflater.from(context);
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_get_coupons, null);
        this.setContentView(view);
        // requireNonNull turns a missing window into an immediate NullPointerException, before any
        // view setup happens.
        Window dialogWindow = Objects.requireNonNull(getWindow());
        // The transparent background removes the default dialog frame, so only the layout's own
        // drawing shows.
        dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);

        ButterKnife.bind(this, view);

        tvPrice.setText(couponsCenterBean.getMoney());
        tvProductName.setText(couponsCenterBean.getName());
        // With a start of "A" and an end of "B", the line reads 有效期：A - B.
        tvTime.setText("有效期：" + couponsCenterBean.getStart_time() + " - " + couponsCenterBean.getEnd_time());

        // relativeDialog is the tap target for dismissing the dialog.
        relativeDialog.setOnClickListener(v -> {
            dismiss();
        });

    }


}
