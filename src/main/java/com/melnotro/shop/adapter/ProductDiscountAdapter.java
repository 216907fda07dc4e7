/*
 * Binds ShopEntity items into product cards through BaseQuickAdapter's per-row convert call, with
 * LoadMoreModule for paging. Each card shows the store price, the remark, a name with a seller
 * icon in front, a cart-count badge, a sold-out overlay with a gray or red cart icon, the product
 * image, and an optional price-label image loaded from a URL. Tapping the image or the name logs a
 * HomeRecommendClicked event with the goods name and opens ProductDetailActivity for the item's
 * goods_spu_id, with no add_cart_source extra.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.text.SpannableString;
import android.text.Spanned;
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

public class ProductDiscountAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {
    public ProductDiscountAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        // The store price goes through setFirstCharScale with dark gray #333333 as an extra color
        // argument, and tv_sales_count shows the remark text as it is.
        helper.setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney), "#333333"))
          .setText(R.id.tv_sales_count, item.getRemark());
        TextView textView = helper.getView(R.id.tv_name);
        CommonImageSpan span;
        // Type "2" selects the vendor icon, and anything else, null included, selects the
        // self-operated icon.
        if (item.getPlatform_type() != null && "2".equals(item.getPlatform_type()))
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        else
            span = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        // The icon span replaces the single leading space, so the goods name follows straight
        // after the icon.
        SpannableString nameText = new SpannableString(" " + item.getGoods_name());
        nameText.setSpan(span, 0, 1, Spanned.SPAN_INCLUSIVE_EXCLUSIVE);
        textView.setText(nameText);
        // Only a count of exactly zero hides the badge. String.valueOf stops setText from reading
        // the count as a resource id.
        if (item.getCart_count() == 0) {
            helper.setGone(R.id.tv_num_cart, true);
        }else{
            helper.setGone(R.id.tv_num_cart, false);
            helper.setText(R.id.tv_num_cart,String.valueOf(item.getCart_count()));
        }
        // Zero or negative stock shows the sold-out image and turns the add-to-cart icon gray, and
        // positive stock hides the image and turns the icon red. Both branches set both views
        // because row holders are reused.
        if (item.getSpu_stock() <= 0){
            helper.setGone(R.id.img_sale_out, false);
            helper.setImageResource(R.id.img_cart_add,R.mipmap.icon_cart_small_gray);
        }else{
            helper.setGone(R.id.img_sale_out, true);
            helper.setImageResource(R.id.img_cart_add,R.mipmap.icon_cart_red);
        }

        // The square default image serves as both the loading placeholder and the error image.
        Glide.with(getContext())
                .load(item.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product_square)
                .error(R.mipmap.icon_default_product_square)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into((ImageView)helper.getView(R.id.img_product));

        // The listener is set on each bind so it captures the current item. The name listener
        // repeats the same event and navigation.
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name",item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeRecommendClicked", map);
                Intent intent  = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id",item.getGoods_spu_id());
                getContext().startActivity(intent);
            }
        });
        textView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String,String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                map.put("name",item.getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeRecommendClicked", map);
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id",item.getGoods_spu_id());
                getContext().startActivity(intent);
            }
        });
        // goods_price_label holds an image URL. A null or empty value hides smallLabelLv, and any
        // other value loads the image, with no placeholder, and shows the view.
        if (item.getGoods_price_label() != null && !item.getGoods_price_label().equals("")) {
            Glide.with(getContext())
                    .load(item.getGoods_price_label())
                    .transition(DrawableTransitionOptions.withCrossFade())
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                    .into((ImageView) helper.getView(R.id.smallLabelLv));
            helper.setGone(R.id.smallLabelLv,false);
        } else {
            helper.setGone(R.id.smallLabelLv,true);
        }
    }
}
