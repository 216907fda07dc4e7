/*
 * Binds views from a VendorHomeActivity's layout to the activity's fields and sends taps on seven
 * views to its setClickView method, then undoes both in unbind. The constructor finds each id
 * under a root view and throws if one is missing or has the wrong class. Five of the clickable
 * views also become activity fields, while two only get a listener. References to all seven are
 * kept here so unbind can detach their listeners, and unbind may run only once.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class VendorHomeActivity_ViewBinding implements Unbinder {

    /**
     * Non-null from construction until unbind; null marks the bindings as cleared.
     */
    private VendorHomeActivity target;
    /**
     * Saved so unbind can remove the click listener; each of the six View fields below does the
     * same for its own id.
     */
    private View tvSellnumFilterView;
    private View linearFilterView;
    private View tvChongzhiView;
    private View tvQurenView;
    private View linearPriceFilterView;
    private View closeWhiteBacIvView;
    private View shareWhiteBacIvView;

    public VendorHomeActivity_ViewBinding(VendorHomeActivity target) {
        // Uses the window's decor view as the root, so the content view must already be set, or
        // the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public VendorHomeActivity_ViewBinding(final VendorHomeActivity target, View source) {
        this.target = target;

        // Each required lookup throws IllegalStateException, naming the quoted field, when the id
        // is absent under source or the view is not the given class. Fields assigned before that
        // point stay set.
        target.bacRl = Utils.findRequiredViewAsType(source, R.id.bacRl, "field 'bacRl'", RelativeLayout.class);
        target.toolbarRl = Utils.findRequiredViewAsType(source, R.id.toolbarRl, "field 'toolbarRl'", RelativeLayout.class);
        target.headIv = Utils.findRequiredViewAsType(source, R.id.headIv, "field 'headIv'", ImageView.class);
        target.recyclerRight = Utils.findRequiredViewAsType(source, R.id.recycler_right, "field 'recyclerRight'", RecyclerView.class);
        target.expandCategory = Utils.findRequiredViewAsType(source, R.id.expand_category, "field 'expandCategory'", ExpandableListView.class);
        View view;
        // Found once as a plain View so the same instance becomes the activity's field, gets the
        // listener and is saved for unbind.
        view = Utils.findRequiredView(source, R.id.tv_sellnum_filter, "field 'tvSellnumFilter' and method 'setClickView'");
        target.tvSellnumFilter = Utils.castView(view, R.id.tv_sellnum_filter, "field 'tvSellnumFilter'", TextView.class);
        tvSellnumFilterView = view;
        // Taps that come before the debouncing listener's posted reset for an earlier tap are
        // dropped. The tapped view is passed to setClickView, which must tell its seven sources
        // apart by it.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_filter, "field 'linearFilter' and method 'setClickView'");
        target.linearFilter = Utils.castView(view, R.id.linear_filter, "field 'linearFilter'", LinearLayout.class);
        linearFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.recyclerBrand = Utils.findRequiredViewAsType(source, R.id.recycler_brand, "field 'recyclerBrand'", RecyclerView.class);
        target.drawerCategory = Utils.findRequiredViewAsType(source, R.id.drawer_category, "field 'drawerCategory'", DrawerLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_chongzhi, "field 'tvChongzhi' and method 'setClickView'");
        target.tvChongzhi = Utils.castView(view, R.id.tv_chongzhi, "field 'tvChongzhi'", TextView.class);
        tvChongzhiView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_queren, "field 'tvQueren' and method 'setClickView'");
        target.tvQueren = Utils.castView(view, R.id.tv_queren, "field 'tvQueren'", TextView.class);
        // This saved reference is the one unbind later uses to detach the listener from
        // R.id.tv_queren.
        tvQurenView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        // The activity's smartRefreshShop field is filled from the view with id refreshLayout.
        target.smartRefreshShop = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'smartRefreshShop'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.linear_price_filter, "field 'linearPriceFilter' and method 'setClickView'");
        target.linearPriceFilter = Utils.castView(view, R.id.linear_price_filter, "field 'linearPriceFilter'", LinearLayout.class);
        linearPriceFilterView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.imgUpPrice = Utils.findRequiredViewAsType(source, R.id.img_up_price, "field 'imgUpPrice'", ImageView.class);
        target.imgDownPrice = Utils.findRequiredViewAsType(source, R.id.img_down_price, "field 'imgDownPrice'", ImageView.class);
        target.tvNowCategory = Utils.findRequiredViewAsType(source, R.id.tv_now_category, "field 'tvNowCategory'", TextView.class);
        target.shopNameTv = Utils.findRequiredViewAsType(source, R.id.shopNameTv, "field 'shopNameTv'", TextView.class);
        target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
        // This view and shareWhiteBacIv get no activity field, and the description names only the
        // method. The listener is their only binding, and unbind removes it through the saved
        // reference.
        view = Utils.findRequiredView(source, R.id.closeWhiteBacIv, "method 'setClickView'");
        closeWhiteBacIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareWhiteBacIv, "method 'setClickView'");
        shareWhiteBacIvView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Taken into a local because this.target is nulled before the activity's fields are
        // cleared, so a second call throws at the check below.
        VendorHomeActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Clears every field the constructor set, including those of the clickable views; the two
        // listener-only views have no field to clear.
        target.bacRl = null;
        target.toolbarRl = null;
        target.headIv = null;
        target.recyclerRight = null;
        target.expandCategory = null;
        target.tvSellnumFilter = null;
        target.linearFilter = null;
        target.recyclerBrand = null;
        target.drawerCategory = null;
        target.tvChongzhi = null;
        target.tvQueren = null;
        target.smartRefreshShop = null;
        target.linearPriceFilter = null;
        target.imgUpPrice = null;
        target.imgDownPrice = null;
        target.tvNowCategory = null;
        target.shopNameTv = null;
        target.remarkTv = null;

        // Listeners capture target, so removing them keeps the views from holding the activity and
        // stops taps reaching setClickView after unbind. This needs a finished constructor, since
        // the saved views are non-null only then.
        tvSellnumFilterView.setOnClickListener(null);
        tvSellnumFilterView = null;
        linearFilterView.setOnClickListener(null);
        linearFilterView = null;
        tvChongzhiView.setOnClickListener(null);
        tvChongzhiView = null;
        tvQurenView.setOnClickListener(null);
        tvQurenView = null;
        linearPriceFilterView.setOnClickListener(null);
        linearPriceFilterView = null;
        closeWhiteBacIvView.setOnClickListener(null);
        closeWhiteBacIvView = null;
        shareWhiteBacIvView.setOnClickListener(null);
        shareWhiteBacIvView = null;
    }
}
