/*
 * Exercises the launcher's category, cart and mine tabs, together with how the launcher handles
 * jumps, recreation, and replies that arrive too early or after it has closed. Each test starts a
 * fresh launcher through launch() or Robolectric, logging an account in first when it needs one.
 * Tabs are switched by tapping their tab views, and each test waits for list counts or texts from
 * the server before asserting on them or on the next started activity. Several tests close the
 * launcher and then call awaitRequests, so that replies landing after destruction are exercised.
 */
package com.melnotro.shop.main;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.aftersale.AfterSaleListActivity;
import com.melnotro.shop.activity.certification.CertifyStatusActivity;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.order.QuanActivity;
import com.melnotro.shop.activity.order.YouhuiquanActivity;
import com.melnotro.shop.activity.user.BrowHistoryActivity;
import com.melnotro.shop.activity.user.MemberActivity;
import com.melnotro.shop.activity.user.MessageCenterActivity;
import com.melnotro.shop.activity.user.MyCollectActivity;
import com.melnotro.shop.activity.user.MyGiftActivity;
import com.melnotro.shop.activity.user.MyTaskActivity;
import com.melnotro.shop.activity.user.UserYueActivity;
import com.melnotro.shop.utils.AllUtils;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's tabs against the stand-in: category, cart and mine (the home tab: StartTest, and
 * its goods' detail: ProductDetailTest).
 */
public class MainTabsTest extends ShopTestBase {

    @Test
    public void categoryTabFiltersByCategoryAndBrand() throws Exception {
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = main.findViewById(R.id.recycler_right);
        // The first category is shown on entry with four goods; the wait is needed because the
        // list fills only when its reply arrives.
        waitUntil(() -> count(goods) == 4);
        assertEquals("酒水饮料", text(main, R.id.tv_now_category));
        ExpandableListView categories = main.findViewById(R.id.expand_category);
        // performItemClick with a null view at position 1 picks the second category, and the label
        // and the goods count, 3 here, change together.
        categories.performItemClick(null, 1, 1);
        waitUntil(() -> "休闲食品".equals(text(main, R.id.tv_now_category)) && count(goods) == 3);
        tap(main.findViewById(R.id.linear_filter));
        RecyclerView brands = main.findViewById(R.id.recycler_brand);
        // Picking the second brand narrows the current category to one good, whose spu id is read
        // from the first item rows returns, cast to ShopEntity.
        tap(row(brands, 1));
        waitUntil(() -> count(goods) == 1);
        assertEquals("107", ((ShopEntity) rows(goods).get(0)).getGoods_spu_id());
        // Choosing the third category after a brand filter yields two goods; only the count is
        // checked.
        categories.performItemClick(null, 2, 2);
        waitUntil(() -> count(goods) == 2);
    }

