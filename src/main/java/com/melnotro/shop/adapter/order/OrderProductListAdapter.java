/*
 * Binds each product row on the order confirmation list. Each row shows name, spec, unit, count,
 * discount price and a rounded image. It also fills three optional sections: a horizontal label
 * list, a vertical list of combined goods, and a colored sale label. These show or hide depending
 * on whether their data is present. A gift list follows, and the divider under the last row is
 * hidden.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ConfirmOrderCombinedListAdapter;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

/**
 * 商品列表
 */
public class OrderProductListAdapter extends BaseQuickAdapter<CartShopEntity, BaseViewHolder> {
    /**
     * The same list passed to the base adapter, kept so the row can compare its position with the
     * last index.
     */
    private List<CartShopEntity> data;
    public OrderProductListAdapter(int layoutResId, List<CartShopEntity> data) {
        super(layoutResId, data);
        this.data = data;
    }


    @Override
    protected void convert(BaseViewHolder helper, CartShopEntity item) {
        // Example: with 3 items the row at index 2 equals 3 - 1, so its divider is hidden; all
        // others keep it.
        helper.setGone(R.id.goodsLineTv, getItemPosition(item) == data.size() - 1 ? true : false);

        helper.setText(R.id.tv_product_name, item.getSku_name())
                .setText(R.id.tv_spec_name, item.getSpec_name())
                .setText(R.id.tv_product_unit, "/" + item.getGoods_unit())
                .setText(R.id.tv_total,"x"+item.getTotal());
        // The price text comes from AllUtils.setFirstCharScale, given the discount price and the
        // money text size in pixels.
        helper.setText(R.id.tv_price, AllUtils.setFirstCharScale(item.getDiscount_price(), getContext().getResources().getDimension(R.dimen.textSizeMoney)));
        Glide.with(getContext()).load(item.getOriginal_img())
                .error(R.mipmap.icon_default_product)
                .transform(new RoundedCorners((int) getContext().getResources().getDimension(R.dimen.dp_5)))
                .into((ImageView) helper.getView(R.id.img_product));

        // A null or empty label list hides the label row instead of attaching an empty adapter.
        if (item.getLabel() != null && item.getLabel().size() > 0) {
            helper.setGone(R.id.recycler_label, false);
            ShopLabelListAdapter shopLabelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, item.getLabel());
            RecyclerView rv = helper.getView(R.id.recycler_label);
            rv.setHasFixedSize(false);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            rv.setLayoutManager(linearLayoutManager);
            rv.setAdapter(shopLabelListAdapter);
        } else {
            helper.setGone(R.id.recycler_label, true);
        }

        // Combined goods get their own vertical list; without any the whole combined block is
        // hidden.
        if (item.getGoods_combined_list() != null && item.getGoods_combined_list().size() > 0) {
            helper.setGone(R.id.combinedLinearLayout, false);
            ConfirmOrderCombinedListAdapter combinedListAdapter = new ConfirmOrderCombinedListAdapter(R.layout.item_combined_confirm_list, item.getGoods_combined_list());
            RecyclerView combinedRecyclerView = helper.getView(R.id.combinedRecyclerView);
            LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
            linearLayoutManager.setOrientation(LinearLayoutManager.VERTICAL);
            combinedRecyclerView.setLayoutManager(linearLayoutManager);
            combinedRecyclerView.setAdapter(combinedListAdapter);
        } else {
            helper.setGone(R.id.combinedLinearLayout, true);
        }

        // The colored label appears only when the sale flag is 1 and label data exists; any other
        // value hides it.
        if (item.getIs_sec_kill() == 1 && item.getImg_label() != null) {
            helper.setGone(R.id.tv_label, false);
            helper.setText(R.id.tv_label, item.getImg_label().getTitle());
            // Color.parseColor throws IllegalArgumentException on a string it cannot parse, so the
            // color fields must be valid color strings.
            helper.setTextColor(R.id.tv_label, Color.parseColor(item.getImg_label().getColor()));
            // The background drawable is cast to GradientDrawable, so the label's layout
            // background must be a shape drawable.
            GradientDrawable drawable = (GradientDrawable) helper.getView(R.id.tv_label).getBackground();
            drawable.setColor(Color.parseColor(item.getImg_label().getBg_color()));
            // Transparency is a fraction turned into 0–255 alpha, for example "0.5" gives 127.5,
            // truncated to 127.
            drawable.setAlpha((int) (Float.parseFloat(item.getImg_label().getPellucidity()) * 255));
        } else {
            helper.setGone(R.id.tv_label, true);
        }

        RecyclerView recyclerView1 = helper.getView(R.id.giftRv);
        List<ShopEntity> shopEntities = item.getGift_info();
        // The gift list is hidden when gift info is null or empty, but its adapter is still built
        // and attached.
        helper.setGone(R.id.giftRv, !(item.getGift_info() != null && item.getGift_info().size() > 0));
        OrderConfirmGiftAdapter cartOrderAdapter = new OrderConfirmGiftAdapter(R.layout.item_cart_gift, shopEntities);
        recyclerView1.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setAdapter(cartOrderAdapter);
    }

}
