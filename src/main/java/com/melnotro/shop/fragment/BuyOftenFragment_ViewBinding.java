/*
 * Connects `BuyOftenFragment` to its inflated view. The constructor looks up the status-bar
 * spacer, the recycler list and the refresh layout by id under the given root and stores them in
 * the fragment's fields. `unbind` clears those fields.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class BuyOftenFragment_ViewBinding implements Unbinder {
  private BuyOftenFragment target;

  /**
   * There is no constructor without a root view; the fragment passes the view it inflated, so
   * lookups run under that view.
   */
  public BuyOftenFragment_ViewBinding(BuyOftenFragment target, View source) {
    this.target = target;

    target.tvTopFirst = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tvTopFirst'", RelativeLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    BuyOftenFragment target = this.target;
    // A repeated `unbind` throws, because the first call already nulled `target`.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTopFirst = null;
    target.recyclerView = null;
    target.smartRefreshLayout = null;
  }
}
