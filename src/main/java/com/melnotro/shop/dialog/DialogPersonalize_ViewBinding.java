/*
 * Unbinder that assigns the switch and the two text views of DialogPersonalize by id from a source
 * view, and nulls them on unbind. A missing or wrongly typed view fails at binding rather than on
 * first use.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogPersonalize_ViewBinding implements Unbinder {
  private DialogPersonalize target;

  @UiThread
  public DialogPersonalize_ViewBinding(DialogPersonalize target) {
    // Searches from the decor view, so setContentView must already have run.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPersonalize_ViewBinding(DialogPersonalize target, View source) {
    this.target = target;

    target.power = Utils.findRequiredViewAsType(source, R.id.power, "field 'power'", Switch.class);
    target.exitTv = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'exitTv'", TextView.class);
    target.continueTv = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'continueTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPersonalize target = this.target;
    // Guards against a double unbind; the target is cleared before the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.power = null;
    target.exitTv = null;
    target.continueTv = null;
  }
}
