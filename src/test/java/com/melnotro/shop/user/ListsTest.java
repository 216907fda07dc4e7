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
import org.robolectric.Robolectric;

import java.util.Collections;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

public class ListsTest extends UserTestBase {

    @Test
    public void collectedAndBrowsedGoodsFromTheMineTabAndAHistoryItemDeletedAfterConfirming() throws Exception {
        MainActivity main = mineTab("13300000031");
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
        row(history, "清泉饮用天然水").performLongClick();
        Dialog confirm = dialog();
        assertEquals("确定删除浏览记录？", text(confirm.findViewById(R.id.tv_title)));
        click(confirm.findViewById(R.id.tv_continue));
        waitUntil(() -> {
            layout(history);
            return withText(history, "您还没有任何浏览记录哦～") != null;
        });
        assertTrue(ApiFactory.gitUserAPI().getHistoryList().execute().body().getData().getList().isEmpty());
    }

    @Test
    public void prizesAndTheTaskThatAPaidOrderJoined() throws Exception {
        login("13300000032");
        addAddress("周七");
        payByBalance(place("1011", 4));

        MyGiftActivity gifts = Robolectric.buildActivity(MyGiftActivity.class).setup().get();
        waitUntil(() -> {
            layout(gifts);
            return withText(gifts, "待开奖") != null;
        });
        MyTaskActivity tasks = Robolectric.buildActivity(MyTaskActivity.class).setup().get();
        waitUntil(() -> {
            layout(tasks);
            return withText(tasks, "月度进货任务") != null;
        });
        assertNotNull(withText(tasks, "当月完成3笔订单且金额满300元"));
    }
}
