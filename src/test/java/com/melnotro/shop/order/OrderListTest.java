package com.melnotro.shop.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.activity.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends OrderTestBase {

    /** The order list as the mine tab's order entries open it. */
    static OrderListActivity orders(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("ordertype", "0");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        waitTicking(() -> shown(list, "订单编号：" + sn) != null);
        return list;
    }

    static View shown(Activity a, String text) {
        return Orders.withText(a.getWindow().getDecorView(), text);
    }

    /** Taps the button of that label in the first order row that has it. */
    static void tap(Activity a, String label) {
        click(Orders.rowOf(shown(a, label)));
    }

    @Test
    public void cancelWithAReason() throws Exception {
        login("13500000021");
        Orders.addAddress("孙八");
        String sn = Orders.place("1031", 2);
        OrderListActivity list = orders(sn);
        tap(list, "取消订单");
        Dialog dialog = ShadowDialog.getLatestDialog();
        RecyclerView reasons = dialog.findViewById(R.id.recycler_reasons);
        click(reasons.getChildAt(1));
        click(dialog.findViewById(R.id.tv_commit));
        waitUntil(() -> "订单已取消".equals(toast()));
        assertEquals("已取消", Orders.status(sn));
        waitUntil(() -> shown(list, "已取消") != null);
    }

    @Test
    public void confirmReceiptThenBuyAgain() throws Exception {
        login("13500000022");
        Orders.addAddress("周九");
        String sn = Orders.place("1031", 2);
        Orders.payByBalance(sn);
        OrderListActivity list = orders(sn);
        tap(list, "确认收货");
        waitUntil(() -> "已确认收货".equals(toast()));
        assertEquals("已完成", Orders.status(sn));
        waitUntil(() -> shown(list, "已完成") != null);
        tap(list, "再次购买");
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        assertEquals("已加入购物车", toast());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        login("13500000023");
        Orders.addAddress("吴十");
        String sn = Orders.place("1031", 2);
        OrderListActivity list = orders(sn);
        click(Orders.rowOf(shown(list, "订单编号：" + sn)));
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        waitUntil(() -> shown(detail, "订单编号:" + sn) != null);
        assertEquals(View.VISIBLE, shown(detail, "吴十").getVisibility());
        assertEquals(View.VISIBLE, shown(detail, "取消订单").getVisibility());
    }
}
