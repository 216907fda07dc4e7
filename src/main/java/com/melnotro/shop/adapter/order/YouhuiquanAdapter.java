/*
 * Binds CouponBean rows for a coupon list whose selection marker appears only in use mode, set
 * through setUse. convert styles each row from is_disabled. For usable coupons it shows a selected
 * or empty circle, then hides the marker on every row when use mode is off.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.CouponBean;
import com.melnotro.shop.R;

import java.util.List;

public class YouhuiquanAdapter extends BaseQuickAdapter<CouponBean, BaseViewHolder> implements LoadMoreModule {

    /**
     * Defaults to false, so markers are hidden until setUse(true). The flag is read only in
     * convert, so the list must be refreshed for a change to show.
     */
    private boolean isUse = false;

    public void setUse(boolean use) {
        isUse = use;
    }

    public YouhuiquanAdapter(int layoutResId, List<CouponBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, CouponBean item) {

        holder.setText(R.id.tv_money, item.getMoney());
        // tv_time joins start, used and end times with no separator, so any spacing must already
        // be in the data.
        holder.setText(R.id.tv_tips, item.getCondition())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_mark, item.getCoupon_type_name())
                .setText(R.id.tv_time, item.getStart_time() + item.getUsed_time() + item.getEnd_time());
        // Only is_disabled == 1 can show a selection circle. Other values clear the drawable so a
        // recycled row cannot carry a stale tick.
        if (item.getIs_disabled() == 1) {
            holder.setBackgroundResource(R.id.linear_one, R.drawable.bac_fd4316_left_10r);
            holder.setBackgroundResource(R.id.linear_two, R.drawable.bac_ffeeee_right_10r);
            holder.setBackgroundResource(R.id.tv_mark, R.drawable.bac_fd4316_5r);
            holder.setTextColor(R.id.tv_mark, Color.parseColor("#FD4316"));
            if (item.isSelected()) {
                holder.setImageResource(R.id.img_select, R.mipmap.icon_true_selected);
            } else {
                holder.setImageResource(R.id.img_select, R.mipmap.icon_red_circle_stroke);
            }
        } else {
            holder.setBackgroundResource(R.id.linear_one, R.drawable.bac_666_left_10r);
            holder.setBackgroundResource(R.id.linear_two, R.drawable.bac_fafafa_right_10r);
            holder.setBackgroundResource(R.id.tv_mark, R.drawable.bac_e6e6e6_stroke_5r);
            holder.setTextColor(R.id.tv_mark, Color.parseColor("#999999"));
            holder.setImageDrawable(R.id.img_select, null);
        }
        // Runs after the styling branch, so use mode decides visibility for every row whatever its
        // state.
        holder.setGone(R.id.img_select, !isUse);
    }
}
