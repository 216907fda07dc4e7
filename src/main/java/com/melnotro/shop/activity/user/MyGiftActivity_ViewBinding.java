/*
 * Binds MyGiftActivity's list and refresh layout as required views and sends clicks on img_left to
 * setClickView through a debouncing listener. unbind clears the two fields and detaches the
 * listener once; a second call throws.
 */
package com.melnotro.shop.activity.user;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class MyGiftActivity_ViewBinding implements Unbinder {
  private MyGiftActivity target;

  private View viewImgLeft;

  public MyGiftActivity_ViewBinding(MyGiftActivity target) {
    // Searches the window's decor view, so setContentView must run before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyGiftActivity_ViewBinding(final MyGiftActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.smartRefreshCollect = Utils.findRequiredViewAsType(source, R.id.smart_refresh_collect, "field 'smartRefreshCollect'", SmartRefreshLayout.class);
    View view;
    // Throws if the id is missing. img_left is bound only as a click target, not as a field.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'setClickView'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MyGiftActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recycler = null;
    target.smartRefreshCollect = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
