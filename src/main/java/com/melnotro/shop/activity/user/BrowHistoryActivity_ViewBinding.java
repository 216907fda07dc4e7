/*
 * Binds BrowHistoryActivity's back icon, history list and refresh layout from the source view, and
 * sends back icon clicks to setClickView. Only the back icon gets a listener, so it is the only
 * view kept for unbind to detach.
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

public class BrowHistoryActivity_ViewBinding implements Unbinder {
  private BrowHistoryActivity target;

  private View imgLeftView;

  public BrowHistoryActivity_ViewBinding(BrowHistoryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrowHistoryActivity_ViewBinding(final BrowHistoryActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // The list and refresh layout must be present with these types; a missing or mismatched view
    // throws during binding.
    target.recyclerHistory = Utils.findRequiredViewAsType(source, R.id.recycler_history, "field 'recyclerHistory'", RecyclerView.class);
    target.smartHistory = Utils.findRequiredViewAsType(source, R.id.smart_history, "field 'smartHistory'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BrowHistoryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing these fields leaves the activity's references null after unbind; getHistory's
    // callbacks null-check smartHistory before using it.
    target.imgLeft = null;
    target.recyclerHistory = null;
    target.smartHistory = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
