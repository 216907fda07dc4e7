/*
 * Binds HomeSubFragment's recyclerSubHome field to the recycler_sub_home view found in the source
 * view, and clears that field again on unbind.
 */
package com.melnotro.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class HomeSubFragment_ViewBinding implements Unbinder {
  private HomeSubFragment target;

  public HomeSubFragment_ViewBinding(HomeSubFragment target, View source) {
    this.target = target;

    target.recyclerSubHome = Utils.findRequiredViewAsType(source, R.id.recycler_sub_home, "field 'recyclerSubHome'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeSubFragment target = this.target;
    // target doubles as the bound flag, so a second unbind finds it null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerSubHome = null;
  }
}
