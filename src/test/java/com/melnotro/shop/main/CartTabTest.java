/*
 * Drives the main activity's cart tab. cartWith fills a cart from the category tab, then each test
 * edits lines through helpers and polls the total in tv_select_all_money, because totals change
 * asynchronously. Ordinary lines sit in the nested normalRv inside row 1 of recycler_cart, and
 * line() indexes into it. Quantities go through a line's number field and its editor action rather
 * than the plus and minus buttons. The last test follows a cart through checkout and payment to
 * the order detail to compare charged prices.
 */
package com.melnotro.shop.main;

import android.app.Activity;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.order.OrderPayActivity;
import com.melnotro.shop.activity.topic.TaskTopicActivity;
import com.melnotro.shop.dialog.DialogZengpinActivity;

import org.junit.Test;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab against the stand-in: quantities through the number field, selection, removal,
 * the gift and task rows and the total that follows.
 */
public class CartTabTest extends ShopTestBase {

    /**
     * Logs in, adds the given rows of a category's goods (0 the first) from the category tab and
     * opens the cart. The tab loads its first category's goods by itself and its list shows the
     * reply that comes last, so a category is chosen, and a row tapped, once the list shows the
     * goods before it.
     */
    static Activity cartWith(String phone, int category, int... rows) throws Exception {
        // Login comes before launch so the main activity starts with a session;
        // loggedOutCartShowsEmpty shows that a cart without one stays empty.
        login(phone);
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = main.findViewById(R.id.recycler_right);
        waitUntil(() -> inCategory(goods, 0));
        // performItemClick receives the category index as both position and id, and inCategory
        // then confirms that the list has switched.
        if (category > 0) {
            ((ExpandableListView) main.findViewById(R.id.expand_category)).performItemClick(null, category, category);
            waitUntil(() -> inCategory(goods, category));
        }
        // settle() after each add lets that add complete before the next tap.
        for (int r : rows) {
            tap(row(goods, r).findViewById(R.id.img_cart_add));
            settle();
        }
        tap(main.findViewById(R.id.tv_tab_cart));
        settle();
        return main;
    }

    /** Whether the list shows the goods of the category at that position (the catalogue's ids count from 1). */
    private static boolean inCategory(RecyclerView goods, int category) {
        // Example: position 0 matches goods whose getCate_id1() is "1". An empty list never
        // matches, so the wait cannot pass before a reply arrives.
        return count(goods) > 0 && String.valueOf(category + 1).equals(((ShopEntity) rows(goods).get(0)).getCate_id1());
    }

    private static RecyclerView lines(Activity main) {
        return row(main.findViewById(R.id.recycler_cart), 1).findViewById(R.id.normalRv);
    }

    private static View line(Activity main, int position) {
        return row(lines(main), position);
    }

