/*
 * Binds and releases the four views of DialogGetCoupons, throwing if any view is missing or has
 * the wrong type. The single-argument constructor searches the dialog window's decor view. unbind
 * clears every field and the target, and throws if called twice.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogGetCoupons_ViewBinding implements Unbinder {
    private DialogGetCoupons target;

    public DialogGetCoupons_ViewBinding(DialogGetCoupons target) {
        // Relies on setContentView having already run, since the decor view must contain the
        // inflated layout.
        this(target, target.getWindow().getDecorView());
    }

    public DialogGetCoupons_ViewBinding(DialogGetCoupons target, View decor) {
        this.target = target;

        target.tvPrice = Utils.findRequiredViewAsType(decor, R.id.tv_price, "field 'tvPrice'",
                TextView.class);
        target.tvProductName = Utils.findRequiredViewAsType(decor, R.id.tv_product_name, "field 'tvProductName'",
                TextView.class);
        target.tvTime = Utils.findRequiredViewAsType(decor, R.id.tv_time, "field 'tvTime'",
                TextView.class);
        // The view is looked up as a RelativeLayout, so giving relative_dialog another view type
        // makes this lookup fail.
        target.relativeDialog = Utils.findRequiredViewAsType(decor, R.id.relative_dialog, "field 'relativeDialog'",
                RelativeLayout.class);
    }

    @Override
    public void unbind() {
        DialogGetCoupons target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvPrice = null;
        target.tvProductName = null;
        target.tvTime = null;
        target.relativeDialog = null;
    }
}
