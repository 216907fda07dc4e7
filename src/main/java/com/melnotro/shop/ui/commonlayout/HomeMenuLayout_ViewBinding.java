/*
 * Binds the five child views of a HomeMenuLayout into its fields by id and clears them again on
 * unbind; there are no listeners to manage. ButterKnife.bind in the layout's constructor reaches
 * the one-argument form, which searches the layout itself.
 */
package com.melnotro.shop.ui.commonlayout;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class HomeMenuLayout_ViewBinding implements Unbinder {
  private HomeMenuLayout target;

  public HomeMenuLayout_ViewBinding(HomeMenuLayout target) {
    this(target, target);
  }

  public HomeMenuLayout_ViewBinding(HomeMenuLayout target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the id is missing or the view has the
    // wrong type.
    target.imgLeft = Utils.findRequiredViewAsType(source, R.id.img_left, "field 'imgLeft'", ImageView.class);
    target.tvTopLeft = Utils.findRequiredViewAsType(source, R.id.tv_top_left, "field 'tvTopLeft'", TextView.class);
    target.tvBottomLeft = Utils.findRequiredViewAsType(source, R.id.tv_bottom_left, "field 'tvBottomLeft'", TextView.class);
    target.tvTopRight = Utils.findRequiredViewAsType(source, R.id.tv_top_right, "field 'tvTopRight'", TextView.class);
    target.tvBottomRight = Utils.findRequiredViewAsType(source, R.id.tv_bottom_right, "field 'tvBottomRight'", TextView.class);
  }

  @Override
  public void unbind() {
    HomeMenuLayout target = this.target;
    // A second unbind throws rather than clearing the fields again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTopLeft = null;
    target.tvBottomLeft = null;
    target.tvTopRight = null;
    target.tvBottomRight = null;
  }
}
