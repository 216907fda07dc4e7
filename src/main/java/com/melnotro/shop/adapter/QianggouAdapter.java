/*
 * Binds one flash-sale product row. It fills the sale price and a struck-through original price,
 * each run through AllUtils.setFirstCharScale with the textSizeMoney dimension. It also sets a
 * remaining-percent progress bar, a sold-out or buy state taken from SPU stock, a cart-count
 * badge, the product image and a horizontal label list. Tapping the image or the name opens
 * ProductDetailActivity for the item's SPU id. Rows are recycled, so each visibility flag is set
 * in both branches and a reused row keeps nothing from the previous item.
 */
package com.melnotro.shop.adapter;

import android.content.Intent;
import android.graphics.Paint;
import android.text.SpannableString;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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

import java.util.List;

public class QianggouAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> implements LoadMoreModule {

    public QianggouAdapter (int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity shopEntity) {
        SpannableString seckillPriceText = AllUtils.setFirstCharScale(shopEntity.getSeckil_price(),getContext().getResources().getDimension(R.dimen.textSizeMoney));
        SpannableString priceText = AllUtils.setFirstCharScale(shopEntity.getPrice(),getContext().getResources().getDimension(R.dimen.textSizeMoney));
        helper.setText(R.id.tv_product_price,seckillPriceText)
                .setText(R.id.tv_shop_name,shopEntity.getSku_name())
                .setText(R.id.tv_product_sell,"/"+shopEntity.getSku_unit())
                .setText(R.id.tv_price_yuanjia,priceText + "/"+shopEntity.getSku_unit())
                .setText(R.id.tv_progress,"剩余"+shopEntity.getSpeed()+"%");

        // One speed value drives both the bar and the label, so a speed of 30 puts 30 on the bar
        // and shows "剩余30%".
        ProgressBar progressbar = helper.getView(R.id.progressbar);
        progressbar.setProgress(shopEntity.getSpeed());

        TextView yuanjiaTv = helper.getView(R.id.tv_price_yuanjia);
        // setFlags replaces every paint flag with strike-through alone, so anti-aliasing must be
        // turned back on afterwards. Swapping these two lines would lose it.
        yuanjiaTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yuanjiaTv.getPaint().setAntiAlias(true);

        //库存为0时显示售罄，否则显示抢购
        if(shopEntity.getSpu_stock() <= 0){
            helper.setGone(R.id.img_sale_out,false);
            helper.setGone(R.id.tv_shouqing,false);
            helper.setGone(R.id.tv_qianggou,true);//“抢购”按钮隐藏，“售清”按钮出现
        }else {
            helper.setGone(R.id.img_sale_out,true);
            helper.setGone(R.id.tv_qianggou,false);
            helper.setGone(R.id.tv_shouqing,true);
        }

        // The badge is hidden for a zero or negative count; a count of 3 is shown as the text "3".
        if(shopEntity.getCart_count() <= 0){
            helper.setGone(R.id.tv_num_user_cart,true);
        }else {
            helper.setGone(R.id.tv_num_user_cart,false);
            helper.setText(R.id.tv_num_user_cart,shopEntity.getCart_count()+"");
        }

        // The default product icon covers both the loading period and a failed load. RESOURCE disk
        // caching keeps the decoded result, so scrolling back to a row does not decode the image
        // again.
        Glide.with(getContext())
                .load(shopEntity.getOriginal_img())
                .placeholder(R.mipmap.icon_default_product)
                .error(R.mipmap.icon_default_product)
                .transition(DrawableTransitionOptions.withCrossFade())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .into(((ImageView)helper.getView(R.id.img_product)));
        // Both listeners are replaced on every bind and capture this call's entity, so a recycled
        // row always opens the item it now shows. They send the same SPU id and the fixed source
        // string "5".
        helper.getView(R.id.img_product).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentProductDetail = new Intent(getContext(), ProductDetailActivity.class);
                intentProductDetail.putExtra("goods_spu_id",shopEntity.getGoods_spu_id());
                intentProductDetail.putExtra("add_cart_source", "5");
                getContext().startActivity(intentProductDetail);
            }
        });
        helper.getView(R.id.tv_shop_name).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intentProductDetail = new Intent(getContext(), ProductDetailActivity.class);
                intentProductDetail.putExtra("goods_spu_id",shopEntity.getGoods_spu_id());
                intentProductDetail.putExtra("add_cart_source", "5");
                getContext().startActivity(intentProductDetail);
            }
        });
        // A null or empty label list hides the label row. Otherwise a new label adapter and
        // horizontal layout manager are built on each bind, replacing those of the item this row
        // showed before.
        if(shopEntity.getLabel() != null) {
            if(shopEntity.getLabel().size() > 0) {
                helper.setGone(R.id.recycler_label, false);
                //标签列表
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, shopEntity.getLabel());
                RecyclerView recyclerViewLabel =  helper.getView(R.id.recycler_label);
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
