/*
 * Binds the views of a DiscountActivity layout into the activity's fields and sends clicks on
 * three of them to its setClickView method. The constructor looks up each view by id under a
 * source view, which defaults to the window's decor view, and fails if a required view is missing
 * or has the wrong type. It keeps the three clickable views so that their listeners can be removed
 * later. unbind clears every bound field and listener, and it can only be called once per binding.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class DiscountActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the bindings were already
   * released, and unbind checks for this to reject a second call.
   */
  private DiscountActivity target;

  /**
   * Held only so that unbind can detach this view's click listener. The two fields below serve the
   * same purpose for their views.
   */
  private View imgCartView;

  private View imgCloseWhiteView;

  private View shareImageViewWhiteView;

  public DiscountActivity_ViewBinding(DiscountActivity target) {
    // The decor view is the lookup root, so any id in the activity's window is found. The layout
    // must already be inflated, or the required lookups below throw.
    this(target, target.getWindow().getDecorView());
  }

  public DiscountActivity_ViewBinding(final DiscountActivity target, View source) {
    this.target = target;

    target.recycler = Utils.findRequiredViewAsType(source, R.id.recycler, "field 'recycler'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    View view;
    // The description names both the field and the method, so a lookup failure reports everything
    // that depended on this id.
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    imgCartView = view;
    // The debouncing listener suppresses rapid repeat clicks. All three listeners call the same
    // setClickView, which must tell them apart by the clicked view.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_close_white, "field 'imgCloseWhite' and method 'setClickView'");
    target.imgCloseWhite = Utils.castView(view, R.id.img_close_white, "field 'imgCloseWhite'", ImageView.class);
    imgCloseWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.coordinatorCl = Utils.findRequiredViewAsType(source, R.id.coordinatorCl, "field 'coordinatorCl'", CoordinatorLayout.class);
    target.indicatorTab = Utils.findRequiredViewAsType(source, R.id.indicator_tab, "field 'indicatorTab'", MagicIndicator.class);
    view = Utils.findRequiredView(source, R.id.shareImageViewWhite, "field 'shareImageViewWhite' and method 'setClickView'");
    target.shareImageViewWhite = Utils.castView(view, R.id.shareImageViewWhite, "field 'shareImageViewWhite'", ImageView.class);
    shareImageViewWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DiscountActivity target = this.target;
    // Fails fast on a second unbind, because the listener fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before anything else so that any later call reaches the check above.
    this.target = null;

    target.recycler = null;
    target.refreshLayout = null;
    target.imgCart = null;
    target.tvNumUserCart = null;
    target.toolbar = null;
    target.imgCloseWhite = null;
    target.coordinatorCl = null;
    target.indicatorTab = null;
    target.shareImageViewWhite = null;
    target.mViewPager = null;
    target.titleTv = null;

    // Removing the listener drops the anonymous class, which captures target, so the view no
    // longer keeps the activity reachable.
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    imgCloseWhiteView.setOnClickListener(null);
    imgCloseWhiteView = null;
    shareImageViewWhiteView.setOnClickListener(null);
    shareImageViewWhiteView = null;
  }
}
