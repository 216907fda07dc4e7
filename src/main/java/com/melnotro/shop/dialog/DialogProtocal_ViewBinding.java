/*
 * Unbinder that fills the four TextView fields of DialogProtocal by id from a source view and
 * nulls them on unbind. Every view is required and must be a TextView, including the two button
 * ids, or binding fails at once.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogProtocal_ViewBinding implements Unbinder {
  private DialogProtocal target;

  @UiThread
  public DialogProtocal_ViewBinding(DialogProtocal target) {
    // Uses the decor view as the root, so the content view must already be set.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogProtocal_ViewBinding(DialogProtocal target, View source) {
    this.target = target;

    target.tvProtocolLook = Utils.findRequiredViewAsType(source, R.id.tv_protocol_look, "field 'tvProtocolLook'", TextView.class);
    target.btnProtocolConfirm = Utils.findRequiredViewAsType(source, R.id.btn_protocol_confirm, "field 'btnProtocolConfirm'", TextView.class);
    target.btnProtocolCancel = Utils.findRequiredViewAsType(source, R.id.btn_protocol_cancel, "field 'btnProtocolCancel'", TextView.class);
    target.tvUserLook = Utils.findRequiredViewAsType(source, R.id.tv_user_look, "field 'tvUserLook'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProtocal target = this.target;
    // A second unbind throws instead of nulling fields on a target that is already unbound.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvProtocolLook = null;
    target.btnProtocolConfirm = null;
    target.btnProtocolCancel = null;
    target.tvUserLook = null;
  }
}
