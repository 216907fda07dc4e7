/*
 * Binds views from a CouponsProductActivity layout into the activity's fields and sends clicks on
 * four of them to the activity's setClickView. The constructor finds each view under the given
 * root, casts it to the field's type and stores it on the activity. Views that get a click
 * listener are also kept in private fields, so unbind can remove those listeners later. unbind
 * clears everything the constructor set, and each binding can be cleared only once.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CouponsProductActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CouponsProductActivity target;

  /**
   * These four views carry click listeners. They are kept here so unbind can detach the listeners
   * after the activity's own fields have been cleared.
   */
  private View imgCloseBlackView;
  private View imgTopView;
  private View imgCartView;
  private View tvSeeMoreView;

  @UiThread
  public CouponsProductActivity_ViewBinding(CouponsProductActivity target) {
    // Searches from the window's decor view, so the activity's content view must already be set or
    // the required lookups below fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CouponsProductActivity_ViewBinding(final CouponsProductActivity target, View source) {
    this.target = target;

    // A required lookup throws if the id is missing from the layout or the view is not of the
    // given type. The quoted text names the field in that error.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    View view;
    // For clickable views, lookup and cast are split so that the same View instance both fills the
    // field and receives the listener.
    view = Utils.findRequiredView(source, R.id.img_close_black, "field 'imgCloseBlack' and method 'setClickView'");
    target.imgCloseBlack = Utils.castView(view, R.id.img_close_black, "field 'imgCloseBlack'", ImageView.class);
    imgCloseBlackView = view;
    // The debouncing listener ignores a click that arrives before the main thread has re-enabled
    // clicks after the previous one, so a fast double tap reaches setClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method, which has to tell the views apart by the view
        // it is given, for example by its id.
        target.setClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.recyclerCoupons = Utils.findRequiredViewAsType(source, R.id.recycler_coupons, "field 'recyclerCoupons'", RecyclerView.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magicTab, "field 'magicTab'", MagicIndicator.class);
    target.couponsRecyclerView = Utils.findRequiredViewAsType(source, R.id.couponsRecyclerView, "field 'couponsRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    imgCartView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_see_more, "field 'tvSeeMore' and method 'setClickView'");
    target.tvSeeMore = Utils.castView(view, R.id.tv_see_more, "field 'tvSeeMore'", TextView.class);
    tvSeeMoreView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CouponsProductActivity target = this.target;
    // Fails on a second call, because target was nulled by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Drops the activity's references to the bound views so they do not outlive the layout.
    target.appbar = null;
    target.imgCloseBlack = null;
    target.tvTitle = null;
    target.recyclerCoupons = null;
    target.magicTab = null;
    target.couponsRecyclerView = null;
    target.imgTop = null;
    target.imgCart = null;
    target.tvNumUserCart = null;
    target.refreshLayout = null;
    target.tvSeeMore = null;
    target.mViewPager = null;

    // Removes the anonymous listeners, which capture target, so the views stop referencing the
    // activity.
    imgCloseBlackView.setOnClickListener(null);
    imgCloseBlackView = null;
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    tvSeeMoreView.setOnClickListener(null);
    tvSeeMoreView = null;
  }
}
