/*
 * Tests the often-bought grid opened from the home menu: its paged loading, pull-to-refresh, and
 * adding a product to the cart from a grid cell. The 400x700dp qualifiers give a phone-sized
 * screen, so a first page of ten fills the grid and the next page is asked for only after
 * scrolling to its end.
 */
package com.melnotro.shop.product;

import android.app.Activity;
import android.os.Looper;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.BuyOftenActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import java.time.Duration;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** On a phone's screen: the grid's paging starts only once a page fills it. */
@Config(qualifiers = "w400dp-h700dp")
public class BuyOftenTest extends ProductTestBase {

    @Test
    public void homeIconOpensThePagedGridWhichAddsToTheCart() throws Exception {
        Activity main = home("13900000401");
        click(row(main.findViewById(R.id.recycler_menu_home), "常购清单"));
        BuyOftenActivity often = next(main, BuyOftenActivity.class);
        RecyclerView grid = often.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // The first page holds ten items. Waiting for child views as well makes sure the grid has
        // laid them out.
        runUntil(() -> goods.getData().size() == 10 && grid.getChildCount() > 0);
        // One second of main-looper time passes, so delayed work from the first layout runs before
        // the scroll.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        // scrolled to the end of the full first page, the grid asks for the next one, which is the last
        grid.scrollToPosition(goods.getItemCount() - 1);
        // End means there are no further pages. With the count still at 10, the second page added
        // nothing.
        runUntil(() -> goods.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(10, goods.getData().size());

        ((SmartRefreshLayout) often.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        // Refreshing reloads the first ten and sets load-more back to Complete, ready to page
        // again.
        waitUntil(() -> goods.getData().size() == 10 && goods.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.Complete);

        grid.scrollToPosition(0);
        // The grid is scrolled back to the top so that 金谷食用盐's cell is laid out and can be found.
        click(row(grid, "金谷食用盐").findViewById(R.id.img_cart_add));
        waitUntil(() -> "1".equals(text(row(grid, "金谷食用盐").findViewById(R.id.tv_num_cart))));
        // The server's cart then holds one of "110".
        assertEquals(1, inCart("110"));
    }
}
