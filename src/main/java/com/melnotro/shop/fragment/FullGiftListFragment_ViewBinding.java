/*
 * Connects FullGiftListFragment to its inflated view. The constructor finds fullGiftRecyclerView
 * by id in source, checks that it is a RecyclerView and stores it in the fragment. unbind clears
 * that field and this object's back-reference.
 */
package com.melnotro.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class FullGiftListFragment_ViewBinding implements Unbinder {
  private FullGiftListFragment target;

  public FullGiftListFragment_ViewBinding(FullGiftListFragment target, View source) {
    this.target = target;

    target.fullGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.fullGiftRecyclerView, "field 'fullGiftRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    FullGiftListFragment target = this.target;
    // A second call fails here, because the first call already set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.fullGiftRecyclerView = null;
  }
}
