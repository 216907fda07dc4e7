/*
 * Looks up AddressManageActivity's views in its layout and stores them in the matching fields.
 * Taps on the back image and on the add-address text are sent to setClickView through debounced
 * listeners. References to those two views are kept so unbind can remove their listeners and clear
 * every field.
 */
package com.melnotro.shop.activity.order;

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

public class AddressManageActivity_ViewBinding implements Unbinder {
    private AddressManageActivity target;

    private View view7f0a01fb;
    private View view7f0a0645;

    @UiThread
    public AddressManageActivity_ViewBinding(AddressManageActivity target) {
        // With only the activity given, the window's decor view is the root searched for the ids.
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public AddressManageActivity_ViewBinding(final AddressManageActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws IllegalStateException naming the field when the id is missing
        // from the layout.
        target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        // Kept so unbind can detach the click listener from this exact view.
        view7f0a01fb = view;
        // DebouncingOnClickListener drops clicks that arrive in quick succession after one has
        // been handled, so a fast double tap opens one screen.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.smartlayoutAddress = Utils.findRequiredViewAsType(source, R.id.smartlayout_address, "field 'smartlayoutAddress'", SmartRefreshLayout.class);
        view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress' and method 'setClickView'");
        target.tvAddNewAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
        view7f0a0645 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        AddressManageActivity target = this.target;
        // A second unbind throws, because target is cleared on the first.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.recyclerAddress = null;
        target.imgLeft = null;
        target.smartlayoutAddress = null;
        target.tvAddNewAddress = null;

        // Detaching the listeners drops their references to the activity held through target.
        view7f0a01fb.setOnClickListener(null);
        view7f0a01fb = null;
        view7f0a0645.setOnClickListener(null);
        view7f0a0645 = null;
    }
}