    /** Types a quantity into a line's number field (a sale line's own field, which takes the whole quantity) and confirms it. */
    private static void setQuantity(View line, String quantity) {
        // A line shows linear_seckill when it has a sale price. edit_num_seckill then takes the
        // whole quantity and the app splits it into sale and regular units, as the 2+1 case in the
        // sale test shows.
        boolean sale = line.findViewById(R.id.linear_seckill).getVisibility() == View.VISIBLE;
        EditText field = line.findViewById(sale ? R.id.edit_num_seckill : R.id.edit_num);
        field.setText(quantity);
        // The value is submitted through the done editor action, the path the keyboard's done key
        // takes.
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void setQuantity(Activity main, int position, String quantity) {
        setQuantity(line(main, position), quantity);
    }

    /** Whether a line's 删除 lies within the line, where a drag to the left brings it. */
    private static boolean deleteShown(View delete) {
        // The button is laid out past the line's right edge, and scrolling the parent left brings
        // its left edge inside. Example: a button at left 1080 on a 1080-wide line counts as shown
        // only once scrollX is above 0.
        View line = (View) delete.getParent();
        return delete.getLeft() - line.getScrollX() < line.getWidth();
    }

    /** Drags a finger across the view from right to left. */
    private static void swipeLeft(View view) {
        // Drags from x=900 to x=500, 400 pixels, in twenty 20-pixel moves ten milliseconds apart,
        // all at mid height. The down time stays fixed while each event time advances.
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 900, y, 0));
        for (int x = 880; x >= 500; x -= 20) {
            view.dispatchTouchEvent(MotionEvent.obtain(t, t += 10, MotionEvent.ACTION_MOVE, x, y, 0));
        }
        view.dispatchTouchEvent(MotionEvent.obtain(t, t + 10, MotionEvent.ACTION_UP, 500, y, 0));
    }

    private static boolean total(Activity main, String money) {
        // Totals compare exactly, with the yuan sign and two decimals, so 70 must read ¥70.00.
        return text(main, R.id.tv_select_all_money).equals("¥" + money);
    }

    @Test
    public void cartQuantitySelectionRemovalAndTotal() throws Exception {
        // Rows 0 and 2 of the first category give a 25.00 line and a 45.00 line, 70.00 together.
        // Three of the first make 3 × 25 + 45 = 120.00, and unticking the second leaves 75.00.
        Activity main = cartWith("13710000101", 0, 0, 2);
        waitUntil(() -> total(main, "70.00"));
        ImageView all = main.findViewById(R.id.img_all_select);
        // The ticked look of select-all is kept as a drawable constant state, so a changed
        // background proves the box became unticked when a line did.
        Drawable.ConstantState ticked = all.getBackground().getConstantState();
        setQuantity(main, 0, "3");
        waitUntil(() -> total(main, "120.00"));
        tap(line(main, 1).findViewById(R.id.img_is_select));
        waitUntil(() -> total(main, "75.00"));
        assertTrue(all.getDrawable() == null && all.getBackground().getConstantState() != ticked);
        tap(main.findViewById(R.id.img_all_select));
        waitUntil(() -> total(main, "120.00"));
        tap(line(main, 1).findViewById(R.id.img_is_select));
        waitUntil(() -> total(main, "75.00"));
        tap(main.findViewById(R.id.tv_edit_finish));
        tap(main.findViewById(R.id.tv_delete));
        tap(dialog().findViewById(R.id.tv_continue));
        waitUntil(() -> count(lines(main)) == 1 && total(main, "0.00"));
        // The remaining line's own delete button starts outside the line and comes into view after
        // a left swipe. Tapping it removes the last line, which reveals the empty-cart view.
        View delete = line(main, 0).findViewById(R.id.btnDelete);
        assertFalse(deleteShown(delete));
        swipeLeft((View) delete.getParent());
        assertTrue(deleteShown(delete));
        tap(delete);
        waitUntil(() -> main.findViewById(R.id.linear_empty_cart).getVisibility() == View.VISIBLE);
    }

    @Test
    public void numberFieldHoldsTheQuantityWithinItsLimits() throws Exception {
        Activity main = cartWith("13710000102", 0, 1);
        waitUntil(() -> total(main, "45.00"));
        // Row 1 alone is a single 45.00 line. Typing 50 goes past the purchase limit: a toast
        // warns, the field is capped at 30, and the total becomes 30 × 45 = 1350.00. Typing 0 is
        // raised to 1, which gives 45.00.
        setQuantity(main, 0, "50");
        assertEquals("不能超过限购数量~", toast());
        waitUntil(() -> total(main, "1350.00"));
        assertEquals("30", text(line(main, 0).findViewById(R.id.edit_num)));
        setQuantity(main, 0, "0");
        waitUntil(() -> total(main, "45.00"));
        assertEquals("1", text(line(main, 0).findViewById(R.id.edit_num)));
        setQuantity(main, 0, "");
        // An empty entry offers no new total to poll for, so settle() lets any pending work finish
        // and the total is checked once, still 45.00.
        settle();
        assertTrue(total(main, "45.00"));
    }

    @Test
    public void giftAndTaskRowsFollowTheCart() throws Exception {
        // Row 0 of the second category drives both the task row and the gift row.
        Activity main = cartWith("13710000103", 1, 0);
        waitUntil(() -> main.findViewById(R.id.taskLl).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.linear_zengpin).getVisibility() == View.VISIBLE);
        // smallTv and bigTv together read 0/3 while the title still starts with the shortfall
        // text. Raising the quantity to 2 earns the gift, whose title and list then show.
        assertEquals("0/3", text(main, R.id.smallTv) + text(main, R.id.bigTv));
        assertTrue(text(main, R.id.tv_title_activity).startsWith("还差"));
        setQuantity(main, 0, "2");
        waitUntil(() -> "已获得以下赠品".equals(text(main, R.id.tv_title_activity)));
        assertEquals("清泉饮用天然水 550ml*24", text(main, R.id.tv_zengpinlist));
        tap(main.findViewById(R.id.linear_zengpin));
        assertTrue(dialog() instanceof DialogZengpinActivity && dialog().isShowing());
        tap(main.findViewById(R.id.taskLl));
        assertEquals(TaskTopicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendorTabGroupsLinesByShopAgainstItsMinimum() throws Exception {
        Activity main = cartWith("13710000104", 1, 1);
        tap(main.findViewById(R.id.vendorTv));
        RecyclerView shops = main.findViewById(R.id.vendorRv);
        // Row 1 of the second category is a single 25.00 line from one shop. A shortfall of 174.00
        // puts that shop's minimum at 199.00; eight units make 8 × 25 = 200.00, and the shortfall
        // text then empties.
        waitUntil(() -> count(shops) == 1 && total(main, "25.00"));
        assertEquals("鲜达供应商", text(row(shops, 0).findViewById(R.id.nameTv)));
        assertEquals("还差174.00元", text(row(shops, 0).findViewById(R.id.priceTv)));
        // Each shop row holds its own recycler_cart, so the line is reached through two row()
        // lookups.
        setQuantity(row(row(shops, 0).findViewById(R.id.recycler_cart), 0), "8");
        waitUntil(() -> total(main, "200.00"));
        assertEquals("", text(row(shops, 0).findViewById(R.id.priceTv)));
    }

    /** A line's sale price with its tip, as 秒杀价:¥45.00. */
    private static String salePrice(View line) {
        return text(line.findViewById(R.id.tv_seckill_tips)) + text(line.findViewById(R.id.tv_product_price_seckill));
    }

    /** An order detail line's price and, when it shows, the struck price beside it. */
    private static String charged(View line) {
        TextView struck = line.findViewById(R.id.tv_price);
        // The struck price counts only when it is visible and painted with the strike-through
        // flag, so a plain second price is not read as an original price.
        boolean shown = struck.getVisibility() == View.VISIBLE && (struck.getPaintFlags() & Paint.STRIKE_THRU_TEXT_FLAG) != 0;
        return text(line.findViewById(R.id.tv_real_price)) + (shown ? " " + text(struck) : "");
    }

    @Test
    public void saleGoodsAreChargedTheirSalePriceUpToTheirLimit() throws Exception {
        // The same two lines as the first test: row 0 at a promotion price of 25.00 and row 2 at a
        // flash-sale price of 45.00.
        Activity main = cartWith("13710000105", 0, 0, 2);
        waitUntil(() -> total(main, "70.00"));
        assertEquals("促销价:¥25.00", salePrice(line(main, 0)));
        assertEquals("秒杀价:¥45.00", salePrice(line(main, 1)));
        // Three units of the sale line go past its sale limit of 2. Two are charged 45.00 and one
        // the regular 52.00, so 25 + 90 + 52 = 167.00, and the two fields read 2 and 1.
        setQuantity(main, 1, "3");
        waitUntil(() -> total(main, "167.00"));
        assertEquals("2+1", text(line(main, 1).findViewById(R.id.edit_num_seckill)) + "+" + text(line(main, 1).findViewById(R.id.edit_num)));

        // An address must exist before checkout so the confirm page can fill in the recipient. The
        // recipient name appearing marks the page as loaded.
        addAddress("孙八");
        tap(main.findViewById(R.id.tv_jiesuan));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        waitUntil(() -> !text(confirm, R.id.tv_person_name).isEmpty());
        click(confirm.findViewById(R.id.tv_zhifu));
        waitUntil(() -> shadowOf(confirm).peekNextStartedActivity() != null);
        OrderPayActivity pay = next(confirm, OrderPayActivity.class);
        // The pay page is used only after its three payment types render. Its order amount,
        // 162.00, is checked apart from the 167.00 goods total read later on the detail page.
        waitUntil(() -> ((RecyclerView) pay.findViewById(R.id.recycler_pay_type)).getChildCount() == 3);
        assertEquals("¥ 162.00", text(pay, R.id.tv_order_amount));
        click(pay.findViewById(R.id.tv_pay));
        waitUntil(() -> shadowOf(pay).peekNextStartedActivity() != null);
        OrderListActivity list = next(pay, OrderListActivity.class);
        runUntil(() -> containing(list, "订单编号") != null);
        click(rowOf(containing(list, "订单编号")));
        OrderDetailActivity detail = next(list, OrderDetailActivity.class);
        RecyclerView goods = detail.findViewById(R.id.recycler_product_list);
        // The split sale line comes back as two detail lines: 25.00 struck from 28.00 and 45.00
        // struck from 52.00. The unit beyond the sale limit is charged 52.00 with no struck price.
        waitUntil(() -> count(goods) == 3);
        assertEquals("¥167.00", text(row(detail, "商品总额").findViewById(R.id.tv_info)));
        assertEquals("¥25.00 ¥28.00", charged(row(goods, 0)));
        assertEquals("¥45.00 ¥52.00", charged(row(goods, 1)));
        assertEquals("¥52.00", charged(row(goods, 2)));
    }
}
