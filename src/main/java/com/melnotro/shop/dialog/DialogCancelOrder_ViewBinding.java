/*
 * Assigns the five views that DialogCancelOrder marks for binding to its fields, looking each one
 * up by id in the given view, and nulls them all on unbind.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogCancelOrder_ViewBinding implements Unbinder {
  private DialogCancelOrder target;

  public DialogCancelOrder_ViewBinding(DialogCancelOrder target) {
    // Without an explicit source, it binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogCancelOrder_ViewBinding(DialogCancelOrder target, View source) {
    this.target = target;

    // Each required lookup fails with an error naming the field if the id is absent or the view is
    // of another type.
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.tvBi = Utils.findRequiredViewAsType(source, R.id.tv_bi, "field 'tvBi'", TextView.class);
    target.recyclerReasons = Utils.findRequiredViewAsType(source, R.id.recycler_reasons, "field 'recyclerReasons'", RecyclerView.class);
    target.tvCommit = Utils.findRequiredViewAsType(source, R.id.tv_commit, "field 'tvCommit'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogCancelOrder target = this.target;
    // A second unbind throws, because the first one clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgClose = null;
    target.tvTips = null;
    target.tvBi = null;
    target.recyclerReasons = null;
    target.tvCommit = null;
  }
}
