/*
 * Checks the mine tab's collection, browsing history, prizes and tasks pages against the shop's
 * server. The data each page needs is created first, either through the app's API services or by
 * placing and paying orders. Each page is opened from the mine tab with open(), which waits until
 * the laid-out page shows an expected text. A page is opened again whenever its data has changed
 * since it was last opened.
 */
package com.melnotro.shop.user;

import android.app.Dialog;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.BrowHistoryActivity;
import com.melnotro.shop.activity.user.MyCollectActivity;
import com.melnotro.shop.activity.user.MyGiftActivity;
import com.melnotro.shop.activity.user.MyTaskActivity;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ListsTest extends UserTestBase {

    @Test
    public void collectedAndBrowsedGoodsFromTheMineTabAndAHistoryItemDeletedAfterConfirming() throws Exception {
        MainActivity main = mineTab("13300000031");
        // Both calls go straight through the API; the later checks rely on them having put one
        // item in the collection and one in the browsing history.
        ApiFactory.gitUserAPI().addUserCollection(Collections.singletonMap("spu_id", "103")).execute();
        ApiFactory.gitHubAPI().getGoodSpuInfo(Collections.singletonMap("goods_spu_id", "101")).execute();

        tap(main.findViewById(R.id.linear_collect));
        MyCollectActivity collect = next(main, MyCollectActivity.class);
        waitUntil(() -> {
            layout(collect);
            return withText(collect, "可乐堡可乐") != null;
        });

        tap(row(main, "浏览记录"));
        BrowHistoryActivity history = next(main, BrowHistoryActivity.class);
        waitUntil(() -> {
            layout(history);
            return withText(history, "清泉饮用天然水") != null;
        });
        // A long press asks for confirmation before anything is deleted.
        row(history, "清泉饮用天然水").performLongClick();
        Dialog confirm = dialog();
        assertEquals("确定删除浏览记录？", text(confirm.findViewById(R.id.tv_title)));
        click(confirm.findViewById(R.id.tv_continue));
        // After confirming, the page shows its empty-history text, and the next line checks that
        // the server's list is empty too, not only the page.
        waitUntil(() -> {
            layout(history);
            return withText(history, "您还没有任何浏览记录哦～") != null;
        });
        assertTrue(ApiFactory.gitUserAPI().getHistoryList().execute().body().getData().getList().isEmpty());
    }

    /** My tasks and prizes from the mine tab: none at first, then the task's progress, then its prize once finished. */
    @Test
    public void prizesAndTasksFromTheMineTab() throws Exception {
        MainActivity main = mineTab("13300000032");
        // A new account has no prizes yet.
        MyGiftActivity gifts = open(main, "我的奖品", MyGiftActivity.class, "暂无奖品");
        addAddress("周七");
        // One paid order of four of item 1011 starts the monthly task, whose goal is three orders
        // totalling 300 yuan in the month, so the task stays not completed.
        payByBalance(place("1011", 4));
        MyTaskActivity tasks = open(main, "我的任务", MyTaskActivity.class, "月度进货任务");
        assertNotNull(withText(tasks, "当月完成3笔订单且金额满300元"));
        assertEquals("未完成", text(tasks, R.id.statusTV));

        // Two more such orders make three and meet the goal. The task then shows not issued, and
        // its prize, ten off every 100, appears among the prizes.
        payByBalance(place("1011", 4));
        payByBalance(place("1011", 4));
        // Opened anew so the page loads the task's state after the two orders.
        tasks = open(main, "我的任务", MyTaskActivity.class, "月度进货任务");
        assertEquals("未发放", text(tasks, R.id.statusTV));
        gifts = open(main, "我的奖品", MyGiftActivity.class, "全场满100减10");
        assertEquals("未发放", text(gifts, R.id.statusTv));
        assertEquals("有效期：2030-12-31 ～ 2031-01-30", text(gifts, R.id.timeTv));
        // Only the start of the draw time is checked, so the test does not depend on the moment
        // the prize was drawn.
        assertTrue(text(gifts, R.id.prevailingTv).startsWith("抽中时间：20"));
    }

    /** Taps the mine tab's entry and waits until its page, laid out, shows the text. */
    static <T extends android.app.Activity> T open(MainActivity main, String entry, Class<T> page, String shown) {
        tap(row(main, entry));
        T opened = next(main, page);
        // Layout runs on every poll because a list binds its rows, and so makes their texts
        // findable, only during layout.
        waitUntil(() -> {
            layout(opened);
            return withText(opened, shown) != null;
        });
        return opened;
    }
}
