package com.melnotro.shop.topic;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.blankj.utilcode.util.SPUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.fragment.CartFragment;
import com.melnotro.shop.fragment.HomeFragment;
import com.melnotro.shop.fragment.MineFragment;
import com.melnotro.shop.fragment.ShopFragment;
import com.melnotro.shop.utils.AllUtils;

import org.junit.Before;
import org.robolectric.annotation.Config;

import java.lang.reflect.Field;

import java.util.List;

/** Opens the promotion pages from the home screen as its blocks and banners do, through AllUtils.jumpNext. */
@Config(qualifiers = "w360dp-h800dp")
abstract class TopicTestBase extends ShopTestBase {
    private Activity main;

    /**
     * A fresh start: the tabs are the app's static singletons, the double-tap guard and SPUtils'
     * cache are static too, and in a test JVM they outlive the test that set them.
     */
    @Before
    public void freshStart() throws Exception {
        reset(AllUtils.class, "lastClickTime", 0L);
        for (Class<?> tab : new Class<?>[]{HomeFragment.class, ShopFragment.class, CartFragment.class, MineFragment.class}) {
            reset(tab, "mFragment", null);
        }
        SPUtils.getInstance().clear();
    }

    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** The launcher, started once per test (its tab fragments are kept across starts). */
    Activity home() throws Exception {
        if (main == null) {
            main = launch().get();
            settle();
        }
        return main;
    }

    <T extends Activity> T open(String tpl, String param, Class<T> page) throws Exception {
        JumpSetBean jump = new JumpSetBean();
        jump.setTpl(tpl);
        jump.setParam(param);
        AllUtils.jumpNext(home(), jump);
        T shown = next(home(), page);
        settle();
        return shown;
    }

    /** The rows a list's adapter holds (without header or load-more rows). */
    static List<?> rows(Activity a, int id) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(id)).getAdapter()).getData();
    }

    /** A row of a list, scrolled into view. */
    static View row(Activity a, int listId, int position) {
        RecyclerView list = a.findViewById(listId);
        list.scrollToPosition(position);
        settle();
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Taps a view inside a row of a list, as the row's button is tapped. */
    static void tapRow(Activity a, int listId, int position, int childId) {
        click(row(a, listId, position).findViewById(childId));
        settle();
    }

    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    /** The first shown view under root whose text is the given text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && text.contentEquals(((TextView) root).getText())) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }
}
