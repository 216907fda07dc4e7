/*
 * Shows one list mixing letter headings and brand names: entries without a brand id are styled as
 * bold headings, the rest as plain brand rows.
 */
package com.melnotro.shop.adapter;

import android.graphics.Typeface;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.BrandChildrenEntity;
import com.melnotro.shop.R;

import java.util.List;

/**
 * 描述: 分类品牌字母排序
 */
public class CategoryBrandLetterAdapter extends BaseQuickAdapter<BrandChildrenEntity, com.chad.library.adapter.base.viewholder.BaseViewHolder> {

    public CategoryBrandLetterAdapter(int layoutResId, List<BrandChildrenEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(com.chad.library.adapter.base.viewholder.BaseViewHolder helper, BrandChildrenEntity item) {
        TextView textView = helper.getView(R.id.tv_text);
        textView.setText(item.getName());

        //品牌id不为空显示品牌，否则显示首字母
        if (item.getBrand_id() == null) {
            textView.setTextColor(getContext().getResources().getColor(R.color.deep_black));
            textView.setTypeface(Typeface.DEFAULT_BOLD);
        } else {
            textView.setTextColor(getContext().getResources().getColor(R.color.common_black));
            textView.setTypeface(Typeface.DEFAULT);
        }
    }
}
