/*
 * Fills gift rows with a rounded product image, a sold-out overlay when sku_stock is zero or
 * below, the goods name, and the send quantity as "x" plus the count, so a send_num of 2 shows x2.
 * No click handling or paging is set up.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ProductGiftAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    public ProductGiftAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        // getDimension returns dp_5 in pixels, and the int cast truncates it. Only an error image
        // is set, with no placeholder.
        Glide.with(getContext()).load(item.getOriginal_img()).error(R.mipmap.icon_default_product).transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_5))).into((ImageView)helper.getView(R.id.img_product));
        helper.setGone(R.id.img_sale_out,item.getSku_stock()>0?false:true);
        helper.setText(R.id.productNameTv,item.getGoods_name())
                .setText(R.id.numberTv,"x"+item.getSend_num());
    }
}
