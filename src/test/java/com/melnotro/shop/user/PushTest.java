/*
 * Checks how a push is handled. The push body's JSON names a page and its parameters, and the push
 * activity starts that page together with the main screen and then finishes. A push with no page
 * starts only the main screen.
 */
package com.melnotro.shop.user;

import android.content.Intent;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.activity.push.UmPushActivity;

import org.junit.Test;
import org.robolectric.Robolectric;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class PushTest extends UserTestBase {

    private static UmPushActivity open(String body) {
        return Robolectric.buildActivity(UmPushActivity.class, new Intent().putExtra("body", body)).setup().get();
    }

    @Test
    public void aPushedMessageOpensTheMainScreenAndThePageItNames() {
        // param is JSON held in a string, so the id 103 is read by a second parse and passed to
        // the product page as goods_spu_id.
        UmPushActivity push = open("{\"extra\":{\"tpl\":\"GoodsDetail\",\"param\":\"{\\\"id\\\":\\\"103\\\"}\"}}");
        assertTrue(push.isFinishing());
        Intent page = shadowOf(push).getNextStartedActivity();
        assertEquals(ProductDetailActivity.class.getName(), page.getComponent().getClassName());
        assertEquals("103", page.getStringExtra("goods_spu_id"));
        // The main screen's intent is read next; building MainActivity from it checks that it
        // selects tab index 1.
        Intent main = shadowOf(push).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(1, Robolectric.buildActivity(MainActivity.class, main).setup().get().mCurrentSelectIndex);
    }

    @Test
    public void aPushWithoutAPageOpensOnlyTheMainScreen() {
        UmPushActivity push = open("{}");
        assertEquals(MainActivity.class.getName(), shadowOf(push).getNextStartedActivity().getComponent().getClassName());
        // A body without extra starts no second activity.
        assertNull(shadowOf(push).getNextStartedActivity());
        assertTrue(push.isFinishing());
    }
}
