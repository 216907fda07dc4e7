/*
 * Binds ShopEntity items into product cards and opens the product detail screen when a card's
 * image or name is tapped. convert() fills the price, unit, remark, production date, the name with
 * its vendor or self-operated icon, the cart badge, the stock state, images, a horizontal label
 * list and an optional struck-through line price. Each optional view is set in both branches, so
 * recycled cards carry no stale state. The only state kept is addCarSource, which goes unchanged
 * to each detail screen opened, together with the item's goods_spu_id.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.ui.CommonImageSpan;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ProductAllAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder>
        implements LoadMoreModule {
    /**
     * Source tag passed as the "add_cart_source" extra on each detail-screen launch; nothing else
     * in the adapter reads it.
     */
    private String addCarSource;

    public ProductAllAdapter(int layoutResId, @Nullable List<ShopEntity> data, String addCarSource) {
        super(layoutResId, data);
        this.addCarSource = addCarSource;
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopEntity shopEntity) {
        // The price goes through AllUtils.setFirstCharScale with the textSizeMoney dimension in
        // pixels; the unit gets a "/" prefix, so unit "box" reads "/box".
        holder.setText(R.id.tv_product_price, AllUtils.setFirstCharScale(shopEntity.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                .setText(R.id.tv_product_sell, "/" + shopEntity.getGoods_unit()).setText(R.id.tv_sales_count, shopEntity.getRemark());
        String production_time = shopEntity.getProduction_time();
        // A null or empty production time hides the line; otherwise the value is shown after the
        // label as given, without parsing.
        if (production_time != null && !production_time.isEmpty()) {
            //有生产日期
            holder.setGone(R.id.tv_production_time, false);
            holder.setText(R.id.tv_production_time, "生产日期：" + production_time);
        } else {
            holder.setGone(R.id.tv_production_time, true);
        }
        TextView tv_name = holder.getView(R.id.tv_name);

        //商品类型 2=供应商，其他为自营
        CommonImageSpan imageSpan;
        // Only platform type "2" picks the vendor icon; every other value, null included, picks
        // the self-operated icon.
        if (shopEntity.getPlatform_type() != null && "2".equals(shopEntity.getPlatform_type())) {
            //供应商
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        } else {
            //自营
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }
        SpannableString spanString = new SpannableString(" " + shopEntity.getGoods_name());
        // The span covers the leading space at index 0 to 1, so the icon sits before the name
        // without covering any of its characters.
        spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        tv_name.setText(spanString);
        // A cart count of 0 hides the badge; any other count, for example 2, shows "2".
        if (shopEntity.getCart_count() == 0) {
            holder.setGone(R.id.tv_num_cart, true);
        } else {
            holder.setGone(R.id.tv_num_cart, false);
            holder.setText(R.id.tv_num_cart, String.valueOf(shopEntity.getCart_count()));
        }

        //没库存和有库存
        if (shopEntity.getSpu_stock() <= 0) {
            //没库存
            holder.setGone(R.id.img_sale_out, false);
            // Stock of 0 or below counts as out of stock and gets the gray cart icon; in-stock
            // cards get the red icon.
            holder.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_small_gray);
        } else {
            holder.setGone(R.id.img_sale_out, true);
            holder.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_red);
        }

        // The square default image is the placeholder while loading and the image on failure, so a
        // recycled card does not show the previous item's picture in the meantime; only the
        // decoded resource is cached on disk.
        Glide.with(getContext()).load(shopEntity.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product_square)
                .error(R.mipmap.icon_default_product_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) holder.getView(R.id.img_product));

        if (shopEntity.getLabel() != null) {
            if (shopEntity.getLabel().size() > 0) {
                holder.setVisible(R.id.recycler_label, true);
                // A new label adapter and layout manager are created on every bind, so the nested
                // list always shows this item's labels.
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, shopEntity.getLabel());
                RecyclerView labelRecycler = holder.getView(R.id.recycler_label);
                labelRecycler.setHasFixedSize(false);
                //创建布局管理
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                //水平滚动
                linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                //给RecyclerView设置布局管理器
                labelRecycler.setLayoutManager(linearLayoutManager);
                labelRecycler.setAdapter(labelListAdapter);

            } else {
                // setVisible(false) makes the label list invisible rather than gone, so the card
                // keeps the list's space whether or not there are labels.
                holder.setVisible(R.id.recycler_label, false);
            }
        } else {
            holder.setVisible(R.id.recycler_label, false);
        }


        // The listeners are set again on every bind and capture this call's shopEntity, so a
        // recycled card opens the item it currently shows.
        holder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The tap continues only when AllUtils.isClickAllowed() returns true. Otherwise it is
                // dropped.
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                //统计
                Map<String, String> map = new HashMap<>();
                // The tap is logged to the analytics service with the stored user id and the goods
                // name before the detail screen opens.
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name", shopEntity.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeRecommendClicked", map);

                // The detail screen receives the item's goods_spu_id and the adapter's
                // addCarSource.
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", addCarSource);
                getContext().startActivity(intent);
            }
        });
        // Tapping the name does exactly what tapping the image does, including logging the same
        // analytics event name.
        tv_name.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same rule as the image tap: continue only when isClickAllowed() returns true.
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                //统计
                Map<String, String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name", shopEntity.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeRecommendClicked", map);

                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", addCarSource);
                getContext().startActivity(intent);
            }
        });

        //价格角标图片是否显示
        if (shopEntity.getGoods_price_label() != null && !shopEntity.getGoods_price_label().equals("")) {
            // The price label image is loaded only for a non-null, non-empty label string;
            // otherwise its view is gone.
            Glide.with(getContext()).load(shopEntity.getGoods_price_label()).transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) holder.getView(R.id.smallLabelLv));
            holder.setGone(R.id.smallLabelLv, false);
        } else {
            holder.setGone(R.id.smallLabelLv, true);
        }

        //原价
        TextView originalPriceTv = holder.getView(R.id.tv_price_original);
        // The line price shows only when it is non-empty and getIsShowLinePrice() is exactly 1;
        // line price "9.9" with unit "box" reads "¥9.9/box".
        if (!TextUtils.isEmpty(shopEntity.getLine_price()) && shopEntity.getIsShowLinePrice() == 1) {
            originalPriceTv.setVisibility(View.VISIBLE);
            originalPriceTv.setText("¥" + shopEntity.getLine_price() + "/" + shopEntity.getGoods_unit());
            // setFlags keeps only the strike-through flag and drops anti-aliasing, which the next
            // line turns back on.
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            originalPriceTv.getPaint().setAntiAlias(true);
        } else {
            // Visibility is set on the TextView directly here rather than through the holder, with
            // the same effect as setGone.
            originalPriceTv.setVisibility(View.GONE);
        }

    }
}
