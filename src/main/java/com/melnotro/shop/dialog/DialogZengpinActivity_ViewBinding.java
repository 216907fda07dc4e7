/*
 * Connects the gift-promotion sheet to its layout. The constructors look up the recycler list,
 * close icon and go-to-activity text by id under a root view and store them in the dialog's
 * fields. `unbind` clears those fields again.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogZengpinActivity_ViewBinding implements Unbinder {
  private DialogZengpinActivity target;

  public DialogZengpinActivity_ViewBinding(DialogZengpinActivity target) {
    // With no root given, views are searched under the window's decor view, so the content view
    // must already be set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogZengpinActivity_ViewBinding(DialogZengpinActivity target, View source) {
    this.target = target;

    target.recyclerZengList = Utils.findRequiredViewAsType(source, R.id.recycler_zeng_list, "field 'recyclerZengList'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.goToActivityTextView = Utils.findRequiredViewAsType(source, R.id.goToActivityTextView, "field 'goToActivityTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogZengpinActivity target = this.target;
    // Calling `unbind` twice throws here, since the first call nulls `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerZengList = null;
    target.imgClose = null;
    target.goToActivityTextView = null;
  }
}
