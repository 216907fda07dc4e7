/*
 * Wires the views of a CombinedActivity layout into the activity's fields and routes taps on four
 * of them to its setClickView method. The constructor looks each view up by id under a root view,
 * which is either passed in or the window's decor view, and stores it in the matching field.
 * unbind reverses this: it nulls those fields and detaches the click listeners. The layout must
 * already be in place when the binding is built, and unbind may run only once.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CombinedActivity_ViewBinding implements Unbinder {
  /**
   * The activity whose fields are filled. unbind sets it to null, and that null is how a second
   * unbind call is detected.
   */
  private CombinedActivity target;

  /**
   * Clickable views are also kept here as plain View references, so unbind can remove their
   * listeners after the activity's typed fields are cleared.
   */
  private View imgTopView;

  private View imgCartView;

  private View imgCloseBlcakView;

  private View imgCloseWhiteView;

  @UiThread
  public CombinedActivity_ViewBinding(CombinedActivity target) {
    // Uses the decor view as the search root, so the activity's content view must already be set
    // or the required lookups fail.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CombinedActivity_ViewBinding(final CombinedActivity target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws if the id is absent under source or the view is not of the
    // requested class. The quoted text only names the field in that error message.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorTabZhuanti = Utils.findRequiredViewAsType(source, R.id.indicator_tab_zhuanti, "field 'indicatorTabZhuanti'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerZhuanti = Utils.findRequiredViewAsType(source, R.id.recycler_zhuanti, "field 'recyclerZhuanti'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBac = Utils.findRequiredViewAsType(source, R.id.img_bac, "field 'imgBac'", ImageView.class);
    // Each clickable view is found once, cast for its field, remembered for unbind and given a
    // listener. DebouncingOnClickListener ignores taps that arrive before its re-enable step runs
    // on the main thread, so a quick double tap calls setClickView once.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    imgTopView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call the same method with the tapped view, so any per-button
        // behaviour depends on the view passed in.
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
    view = Utils.findRequiredView(source, R.id.img_close_blcak, "field 'imgCloseBlcak' and method 'setClickView'");
    target.imgCloseBlcak = Utils.castView(view, R.id.img_close_blcak, "field 'imgCloseBlcak'", ImageView.class);
    imgCloseBlcakView = view;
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
    imgCloseWhiteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.shareImageViewBlack = Utils.findRequiredViewAsType(source, R.id.shareImageViewBlack, "field 'shareImageViewBlack'", ImageView.class);
    target.shareImageViewWhite = Utils.findRequiredViewAsType(source, R.id.shareImageViewWhite, "field 'shareImageViewWhite'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    CombinedActivity target = this.target;
    // A second unbind finds target already null and throws instead of repeating the cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields, so the binding no longer holds the activity.
    this.target = null;

    target.tvTitle = null;
    target.indicatorTabZhuanti = null;
    target.appbar = null;
    target.recyclerZhuanti = null;
    target.refreshLayout = null;
    target.imgBac = null;
    target.imgTop = null;
    target.imgCart = null;
    target.imgCloseBlcak = null;
    target.tvNumUserCart = null;
    target.toolbar = null;
    target.imgCloseWhite = null;
    target.shareImageViewBlack = null;
    target.shareImageViewWhite = null;

    // Each anonymous listener holds the activity as target, so removing the listeners drops those
    // references along with the stored views.
    imgTopView.setOnClickListener(null);
    imgTopView = null;
    imgCartView.setOnClickListener(null);
    imgCartView = null;
    imgCloseBlcakView.setOnClickListener(null);
    imgCloseBlcakView = null;
    imgCloseWhiteView.setOnClickListener(null);
    imgCloseWhiteView = null;
  }
}
