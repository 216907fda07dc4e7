/*
 * Tests the balance recharge screen and the balance log. PayTask.setPaidForTest decides whether a
 * pay call counts as paid, and unpaid resets it after each test so that a paid test cannot carry
 * over into the next one. recharge opens the recharge screen and waits for its two payment rows.
 * list finds the shown log page's list through the fragment tag of the ViewPager's current item.
 */
package com.melnotro.shop.user;

import android.os.Looper;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.CzSuccessActivity;
import com.melnotro.shop.activity.user.UserYueActivity;
import com.melnotro.shop.activity.user.UserYueDetailActivity;

import org.junit.After;
import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class BalanceTest extends UserTestBase {

    @After
    public void unpaid() {
        PayTask.setPaidForTest(false);
    }

    private static UserYueActivity recharge() {
        UserYueActivity yue = Robolectric.buildActivity(UserYueActivity.class).setup().get();
        // Both payment rows must be present before one is chosen by its text.
        waitUntil(() -> ((RecyclerView) yue.findViewById(R.id.recycler_zhifu)).getAdapter().getItemCount() == 2);
        return yue;
    }

    @Test
    public void rechargeFromTheMineTabAnswersUnpaid() throws Exception {
        MainActivity main = mineTab("13300000011");
        tap(main.findViewById(R.id.linear_yu_e));
        UserYueActivity yue = next(main, UserYueActivity.class);
        waitUntil(() -> text(yue, R.id.tv_yue).equals("¥500.00"));
        click(row(yue, "500元"));
        assertEquals("500", text(yue, R.id.edit_cz_money));
        click(row(yue, "支付宝"));
        click(yue.findViewById(R.id.tv_pay));
        // With payment left unpaid, the attempt ends with this toast and no next screen.
        waitUntil(() -> "支付失败".equals(toast()));
        assertNull(shadowOf(yue).getNextStartedActivity());

        click(yue.findViewById(R.id.tv_to_detail));
        UserYueDetailActivity detail = next(yue, UserYueDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_yue).equals("500.00"));
    }

    @Test
    public void anEmptyAmountOrNoWayIsRefusedHereAndZeroByTheServer() throws Exception {
        login("13300000012");
        UserYueActivity yue = recharge();
        click(yue.findViewById(R.id.tv_pay));
        assertEquals("请输入充值金额", toast());
        type(yue, R.id.edit_cz_money, "0");
        click(yue.findViewById(R.id.tv_pay));
        assertEquals("请选择支付方式", toast());
        click(row(yue, "微信支付"));
        click(yue.findViewById(R.id.tv_pay));
        // A zero amount passes the local checks, but the server refuses it; the refusal is read
        // from the recentFail preference, which must end with the server's message.
        waitUntil(() -> SPUtils.getInstance().getString("recentFail").endsWith("请输入充值金额"));
        assertNull(shadowOf(yue).getNextStartedActivity());
    }

    @Test
    public void aPaidRechargeOpensTheSuccessPage() throws Exception {
        login("13300000013");
        UserYueActivity yue = recharge();
        type(yue, R.id.edit_cz_money, "50");
        click(row(yue, "支付宝"));
        // Set just before paying; unpaid resets it after the test.
        PayTask.setPaidForTest(true);
        click(yue.findViewById(R.id.tv_pay));
        waitUntil(yue::isFinishing);
        CzSuccessActivity success = next(yue, CzSuccessActivity.class);
        click(success.findViewById(R.id.tv_sure));
        assertTrue(success.isFinishing());
    }

    @Test
    public void theBalanceLogPagesByType() throws Exception {
        login("13300000014");
        // Ten purchases of 30.0 take 300 from the balance, bringing it from 500.00 to the 200.00
        // awaited below.
        for (int i = 0; i < 10; i++) buyMemberByBalance("1", "30.0");
        ActivityController<UserYueDetailActivity> shown = Robolectric.buildActivity(UserYueDetailActivity.class).setup();
        UserYueDetailActivity detail = shown.get();
        waitUntil(() -> text(detail, R.id.tv_yue).equals("200.00"));
        // The first page shows ten rows; layout and a one-second idle let the list settle before
        // it is scrolled.
        runUntil(() -> count(list(detail)) == 10);
        layout(detail);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        RecyclerView all = list(detail);
        // Scrolling to the last row loads the next page, giving 11 rows: the ten purchases plus
        // the one income entry that the income filter shows next.
        all.scrollToPosition(all.getAdapter().getItemCount() - 1);
        runUntil(() -> {
            layout(detail);
            return count(list(detail)) == 11;
        });

        click(withText(detail, "收入"));
        // The income filter leaves a single row.
        runUntil(() -> count(list(detail)) == 1);
        layout(detail);
        assertTrue(withText(list(detail), "新人礼金") != null);

        // recreated, the shown page keeps its type
        UserYueDetailActivity again = shown.recreate().get();
        runUntil(() -> {
            layout(again);
            return list(again) != null && count(list(again)) == 1;
        });
    }

    /** The list of the balance log page shown. */
    private static RecyclerView list(UserYueDetailActivity detail) {
        ViewPager pager = detail.findViewById(R.id.viewpager_yue);
        // Pager fragments are found by the android:switcher:<pager id>:<position> tag, so the
        // current item gives the tag of the page being shown.
        Fragment page = detail.getSupportFragmentManager().findFragmentByTag("android:switcher:" + R.id.viewpager_yue + ":" + pager.getCurrentItem());
        // Returns null while the page or its view doesn't exist yet, which the wait after recreate
        // allows for.
        return page == null || page.getView() == null ? null : page.getView().findViewById(R.id.recycler_order_list);
    }
}
