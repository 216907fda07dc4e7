/*
 * Looks up MainActivity's four tab labels and its cart-count label in a given view tree and stores
 * them in the activity's fields. It then routes taps on the four tabs to the activity's
 * onTabClick. The binding lives until unbind, which detaches the same listeners and nulls the
 * fields. A second unbind throws, because target is already null.
 */
package com.melnotro.shop;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

/**
 * Binds the tab bar of a MainActivity; each tab calls onTabClick.
 */
public class MainActivity_ViewBinding implements Unbinder {
    /**
     * Held until unbind. Null here is how unbind knows the bindings were already cleared.
     */
    private MainActivity target;
    /**
     * Only the four tabs, in order home, shop, cart and mine. They are kept so unbind can detach
     * exactly these listeners. tvCartNum is not in the array, so it never gets a click listener.
     */
    private View[] tabViews;

    public MainActivity_ViewBinding(MainActivity target) {
        // Uses the window's decor view as the root, so the activity's layout must already be set
        // when this runs.
        this(target, target.getWindow().getDecorView());
    }

    public MainActivity_ViewBinding(final MainActivity target, View source) {
        this.target = target;
        // Each lookup throws if the id is missing or the view is not a TextView. The quoted field
        // name is only used in that error message.
        target.tvTabHome = Utils.findRequiredViewAsType(source, R.id.tv_tab_home, "field 'tvTabHome'", TextView.class);
        target.tvTabShop = Utils.findRequiredViewAsType(source, R.id.tv_tab_shop, "field 'tvTabShop'", TextView.class);
        target.tvTabCart = Utils.findRequiredViewAsType(source, R.id.tv_tab_cart, "field 'tvTabCart'", TextView.class);
        target.tvTabMine = Utils.findRequiredViewAsType(source, R.id.tv_tab_mine, "field 'tvTabMine'", TextView.class);
        target.tvCartNum = Utils.findRequiredViewAsType(source, R.id.tv_cart_num, "field 'tvCartNum'", TextView.class);
        tabViews = new View[]{target.tvTabHome, target.tvTabShop, target.tvTabCart, target.tvTabMine};
        for (View tab : tabViews) {
            // ButterKnife's debouncing listener shares one enabled flag across all its instances.
            // Two taps in the same frame, even on different tabs, therefore deliver only the
            // first.
            tab.setOnClickListener(new DebouncingOnClickListener() {
                @Override
                public void doClick(View p0) {
                    // p0 is the tapped tab view, so onTabClick must tell the tabs apart by the
                    // view it receives.
                    target.onTabClick(p0);
                }
            });
        }
    }

    @Override
    public void unbind() {
        MainActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Clearing the listeners drops the anonymous listeners that still reference target.
        for (View tab : tabViews) tab.setOnClickListener(null);
        tabViews = null;
        target.tvTabHome = null;
        target.tvTabShop = null;
        target.tvTabCart = null;
        target.tvTabMine = null;
        target.tvCartNum = null;
    }
}
