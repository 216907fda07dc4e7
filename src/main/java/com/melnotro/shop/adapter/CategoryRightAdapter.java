/*
 * Binds shop products into category list rows. Each row shows the name with a platform icon, an
 * optional production date, a cart badge, stock state, a rounded product image, a formatted price,
 * horizontal label chips, a price-label image, a struck-through line price and a flash-sale
 * period. Each optional view is set to shown or hidden on every bind, so rows recycled by the
 * RecyclerView never carry over another product's badges. The list passed to the constructor
 * becomes the adapter's data, and the base library's load-more module adds paging.
 */
package com.melnotro.shop.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.ui.CommonImageSpan;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

/*************************************************
 *
 * @description:分类商品列表
 *
 ************************************************/


public class CategoryRightAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {
    public CategoryRightAdapter(int list_layout_id, List<ShopEntity> list) {
        super(list_layout_id, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity bean) {
        CommonImageSpan imageSpan;
        // A platform type of "2" selects the vendor icon; any other value, or null, gets the
        // self-operated icon.
        if (bean.getPlatform_type() != null && "2".equals(bean.getPlatform_type())) {
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        } else {
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }
        // The leading space reserves index 0 for the icon span, which draws the icon before the
        // goods name.
        SpannableString spannableString = new SpannableString(" " + bean.getGoods_name());
        spannableString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_shop_name, spannableString).setText(R.id.tv_sales_count, bean.getRemark())
                .setText(R.id.tv_product_sell, "/" + bean.getGoods_unit());
        String production_time = bean.getProduction_time();
        // Some row layouts have no production date view, so it is touched only when present. A
        // null or empty date hides it; otherwise it reads "Production date: " followed by the
        // value.
        if (helper.getViewOrNull(R.id.tv_production_time) != null) {
            if (production_time == null || production_time.isEmpty()) {
                helper.setGone(R.id.tv_production_time, true);
            } else {
                helper.setGone(R.id.tv_production_time, false);
                helper.setText(R.id.tv_production_time, "生产日期：" + production_time);
            }
        }
        // Cart badge: hidden for a count of zero or below, while a count of 3 shows "3".
        if (bean.getCart_count() <= 0) {
            helper.setGone(R.id.tv_num_user_cart, true);
        } else {
            helper.setText(R.id.tv_num_user_cart, String.valueOf(bean.getCart_count()));
            helper.setGone(R.id.tv_num_user_cart, false);
        }
        // Positive stock hides the sold-out mark and uses the normal cart icon; zero or negative
        // stock shows the mark and a grey cart icon.
        if (bean.getSpu_stock() > 0) {
            helper.setGone(R.id.img_sale_out, true);
            helper.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_radius);
        } else {
            helper.setGone(R.id.img_sale_out, false);
            helper.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_radius_gray);
        }
        // Loads the product image with a cross-fade, corners rounded by the dp_5 dimension cut to
        // whole pixels, and the default product icon if loading fails.
        Glide.with(getContext())
                .load(bean.getOriginal_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) helper.getView(R.id.img_product));

        // The store price goes through AllUtils.setFirstAndLast together with the small text size
        // in pixels.
        helper.setText(R.id.tv_product_price, AllUtils.setFirstAndLast(bean.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeSmall)));

        //标签处理
        if (bean.getLabel() != null) {
            // A fresh label adapter and horizontal layout manager are set on the nested list on
            // each bind, so it shows only this product's labels; a null or empty label list hides
            // it.
            if (bean.getLabel().size() > 0) {
                helper.setGone(R.id.recycler_label, false);
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, bean.getLabel());
                RecyclerView labelRecycler = helper.getView(R.id.recycler_label);
                labelRecycler.setHasFixedSize(false);
                LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
                layoutManager.setOrientation(RecyclerView.HORIZONTAL);
                labelRecycler.setLayoutManager(layoutManager);
                labelRecycler.setAdapter(labelListAdapter);
            } else {
                helper.setGone(R.id.recycler_label, true);
            }
        } else {
            helper.setGone(R.id.recycler_label, true);
        }
        //价格标签
        if (bean.getGoods_price_label() != null && !bean.getGoods_price_label().equals("")) {
            // The price label is an image address; a null or empty value hides the view, so a
            // recycled row drops the previous image.
            helper.setGone(R.id.smallLabelLv, false);
            Glide.with(getContext()).load(bean.getGoods_price_label()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) helper.getView(R.id.smallLabelLv));
        } else {
            helper.setGone(R.id.smallLabelLv, true);
        }
        //划线价
        TextView originalPriceTv = helper.getView(R.id.originalPriceTv);
        // The line price shows only when it is non-empty and the show flag is exactly 1, e.g.
        // "12.50" with unit "kg" gives "¥12.50/kg".
        if (!TextUtils.isEmpty(bean.getLine_price()) && bean.getIsShowLinePrice() == 1) {
            helper.setGone(R.id.originalPriceTv, false);
            helper.setText(R.id.originalPriceTv, "¥" + bean.getLine_price() + "/" + bean.getGoods_unit());
            // setFlags replaces all paint flags with strike-through alone, which drops
            // anti-aliasing, so it is switched back on next.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceTv.getPaint().setAntiAlias(true);
        } else {
            helper.setGone(R.id.originalPriceTv, true);
        }
        //限时抢购
        if (bean.getSeckill_start_time() == null || TextUtils.isEmpty(bean.getSeckill_start_time()) || bean.getSeckill_end_time() == null || TextUtils.isEmpty(bean.getSeckill_end_time())) {
            // The flash-sale row needs both times non-empty: start "10:00" and end "12:00" show
            // "10:00-12:00", while either one missing hides the row.
            helper.setGone(R.id.limitTimeRl, true);
        } else {
            helper.setGone(R.id.limitTimeRl, false);
            helper.setText(R.id.limitTimeTv, bean.getSeckill_start_time() + "-" + bean.getSeckill_end_time());
        }
    }
}
