/*
 * Binds the coupon screen's views from its layout into the fields of a YouhuiquanActivity and
 * routes the clicks of four of them (img_left, linear_redpac, linear_quan, goToCoupons) to the
 * activity's setImgLeft method. The constructor runs every lookup once, and any missing id or
 * wrong view class throws. unbind is the required counterpart: it clears the activity's fields and
 * detaches the four listeners. It may be called only once per binding.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class YouhuiquanActivity_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind. A null value means the binding was already
   * released, and unbind reports that as an exception.
   */
  private YouhuiquanActivity target;

  /**
   * These four fields keep the clickable views apart from the activity's own fields. unbind nulls
   * the activity fields first and still needs these references afterwards to detach the listeners.
   */
  private View view7f0a01fb;

  private View view7f0a0286;

  private View view7f0a0284;

  private View view7f0a01b6;

  public YouhuiquanActivity_ViewBinding(YouhuiquanActivity target) {
    // Searches the window's decor view, so the activity must already have set its content view.
    // Otherwise the first required lookup, img_left, throws.
    this(target, target.getWindow().getDecorView());
  }

  public YouhuiquanActivity_ViewBinding(final YouhuiquanActivity target, View source) {
    this.target = target;

    View view;
    // Every lookup is required. A missing id throws with this description naming the field and
    // handler, so a layout that lacks any of these views fails here at bind time instead of
    // leaving a null field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setImgLeft'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view7f0a01fb = view;
    // The debouncing listener drops a tap that arrives before the main thread re-enables clicks,
    // so a quick double tap calls setImgLeft once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setImgLeft(clickedView);
      }
    });
    target.recyclerYouhuiquan = Utils.findRequiredViewAsType(source, R.id.recycler_youhuiquan, "field 'recyclerYouhuiquan'", RecyclerView.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.imgRedpac = Utils.findRequiredViewAsType(source, R.id.img_redpac, "field 'imgRedpac'", ImageView.class);
    target.tvPac = Utils.findRequiredViewAsType(source, R.id.tv_pac, "field 'tvPac'", TextView.class);
    // Uses the same handler as img_left. setImgLeft receives the clicked view, which is the only
    // thing that tells the four click sources apart.
    view = Utils.findRequiredView(source, R.id.linear_redpac, "field 'linearRedpac' and method 'setImgLeft'");
    target.linearRedpac = Utils.castView(view, R.id.linear_redpac, "field 'linearRedpac'", LinearLayout.class);
    view7f0a0286 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setImgLeft(clickedView);
      }
    });
    target.imgQuan = Utils.findRequiredViewAsType(source, R.id.img_quan, "field 'imgQuan'", ImageView.class);
    target.tvQuan = Utils.findRequiredViewAsType(source, R.id.tv_quan, "field 'tvQuan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_quan, "field 'linearQuan' and method 'setImgLeft'");
    target.linearQuan = Utils.castView(view, R.id.linear_quan, "field 'linearQuan'", LinearLayout.class);
    view7f0a0284 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setImgLeft(clickedView);
      }
    });
    target.recyclerRedpac = Utils.findRequiredViewAsType(source, R.id.recycler_redpac, "field 'recyclerRedpac'", RecyclerView.class);
    target.refreshLayoutQuan = Utils.findRequiredViewAsType(source, R.id.refreshLayout_quan, "field 'refreshLayoutQuan'", SmartRefreshLayout.class);
    view = Utils.findRequiredView(source, R.id.goToCoupons, "field 'goToCoupons' and method 'setImgLeft'");
    target.goToCoupons = Utils.castView(view, R.id.goToCoupons, "field 'goToCoupons'", Button.class);
    view7f0a01b6 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setImgLeft(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    YouhuiquanActivity target = this.target;
    // Because target is nulled right after this check, a second unbind call fails here instead of
    // touching released views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.recyclerYouhuiquan = null;
    target.magicTab = null;
    target.refreshLayout = null;
    target.imgRedpac = null;
    target.tvPac = null;
    target.linearRedpac = null;
    target.imgQuan = null;
    target.tvQuan = null;
    target.linearQuan = null;
    target.recyclerRedpac = null;
    target.refreshLayoutQuan = null;
    target.goToCoupons = null;

    // Each anonymous listener holds the activity through the captured target. Removing the
    // listeners keeps these views from keeping the activity reachable.
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0286.setOnClickListener(null);
    view7f0a0286 = null;
    view7f0a0284.setOnClickListener(null);
    view7f0a0284 = null;
    view7f0a01b6.setOnClickListener(null);
    view7f0a01b6 = null;
  }
}
