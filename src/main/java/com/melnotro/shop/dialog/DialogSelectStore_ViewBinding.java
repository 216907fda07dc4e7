/*
 * Binds the store sheet's title, close icon, list and confirm text into DialogSelectStore by
 * resource id, and sets them back to null on unbind().
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogSelectStore_ViewBinding implements Unbinder {
  private DialogSelectStore target;

  public DialogSelectStore_ViewBinding(DialogSelectStore target) {
    // Searches the dialog's decor view, which holds these views only after the content view is
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSelectStore_ViewBinding(DialogSelectStore target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    // The list is looked up under the shipping sheet's id because both dialogs inflate the same
    // layout.
    target.recyclerPeisong = Utils.findRequiredViewAsType(source, R.id.recycler_peisong, "field 'recyclerPeisong'", RecyclerView.class);
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogSelectStore target = this.target;
    // A second unbind() throws because the first one cleared the target reference.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgClose = null;
    target.recyclerPeisong = null;
    target.tvSelectOther = null;
  }
}
