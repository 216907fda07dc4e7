/*
 * Binds one cart group per shop: a header with the free-shipping threshold, a shop-wide select
 * toggle and a link to the shop page, and a nested RecyclerView that lists that shop's goods
 * through a CartGoodsVendorAdapter. Taps on goods rows change the CartShopEntity in place (its
 * selection or quantity), redraw the row and send the new state through changeCart. The select-all
 * toggle and deletions call the cart API directly. Each successful server change ends in
 * MainActivity.refreshCart(), so the current activity must be a MainActivity or the cast throws.
 * Quantity rules depend on min_buy, max_buy, limit_num and the is_multiple flag, which are kept as
 * numeric strings.
 */
package com.melnotro.shop.adapter.cart;

import android.content.Intent;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.shop.CartListEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.activity.topic.VendorHomeActivity;
import com.melnotro.shop.adapter.CartListAdapter;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Each row is one shop_info, and every bind of a row builds a new nested goods list for it.
 */
public class CartListVendorAdapter extends BaseQuickAdapter<CartListEntity.DataBean.shop_info, BaseViewHolder> {

    /**
     * Nested goods adapter, reassigned in every convert call for the shop row being bound.
     */
    private CartGoodsVendorAdapter cartListAdapter;

    private DialogCommon dialogCommon;

    public CartListVendorAdapter(int layoutResId, List<CartListEntity.DataBean.shop_info> mShopBeanList) {
        super(layoutResId, mShopBeanList);
    }

