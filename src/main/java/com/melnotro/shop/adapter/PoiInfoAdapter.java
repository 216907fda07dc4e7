/*
 * Binds Baidu map search POIs into rows that show the name, a line with distance and address, and
 * a selection mark.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.baidu.mapapi.search.core.PoiInfo;
import com.baidu.mapapi.utils.DistanceUtil;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnotro.shop.R;

import java.util.List;

public class PoiInfoAdapter extends BaseQuickAdapter<PoiInfo, BaseViewHolder>
        implements LoadMoreModule {


    public PoiInfoAdapter(int layoutResId, @Nullable List<PoiInfo> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, PoiInfo poiInfo) {
        // The distance is measured between poiInfo.location and the detail info's location, then
        // cast to int, so 152.8 meters shows as "152 米| " followed by the address.
        holder.setText(R.id.titleTv, poiInfo.name).setText(R.id.addressTv,
                (int) DistanceUtil.getDistance(poiInfo.location, poiInfo.getPoiDetailInfo().getLocation()) + " 米| "
                        + poiInfo.address);
        // When isPano is true, selectIv is shown; when it is false, selectIv is gone.
        holder.setGone(R.id.selectIv, !poiInfo.isPano); //借用一下这个字段来显示选中
    }
}
