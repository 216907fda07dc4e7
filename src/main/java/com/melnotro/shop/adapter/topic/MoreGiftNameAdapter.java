/*
 * Lists gift products by name with the send quantity prefixed by "x", so send_num 2 displays as
 * "x2".
 */
package com.melnotro.shop.adapter.topic;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class MoreGiftNameAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    public MoreGiftNameAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShopEntity item) {
        baseViewHolder.setText(R.id.productNameTv, item.getGoods_name());
        // The quantity comes from getSend_num, not from the stock field that
        // CombinedProductAdapter uses.
        baseViewHolder.setText(R.id.numberTv, "x" + item.getSend_num());
    }
}