    @Test
    public void addingFromCategoryRaisesTheCartCount() throws Exception {
        login("13700000201");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = main.findViewById(R.id.recycler_right);
        // Taps the add button of the third goods row; the badge has to read 1 and be visible,
        // which depends on the login above.
        tap(row(goods, 2).findViewById(R.id.img_cart_add));
        TextView count = main.findViewById(R.id.tv_cart_num);
        waitUntil(() -> "1".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartTotalsQuantityAndCheckout() throws Exception {
        // CartTabTest.cartWith prepares a cart for this account, whose selected total starts at
        // 70.00.
        Activity main = CartTabTest.cartWith("13700000301", 0, 0, 2);
        RecyclerView cart = main.findViewById(R.id.recycler_cart);
        waitUntil(() -> text(main, R.id.tv_select_all_money).contains("70.00"));
        tap(main.findViewById(R.id.tv_jiesuan));
        // At 70.00 checkout only raises a toast containing 99.
        waitUntil(() -> String.valueOf(toast()).contains("99"));
        RecyclerView lines = row(cart, 1).findViewById(R.id.normalRv);
        // One more of the second line in the second cart group raises the total from 70.00 to
        // 115.00, and checkout then opens ConfirmOrderActivity where it had refused before.
        tap(row(lines, 1).findViewById(R.id.img_plus));
        waitUntil(() -> text(main, R.id.tv_select_all_money).contains("115.00"));
        // The coupon is claimed before the order is confirmed, so the coupon page opened from the
        // confirmation can list it.
        claimCoupon("1");
        tap(main.findViewById(R.id.tv_jiesuan));
        ConfirmOrderActivity confirm = next(main, ConfirmOrderActivity.class);
        waitUntil(() -> !text(confirm, R.id.tv_last_money).isEmpty());
        click(confirm.findViewById(R.id.linear_coupon));
        QuanActivity quan = next(confirm, QuanActivity.class);
        runUntil(() -> containing(quan, "全场满100减10") != null);
    }

    @Test
    public void loggedOutCartShowsEmpty() throws Exception {
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_cart));
        // settle lets pending work run before the empty view's visibility is read.
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_empty_cart).getVisibility());
    }

    @Test
    public void mineTabShowsTheUserCentre() throws Exception {
        login("13700000401");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_mine));
        // Four order rows mark the user centre as loaded; the balance, the name and the six
        // service rows are read only after that.
        waitUntil(() -> ((RecyclerView) main.findViewById(R.id.recycler_order_mine)).getAdapter().getItemCount() == 4);
        assertEquals("500.00", text(main, R.id.tv_money));
        assertTrue(text(main, R.id.tv_user_name).length() > 0);
        assertEquals(6, ((RecyclerView) main.findViewById(R.id.recycler_service)).getAdapter().getItemCount());
        tap(main.findViewById(R.id.linear_yu_e));
        // The balance tap is checked on the next started intent alone, without building
        // UserYueActivity.
        assertEquals(UserYueActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void mineAsksToLogInWhenLoggedOut() throws Exception {
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_mine));
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.tv_login_toast).getVisibility());
        tap(main.findViewById(R.id.relative_login_parent));
        assertEquals(LoginAllActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
    }

    /** Before the user centre has arrived the header's tap does nothing, and a reply after the launcher closed is dropped. */
    @Test
    public void mineTabBeforeItsUserCentreArrives() throws Exception {
        login("13700000402");
        // The launcher is driven by hand up to resume, and index 3 selects the mine tab, which
        // matches tv_tab_mine being last in the tab order, before any user centre reply has
        // arrived.
        ActivityController<MainActivity> launched = Robolectric.buildActivity(MainActivity.class).create().start().postCreate(null).resume();
        MainActivity main = launched.get();
        main.setSelectIndex(3);
        // performClick returns true because a click listener is set, yet no activity gets started.
        assertTrue(main.findViewById(R.id.relative_login_parent).performClick());
        assertNull(shadowOf(main).getNextStartedActivity());
        // Destroying the launcher before awaitRequests makes the pending user centre reply land on
        // a closed screen.
        launched.pause().stop().destroy();
        awaitRequests();
    }

    /** Each entry that the stand-in's user centre sends opens its page. */
    @Test
    public void eachMineEntryOpensItsPage() throws Exception {
        login("13710000401");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_mine));
        RecyclerView orders = main.findViewById(R.id.recycler_order_mine);
        RecyclerView services = main.findViewById(R.id.recycler_service);
        // Both lists must be filled before the loop taps their rows by position.
        waitUntil(() -> count(orders) == 4 && count(services) == 6);
        int[] heads = {R.id.linear_collect, R.id.linear_youhuiquan, R.id.linear_yu_e, R.id.img_renzheng};
        // pages lines up with the taps: entries 0 to 3 belong to the header views in heads, 4 to 7
        // to the order rows, where three open OrderListActivity and the fourth
        // AfterSaleListActivity, and 8 to 13 to the service rows.
        Class<?>[] pages = {MyCollectActivity.class, YouhuiquanActivity.class, UserYueActivity.class, CertifyStatusActivity.class,
                OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, AfterSaleListActivity.class,
                AddressManageActivity.class, BrowHistoryActivity.class, MemberActivity.class, MessageCenterActivity.class,
                MyGiftActivity.class, MyTaskActivity.class};
        for (int i = 0; i < pages.length; i++) {
            // For i = 5 this taps order row 1 and for i = 9 service row 1; next is then given the
            // class expected for that tap.
            tap(i < 4 ? main.findViewById(heads[i]) : i < 8 ? row(orders, i - 4) : row(services, i - 8));
            next(main, pages[i].asSubclass(Activity.class));
        }
    }

    /** A jump to a category before the category tab was ever shown opens that category and its goods once the categories load. */
    @Test
    public void categoryJumpBeforeTheTabWasShown() throws Exception {
        ActivityController<? extends Activity> launched = launch();
        Activity main = launched.get();
        JumpSetBean jump = new JumpSetBean();
        // A CategoryGoodsList jump with cateId 2 is sent while the category tab has never been
        // opened.
        jump.setTpl("CategoryGoodsList");
        jump.setParam("{\"cateId\":\"2\"}");
        AllUtils.jumpNext(main, jump);
        Intent started = shadowOf(main).getNextStartedActivity();
        // The jump starts the launcher's own class, and the test hands that intent to the running
        // launcher through newIntent.
        assertEquals(main.getClass().getName(), started.getComponent().getClassName());
        launched.newIntent(started);
        waitUntil(() -> "休闲食品".equals(text(main, R.id.tv_now_category)));
        // awaitRequests lets the goods reply arrive before the three goods of that category are
        // counted.
        awaitRequests();
        assertEquals(3, count(main.findViewById(R.id.recycler_right)));
    }

    /** Recreated, the launcher holds one fragment per tab and shows only the selected tab's. */
    @Test
    public void recreatedMainHoldsOneFragmentPerTab() throws Exception {
        ActivityController<? extends Activity> launched = launch();
        tap(launched.get().findViewById(R.id.tv_tab_shop));
        awaitRequests();
        // Copied into a new list so the fragments of the first start are still at hand after that
        // launcher is recreated and destroyed.
        List<Fragment> first = new ArrayList<>(((FragmentActivity) launched.get()).getSupportFragmentManager().getFragments());
        FragmentActivity main = (FragmentActivity) launched.recreate().get();
        settle();
        List<String> tags = Arrays.asList("0", "1", "2", "3");
        List<Fragment> tabs = new ArrayList<>();
        // Only fragments tagged 0 to 3 count as tab fragments; any other fragment the manager
        // holds is ignored.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) if (tags.contains(f.getTag())) tabs.add(f);
        assertEquals(4, tabs.size());
        int[] ids = {R.id.tv_tab_home, R.id.tv_tab_shop, R.id.tv_tab_cart, R.id.tv_tab_mine};
        // ids is indexed by the tag, so tag 2 pairs with tv_tab_cart, and a tab's fragment must be
        // visible exactly when its tab view is selected.
        for (Fragment f : tabs) assertEquals(main.findViewById(ids[Integer.parseInt(f.getTag())]).isSelected(), !f.isHidden());

        // closed and started again, the launcher gets tabs of its own, not those of the first start
        launched.pause().stop().destroy();
        FragmentActivity again = (FragmentActivity) launch().get();
        for (Fragment f : again.getSupportFragmentManager().getFragments()) assertFalse(first.contains(f));
    }
}
