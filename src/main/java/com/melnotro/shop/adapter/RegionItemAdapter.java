/*
 * Binds one region name in a picker list. Selected entries get a check image and
 * GlobalUtil.COLOR_ALL text; other entries get no check and grey #666666 text.
 */
package com.melnotro.shop.adapter;

import android.graphics.Color;

import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.RegionEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.List;

public class RegionItemAdapter extends BaseQuickAdapter<RegionEntity.RegionSubEntity, BaseViewHolder> {

    public RegionItemAdapter(int layoutResId, @Nullable List<RegionEntity.RegionSubEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, RegionEntity.RegionSubEntity regionSubEntity) {
        holder.setText(R.id.tv_region_name, regionSubEntity.getName());

        // Both branches set visibility and colour, so a recycled row never carries over the
        // previous entry's selected look.
        if (regionSubEntity.isSelected()) {
            holder.setGone(R.id.img_selected, false);
            holder.setTextColor(R.id.tv_region_name, GlobalUtil.COLOR_ALL);
        } else {
            holder.setGone(R.id.img_selected, true);
            holder.setTextColor(R.id.tv_region_name, Color.parseColor("#666666"));
        }
    }
}
