/*
 * Lists store options by name, with a check icon chosen from the item's selected flag and loaded
 * through Glide from local mipmap resources.
 */
package com.melnotro.shop.adapter;

import android.widget.ImageView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.melnotro.shop.R;

import java.util.List;

public class SelectStoreAdapter extends BaseQuickAdapter<CommonParamEntity, BaseViewHolder> {
    public SelectStoreAdapter (int layoutResId, @Nullable List<CommonParamEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CommonParamEntity item) {
        baseViewHolder.setText(R.id.tv_title, item.getName());
        // Only a flag of exactly 0 shows the unselected icon; any other value, 1 for example,
        // shows the selected one. Each bind loads one of the two icons, so a recycled row is
        // always reset.
        if (item.getSelected() == 0) {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect).into(((ImageView) baseViewHolder.getView(R.id.img_select)));
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected).into(((ImageView) baseViewHolder.getView(R.id.img_select)));
        }
    }
}
