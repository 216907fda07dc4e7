/*
 * Goes through the promotion pages: a topic page with its tab filter and cart badge, full-gift
 * pages reached from a home ad or by page_id, a discount page with its category filter, the home
 * combined block's more button, and a more-gift page. Goods are checked through the list row data
 * with name. A second test shows that an unknown full-gift page closes itself.
 */
package com.melnotro.shop.topic;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.CombinedActivity;
import com.melnotro.shop.activity.topic.DiscountActivity;
import com.melnotro.shop.activity.topic.FullGiftActivity;
import com.melnotro.shop.activity.topic.MoreGiftActivity;
import com.melnotro.shop.activity.topic.TopicActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

public class TopicPagesTest extends TopicTestBase {

    /**
     * Goods name of a list row's data, cast to ShopEntity.
     */
    static String name(Object row) {
        return ((ShopEntity) row).getGoods_name();
    }

    @Test
    public void topicFullGiftDiscountCombinedAndMoreGiftPages() throws Exception {
        login("13600000002");
        TopicActivity topic = open("Topic", "{\"page_id\":\"1\"}", TopicActivity.class);
        assertEquals("夏日饮品节", text(topic, R.id.tv_title));
        assertEquals(2, count(topic.findViewById(R.id.recycler_zhuanti)));
        // The 汽水 tab filters the topic's goods, and settle lets the filtered list load.
        click(withText(topic, "汽水"));
        settle();
        assertEquals("可乐堡可乐", name(rows(topic.findViewById(R.id.recycler_zhuanti)).get(0)));
        tapRow(topic, R.id.recycler_zhuanti, 0, R.id.img_cart_add);
        assertEquals(1, ((ShopEntity) rows(topic.findViewById(R.id.recycler_zhuanti)).get(0)).getCart_count());
        // The page's cart badge follows the row's new cart count.
        assertEquals("1", text(topic, R.id.tv_num_user_cart));

        // The home ad list's second row opens the full-gift page.
        FullGiftActivity gift = fromHome(row(home().findViewById(R.id.recycler_ad), 1), FullGiftActivity.class);
        assertEquals("饼干满赠", text(gift, R.id.tvTitle));
        // The amounts shown carry a leading space.
        assertEquals(" 200.00", text(gift, R.id.tipPrice));
        tapRow(gift, R.id.fullGiftRecyclerView, 0, R.id.tv_qianggou);
        gift = open("FullGift", "{\"page_id\":\"3\"}", FullGiftActivity.class);
        // Page 3 is opened by page_id after one item was bought on the earlier page, and it shows
        // 145.00 still needed at 27%.
        assertEquals(" 145.00", text(gift, R.id.tipPrice));
        assertEquals(" 27%", text(gift, R.id.progressTextView));

        DiscountActivity discount = open("Discount", "{}", DiscountActivity.class);
        assertEquals(2, count(discount.findViewById(R.id.recycler)));
        // The 粮油调味 category narrows the discount list from two rows to one.
        click(withText(discount, "粮油调味"));
        settle();
        assertEquals("金谷食用盐", name(rows(discount.findViewById(R.id.recycler)).get(0)));
        assertEquals(1, count(discount.findViewById(R.id.recycler)));

        CombinedActivity combined = fromHome(home().findViewById(R.id.seeMoreTextView), CombinedActivity.class);
        assertEquals(2, count(combined.findViewById(R.id.recycler_zhuanti)));

        MoreGiftActivity more = open("MoreGift", "{\"id\":\"1\"}", MoreGiftActivity.class);
        assertEquals("规则：每单限赠一次", text(more, R.id.ruleTv));
        assertEquals("清泉饮用天然水", name(rows(more.findViewById(R.id.nameRv)).get(0)));
        assertEquals("麦香园苏打饼干", name(rows(more.findViewById(R.id.productRv)).get(0)));
    }

    @Test
    public void fullGiftPageThatIsNotThereCloses() throws Exception {
        login("13600000008");
        FullGiftActivity gift = open("FullGift", "{\"page_id\":\"99\"}", FullGiftActivity.class);
        // page_id 99 has no page, so the activity is already finishing once it has opened.
        assertTrue(gift.isFinishing());
    }
}
