/*
 * Fills one row of a gift-product list from a ShopEntity. It sets the price, name, unit,
 * struck-through line price, remark and cart-count badge, then loads a rounded product image, an
 * optional price-label image and a horizontal nested list of text labels. BaseQuickAdapter calls
 * convert for each bound row. Each optional view is shown in one branch and hidden in the other,
 * so a reused row never keeps a previous item's visibility.
 */
package com.melnotro.shop.adapter.topic;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

/**
 * 赠品商品列表适配器
 */
public class MoreGiftProductAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {


    public MoreGiftProductAdapter(int layout_id) {
        super(layout_id);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // Hides the divider when this item equals the last element of the adapter's data, so only
        // the final row (or any item equal to it under ShopEntity.equals) has no line under it.
        helper.setGone(R.id.lineView, getData().get(getData().size() - 1).equals(item));
        helper.setText(R.id.tv_product_price, "" + AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                .setText(R.id.tv_shop_name, item.getGoods_name())
                .setText(R.id.tv_product_sell, "/" + item.getGoods_unit())
                .setText(R.id.tv_price_yuanjia, "¥" + item.getLine_price())
                .setText(R.id.tv_sales_count, item.getRemark());
        TextView textView = helper.getView(R.id.tv_price_yuanjia);
        // setFlags replaces the paint's whole flag set with strike-through alone, which drops
        // anti-aliasing, so the next line turns anti-aliasing back on; reversing the two calls
        // would lose it again.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //中间划线
        textView.getPaint().setAntiAlias(true);//抗锯齿
        // TextUtils.isEmpty treats both null and "" as empty, so a missing line price hides the
        // crossed-out original price instead of showing "¥null" or a bare "¥".
        if (TextUtils.isEmpty(item.getLine_price())) {
            textView.setVisibility(View.GONE);
        } else {
            textView.setVisibility(View.VISIBLE);
        }
        // The badge appears only for a positive count; zero or any negative count hides it rather
        // than showing "0".
        if (item.getCart_count() <= 0) {
            helper.setGone(R.id.tv_num_user_cart, true);
        } else {
            helper.setGone(R.id.tv_num_user_cart, false);
            helper.setText(R.id.tv_num_user_cart, "" + item.getCart_count());
        }
        // The same default icon is used as placeholder and error image; the corner radius is the
        // dp_5 dimension in pixels, truncated to int, and the disk cache keeps the transformed
        // resource.
        Glide.with(getContext()).//
                load(item.getOriginal_img())//
                .placeholder(R.mipmap.icon_default_product)//
                .error(R.mipmap.icon_default_product)//
                .transition(DrawableTransitionOptions.withCrossFade())//
                .transform(new RoundedCorners((int) (getContext().getResources().getDimension(R.dimen.dp_5))))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//
                .into((ImageView) helper.getView(R.id.img_product));
        //商品价格标签
        ImageView smallLabelLv = helper.getView(R.id.smallLabelLv);
        // The label image is loaded and shown only for a non-null, non-empty URL; otherwise the
        // view is hidden so a recycled row drops an old label.
        if (item.getGoods_price_label() != null && !item.getGoods_price_label().equals("")) {
            Glide.with(getContext())//
                    .load(item.getGoods_price_label())//
                    .transition(DrawableTransitionOptions.withCrossFade())//
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//
                    .into(smallLabelLv);
            smallLabelLv.setVisibility(View.VISIBLE);
        } else {
            smallLabelLv.setVisibility(View.GONE);
        }
        //商品标签
        if (item.getLabel() != null) {
            // A new ShopLabelListAdapter and horizontal LinearLayoutManager are built on every
            // bind; a null or empty label list hides the nested list instead.
            if (item.getLabel().size() > 0) {
                helper.setGone(R.id.recycler_label, false);
                ShopLabelListAdapter shopLabelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
                RecyclerView recyclerView = helper.getView(R.id.recycler_label);
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(linearLayoutManager);
                recyclerView.setAdapter(shopLabelListAdapter);
            } else {
                helper.setGone(R.id.recycler_label, true);
            }
        } else {
            helper.setGone(R.id.recycler_label, true);
        }
    }
}
