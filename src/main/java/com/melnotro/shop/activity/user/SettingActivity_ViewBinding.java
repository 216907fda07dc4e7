/*
 * Binds SettingActivity's fields to views in its layout and routes taps on nine of them to
 * setClickView. The constructor looks up each view by id and casts it into the matching field. For
 * clickable views it also keeps the view and attaches a debouncing click listener. unbind undoes
 * both steps and may run only once, since a second call finds target null and throws.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class SettingActivity_ViewBinding implements Unbinder {
  /**
   * Cleared in unbind; a null value marks the binding as already released.
   */
  private SettingActivity target;

  /**
   * The clickable views are held here so unbind can remove their listeners after the activity's
   * fields are nulled.
   */
  private View imgLeftClickView;

  private View loginOutClickView;

  private View userMessageClickView;

  private View phoneClickView;

  private View permissionClickView;

  private View clearCacheClickView;

  private View versionClickView;

  private View titleClickView;

  private View bdPhoneClickView;

  public SettingActivity_ViewBinding(SettingActivity target) {
    // Binding against the window's decor view lets lookups reach any view in the activity's
    // layout.
    this(target, target.getWindow().getDecorView());
  }

  public SettingActivity_ViewBinding(final SettingActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is missing from the layout, and the description string
    // names the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener drops a second click that arrives too soon after the first, so a
    // quick double tap runs setClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_login_out, "field 'tvLoginOut' and method 'setClickView'");
    target.tvLoginOut = Utils.castView(view, R.id.tv_login_out, "field 'tvLoginOut'", TextView.class);
    loginOutClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_user_message, "field 'linearUserMessage' and method 'setClickView'");
    target.linearUserMessage = Utils.castView(view, R.id.linear_user_message, "field 'linearUserMessage'", LinearLayout.class);
    userMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Views with no click action are looked up and cast in one step, and no separate reference is
    // kept for them.
    target.tvPhone = Utils.findRequiredViewAsType(source, R.id.tv_phone, "field 'tvPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'setClickView'");
    target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
    phoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_permission, "field 'linearPermission' and method 'setClickView'");
    target.linearPermission = Utils.castView(view, R.id.linear_permission, "field 'linearPermission'", LinearLayout.class);
    permissionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvClearCache = Utils.findRequiredViewAsType(source, R.id.tv_clear_cache, "field 'tvClearCache'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_clear_cache, "field 'linearClearCache' and method 'setClickView'");
    target.linearClearCache = Utils.castView(view, R.id.linear_clear_cache, "field 'linearClearCache'", LinearLayout.class);
    clearCacheClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvVersion = Utils.findRequiredViewAsType(source, R.id.tv_version, "field 'tvVersion'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_version, "field 'linearVersion' and method 'setClickView'");
    target.linearVersion = Utils.castView(view, R.id.linear_version, "field 'linearVersion'", LinearLayout.class);
    versionClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_title, "field 'tvTitle' and method 'setClickView'");
    target.tvTitle = Utils.castView(view, R.id.tv_title, "field 'tvTitle'", TextView.class);
    titleClickView = view;
    // The title's click listener only feeds the tap counter. The long-press listener set later in
    // initView is separate and not replaced by this.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvBdPhone = Utils.findRequiredViewAsType(source, R.id.tv_bd_phone, "field 'tvBdPhone'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_bd_phone, "field 'linearBdPhone' and method 'setClickView'");
    target.linearBdPhone = Utils.castView(view, R.id.linear_bd_phone, "field 'linearBdPhone'", LinearLayout.class);
    bdPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Reading target into a local lets the field be cleared first, so a second unbind fails fast.
    SettingActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the fields drops the activity's references to its views.
    target.imgLeft = null;
    target.tvLoginOut = null;
    target.linearUserMessage = null;
    target.tvPhone = null;
    target.linearPhone = null;
    target.linearPermission = null;
    target.tvClearCache = null;
    target.linearClearCache = null;
    target.tvVersion = null;
    target.linearVersion = null;
    target.tvTitle = null;
    target.tvBdPhone = null;
    target.linearBdPhone = null;

    // Removing the listeners keeps these views from calling setClickView on a released activity.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    loginOutClickView.setOnClickListener(null);
    loginOutClickView = null;
    userMessageClickView.setOnClickListener(null);
    userMessageClickView = null;
    phoneClickView.setOnClickListener(null);
    phoneClickView = null;
    permissionClickView.setOnClickListener(null);
    permissionClickView = null;
    clearCacheClickView.setOnClickListener(null);
    clearCacheClickView = null;
    versionClickView.setOnClickListener(null);
    versionClickView = null;
    titleClickView.setOnClickListener(null);
    titleClickView = null;
    bdPhoneClickView.setOnClickListener(null);
    bdPhoneClickView = null;
  }
}
