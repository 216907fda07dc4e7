/*
 * Binds a CartEditNumLayout to its child views. The constructor finds the four required views by
 * id, casts them into the layout's fields and routes clicks on both icons to setOnclickView.
 * unbind clears those fields and the click listeners. ButterKnife.bind on the layout reaches the
 * one-argument form, which searches the layout itself as the root.
 */
package com.melnotro.shop.ui.commonlayout;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CartEditNumLayout_ViewBinding implements Unbinder {
  private CartEditNumLayout target;

  /**
   * The minus and plus views are kept so that unbind can remove their click listeners; the field
   * and layout views need no such handle.
   */
  private View view7f0a0200;

  private View view7f0a0204;

  public CartEditNumLayout_ViewBinding(CartEditNumLayout target) {
    this(target, target);
  }

  public CartEditNumLayout_ViewBinding(final CartEditNumLayout target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_minus, "field 'imgMinus' and method 'setOnclickView'");
    target.imgMinus = Utils.castView(view, R.id.img_minus, "field 'imgMinus'", ImageView.class);
    view7f0a0200 = view;
    // Both icons share one handler, which tells them apart by view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnclickView(clicked);
      }
    });
    target.editNum = Utils.findRequiredViewAsType(source, R.id.edit_num, "field 'editNum'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_plus, "field 'imgPlus' and method 'setOnclickView'");
    target.imgPlus = Utils.castView(view, R.id.img_plus, "field 'imgPlus'", ImageView.class);
    view7f0a0204 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnclickView(clicked);
      }
    });
    target.linearAllEdit = Utils.findRequiredViewAsType(source, R.id.linear_all_edit, "field 'linearAllEdit'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    CartEditNumLayout target = this.target;
    // A second unbind throws rather than touching fields that are already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgMinus = null;
    target.editNum = null;
    target.imgPlus = null;
    target.linearAllEdit = null;

    view7f0a0200.setOnClickListener(null);
    view7f0a0200 = null;
    view7f0a0204.setOnClickListener(null);
    view7f0a0204 = null;
  }
}
