/*
 * Binds and releases the eight views of a TwoProductFragment. The constructor looks up each view
 * by id in the inflated source and assigns it to the fragment's package-visible field, failing on
 * a missing or mistyped view. unbind nulls those fields and throws if called a second time.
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

public class TwoProductFragment_ViewBinding implements Unbinder {
  /**
   * Becomes null after unbind, so a repeat unbind throws IllegalStateException.
   */
  private TwoProductFragment target;

  @UiThread
  public TwoProductFragment_ViewBinding(TwoProductFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, when the id is missing or the view
    // has another class.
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
    TwoProductFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so the binding no longer refers to the fragment.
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
