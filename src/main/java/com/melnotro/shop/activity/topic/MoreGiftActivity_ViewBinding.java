/*
 * Connects a MoreGiftActivity to its layout by finding seven required views in the source view and
 * storing each in the activity field of matching type. No click listeners are attached here; the
 * activity sets its own. unbind clears those fields once and throws if it is called again.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class MoreGiftActivity_ViewBinding implements Unbinder {
  private MoreGiftActivity target;

  /**
   * Searches the activity's whole window, so setContentView must have run first.
   */
  public MoreGiftActivity_ViewBinding(MoreGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MoreGiftActivity_ViewBinding(MoreGiftActivity target, View source) {
    this.target = target;

    target.timeTv = Utils.findRequiredViewAsType(source, R.id.timeTv, "field 'timeTv'", TextView.class);
    target.ruleTv = Utils.findRequiredViewAsType(source, R.id.ruleTv, "field 'ruleTv'", TextView.class);
    target.remarkTv = Utils.findRequiredViewAsType(source, R.id.remarkTv, "field 'remarkTv'", TextView.class);
    target.nameRv = Utils.findRequiredViewAsType(source, R.id.nameRv, "field 'nameRv'", RecyclerView.class);
    target.productRv = Utils.findRequiredViewAsType(source, R.id.productRv, "field 'productRv'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgCloseBlack = Utils.findRequiredViewAsType(source, R.id.img_close_black, "field 'imgCloseBlack'", ImageView.class);
  }

  @Override
  public void unbind() {
    // Clearing target before the fields makes any second call fail with the exception below.
    MoreGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeTv = null;
    target.ruleTv = null;
    target.remarkTv = null;
    target.nameRv = null;
    target.productRv = null;
    target.refreshLayout = null;
    target.imgCloseBlack = null;
  }
}
