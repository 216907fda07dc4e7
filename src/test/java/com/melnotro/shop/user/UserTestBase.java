/*
 * Adds to ShopTestBase the two steps the user tests share. One opens the mine tab as a logged-in
 * user. The other buys a member package by balance directly through the API, which leaves out the
 * pay pages and the PayTask stub.
 */
package com.melnotro.shop.user;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.HashMap;
import java.util.Map;

/** The mine tab, and member packages bought through the app's own API services. */
abstract class UserTestBase extends ShopTestBase {

    /** Logs in and opens the launcher's mine tab, once the user centre has arrived. */
    static MainActivity mineTab(String phone) throws Exception {
        // Logged in before launch, so the launched app starts with that user.
        login(phone);
        MainActivity main = (MainActivity) launch().get();
        click(main.findViewById(R.id.tv_tab_mine));
        RecyclerView service = main.findViewById(R.id.recycler_service);
        // The service entries are filled only once the user centre has answered; waiting for them
        // keeps callers from tapping rows before they exist.
        waitUntil(() -> service.getAdapter() != null && service.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Buys the member package (gear) by balance, as the shop's server allows; its order number. */
    static String buyMemberByBalance(String gear, String amount) throws Exception {
        Map<String, String> map = new HashMap<>();
        // lpPay pays from the balance, as the balance drops in the tests show; from "member" with
        // extra set to the gear buys that package.
        map.put("pay_code", "lpPay");
        map.put("amount", amount);
        map.put("from", "member");
        map.put("extra", gear);
        // Empty, so the server makes a new order, whose number is returned.
        map.put("order_sn", "");
        return ApiFactory.gitUserAPI().getPayPayMoneyParam(map).execute().body().getData().getOrder_sn();
    }
}
