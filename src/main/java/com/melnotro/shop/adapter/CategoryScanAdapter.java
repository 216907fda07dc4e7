/*
 * Binds one ShopEntity into a product row: convert() is called by the BaseQuickAdapter base for
 * each visible position and fills the row with the item's name and icon, remark, spec, unit,
 * price, stock state, cart count, images and timed-sale text. Each optional view is shown in one
 * branch and hidden in the other, because rows are recycled and would otherwise keep an earlier
 * item's state. LoadMoreModule lets the base adapter add paging at the end of the list.
 */
package com.melnotro.shop.adapter;

import android.graphics.Paint;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.CommonImageSpan;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class CategoryScanAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder>
        implements LoadMoreModule {


    public CategoryScanAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, ShopEntity shopEntity) {

        //商品类型 2=供应商，其他为自营
        CommonImageSpan imageSpan;
        // Only the exact string "2" selects the vendor icon; null, empty or any other value falls
        // through to the self-operated icon.
        if (shopEntity.getPlatform_type() != null && "2".equals(shopEntity.getPlatform_type())) {

            //供应商
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        } else {

            //自营
            imageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }
        // The leading space is a placeholder character for the icon: the span covers index 0 to 1,
        // so the goods name, which starts at index 1, stays plain text. A null name becomes the
        // text " null" through string concatenation.
        SpannableString spanString = new SpannableString(" " + shopEntity.getGoods_name());
        spanString.setSpan(imageSpan, 0, 1, Spannable.SPAN_INCLUSIVE_EXCLUSIVE);

        holder.setText(R.id.tv_shop_name, spanString)
                .setText(R.id.tv_sales_count, shopEntity.getRemark())
                .setText(R.id.tv_spec_name, shopEntity.getSpec_name())
                .setText(R.id.tv_product_sell, "/" + shopEntity.getGoods_unit());


        // A count of 0 hides the badge; any other value, for example 3, is shown as "3".
        if (shopEntity.getCart_count() == 0) {
            holder.setGone(R.id.tv_num_user_cart, true);
        } else {
            holder.setText(R.id.tv_num_user_cart, String.valueOf(shopEntity.getCart_count()));
            holder.setGone(R.id.tv_num_user_cart, false);
        }

        // A stock of 0 or below shows tv_shouqing in place of tv_qianggou.
        if (shopEntity.getSpu_stock() <= 0) {
            holder.setGone(R.id.tv_qianggou, true);
            holder.setVisible(R.id.tv_shouqing, true);
        } else {
            holder.setGone(R.id.tv_shouqing, true);
            holder.setVisible(R.id.tv_qianggou, true);
        }

        // This test checks for exactly zero, so a negative stock keeps img_sale_out gone, while
        // the block above already shows tv_shouqing.
        if (shopEntity.getSpu_stock() != 0) {
            //有库存
            holder.setGone(R.id.img_sale_out, true);
        } else {
            //没库存
            holder.setGone(R.id.img_sale_out, false);
        }

        //商品图片
        Glide.with(getContext()).load(shopEntity.getOriginal_img())
                .transition(DrawableTransitionOptions.withCrossFade())
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) holder.getView(R.id.img_product));

        // getDimension returns pixels as a float; setFirstAndLast receives the textSizeSmall size
        // together with the raw store price.
        holder.setText(R.id.tv_product_price, AllUtils.setFirstAndLast(shopEntity.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeSmall)));

        // The price label is a remote image, loaded only when the label string is non-null and
        // non-empty; otherwise its view is gone.
        if (shopEntity.getGoods_price_label() != null && !shopEntity.getGoods_price_label().equals("")) {
            holder.setGone(R.id.smallLabelLv, false);
            Glide.with(getContext()).load(shopEntity.getGoods_price_label()).transition(DrawableTransitionOptions.withCrossFade()).into((ImageView) holder.getView(R.id.smallLabelLv));
        } else {
            holder.setGone(R.id.smallLabelLv, true);
        }

        TextView originalPriceTv = holder.getView(R.id.originalPriceTv);
        // The line price shows only when it is non-empty and getIsShowLinePrice() is exactly 1;
        // for example, line price "9.9" with unit "box" reads "¥9.9/box".
        if (!TextUtils.isEmpty(shopEntity.getLine_price()) && shopEntity.getIsShowLinePrice() == 1) {
            holder.setGone(R.id.originalPriceTv, false);
            holder.setText(R.id.originalPriceTv, "¥" + shopEntity.getLine_price() + "/" + shopEntity.getGoods_unit());
            originalPriceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            // setFlags replaces every paint flag with the strike-through flag alone, which also
            // clears anti-aliasing, so anti-aliasing is switched back on here.
            originalPriceTv.getPaint().setAntiAlias(true);
        } else {
            holder.setGone(R.id.originalPriceTv, true);
        }

        // Both seckill times must be non-empty for the time block to show; for example, "10:00"
        // and "12:00" display as "10:00-12:00".
        if ((shopEntity.getSeckill_start_time() != null && !TextUtils.isEmpty(shopEntity.getSeckill_start_time())) && (shopEntity.getSeckill_end_time() != null && !TextUtils.isEmpty(shopEntity.getSeckill_end_time()))) {
            holder.setGone(R.id.limitTimeRl, false);
            holder.setText(R.id.limitTimeTv, shopEntity.getSeckill_start_time() + "-" + shopEntity.getSeckill_end_time());
        } else {
            holder.setGone(R.id.limitTimeRl, true);
        }
    }
}
