/*
 * Binds one flash-sale entry per row. It loads the entry's image through Glide with rounded
 * corners, falling back to the default product icon if the load fails. It then shows the seckill
 * price next to the sku price, with the sku price struck through.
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

import org.jetbrains.annotations.NotNull;

import java.util.List;

/**
 * 描述:限时抢购adapter
 */
public class XianshiHomeListAdapter extends BaseQuickAdapter<HomeDataEntity.DataBean.BannersBean, BaseViewHolder> {

    public XianshiHomeListAdapter(int layoutResId, @Nullable List<HomeDataEntity.DataBean.BannersBean> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(@NotNull BaseViewHolder helper, HomeDataEntity.DataBean.BannersBean item) {
        // The corner radius is read from the dp_5 dimension on every bind, so it follows the
        // device density. fitCenter keeps the whole image inside the view.
        Glide.with(getContext()).load(item.getOriginal_img())
                .fitCenter()
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) helper.getView(R.id.img_xianshi));

        // Both prices are shown with a ¥ sign in front, added by string concatenation with no
        // further formatting.
        helper.setText(R.id.tv_xianjia, "¥" + item.getSeckill_price());
        helper.setText(R.id.tv_yuanjia, "¥" + item.getSku_price());
        TextView textView =helper.getView(R.id.tv_yuanjia);
        // Paint.setFlags replaces every flag the paint already had, so it also clears
        // anti-aliasing; the next line turns anti-aliasing back on so the struck text stays
        // smooth.
        textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中划线并加清晰
        textView.getPaint().setAntiAlias(true);
    }

}
