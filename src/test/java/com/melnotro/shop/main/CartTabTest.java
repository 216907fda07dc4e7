package com.melnotro.shop.main;

import android.app.Activity;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.topic.TaskTopicActivity;
import com.melnotro.shop.dialog.DialogZengpinActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowDialog;

import static com.melnotro.shop.main.MainTabsTest.count;
import static com.melnotro.shop.main.MainTabsTest.list;
import static com.melnotro.shop.main.MainTabsTest.row;
import static com.melnotro.shop.main.MainTabsTest.tap;
import static com.melnotro.shop.main.MainTabsTest.text;
import static com.melnotro.shop.main.MainTabsTest.toast;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The cart tab against the stand-in: quantities through the number field, selection, removal,
 * the gift and task rows and the total that follows.
 */
public class CartTabTest extends ShopTestBase {

    /** Logs in, adds the given rows of a category's goods from the category tab and opens the cart. */
    private static Activity cartWith(String phone, int category, int... rows) throws Exception {
        login(phone);
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = list(main, R.id.recycler_right);
        if (category > 0) {
            ((ExpandableListView) main.findViewById(R.id.expand_category)).performItemClick(null, category, category);
            settle();
        }
        for (int r : rows) {
            tap(row(goods, r).findViewById(R.id.img_cart_add));
            settle();
        }
        tap(main.findViewById(R.id.tv_tab_cart));
        settle();
        return main;
    }

    private static RecyclerView lines(Activity main) {
        return row(list(main, R.id.recycler_cart), 1).findViewById(R.id.normalRv);
    }

    private static View line(Activity main, int position) {
        return row(lines(main), position);
    }

    /** Types a quantity into a line's number field and confirms it. */
    private static void type(View line, String quantity) {
        EditText field = line.findViewById(R.id.edit_num);
        field.setText(quantity);
        field.onEditorAction(EditorInfo.IME_ACTION_DONE);
    }

    private static void type(Activity main, int position, String quantity) {
        type(line(main, position), quantity);
    }

    private static boolean total(Activity main, String money) {
        return text(main, R.id.tv_select_all_money).equals("¥" + money);
    }

    @Test
    public void cartQuantitySelectionRemovalAndTotal() throws Exception {
        Activity main = cartWith("13710000101", 0, 0, 2);
        waitUntil(() -> total(main, "80.00"));
        type(main, 0, "3");
        waitUntil(() -> total(main, "136.00"));
        tap(line(main, 1).findViewById(R.id.img_is_select));
        waitUntil(() -> total(main, "84.00"));
        tap(main.findViewById(R.id.img_all_select));
        waitUntil(() -> total(main, "136.00"));
        tap(line(main, 1).findViewById(R.id.img_is_select));
        waitUntil(() -> total(main, "84.00"));
        tap(main.findViewById(R.id.tv_edit_finish));
        tap(main.findViewById(R.id.tv_delete));
        tap(ShadowDialog.getLatestDialog().findViewById(R.id.tv_continue));
        waitUntil(() -> count(lines(main)) == 1 && total(main, "0.00"));
        tap(line(main, 0).findViewById(R.id.btnDelete));
        waitUntil(() -> main.findViewById(R.id.linear_empty_cart).getVisibility() == View.VISIBLE);
    }

    @Test
    public void numberFieldHoldsTheQuantityWithinItsLimits() throws Exception {
        Activity main = cartWith("13710000102", 0, 1);
        waitUntil(() -> total(main, "45.00"));
        type(main, 0, "50");
        assertEquals("不能超过限购数量~", toast());
        waitUntil(() -> total(main, "1350.00"));
        assertEquals("30", ((TextView) line(main, 0).findViewById(R.id.edit_num)).getText().toString());
        type(main, 0, "0");
        waitUntil(() -> total(main, "45.00"));
        assertEquals("1", ((TextView) line(main, 0).findViewById(R.id.edit_num)).getText().toString());
        type(main, 0, "");
        settle();
        assertTrue(total(main, "45.00"));
    }

    @Test
    public void giftAndTaskRowsFollowTheCart() throws Exception {
        Activity main = cartWith("13710000103", 1, 0);
        waitUntil(() -> main.findViewById(R.id.taskLl).getVisibility() == View.VISIBLE
                && main.findViewById(R.id.linear_zengpin).getVisibility() == View.VISIBLE);
        assertEquals("0/3", text(main, R.id.smallTv) + text(main, R.id.bigTv));
        assertTrue(text(main, R.id.tv_title_activity).startsWith("还差"));
        type(main, 0, "2");
        waitUntil(() -> "已获得以下赠品".equals(text(main, R.id.tv_title_activity)));
        assertEquals("清泉饮用天然水 550ml*24", text(main, R.id.tv_zengpinlist));
        tap(main.findViewById(R.id.linear_zengpin));
        assertTrue(ShadowDialog.getLatestDialog() instanceof DialogZengpinActivity && ShadowDialog.getLatestDialog().isShowing());
        tap(main.findViewById(R.id.taskLl));
        assertEquals(TaskTopicActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void vendorTabGroupsLinesByShopAgainstItsMinimum() throws Exception {
        Activity main = cartWith("13710000104", 1, 1);
        tap(main.findViewById(R.id.vendorTv));
        RecyclerView shops = list(main, R.id.vendorRv);
        waitUntil(() -> count(shops) == 1 && total(main, "25.00"));
        assertEquals("鲜达供应商", ((TextView) row(shops, 0).findViewById(R.id.nameTv)).getText().toString());
        assertEquals("还差174.00元", ((TextView) row(shops, 0).findViewById(R.id.priceTv)).getText().toString());
        type(row(row(shops, 0).findViewById(R.id.recycler_cart), 0), "8");
        waitUntil(() -> total(main, "200.00"));
        assertEquals("", ((TextView) row(shops, 0).findViewById(R.id.priceTv)).getText().toString());
    }
}
