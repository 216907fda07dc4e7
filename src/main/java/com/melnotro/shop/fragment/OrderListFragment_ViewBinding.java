/*
 * Assigns OrderListFragment's refresh layout and list fields from the given root view by id, and
 * nulls them in unbind. A required id that is missing or of another view type fails at
 * construction. After unbind has cleared the target, a second call throws IllegalStateException.
 */
package com.melnotro.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class OrderListFragment_ViewBinding implements Unbinder {
  private OrderListFragment target;

  public OrderListFragment_ViewBinding(OrderListFragment target, View source) {
    this.target = target;

    target.recyclerOrderList = Utils.findRequiredViewAsType(source, R.id.recycler_order_list, "field 'recyclerOrderList'", RecyclerView.class);
    target.smartOrderList = Utils.findRequiredViewAsType(source, R.id.smart_order_list, "field 'smartOrderList'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    OrderListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerOrderList = null;
    target.smartOrderList = null;
  }
}
