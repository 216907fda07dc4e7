/*
 * Gives the order tests what they need on the server. unpaidOrder chains login, addAddress and
 * place, so each test starts from a fresh unpaid order of 110.00 under its own phone number.
 * status reads an order's state back through the app's own API. tapRow presses a labelled button
 * in the first row that shows it.
 */
package com.melnotro.shop.order;

import android.app.Activity;

import com.fenbevan.entity.home.order.OrderdetailEntity;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.HashMap;
import java.util.Map;

/** What the server holds of orders and coupons, asked and given through the app's own API services. */
public abstract class OrderTestBase extends ShopTestBase {

    /** Logs in, gives the user an address in the consignee's name and orders two bags of salt at their sale price (110.00); its order number. */
    static String unpaidOrder(String phone, String consignee) throws Exception {
        // Order matters: the order is placed as the user just logged in, with the address just
        // added.
        login(phone);
        addAddress(consignee);
        return place("1101", 2);
    }

    /** The order's state as the server shows it, e.g. "待付款". */
    static String status(String sn) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", sn);
        // Runs synchronously with execute(). On an unsuccessful response Retrofit's body() is
        // null, and the chained getters throw.
        OrderdetailEntity e = ApiFactory.gitUserAPI().getOrderInfo(map).execute().body();
        return e.getData().getHeader().getOrder_status_msg();
    }

    /** Taps the button of that label in the first order row that has it. */
    static void tapRow(Activity a, String label) {
        click(rowOf(withText(a, label)));
    }
}
