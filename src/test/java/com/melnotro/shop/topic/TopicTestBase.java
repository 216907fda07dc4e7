/*
 * Opens promotion pages the way the home screen's blocks and banners do, then hands back the
 * started activity after settling. One launcher per test is kept in main, and every open, fromHome
 * and next goes through it. A page is reached either by a template name with a JSON param passed
 * to AllUtils.jumpNext, or by tapping a home view.
 */
package com.melnotro.shop.topic;

import android.app.Activity;
import android.view.View;

import com.fenbevan.entity.home.global.JumpSetBean;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.utils.AllUtils;

/** Opens the promotion pages from the home screen as its blocks and banners do, through AllUtils.jumpNext. */
abstract class TopicTestBase extends ShopTestBase {
    /**
     * Per instance, and JUnit makes a new test object for each test, so each test launches the
     * launcher at most once.
     */
    private Activity main;

    /** The launcher, started once per test (its tab fragments are kept across starts). */
    Activity home() throws Exception {
        if (main == null) {
            main = launch().get();
            settle();
        }
        return main;
    }

    <T extends Activity> T open(String tpl, String param, Class<T> page) throws Exception {
        // tpl names the page template and param is its JSON text, for example
        // "{\"brand_id\":\"4\"}".
        JumpSetBean jump = new JumpSetBean();
        jump.setTpl(tpl);
        jump.setParam(param);
        AllUtils.jumpNext(home(), jump);
        // next collects the activity that the jump started from the launcher, typed as page.
        T shown = next(home(), page);
        settle();
        return shown;
    }

    /** Taps a view of the home screen (a block's "see more", a menu icon, an ad) and the page it opens. */
    <T extends Activity> T fromHome(View tapped, Class<T> page) throws Exception {
        tap(tapped);
        T shown = next(home(), page);
        // Settling lets the opened page's first data arrive before the caller reads it.
        settle();
        return shown;
    }

    /** Taps a view inside a row of a list, as the row's button is tapped. */
    static void tapRow(Activity a, int listId, int position, int childId) {
        click(row(a.findViewById(listId), position).findViewById(childId));
        settle();
    }
}
