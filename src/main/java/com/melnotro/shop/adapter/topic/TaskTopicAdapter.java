/*
 * Fills one task-topic card with the task name, task time range, prize-send time and rules. It
 * also shows a nested prize list whose goods entries open the product detail screen, the task
 * image, and a status badge worked out from the user's job and the first prize. This adapter
 * always hides the progress and order sections; TaskTopicCenterAdapter fills the same views and
 * shows them.
 */
package com.melnotro.shop.adapter.topic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.TaskPrize;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.UserJob;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

/**
 * 做任务送好礼
 */
public class TaskTopicAdapter extends BaseQuickAdapter<TaskTopicData, BaseViewHolder> implements LoadMoreModule {

    public TaskTopicAdapter(int layoutResId, @Nullable List<TaskTopicData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskTopicData taskTopic) {
        holder.setText(R.id.activityNameTV, taskTopic.getName())
                .setText(R.id.taskTimeTv, "任务时间：" + taskTopic.getStart_time() + " ~ " + taskTopic.getEnd_time())
                .setText(R.id.giftSendTimeTv, "奖品发放：" + taskTopic.getSend_time())
                .setText(R.id.ruleTv, taskTopic.getRules());
        // Hidden on every bind because this card variant shows no completion progress or order
        // list.
        holder.setGone(R.id.progressLl, true);
        holder.setGone(R.id.orderListRv, true);

        //礼品列表
        RecyclerView giftListRv = holder.getView(R.id.giftListRv);
        giftListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        // A fresh prize adapter over this topic's job_prize list is created for each bind, so the
        // nested list always matches the bound topic.
        TaskTopicGiftAdapter giftAdapter = new TaskTopicGiftAdapter(R.layout.item_task_gift, taskTopic.getJob_prize());
        giftListRv.setAdapter(giftAdapter);
        //点击事件
        giftAdapter.addChildClickViewIds(R.id.itemLl);
        // The listener captures this bind's taskTopic, and position indexes the same job_prize
        // list handed to giftAdapter, so get(position) is the tapped prize.
        giftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.itemLl) {
                    // The click goes through only when AllUtils.isClickAllowed() returns true.
                    if (!AllUtils.isClickAllowed()) {
                        return;
                    }
                    // Only type 1 prizes, the goods entries in TaskTopicGiftAdapter, open
                    // ProductDetailActivity with their goods_spu_id; tapping a type 2 coupon does
                    // nothing.
                    if (taskTopic.getJob_prize().get(position).getType() == 1) {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goods_spu_id", taskTopic.getJob_prize().get(position).getGoods().getGoods_spu_id());
                        getContext().startActivity(intent);
                    }
                }
            }

        });
        //任务图片
        Glide.with(getContext())//
                .load(taskTopic.getShow_img())//
                .transform(new RoundedCorners((int) (getContext().getResources().getDimension(R.dimen.dp_5))))//
                .into((ImageView) holder.getView(R.id.taskIv));
        //状态
        TextView statusTV = holder.getView(R.id.statusTV);
        UserJob userJob = taskTopic.getUser_job();
        // For an unfinished job, activity_status "3" hides the status badge and shows failTv, "2"
        // shows a red "未完成" badge, and any other value, including null, changes neither view.
        if (userJob.getStatus() == 0) {//未完成任务
            if (userJob.getActivity_status() != null && userJob.getActivity_status().equals("3")) {
                holder.setGone(R.id.statusLl, true);
                holder.setGone(R.id.failTv, false);
            } else if (userJob.getActivity_status() != null && userJob.getActivity_status().equals("2")) {
                holder.setGone(R.id.statusLl, false);
                holder.setGone(R.id.failTv, true);
                statusTV.setText("未完成");
                statusTV.setBackgroundResource(R.drawable.bac_red_solid_15r);
            }
        } else if (userJob.getStatus() == 1) {//完成任务
            //任务状态(0未发放，1已发放) 和发放类型(1领取礼品，2赠送礼品)
            List<TaskPrize> prize = taskTopic.getJob_prize();
            // A finished job's badge depends only on the first prize in the list; a null or empty
            // prize list leaves the status views untouched.
            if (prize != null && prize.size() > 0) {
                TaskPrize taskPrize = prize.get(0);
                if (taskPrize.getPrize_status() == 0) {
                    holder.setGone(R.id.statusLl, false);
                    holder.setGone(R.id.failTv, true);
                    statusTV.setText("未发放");
                    statusTV.setBackgroundResource(R.drawable.bac_red_solid_15r);
                } else if (taskPrize.getPrize_status() == 1 && taskPrize.getSend_status().equals("0")) {
                    holder.setGone(R.id.statusLl, false);
                    holder.setGone(R.id.failTv, true);
                    statusTV.setText("待领取");
                } else if (taskPrize.getPrize_status() == 1 && taskPrize.getSend_status().equals("1")) {
                    holder.setGone(R.id.statusLl, false);
                    holder.setGone(R.id.failTv, true);
                    // For a sent prize the wording depends on the prize type: 1 gives "已领取", 2
                    // gives "已发放", and any other type keeps the previous text.
                    if (taskPrize.getType() == 1) {
                        statusTV.setText("已领取");
                    } else if (taskPrize.getType() == 2) {
                        statusTV.setText("已发放");
                    }
                    statusTV.setBackgroundResource(R.drawable.bac_red_solid_15r);
                }
            }
        }

    }

}
