/*
 * Binds one product specification name together with the quantity of that specification already in
 * the cart.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ShopGuigeAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    public ShopGuigeAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        helper.setText(R.id.tv_guige,item.getSpec_name());
        // Only a count of exactly 0 hides the badge. Any other value, negatives included, is
        // shown, so a count of 2 appears as "2".
        if(item.getCart_count() == 0) {
            helper.setGone(R.id.tv_num_cart, true);
        }else {
            helper.setGone(R.id.tv_num_cart, false);
            helper.setText(R.id.tv_num_cart, String.valueOf(item.getCart_count()));
        }

    }
}
