package com.melnotro.shop.product;

import android.app.Activity;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.loadmore.LoadMoreStatus;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.BuyOftenActivity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.annotation.Config;

import static org.junit.Assert.assertEquals;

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
        waitDrawn(() -> goods.getData().size() == 10);
        // scrolled to the end of the full first page, the grid asks for the next one, which is the last
        grid.scrollToPosition(goods.getItemCount() - 1);
        for (int i = 0; i < 20; i++) org.robolectric.Shadows.shadowOf(android.os.Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(20));
        java.lang.reflect.Field f = goods.getLoadMoreModule().getClass().getDeclaredField("mNextLoadEnable"); f.setAccessible(true);
        System.out.println("DBG status=" + goods.getLoadMoreModule().getLoadMoreStatus() + " next=" + f.get(goods.getLoadMoreModule()) + " has=" + goods.getLoadMoreModule().hasLoadMoreView() + " last=" + ((androidx.recyclerview.widget.GridLayoutManager) grid.getLayoutManager()).findLastVisibleItemPosition() + " auto=" + goods.getLoadMoreModule().isAutoLoadMore());
        waitDrawn(() -> goods.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);
        assertEquals(10, goods.getData().size());

        ((SmartRefreshLayout) often.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitUntil(() -> goods.getData().size() == 10 && goods.getLoadMoreModule().isEnableLoadMore());

        click(row(grid, "金谷食用盐").findViewById(R.id.img_cart_add));
        waitUntil(() -> "1".equals(((TextView) row(grid, "金谷食用盐").findViewById(R.id.tv_num_cart)).getText().toString()));
        assertEquals(1, inCart("110"));
    }
}
