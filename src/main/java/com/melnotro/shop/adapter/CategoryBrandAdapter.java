/*
 * Shows each brand name in two text views and makes only one visible, chosen by the item's
 * selected flag.
 */
package com.melnotro.shop.adapter;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.CategoryBrandEntity;
import com.melnotro.shop.R;

import java.util.List;

/**
 * 描述: 品牌Adapter
 */
public class CategoryBrandAdapter extends BaseQuickAdapter<CategoryBrandEntity.DataBean, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public CategoryBrandAdapter(int layoutResId, List<CategoryBrandEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, CategoryBrandEntity.DataBean item) {
        helper.setText(R.id.tv_brand_name, item.getName())
                .setText(R.id.tv_brand_name_select, item.getName());
        // Both views always carry the same name, so selection only swaps which styled view shows;
        // the flag is read at bind time, so a change shows only after the row is redrawn.
        if (item.isSelected()) {
            helper.setGone(R.id.tv_brand_name_select, false);
            helper.setGone(R.id.tv_brand_name, true);
        } else {
            helper.setGone(R.id.tv_brand_name_select, true);
            helper.setGone(R.id.tv_brand_name, false);
        }
    }
}
