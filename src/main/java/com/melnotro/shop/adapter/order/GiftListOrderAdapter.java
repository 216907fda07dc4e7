/*
 * Binds free-gift rows inside an order list entry. It hides the right-hand block and resets the
 * name's margins. It shows the gift image, label and struck-through price. Every row is bound to
 * the single order id given at construction, so tapping any gift opens that order's detail screen
 * rather than the gift's product.
 */
package com.melnotro.shop.adapter.order;

import android.content.Intent;
import android.graphics.Paint;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderDetailActivity;

import java.util.List;

/**
 * 赠品
 */
public class GiftListOrderAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {

    /**
     * Shared by all rows; it is the id sent to the order detail screen whichever gift is tapped.
     */
    private String orderId;

    public GiftListOrderAdapter(int layoutResId, @Nullable List<ShopEntity> data, String orderId) {
        super(layoutResId, data);
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // The right-hand block of the shared gift row layout is not used in this list.
        helper.setGone(R.id.giftRightLl, true);

        helper.setText(R.id.nameTv, "[赠] " + item.getSku_name() + "/" + item.getGoods_unit() + "x" + item.getTotal());

        TextView nameTv = helper.getView(R.id.nameTv);
        // New wrap-content params with zero margins replace whatever the layout gave the name, so
        // it sits flush in this compact row.
        LinearLayout.LayoutParams llp = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        llp.setMargins(0, 0, 0, 0);
        nameTv.setLayoutParams(llp);
        // On a load error the square default product icon is shown.
        Glide.with(getContext()).load(item.getOriginal_img())
                .diskCacheStrategy(DiskCacheStrategy.RESOURCE).error(R.mipmap.icon_default_product_square).into((ImageView) helper.getView(R.id.img_product));

        TextView priceTv = helper.getView(R.id.linePriceTv);
        priceTv.setText("¥" + item.getPrice());
        // setFlags overwrites all paint flags, so anti-aliasing must be set again afterwards.
        priceTv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
        priceTv.getPaint().setAntiAlias(true);

        helper.getView(R.id.giftLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The intent carries the order id under the key "order_id"; a null orderId is
                // passed through as-is.
                Intent orderDetailIntent = new Intent(getContext(), OrderDetailActivity.class);
                orderDetailIntent.putExtra("order_id", orderId);
                ActivityUtils.startActivity(orderDetailIntent);
            }
        });
    }
}
