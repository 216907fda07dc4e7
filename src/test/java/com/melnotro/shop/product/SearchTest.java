/*
 * Opens search from the home tab's search bar and checks the hot words, the suggestions shown
 * while typing, the result rows and adding to the cart. searchFromHome waits for the big hot-word
 * tags, so every test starts from a page whose defaults have loaded. The cart check at the end
 * goes to the server through inCart.
 */
package com.melnotro.shop.product;

import android.app.Activity;
import android.view.View;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.SearchShopActivity;
import com.zhy.view.flowlayout.TagFlowLayout;

import org.junit.Test;

import static org.junit.Assert.assertEquals;

public class SearchTest extends ProductTestBase {

    private SearchShopActivity searchFromHome(String phone) throws Exception {
        Activity main = home(phone);
        click(main.findViewById(R.id.linear_search));
        SearchShopActivity search = next(main, SearchShopActivity.class);
        // The big hot tags arriving stands for the page's first load; the hint and tag counts are
        // read only after it.
        waitUntil(() -> ((TagFlowLayout) search.findViewById(R.id.tag_search_hot_big)).getChildCount() > 0);
        return search;
    }

    @Test
    public void typedWordFindsRowsThatGoToTheCart() throws Exception {
        SearchShopActivity search = searchFromHome("13900000101");
        assertEquals("可乐", ((EditText) search.findViewById(R.id.edit_search)).getHint().toString());
        assertEquals(3, ((TagFlowLayout) search.findViewById(R.id.tag_search_hot_big)).getChildCount());
        assertEquals(1, ((TagFlowLayout) search.findViewById(R.id.tag_search_hot)).getChildCount());

        ((EditText) search.findViewById(R.id.edit_search)).setText("金谷");
        RecyclerView words = search.findViewById(R.id.associativeWordsRv);
        waitUntil(() -> words.getVisibility() == View.VISIBLE);
        assertEquals(4, words.getAdapter().getItemCount());

        click(search.findViewById(R.id.search_btn));
        // Pressing search shows four result rows and hides both the suggestions and the hot-tag
        // area.
        waitUntil(() -> count(search.findViewById(R.id.recycler_search)) == 4);
        assertEquals(View.GONE, words.getVisibility());
        assertEquals(View.GONE, search.findViewById(R.id.linear_show_tag).getVisibility());

        View oil = row(search.findViewById(R.id.recycler_search), "金谷花生油");
        click(oil.findViewById(R.id.img_cart_add));
        // The row is looked up again on every poll instead of reusing oil, so a row rebound after
        // the cart change is still the one read.
        waitUntil(() -> "1".equals(text(row(search.findViewById(R.id.recycler_search), "金谷花生油")
                .findViewById(R.id.tv_num_user_cart))));
        assertEquals(1, inCart("108"));
    }

    @Test
    public void emptyWordSearchesTheSuggestedWord() throws Exception {
        SearchShopActivity search = searchFromHome("13900000102");
        // With nothing typed, search falls back to the hint word: the box is filled with 可乐 and
        // its two results are listed.
        click(search.findViewById(R.id.search_btn));
        waitUntil(() -> count(search.findViewById(R.id.recycler_search)) == 2);
        assertEquals("可乐", ((EditText) search.findViewById(R.id.edit_search)).getText().toString());
    }
}
