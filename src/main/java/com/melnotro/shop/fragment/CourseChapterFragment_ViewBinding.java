/*
 * Binds the chapter fragment's single RecyclerView by id and clears it again on unbind. The lookup
 * throws if rv_list is missing or is not a RecyclerView.
 */
package com.melnotro.shop.fragment;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CourseChapterFragment_ViewBinding implements Unbinder {
  private CourseChapterFragment target;

  public CourseChapterFragment_ViewBinding(CourseChapterFragment target, View source) {
    this.target = target;

    target.rvList = Utils.findRequiredViewAsType(source, R.id.rv_list, "field 'rvList'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CourseChapterFragment target = this.target;
    // A second unbind throws, because the target is cleared on the first one.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.rvList = null;
  }
}
