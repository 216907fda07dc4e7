/*
 * Binds collected goods: name, remark, price text, product image, a sold-out marker and an
 * optional horizontal strip of labels. Each bind builds a fresh ShopLabelListAdapter and
 * LinearLayoutManager for the nested label list, so a recycled row shows only the current item's
 * labels. Every branch sets the strip's visibility for the same reason.
 */
package com.melnotro.shop.adapter.user;

import android.annotation.SuppressLint;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class MyCollectListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    public MyCollectListAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @SuppressLint("UseCompatLoadingForDrawables")
    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {

        helper.setText(R.id.tv_shop_name, item.getGoods_name())
            .setText(R.id.tv_tips, item.getRemark())
            .setText(R.id.tv_product_price, AllUtils.setFirstCharScale(item.getStore_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)));

        //图片
        Glide.with(getContext())
            .load(item.getOriginal_img())
            .into((ImageView) helper.getView(R.id.img_product));

        // The sold-out image is gone while spu_stock is above 0, so it shows at a stock of 0 or
        // less.
        helper.setGone(R.id.img_sale_out, item.getSpu_stock() > 0);

        // Both a null label list and an empty one hide the strip.
        if (item.getLabel() != null) {

            if (item.getLabel().size() > 0) {

                // The strip has to be made visible here because a recycled row may have hidden it
                // for an earlier item without labels.
                helper.setGone(R.id.recycler_label, false);

                //数据集
                ShopLabelListAdapter labelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());

                //初始化标签列表配置
                RecyclerView recyclerLabel = helper.getView(R.id.recycler_label);

                //非固定尺寸
                recyclerLabel.setHasFixedSize(false);

                //线性管理器
                LinearLayoutManager labelLayoutManager = new LinearLayoutManager(getContext());
                //方向
                labelLayoutManager.setOrientation(RecyclerView.HORIZONTAL);

                recyclerLabel.setLayoutManager(labelLayoutManager);

                recyclerLabel.setAdapter(labelListAdapter);

            } else {
                helper.setGone(R.id.recycler_label, true);
            }
        } else {
            helper.setGone(R.id.recycler_label, true);
        }
    }
}
