/*
 * Binds product cards in a gift-promotion list that supports load-more. Each card shows prices,
 * unit, stock text, remark, an optional activity overlay, a sold-out state, a cart-count badge,
 * the product image and a horizontal label strip. Each visibility is set in both branches of its
 * check, so recycled rows never keep the previous product's state. Each bind attaches new click
 * listeners, and when labels exist it also builds a new label adapter and layout manager. Tapping
 * the image or the name opens ProductDetailActivity with add_cart_source "14".
 */
package com.melnotro.shop.adapter.topic;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class FullGiftListItemAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {
    public FullGiftListItemAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, ShopEntity shopEntity) {
        RelativeLayout fullGiftLayout = baseViewHolder.getView(R.id.full_gift_relative);
        // bringToFront moves the overlay to the end of its parent's child order, so it draws above
        // its siblings.
        fullGiftLayout.bringToFront();
        // Both prices go through AllUtils.setFirstCharScale with the textSizeMoney dimension. The
        // store price fills tv_product_price.
        SpannableString spannableStringVip = AllUtils.setFirstCharScale(shopEntity.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        SpannableString spannableString = AllUtils.setFirstCharScale(shopEntity.getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        // For tv_price_yuanjia the SpannableString is concatenated with a String, which goes
        // through toString and drops its spans. For example, price "12.00" with unit "box"
        // displays as plain "12.00/box".
        baseViewHolder.setText(R.id.tv_product_price, spannableStringVip)
                .setText(R.id.tv_shop_name, shopEntity.getGoods_name())
                .setText(R.id.tv_product_sell, "/" + shopEntity.getGoods_unit())
                .setText(R.id.tv_price_yuanjia, spannableString + "/" + shopEntity.getGoods_unit())
                .setText(R.id.stockTextView, shopEntity.getSpu_stock_t())
                .setText(R.id.remarkTextView, shopEntity.getRemark());

        /*
          会员优惠金额或者价格隐藏
         */
        if (!TextUtils.isEmpty(shopEntity.getPrice()) && shopEntity.getIsShowLinePrice() == 1) {
            // The line price is hidden only when price is non-empty and isShowLinePrice equals 1.
            // An empty price always leaves it visible.
            baseViewHolder.getView(R.id.tv_price_yuanjia).setVisibility(View.GONE);
        } else {
            baseViewHolder.getView(R.id.tv_price_yuanjia).setVisibility(View.VISIBLE);
        }

        // Without an activity label the whole overlay is hidden, so the title, color and icon are
        // left unset.
        if (shopEntity.getActivity_label() != null) {
            fullGiftLayout.setVisibility(View.VISIBLE);
            baseViewHolder.setText(R.id.fullGiftTextView, shopEntity.getActivity_label().getTitle());
            // Color.parseColor throws IllegalArgumentException for a color string it cannot parse,
            // which aborts this bind.
            baseViewHolder.setTextColor(R.id.fullGiftTextView, Color.parseColor(shopEntity.getActivity_label().getColor()));
            // The default gift icon serves as both placeholder and error image, and the image
            // cross-fades in. Only the transformed resource is cached on disk.
            Glide.with(getContext()).load(shopEntity.getActivity_label().getIcon())
                    .placeholder(R.mipmap.icon_topic_full_gift)
                    .error(R.mipmap.icon_topic_full_gift)
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) baseViewHolder.getView(R.id.fullGiftImage));
        } else {
            fullGiftLayout.setVisibility(View.GONE);
        }
        TextView textView = baseViewHolder.getView(R.id.tv_price_yuanjia);
        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing has to be
        // turned back on in the next line.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        textView.getPaint().setAntiAlias(true);

        // A stock of zero or below shows img_sale_out and tv_shouqing and hides tv_qianggou. A
        // positive stock does the reverse.
        if (shopEntity.getSpu_stock() <= 0) {
            baseViewHolder.setGone(R.id.img_sale_out, false);
            baseViewHolder.setGone(R.id.tv_shouqing, false);
            baseViewHolder.setGone(R.id.tv_qianggou, true);
        } else {
            baseViewHolder.setGone(R.id.img_sale_out, true);
            baseViewHolder.setGone(R.id.tv_qianggou, false);
            baseViewHolder.setGone(R.id.tv_shouqing, true);
        }

        // The badge is hidden at a count of 0. Any other count is shown as text, so 2 displays
        // "2".
        if (shopEntity.getCart_count() == 0) {
            baseViewHolder.setGone(R.id.tv_num_cart, true);
        } else {
            baseViewHolder.setGone(R.id.tv_num_cart, false);
            baseViewHolder.setText(R.id.tv_num_cart, String.valueOf(shopEntity.getCart_count()));
        }

        /*
          商品图片
         */
        Glide.with(getContext()).load(shopEntity.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product)
                .error(R.mipmap.icon_default_product)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) baseViewHolder.getView(R.id.img_product));


        // The image and the name open the same detail screen with the same goods_spu_id and source
        // extras.
        baseViewHolder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到商品详情
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", "14");
                getContext().startActivity(intent);
            }
        });
        baseViewHolder.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // 跳转到商品详情
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", "14");
                getContext().startActivity(intent);
            }
        });
        /*
           商品标签
         */
        if (shopEntity.getLabel() != null) {
            // An empty label list hides the strip the same way a null one does.
            if (shopEntity.getLabel().size() > 0) {
                baseViewHolder.setGone(R.id.recycler_label, false);
                /* 设置标签 */
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, shopEntity.getLabel());
                RecyclerView recyclerView = baseViewHolder.getView(R.id.recycler_label);
                // With fixed size off, the strip can re-measure when its contents change.
                recyclerView.setHasFixedSize(false);
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext());
                // Horizontal orientation lays all labels out in a single scrolling row.
                labelLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
                recyclerView.setLayoutManager(labelLayoutManager);
                recyclerView.setAdapter(labelListAdapter);

            } else {
                baseViewHolder.setGone(R.id.recycler_label, true);
            }
        } else {
            baseViewHolder.setGone(R.id.recycler_label, true);
        }
    }
}
