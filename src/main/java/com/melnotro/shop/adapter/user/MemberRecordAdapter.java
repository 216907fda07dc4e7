/*
 * Lists membership purchase records with load-more paging, showing the order number, the amount
 * and the creation time as a formatted date string.
 */
package com.melnotro.shop.adapter.user;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.MemberRecordEntity;
import com.melnotro.shop.R;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.List;

public class MemberRecordAdapter extends BaseQuickAdapter<MemberRecordEntity.RecordData, BaseViewHolder> implements LoadMoreModule {

    public MemberRecordAdapter(int layoutResId, @Nullable List<MemberRecordEntity.RecordData> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, MemberRecordEntity.RecordData item) {

        SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");

        // created_at holds seconds as text. Multiplying by 1000 gives the milliseconds Date
        // expects, so "1600000000" becomes 1600000000000. Non-numeric or null text makes parseLong
        // throw.
        long l = Long.parseLong(item.getCreated_at()) * 1000;

        helper.setText(R.id.tv_detail, item.getOrder_sn())
            .setText(R.id.tv_money, item.getAmount())
            .setText(R.id.tv_time, sdf.format(new Date(l)));
    }
}
