/*
 * Looks up BuyOftenActivity's close image, title, grid and refresh layout in its layout and stores
 * them in the activity's fields. No listeners are attached here, since the activity sets its own
 * in initEvent and initView. unbind clears the four fields and throws if called a second time.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class BuyOftenActivity_ViewBinding implements Unbinder {
  private BuyOftenActivity target;

  @UiThread
  public BuyOftenActivity_ViewBinding(BuyOftenActivity target) {
    // The window's decor view is the root searched for the ids.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public BuyOftenActivity_ViewBinding(BuyOftenActivity target, View source) {
    this.target = target;

    // Each lookup throws IllegalStateException naming the field when its id is missing from the
    // layout.
    target.imgCloseBlack = Utils.findRequiredViewAsType(source, R.id.img_close_black, "field 'imgCloseBlack'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smartRefreshLayout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyOftenActivity target = this.target;
    // target is cleared on the first call, so a repeat call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgCloseBlack = null;
    target.tvTitle = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
