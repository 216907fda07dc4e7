/*
 * Wires ChangePhoneActivity's view fields to its layout and sends clicks on close, next and the
 * countdown view to setClickView. Each required view is found by id and cast to the field's type.
 * The three clickable views are also kept here so unbind can detach their listeners. Unbind clears
 * the activity's fields and may run only once.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;
import com.melnotro.shop.ui.CountdownView;

public class ChangePhoneActivity_ViewBinding implements Unbinder {
  private ChangePhoneActivity target;

  private View imgCloseView;

  private View tvNextView;

  private View sendCodeTvView;

  public ChangePhoneActivity_ViewBinding(ChangePhoneActivity target) {
    // The decor view is the lookup root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public ChangePhoneActivity_ViewBinding(final ChangePhoneActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setClickView'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // The title and tip text views have no handlers, so they are looked up and cast without a
    // stored reference.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setClickView'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
    target.oldPhoneTextView = Utils.findRequiredViewAsType(source, R.id.oldPhoneTextView, "field 'oldPhoneTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'setClickView'");
    // The countdown view is cast to CountdownView, so a layout that uses another class for
    // sendCodeTv fails at bind time.
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", CountdownView.class);
    sendCodeTvView = view;
    // Clicks on the countdown reach setClickView like any button, so getCode runs on each accepted
    // tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePhoneActivity target = this.target;
    // A second unbind finds the target null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTitle = null;
    target.tvTip = null;
    target.editMobile = null;
    target.tvNext = null;
    target.editCode = null;
    target.oldPhoneTextView = null;
    target.sendCodeTv = null;

    // Removing the listeners stops clicks from reaching an activity whose fields are now null.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
    sendCodeTvView.setOnClickListener(null);
    sendCodeTvView = null;
  }
}