    @Override
    protected void convert(BaseViewHolder helper, CartListEntity.DataBean.shop_info item) {
        // shopDifference stays empty unless the server sends a difference, so a recycled row loses
        // its old shortfall text. For example, delivery_amount 99 and difference 20 give the
        // threshold text ending in a comma, followed by a shortfall of 20. An empty difference
        // leaves only the threshold text.
        String newDeliveryAmount = "", shopDifference = "";
        if (!TextUtils.isEmpty(item.getDifference())) {
            newDeliveryAmount = "满" + item.getDelivery_amount() + "元包邮，";
            shopDifference = "还差" + item.getDifference() + "元";
        } else {
            newDeliveryAmount = "满" + item.getDelivery_amount() + "元包邮";
        }
        helper.setText(R.id.nameTv, item.getName())
                .setText(R.id.deliveryAmountTv, newDeliveryAmount)
                .setText(R.id.priceTv, shopDifference);

        //全选
        if (item.isShop_all_selected()) {
            // Shows the checked or unchecked icon from shop_all_selected. A later Glide load into
            // the same ImageView below replaces it.
            Glide.with(getContext()).load(R.mipmap.icon_cart_product_selected).into((ImageView) helper.getView(R.id.selectAllIv));
        } else {
            Glide.with(getContext()).load(R.mipmap.icon_cart_notselect).into((ImageView) helper.getView(R.id.selectAllIv));
        }

        //计算商品是否无货
        int num = 0;
        // Counts goods whose sku_stock is zero or less.
        for (CartShopEntity cartShopEntity : item.getGoods_list()) {
            if (cartShopEntity.getSku_stock() <= 0) {
                num = num + 1;
            }
        }

        // When every item is out of stock, the ban icon replaces the select icon. An empty goods
        // list gives 0 >= 0, so it also shows the ban icon.
        if (num >= item.getGoods_list().size()) {
            Glide.with(getContext()).load(R.mipmap.icon_ban).into((ImageView) helper.getView(R.id.selectAllIv));
        }

        // Sends status 2 when the shop is already all selected and 1 otherwise, so each tap flips
        // the whole shop. cart_list "all" together with shop_id scopes the change to this shop.
        helper.getView(R.id.selectAllIv).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("cart_list", "all");
                map.put("shop_id", item.getShop_id());
                if (item.isShop_all_selected()) {
                    map.put("status", "2");
                } else {
                    map.put("status", "1");
                }
                // Success and failure both reload the cart, and failure shows the server message
                // in a toast first. A login-required reply does nothing here.
                ApiFactory.getCartApi().selectAllGoods(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> baseCallbackBeanResponse) {
                        ((MainActivity) ReflectionUtils.getActivity()).refreshCart();
                    }

                    @Override
                    public void onFail(String res) {
                        ToastUtils.showShort(res);
                        ((MainActivity) ReflectionUtils.getActivity()).refreshCart();
                    }

                    @Override
                    public void toLogin(String message) {
                    }
                });
            }
        });

        //跳转商家主页
        helper.getView(R.id.goToShopLl).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //埋点
                Map<String, String> map = new HashMap<>();
                // Logs a ShopCartGoToShopDetail event before navigating. uid is read from the
                // "userid" key through SPUtils.
                map.put("shop_id", item.getShop_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ShopCartGoToShopDetail", map);
                Intent intent = new Intent(ReflectionUtils.getActivity(), VendorHomeActivity.class);
                intent.putExtra("shop_id", item.getShop_id());
                ReflectionUtils.getActivity().startActivity(intent);
            }
        });

        // cartShopList is the list returned by getGoods_list(). The same list object goes to the
        // goods adapter and is edited by the click handler, so rows and handler share the same
        // entities.
        RecyclerView recyclerView = helper.findView(R.id.recycler_cart);
        // A new LinearLayoutManager and goods adapter are created on every bind of this shop row.
        recyclerView.setLayoutManager(new LinearLayoutManager(ReflectionUtils.getActivity()));
        List<CartShopEntity> cartShopList = item.getGoods_list();
        //购物车列表
        cartListAdapter = new CartGoodsVendorAdapter(R.layout.item_vendor_goods_list, cartShopList, new CartListAdapter.EditCartProcuctNum() {
            @Override
            public void setEditChange(CartShopEntity cartShopEntity) {
                boolean isCheck = "1".equals(cartShopEntity.getSelected());
                changeCart(cartShopEntity, cartShopEntity.getSelected());
            }
        });
        // Only these child view ids reach the listener below. Taps on other views in a goods row
        // do not trigger it.
        cartListAdapter.addChildClickViewIds(R.id.img_is_select, R.id.img_product, R.id.tv_shop_name, R.id.img_minus, R.id.img_plus, R.id.img_minus_seckill, R.id.img_plus_seckill, R.id.btnDelete);
        cartListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Ignores clicks whose position is past the end of the list.
                if (position > cartShopList.size() - 1) return;
                switch (view.getId()) {
                    case R.id.img_is_select://售罄时不能勾选
                        // Flips selected between "1" and "2" and sends the new value. The entity
                        // is changed before the request is made.
                        if (cartShopList.get(position).getSku_stock() == 0) {
                            return;
                        }
                        if ("1".equals(cartShopList.get(position).getSelected())) {
                            cartShopList.get(position).setSelected("2");
                        } else {
                            cartShopList.get(position).setSelected("1");
                        }
                        changeCart(cartShopList.get(position), cartShopList.get(position).getSelected());
                        break;
                    case R.id.img_minus://-按钮售罄时不能减少数量
                        if (cartShopList.get(position).getSku_stock() == 0) {
                            return;
                        }
                        // total and min_buy are parsed with Integer.parseInt, so a non-numeric
                        // string throws NumberFormatException. A total at or below min_buy is left
                        // as it is. With is_multiple "1" the step is min_buy, so total 6 and
                        // min_buy 2 give 4; otherwise total 6 gives 5.
                        int minNum = Integer.parseInt(cartShopList.get(position).getTotal());
                        if (minNum <= Integer.parseInt(cartShopList.get(position).getMin_buy())) {
                            return;
                        }
                        if (cartShopList.get(position).getIs_multiple() != null && cartShopList.get(position).getIs_multiple().equals("1")) {
                            minNum = minNum - Integer.parseInt(cartShopList.get(position).getMin_buy());
                        } else {
                            minNum--;
                        }
                        // The total is changed locally and the row redrawn before the request, so
                        // the new number shows while changeCart runs.
                        cartShopList.get(position).setTotal(String.valueOf(minNum));
                        cartListAdapter.notifyItemChanged(position);
                        changeCart(cartShopList.get(position), cartShopList.get(position).getSelected());
                        break;
                    case R.id.img_plus://+按钮售罄时不能增加数量(超过最大数量时提示不能购买更多了)
                        if (cartShopList.get(position).getSku_stock() == 0) {
                            return;
                        }
                        // With is_multiple "1" the step is min_buy. For example, total 6, min_buy
                        // 2 and max_buy 7 give 8 > 7, so the price area shakes and a toast is
                        // shown; with max_buy 8 the total becomes 8. Otherwise a total already at
                        // max_buy is refused in the same way.
                        int maxNum = Integer.parseInt(cartShopList.get(position).getTotal());
                        int maxBuy = Integer.parseInt(cartShopList.get(position).getMax_buy());
                        if (cartShopList.get(position).getIs_multiple() != null && cartShopList.get(position).getIs_multiple().equals("1")) {
                            if (maxNum + Integer.parseInt(cartShopList.get(position).getMin_buy()) > maxBuy) {
                                Animation shakeAnim = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                View contentView = adapter.getViewByPosition(position, R.id.linear_yuanjia);
                                contentView.startAnimation(shakeAnim);
                                ToastUtils.showShort("不能超过限购数量~");
                                return;
                            }
                            maxNum = maxNum + Integer.parseInt(cartShopList.get(position).getMin_buy());
                        } else {
                            if (maxNum >= maxBuy) {
                                Animation shakeAnim = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                View contentView = adapter.getViewByPosition(position, R.id.linear_yuanjia);
                                contentView.startAnimation(shakeAnim);
                                ToastUtils.showShort("不能超过限购数量~");
                                return;
                            }
                            maxNum++;
                        }
                        // Same order as the minus case: local total, row redraw, then the cart
                        // write.
                        cartShopList.get(position).setTotal(String.valueOf(maxNum));
                        cartListAdapter.notifyItemChanged(position);
                        changeCart(cartShopList.get(position), cartShopList.get(position).getSelected());

                        break;
                    case R.id.img_minus_seckill:
                        if (cartShopList.get(position).getSku_stock() == 0) {
                            return;
                        }
                        //-
                        View editNum = adapter.getViewByPosition(position, R.id.edit_num_seckill);
                        View minusSeckill = editNum;
                        KeyboardUtils.hideSoftInput(editNum);
                        // Nothing changes when the total is above limit_num, or at or below
                        // min_buy. For example, with is_multiple "1" and min_buy 2, total 6 with
                        // limit_num 10 becomes 4, while total 12 is above the limit and is left
                        // alone.
                        int minNumSeckill = Integer.parseInt(cartShopList.get(position).getTotal());
                        int minBuy = Integer.parseInt(cartShopList.get(position).getMin_buy());
                        if (minNumSeckill > Integer.parseInt(cartShopList.get(position).getLimit_num())) {
                            return;
                        }
                        if (minNumSeckill <= minBuy) {
                            return;
                        }
                        if (cartShopList.get(position).getIs_multiple() != null && cartShopList.get(position).getIs_multiple().equals("1")) {
                            minNumSeckill = minNumSeckill - Integer.parseInt(cartShopList.get(position).getMin_buy());
                        } else {
                            minNumSeckill--;
                        }
                        // executeCart is cleared on the entity before the new total is stored and
                        // the row is redrawn.
                        cartShopList.get(position).setExecuteCart(false);
                        cartShopList.get(position).setTotal(String.valueOf(minNumSeckill));
                        cartListAdapter.notifyItemChanged(position);
                        changeCart(cartShopList.get(position), cartShopList.get(position).getSelected());

                        break;
                    case R.id.img_plus_seckill:
                        //+
                        if (cartShopList.get(position).getSku_stock() == 0) {
                            return;
                        }
                        View editNum2 = adapter.getViewByPosition(position, R.id.edit_num_seckill);
                        KeyboardUtils.hideSoftInput(editNum2);

                        // Compares max_buy with limit_num, plus the min_buy step when is_multiple
                        // is "1". If max_buy is within that bound, a total at or above max_buy
                        // grays the plus icon, shakes the seckill controls and shows a toast,
                        // while a lower total sets the black icon and continues. If max_buy is
                        // above the bound, a total above limit_num returns with no message. For
                        // example, with max_buy 10, limit_num 8 and step 2, total 10 is refused
                        // and total 8 becomes 10.
                        int maxNumSeckill2 = Integer.parseInt(cartShopList.get(position).getMax_buy());
                        int totalSeckill2 = Integer.parseInt(cartShopList.get(position).getTotal());
                        int seckillLimit = Integer.parseInt(cartShopList.get(position).getLimit_num());
                        // view is the clicked plus image itself, and View.findViewById matches the
                        // view's own id first, so this returns that same view.
                        ImageView imgPlusSeckill = view.findViewById(R.id.img_plus_seckill);
                        if (cartShopList.get(position).getIs_multiple() != null && cartShopList.get(position).getIs_multiple().equals("1")) {
                            int increase2 = Integer.parseInt(cartShopList.get(position).getMin_buy());
                            if (maxNumSeckill2 <= seckillLimit + increase2) {
                                if (totalSeckill2 >= maxNumSeckill2) {
                                    imgPlusSeckill.setImageResource(R.mipmap.icon_plus_gray);
                                    Animation shakeAnim = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                    View contentView = adapter.getViewByPosition(position, R.id.linear_handle_seckill);
                                    contentView.startAnimation(shakeAnim);
                                    ToastUtils.showShort("不能超过限购数量~");
                                    return;
                                } else {
                                    imgPlusSeckill.setImageResource(R.mipmap.icon_black_plus);
                                }
                            } else if (totalSeckill2 > seckillLimit) {
                                return;
                            }
                            totalSeckill2 = totalSeckill2 + Integer.parseInt(cartShopList.get(position).getMin_buy());
                        } else {
                            if (maxNumSeckill2 <= seckillLimit) {
                                if (totalSeckill2 >= maxNumSeckill2) {
                                    imgPlusSeckill.setImageResource(R.mipmap.icon_plus_gray);
                                    Animation shakeAnim = AnimationUtils.loadAnimation(ReflectionUtils.getActivity(), R.anim.shake_anim);
                                    View contentView = adapter.getViewByPosition(position, R.id.linear_handle_seckill);
                                    contentView.startAnimation(shakeAnim);
                                    ToastUtils.showShort("不能超过限购数量~");
                                    return;
                                } else {
                                    imgPlusSeckill.setImageResource(R.mipmap.icon_black_plus);
                                }
                            } else if (totalSeckill2 > seckillLimit) {
                                return;
                            }
                            totalSeckill2++;
                        }
                        // The update follows the same order as the seckill minus case.
                        cartShopList.get(position).setExecuteCart(false);
                        cartShopList.get(position).setTotal(String.valueOf(totalSeckill2));
                        cartListAdapter.notifyItemChanged(position);
                        changeCart(cartShopList.get(position), cartShopList.get(position).getSelected());

                        break;
                    case R.id.img_product:
                    case R.id.tv_shop_name:
                        // Tapping the image or the name opens the product detail page by
                        // goods_spu_id.
                        Intent intent = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                        intent.putExtra("goods_spu_id", cartShopList.get(position).getGoods_spu_id());
                        intent.putExtra("add_cart_source", "13");//添加购物车埋点来源
                        ReflectionUtils.getActivity().startActivity(intent);
                        break;
                    case R.id.btnDelete://删除
                        Map<String, String> map = new HashMap<>();
                        // Deletes only this row's sku, sent as a single goods_sku_id in sku_list.
                        map.put("sku_list", cartShopList.get(position).getGoods_sku_id());
                        deleteCart(map);
                        break;
                }
            }
        });
        recyclerView.setAdapter(cartListAdapter);
    }

    /**
     * 删除购物车商品
     *
     * @param goodsMap
     */
    private void deleteCart(Map<String, String> goodsMap) {

        // A success with a null body does nothing. Otherwise it sends a cartnum_reduce broadcast
        // and reloads the cart. A failure only shows a toast and does not refresh. A
        // login-required reply opens login with the server message.
        ApiFactory.getCartApi().removeCartGoods(goodsMap).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) return;
                ReceiveUtil.sendBroad(ReflectionUtils.getActivity(), "cartnum_reduce", "");
                ((MainActivity) ReflectionUtils.getActivity()).refreshCart();

            }

            @Override
            public void onFail(String res) {
                ToastUtils.showShort(res);
            }

            @Override
            public void toLogin(String message) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), message);
            }
        });
    }

    /**
     * 加入购物车修改数量
     *
     * @param bean
     * @param isSelected
     */
    private void changeCart(CartShopEntity bean, String isSelected) {
        // Sends absolute values, not a delta: the spu and sku ids, the entity's current total and
        // the given selected flag. Every quantity or selection change therefore becomes one cart
        // write.
        Map<String, String> addInputMap = new HashMap<>();
        addInputMap.put("goods_spu_id", bean.getGoods_spu_id());
        addInputMap.put("goods_sku_id", bean.getGoods_sku_id());
        addInputMap.put("total", bean.getTotal());
        addInputMap.put("selected", isSelected);//selected:1选中 2否

        // Success and failure both reload the cart, and failure shows the server message first. A
        // login-required reply goes to AllUtils.toLogin instead of reloading.
        NeedHttpUtil.addHttpCart(addInputMap, new AddCartHttpInterface() {
            @Override
            public void refreshView(BaseCallbackBean addCartEntity) {
                //刷新购物车
                ((MainActivity) ReflectionUtils.getActivity()).refreshCart();
            }

            @Override
            public void failHttp(String res) {
                ToastUtils.showShort(res);
                ((MainActivity) ReflectionUtils.getActivity()).refreshCart();
            }

            @Override
            public void needLogin(String message) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), message);
            }
        });
    }

}
