/*
 * Looks up the three views that DialogAddCartSuccess marks for binding, assigns them to its
 * fields, and nulls them again on unbind.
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

public class DialogAddCartSuccess_ViewBinding implements Unbinder {
  private DialogAddCartSuccess target;

  public DialogAddCartSuccess_ViewBinding(DialogAddCartSuccess target) {
    // The one-argument form binds against the dialog window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public DialogAddCartSuccess_ViewBinding(DialogAddCartSuccess target, View source) {
    this.target = target;

    // The required lookup fails with an error naming the field if the view id is missing or the
    // view has another type.
    target.recyclerSub = Utils.findRequiredViewAsType(source, R.id.recyclerSub, "field 'recyclerSub'", RecyclerView.class);
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogAddCartSuccess target = this.target;
    // Target is cleared on the first unbind, so a second unbind throws instead of running twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSub = null;
    target.tvSelectOther = null;
    target.imgClose = null;
  }
}
