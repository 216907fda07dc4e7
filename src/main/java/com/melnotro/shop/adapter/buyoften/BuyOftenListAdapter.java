/*
 * Binds one product row with paging support. The row shows the price, the name with a leading
 * badge image chosen by platform_type, the unit and the tip text. It also sets the cart-count
 * badge, the sold-out marker, the product image and an optional price-label image. Tapping either
 * the image or the name logs the same analytics event and opens ProductDetailActivity with the spu
 * id and add_cart_source 9. The tip text gets a gradient background only when both of its colours
 * are present.
 */
package com.melnotro.shop.adapter.buyoften;

import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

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
import com.melnotro.shop.ui.CommonImageSpan;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 描述:猜你喜欢 更多adapter
 */
public class BuyOftenListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {

    public BuyOftenListAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        // The price goes through AllUtils.setFirstCharScale with the textSizeMoney dimension
        // before it is shown.
        SpannableString spannableString = AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        CommonImageSpan span;
        // platform_type "2" selects the vendor icon; null or any other value selects the
        // self-operated icon.
        if (item.getPlatform_type() != null && "2".equals(item.getPlatform_type())) {
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        } else {
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }

        // A leading space is added so that the span, covering only characters 0 to 1, sits on that
        // space and leaves the goods name untouched.
        SpannableString spannableString1 = new SpannableString(" " + item.getGoods_name());
        spannableString1.setSpan(span, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);
        helper.setText(R.id.tv_product_price, spannableString)
                .setText(R.id.tv_name, spannableString1)
                .setText(R.id.tv_product_sell, "/" + item.getGoods_unit())
                .setText(R.id.remarkTv, item.getTip());

        // A count of zero hides the badge; any other value shows that number.
        if (item.getCart_count() == 0) {
            helper.setGone(R.id.tv_num_cart, true);
        } else {
            helper.setGone(R.id.tv_num_cart, false);
            helper.setText(R.id.tv_num_cart, String.valueOf(item.getCart_count()));
        }

        // Stock at zero or below shows the sold-out marker and the grey cart icon. Both branches
        // set the views because recycled rows may still show the previous product's state.
        if (item.getSpu_stock() <= 0) { //没库存
            helper.setGone(R.id.img_sale_out, false);
            helper.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_small_gray);
        } else {
            helper.setGone(R.id.img_sale_out, true);
            helper.setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_red);
        }

        // The placeholder and the error image are the same square default.
        // DiskCacheStrategy.RESOURCE caches only the decoded and transformed result, not the
        // original download.
        Glide.with(getContext())
                .load(item.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product_square)
                .error(R.mipmap.icon_default_product_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) helper.getView(R.id.img_product));

        //商品点击事件
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This handler matches the name-click handler below in every step, so a change to
                // the event or the extras must be made in both. Both use the item captured at bind
                // time.
                Map<String, String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name", item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "BuyOftenMoreProductClicked", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", item.getGoods_spu_id());
                intent.putExtra("add_cart_source", "9");
                getContext().startActivity(intent);

            }
        });

        // A tap on the name does exactly what a tap on the image does.
        helper.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String, String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name", item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "BuyOftenMoreProductClicked", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", item.getGoods_spu_id());
                intent.putExtra("add_cart_source", "9");
                getContext().startActivity(intent);

            }
        });

        //小标签
        if (item.getGoods_price_label() != null && !item.getGoods_price_label().equals("")) {
            // The label is loaded only for a non-null, non-empty URL. Otherwise the view is
            // hidden, so a recycled row cannot show the previous product's label.
            Glide.with(getContext()).load(item.getGoods_price_label())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.smallLabelLv));
            helper.setGone(R.id.smallLabelLv, false);
        } else {
            helper.setGone(R.id.smallLabelLv, true);
        }

        //小标签颜色修改
        if (!TextUtils.isEmpty(item.getTip_color2()) && !TextUtils.isEmpty(item.getTip_color1())) {
            // The gradient runs left to right from tip_color2 to tip_color1 and is set only when
            // both are present. Otherwise the background is cleared, as the layout sets none.
            // Color.parseColor throws IllegalArgumentException on a malformed colour string.
            TextView view = helper.findView(R.id.remarkTv);

            int colors[] = {Color.parseColor(item.getTip_color2()), Color.parseColor(item.getTip_color1())};
            //创建drawable
            GradientDrawable drawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            //设置矩形
            drawable.setGradientType(GradientDrawable.RECTANGLE);
            // A new GradientDrawable is built on every bind, so rows never share one drawable
            // instance.
            view.setBackground(drawable);
        } else {
            helper.getView(R.id.remarkTv).setBackground(null);
        }
    }

}
