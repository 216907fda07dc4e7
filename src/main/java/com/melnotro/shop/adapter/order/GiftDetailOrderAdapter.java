/*
 * Binds free-gift rows on an order detail screen. Each row shows a label made of the gift's SKU
 * name, unit and count. It also shows the product image and the price struck through. A tap opens
 * the product detail screen for the gift's SPU id.
 */
package com.melnotro.shop.adapter.order;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;

import java.util.List;

/**
 * 赠品
 */
public class GiftDetailOrderAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    /**
     * Each gift is a ShopEntity; the list may be null, as passed from the order item's gift info.
     */
    public GiftDetailOrderAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // Label shape is "[赠] name/unit xN", for example "[赠] Tea/box x2" for a gift with total 2.
        helper.setText(R.id.nameTv, "[赠] " + item.getSku_name() + "/" + item.getGoods_unit() + "x" + item.getTotal());

        // A failed or missing image falls back to the square default product icon.
        Glide.with(getContext()).load(item.getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.icon_default_product_square).into((ImageView) helper.getView(R.id.img_product));

        TextView priceTv = helper.getView(R.id.linePriceTv);
        priceTv.setText("¥" + item.getPrice());
        // setFlags replaces the whole paint flag set, including anti-aliasing, which is why
        // anti-aliasing is switched back on in the next step.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        priceTv.getPaint().setAntiAlias(true);

        helper.getView(R.id.giftLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Gifts with no SPU id do nothing on tap, so no detail screen opens with an empty
                // id.
                if (!TextUtils.isEmpty(item.getGoods_spu_id())) {
                    // The intent's context comes from ReflectionUtils.getActivity() rather than
                    // this adapter's getContext().
                    Intent productDetailIntent = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                    productDetailIntent.putExtra("goods_spu_id", item.getGoods_spu_id());
                    ActivityUtils.startActivity(productDetailIntent);
                }
            }
        });

    }
}
