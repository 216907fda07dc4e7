/*
 * Assigns the five views that DialogChangeTest marks for binding to its fields, looking them up in
 * the given view, and nulls them on unbind.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.annotation.CallSuper;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogChangeTest_ViewBinding implements Unbinder {
  private DialogChangeTest target;

  public DialogChangeTest_ViewBinding(DialogChangeTest target) {
    // With no source given, it binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogChangeTest_ViewBinding(DialogChangeTest target, View source) {
    this.target = target;

    target.tvEnvironment = Utils.findRequiredViewAsType(source, R.id.tv_environment, "field 'tvEnvironment'", TextView.class);
    target.editPassword = Utils.findRequiredViewAsType(source, R.id.edit_password, "field 'editPassword'", EditText.class);
    target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
    // viewLine is declared as a plain View, so it is fetched without a type check, while the other
    // lookups also check the view's class.
    target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
    target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogChangeTest target = this.target;
    // The target is cleared on the first unbind, so any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvEnvironment = null;
    target.editPassword = null;
    target.tvExit = null;
    target.viewLine = null;
    target.tvContinue = null;
  }
}
