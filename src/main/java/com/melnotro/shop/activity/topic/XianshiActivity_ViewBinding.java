/*
 * Connects XianshiActivity's view fields to views in the layout and sends clicks on six of them to
 * setClickView, then undoes all of this in unbind. The constructor finds each view by id and casts
 * it to the field's type, and it throws if a required view is missing or has the wrong type. Each
 * clickable view is also kept in a view7f… field so that unbind can detach its listener. unbind
 * clears target first, so a second call throws IllegalStateException.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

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

public class XianshiActivity_ViewBinding implements Unbinder {
  /**
   * Stays non-null until unbind, where setting it to null marks the bindings as cleared.
   */
  private XianshiActivity target;

  /**
   * This field and the five like it hold the clickable views so that unbind can remove their
   * listeners.
   */
  private View view7f0a0218;

  private View view7f0a01ed;

  private View view7f0a01f1;

  private View view7f0a01f2;

  private View view7f0a041a;

  private View view7f0a041b;

  public XianshiActivity_ViewBinding(XianshiActivity target) {
    // Uses the window's decor view as the root for lookups, so the activity's content view must
    // already be set.
    this(target, target.getWindow().getDecorView());
  }

  public XianshiActivity_ViewBinding(final XianshiActivity target, View source) {
    this.target = target;

    View view;
    // Throws if R.id.tv_title is absent from the layout or is not a TextView. The lookups that
    // follow behave the same way.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.indicatorTabZhuanti = Utils.findRequiredViewAsType(source, R.id.indicator_tab_zhuanti, "field 'indicatorTabZhuanti'", MagicIndicator.class);
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerZhuanti = Utils.findRequiredViewAsType(source, R.id.recycler_zhuanti, "field 'recyclerZhuanti'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgBac = Utils.findRequiredViewAsType(source, R.id.img_bac, "field 'imgBac'", ImageView.class);
    // Finding and casting in two steps keeps the same View instance for the field, the listener
    // and the stored reference.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    view7f0a0218 = view;
    // DebouncingOnClickListener filters out rapid repeat clicks before forwarding to setClickView.
    // The same wrapper is used on each clickable view.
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
    view = Utils.findRequiredView(source, R.id.img_close_blcak, "field 'imgCloseBlcak' and method 'setClickView'");
    target.imgCloseBlcak = Utils.castView(view, R.id.img_close_blcak, "field 'imgCloseBlcak'", ImageView.class);
    view7f0a01f1 = view;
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
    view = Utils.findRequiredView(source, R.id.shareImageViewBlack, "field 'shareImageViewBlack' and method 'setClickView'");
    target.shareImageViewBlack = Utils.castView(view, R.id.shareImageViewBlack, "field 'shareImageViewBlack'", ImageView.class);
    view7f0a041a = view;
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
  }

  @Override
  public void unbind() {
    XianshiActivity target = this.target;
    // Reading and clearing target before anything else makes a repeated unbind fail loudly instead
    // of nulling fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every bound field stops the activity from holding on to its views.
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

    // Removing each listener drops the listener's reference back to the activity.
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
    view7f0a01f2.setOnClickListener(null);
    view7f0a01f2 = null;
    view7f0a041a.setOnClickListener(null);
    view7f0a041a = null;
    view7f0a041b.setOnClickListener(null);
    view7f0a041b = null;
  }
}
