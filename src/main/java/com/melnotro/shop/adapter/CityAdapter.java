/*
 * Shows each string in the list, as given, in its row's cityTv view; LoadMoreModule lets the base
 * adapter append further pages.
 */
package com.melnotro.shop.adapter;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.melnotro.shop.R;

import java.util.List;

public class CityAdapter extends BaseQuickAdapter<String, BaseViewHolder>
        implements LoadMoreModule {


    public CityAdapter(int layoutResId, @Nullable List<String> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, String poiInfo) {
        holder.setText(R.id.cityTv, poiInfo);
    }
}
