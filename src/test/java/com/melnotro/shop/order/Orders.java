package com.melnotro.shop.order;

import android.view.View;
import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.order.CreateOrderEntity;
import com.fenbevan.entity.home.order.OrderdetailEntity;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.HashMap;
import java.util.Map;

/** Input for the order tests, given through the app's own API services; and finding rows. */
final class Orders {
    private Orders() {
    }

    static void addAddress(String name) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("consignee", name);
        map.put("mobile", "13500009999");
        map.put("province", "440000");
        map.put("city", "440300");
        map.put("district", "440305");
        map.put("address", "广东省深圳市南山区科技园1号");
        ApiFactory.gitUserAPI().addUsersAddress(map).execute();
    }

    /** Places an order of the given SKU, without coupon or red packet; its order number. */
    static String place(String sku, int num) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("goods_sku_id[" + sku + "]", String.valueOf(num));
        map.put("coupon_ids", "");
        map.put("redBag_id", "");
        return ApiFactory.getCartApi().createOrder(map).execute().body().getData().getOrderInfo().getMaster_order_sn();
    }

    static void payByBalance(String sn) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("master_order_sn", sn);
        map.put("pay_code", "lpPay");
        ApiFactory.getCartApi().payOrderBuy(map).execute();
    }

    /** The order's state as the server shows it, e.g. "待付款". */
    static String status(String sn) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", sn);
        OrderdetailEntity e = ApiFactory.gitUserAPI().getOrderInfo(map).execute().body();
        return e.getData().getHeader().getOrder_status_msg();
    }

    /** The first view under root (depth first) that shows the text, or null. */
    static View withText(View root, String text) {
        if (root instanceof android.widget.TextView && text.equals(((android.widget.TextView) root).getText().toString())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The first shown view under root whose text contains part, or null. */
    static View containing(View root, String part) {
        if (root instanceof android.widget.TextView && root.isShown() && ((android.widget.TextView) root).getText().toString().contains(part)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = containing(((ViewGroup) root).getChildAt(i), part);
                if (found != null) return found;
            }
        }
        return null;
    }

    static void claimCoupon(String id) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("coupons_id", id);
        ApiFactory.gitHubAPI().sendCoupons(map).execute();
    }

    /** The row of a recycler that holds the view, clicked as a user taps it. */
    static View rowOf(View child) {
        View v = child;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }
}
