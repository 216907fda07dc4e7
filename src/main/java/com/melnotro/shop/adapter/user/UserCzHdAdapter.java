/*
 * Binds recharge options showing the amount and a bonus line. Each item's own isSeleted flag
 * chooses between the highlighted style and the plain style.
 */
package com.melnotro.shop.adapter.user;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.UserChongZEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class UserCzHdAdapter extends BaseQuickAdapter<UserChongZEntity.DataBean.GiveModelsBean, BaseViewHolder> {

    public UserCzHdAdapter(int layoutResId, @Nullable List<UserChongZEntity.DataBean.GiveModelsBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserChongZEntity.DataBean.GiveModelsBean item) {

        // The bonus text wraps give_money, so 20 gives "赠送20元".
        helper.setText(R.id.tv_money, AllUtils.setLastCharScale(String.valueOf(item.getMoney()), getContext().getResources().getDimension(R.dimen.textSizeSmall)))
            .setText(R.id.tv_zeng_money, "赠送" + item.getGive_money() + "元");

        // Selection lives on the data item, so the caller has to set the flags and notify the
        // adapter before a change shows. Both branches set the background and both colors, which
        // keeps recycled rows consistent.
        if (item.isSeleted()) {

            helper.setBackgroundResource(R.id.linear_all, R.drawable.bac_fd4316_radius_5r);

            helper.setTextColor(R.id.tv_money, GlobalUtil.COLOR_ALL);
            helper.setTextColor(R.id.tv_zeng_money, GlobalUtil.COLOR_ALL);


        } else {

            helper.setBackgroundResource(R.id.linear_all, R.drawable.bac_e6e6e6_stroke_5r);

            helper.setTextColor(R.id.tv_money, Color.parseColor("#1A1A1A"));
            helper.setTextColor(R.id.tv_zeng_money, Color.parseColor("#666666"));

        }

    }
}
