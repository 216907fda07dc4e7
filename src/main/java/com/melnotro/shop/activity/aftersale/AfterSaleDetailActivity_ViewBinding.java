/*
 * Connects AfterSaleDetailActivity's annotated fields to views of its layout, and routes taps on
 * four of them to setClickView. The constructor looks up every view by id under the given root and
 * stores it in the matching activity field. It keeps the four clickable views in its own fields as
 * well. unbind then nulls the activity's fields and removes those four listeners, and it may
 * succeed only once per instance.
 */
package com.melnotro.shop.activity.aftersale;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

/**
 * Holds the activity until unbind; a null target marks the bindings as already cleared.
 */
public class AfterSaleDetailActivity_ViewBinding implements Unbinder {
  private AfterSaleDetailActivity target;

  /**
   * This and the three fields below are kept so that unbind can remove each listener from the same
   * view it was set on.
   */
  private View imgLeftClickView;

  private View tvCopyClickView;

  private View linearLinkKefuClickView;

  private View linearCallPhoneClickView;

  public AfterSaleDetailActivity_ViewBinding(AfterSaleDetailActivity target) {
    // Uses the activity's decor view as the search root, so the content view must already be set
    // when this runs.
    this(target, target.getWindow().getDecorView());
  }

  public AfterSaleDetailActivity_ViewBinding(final AfterSaleDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView fails with this description when the id is missing from the layout, and
    // castView then fails if the view is not an ImageView.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // DebouncingOnClickListener drops further clicks until it re-enables itself on the next pass
    // of the main thread's message queue, so a quick double tap reaches setClickView once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClickView(v);
      }
    });
    // Views without a click handler need only a typed lookup, so no extra reference to them is
    // kept.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.recyclerLiucheng = Utils.findRequiredViewAsType(source, R.id.recycler_liucheng, "field 'recyclerLiucheng'", RecyclerView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    target.tvReason = Utils.findRequiredViewAsType(source, R.id.tv_reason, "field 'tvReason'", TextView.class);
    target.tvTuiMoney = Utils.findRequiredViewAsType(source, R.id.tv_tui_money, "field 'tvTuiMoney'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvSn = Utils.findRequiredViewAsType(source, R.id.tv_sn, "field 'tvSn'", TextView.class);
    // Reuses the single local view variable; each clickable view is copied into its own field
    // before the variable is overwritten.
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'setClickView'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_link_kefu, "field 'linearLinkKefu' and method 'setClickView'");
    target.linearLinkKefu = Utils.castView(view, R.id.linear_link_kefu, "field 'linearLinkKefu'", LinearLayout.class);
    linearLinkKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_call_phone, "field 'linearCallPhone' and method 'setClickView'");
    target.linearCallPhone = Utils.castView(view, R.id.linear_call_phone, "field 'linearCallPhone'", LinearLayout.class);
    linearCallPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setClickView(v);
      }
    });
    target.recyclerButton = Utils.findRequiredViewAsType(source, R.id.recycler_button, "field 'recyclerButton'", RecyclerView.class);
    target.tvCheckTime = Utils.findRequiredViewAsType(source, R.id.tv_check_time, "field 'tvCheckTime'", TextView.class);
    target.linearCheckTime = Utils.findRequiredViewAsType(source, R.id.linear_check_time, "field 'linearCheckTime'", LinearLayout.class);
    target.tvConfirmTime = Utils.findRequiredViewAsType(source, R.id.tv_confirm_time, "field 'tvConfirmTime'", TextView.class);
    target.linearConfirmTime = Utils.findRequiredViewAsType(source, R.id.linear_confirm_time, "field 'linearConfirmTime'", LinearLayout.class);
    target.tvRefundTime = Utils.findRequiredViewAsType(source, R.id.tv_refund_time, "field 'tvRefundTime'", TextView.class);
    target.linearRefundTime = Utils.findRequiredViewAsType(source, R.id.linear_refund_time, "field 'linearRefundTime'", LinearLayout.class);
    target.tvMiaoshu = Utils.findRequiredViewAsType(source, R.id.tv_miaoshu, "field 'tvMiaoshu'", TextView.class);
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    target.linearDesc = Utils.findRequiredViewAsType(source, R.id.linear_desc, "field 'linearDesc'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    AfterSaleDetailActivity target = this.target;
    // A second unbind throws instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields are nulled so that the check above catches any later call.
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.recyclerLiucheng = null;
    target.tvTips = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.tvReason = null;
    target.tvTuiMoney = null;
    target.tvTime = null;
    target.tvSn = null;
    target.tvCopy = null;
    target.linearLinkKefu = null;
    target.linearCallPhone = null;
    target.recyclerButton = null;
    target.tvCheckTime = null;
    target.linearCheckTime = null;
    target.tvConfirmTime = null;
    target.linearConfirmTime = null;
    target.tvRefundTime = null;
    target.linearRefundTime = null;
    target.tvMiaoshu = null;
    target.recyclerImg = null;
    target.linearDesc = null;

    // Listeners are removed through the stored views, because the activity's fields were just set
    // to null.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    tvCopyClickView.setOnClickListener(null);
    tvCopyClickView = null;
    linearLinkKefuClickView.setOnClickListener(null);
    linearLinkKefuClickView = null;
    linearCallPhoneClickView.setOnClickListener(null);
    linearCallPhoneClickView = null;
  }
}
