/*
 * Styles one order action button per ButtonOrderEntity. The name is the label, and the highlight
 * flag picks between two outlined looks.
 */
package com.melnotro.shop.adapter.mine;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class OrderButtonAdapter extends BaseQuickAdapter<ButtonOrderEntity, BaseViewHolder> {
    public OrderButtonAdapter(int layoutResId, @Nullable List<ButtonOrderEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ButtonOrderEntity item) {
        helper.setText(R.id.tv_show, item.getName());
        // The string "0" gives the grey outline with dark text. Every other value, null included,
        // gives the other outline with the shared GlobalUtil.COLOR_ALL text color.
        if ("0".equals(item.getHighlight())) {
            helper.setBackgroundResource(R.id.tv_show, R.drawable.bac_e6e6e6_strok_50r);
            helper.setTextColor(R.id.tv_show, Color.parseColor("#1A1A1A"));
        }else {
            helper.setBackgroundResource(R.id.tv_show, R.drawable.bac_stroke_fd4316_50r);
            helper.setTextColor(R.id.tv_show, GlobalUtil.COLOR_ALL);
        }
    }
}
