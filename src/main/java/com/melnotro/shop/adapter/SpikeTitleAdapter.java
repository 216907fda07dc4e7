/*
 * Renders the seckill session tabs, each with a time message and a status message. The tab whose
 * step equals the currentStep given at construction is highlighted. Nothing in the class changes
 * currentStep afterwards. Colours and the highlight drawable come from the passed activity's
 * resources.
 */
package com.melnotro.shop.adapter;

import android.annotation.SuppressLint;
import android.graphics.Color;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.SpikeEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.SpikeActivity;

import java.util.List;

public class SpikeTitleAdapter extends BaseQuickAdapter<SpikeEntity.DataBean.HeadTitle, BaseViewHolder> implements LoadMoreModule{

    /**
     * These fields hold the views of the row being bound right now. convert assigns them before
     * calling changeState, which reads them, so changeState is only valid directly after that
     * assignment.
     */
    private TextView timeTv;
    private TextView textTv;
    private SpikeActivity spikeActivity;
    private String currentStep;

    public SpikeTitleAdapter(int layoutResId, @Nullable List<SpikeEntity.DataBean.HeadTitle> data, SpikeActivity activity, String currentStep) {
        super(layoutResId, data);
        spikeActivity = activity;
        this.currentStep = currentStep;
    }

    @SuppressLint("ResourceAsColor")
    @Override
    protected void convert(BaseViewHolder holder, SpikeEntity.DataBean.HeadTitle headTitle) {
        timeTv = holder.getView(R.id.timeTv);
        textTv = holder.getView(R.id.textTv);

        timeTv.setText(headTitle.getStep_msg());
        textTv.setText(headTitle.getStatus_msg());
        // currentStep must be non-null, since equals is called on it. A null step in a title
        // simply compares unequal and stays unhighlighted.
        boolean isSelect = currentStep.equals(headTitle.getStep());
        changeState(isSelect);
    }

    /**
     * Both states set text colours and the background, so a recycled tab drops an earlier
     * highlight. The null background removes the gradient.
     */
    private void changeState(boolean isSelect) {
        if (isSelect) {
            timeTv.setTextColor(spikeActivity.getResources().getColor(R.color.color_FD4316));
            textTv.setTextColor(Color.WHITE);
            textTv.setBackground(spikeActivity.getResources().getDrawable(R.drawable.shape_gradient_50r));
        } else {
            timeTv.setTextColor(spikeActivity.getResources().getColor(R.color.common_black));
            textTv.setTextColor(spikeActivity.getResources().getColor(R.color.common_black));
            textTv.setBackground(null);
        }
    }

}
