/*
 * Binds the views of DialogSelectGuige's layout into fourteen of its fields and later clears them.
 * The two-argument constructor looks up each view by resource id inside the given root and writes
 * it straight into the target's field. The one-argument form uses the dialog window's decor view
 * as that root, so it must run after the dialog's content view is set. unbind() drops the binder's
 * own reference and sets each field back to null.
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

public class DialogSelectGuige_ViewBinding implements Unbinder {
  /**
   * Non-null from construction until the first unbind(); that null state is what makes a second
   * unbind() throw.
   */
  private DialogSelectGuige target;

  public DialogSelectGuige_ViewBinding(DialogSelectGuige target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSelectGuige_ViewBinding(DialogSelectGuige target, View source) {
    this.target = target;

    // Each lookup throws, naming the field, if the id is missing from the tree or the view is not
    // of the given class. A layout change that drops or retypes a view therefore surfaces here, at
    // bind time.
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
    DialogSelectGuige target = this.target;
    // Calling unbind() twice is treated as an error, not ignored.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
