/*
 * Looks up each view the dialog needs by its id inside a given root view and stores it in the
 * matching package-visible field of DialogCombinedSelectGuige; unbind clears those fields again.
 * Each lookup is required: a missing view, or one of the wrong type, makes construction throw with
 * a message naming the field, so the layout must contain all fourteen ids. The dialog binds
 * against its inflated content view, while the one-argument constructor uses the window's decor
 * view, which holds that content once it is set.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;
import com.melnotro.shop.ui.commonlayout.CartEditNumLayout;

public class DialogCombinedSelectGuige_ViewBinding implements Unbinder {
    /**
     * Set to null by unbind; this is how a repeated unbind is detected.
     */
    private DialogCombinedSelectGuige target;

    public DialogCombinedSelectGuige_ViewBinding(DialogCombinedSelectGuige target) {
        // Only valid after setContentView, since the decor view must already contain the layout.
        this(target, target.getWindow().getDecorView());
    }

    public DialogCombinedSelectGuige_ViewBinding(DialogCombinedSelectGuige target, View source) {
        this.target = target;

        target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
        target.tvShopName = Utils.findRequiredViewAsType(source, R.id.tv_shop_name, "field 'tvShopName'", TextView.class);
        target.tvProductPrice = Utils.findRequiredViewAsType(source, R.id.tv_product_price, "field 'tvProductPrice'", TextView.class);
        target.linearPriceSell = Utils.findRequiredViewAsType(source, R.id.linear_price_sell, "field 'linearPriceSell'", LinearLayout.class);
        target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
        target.recyclerGuige = Utils.findRequiredViewAsType(source, R.id.recycler_guige, "field 'recyclerGuige'", RecyclerView.class);
        target.tvProductDanwei = Utils.findRequiredViewAsType(source, R.id.tv_product_danwei, "field 'tvProductDanwei'", TextView.class);
        target.tvBuyNum = Utils.findRequiredViewAsType(source, R.id.tv_buy_num, "field 'tvBuyNum'", TextView.class);
        target.cartEditNumLayout = Utils.findRequiredViewAsType(source, R.id.cart_edit_num, "field 'cartEditNumLayout'", CartEditNumLayout.class);
        target.tvBuyNow = Utils.findRequiredViewAsType(source, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
        target.tvAddCart = Utils.findRequiredViewAsType(source, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
        target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
        target.lineTextView = Utils.findRequiredViewAsType(source, R.id.lineTextView, "field 'lineTextView'", TextView.class);
        target.specsLinearLayout = Utils.findRequiredViewAsType(source, R.id.specsLinearLayout, "field 'specsLinearLayout'", LinearLayout.class);
    }

    @Override
    public void unbind() {
        DialogCombinedSelectGuige target = this.target;
        // A second unbind throws rather than silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Dropping the view references lets the views be collected even if the dialog object lives
        // on; the dialog's own code must not touch these fields afterwards.
        target.imgProduct = null;
        target.tvShopName = null;
        target.tvProductPrice = null;
        target.linearPriceSell = null;
        target.imgClose = null;
        target.recyclerGuige = null;
        target.tvProductDanwei = null;
        target.tvBuyNum = null;
        target.cartEditNumLayout = null;
        target.tvBuyNow = null;
        target.tvAddCart = null;
        target.recyclerLabel = null;
        target.lineTextView = null;
        target.specsLinearLayout = null;
    }
}
