/*
 * Sends the app's internal broadcasts, each limited to this package by send. sendBroad also keeps
 * the cart count in SPUtils, so the stored count and the count carried in the broadcast always
 * agree. A null context sends nothing and, for sendBroad, stores nothing.
 */
package com.melnotro.shop.receive;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.utils.AllUtils;

/**
 * The app's own broadcasts. The screens register for these actions: the cart badge
 * (CartNumBroadcast), the cart list (CartFragment) and the store, which changes with the login
 * (HomeFragment, ShopFragment, BuyOftenFragment).
 */
public class ReceiveUtil {
    /**
     * The action strings are what receivers must register for; renaming one breaks its receivers.
     */
    public static final String ACTION_CART_NUM = "CartNumBroadcast";
    public static final String ACTION_CART_LIST = "CartListBroadcast";
    public static final String ACTION_STORE_CHANGE = "StoreIdChange";
    /**
     * The cart count after the change, also kept in SPUtils under "cartnum".
     */
    public static final String EXTRA_NUM = "cartnum";

    /**
     * Cart badge. type "cartnum_add" or "cartnum_reduce" moves the count by one; any other type
     * sets it to num (empty means 0). The bundle carries type and num as given.
     */
    public static void sendBroad(Context context, String type, String num) {
        if (context == null) return;
        int count = AllUtils.StringToInt(SPUtils.getInstance().getString("cartnum"));
        if ("cartnum_add".equals(type)) {
            count += 1;
        } else if ("cartnum_reduce".equals(type)) {
            // Never goes below zero. Example: a stored "3" with add becomes 4, and a stored "0"
            // with reduce stays 0.
            count = Math.max(0, count - 1);
        } else {
            count = AllUtils.StringToInt(num);
        }
        // Stored before sending, so a receiver that reads SPUtils sees the new count.
        SPUtils.getInstance().put("cartnum", String.valueOf(count));
        Bundle bundle = new Bundle();
        bundle.putString("type", type);
        // num is passed on as given, even for add and reduce, so receivers should read EXTRA_NUM
        // for the actual count.
        bundle.putString("num", num);
        Intent intent = new Intent(ACTION_CART_NUM);
        intent.putExtra("bundle", bundle);
        intent.putExtra(EXTRA_NUM, String.valueOf(count));
        send(context, intent);
    }

    /**
     * Asks the cart to load its list again.
     */
    public static void sendBroadCartList(Context context) {
        send(context, new Intent(ACTION_CART_LIST));
    }

    /**
     * The login changed, and with it the user's store: the store's lists load again.
     */
    public static void sendBroadLoginStatus(Context context) {
        send(context, new Intent(ACTION_STORE_CHANGE));
    }

    private static void send(Context context, Intent intent) {
        if (context == null) return;
        // Setting the package limits delivery to this app's own receivers.
        intent.setPackage(context.getPackageName());
        context.sendBroadcast(intent);
    }
}
