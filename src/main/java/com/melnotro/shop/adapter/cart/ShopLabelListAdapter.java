/*
 * Renders each label as text whose color and rounded background both come from the label's color
 * string.
 */
package com.melnotro.shop.adapter.cart;

import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.LabelBean;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class ShopLabelListAdapter extends BaseQuickAdapter<LabelBean, BaseViewHolder> {

    public ShopLabelListAdapter(int layoutResId, @Nullable List<LabelBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final LabelBean item) {
        helper.setText(R.id.tv_label, item.getTitle());
        // Color.parseColor throws IllegalArgumentException when getColor() is not a color string
        // it can parse, so binding that row fails.
        helper.setTextColor(R.id.tv_label, Color.parseColor(item.getColor()));
        TextView tv = helper.getView(R.id.tv_label);
        // The background color is parsed from the same string, so the fill matches the text color.
        tv.setBackground(AllUtils.getRoundRectDrawable(10, Color.parseColor(item.getColor()), false, 2));
    }

}
