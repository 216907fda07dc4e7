/*
 * Binds each part of a combined product with a rounded image, falling back to a default image on
 * load error, its sku name, and a count line built from stock and goods_unit.
 */
package com.melnotro.shop.adapter.cart;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ShopCombinedListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    public ShopCombinedListAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        //设置商品图片
        Glide.with(getContext()).load(item.getOriginal_img())
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into(((ImageView) helper.getView(R.id.img_product)));
        // Stock and unit are joined with no space, so stock 3 and unit box give "3box" after the
        // label.
        helper.setText(R.id.productNameTextView,item.getSku_name())
                .setText(R.id.productNumberTextView,"组合内件数："+item.getStock()+item.getGoods_unit());
    }
}
