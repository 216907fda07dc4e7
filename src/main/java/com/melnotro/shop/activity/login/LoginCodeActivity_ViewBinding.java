/*
 * Binds LoginCodeActivity's five view fields from a layout root and sends clicks on img_close,
 * tv_code_status and tv_login to its setClickView. unbind clears the fields, removes those three
 * listeners, and throws if called a second time.
 */
package com.melnotro.shop.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class LoginCodeActivity_ViewBinding implements Unbinder {
  private LoginCodeActivity target;

  private View imgCloseView;
  /**
   * Holds the tv_code_status view so unbind can remove its listener. Its name differs from the
   * activity's tvCodeStatus field, but it plays the same role as the other two view fields.
   */
  private View codeStatusView;
  private View tvLoginView;

  public LoginCodeActivity_ViewBinding(LoginCodeActivity target) {
    // With only the activity given, its window's decor view is the root searched for every id.
    this(target, target.getWindow().getDecorView());
  }

  public LoginCodeActivity_ViewBinding(final LoginCodeActivity target, View source) {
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
    // tvTips and editMobile receive no listener, so no reference to them is kept here.
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_code_status, "field 'tvCodeStatus' and method 'setClickView'");
    target.tvCodeStatus = Utils.castView(view, R.id.tv_code_status, "field 'tvCodeStatus'", TextView.class);
    codeStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'setClickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    LoginCodeActivity target = this.target;
    // Because this.target is nulled on the next line, a second unbind always reaches this
    // exception.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTips = null;
    target.editMobile = null;
    target.tvCodeStatus = null;
    target.tvLogin = null;

    // The listeners capture the activity, so they are removed before the stored views are dropped.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    codeStatusView.setOnClickListener(null);
    codeStatusView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
  }
}
