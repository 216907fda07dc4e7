/*
 * Binds PreviewImageActivity's single pager field and clears it on unbind. A second unbind throws,
 * because target has already been set to null.
 */
package com.melnotro.shop.activity.imagepreview;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.fenbevan.previewimage.HackyViewPager;
import com.melnotro.shop.R;

public class PreviewImageActivity_ViewBinding implements Unbinder {
  private PreviewImageActivity target;

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public PreviewImageActivity_ViewBinding(PreviewImageActivity target, View source) {
    this.target = target;

    // Throws if viewpager_image is missing from source or is not a HackyViewPager.
    target.viewpagerImage = Utils.findRequiredViewAsType(source, R.id.viewpager_image, "field 'viewpagerImage'", HackyViewPager.class);
  }

  @Override
  public void unbind() {
    PreviewImageActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewpagerImage = null;
  }
}
