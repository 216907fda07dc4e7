/*
 * Unbinder that looks up the title, close icon, list and confirm views of DialogProductService by
 * id within a source view, and nulls all four on unbind. Each lookup is required and type-checked,
 * so the shared layout must contain tv_title as well as the other three ids.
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

public class DialogProductService_ViewBinding implements Unbinder {
  private DialogProductService target;

  @UiThread
  public DialogProductService_ViewBinding(DialogProductService target) {
    // Defaults the search root to the window's decor view, which holds the content only after
    // setContentView.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public DialogProductService_ViewBinding(DialogProductService target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    target.recyclerAddress = Utils.findRequiredViewAsType(source, R.id.recycler_address, "field 'recyclerAddress'", RecyclerView.class);
    target.tvSelectOther = Utils.findRequiredViewAsType(source, R.id.tv_select_other, "field 'tvSelectOther'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogProductService target = this.target;
    // Unbinding twice throws, because the first call clears the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgClose = null;
    target.recyclerAddress = null;
    target.tvSelectOther = null;
  }
}
