/*
 * Covers the seckill page's steps, adding to cart, the reminder on a step that has not started,
 * and the home seckill block's layout and see-more page. line reads a goods row's data, while
 * tapRow taps a button inside a row and settles. Changes show up in the row data as cart_count or
 * is_sec_kill_goods_notice.
 */
package com.melnotro.shop.topic;

import android.view.View;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.SpikeActivity;
import com.melnotro.shop.activity.topic.XianshiActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class FlashSaleTest extends TopicTestBase {

    /**
     * The list row's data at that position, cast to ShopEntity.
     */
    static ShopEntity line(android.app.Activity a, int position) {
        return (ShopEntity) rows(a.findViewById(R.id.recycler_zhuanti)).get(position);
    }

    @Test
    public void seckillStepsAddToCartAndNoticeForOneNotStarted() throws Exception {
        login("13600000003");
        SpikeActivity spike = open("Seckill", "{}", SpikeActivity.class);
        assertEquals(2, count(spike.findViewById(R.id.recyclerView)));
        assertEquals("抢购中", text(spike, R.id.textTv));
        assertEquals("可乐堡可乐", line(spike, 0).getGoods_name());
        // Tapping saleLl on a running item adds it to the cart, and the row's data then holds
        // cart_count 1.
        tapRow(spike, R.id.recycler_zhuanti, 0, R.id.saleLl);
        assertEquals(1, line(spike, 0).getCart_count());

        layout(spike);
        assertTrue(withText(spike.findViewById(R.id.recyclerView), "明日10:00") != null);
        // Tapping the second step switches the goods list to that step, whose first item has not
        // started.
        tapRow(spike, R.id.recyclerView, 1, R.id.itemLl);
        assertEquals("金谷花生油", line(spike, 0).getGoods_name());
        assertTrue("step 2 categories (粮油调味) in the strip", withText(spike.findViewById(R.id.indicator_tab_zhuanti), "粮油调味") != null);
        View remind = row(spike.findViewById(R.id.recycler_zhuanti), 0);
        // A not-yet-started item shows its reminder button and hides the buy button.
        assertEquals(View.VISIBLE, remind.findViewById(R.id.remindLl).getVisibility());
        assertEquals(View.GONE, remind.findViewById(R.id.saleLl).getVisibility());
        // The reminder toggles: the first tap sets is_sec_kill_goods_notice to 1, the second sets
        // it back to 0.
        tapRow(spike, R.id.recycler_zhuanti, 0, R.id.remindLl);
        assertEquals(1, line(spike, 0).getIs_sec_kill_goods_notice());
        tapRow(spike, R.id.recycler_zhuanti, 0, R.id.remindLl);
        assertEquals(0, line(spike, 0).getIs_sec_kill_goods_notice());

        layout(home());
        View pager = home().findViewById(R.id.secondKillViewpager), lower = pager.findViewById(R.id.secondImageView);
        int[] p = new int[2], l = new int[2];
        pager.getLocationInWindow(p);
        lower.getLocationInWindow(l);
        // The lower image's bottom, its top plus its height, must not pass the pager's bottom, so
        // it stays inside the pager.
        assertTrue(l[1] + lower.getHeight() <= p[1] + pager.getHeight());
        XianshiActivity xianshi = fromHome(home().findViewById(R.id.seeMoreLl), XianshiActivity.class);
        assertEquals(2, count(xianshi.findViewById(R.id.recycler_zhuanti)));
        View first = row(xianshi.findViewById(R.id.recycler_zhuanti), 0);
        // Sale price and original price are joined with a space and compared as one string.
        assertEquals("¥45.00 ¥52.00/箱", text(first.findViewById(R.id.tv_product_price)) + " " + text(first.findViewById(R.id.tv_price_yuanjia)));
        // Buying the second row changes only that row's cart_count.
        tapRow(xianshi, R.id.recycler_zhuanti, 1, R.id.tv_qianggou);
        assertEquals(1, line(xianshi, 1).getCart_count());
    }
}
