/*
 * Fills one order row with three labelled texts: order number, creation time and order total with
 * a "¥" prefix. TaskTopicCenterAdapter uses it for the nested order list under each task.
 */
package com.melnotro.shop.adapter.topic;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.TaskOrder;
import com.melnotro.shop.R;

import java.util.List;

/**
 * 做任务送好礼 订单列表
 */
public class TaskTopicOrderAdapter extends BaseQuickAdapter<TaskOrder, BaseViewHolder> implements LoadMoreModule {

    public TaskTopicOrderAdapter(int layoutResId, @Nullable List<TaskOrder> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskOrder taskOrder) {
        // Each field is joined to its label as-is with no formatting, so a null field shows as the
        // text "null" after its label.
        holder.setText(R.id.orderTv, "订单号：" + taskOrder.getOrder_sn())
                .setText(R.id.createTimeTv, "创建时间：" + taskOrder.getCreate_time())
                .setText(R.id.priceTv, "订单金额：¥" + taskOrder.getOrder_total());
    }

}
