/*
 * Tests the order confirmation screen opened with cart lines, the way the cart's checkout opens
 * it. It checks the address, counts, delivery, red packet and total. It chooses another address
 * through the address book's result, then submits, which creates an unpaid order and opens
 * payment. Two refusals are also covered: no address, and self-operated goods under the ¥99.00
 * minimum.
 */
package com.melnotro.shop.order;

import android.content.Intent;
import android.graphics.Rect;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.CommitCartEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.order.OrderPayActivity;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CheckoutTest extends OrderTestBase {

    /** The confirmation screen as the cart's checkout opens it: the chosen SKUs and their numbers. */
    static ConfirmOrderActivity checkout(String... skuAndNum) {
        // Arguments come in pairs of SKU id and count, e.g. ("1011", "2", "1101", "1") gives two
        // lines. An odd count throws ArrayIndexOutOfBoundsException on the missing last count.
        List<CommitCartEntity> lines = new ArrayList<>();
        for (int i = 0; i < skuAndNum.length; i += 2) lines.add(new CommitCartEntity(skuAndNum[i], skuAndNum[i + 1]));
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ConfirmOrderActivity.class);
        // The list travels as a Serializable extra under "cartList", the key the screen reads.
        intent.putExtra("cartList", (Serializable) lines);
        return Robolectric.buildActivity(ConfirmOrderActivity.class, intent).setup().get();
    }

    @Test
    public void confirmShowsTheOrderAndSubmittingOpensPayment() throws Exception {
        login("13500000001");
        addAddress("张三");
        ConfirmOrderActivity confirm = checkout("1011", "2", "1101", "1");
        // The consignee's name being filled marks that the order preview has loaded.
        waitUntil(() -> !text(confirm, R.id.tv_person_name).isEmpty());
        assertEquals("广东省深圳市南山区科技园1号", text(confirm, R.id.tv_location));
        // tv_num_product counts lines, not pieces: two SKUs give "2" even though three items were
        // ordered.
        assertEquals("2", text(confirm, R.id.tv_num_product));
        assertEquals("商家配送", text(confirm, R.id.tv_peisong_type));
        assertEquals("自营仓", text(confirm, R.id.diverTv));
        assertEquals("5.00", text(confirm, R.id.tv_redpac));
        assertEquals("¥100.00", text(confirm, R.id.tv_last_money));
        RecyclerView goods = confirm.findViewById(R.id.recycler_product_list);
        runUntil(() -> goods.getChildCount() == 2);
        assertEquals("¥25.00", text(rowOf(withText(goods, "清泉饮用天然水 550ml*24")).findViewById(R.id.tv_price)));
        // getGlobalVisibleRect returning true means the submit button is at least partly on
        // screen.
        assertTrue(confirm.findViewById(R.id.tv_zhifu).getGlobalVisibleRect(new Rect()));

        // the address book, opened to choose, hands the tapped address back
        addAddress("王五");
        // The address row starts the book for a result. That same Intent is handed to the book so
        // it knows it was opened to choose.
        click(confirm.findViewById(R.id.linear_address));
        Intent asked = shadowOf(confirm).getNextStartedActivity();
        AddressManageActivity book = Robolectric.buildActivity(AddressManageActivity.class, asked).setup().get();
        click(row(book, "王五"));
        assertTrue(book.isFinishing());
        // Robolectric does not pass results between activities by itself, so the book's result
        // code and Intent are delivered to the confirmation screen by hand.
        shadowOf(confirm).receiveResult(asked, shadowOf(book).getResultCode(), shadowOf(book).getResultIntent());
        waitUntil(() -> text(confirm, R.id.tv_person_name).equals("王五"));

        click(confirm.findViewById(R.id.tv_zhifu));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        waitUntil(() -> !text(pay, R.id.tv_order_amount).isEmpty());
        assertEquals("¥ 100.00", text(pay, R.id.tv_order_amount));
        // The order number is taken from the pay screen's label with its "订单号:" prefix removed.
        // The server is then asked for its state and its consignee, which must be the address
        // chosen in the book.
        assertEquals("待付款", status(text(pay, R.id.tv_order_sn).replace("订单号:", "")));
        assertEquals("王五", ApiFactory.gitUserAPI().getOrderInfo(Collections.singletonMap("order_id", text(pay, R.id.tv_order_sn).replace("订单号:", "")))
                .execute().body().getData().getAddress().getConsignee());
    }

    @Test
    public void withoutAnAddressItAsksForOne() {
        login("13500000002");
        ConfirmOrderActivity confirm = checkout("1011", "4");
        waitUntil(() -> !text(confirm, R.id.tv_last_money).isEmpty());
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.tv_no_address).getVisibility());
        click(confirm.findViewById(R.id.tv_zhifu));
        // Without an address, submitting only shows a toast and starts no screen.
        waitUntil(() -> "请选择收货地址".equals(toast()));
        assertTrue(shadowOf(confirm).peekNextStartedActivity() == null);
    }

    @Test
    public void selfOperatedGoodsUnder99AreRefused() throws Exception {
        login("13500000003");
        addAddress("李四");
        // A single 1011 stays under the ¥99.00 minimum, while the first test's order, totalling
        // ¥100.00, goes through.
        ConfirmOrderActivity confirm = checkout("1011", "1");
        waitUntil(() -> !text(confirm, R.id.tv_person_name).isEmpty());
        click(confirm.findViewById(R.id.tv_zhifu));
        waitUntil(() -> "满¥99.00起送".equals(toast()));
    }
}
