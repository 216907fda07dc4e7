/*
 * Draws one step of the after-sale progress timeline. The first row hides its connector line. Each
 * row then colours its dot, line and name according to the step's lamp value: 1 means the current
 * step, 2 means done, and any other value means not started.
 */
package com.melnotro.shop.adapter.aftersale;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.ShouhouDetailEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

/**
 * 描述:售后详情 流程
 */
public class LiuchengAdapter extends BaseQuickAdapter<ShouhouDetailEntity.DataBean.TimeAxis.TimeAxisBean, BaseViewHolder> {

    public LiuchengAdapter(int layoutResId, @Nullable List<ShouhouDetailEntity.DataBean.TimeAxis.TimeAxisBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShouhouDetailEntity.DataBean.TimeAxis.TimeAxisBean item) {
        helper.setText(R.id.tv_name, item.getName());

        // Only position 0 hides view_line. Both branches set visibility explicitly because rows
        // are recycled, and a reused first-row view would otherwise keep its connector hidden.
        if (helper.getLayoutPosition() == 0) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }

        // Lamp 1 gets a red stroked dot, a red line and dark name text.
        if (item.getLamp() == 1) { //最新一步，选中状态
            helper.setBackgroundResource(R.id.view_dot, R.drawable.bac_dot_red_stroke);
            helper.setBackgroundResource(R.id.view_line, R.color.color_FD4316);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#1A1A1A"));
        } else if (item.getLamp() == 2) { //已完成状态
            helper.setBackgroundResource(R.id.view_dot, R.drawable.bac_dot_red);
            helper.setBackgroundResource(R.id.view_line, R.color.color_FD4316);
            helper.setTextColor(R.id.tv_name, GlobalUtil.COLOR_ALL);
        } else { //未开始状态
            helper.setBackgroundResource(R.id.view_dot, R.drawable.bac_dot_gray);
            helper.setBackgroundResource(R.id.view_line, R.color.color_E6E6E6);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#999999"));
        }
    }
}
