/*
 * Lists payment methods for an order. Each row shows the method's name and remote icon, a selected
 * or unselected mark taken from the bean's isSelected() flag, and, for one pay code, a balance
 * hint. The adapter only reads the selection, so whatever changes isSelected() must refresh the
 * list for the mark to move.
 */
package com.melnotro.shop.adapter;

import android.graphics.Color;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.PayorderEntity;
import com.melnotro.shop.R;

import java.util.List;

public class PaytypeAdapter extends BaseQuickAdapter<PayorderEntity.DataBean.PayinfoBean, BaseViewHolder> {
    public PaytypeAdapter(int layoutResId, @Nullable List<PayorderEntity.DataBean.PayinfoBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PayorderEntity.DataBean.PayinfoBean payinfoBean) {
        holder.setText(R.id.tv_pay_name, payinfoBean.getPay_name());
        Glide.with(getContext()).load(payinfoBean.getPay_icon()).into((ImageView) holder.getView(R.id.img_pay));


        // Both branches set the icon and the background, so a recycled row never keeps an earlier
        // row's highlight.
        if (payinfoBean.isSelected()) {
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected).into((ImageView) holder.getView(R.id.img_selected));
            holder.setBackgroundResource(R.id.linear_all, R.drawable.bac_radius_5r_f5f5f5);
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect).into((ImageView) holder.getView(R.id.img_selected));
            holder.setBackgroundColor(R.id.linear_all, Color.WHITE);
        }

        // Only pay code "lpPay" shows the balance; money 12.5 reads as "(剩余¥12.5)".
        if ("lpPay".equals(payinfoBean.getPay_code())) {
            holder.setText(R.id.tv_tips, "(剩余" + "¥" + payinfoBean.getMoney() + ")");
            holder.setGone(R.id.tv_tips, false);
        } else {
            holder.setGone(R.id.tv_tips, true);
        }

    }
}
