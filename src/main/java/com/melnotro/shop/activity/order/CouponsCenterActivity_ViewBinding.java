/*
 * Fills the five view fields of a CouponsCenterActivity from its view tree and sends clicks on the
 * back icon, the refresh icon and the my-coupons button to the activity's setClickView. Each
 * clickable view is kept in a field so that unbind can remove its listener. unbind clears the
 * activity's fields and throws if it is called a second time.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class CouponsCenterActivity_ViewBinding implements Unbinder {
  private CouponsCenterActivity target;

  private View clickViewImgLeft;

  private View clickViewImgRefresh;

  private View clickViewGoToMyCoupons;

  /**
   * Searches the activity's window decor view, so the content view must be set before this runs.
   */
  public CouponsCenterActivity_ViewBinding(CouponsCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * A missing id or a view of the wrong type throws at this point, naming the field that failed.
   */
  public CouponsCenterActivity_ViewBinding(final CouponsCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    clickViewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_refresh, "field 'imgRefresh' and method 'setClickView'");
    target.imgRefresh = Utils.castView(view, R.id.img_refresh, "field 'imgRefresh'", ImageView.class);
    clickViewImgRefresh = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // The refresh layout and the list take no clicks, so they are only found and cast.
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerCoupons = Utils.findRequiredViewAsType(source, R.id.recycler_coupons, "field 'recyclerCoupons'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.goToMyCoupons, "field 'goToMyCoupons' and method 'setClickView'");
    target.goToMyCoupons = Utils.castView(view, R.id.goToMyCoupons, "field 'goToMyCoupons'", Button.class);
    clickViewGoToMyCoupons = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // A null target means the bindings were already cleared, so a second call throws instead of
    // running again.
    CouponsCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.imgRefresh = null;
    target.refreshLayout = null;
    target.recyclerCoupons = null;
    target.goToMyCoupons = null;

    // Removing each listener drops the anonymous class that holds the activity.
    clickViewImgLeft.setOnClickListener(null);
    clickViewImgLeft = null;
    clickViewImgRefresh.setOnClickListener(null);
    clickViewImgRefresh = null;
    clickViewGoToMyCoupons.setOnClickListener(null);
    clickViewGoToMyCoupons = null;
  }
}
