/*
 * Binds and releases the eight views of a TwoProductCombinedFragment. The constructor looks up
 * each view by id in the inflated source and assigns it to the fragment's package-visible field.
 * It fails if a view is missing or has another type. unbind clears those fields again and may be
 * called only once per binding.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class TwoProductCombinedFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a second unbind finds null and throws.
   */
  private TwoProductCombinedFragment target;

  @UiThread
  public TwoProductCombinedFragment_ViewBinding(TwoProductCombinedFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is absent from the
    // layout or the view is not of the expected class.
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
    target.firstSecondKillTextView = Utils.findRequiredViewAsType(source, R.id.firstSecondKillTextView, "field 'firstSecondKillTextView'", TextView.class);
    target.secondSecondKillTextView = Utils.findRequiredViewAsType(source, R.id.secondSecondKillTextView, "field 'secondSecondKillTextView'", TextView.class);
    target.firstOriginalTextView = Utils.findRequiredViewAsType(source, R.id.firstOriginalTextView, "field 'firstOriginalTextView'", TextView.class);
    target.secondOriginalTextView = Utils.findRequiredViewAsType(source, R.id.secondOriginalTextView, "field 'secondOriginalTextView'", TextView.class);
    target.firstLinearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'firstLinearLayout'", LinearLayout.class);
    target.secondLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondLinearLayout, "field 'secondLinearLayout'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    TwoProductCombinedFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so the binding stops holding the fragment and any later unbind fails at the
    // check above.
    this.target = null;

    // Nulling the fields drops the fragment's references to these views after unbinding.
    target.firstImageView = null;
    target.secondImageView = null;
    target.firstSecondKillTextView = null;
    target.secondSecondKillTextView = null;
    target.firstOriginalTextView = null;
    target.secondOriginalTextView = null;
    target.firstLinearLayout = null;
    target.secondLinearLayout = null;
  }
}
