/*
 * Connects each @BindView field of DialogShareBrand to its view in a layout and later releases
 * those references. The one-argument constructor searches the dialog window's decor view, and the
 * two-argument constructor searches a given root, which is the form ButterKnife.bind(this, view)
 * uses. unbind clears every field and drops the target, so the dialog must not touch its views
 * after unbinding.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogShareBrand_ViewBinding implements Unbinder {
  private DialogShareBrand target;

  /**
   * The window's decor view must already hold the dialog content, or the lookups below throw.
   */
  public DialogShareBrand_ViewBinding(DialogShareBrand target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShareBrand_ViewBinding(DialogShareBrand target, View source) {
    this.target = target;

    // findRequiredViewAsType throws when an id is missing or has the wrong view type, and the
    // quoted field name appears in that error message.
    target.circleLinearLayout = Utils.findRequiredViewAsType(source, R.id.circleLinearLayout, "field 'circleLinearLayout'", LinearLayout.class);
    target.wechatLinearLayout = Utils.findRequiredViewAsType(source, R.id.wechatLinearLayout, "field 'wechatLinearLayout'", LinearLayout.class);
    target.downloadLinearLayout = Utils.findRequiredViewAsType(source, R.id.downloadLinearLayout, "field 'downloadLinearLayout'", LinearLayout.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    target.miniAppImageView = Utils.findRequiredViewAsType(source, R.id.miniAppImageView, "field 'miniAppImageView'", ImageView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
    target.brandImageView = Utils.findRequiredViewAsType(source, R.id.brandImageView, "field 'brandImageView'", ImageView.class);
    target.firstLinearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'firstLinearLayout'", LinearLayout.class);
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.secondLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondLinearLayout, "field 'secondLinearLayout'", LinearLayout.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdLinearLayout = Utils.findRequiredViewAsType(source, R.id.thirdLinearLayout, "field 'thirdLinearLayout'", LinearLayout.class);
    target.thirdImageView = Utils.findRequiredViewAsType(source, R.id.thirdImageView, "field 'thirdImageView'", ImageView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.thirdTextView, "field 'thirdTextView'", TextView.class);
    target.brandTextView = Utils.findRequiredViewAsType(source, R.id.brandTextView, "field 'brandTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogShareBrand target = this.target;
    // A second unbind finds target already null and throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields are cleared, so any later unbind call fails at the
    // guard above.
    this.target = null;

    target.circleLinearLayout = null;
    target.wechatLinearLayout = null;
    target.downloadLinearLayout = null;
    target.cancelTextView = null;
    target.miniAppImageView = null;
    target.shareLinearLayout = null;
    target.brandImageView = null;
    target.firstLinearLayout = null;
    target.firstImageView = null;
    target.firstTextView = null;
    target.secondLinearLayout = null;
    target.secondImageView = null;
    target.secondTextView = null;
    target.thirdLinearLayout = null;
    target.thirdImageView = null;
    target.thirdTextView = null;
    target.brandTextView = null;
  }
}
