/*
 * Binds MyCollectActivity's views from a root view. img_left is both a field and a click target:
 * it is looked up once, cast to ImageView and given a debouncing listener that calls setClickView.
 * The list and refresh layout are looked up as required views of their types. unbind clears all
 * three fields and the listener once; a second call throws.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class MyCollectActivity_ViewBinding implements Unbinder {
  private MyCollectActivity target;

  private View viewImgLeft;

  public MyCollectActivity_ViewBinding(MyCollectActivity target) {
    // Searches the window's decor view, so the content view must be set before binding.
    this(target, target.getWindow().getDecorView());
  }

  public MyCollectActivity_ViewBinding(final MyCollectActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the id is missing. The description names both the field and the method, so the
    // error covers both uses.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    // Throws if the view found is not an ImageView.
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.recyclerCollect = Utils.findRequiredViewAsType(source, R.id.recycler_collect, "field 'recyclerCollect'", RecyclerView.class);
    target.smartRefreshCollect = Utils.findRequiredViewAsType(source, R.id.smart_refresh_collect, "field 'smartRefreshCollect'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    MyCollectActivity target = this.target;
    // The first unbind nulls target, so a repeated call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.recyclerCollect = null;
    target.smartRefreshCollect = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
  }
}
