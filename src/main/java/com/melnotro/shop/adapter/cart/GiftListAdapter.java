/*
 * Shows the gifts that come with a cart item. Each gift has a marked label with name, unit and
 * send_num, a rounded product image and a struck-through price. Tapping a gift opens its product
 * detail page.
 */
package com.melnotro.shop.adapter.cart;

import android.content.Intent;
import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.blankj.utilcode.util.ActivityUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class GiftListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    public GiftListAdapter(int layoutResId, @Nullable List<ShopEntity> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, final ShopEntity item) {
        // For example, goods_name Tea, unit box and send_num 2 give "[赠] Tea/boxx2", with no space
        // before the count.
        helper.setText(R.id.nameTv, "[赠] " + item.getGoods_name() + "/" + item.getGoods_unit() + "x" + item.getSend_num());

        // RESOURCE keeps the transformed image in the disk cache. The corner radius is dp_5
        // converted to pixels and cut to an int. The default product image is shown if loading
        // fails.
        Glide.with(getContext()).load(item.getOriginal_img()).diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into(((ImageView) helper.getView(R.id.img_product)));

        TextView tv = helper.getView(R.id.linePriceTv);
        tv.setText("¥" + item.getPrice());
        // setFlags replaces all paint flags, which drops anti-aliasing, so the next line turns it
        // back on.
        tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        tv.getPaint().setAntiAlias(true);

        helper.getView(R.id.giftLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // isClickAllowed drops fast repeated taps.
                if (!AllUtils.isClickAllowed())//防止多次快速点击
                    return;

                // A gift without a goods_spu_id does nothing when tapped.
                if (!TextUtils.isEmpty(item.getGoods_spu_id())) {
                    Intent intent = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", item.getGoods_spu_id());
                    ActivityUtils.startActivity(intent);
                }
            }
        });
    }

}
