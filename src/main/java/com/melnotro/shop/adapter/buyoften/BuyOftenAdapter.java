/*
 * Shows product groups with paging support. A row whose product list is non-empty shows a title
 * image, a slogan and a horizontal nested list driven by BuyOftenProductAdapter; a row with a null
 * or empty list is hidden. Tapping a product's cart-add button, when stock is positive, logs an
 * analytics event and calls addCart. addCart sends the item to the server. On success it writes
 * the returned total into that product's cart count in the shared list and refreshes only that
 * nested item. A failure shows the message, and a login-required reply goes to AllUtils.toLogin.
 */
package com.melnotro.shop.adapter.buyoften;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.module.LoadMoreModule;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.BuyOftenEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import org.jetbrains.annotations.NotNull;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

/**
 * 描述:猜你喜欢 adapter
 */
public class BuyOftenAdapter extends BaseQuickAdapter<BuyOftenEntity.BuyOftenDataBean, BaseViewHolder> implements LoadMoreModule {

    public BuyOftenAdapter(int layoutResId, @Nullable List<BuyOftenEntity.BuyOftenDataBean> data) {
        super(layoutResId, data);
    }

    /**
     * The divider lineView is hidden when the bound item equals the last element of getData(), so
     * the final row has no divider.
     */
    @Override
    protected void convert(BaseViewHolder helper, BuyOftenEntity.BuyOftenDataBean item) {
        //最后一个item 判断
        helper.setGone(R.id.lineView, getData().get(getData().size() - 1).equals(item));

        // A null list and an empty list both lead to the else branch, which hides itemLl
        // completely.
        if (item.getList() != null && item.getList().size() > 0) {
            // This final reference is the same list the nested adapter shows. The listener and
            // addCart change products in it directly, so a later notifyItemChanged displays the
            // new count.
            final List<ShopEntity> shopEntityList = item.getList();
            helper.setGone(R.id.itemLl, false);
            // A fresh nested adapter and layout manager are created on every bind, replacing those
            // of a recycled row.
            final BuyOftenProductAdapter buyOftenProductAdapter = new BuyOftenProductAdapter(R.layout.item_buy_often_product, item.getList());
            RecyclerView recycleProduct = helper.getView(R.id.recycleView);
            recycleProduct.setHasFixedSize(false);
            LinearLayoutManager productLinearLayoutManager = new LinearLayoutManager(getContext());
            productLinearLayoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
            recycleProduct.setLayoutManager(productLinearLayoutManager);
            recycleProduct.setAdapter(buyOftenProductAdapter);
            //按钮事件
            buyOftenProductAdapter.addChildClickViewIds(R.id.img_cart_add);
            buyOftenProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
                @Override
                public void onItemChildClick(@NotNull BaseQuickAdapter baseQuickAdapter, @NotNull View view, final int position) {
                    if (view.getId() == R.id.img_cart_add) { //购物车 +按钮
                        // With stock at zero or below, the tap is ignored: no event is logged and
                        // no request is sent.
                        if (shopEntityList.get(position).getSpu_stock() <= 0) {
                            return;
                        }
                        // The analytics payload holds the product's spu id and the userid stored
                        // in SPUtils.
                        Map<String, String> map = new HashMap<>();
                        map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                        map.put("uid", SPUtils.getInstance().getString("userid"));
                        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "BuyOftenAddCartClicked", map);
                        //请求后台添加商品
                        Map<String, String> map1 = new HashMap<>();
                        map1.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                        // The request carries add_cart_source 9, the same value
                        // BuyOftenListAdapter passes when it opens the product detail page.
                        map1.put("add_cart_source", "9");
                        addCart(map1, position, shopEntityList, buyOftenProductAdapter);
                    }
                }
            });

            Glide.with(getContext()).load(item.getTitle_image()).into((ImageView) helper.getView(R.id.titleFirstIv));

            helper.setText(R.id.marketTv, item.getSlogan());

        } else {
            helper.setGone(R.id.itemLl, true);
        }
    }

    /**
     * The request is asynchronous, so position and shopEntityList are the values captured at tap
     * time and are used again when the response arrives.
     */
    private void addCart(Map<String, String> map, final int position, final List<ShopEntity> shopEntityList, final BuyOftenProductAdapter buyOftenProductAdapter) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A response with no data ends here without a toast, a broadcast or any count
                // update.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // Broadcasts a cart-list update through ReceiveUtil after the add succeeds.
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));

                //更新数量
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                buyOftenProductAdapter.notifyItemChanged(position);

                // firstOpenCart is stored as false only when platform_type is exactly "2", and as
                // true for a null or any other value.
                SPUtils.getInstance().put("firstOpenCart", !(response.body().getData().getPlatform_type() != null && response.body().getData().getPlatform_type().equals("2")));
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });
    }

}
