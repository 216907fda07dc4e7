/*
 * Binds a home-page banner item as a rounded image, a "¥"-prefixed suggested price and a
 * struck-through "¥"-prefixed SKU price.
 */
package com.melnotro.shop.adapter;

import android.graphics.Paint;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.HomeDataEntity;
import com.melnotro.shop.R;

import java.util.List;

public class XianshiHomeCombinedListAdapter extends BaseQuickAdapter<HomeDataEntity.DataBean.BannersBean, BaseViewHolder> {

    public XianshiHomeCombinedListAdapter (int layoutResId, @Nullable List<HomeDataEntity.DataBean.BannersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, HomeDataEntity.DataBean.BannersBean item) {
        // No placeholder is set, so the default product icon appears only when loading fails. The
        // corner radius is the dp_5 dimension truncated to whole pixels.
        Glide.with(getContext())
                .load(item.getOriginal_img())
                .fitCenter()
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int)getContext().getResources().getDimension(R.dimen.dp_5)))
                .into(((ImageView) baseViewHolder.getView(R.id.img_xianshi)));
        // String concatenation writes a null price as the text "null", so a missing value shows as
        // "¥null".
        baseViewHolder.setText(R.id.tv_xianjia, "¥" + item.getSuggested_price());
        baseViewHolder.setText(R.id.tv_yuanjia, "¥" + item.getSku_price());
        TextView yuanjiaTv = baseViewHolder.getView(R.id.tv_yuanjia);
        // setFlags replaces all paint flags with strike-through, so anti-aliasing is switched back
        // on after it.
        yuanjiaTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yuanjiaTv.getPaint().setAntiAlias(true);
    }
}
