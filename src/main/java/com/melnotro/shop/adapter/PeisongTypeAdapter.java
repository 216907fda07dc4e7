/*
 * Lists shipping options with their name and description, and gives the option whose is_default is
 * 1 the selected icon.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.ConfirmOrderEntity;
import com.melnotro.shop.R;

import java.util.List;

public class PeisongTypeAdapter extends BaseQuickAdapter<ConfirmOrderEntity.DataBean.ShippingBean, BaseViewHolder> {
    public PeisongTypeAdapter(int layoutResId, @Nullable List<ConfirmOrderEntity.DataBean.ShippingBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ConfirmOrderEntity.DataBean.ShippingBean shippingBean) {
        holder.setText(R.id.tv_shipping_name, shippingBean.getShipping_name())
                .setText(R.id.tv_shipping_desc, shippingBean.getDesc());
        // The mark comes from is_default alone, so choosing another option means updating
        // is_default on the beans and refreshing the list. Both branches load an icon, so recycled
        // rows are reset.
        if (shippingBean.getIs_default() == 1) {
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected).into((ImageView) holder.getView(R.id.img_select));
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect).into((ImageView) holder.getView(R.id.img_select));
        }
    }
}
