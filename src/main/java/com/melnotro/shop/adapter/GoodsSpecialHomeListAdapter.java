/*
 * Binds home-page banner beans into small sale cards: an image with rounded corners, the ta_price
 * as the current price and the sku_price struck through beside it.
 */
package com.melnotro.shop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;

import java.util.List;

public class GoodsSpecialHomeListAdapter extends BaseQuickAdapter<HomeDataEntity.DataBean.BannersBean, BaseViewHolder> {

    public GoodsSpecialHomeListAdapter(int layoutResId, @Nullable List<HomeDataEntity.DataBean.BannersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, HomeDataEntity.DataBean.BannersBean dataBean) {


        // A failed load shows the default product image; the corner radius is the dp_5 dimension
        // converted to pixels and truncated to int.
        Glide.with(getContext()).load(dataBean.getOriginal_img()).fitCenter().error(R.mipmap.icon_default_product).transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5))).into((ImageView) holder.getView(R.id.img_xianshi));
        holder.setText(R.id.tv_xianjia, "¥" + dataBean.getTa_price());
        holder.setText(R.id.tv_yuanjia, "¥" + dataBean.getSku_price());
        TextView tv = holder.getView(R.id.tv_yuanjia);
        // setFlags leaves only the strike-through flag on the paint, so anti-aliasing is turned on
        // again on the next line.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);

    }


}
