/*
 * Binds rows that each show up to two banners side by side, taken from a list of banner pairs.
 * Entry 0 fills the first image and title, and entry 1 fills the twoRl container. The second slot
 * is hidden when a row has fewer than two entries. Each banner's isSelect flag shows or hides its
 * background image.
 */
package com.melnotro.shop.adapter.topic;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;

import org.jetbrains.annotations.NotNull;

import java.util.List;

public class BrandListAdapter extends BaseQuickAdapter<List<HomeDataEntity.DataBean.BannersBean>, BaseViewHolder> implements LoadMoreModule {
    public BrandListAdapter(int layoutResId, @Nullable List<List<HomeDataEntity.DataBean.BannersBean>> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder baseViewHolder, List<HomeDataEntity.DataBean.BannersBean> list) {
        ImageView oneIv = baseViewHolder.getView(R.id.firstIv);
        ImageView twoIv = baseViewHolder.getView(R.id.secondIv);
        TextView oneTv = baseViewHolder.getView(R.id.firstTv);
        TextView twoTv = baseViewHolder.getView(R.id.secondTv);
        if (list != null && list.size() >= 1) {
            // Both images are loaded with 5-pixel rounded corners through Glide's bitmapTransform.
            Glide.with(getContext()).load(list.get(0).getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(oneIv);
            oneTv.setText(list.get(0).getTitle());
            // setGone with true hides the view, so oneBacIv is visible only when the first banner
            // is selected.
            baseViewHolder.setGone(R.id.oneBacIv, !list.get(0).isSelect());
        }
        if (list != null && list.size() >= 2) {
            // twoRl is shown again on purpose, because a recycled row may have hidden it while it
            // displayed a one-banner pair.
            baseViewHolder.setGone(R.id.twoRl, false);
            Glide.with(getContext()).load(list.get(1).getImageUrl()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into(twoIv);
            twoTv.setText(list.get(1).getTitle());
            baseViewHolder.setGone(R.id.twoBacIv, !list.get(1).isSelect());
        } else {
            // Covers a null list, an empty list and a one-item list, so a lone banner never shows
            // stale second-slot content.
            baseViewHolder.setGone(R.id.twoRl, true);
        }
    }
}
