/*
 * Fills one prize row from a TaskPrize, choosing the layout by type. Type 1 is goods: it loads the
 * product image with a default error icon, then shows the SKU name, a struck-through suggested
 * price, the quantity, the price row and an arrow. Type 2 is a coupon: it shows a fixed coupon
 * icon and a spend-threshold text, and hides the price row and arrow. Any other type sets nothing,
 * so the row keeps whatever the reused view last showed.
 */
package com.melnotro.shop.adapter.topic;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.TaskPrize;
import com.fenbevan.entity.home.topic.TaskTopicEntity.TaskTopicData.TaskPrize.TaskGift;
import com.melnotro.shop.R;

import java.util.List;

/**
 * 做任务送好礼 奖品列表
 */
public class TaskTopicGiftAdapter extends BaseQuickAdapter<TaskPrize, BaseViewHolder> implements LoadMoreModule {

    public TaskTopicGiftAdapter(int layoutResId, @Nullable List<TaskPrize> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, TaskPrize taskPrize) {
        if (taskPrize.getType() == 1) {
            TaskGift goods = taskPrize.getGoods();
            Glide.with(getContext())//
                    .load(goods.getOriginal_img())//
                    .transform(new RoundedCorners((int) (getContext().getResources().getDimension(R.dimen.dp_5))))//
                    .error(R.mipmap.icon_default_product)//
                    .into((ImageView) holder.getView(R.id.img_product));
            holder.setText(R.id.nameTv, goods.getSku_name())
                    .setText(R.id.priceTv, "¥ " + goods.getSuggested_price())
                    .setText(R.id.numberTv, "数量:x" + taskPrize.getPrize_num());

            // The price row and arrow are shown only for goods; the coupon branch hides both, so
            // each type restores the visibility it needs.
            holder.setGone(R.id.priceLl, false);
            holder.setGone(R.id.arrowIv, false);
            //中间划线
            TextView priceTv = holder.getView(R.id.priceTv);
            // setFlags overwrites all paint flags, so anti-aliasing is set again right after the
            // strike-through flag.
            priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            priceTv.getPaint().setAntiAlias(true);
        } else if (taskPrize.getType() == 2) {
            TaskGift coupon = taskPrize.getCoupon();
            Glide.with(getContext())//
                    .load(R.mipmap.icon_task_coupons)//
                    .into((ImageView) holder.getView(R.id.img_product));
            // The coupon condition and money are joined into one label; for example, condition 100
            // and money 10 give "优惠券满100减10".
            holder.setText(R.id.nameTv, "优惠券满"+coupon.getCondition()+"减"+coupon.getMoney());
            holder.setGone(R.id.priceLl, true);
            holder.setGone(R.id.arrowIv, true);
        }
    }

}
