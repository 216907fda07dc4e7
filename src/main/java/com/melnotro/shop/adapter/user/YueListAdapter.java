/*
 * Lists balance changes with load-more paging: title, amount, time and the balance after the
 * change. The amount is tinted by a color string that comes with each item.
 */
package com.melnotro.shop.adapter.user;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.MyYueEntity;
import com.melnotro.shop.R;

import java.util.List;

public class YueListAdapter extends BaseQuickAdapter<MyYueEntity.DataBean.ListBean, BaseViewHolder> implements LoadMoreModule {


    public YueListAdapter(int layoutResId, @Nullable List<MyYueEntity.DataBean.ListBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MyYueEntity.DataBean.ListBean item) {

        // money_color must be a string Color.parseColor accepts, such as "#RRGGBB". An unparseable
        // value throws IllegalArgumentException and the row is not bound.
        helper.setText(R.id.tv_detail, item.getTitle())
            .setText(R.id.tv_money, item.getMoney())
            .setText(R.id.tv_time, item.getAdd_time())
            .setText(R.id.tv_now_yue, item.getLast_money())
            .setTextColor(R.id.tv_money, Color.parseColor(item.getMoney_color()));

    }
}
