package com.melnotro.shop.order;

import android.content.Intent;
import android.view.View;

import com.melnotro.shop.R;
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

    static View shown(android.app.Activity a, String part) {
        return Orders.containing(a.getWindow().getDecorView(), part);
    }

    @Test
    public void myCouponsAndRedPacketsByStatus() throws Exception {
        login("13500000051");
        Orders.claimCoupon("1");
        Orders.addAddress("冯一");
        Map<String, String> order = new HashMap<>();
        order.put("goods_sku_id[1031]", "2");
        order.put("coupon_ids", "");
        ApiFactory.getCartApi().createOrder(order).execute();

        YouhuiquanActivity mine = Robolectric.buildActivity(YouhuiquanActivity.class).setup().get();
        waitTicking(() -> shown(mine, "全场满100减10") != null);
        click(mine.findViewById(R.id.linear_redpac));
        waitTicking(() -> shown(mine, "全场满100减10") == null);
        assertNull(shown(mine, "新人红包"));
        click(shown(mine, "已使用"));
        waitTicking(() -> shown(mine, "新人红包") != null);
    }

    @Test
    public void choosingACouponChangesTheTotal() throws Exception {
        login("13500000052");
        Orders.addAddress("冯二");
        Orders.claimCoupon("1");
        Orders.claimCoupon("2");
        ConfirmOrderActivity confirm = CheckoutTest.checkout("1011", "8");
        waitUntil(() -> CheckoutTest.text(confirm, R.id.tv_last_money).equals("¥189.00"));
        click(confirm.findViewById(R.id.linear_coupon));
        ShadowActivity.IntentForResult asked = shadowOf(confirm).getNextStartedActivityForResult();
        QuanActivity quan = Robolectric.buildActivity(QuanActivity.class, asked.intent).setup().get();
        waitTicking(() -> shown(quan, "全场满100减10") != null);
        click(Orders.rowOf(shown(quan, "全场满100减10")));
        shadowOf(confirm).receiveResult(asked.intent, shadowOf(quan).getResultCode(), shadowOf(quan).getResultIntent());
        waitUntil(() -> CheckoutTest.text(confirm, R.id.tv_last_money).equals("¥209.00"));
        assertEquals("-¥10.00", CheckoutTest.text(confirm, R.id.tv_coupon));
    }
}
