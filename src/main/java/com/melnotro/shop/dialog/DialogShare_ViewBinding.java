/*
 * Fills the view fields of DialogShare from a source view and clears them again in unbind. Along
 * with the share buttons and the mini-program image, it binds product image, name, price and specs
 * views, so DialogShare's layout must contain every one of these IDs. The constructor finds each
 * view by ID and casts it; unbind nulls all the fields and may only be called once.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogShare_ViewBinding implements Unbinder {
  private DialogShare target;

  /**
   * Looks views up under the dialog window's decor view, which only holds them once setContentView
   * has run.
   */
  public DialogShare_ViewBinding(DialogShare target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShare_ViewBinding(DialogShare target, View source) {
    this.target = target;

    // Each lookup throws when its ID is absent or the view is not of the requested class, so a
    // layout missing any listed view fails at bind time rather than on first use.
    target.circleLinearLayout = Utils.findRequiredViewAsType(source, R.id.circleLinearLayout, "field 'circleLinearLayout'", LinearLayout.class);
    target.wechatLinearLayout = Utils.findRequiredViewAsType(source, R.id.wechatLinearLayout, "field 'wechatLinearLayout'", LinearLayout.class);
    target.downloadLinearLayout = Utils.findRequiredViewAsType(source, R.id.downloadLinearLayout, "field 'downloadLinearLayout'", LinearLayout.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    // The product fields are bound the same way as the share buttons; all ten fields are required.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.priceTextView = Utils.findRequiredViewAsType(source, R.id.priceTextView, "field 'priceTextView'", TextView.class);
    target.specsTextView = Utils.findRequiredViewAsType(source, R.id.specsTextView, "field 'specsTextView'", TextView.class);
    target.miniAppImageView = Utils.findRequiredViewAsType(source, R.id.miniAppImageView, "field 'miniAppImageView'", ImageView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    DialogShare target = this.target;
    // A second unbind throws, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleLinearLayout = null;
    target.wechatLinearLayout = null;
    target.downloadLinearLayout = null;
    target.cancelTextView = null;
    target.productImageView = null;
    target.productNameTextView = null;
    target.priceTextView = null;
    target.specsTextView = null;
    target.miniAppImageView = null;
    target.shareLinearLayout = null;
  }
}
