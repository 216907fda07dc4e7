/*
 * Lists after-sale records that are still in progress, with paging support through LoadMoreModule.
 * Each row fills its text fields and product image from a ShouhouListEntity. It also builds a
 * horizontal nested list from the record's buttons using OrderButtonAdapter. A tap on one of those
 * buttons is passed to the SetClickbutton callback given to the constructor, together with the
 * record and the button's index, and the host decides what happens.
 */
package com.melnotro.shop.adapter.aftersale;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.order.ShouhouListEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.mine.OrderButtonAdapter;
import com.melnotro.shop.utils.AllUtils;

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 描述:进行中售后列表
 */
public class AfterSaleListAdapter extends BaseQuickAdapter<ShouhouListEntity, BaseViewHolder> implements LoadMoreModule {

    /**
     * The callback comes from the host and is called without a null check, so it must be set
     * before any button can be tapped.
     */
    private SetClickbutton setClickbutton;

    public AfterSaleListAdapter(int layoutResId, @Nullable List<ShouhouListEntity> data, SetClickbutton setClickbutton) {
        super(layoutResId, data);
        this.setClickbutton = setClickbutton;
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShouhouListEntity dataBean) {
        // The refund line puts 退款: in front of the amount, which AllUtils.setFirstCharScale
        // formats using the textSizeMoney dimension.
        helper.setText(R.id.tv_create_time, dataBean.getRefund_time())
                .setText(R.id.tv_status_message, dataBean.getRefund_status())
                .setText(R.id.tv_product_name, dataBean.getSku_name())
                .setText(R.id.tv_spec, dataBean.getSpec_name())
                .setText(R.id.tv_money_tui, "退款:" + AllUtils.setFirstCharScale(dataBean.getRefund_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)))
                .setText(R.id.tv_msg, dataBean.getRefund_msg());
        Glide.with(getContext()).load(dataBean.getOriginal_img()).centerCrop().into((ImageView) helper.getView(R.id.img_product));

        // Each bind creates a new layout manager and a new button adapter. This replaces whatever
        // a recycled row held before, so the buttons always belong to the record now being bound.
        RecyclerView recycleView = helper.getView(R.id.recycler_button);
        recycleView.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        recycleView.setLayoutManager(linearLayoutManager);
        final OrderButtonAdapter combineAdapter = new OrderButtonAdapter(R.layout.item_order_button, dataBean.getButton());
        recycleView.setAdapter(combineAdapter);
        // The listener captures this row's dataBean. The position it reports is the index in that
        // record's button list, not the row's position in the outer list.
        combineAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NotNull BaseQuickAdapter<?, ?> adapter, @NotNull View view, int position) {
                setClickbutton.setClick(dataBean,position);
            }
        });
    }

    /**
     * The host implements this to act on button taps; item is the whole after-sale record and
     * position is the index of the tapped button.
     */
    public interface SetClickbutton{
        public void setClick(ShouhouListEntity item,int position);
    }
}
