/*
 * Butter Knife binding for CombinedProductAdapter.MyViewHolder. The constructor looks up each view
 * by id in the inflated item and stores it in the holder's matching field. unbind nulls those
 * fields again and may run only once per binding.
 */
package com.melnotro.shop.adapter.topic;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CombinedProductAdapter$MyViewHolder_ViewBinding implements Unbinder {
  /**
   * Holder whose fields are filled. It is set to null by unbind, which marks the binding as
   * cleared.
   */
  private CombinedProductAdapter.MyViewHolder target;

  @UiThread
  public CombinedProductAdapter$MyViewHolder_ViewBinding(CombinedProductAdapter.MyViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType fails if the id is missing from the layout or the view has another
    // type. The quoted field name appears in that error message.
    target.productImageView = Utils.findRequiredViewAsType(source, R.id.productImageView, "field 'productImageView'", ImageView.class);
    target.productSaleOutImageView = Utils.findRequiredViewAsType(source, R.id.productSaleOutImageView, "field 'productSaleOutImageView'", ImageView.class);
    target.productNameTextView = Utils.findRequiredViewAsType(source, R.id.productNameTextView, "field 'productNameTextView'", TextView.class);
    target.productNumberTextView = Utils.findRequiredViewAsType(source, R.id.productNumberTextView, "field 'productNumberTextView'", TextView.class);
    target.combinedTextView = Utils.findRequiredViewAsType(source, R.id.combinedTextView, "field 'combinedTextView'", TextView.class);
    target.productFl = Utils.findRequiredViewAsType(source, R.id.productFl, "field 'productFl'", FrameLayout.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedProductAdapter.MyViewHolder target = this.target;
    // A second unbind call finds target already null and throws instead of silently passing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.productImageView = null;
    target.productSaleOutImageView = null;
    target.productNameTextView = null;
    target.productNumberTextView = null;
    target.combinedTextView = null;
    target.productFl = null;
  }
}
