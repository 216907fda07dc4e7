/*
 * Binds free-gift rows on the order confirmation screen. The right-hand block is hidden and the
 * name margins are reset to zero. The label is built from the goods name, unit and send count. The
 * image has rounded corners and the price is struck through. Rows have no click handling.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Paint;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;

import java.util.List;

/**
 * 赠品
 */
public class OrderConfirmGiftAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    public OrderConfirmGiftAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        helper.setGone(R.id.giftRightLl, true);

        // Uses goods name and send count, for example "[赠] Tea/box x1" when one unit is sent, not
        // the SKU name and total used on the order detail screens.
        helper.setText(R.id.nameTv, "[赠] " + item.getGoods_name() + "/" + item.getGoods_unit() + "x" + item.getSend_num());

        TextView nameTv = helper.getView(R.id.nameTv);
        // Zero-margin wrap-content params override the layout's margins for the name view.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 0, 0, 0);
        nameTv.setLayoutParams(llp);
        // getDimension returns pixels as a float; the cast truncates it, for example 13.5 px
        // becomes 13, before it is used as the corner radius.
        Glide.with(getContext()).load(item.getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) helper.getView(R.id.img_product));

        TextView priceTv = helper.getView(R.id.linePriceTv);
        priceTv.setText("¥" + item.getPrice());
        // Setting the strike flag clears other paint flags, so anti-aliasing is restored right
        // after.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        priceTv.getPaint().setAntiAlias(true);

    }
}
