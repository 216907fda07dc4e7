/*
 * Binds the order list screen's tab strip, pager, close image and search layout into an
 * OrderListActivity's fields. Taps on the close image are routed to setImgClose. unbind() clears
 * those fields and the listener, and it throws if called a second time.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;
import com.melnotro.shop.ui.search.UiSearchLayout;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class OrderListActivity_ViewBinding implements Unbinder {
  private OrderListActivity target;

  /**
   * Held only so unbind() can remove the close image's listener.
   */
  private View imgCloseView;

  public OrderListActivity_ViewBinding(OrderListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderListActivity_ViewBinding(final OrderListActivity target, View source) {
    this.target = target;

    View view;
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.viewpagerOrder = Utils.findRequiredViewAsType(source, R.id.viewpager_order, "field 'viewpagerOrder'", ViewPager.class);
    // The lookup throws if img_close is absent. The description string names both the field and
    // the setImgClose handler for that message.
    view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setImgClose'");
    target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
    imgCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setImgClose();
      }
    });
    target.uisearchLayout = Utils.findRequiredViewAsType(source, R.id.uisearch_layout, "field 'uisearchLayout'", UiSearchLayout.class);
  }

  @Override
  public void unbind() {
    OrderListActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind() call fail at the check above.
    this.target = null;

    target.magicTab = null;
    target.viewpagerOrder = null;
    target.imgClose = null;
    target.uisearchLayout = null;

    imgCloseView.setOnClickListener(null);
    imgCloseView = null;
  }
}
