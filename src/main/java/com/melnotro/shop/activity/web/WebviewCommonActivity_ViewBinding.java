/*
 * Finds the web screen's views by id, stores them in the activity's fields, and sends clicks on
 * both img_left and shareIv to the same setClickView method. tvTitle and container are bound
 * without listeners. Each clickable view is kept in its own field so unbind can detach its
 * listener.
 */
package com.melnotro.shop.activity.web;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class WebviewCommonActivity_ViewBinding implements Unbinder {
  private WebviewCommonActivity target;

  /**
   * Holds img_left so its listener can be removed in unbind.
   */
  private View view7f0a01fb;

  /**
   * Holds shareIv so its listener can be removed in unbind.
   */
  private View view7f0a041c;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public WebviewCommonActivity_ViewBinding(WebviewCommonActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public WebviewCommonActivity_ViewBinding(final WebviewCommonActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view7f0a01fb = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Passing the clicked view lets setClickView tell img_left from shareIv by its id.
        target.setClickView(v);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.shareIv, "field 'shareIv' and method 'setClickView'");
    target.shareIv = Utils.castView(view, R.id.shareIv, "field 'shareIv'", ImageView.class);
    view7f0a041c = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // Same handler as img_left; the view argument is what distinguishes the two.
        target.setClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    WebviewCommonActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.container = null;
    target.shareIv = null;

    // Detaching the listeners stops the views from holding the activity through them.
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a041c.setOnClickListener(null);
    view7f0a041c = null;
  }
}
