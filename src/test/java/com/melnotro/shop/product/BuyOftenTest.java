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

import static org.junit.Assert.assertEquals;

public class BuyOftenTest extends ProductTestBase {

    @Test
    public void homeIconOpensThePagedGridWhichAddsToTheCart() throws Exception {
        Activity main = home("13900000401");
        click(row(main.findViewById(R.id.recycler_menu_home), "常购清单"));
        BuyOftenActivity often = next(main, BuyOftenActivity.class);
        RecyclerView grid = often.findViewById(R.id.recyclerView);
        BaseQuickAdapter<?, ?> goods = (BaseQuickAdapter<?, ?>) grid.getAdapter();
        // the first page is full, so the grid asks for the next one, which is the last
        waitUntil(() -> goods.getData().size() == 10 && goods.getLoadMoreModule().getLoadMoreStatus() == LoadMoreStatus.End);

        ((SmartRefreshLayout) often.findViewById(R.id.smartRefreshLayout)).autoRefresh();
        waitUntil(() -> goods.getData().size() == 10 && goods.getLoadMoreModule().isEnableLoadMore());

        click(row(grid, "金谷食用盐").findViewById(R.id.img_cart_add));
        waitUntil(() -> "1".equals(((TextView) row(grid, "金谷食用盐").findViewById(R.id.tv_num_cart)).getText().toString()));
        assertEquals(1, inCart("110"));
    }
}
