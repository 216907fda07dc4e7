/*
 * Binds the order payment screen's views into an OrderPayActivity's fields through ButterKnife.
 * The back image and the pay text both forward clicks to the one handler setClickView, which must
 * branch on the clicked view. The other views are plain lookups that throw if an id is missing or
 * the view has another type. unbind() clears all fields, detaches the two listeners and rejects a
 * second call.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class OrderPayActivity_ViewBinding implements Unbinder {
  private OrderPayActivity target;

  private View imgLeftView;

  /**
   * Kept so unbind() can remove the pay button's listener; imgLeftView serves the same purpose for
   * the back image.
   */
  private View tvPayView;

  public OrderPayActivity_ViewBinding(OrderPayActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public OrderPayActivity_ViewBinding(final OrderPayActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Each lookup both finds and type-checks the view, so a layout change to another widget class
    // fails here at bind time.
    target.tvDateTime = Utils.findRequiredViewAsType(source, R.id.tv_date_time, "field 'tvDateTime'", TextView.class);
    target.recyclerPayType = Utils.findRequiredViewAsType(source, R.id.recycler_pay_type, "field 'recyclerPayType'", RecyclerView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    target.tvOrderAmount = Utils.findRequiredViewAsType(source, R.id.tv_order_amount, "field 'tvOrderAmount'", TextView.class);
    target.tvRemainTitle = Utils.findRequiredViewAsType(source, R.id.tv_remain_title, "field 'tvRemainTitle'", TextView.class);
    target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'setClickView'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    tvPayView = view;
    // Repeat taps landing before the next frame are dropped, which keeps a fast double tap on pay
    // from reaching setClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    OrderPayActivity target = this.target;
    // target is cleared right after this check, so any later call to unbind() throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvDateTime = null;
    target.recyclerPayType = null;
    target.tvOrderSn = null;
    target.tvOrderAmount = null;
    target.tvRemainTitle = null;
    target.tvTips = null;
    target.tvPay = null;

    // Listeners are detached after the fields are cleared, using the references kept in this
    // class.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvPayView.setOnClickListener(null);
    tvPayView = null;
  }
}
