/*
 * Connects PermissionActivity to its layout. It looks up the activity's annotated views in a root
 * view and assigns them to its fields. It gives each of the eight clickable rows a
 * DebouncingOnClickListener that forwards the clicked view to toSetting, and keeps those clickable
 * views in private fields here so unbind can detach the listeners. unbind may run only once: it
 * clears the activity's fields, removes every listener and drops the stored views.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class PermissionActivity_ViewBinding implements Unbinder {
  private PermissionActivity target;

  /**
   * These views are kept only so unbind can remove their listeners; linearAddressView and
   * linearAudioView have no matching field in the activity.
   */
  private View imgLeftView;
  private View linearPhoneStatusView;
  private View linearStorageView;
  private View linearCameraView;
  private View linearPrivateView;
  private View serviceLlView;
  private View linearAddressView;
  private View linearAudioView;

  @UiThread
  public PermissionActivity_ViewBinding(PermissionActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set;
    // PermissionActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public PermissionActivity_ViewBinding(final PermissionActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent; the description names both the field and the
    // method, so the error shows which binding failed.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'toSetting'");
    // castView then checks that the found view is an ImageView and throws, naming the field, if it
    // is not.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // doClick passes the clicked view on, so toSetting can switch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    target.tvPhoneStatus = Utils.findRequiredViewAsType(source, R.id.tv_phone_status, "field 'tvPhoneStatus'", TextView.class);
    target.tvPhoneAddress = Utils.findRequiredViewAsType(source, R.id.tv_phone_address, "field 'tvPhoneAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_phone_status, "field 'linearPhoneStatus' and method 'toSetting'");
    target.linearPhoneStatus = Utils.castView(view, R.id.linear_phone_status, "field 'linearPhoneStatus'", LinearLayout.class);
    linearPhoneStatusView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    target.tvPhoneStorage = Utils.findRequiredViewAsType(source, R.id.tv_phone_storage, "field 'tvPhoneStorage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_storage, "field 'linearStorage' and method 'toSetting'");
    target.linearStorage = Utils.castView(view, R.id.linear_storage, "field 'linearStorage'", LinearLayout.class);
    linearStorageView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    target.tvPhoneCamera = Utils.findRequiredViewAsType(source, R.id.tv_phone_camera, "field 'tvPhoneCamera'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_camera, "field 'linearCamera' and method 'toSetting'");
    target.linearCamera = Utils.castView(view, R.id.linear_camera, "field 'linearCamera'", LinearLayout.class);
    linearCameraView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_private, "field 'linearPrivate' and method 'toSetting'");
    target.linearPrivate = Utils.castView(view, R.id.linear_private, "field 'linearPrivate'", LinearLayout.class);
    linearPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.serviceLl, "field 'serviceLl' and method 'toSetting'");
    target.serviceLl = Utils.castView(view, R.id.serviceLl, "field 'serviceLl'", LinearLayout.class);
    serviceLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    target.phoneAudioTv = Utils.findRequiredViewAsType(source, R.id.tv_phone_audio, "field 'phoneAudioTv'", TextView.class);
    // linear_address and linear_audio are bound for clicks only, so no cast or field assignment
    // follows their lookup.
    view = Utils.findRequiredView(source, R.id.linear_address, "method 'toSetting'");
    linearAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_audio, "method 'toSetting'");
    linearAudioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionActivity target = this.target;
    // Throws on a second call, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvPhoneStatus = null;
    target.tvPhoneAddress = null;
    target.linearPhoneStatus = null;
    target.tvPhoneStorage = null;
    target.linearStorage = null;
    target.tvPhoneCamera = null;
    target.linearCamera = null;
    target.linearPrivate = null;
    target.serviceLl = null;
    target.phoneAudioTv = null;

    // Each anonymous listener holds the captured target activity, so removing it drops that
    // reference from the row view.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    linearPhoneStatusView.setOnClickListener(null);
    linearPhoneStatusView = null;
    linearStorageView.setOnClickListener(null);
    linearStorageView = null;
    linearCameraView.setOnClickListener(null);
    linearCameraView = null;
    linearPrivateView.setOnClickListener(null);
    linearPrivateView = null;
    serviceLlView.setOnClickListener(null);
    serviceLlView = null;
    linearAddressView.setOnClickListener(null);
    linearAddressView = null;
    linearAudioView.setOnClickListener(null);
    linearAudioView = null;
  }
}
