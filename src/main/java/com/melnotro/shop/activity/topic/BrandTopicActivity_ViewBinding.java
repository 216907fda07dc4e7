/*
 * Binds the views of a BrandTopicActivity layout to that activity's fields and sends taps on six
 * of them to the activity's single setClickView method. The one-argument constructor passes the
 * window's decor view as the root to the two-argument one, which does all the lookups. Each lookup
 * is a required one: it expects the id to exist and the view to have the stated type. The
 * clickable views are also kept in private fields of this binder, so that unbind can detach their
 * listeners after it has nulled the activity's fields. unbind may run only once on a binder,
 * because a second call throws.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.ExpandableTextView;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class BrandTopicActivity_ViewBinding implements Unbinder {
  /**
   * This holds the bound activity until unbind runs. A null value marks the bindings as already
   * cleared, and unbind checks for that.
   */
  private BrandTopicActivity target;

  /**
   * This field and the five below keep the exact view objects that got listeners. unbind needs
   * them to remove those listeners after the activity's own fields have been set to null.
   */
  private View imgLeftClick;
  private View imgTopClick;
  private View imgCartClick;
  private View imgLeftBlackClick;
  private View shareImageViewBlackClick;
  private View shareImageViewWhiteClick;

  /**
   * The lookup covers the whole window's view tree, so the activity's content view must already be
   * set before this constructor runs.
   */
  public BrandTopicActivity_ViewBinding(BrandTopicActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public BrandTopicActivity_ViewBinding(final BrandTopicActivity target, View source) {
    this.target = target;

    View view;
    target.indicatorTabZhuanti = Utils.findRequiredViewAsType(source, R.id.indicator_tab_zhuanti, "field 'indicatorTabZhuanti'", MagicIndicator.class);
    target.recyclerZhuanti = Utils.findRequiredViewAsType(source, R.id.recycler_zhuanti, "field 'recyclerZhuanti'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    // Each clickable view is fetched once as a plain View. The same object is then cast for the
    // field, stored for unbind, and given the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClick = view;
    // DebouncingOnClickListener drops rapid repeat taps and forwards the rest to doClick.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six listeners call the same setClickView with the tapped view, so the activity tells
        // them apart by the view's id.
        target.setClickView(p0);
      }
    });
    target.imgSmallHeader = Utils.findRequiredViewAsType(source, R.id.img_small_header, "field 'imgSmallHeader'", CircleImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvSmallTitle = Utils.findRequiredViewAsType(source, R.id.tv_small_title, "field 'tvSmallTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBg = Utils.findRequiredViewAsType(source, R.id.img_bg, "field 'imgBg'", ImageView.class);
    target.tvBrandInfo = Utils.findRequiredViewAsType(source, R.id.tv_brand_info, "field 'tvBrandInfo'", ExpandableTextView.class);
    target.linearBrandInfo = Utils.findRequiredViewAsType(source, R.id.linear_brand_info, "field 'linearBrandInfo'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    imgTopClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    imgCartClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_left_black, "field 'imgLeftBlack' and method 'setClickView'");
    target.imgLeftBlack = Utils.castView(view, R.id.img_left_black, "field 'imgLeftBlack'", ImageView.class);
    imgLeftBlackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImageViewBlack, "field 'shareImageViewBlack' and method 'setClickView'");
    target.shareImageViewBlack = Utils.castView(view, R.id.shareImageViewBlack, "field 'shareImageViewBlack'", ImageView.class);
    shareImageViewBlackClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.shareImageViewWhite, "field 'shareImageViewWhite' and method 'setClickView'");
    target.shareImageViewWhite = Utils.castView(view, R.id.shareImageViewWhite, "field 'shareImageViewWhite'", ImageView.class);
    shareImageViewWhiteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    BrandTopicActivity target = this.target;
    // A second call to unbind lands here, because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the activity's fields are touched, so any later call fails at the
    // check above.
    this.target = null;

    // Nulling these fields drops the activity's references to its views.
    target.indicatorTabZhuanti = null;
    target.recyclerZhuanti = null;
    target.toolbar = null;
    target.appbar = null;
    target.imgHeader = null;
    target.imgLeft = null;
    target.imgSmallHeader = null;
    target.tvTitle = null;
    target.tvSmallTitle = null;
    target.refreshLayout = null;
    target.imgBg = null;
    target.tvBrandInfo = null;
    target.linearBrandInfo = null;
    target.imgTop = null;
    target.imgCart = null;
    target.tvNumUserCart = null;
    target.imgLeftBlack = null;
    target.shareImageViewBlack = null;
    target.shareImageViewWhite = null;

    // The anonymous listeners capture target. Removing them stops the views from keeping the
    // activity reachable through their click handlers.
    imgLeftClick.setOnClickListener(null);
    imgLeftClick = null;
    imgTopClick.setOnClickListener(null);
    imgTopClick = null;
    imgCartClick.setOnClickListener(null);
    imgCartClick = null;
    imgLeftBlackClick.setOnClickListener(null);
    imgLeftBlackClick = null;
    shareImageViewBlackClick.setOnClickListener(null);
    shareImageViewBlackClick = null;
    shareImageViewWhiteClick.setOnClickListener(null);
    shareImageViewWhiteClick = null;
  }
}
