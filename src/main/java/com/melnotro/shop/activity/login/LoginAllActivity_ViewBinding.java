/*
 * Connects LoginAllActivity's view fields to the views under a layout root, and sends clicks on
 * seven of those views to the activity's setClickView. unbind undoes both. The constructor finds
 * each view by id in source and casts it into the matching field of target. For each clickable
 * view it also keeps a reference in its own field, so unbind can detach that view's listener
 * later. editMobile and linearProtocal are only assigned and get no listener. unbind may run only
 * once per binding, because a second call throws.
 */
package com.melnotro.shop.activity.login;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class LoginAllActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity. It is set to null by unbind, and that null is how a repeated unbind
   * is detected.
   */
  private LoginAllActivity target;

  /**
   * These seven fields keep the clickable views so unbind can remove their listeners after the
   * activity's own fields have been cleared.
   */
  private View imgCloseView;
  private View tvLoginView;
  private View tvToLoginSecretView;
  private View imgDeleteView;
  private View tvYinsiView;
  private View tvZhuceView;
  private View iconXieyiView;

  public LoginAllActivity_ViewBinding(LoginAllActivity target) {
    // With only an activity given, the window's decor view is the search root, so every id in the
    // activity's content can be found.
    this(target, target.getWindow().getDecorView());
  }

  public LoginAllActivity_ViewBinding(final LoginAllActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws with the quoted description if img_close is not under source, so a
    // layout without that id fails here instead of leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setClickView'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    // The debouncing listener suppresses repeated clicks that come in quick succession, and passes
    // the clicked view on to setClickView. There, the view's id selects the action.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // No listener is attached here, so the lookup and the cast happen in one call and no view
    // reference is kept.
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_login, "field 'tvLogin' and method 'setClickView'");
    target.tvLogin = Utils.castView(view, R.id.tv_login, "field 'tvLogin'", TextView.class);
    tvLoginView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_login_secret, "field 'tvToLoginSecret' and method 'setClickView'");
    target.tvToLoginSecret = Utils.castView(view, R.id.tv_to_login_secret, "field 'tvToLoginSecret'", TextView.class);
    tvToLoginSecretView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_delete, "field 'imgDelete' and method 'setClickView'");
    target.imgDelete = Utils.castView(view, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    imgDeleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_yinsi, "field 'tvYinsi' and method 'setClickView'");
    target.tvYinsi = Utils.castView(view, R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
    tvYinsiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_zhuce, "field 'tvZhuce' and method 'setClickView'");
    target.tvZhuce = Utils.castView(view, R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);
    tvZhuceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.icon_xieyi, "field 'iconXieyi' and method 'setClickView'");
    target.iconXieyi = Utils.castView(view, R.id.icon_xieyi, "field 'iconXieyi'", ImageView.class);
    iconXieyiView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // linearProtocal is bound last and, like editMobile, only as a field.
    target.linearProtocal = Utils.findRequiredViewAsType(source, R.id.linear_protocal, "field 'linearProtocal'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    // The binding's field is copied to a local first so that it can be checked, cleared and still
    // used to null the activity's fields.
    LoginAllActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target before anything else means a second unbind call reaches the exception above.
    this.target = null;

    target.imgClose = null;
    target.editMobile = null;
    target.tvLogin = null;
    target.tvToLoginSecret = null;
    target.imgDelete = null;
    target.tvYinsi = null;
    target.tvZhuce = null;
    target.iconXieyi = null;
    target.linearProtocal = null;

    // Each anonymous listener captures target, so removing the listeners stops the views from
    // keeping the activity reachable after unbind.
    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
    tvLoginView.setOnClickListener(null);
    tvLoginView = null;
    tvToLoginSecretView.setOnClickListener(null);
    tvToLoginSecretView = null;
    imgDeleteView.setOnClickListener(null);
    imgDeleteView = null;
    tvYinsiView.setOnClickListener(null);
    tvYinsiView = null;
    tvZhuceView.setOnClickListener(null);
    tvZhuceView = null;
    iconXieyiView.setOnClickListener(null);
    iconXieyiView = null;
  }
}
