/*
 * Binds the shipping sheet's list, close icon and confirm text into DialogSelectPeisong by
 * resource id. unbind() sets them back to null and throws if it is called a second time.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogSelectPeisong_ViewBinding implements Unbinder {
  private DialogSelectPeisong target;

  public DialogSelectPeisong_ViewBinding(DialogSelectPeisong target) {
    // Searches the dialog's decor view, so it finds the views only once the content view has been
    // set.
    this(target, target.getWindow().getDecorView());
  }

  public DialogSelectPeisong_ViewBinding(DialogSelectPeisong target, View source) {
    this.target = target;

    // Throws at bind time if any of these ids is absent or holds a view of another class.
    target.recyclerPeisong = Utils.findRequiredViewAsType(source, R.id.recycler_peisong, "field 'recyclerPeisong'", RecyclerView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", TextView.class);
  }

  /**
   * Clears the binder's reference first, so any later unbind() call fails, then releases the three
   * views.
   */
  @Override
  public void unbind() {
    DialogSelectPeisong target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerPeisong = null;
    target.imgClose = null;
    target.tvSelectOther = null;
  }
}
