/*
 * Connects the update dialog to its layout. The constructors look up each required view by id
 * under a root view and store it in the dialog's fields: the title, message, cancel, update and
 * red-tip texts, the Lottie loading animation and the loading container. `unbind` sets those
 * fields back to null.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.melnotro.shop.R;

public class DialogUpdateApp_ViewBinding implements Unbinder {
  private DialogUpdateApp target;

  /**
   * Without an explicit root, lookups run against the dialog window's decor view, so the dialog's
   * content must already be set before this runs.
   */
  public DialogUpdateApp_ViewBinding(DialogUpdateApp target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogUpdateApp_ViewBinding(DialogUpdateApp target, View source) {
    this.target = target;

    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvMsg = Utils.findRequiredViewAsType(source, R.id.tv_msg, "field 'tvMsg'", TextView.class);
    target.tvCancel = Utils.findRequiredViewAsType(source, R.id.tv_cancel, "field 'tvCancel'", TextView.class);
    target.tvUpdate = Utils.findRequiredViewAsType(source, R.id.tv_update, "field 'tvUpdate'", TextView.class);
    target.tvRedTips = Utils.findRequiredViewAsType(source, R.id.tv_red_tips, "field 'tvRedTips'", TextView.class);
    target.loadingImgv = Utils.findRequiredViewAsType(source, R.id.loading_imgv, "field 'loadingImgv'", LottieAnimationView.class);
    target.relativeLoading = Utils.findRequiredViewAsType(source, R.id.relative_loading, "field 'relativeLoading'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    DialogUpdateApp target = this.target;
    // A second `unbind` call fails here, because the first call already cleared `target`; each
    // binding can be released only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.tvMsg = null;
    target.tvCancel = null;
    target.tvUpdate = null;
    target.tvRedTips = null;
    target.loadingImgv = null;
    target.relativeLoading = null;
  }
}
