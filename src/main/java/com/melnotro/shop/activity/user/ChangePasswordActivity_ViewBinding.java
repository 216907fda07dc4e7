/*
 * Connects ChangePasswordActivity's view fields to the inflated layout and routes clicks on close,
 * both eye icons and next to its setClickView. The constructor looks up each required view by id
 * and casts it to the field type. It keeps the clickable views so that unbind can later detach
 * their listeners and drop every reference. Unbind may run only once; a second call throws.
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

public class ChangePasswordActivity_ViewBinding implements Unbinder {
  private ChangePasswordActivity target;

  private View imgCloseView;

  private View imgEyesView;

  private View imgEyesTwoView;

  private View tvNextView;

  /**
   * Uses the window's decor view as the search root, so the activity must have set its content
   * view first.
   */
  public ChangePasswordActivity_ViewBinding(ChangePasswordActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangePasswordActivity_ViewBinding(final ChangePasswordActivity target, View source) {
    this.target = target;

    View view;
    // The description string names the field and the method, and is used in the error raised when
    // the id is missing or the view has the wrong type.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setClickView'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener ignores rapid repeat clicks; each accepted click is forwarded with
    // the tapped view, so setClickView can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Views without click handlers are looked up and cast in one step and need no stored
    // reference.
    target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes, "field 'imgEyes' and method 'setClickView'");
    target.imgEyes = Utils.castView(view, R.id.img_eyes, "field 'imgEyes'", ImageView.class);
    imgEyesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editPasswordTwo = Utils.findRequiredViewAsType(source, R.id.edit_password_two, "field 'editPasswordTwo'", EditText.class);
    view = Utils.findRequiredView(source, R.id.img_eyes_two, "field 'imgEyesTwo' and method 'setClickView'");
    target.imgEyesTwo = Utils.castView(view, R.id.img_eyes_two, "field 'imgEyesTwo'", ImageView.class);
    imgEyesTwoView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setClickView'");
    target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
    tvNextView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    ChangePasswordActivity target = this.target;
    // A null target marks an instance that has already been unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTip = null;
    target.editPassword = null;
    target.imgEyes = null;
    target.editPasswordTwo = null;
    target.imgEyesTwo = null;
    target.tvNext = null;

    // Listeners are detached so the views no longer reach the activity through the forwarding
    // listeners.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    imgEyesView.setOnClickListener(null);
    imgEyesView = null;
    imgEyesTwoView.setOnClickListener(null);
    imgEyesTwoView = null;
    tvNextView.setOnClickListener(null);
    tvNextView = null;
  }
}
