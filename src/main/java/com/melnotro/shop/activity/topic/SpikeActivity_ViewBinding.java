/*
 * Connects a SpikeActivity to its layout: required views are found in the source view, cast to
 * each field's type and assigned on the activity. Four of them, the top, cart, white close and
 * white share images, get debounced click listeners that forward the tapped view to setClickView.
 * Those four views are also held here so unbind can detach their listeners after nulling the
 * activity's fields. unbind may run once; a second call throws.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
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

public class SpikeActivity_ViewBinding implements Unbinder {
  /**
   * Cleared by unbind; null marks the bindings as released.
   */
  private SpikeActivity target;

  /**
   * Kept solely so unbind can remove the listener attached in the constructor.
   */
  private View view7f0a0218;

  private View view7f0a01ed;

  private View view7f0a01f2;

  private View view7f0a041b;

  /**
   * Uses the window decor view, so the content view must be set before this constructor runs.
   */
  public SpikeActivity_ViewBinding(SpikeActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public SpikeActivity_ViewBinding(final SpikeActivity target, View source) {
    this.target = target;

    View view;
    // The title is looked up by tv_title while the activity field is tvTitle; a missing or
    // differently typed view throws an exception naming the field.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorTabZhuanti = Utils.findRequiredViewAsType(source, R.id.indicator_tab_zhuanti, "field 'indicatorTabZhuanti'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerZhuanti = Utils.findRequiredViewAsType(source, R.id.recycler_zhuanti, "field 'recyclerZhuanti'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    // Find, cast, remember and attach run in this order so the listener is set on the same object
    // that unbind later clears.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    view7f0a0218 = view;
    // Every click handler here calls the same setClickView, so the activity must branch on the
    // view's id; the debouncing base class drops a tap that arrives while an earlier one is still
    // pending.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    view7f0a01ed = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    view = Utils.findRequiredView(source, R.id.img_close_white, "field 'imgCloseWhite' and method 'setClickView'");
    target.imgCloseWhite = Utils.castView(view, R.id.img_close_white, "field 'imgCloseWhite'", ImageView.class);
    view7f0a01f2 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImageViewWhite, "field 'shareImageViewWhite' and method 'setClickView'");
    target.shareImageViewWhite = Utils.castView(view, R.id.shareImageViewWhite, "field 'shareImageViewWhite'", ImageView.class);
    view7f0a041b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.coordinatorCl = Utils.findRequiredViewAsType(source, R.id.coordinatorCl, "field 'coordinatorCl'", CoordinatorLayout.class);
    // recyclerView and recyclerZhuanti are separate RecyclerViews bound to different ids.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.mRootView = Utils.findRequiredViewAsType(source, R.id.mRootView, "field 'mRootView'", RelativeLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
  }

  @Override
  public void unbind() {
    SpikeActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvTitle = null;
    target.indicatorTabZhuanti = null;
    target.appbar = null;
    target.recyclerZhuanti = null;
    target.refreshLayout = null;
    target.imgTop = null;
    target.imgCart = null;
    target.tvNumUserCart = null;
    target.toolbar = null;
    target.imgCloseWhite = null;
    target.shareImageViewWhite = null;
    target.coordinatorCl = null;
    target.recyclerView = null;
    target.mRootView = null;
    target.mViewPager = null;

    // Listeners are removed through the retained references, which stay valid even though the
    // activity fields were just nulled.
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
  }
}
