/*
 * Binds one product row of an order card: an image with rounded corners, name, spec, unit,
 * quantity and price. It also adds two optional nested lists, one for combined goods and one for
 * gift items. The order id given at construction is passed to each gift adapter.
 */
package com.melnotro.shop.adapter.mine;

import android.graphics.Paint;
import android.text.TextUtils;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.cart.ConfirmOrderCombinedListAdapter;
import com.melnotro.shop.adapter.order.GiftListOrderAdapter;

import java.util.List;

public class OrderListProductListAdapter extends BaseQuickAdapter<ShopEntity, BaseViewHolder> {
    private List<ShopEntity> mListData;
    private String orderId;

    public OrderListProductListAdapter(int layoutResId, @Nullable List<ShopEntity> data, String orderId) {
        super(layoutResId, data);
        this.mListData = data;
        this.orderId = orderId;
    }

    @Override
    protected void convert(BaseViewHolder helper, ShopEntity item) {
        // Glide's RoundedCorners takes its radius in pixels, so the corners are rounded by 5
        // pixels.
        Glide.with(getContext()).load(item.getOriginal_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_unit, "/" + item.getGoods_unit())
                .setText(R.id.tv_product_name, item.getSku_name())
                .setText(R.id.tv_spec, item.getSpec_name())
                .setText(R.id.tv_number, "x" + item.getTotal());
        // A non-empty realprice is taken as the price actually charged. It becomes the main price,
        // and the regular price is shown beside it struck through. For example, a realprice of "8"
        // with a price of "10" shows ¥8 and a crossed-out ¥10. Without a realprice, the regular
        // price is the main price and the second view is hidden.
        if (item.getRealprice() != null && !TextUtils.isEmpty(item.getRealprice())) {
            helper.setText(R.id.tv_real_price, "¥" + item.getRealprice());
            helper.setGone(R.id.tv_price, false);
            helper.setText(R.id.tv_price, "¥" + item.getPrice());
            TextView textView = helper.getView(R.id.tv_price);
            // setFlags replaces all paint flags, so anti-aliasing has to be switched back on right
            // after it.
            textView.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            textView.getPaint().setAntiAlias(true);
        } else {
            helper.setText(R.id.tv_real_price, "¥" + item.getPrice());
            helper.setGone(R.id.tv_price, true);
        }
        // The combined section shows only for a non-empty combined list. Its adapter and layout
        // manager are built anew on each bind.
        if (item.getGoods_combined_list() != null && item.getGoods_combined_list().size() > 0) {
            helper.setGone(R.id.combinedLinearLayout, false);
            ConfirmOrderCombinedListAdapter combinedListAdapter = new ConfirmOrderCombinedListAdapter(R.layout.item_combined_confirm_list, item.getGoods_combined_list());
            RecyclerView combinedRecyclerView = helper.getView(R.id.combinedRecyclerView);
            LinearLayoutManager layoutManager2 = new LinearLayoutManager(getContext());
            layoutManager2.setOrientation(LinearLayoutManager.VERTICAL);
            combinedRecyclerView.setLayoutManager(layoutManager2);
            combinedRecyclerView.setAdapter(combinedListAdapter);
        } else {
            helper.setGone(R.id.combinedLinearLayout, true);
        }
        RecyclerView recyclerView = helper.getView(R.id.giftRv);
        List<ShopEntity> giftList = item.getGift_info();
        // The gift list is hidden when it is null or empty, but its adapter is still created and
        // attached on every bind.
        helper.setGone(R.id.giftRv, !(giftList != null && giftList.size() > 0));
        GiftListOrderAdapter listAdapter = new GiftListOrderAdapter(R.layout.item_cart_gift, giftList, orderId);
        recyclerView.setHasFixedSize(false);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getContext());
        layoutManager.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView.setLayoutManager(layoutManager);
        recyclerView.setAdapter(listAdapter);
    }
}
