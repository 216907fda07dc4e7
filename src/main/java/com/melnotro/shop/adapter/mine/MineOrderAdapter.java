/*
 * Renders the order-status shortcuts on the user page, one per OrderlistBean. Each shows its name,
 * an icon that Glide loads from the entry's icon value, and a count badge.
 */
package com.melnotro.shop.adapter.mine;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.UserFragEntity;
import com.melnotro.shop.R;

import java.util.List;

public class MineOrderAdapter extends BaseQuickAdapter<UserFragEntity.DataBean.OrderlistBean, BaseViewHolder> {
    public MineOrderAdapter(int layoutResId, @Nullable List<UserFragEntity.DataBean.OrderlistBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserFragEntity.DataBean.OrderlistBean item) {
        helper.setText(R.id.tv_status, item.getName());
        // Only the exact string "0" hides the badge. Any other count keeps the badge visible and
        // is written into it as is.
        if ("0".equals(item.getCount())) {
            helper.setGone(R.id.tv_red_dot, true);
        }else {
            helper.setGone(R.id.tv_red_dot, false);
            helper.setText(R.id.tv_red_dot, item.getCount());
        }

        ImageView imageView = helper.getView(R.id.img_order_mine);
        Glide.with(getContext()).load(item.getIcon()).into(imageView);
    }
}
