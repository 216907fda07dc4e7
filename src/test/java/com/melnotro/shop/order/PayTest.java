/*
 * Tests the payment screen on a fresh unpaid order of 110.00. The cases are paying from the
 * balance, Alipay answering unpaid, WeChat unable to start, and reopening an order that is already
 * paid. Each test checks the order's state on the server with status, and balance reads the
 * account figure from the money log.
 */
package com.melnotro.shop.order;

import android.content.Intent;
import android.view.KeyEvent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.order.OrderPayActivity;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class PayTest extends OrderTestBase {

    /** The payment screen as the confirmation opens it. */
    static OrderPayActivity payment(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class);
        // The extras are passed the way the confirmation passes them. The screen is returned once
        // its three pay-type rows are shown.
        intent.putExtra("master_order_sn", sn);
        intent.putExtra("need_to", true);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        waitUntil(() -> ((RecyclerView) pay.findViewById(R.id.recycler_pay_type)).getChildCount() == 3);
        return pay;
    }

    static String balance() throws Exception {
        return ApiFactory.gitUserAPI().getMoneyLog(new HashMap<>()).execute().body().getData().getAccount();
    }

    @Test
    public void balancePaysTheOrder() throws Exception {
        String sn = unpaidOrder("13500000011", "王五");
        OrderPayActivity pay = payment(sn);
        assertEquals("¥ 110.00", text(pay, R.id.tv_order_amount));
        assertEquals("余额支付", text(withText(pay.findViewById(R.id.recycler_pay_type), "余额支付")));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(OrderListActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("待收货", status(sn));
        // The account starts at 500.00, as the Alipay test confirms, so paying 110.00 leaves
        // 390.00.
        assertEquals("390.00", balance());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        String sn = unpaidOrder("13500000012", "赵六");
        OrderPayActivity pay = payment(sn);
        // Tapping another row switches the method that tv_pay uses away from the balance.
        click(rowOf(withText(pay.findViewById(R.id.recycler_pay_type), "支付宝")));
        click(pay.findViewById(R.id.tv_pay));
        // Alipay answers as not paid, so the order stays 待付款 and the balance stays at 500.00.
        waitUntil(() -> "支付失败".equals(toast()));
        assertEquals("待付款", status(sn));
        assertEquals("500.00", balance());
    }

    @Test
    public void wechatCannotStartSoTheOrderStaysUnpaid() throws Exception {
        String sn = unpaidOrder("13500000013", "钱七");
        OrderPayActivity pay = payment(sn);
        click(rowOf(withText(pay.findViewById(R.id.recycler_pay_type), "微信支付")));
        click(pay.findViewById(R.id.tv_pay));
        // WeChat cannot start here, so paying stops at a toast and the order stays unpaid.
        waitUntil(() -> "请安装微信".equals(toast()));
        assertEquals("待付款", status(sn));
    }

    /** Opened from the order list after the order was paid, the screen takes back and a pay tap without crashing and closes. */
    @Test
    public void alreadyPaidOrderClosesThePayScreen() throws Exception {
        String sn = unpaidOrder("13500007101", "孙八");
        payByBalance(sn);
        // need_to is left out, the way the order list opens the screen. The order is already paid,
        // so the screen toasts 订单已支付.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderPayActivity.class).putExtra("master_order_sn", sn);
        OrderPayActivity pay = Robolectric.buildActivity(OrderPayActivity.class, intent).setup().get();
        waitForToast("订单已支付");
        click(pay.findViewById(R.id.tv_pay));
        // DOWN and UP are both sent, as a real back press does, before the screen is expected to
        // finish.
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
        pay.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
        runUntil(pay::isFinishing);
    }
}
