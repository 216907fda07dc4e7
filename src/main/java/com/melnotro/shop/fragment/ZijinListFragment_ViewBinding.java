/*
 * Looks up the fragment's RecyclerView and SmartRefreshLayout by id on construction and clears
 * both fields on unbind. A second unbind throws.
 */
package com.melnotro.shop.fragment;

import android.view.View;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class ZijinListFragment_ViewBinding implements Unbinder {
  private ZijinListFragment target;

  @UiThread
  public ZijinListFragment_ViewBinding(ZijinListFragment target, View source) {
    this.target = target;

    target.recyclerOrderList = Utils.findRequiredViewAsType(source, R.id.recycler_order_list, "field 'recyclerOrderList'", RecyclerView.class);
    // Both ids must exist in the layout with these types, or the lookup throws, naming the quoted
    // field.
    target.smartOrderList = Utils.findRequiredViewAsType(source, R.id.smart_order_list, "field 'smartOrderList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    ZijinListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared first so a repeat unbind fails at the check above.
    this.target = null;

    target.recyclerOrderList = null;
    target.smartOrderList = null;
  }
}
