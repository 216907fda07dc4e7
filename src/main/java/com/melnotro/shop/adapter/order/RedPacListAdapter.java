/*
 * Binds RedpacListEntity.DataBean rows for a selectable list. convert fills the text fields,
 * chooses active or inactive styling from the string status, and sets the selection icon from the
 * item's selected flag. Selection is only read here, so a caller that changes it must update the
 * item and refresh the row.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Color;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.RedpacListEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class RedPacListAdapter extends BaseQuickAdapter<RedpacListEntity.DataBean, BaseViewHolder> implements LoadMoreModule {

    public RedPacListAdapter(int layoutResId, List<RedpacListEntity.DataBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, RedpacListEntity.DataBean item) {
        helper.setText(R.id.tv_money, item.getMoney());
        helper.setText(R.id.tv_tips, item.getCondition())
                .setText(R.id.tv_name, item.getName())
                .setText(R.id.tv_message, item.getUse_type_msg())
                .setText(R.id.tv_time, item.getStart_time() + "-" + item.getEnd_time());
        // status is compared as a string with "1" as the receiver, so a null status is safe. Only
        // exactly "1" is active; "0", null or anything else falls to the inactive branch, which
        // hides the selection icon.
        if ("1".equals(item.getStatus())) {
            helper.setBackgroundResource(R.id.linear_all_bac, R.mipmap.bac_can_redpac);
            helper.setTextColor(R.id.tv_name, GlobalUtil.COLOR_ALL);
            helper.setTextColor(R.id.tv_message, GlobalUtil.COLOR_ALL);

            // tv_time gets the same color in both branches. It is set on every bind so a recycled
            // view never keeps an earlier color.
            helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
            helper.setGone(R.id.img_select, false);
        } else {
            helper.setBackgroundResource(R.id.linear_all_bac, R.mipmap.bac_nouse_redpac);
            helper.setTextColor(R.id.tv_name, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_message, Color.parseColor("#666666"));
            helper.setTextColor(R.id.tv_time, Color.parseColor("#666666"));
            helper.setGone(R.id.img_select, true);
        }

        // The icon is set even when img_select is hidden. That way a row turned active later on a
        // recycled holder starts with the correct image.
        if (item.isSelected()) {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_true_selected);
        } else {
            helper.setImageResource(R.id.img_select, R.mipmap.icon_cart_notselect);
        }
    }
}
