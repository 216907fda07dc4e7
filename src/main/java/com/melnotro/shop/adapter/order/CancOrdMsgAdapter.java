/*
 * Draws a single-choice list of cancellation reasons, marking one row with the selected icon and
 * every other row with the unselected icon. The chosen index lives in this adapter and starts at
 * 0, so the first reason is selected by default. Setting a new index redraws all rows.
 */
package com.melnotro.shop.adapter.order;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnotro.shop.R;

import java.util.List;

public class CancOrdMsgAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Index of the selected row, compared against each holder's layout position; 0 preselects the
     * first reason.
     */
    private int nowPosition=0;

    public CancOrdMsgAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);

    }

    public int getNowPosition() {
        return nowPosition;
    }

    public void setNowPosition(int nowPosition) {
        this.nowPosition=nowPosition;
        // The whole list is refreshed so the previously selected row also loses its icon, not just
        // the new one.
        notifyDataSetChanged();
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_reason,item);
        if (helper.getLayoutPosition()==nowPosition){
            helper.setImageResource(R.id.img_select,R.mipmap.icon_cart_product_selected);
        }else {
            helper.setImageResource(R.id.img_select,R.mipmap.icon_cart_notselect);
        }
    }
}
