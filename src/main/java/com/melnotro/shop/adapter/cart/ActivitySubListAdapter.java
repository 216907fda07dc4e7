/*
 * Binds each CartShopEntity to a row showing its SKU name, remark, a struck-through price and the
 * product image.
 */
package com.melnotro.shop.adapter.cart;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ActivitySubListAdapter extends BaseQuickAdapter<CartShopEntity, BaseViewHolder> {

    public ActivitySubListAdapter(int layoutId, List<CartShopEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CartShopEntity cartEntity) {
        holder.setText(R.id.tv_name, cartEntity.getSku_name())
                .setText(R.id.tv_stock, cartEntity.getRemark())
                .setText(R.id.tv_price, "价格：" + cartEntity.getPrice());
        TextView tvPrice = holder.getView(R.id.tv_price);
        // setFlags replaces every paint flag with the strike-through flag, which also clears
        // anti-aliasing, so the next line turns it back on.
        tvPrice.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tvPrice.getPaint().setAntiAlias(true);
        // No placeholder is set; only a failed load falls back to the default product image.
        Glide.with(getContext())
                .load(cartEntity.getOriginal_img())
                .error(R.mipmap.icon_default_product)
                .into((ImageView) holder.getView(R.id.img_product));
    }
}
