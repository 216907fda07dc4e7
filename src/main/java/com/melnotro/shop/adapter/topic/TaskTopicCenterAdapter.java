/*
 * Fills one task-topic card that also shows the user's progress and order history. It sets the
 * same header texts, nested prize list and click handling as TaskTopicAdapter. It then shows
 * progress in one of two ways: stars for an order-count task or a bar for an order-amount task. It
 * also binds a nested TaskTopicOrderAdapter over the topic's job orders. The progress and order
 * sections start visible and are hidden again when there is no user job or neither metric flag is
 * set.
 */
package com.melnotro.shop.adapter.topic;

import android.content.Intent;
import android.view.View;
import android.widget.ImageView;
import android.widget.ProgressBar;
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
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.UserJob;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.ui.SimpleRatingBar;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

/**
 * 做任务送好礼列表（含完成进度和订单）
 */
public class TaskTopicCenterAdapter extends BaseQuickAdapter<TaskTopicData, BaseViewHolder> implements LoadMoreModule {

    public TaskTopicCenterAdapter(int layoutResId, @Nullable List<TaskTopicData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskTopicData taskTopic) {
        holder.setText(R.id.activityNameTV, taskTopic.getName())
                .setText(R.id.taskTimeTv, "任务时间：" + taskTopic.getStart_time() + " ~ " + taskTopic.getEnd_time())
                .setText(R.id.giftSendTimeTv, "奖品发放：" + taskTopic.getSend_time())
                .setText(R.id.ruleTv, taskTopic.getRules());
        // Shown by default here; the job checks below hide both again when there is nothing to
        // report.
        holder.setGone(R.id.progressLl, false);
        holder.setGone(R.id.orderListRv, false);

        //礼品列表
        RecyclerView giftListRv = holder.getView(R.id.giftListRv);
        giftListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskTopicGiftAdapter giftAdapter = new TaskTopicGiftAdapter(R.layout.item_task_gift, taskTopic.getJob_prize());
        giftListRv.setAdapter(giftAdapter);
        //点击事件
        giftAdapter.addChildClickViewIds(R.id.itemLl);
        giftAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                int id = view.getId();
                if (id == R.id.itemLl) {
                    if (!AllUtils.isClickAllowed()) {
                        return;
                    }
                    // As in TaskTopicAdapter, only type 1 goods prizes open product detail; other
                    // types ignore the tap.
                    if (taskTopic.getJob_prize().get(position).getType() == 1) {
                        Intent intent = new Intent(getContext(), ProductDetailActivity.class);
                        intent.putExtra("goods_spu_id", taskTopic.getJob_prize().get(position).getGoods().getGoods_spu_id());
                        getContext().startActivity(intent);
                    }
                }
            }

        });
        //完成状态
        UserJob job = taskTopic.getUser_job();
        SimpleRatingBar ratingBar = holder.getView(R.id.ratingBar);
        ProgressBar progressBar = holder.getView(R.id.progressBar);
        TextView smallTv = holder.getView(R.id.smallTv);
        TextView bigTv = holder.getView(R.id.bigTv);
        // A null user job hides both the progress row and the order list.
        if (job != null) {
            // The order-count flag is checked first, so when both flags are 1 the star display
            // wins and the amount bar is never used.
            if (job.getOrder_num_status() == 1) {//订单数量
                holder.setGone(R.id.ratingBar, false);
                holder.setGone(R.id.progressBar, true);
                // The star count is the required number of orders and the filled grade is the
                // user's count. For example, order_num 5 with 3 done gives 3 of 5 stars and the
                // text "3" "/5". Disabling the bar makes it display-only.
                ratingBar.setGradeCount(taskTopic.getOrder_num());
                ratingBar.setGrade(job.getOrder_num());
                ratingBar.setEnabled(false);
                smallTv.setText("" + job.getOrder_num());
                bigTv.setText("/" + taskTopic.getOrder_num());
            } else if (job.getOrder_amount_status() == 1) {//订单金额
                holder.setGone(R.id.ratingBar, true);
                holder.setGone(R.id.progressBar, false);
                // Amounts arrive as decimal strings and ProgressBar takes ints, so both are scaled
                // by 100. For example, "200.00" gives max 20000 and "50.5" gives progress 5050,
                // about a quarter full. The cast truncates, and parseDouble throws on null or
                // non-numeric text.
                int intMax = (int) (Double.parseDouble(taskTopic.getOrder_amount()) * 100);
                int intProgress = (int) (100 * Double.parseDouble(job.getOrder_amount()));
                progressBar.setMax(intMax);
                progressBar.setProgress(intProgress);
                smallTv.setText("" + job.getOrder_amount());
                bigTv.setText("/" + taskTopic.getOrder_amount());
            } else {//进度和订单隐藏
                // Neither metric is flagged, so both progress and orders are hidden for this task.
                holder.setGone(R.id.progressLl, true);
                holder.setGone(R.id.orderListRv, true);
            }
        } else {
            holder.setGone(R.id.progressLl, true);
            holder.setGone(R.id.orderListRv, true);
        }
        //任务图片
        Glide.with(getContext())//
                .load(taskTopic.getShow_img())//
                .transform(new RoundedCorners((int) (getContext().getResources().getDimension(R.dimen.dp_5))))//
                .into((ImageView) holder.getView(R.id.taskIv));


        //配置订单列表
        RecyclerView orderListRv = holder.getView(R.id.orderListRv);
        // The order list is bound on every call, even when it was hidden above, using a new
        // adapter over job_order.
        orderListRv.setLayoutManager(new LinearLayoutManager(getContext()));
        TaskTopicOrderAdapter orderAdapter = new TaskTopicOrderAdapter(R.layout.item_task_order, taskTopic.getJob_order());
        orderListRv.setAdapter(orderAdapter);
    }

}
