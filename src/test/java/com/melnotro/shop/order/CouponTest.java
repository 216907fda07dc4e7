/*
 * Checks coupons in the user's coupon list and on the order confirmation screen. The first test
 * claims a coupon, places an order directly through ApiFactory's cart api, and then switches the
 * coupon list between its tabs and statuses. The second claims two coupons, chooses one in
 * QuanActivity, and checks that the total and coupon line change and that they survive a new
 * address and a new delivery choice. Screens started for a result are built from the recorded
 * intent, and their result is handed back with receiveResult.
 */
package com.melnotro.shop.order;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.order.QuanActivity;
import com.melnotro.shop.activity.order.YouhuiquanActivity;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowActivity;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

public class CouponTest extends OrderTestBase {

    @Test
    public void myCouponsAndRedPacketsByStatus() throws Exception {
        login("13500000051");
        claimCoupon("1");
        addAddress("冯一");
        Map<String, String> order = new HashMap<>();
        // Orders two of sku 1101 with an empty coupon_ids.
        order.put("goods_sku_id[1101]", "2");
        order.put("coupon_ids", "");
        // The call is run with execute before the list screen is built, so the order exists when
        // the list loads.
        ApiFactory.getCartApi().createOrder(order).execute();

        YouhuiquanActivity mine = Robolectric.buildActivity(YouhuiquanActivity.class).setup().get();
        runUntil(() -> containing(mine, "全场满100减10") != null);
        // Switches to the red packet tab; awaitRequests lets its reply arrive before the coupon is
        // expected to disappear.
        click(mine.findViewById(R.id.linear_redpac));
        awaitRequests();
        runUntil(() -> containing(mine, "全场满100减10") == null);
        assertNull(containing(mine, "新人红包"));
        // The red packet shows up only under the used status.
        click(containing(mine, "已使用"));
        runUntil(() -> containing(mine, "新人红包") != null);
    }

    @Test
    public void choosingACouponChangesTheTotal() throws Exception {
        login("13500000052");
        addAddress("冯二");
        claimCoupon("1");
        claimCoupon("2");
        // CheckoutTest.checkout opens the confirmation for sku 1011, whose total must read ¥174.00
        // before any coupon is chosen.
        ConfirmOrderActivity confirm = CheckoutTest.checkout("1011", "8");
        waitUntil(() -> text(confirm, R.id.tv_last_money).equals("¥174.00"));
        click(confirm.findViewById(R.id.linear_coupon));
        // The intent the confirmation sent is used to build QuanActivity and is then passed back
        // with its result, so the confirmation can match the reply to its request.
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        QuanActivity quan = Robolectric.buildActivity(QuanActivity.class, asked.intent).setup().get();
        runUntil(() -> containing(quan, "全场满100减10") != null);
        click(rowOf(containing(quan, "全场满100减10")));
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(quan).getResultCode(), shadowOf(quan).getResultIntent());
        // Choosing the coupon moves the total from ¥174.00 to ¥194.00 and shows the coupon line as
        // -¥10.00.
        waitUntil(() -> text(confirm, R.id.tv_last_money).equals("¥194.00"));
        assertEquals("-¥10.00", text(confirm, R.id.tv_coupon));

        // another address, then another delivery, keep the chosen coupon and address
        addAddress("冯三");
        click(confirm.findViewById(R.id.linear_address));
        ShadowActivity.IntentForResult book = shadowOf(confirm).getNextStartedActivityForResult();
        AddressManageActivity addresses = Robolectric.buildActivity(AddressManageActivity.class, book.intent).setup().get();
        click(row(addresses, "冯三"));
        shadowOf(confirm).receiveResult(book.intent, shadowOf(addresses).getResultCode(), shadowOf(addresses).getResultIntent());
        waitUntil(() -> text(confirm, R.id.tv_person_name).equals("冯三"));
        assertEquals("-¥10.00", text(confirm, R.id.tv_coupon));
        // Picks the first delivery option with AfterSaleTest.choose; awaitRequests lets any reload
        // it causes finish before the name and coupon are read again.
        AfterSaleTest.choose(confirm, R.id.linear_peisong_type, 0);
        awaitRequests();
        assertEquals("冯三", text(confirm, R.id.tv_person_name));
        assertEquals("-¥10.00", text(confirm, R.id.tv_coupon));
    }
}
