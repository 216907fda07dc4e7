/*
 * Unbinder that fills the three view fields of DialogPeisongAddress by id from a source view and
 * later clears them. Each lookup is required and typed, so a missing id or a view of the wrong
 * class fails at bind time rather than later.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogPeisongAddress_ViewBinding implements Unbinder {
  private DialogPeisongAddress target;

  @UiThread
  public DialogPeisongAddress_ViewBinding(DialogPeisongAddress target) {
    // Uses the window's decor view as the search root, so the content view must be set first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogPeisongAddress_ViewBinding(DialogPeisongAddress target, View source) {
    this.target = target;

    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogPeisongAddress target = this.target;
    // A second unbind throws, since the first one drops the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerAddress = null;
    target.tvSelectOther = null;
    target.imgClose = null;
  }
}
