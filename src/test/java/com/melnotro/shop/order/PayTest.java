package com.melnotro.shop.order;

import android.content.Intent;
import android.widget.TextView;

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
        login("13500000011");
        Orders.addAddress("王五");
        String sn = Orders.place("1031", 2);
        OrderPayActivity pay = payment(sn);
        assertEquals("¥ 104.00", ((TextView) pay.findViewById(R.id.tv_order_amount)).getText().toString());
        assertEquals("余额支付", ((TextView) Orders.withText(pay.findViewById(R.id.recycler_pay_type), "余额支付")).getText());
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        assertEquals(OrderListActivity.class.getName(), shadowOf(pay).getNextStartedActivity().getComponent().getClassName());
        assertEquals("待收货", Orders.status(sn));
        assertEquals("396.00", balance());
    }

    @Test
    public void alipayAnswersUnpaid() throws Exception {
        login("13500000012");
        Orders.addAddress("赵六");
        String sn = Orders.place("1031", 2);
        OrderPayActivity pay = payment(sn);
        click(Orders.rowOf(Orders.withText(pay.findViewById(R.id.recycler_pay_type), "支付宝")));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> "支付失败".equals(toast()));
        assertEquals("待付款", Orders.status(sn));
        assertEquals("500.00", balance());
    }

    @Test
    public void wechatCannotStartSoTheOrderStaysUnpaid() throws Exception {
        login("13500000013");
        Orders.addAddress("钱七");
        String sn = Orders.place("1031", 2);
        OrderPayActivity pay = payment(sn);
        click(Orders.rowOf(Orders.withText(pay.findViewById(R.id.recycler_pay_type), "微信支付")));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> "请安装微信".equals(toast()));
        assertEquals("待付款", Orders.status(sn));
    }
}
