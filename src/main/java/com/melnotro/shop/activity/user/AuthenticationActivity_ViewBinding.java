/*
 * Wires AuthenticationActivity to its layout by resolving the countdown button, phone label,
 * commit button and code input into the activity's fields, and by sending clicks on the countdown
 * button, commit button and close icon to setClickView. The three clickable views are kept so that
 * unbind can remove their listeners.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;
import com.melnotro.shop.ui.CountdownView;

public class AuthenticationActivity_ViewBinding implements Unbinder {
  private AuthenticationActivity target;

  private View sendCodeView;

  private View commitView;

  private View imgCloseView;

  public AuthenticationActivity_ViewBinding(AuthenticationActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public AuthenticationActivity_ViewBinding(final AuthenticationActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.sendCodeTv, "field 'sendCodeTv' and method 'setClickView'");
    // castView checks that the found view is a CountdownView, so a layout with some other view
    // under this id fails here at bind time.
    target.sendCodeTv = Utils.castView(view, R.id.sendCodeTv, "field 'sendCodeTv'", CountdownView.class);
    sendCodeView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // The phone label and code input are only stored, with no listener, since the activity follows
    // the input through its own text watcher.
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.phoneTv, "field 'phoneTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.commitTv, "field 'commitTv' and method 'setClickView'");
    target.commitTv = Utils.castView(view, R.id.commitTv, "field 'commitTv'", TextView.class);
    commitView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editCodeEt = Utils.findRequiredViewAsType(source, R.id.editCodeEt, "field 'editCodeEt'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_close, "method 'setClickView'");
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AuthenticationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.sendCodeTv = null;
    target.phoneTv = null;
    target.commitTv = null;
    target.editCodeEt = null;

    // Each stored clickable view has its listener removed, since those listeners hold the
    // activity.
    sendCodeView.setOnClickListener(null);
    sendCodeView = null;
    commitView.setOnClickListener(null);
    commitView = null;
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
