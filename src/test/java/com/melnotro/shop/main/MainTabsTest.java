package com.melnotro.shop.main;

import android.app.Activity;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.aftersale.AfterSaleListActivity;
import com.melnotro.shop.activity.certification.CertifyStatusActivity;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.ConfirmOrderActivity;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.order.YouhuiquanActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.activity.user.BrowHistoryActivity;
import com.melnotro.shop.activity.user.MemberActivity;
import com.melnotro.shop.activity.user.MessageCenterActivity;
import com.melnotro.shop.activity.user.MyCollectActivity;
import com.melnotro.shop.activity.user.UserYueActivity;

import org.junit.Test;
import org.robolectric.shadows.ShadowSystemClock;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The launcher's four tabs against the stand-in: home, category, cart and mine.
 */
public class MainTabsTest extends ShopTestBase {

    static void tap(View view) {
        ShadowSystemClock.advanceBy(Duration.ofSeconds(1));
        click(view);
    }

    static RecyclerView list(Activity activity, int id) {
        return activity.findViewById(id);
    }

    /** The row at position, laid out. */
    static View row(RecyclerView list, int position) {
        waitUntil(() -> count(list) > position);
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        list.layout(0, 0, list.getMeasuredWidth(), list.getMeasuredHeight());
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** The rows a list holds, without the load-more row. */
    static int count(RecyclerView list) {
        RecyclerView.Adapter<?> adapter = list.getAdapter();
        return adapter instanceof BaseQuickAdapter ? ((BaseQuickAdapter<?, ?>) adapter).getData().size() : adapter.getItemCount();
    }

    /** The text of the latest toast: ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        TextView message = toast == null || toast.getView() == null ? null : toast.getView().findViewById(android.R.id.message);
        return message == null ? "" : message.getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    @Test
    public void homeProductOpensItsDetail() throws Exception {
        Activity main = launch().get();
        View first = row(list(main, R.id.recycler_sub), 0);
        tap(first.findViewById(R.id.img_product));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        waitUntil(() -> text(detail, R.id.tv_product_name).contains("可乐堡可乐"));
    }

    @Test
    public void categoryTabFiltersByCategoryAndBrand() throws Exception {
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = list(main, R.id.recycler_right);
        waitUntil(() -> count(goods) == 4);
        assertEquals("酒水饮料", text(main, R.id.tv_now_category));
        ExpandableListView categories = main.findViewById(R.id.expand_category);
        categories.performItemClick(null, 1, 1);
        waitUntil(() -> "休闲食品".equals(text(main, R.id.tv_now_category)) && count(goods) == 3);
        tap(main.findViewById(R.id.linear_filter));
        RecyclerView brands = list(main, R.id.recycler_brand);
        tap(row(brands, 1));
        waitUntil(() -> count(goods) == 1);
        assertEquals("107", ((ShopEntity) ((BaseQuickAdapter<?, ?>) goods.getAdapter()).getData().get(0)).getGoods_spu_id());
        categories.performItemClick(null, 2, 2);
        waitUntil(() -> count(goods) == 2);
    }

    @Test
    public void addingFromCategoryRaisesTheCartCount() throws Exception {
        login("13700000201");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = list(main, R.id.recycler_right);
        tap(row(goods, 2).findViewById(R.id.img_cart_add));
        TextView count = main.findViewById(R.id.tv_cart_num);
        waitUntil(() -> "1".equals(count.getText().toString()) && count.getVisibility() == View.VISIBLE);
    }

    @Test
    public void cartTotalsQuantityAndCheckout() throws Exception {
        login("13700000301");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_shop));
        RecyclerView goods = list(main, R.id.recycler_right);
        tap(row(goods, 0).findViewById(R.id.img_cart_add));
        settle();
        tap(row(goods, 2).findViewById(R.id.img_cart_add));
        settle();
        tap(main.findViewById(R.id.tv_tab_cart));
        RecyclerView cart = list(main, R.id.recycler_cart);
        waitUntil(() -> text(main, R.id.tv_select_all_money).contains("80.00"));
        tap(main.findViewById(R.id.tv_jiesuan));
        waitUntil(() -> toast().contains("99"));
        RecyclerView lines = row(cart, 1).findViewById(R.id.normalRv);
        tap(row(lines, 1).findViewById(R.id.img_plus));
        waitUntil(() -> text(main, R.id.tv_select_all_money).contains("132.00"));
        tap(main.findViewById(R.id.tv_jiesuan));
        next(main, ConfirmOrderActivity.class);
    }

    @Test
    public void loggedOutCartShowsEmpty() throws Exception {
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_cart));
        settle();
        assertEquals(View.VISIBLE, main.findViewById(R.id.linear_empty_cart).getVisibility());
    }

    @Test
    public void mineTabShowsTheUserCentre() throws Exception {
        login("13700000401");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_mine));
        waitUntil(() -> list(main, R.id.recycler_order_mine).getAdapter().getItemCount() == 4);
        assertEquals("500.00", text(main, R.id.tv_money));
        assertTrue(text(main, R.id.tv_user_name).length() > 0);
        assertEquals(4, list(main, R.id.recycler_service).getAdapter().getItemCount());
        tap(main.findViewById(R.id.linear_yu_e));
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

    /** Each entry that the stand-in's user centre sends opens its page. */
    @Test
    public void eachMineEntryOpensItsPage() throws Exception {
        login("13710000401");
        Activity main = launch().get();
        tap(main.findViewById(R.id.tv_tab_mine));
        RecyclerView orders = list(main, R.id.recycler_order_mine);
        RecyclerView services = list(main, R.id.recycler_service);
        waitUntil(() -> count(orders) == 4 && count(services) == 4);
        int[] heads = {R.id.linear_collect, R.id.linear_youhuiquan, R.id.linear_yu_e, R.id.img_renzheng};
        Class<?>[] pages = {MyCollectActivity.class, YouhuiquanActivity.class, UserYueActivity.class, CertifyStatusActivity.class,
                OrderListActivity.class, OrderListActivity.class, OrderListActivity.class, AfterSaleListActivity.class,
                AddressManageActivity.class, BrowHistoryActivity.class, MemberActivity.class, MessageCenterActivity.class};
        for (int i = 0; i < pages.length; i++) {
            tap(i < 4 ? main.findViewById(heads[i]) : row(i < 8 ? orders : services, i % 4));
            next(main, pages[i].asSubclass(Activity.class));
        }
    }
}
