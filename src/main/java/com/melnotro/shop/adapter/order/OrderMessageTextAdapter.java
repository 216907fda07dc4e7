package com.melnotro.shop.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.OrderMessageEntity;
import com.melnotro.shop.R;

import java.util.List;

public class OrderMessageTextAdapter extends BaseQuickAdapter<OrderMessageEntity, BaseViewHolder> {
    public OrderMessageTextAdapter(int layoutResId, @Nullable List<OrderMessageEntity> data) {
        super(layoutResId, data);
    }

    /**
     * The value gets a ¥ prefix as it stands, so "12.50" shows as "¥12.50". Any formatting must
     * already be done.
     */
    @Override
    protected void convert(BaseViewHolder helper, OrderMessageEntity item) {
        helper.setText(R.id.tv_text, item.getName())
                .setText(R.id.tv_info, "¥"+item.getValue());
    }
}
