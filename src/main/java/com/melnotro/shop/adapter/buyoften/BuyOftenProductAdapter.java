/*
 * Binds each ShopEntity to a product row in a list that supports load-more paging. Each row shows
 * the price, a name prefixed with a vendor or self-operated icon, the unit, tip text, a cart count
 * badge, the stock state, the product image and an optional price-label image. View holders are
 * reused across rows, so every visual state is set in both branches of each condition rather than
 * only when it applies. Tapping the image or the name logs an analytics event and opens the
 * product detail screen with the item's SPU id.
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
import java.util.Objects;

public class BuyOftenProductAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {


    public BuyOftenProductAdapter(int layoutId, List<ShopEntity> data) {
        super(layoutId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, ShopEntity shopEntity) {
        // The price string goes through AllUtils.setFirstCharScale with the money text-size
        // dimension, and the resulting spannable is what the price view shows.
        SpannableString ssb = AllUtils.setFirstCharScale(shopEntity.getStore_price(),
                getContext().getResources().getDimension(R.dimen.textSizeMoney));
        CommonImageSpan commonImageSpan;
        // Only platform type "2" gets the vendor icon; null or any other value falls through to
        // the self-operated icon.
        if (shopEntity.getPlatform_type() != null && "2".equals(shopEntity.getPlatform_type()))
            commonImageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        else
            commonImageSpan = new CommonImageSpan(ReflectionUtils.getActivity(),
                    R.mipmap.icon_self_operated);
        // The leading space is a placeholder character: the image span covers range 0 to 1, so the
        // icon replaces that space and the name follows it. For a name "Milk" the text is " Milk"
        // and only index 0 is drawn as the icon.
        SpannableString spannableString = new SpannableString(" " + shopEntity.getGoods_name());
        spannableString.setSpan(commonImageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_product_price, ssb)
                .setText(R.id.tv_name, spannableString)
                .setText(R.id.tv_product_sell, "/" + shopEntity.getGoods_unit())
                .setText(R.id.remarkTv, shopEntity.getTip());
        // A count of zero hides the badge; any other value, negative included, shows it with the
        // number.
        if (shopEntity.getCart_count() == 0) {
            holder.setGone(R.id.tv_num_cart, true);
        } else {
            holder.setGone(R.id.tv_num_cart, false)
                    .setText(R.id.tv_num_cart, String.valueOf(shopEntity.getCart_count()));
        }
        // Zero or negative stock shows the sold-out overlay and the gray cart icon, while positive
        // stock hides the overlay and restores the red icon.
        if (shopEntity.getSpu_stock() <= 0) {
            holder.setGone(R.id.img_sale_out, false)
                    .setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_small_gray);
        } else {
            holder.setGone(R.id.img_sale_out, true)
                    .setImageResource(R.id.img_cart_add, R.mipmap.icon_cart_red);
        }
        // The same default drawable serves as placeholder and error image, so a null or failed URL
        // still leaves the square default. RESOURCE disk caching stores the decoded, transformed
        // image rather than the raw download.
        Glide.with(getContext())
                .load(shopEntity.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product_square)
                .error(R.mipmap.icon_default_product_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView) holder.getView(R.id.img_product));
        // This navigates only when AllUtils.isClickAllowed() returns true. The event records the
        // stored user id and the product name.
        holder.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AllUtils.isClickAllowed()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    map.put("name", shopEntity.getGoods_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),
                            "BuyOftenProductClicked", map);
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    // The detail screen receives the SPU id together with an add_cart_source extra
                    // of "9".
                    intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                    intent.putExtra("add_cart_source", "9");
                    getContext().startActivity(intent);
                }
            }
        });
        // Tapping the name behaves exactly like tapping the image: same guard, same event and same
        // detail-screen extras.
        holder.getView(R.id.tv_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AllUtils.isClickAllowed()) {
                    Map<String, String> map = new HashMap<>();
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    map.put("name", shopEntity.getGoods_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),
                            "BuyOftenProductClicked", map);
                    Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                    intent.putExtra("add_cart_source", "9");
                    getContext().startActivity(intent);
                }
            }
        });

        // A null or empty label URL hides the label view. Otherwise the image loads with no
        // placeholder and the view is shown.
        if (shopEntity.getGoods_price_label() != null && !shopEntity.getGoods_price_label().equals("")) {
            Glide.with(getContext())
                    .load(shopEntity.getGoods_price_label())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) holder.getView(R.id.smallLabelLv));
            holder.setGone(R.id.smallLabelLv, false);
        } else {
            holder.setGone(R.id.smallLabelLv, true);
        }
        // The gradient is drawn only when both colors are non-empty; tip_color2 becomes the left
        // end and tip_color1 the right. Color.parseColor throws IllegalArgumentException for a
        // string it cannot parse.
        if (!TextUtils.isEmpty(shopEntity.getTip_color2()) && !TextUtils.isEmpty(shopEntity.getTip_color1())) {
            TextView textView = holder.findView(R.id.remarkTv);
            int[] colors = new int[2];
            colors[0] = Color.parseColor(shopEntity.getTip_color2());
            colors[1] = Color.parseColor(shopEntity.getTip_color1());
            GradientDrawable gradientDrawable = new GradientDrawable(GradientDrawable.Orientation.LEFT_RIGHT, colors);
            gradientDrawable.setGradientType(GradientDrawable.LINEAR_GRADIENT);
            // requireNonNull throws NullPointerException if the row layout has no remarkTv view.
            TextView tv = Objects.requireNonNull(textView);
            tv.setBackground(gradientDrawable);
        } else {
            // Clearing the background keeps a reused row from showing the gradient of the item it
            // displayed before.
            holder.getView(R.id.remarkTv).setBackground(null);
        }
    }
}
