/*
 * Lists TitleDescEntity rows, showing each item's title and description in tv_title and tv_desc,
 * with no click handling or paging attached.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.TitleDescEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ProductServiceAdapter extends BaseQuickAdapter<TitleDescEntity, BaseViewHolder> {
    public ProductServiceAdapter(int layoutResId, @Nullable List<TitleDescEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, TitleDescEntity item) {
        helper.setText(R.id.tv_title, item.getTitle())
          .setText(R.id.tv_desc, item.getDesc());
    }

}
