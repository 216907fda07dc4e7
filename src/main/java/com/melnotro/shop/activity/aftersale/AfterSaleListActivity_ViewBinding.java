/*
 * Connects AfterSaleListActivity's annotated view fields to the views in its layout and routes
 * taps on the back image to setClickView, which closes the screen. The one-argument constructor
 * looks the views up in the activity's window decor view. unbind clears those fields and the click
 * listener, and it may be called only once.
 */
package com.melnotro.shop.activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

/**
 * 类功能：售后列表
 * 类名称：AfterSaleListActivity_ViewBinding
 */
public class AfterSaleListActivity_ViewBinding implements Unbinder {
    private AfterSaleListActivity target;
    /**
     * Kept so that unbind can detach the click listener from the back image.
     */
    private View view7f0a01fb;

    @UiThread
    public AfterSaleListActivity_ViewBinding(AfterSaleListActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AfterSaleListActivity_ViewBinding(final AfterSaleListActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView fails when the id is missing from source. The description string names
        // the field and method in that failure.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        view7f0a01fb = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView();
            }
        });
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);

        target.recyclerList = Utils.findRequiredViewAsType(source, R.id.recycler_list, "field 'recyclerList'", RecyclerView.class);
        target.smartRefresh = Utils.findRequiredViewAsType(source, R.id.smart_refresh, "field 'smartRefresh'", SmartRefreshLayout.class);
    }

    @Override
    public void unbind() {
        AfterSaleListActivity target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        // target is cleared first so the binding counts as released before the fields are nulled.
        this.target = null;

        target.imgLeft = null;
        target.tvTitle = null;
        target.recyclerList = null;
        target.smartRefresh = null;

        view7f0a01fb.setOnClickListener(null);
        view7f0a01fb = null;

    }
}
