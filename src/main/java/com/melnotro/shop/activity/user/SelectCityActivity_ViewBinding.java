/*
 * Assigns SelectCityActivity's RecyclerView and back ImageView from a root view, and clears both
 * fields in unbind. Each lookup fails, quoting the field's description, if the id is missing or
 * has the wrong type. The one-argument constructor uses the window's decor view as root.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class SelectCityActivity_ViewBinding implements Unbinder {
  private SelectCityActivity target;

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public SelectCityActivity_ViewBinding(SelectCityActivity target, View source) {
    this.target = target;

    target.cityRv = Utils.findRequiredViewAsType(source, R.id.cityRv, "field 'cityRv'", RecyclerView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SelectCityActivity target = this.target;
    // A repeated unbind throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.cityRv = null;
    target.leftIv = null;
  }
}
