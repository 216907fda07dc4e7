/*
 * Binds one seckill product row whose layout depends on the item's step string. Step "0" shows the
 * sold-out views. Step "1" shows buying, with a progress bar and a percent marker placed by a
 * Guideline. Step "2" shows a remind button whose text follows the notice flag. Price, name, unit,
 * markdown, production date and cart badge are filled before the switch, and image, click handlers
 * and labels after it. The switch runs after the badge block, so its hides win. Taps on the image
 * or name open ProductDetailActivity with the SPU id.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.text.Spanned;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.Guideline;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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

import java.util.List;

public class SpikeAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {

    public SpikeAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity shopEntity) {
        SpannableString seckillPriceText = AllUtils.setFirstCharScale(shopEntity.getSeckil_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        SpannableString priceText = AllUtils.setFirstCharScale(shopEntity.getPrice(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        //商品名前加平台类型图标
        CommonImageSpan centreImageSpan;
        // A platform type of "2" gets the vendor icon; null or any other value gets the
        // self-operated icon.
        if(shopEntity.getPlatform_type() != null && "2".equals(shopEntity.getPlatform_type())) {
            centreImageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_vendor);
        }else {
            centreImageSpan = new CommonImageSpan(ReflectionUtils.getActivity(), R.mipmap.icon_self_operated);
        }
        // The leading space is only a placeholder. The span over index 0 to 1 draws the icon in
        // its place, so the name starts right after the icon. SPAN_EXCLUSIVE_EXCLUSIVE keeps text
        // inserted at either edge out of the span.
        SpannableString nameText = new SpannableString(" " + shopEntity.getSku_name());
        nameText.setSpan(centreImageSpan, 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        SpannableString yuanjiaPrice = AllUtils.setFirstCharScale(shopEntity.getLine_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney));
        // Adding "" turns each spannable into plain text, so these price views get no spans.
        // tv_progress gets speed plus "%" here, and the step switch below may clear or hide it
        // again.
        helper.setText(R.id.tv_product_price, seckillPriceText + "")
                .setText(R.id.productPriceTv, seckillPriceText + "")
                .setText(R.id.productPriceRemindTv, seckillPriceText + "")
                .setText(R.id.tv_shop_name, nameText)
                .setText(R.id.tv_product_sell, "/" + shopEntity.getSku_unit())
                .setText(R.id.productSellTv, "/" + shopEntity.getSku_unit())
                .setText(R.id.productSellRemindTv, "/" + shopEntity.getSku_unit())
                .setText(R.id.tv_price_yuanjia, yuanjiaPrice + "/" + shopEntity.getSku_unit())
                .setText(R.id.downTv, shopEntity.getDown_price())
                .setText(R.id.tv_progress, shopEntity.getSpeed() + "%");

        String production_time = shopEntity.getProduction_time();
        // The date line appears only for a non-null, non-empty value, prefixed with the
        // production-date label.
        if (production_time != null && !production_time.isEmpty()) {
            helper.setGone(R.id.tv_production_time, false);
            helper.setText(R.id.tv_production_time, "生产日期：" + production_time);
        } else {
            helper.setGone(R.id.tv_production_time, true);
        }


        TextView yuanjiaTv = helper.getView(R.id.tv_price_yuanjia);
        // setFlags wipes every other paint flag, so anti-aliasing is restored afterwards; this
        // order must stay.
        yuanjiaTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yuanjiaTv.getPaint().setAntiAlias(true);

        // The badge shown here is hidden again by step "0", step "2" and the sold-out case of step
        // "1". It stays visible only while a step-"1" item is still on sale.
        if (shopEntity.getCart_count() <= 0) {
            helper.setGone(R.id.tv_num_user_cart, true);
        } else {
            helper.setGone(R.id.tv_num_user_cart, false);
            helper.setText(R.id.tv_num_user_cart, shopEntity.getCart_count() + "");
        }


        Guideline guideline = helper.getView(R.id.guideline);
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        // getStep must not be null, because a switch on a null String throws NullPointerException.
        // A value other than "0", "1" or "2" changes none of the views below, so a recycled row
        // keeps what it showed before.
        switch (shopEntity.getStep()) {
            case "0":
                helper.setGone(R.id.saleLl, true);
                helper.setGone(R.id.selloutLl, false);
                helper.setGone(R.id.img_sale_out, false);
                helper.setGone(R.id.remindLl, true);
                helper.setGone(R.id.tv_num_user_cart, true);
                progressbar.setProgress(0);

                helper.setGone(R.id.tv_progress, true);
                helper.setGone(R.id.saleOutTv, false);
                helper.setGone(R.id.percentIv, true);
                break;
            case "1":
                //正在抢购
                if (shopEntity.getSpeed() == 100) {
                    helper.setGone(R.id.tv_progress, true);
                    helper.setGone(R.id.saleOutTv, false);
                    helper.setGone(R.id.percentIv, true);
                    progressbar.setProgress(0);
                } else if (shopEntity.getSpeed() == 0) {
                    helper.setText(R.id.tv_progress, "");
                    helper.setGone(R.id.tv_progress, false);
                    helper.setGone(R.id.saleOutTv, true);
                    guideline.setGuidelinePercent(0);
                    progressbar.setProgress(shopEntity.getSpeed());
                } else {
                    helper.setGone(R.id.tv_progress, false);
                    helper.setGone(R.id.percentIv, false);
                    helper.setGone(R.id.saleOutTv, true);
                    //进度比例
                    if (shopEntity.getSpeed() >= 96) {
                        guideline.setGuidelinePercent(0.92f);
                        progressbar.setProgress(shopEntity.getSpeed());
                    } else if (shopEntity.getSpeed() <= 15 && shopEntity.getSpeed() > 0) {
                        guideline.setGuidelinePercent(0.12f);
                        progressbar.setProgress(15);
                    } else {
                        guideline.setGuidelinePercent(shopEntity.getSpeed() / 100f - 0.04f);
                        progressbar.setProgress(shopEntity.getSpeed());
                    }
                }
                //售罄
                if (shopEntity.getSpeed() == 100 || shopEntity.getLimit_stock() <= 0) {
                    helper.setGone(R.id.img_sale_out, false);
                    helper.setGone(R.id.selloutLl, false);
                    helper.setGone(R.id.saleLl, true);
                    helper.setGone(R.id.percentIv, true);

                    helper.setGone(R.id.saleOutTv, false);
                    helper.setGone(R.id.tv_progress, true);
                    helper.setGone(R.id.tv_num_user_cart, true);
                } else {
                    helper.setGone(R.id.img_sale_out, true);
                    helper.setGone(R.id.selloutLl, true);
                    helper.setGone(R.id.saleLl, false);
                    helper.setGone(R.id.percentIv, false);

                    helper.setGone(R.id.saleOutTv, true);
                    helper.setGone(R.id.tv_progress, false);
                }
                // The remind group is hidden for every step-"1" item, whether sold out or not.
                helper.setGone(R.id.remindLl, true);

                break;
            case "2":
                helper.setGone(R.id.saleLl, true);
                helper.setGone(R.id.selloutLl, true);
                helper.setGone(R.id.img_sale_out, true);
                helper.setGone(R.id.remindLl, false);
                helper.setGone(R.id.tv_num_user_cart, true);
                // A notice flag of 1 labels the button "取消"; any other value labels it "提醒我".
                if (shopEntity.getIs_sec_kill_goods_notice() == 1) {
                    helper.setText(R.id.remindTv, "取消");
                } else {
                    helper.setText(R.id.remindTv, "提醒我");
                }

                // Upcoming items reset the bar, guideline and label to empty, so a row recycled
                // from a step-"1" item shows no leftover progress.
                progressbar.setProgress(0);
                guideline.setGuidelinePercent(0);
                helper.setText(R.id.tv_progress, "");
                helper.setGone(R.id.tv_progress, false);
                helper.setGone(R.id.saleOutTv, true);
                helper.setGone(R.id.percentIv, false);
                break;
        }

        // The corner radius is the dp_5 dimension truncated to whole pixels. The default icon
        // covers both loading and failure.
        Glide.with(getContext())
                .load(shopEntity.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product)
                .error(R.mipmap.icon_default_product)
                .transition(DrawableTransitionOptions.withCrossFade())
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((ImageView) helper.getView(R.id.img_product)));
        // Listeners are re-set on each bind and capture this call's entity, so a recycled row
        // opens the item it now shows, with the fixed source "5".
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", "5");
                getContext().startActivity(intent);
            }
        });
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntity.getGoods_spu_id());
                intent.putExtra("add_cart_source", "5");
                getContext().startActivity(intent);
            }
        });

        // A null or empty label list hides the row. Otherwise a fresh label adapter and horizontal
        // layout manager replace the ones left from the previous item.
        if (shopEntity.getLabel() != null) {
            if (shopEntity.getLabel().size() > 0) {
                helper.setGone(R.id.recycler_label, false);
                //标签列表
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, shopEntity.getLabel());
                RecyclerView recyclerViewLabel = helper.getView(R.id.recycler_label);
                recyclerViewLabel.setHasFixedSize(false);
                LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
                linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
                recyclerViewLabel.setLayoutManager(linearLayoutManager);
                recyclerViewLabel.setAdapter(labelListAdapter);
            } else {
                helper.setGone(R.id.recycler_label, true);
            }
        } else {
            helper.setGone(R.id.recycler_label, true);
        }
    }
}
