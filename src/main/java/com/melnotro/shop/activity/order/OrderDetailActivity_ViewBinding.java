/*
 * Wires the order detail screen's views into an OrderDetailActivity through ButterKnife's Unbinder
 * contract. The constructor looks up each view by id in the source tree and assigns it to the
 * matching activity field. Four of these views also get a click listener: the back image, the copy
 * text and two LinearLayout rows. All four listeners forward to the single handler setClickView,
 * so that handler must tell them apart by the clicked view. unbind() reverses the work: it clears
 * the activity fields, then detaches those four listeners, and it may be called only once.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class OrderDetailActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled. unbind() sets this to null, which is how a second unbind()
   * call is detected.
   */
  private OrderDetailActivity target;

  /**
   * Kept only so unbind() can detach this view's click listener. The next three fields serve the
   * same purpose for their views.
   */
  private View imgLeftView;

  private View tvCopyView;

  private View linearLinkKefuView;

  private View linearCallPhoneView;

  public OrderDetailActivity_ViewBinding(OrderDetailActivity target) {
    // Uses the window's decor view as the lookup root. The activity's content view must therefore
    // be set before this runs, or the required lookups find nothing and throw.
    this(target, target.getWindow().getDecorView());
  }

  public OrderDetailActivity_ViewBinding(final OrderDetailActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws an IllegalStateException if the id is absent, and the description
    // string names the field and method in that message. A layout missing any of these ids
    // therefore fails at bind time, not later through a null field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // DebouncingOnClickListener drops a further tap delivered before the main thread's next frame,
    // so a rapid double tap does not call setClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // findRequiredViewAsType also checks the view's class. An id bound to a different widget type
    // throws here rather than leaving a bad cast for later.
    target.tvStatusWuliu = Utils.findRequiredViewAsType(source, R.id.tv_status_wuliu, "field 'tvStatusWuliu'", TextView.class);
    target.tvOrderSn = Utils.findRequiredViewAsType(source, R.id.tv_order_sn, "field 'tvOrderSn'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_copy, "field 'tvCopy' and method 'setClickView'");
    target.tvCopy = Utils.castView(view, R.id.tv_copy, "field 'tvCopy'", TextView.class);
    tvCopyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.linearAddress = Utils.findRequiredViewAsType(source, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", RecyclerView.class);
    target.tvPayType = Utils.findRequiredViewAsType(source, R.id.tv_pay_type, "field 'tvPayType'", TextView.class);
    target.linearCoupon = Utils.findRequiredViewAsType(source, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
    target.tvCreateTime = Utils.findRequiredViewAsType(source, R.id.tv_create_time, "field 'tvCreateTime'", TextView.class);
    target.linearPayInfo = Utils.findRequiredViewAsType(source, R.id.linear_pay_info, "field 'linearPayInfo'", LinearLayout.class);
    target.recyclerMessageOrder = Utils.findRequiredViewAsType(source, R.id.recycler_message_order, "field 'recyclerMessageOrder'", RecyclerView.class);
    target.recyclerButton = Utils.findRequiredViewAsType(source, R.id.recycler_button, "field 'recyclerButton'", RecyclerView.class);
    target.tvPaySn = Utils.findRequiredViewAsType(source, R.id.tv_pay_sn, "field 'tvPaySn'", TextView.class);
    // Both contact rows share setClickView with the back and copy views, so that handler has to
    // branch on the view's id.
    view = Utils.findRequiredView(source, R.id.linear_link_kefu, "field 'linearLinkKefu' and method 'setClickView'");
    target.linearLinkKefu = Utils.castView(view, R.id.linear_link_kefu, "field 'linearLinkKefu'", LinearLayout.class);
    linearLinkKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_call_phone, "field 'linearCallPhone' and method 'setClickView'");
    target.linearCallPhone = Utils.castView(view, R.id.linear_call_phone, "field 'linearCallPhone'", LinearLayout.class);
    linearCallPhoneView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvCountTime = Utils.findRequiredViewAsType(source, R.id.tv_count_time, "field 'tvCountTime'", TextView.class);
    // These views, including phoneCallIv and copyTv, are bound without a click listener here,
    // unlike tvCopy and linearCallPhone.
    target.driverLl = Utils.findRequiredViewAsType(source, R.id.driverLl, "field 'driverLl'", LinearLayout.class);
    target.arriveTimeTv = Utils.findRequiredViewAsType(source, R.id.arriveTimeTv, "field 'arriveTimeTv'", TextView.class);
    target.driverTv = Utils.findRequiredViewAsType(source, R.id.driverTv, "field 'driverTv'", TextView.class);
    target.phoneCallIv = Utils.findRequiredViewAsType(source, R.id.phoneCallIv, "field 'phoneCallIv'", ImageView.class);
    target.logisticsTv = Utils.findRequiredViewAsType(source, R.id.logisticsTv, "field 'logisticsTv'", TextView.class);
    target.headRl = Utils.findRequiredViewAsType(source, R.id.headRl, "field 'headRl'", RelativeLayout.class);
    target.copyTv = Utils.findRequiredViewAsType(source, R.id.copyTv, "field 'copyTv'", TextView.class);
  }

  @Override
  public void unbind() {
    OrderDetailActivity target = this.target;
    // Nulling target before clearing the fields makes a second call throw instead of touching the
    // views again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvStatusWuliu = null;
    target.tvOrderSn = null;
    target.tvCopy = null;
    target.tvPersonName = null;
    target.tvMobile = null;
    target.tvLocation = null;
    target.linearAddress = null;
    target.recyclerProductList = null;
    target.tvPayType = null;
    target.linearCoupon = null;
    target.tvCreateTime = null;
    target.linearPayInfo = null;
    target.recyclerMessageOrder = null;
    target.recyclerButton = null;
    target.tvPaySn = null;
    target.linearLinkKefu = null;
    target.linearCallPhone = null;
    target.tvCountTime = null;
    target.driverLl = null;
    target.arriveTimeTv = null;
    target.driverTv = null;
    target.phoneCallIv = null;
    target.logisticsTv = null;
    target.headRl = null;
    target.copyTv = null;

    // Listeners are removed through the references this class kept. After this, the views no
    // longer reach the activity through the anonymous listeners.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvCopyView.setOnClickListener(null);
    tvCopyView = null;
    linearLinkKefuView.setOnClickListener(null);
    linearLinkKefuView = null;
    linearCallPhoneView.setOnClickListener(null);
    linearCallPhoneView = null;
  }
}
