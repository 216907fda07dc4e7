/*
 * Claims a coupon in the coupon centre, then follows it to the user's coupons and to the page of
 * goods it applies to. Each tap is followed by settle through tapItem, so the claim request or the
 * page start has finished before the next check. Rows are picked by position: 0 is the store-wide
 * coupon and 1 is the drinks coupon.
 */
package com.melnotro.shop.topic;

import android.app.Dialog;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.CouponsCenterActivity;
import com.melnotro.shop.activity.order.CouponsProductActivity;
import com.melnotro.shop.activity.order.YouhuiquanActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class CouponsCenterTest extends TopicTestBase {

    /**
     * The label on a row's tv_to_use view, which tells a claimed coupon from an unclaimed one.
     */
    static String action(android.app.Activity a, int listId, int position) {
        return text(row(a.findViewById(listId), position).findViewById(R.id.tv_to_use));
    }

    static void tapItem(android.app.Activity a, int listId, int position) {
        click(row(a.findViewById(listId), position));
        settle();
    }

    @Test
    public void claimedCouponShowsClaimedAndInMyCouponsThenItsProducts() throws Exception {
        login("13600000004");
        CouponsCenterActivity centre = open("CouponsCenter", "{}", CouponsCenterActivity.class);
        assertEquals(2, count(centre.findViewById(R.id.recycler_coupons)));
        assertEquals("立即领取", action(centre, R.id.recycler_coupons, 1));
        // The first tap on an unclaimed coupon claims it and shows a dialog naming it; afterwards
        // the label reads 去使用.
        tapItem(centre, R.id.recycler_coupons, 1);
        Dialog claimed = dialog();
        assertTrue(claimed.isShowing());
        assertEquals("饮品满200减30", text(claimed.findViewById(R.id.tv_product_name)));
        claimed.dismiss();
        assertEquals("去使用", action(centre, R.id.recycler_coupons, 1));

        click(centre.findViewById(R.id.goToMyCoupons));
        YouhuiquanActivity mine = next(centre, YouhuiquanActivity.class);
        settle();
        assertEquals(1, count(mine.findViewById(R.id.recycler_youhuiquan)));

        // The same row, now claimed, opens its products page instead of claiming again.
        tapItem(centre, R.id.recycler_coupons, 1);
        CouponsProductActivity products = next(centre, CouponsProductActivity.class);
        settle();
        assertEquals("夏日饮品节", text(products, R.id.tvTitle));
        assertEquals("已领取", action(products, R.id.recycler_coupons, 0));
        assertEquals(2, count(products.findViewById(R.id.couponsRecyclerView)));

        // the store-wide coupon's own page: the goods it applies to, by category
        tapItem(centre, R.id.recycler_coupons, 0);
        // The first tap claims the store-wide coupon, and its dialog is closed so that the second
        // tap opens the page.
        dialog().dismiss();
        tapItem(centre, R.id.recycler_coupons, 0);
        CouponsProductActivity own = next(centre, CouponsProductActivity.class);
        settle();
        assertEquals("全场满100减10", text(own, R.id.tvTitle));
        assertEquals(4, count(own.findViewById(R.id.couponsRecyclerView)));
    }
}
