/*
 * Tests the order list and the order detail: cancelling with a reason, confirming receipt and
 * buying again, opening the detail, and the unpaid countdown. Each test places its own order under
 * its own phone number and opens the list with orders. It then checks the server's state with
 * status alongside the row's state read by rowStatus. The server changes first, and the list's row
 * follows, so row checks are waited on.
 */
package com.melnotro.shop.order;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Rect;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.activity.order.OrderListActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.time.Duration;

import static android.os.Looper.getMainLooper;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class OrderListTest extends OrderTestBase {

    /** The order list as the mine tab's order entries open it. */
    static OrderListActivity orders(String sn) {
        // ordertype "0" is passed the way the mine tab's entries pass it. The list is returned
        // only once this order's number row has appeared.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderListActivity.class);
        intent.putExtra("ordertype", "0");
        OrderListActivity list = Robolectric.buildActivity(OrderListActivity.class, intent).setup().get();
        runUntil(() -> withText(list, "订单编号：" + sn) != null);
        return list;
    }

    /** The state that the order's row shows (the page's tabs show the states' names too). */
    static String rowStatus(Activity a, String sn) {
        // Rows are found by the list's number label, which uses a full-width colon. Null means the
        // order isn't listed yet, so callers can wait on it.
        View order = withText(a, "订单编号：" + sn);
        return order == null ? null : text(rowOf(order).findViewById(R.id.tv_status_message));
    }

    @Test
    public void cancelWithAReason() throws Exception {
        String sn = unpaidOrder("13500000021", "孙八");
        OrderListActivity list = orders(sn);
        // The row's buttons live in a nested RecyclerView, found as the parent of the 取消订单
        // button's row. The assertion requires it to have laid out as many child views as count()
        // gives for it.
        RecyclerView buttons = (RecyclerView) rowOf(withText(list, "取消订单")).getParent();
        assertEquals(count(buttons), buttons.getChildCount());
        tapRow(list, "取消订单");
        Dialog cancel = dialog();
        RecyclerView reasons = cancel.findViewById(R.id.recycler_reasons);
        // The second reason is picked, and only tv_commit sends the cancellation.
        click(reasons.getChildAt(1));
        click(cancel.findViewById(R.id.tv_commit));
        waitUntil(() -> "订单已取消".equals(toast()));
        assertEquals("已取消", status(sn));
        waitUntil(() -> "已取消".equals(rowStatus(list, sn)));
    }

    @Test
    public void confirmReceiptThenBuyAgain() throws Exception {
        String sn = unpaidOrder("13500000022", "周九");
        payByBalance(sn);
        OrderListActivity list = orders(sn);
        tapRow(list, "确认收货");
        waitUntil(() -> "已确认收货".equals(toast()));
        assertEquals("已完成", status(sn));
        waitUntil(() -> "已完成".equals(rowStatus(list, sn)));
        tapRow(list, "再次购买");
        waitUntil(() -> shadowOf(list).peekNextStartedActivity() != null);
        // Buying again opens MainActivity with an "index" extra of 2 and toasts 已加入购物车.
        Intent main = shadowOf(list).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(2, main.getIntExtra("index", 0));
        assertEquals("已加入购物车", toast());
    }

    @Test
    public void tappingAnOrderOpensItsDetail() throws Exception {
        String sn = unpaidOrder("13500000023", "吴十");
        OrderListActivity list = orders(sn);
        click(rowOf(withText(list, "订单编号：" + sn)));
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        // The detail's number label uses an ASCII colon, unlike the list's full-width one.
        waitUntil(() -> withText(detail, "订单编号:" + sn) != null);
        View address = detail.findViewById(R.id.linear_address);
        assertEquals(View.VISIBLE, withText(address, "吴十").getVisibility());
        assertEquals(View.VISIBLE, containing(address, "科技园1号").getVisibility());
        assertEquals(View.VISIBLE, withText(detail, "取消订单").getVisibility());
        assertEquals("¥110.00", text(row(detail, "商品总额").findViewById(R.id.tv_info)));
        View paid = row(detail, "实付款");
        assertEquals("¥110.00", text(paid.findViewById(R.id.tv_info)));
        // The views need real sizes before the rectangle request and position check below. With
        // zero sizes those checks would prove nothing.
        layout(detail);
        paid.requestRectangleOnScreen(new Rect(0, 0, paid.getWidth(), paid.getHeight()), true);
        int[] at = new int[2];
        paid.getLocationInWindow(at);
        // After 实付款 is asked to be brought into view, the bottom of its row must lie within the
        // window's decor view height.
        assertTrue("实付款 can be scrolled to", at[1] + paid.getHeight() <= detail.getWindow().getDecorView().getHeight());
    }

    /** An unpaid order's countdown in the list ticks down as time passes. */
    @Test
    public void unpaidOrdersCountdownTicks() throws Exception {
        String sn = unpaidOrder("13500000024", "郑一");
        OrderListActivity list = orders(sn);
        TextView countdown = rowOf(withText(list, "订单编号：" + sn)).findViewById(R.id.tv_time_count);
        String before = text(countdown);
        // Advancing the main looper's clock by three seconds runs the countdown's pending updates,
        // so the text must have changed.
        shadowOf(getMainLooper()).idleFor(Duration.ofSeconds(3));
        assertNotEquals(before, text(countdown));
    }
}
