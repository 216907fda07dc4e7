/*
 * Binds the title, close icon and the two choice views of DialogTakephoto by ID under a source
 * view, and unbind sets them back to null exactly once.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogTakephoto_ViewBinding implements Unbinder {
  private DialogTakephoto target;

  public DialogTakephoto_ViewBinding(DialogTakephoto target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogTakephoto_ViewBinding(DialogTakephoto target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgClose = Utils.findRequiredViewAsType(source, R.id.img_close, "field 'imgClose'", ImageView.class);
    // Throws at bind time if tv_takephoto is missing or not a TextView.
    target.tvTakephoto = Utils.findRequiredViewAsType(source, R.id.tv_takephoto, "field 'tvTakephoto'", TextView.class);
    target.tvSelectImg = Utils.findRequiredViewAsType(source, R.id.tv_select_img, "field 'tvSelectImg'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogTakephoto target = this.target;
    // target is nulled first, so a repeated unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.imgClose = null;
    target.tvTakephoto = null;
    target.tvSelectImg = null;
  }
}
