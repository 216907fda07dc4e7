/*
 * Shows each scan record as a goods name and its add time. The adapter implements LoadMoreModule
 * so the list can attach paging.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.CameScanResultEntity;
import com.melnotro.shop.R;

import java.util.List;

public class ScanRecordListAdapter extends BaseQuickAdapter<CameScanResultEntity.CameScanResult, BaseViewHolder> implements LoadMoreModule {
    public ScanRecordListAdapter(int layoutResId, @Nullable List<CameScanResultEntity.CameScanResult> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CameScanResultEntity.CameScanResult cameScanResult) {
        // Both values go to setText unchanged, so the time appears exactly as the entity holds it,
        // with no formatting here.
        helper.setText(R.id.tv_product_name,cameScanResult.getGoods_name())
                .setText(R.id.tv_time,cameScanResult.getAdd_time());
    }
}
