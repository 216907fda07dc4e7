/*
 * Binds each product of an order detail: image, name, spec, unit, count and price. When a real
 * price is present it is shown beside the original price, which is struck through. Each row hosts
 * two nested lists, both rebuilt on every bind. One is a horizontal row of action buttons, whose
 * after-sales button reports the item id through SetClick while the others follow their jump
 * settings. The other is a vertical list of free gifts, hidden when there are none.
 */
package com.melnotro.shop.adapter.order;

import android.graphics.Paint;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.mine.OrderButtonAdapter;
import com.melnotro.shop.utils.AllUtils;

import java.util.List;

public class OrderDetailProductAdapter extends BaseQuickAdapter<CartShopEntity, BaseViewHolder> {
    /**
     * Receives the item id when the after-sales button is tapped; it must be non-null, as it is
     * called without a check.
     */
    private SetClick setClick;
    public interface SetClick {
        void setClick(String order_src_id);
    }
    public OrderDetailProductAdapter(int layoutResId, @Nullable List<CartShopEntity> data,SetClick setClick) {
        super(layoutResId, data);
        this.setClick = setClick;
    }

    @Override
    protected void convert(BaseViewHolder helper, CartShopEntity item) {
        Glide.with(getContext()).load(item.getOriginal_img()).apply(RequestOptions.bitmapTransform(new RoundedCorners(5))).into((ImageView) helper.getView(R.id.img_product));
        helper.setText(R.id.tv_unit, "/"+item.getGoods_unit())
                .setText(R.id.tv_product_name, item.getSku_name())
                .setText(R.id.tv_spec, item.getSpec_name())
                .setText(R.id.tv_number, "x" + item.getTotal());
        // The null test is already covered by TextUtils.isEmpty, so only a non-empty real price
        // takes this branch.
        if (item.getRealprice()!=null&&!TextUtils.isEmpty(item.getRealprice())){
            helper.setText(R.id.tv_real_price,"¥"+item.getRealprice());
            // Example: real price "80", price "100" shows "¥80" with "¥100" struck out beside it.
            helper.setGone(R.id.tv_price,false);
            helper.setText(R.id.tv_price,"¥"+item.getPrice());
            TextView tv=helper.getView(R.id.tv_price);
            // setFlags replaces every paint flag, hence the anti-alias call that follows.
            tv.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);//设置删除线
            tv.getPaint().setAntiAlias(true);
        }else {
            helper.setText(R.id.tv_real_price,"¥"+item.getPrice());
            // With no real price only the base price shows, and the strike view is hidden.
            helper.setGone(R.id.tv_price,true);
        }
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getContext());
        linearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        RecyclerView recyclerView = helper.getView(R.id.recycler_button);
        recyclerView.setLayoutManager(linearLayoutManager);
        // A new button adapter and layout manager are made each bind, so recycled rows never keep
        // another item's buttons.
        OrderButtonAdapter orderButtonAdapter = new OrderButtonAdapter(R.layout.item_order_button, item.getButton());
        recyclerView.setAdapter(orderButtonAdapter);
        orderButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The button at the tapped position is read from the item captured for this bind,
                // so it matches the list the adapter was given.
                if("申请售后".equals(((ButtonOrderEntity) item.getButton().get(position)).getName())){
                        setClick.setClick(item.getId());
                }else{
                    // Every other button hands its jump configuration to AllUtils.jumpNext using
                    // this adapter's context.
                    AllUtils.jumpNext(getContext(), ((ButtonOrderEntity) item.getButton().get(position)).getJumpSet());
                }


            }
        });

        RecyclerView recyclerView1 = helper.getView(R.id.giftRv);
        List<ShopEntity> shopEntities =  item.getGift_info();
        // Gone when the gift list is null or empty; the adapter is still attached, with that same
        // list.
        helper.setGone(R.id.giftRv, !(item.getGift_info() != null && item.getGift_info().size() > 0));
        GiftDetailOrderAdapter giftOrderAdapter = new GiftDetailOrderAdapter(R.layout.item_cart_gift, shopEntities);
        recyclerView1.setHasFixedSize(false);
        LinearLayoutManager linearLayoutManager1 = new LinearLayoutManager(getContext());
        linearLayoutManager1.setOrientation(LinearLayoutManager.VERTICAL);
        recyclerView1.setLayoutManager(linearLayoutManager1);
        recyclerView1.setAdapter(giftOrderAdapter);
    }
}
