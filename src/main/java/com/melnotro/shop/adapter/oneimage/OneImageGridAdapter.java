/*
 * Binds banner entries to a single image view per grid cell, loading each entry's image URL with
 * Glide. The row binding matches the list banner adapter exactly, so a layout or cache change to
 * one must be repeated in the other.
 */
package com.melnotro.shop.adapter.oneimage;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;

import java.util.List;

public class OneImageGridAdapter extends BaseQuickAdapter<HomeDataEntity.DataBean.BannersBean, BaseViewHolder> {


    public OneImageGridAdapter(int layoutResId, @Nullable List<HomeDataEntity.DataBean.BannersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, HomeDataEntity.DataBean.BannersBean item) {
        // Only the decoded image is cached on disk; an entry with a null URL still reaches Glide,
        // and nothing else is bound.
        Glide.with(getContext()).load(item.getImageUrl())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).into((ImageView) helper.getView(R.id.img_home_ad));

    }
}
