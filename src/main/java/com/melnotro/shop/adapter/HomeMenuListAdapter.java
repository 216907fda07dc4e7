/*
 * Binds each banner bean into a menu cell, with its title as text and its image URL loaded into
 * the icon view.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;

import java.util.List;

public class HomeMenuListAdapter extends BaseQuickAdapter<HomeDataEntity.DataBean.BannersBean, BaseViewHolder> {
    public HomeMenuListAdapter(int layoutResId, @Nullable List<HomeDataEntity.DataBean.BannersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeDataEntity.DataBean.BannersBean dataBean) {
        holder.setText(R.id.tv_menu, dataBean.getTitle());
        ImageView imgMenu = holder.getView(R.id.img_menu);

        // centerCrop fills the icon view and crops the overflow; RESOURCE disk caching keeps only
        // the decoded, transformed image and not the downloaded original.
        Glide.with(getContext()).load(dataBean.getImageUrl()).centerCrop().diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(imgMenu);
    }
}
