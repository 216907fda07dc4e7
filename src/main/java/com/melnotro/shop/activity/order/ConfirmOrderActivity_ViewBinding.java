/*
 * Fills the view fields of a ConfirmOrderActivity from its view tree and sends clicks on six of
 * those views to the activity's setClickView method. The constructor looks up each view by
 * resource id, casts it to the field's type and assigns it to the activity. Views that also take
 * clicks are kept in clickView fields so that unbind can later detach their listeners. unbind
 * reverses the work: it nulls the activity's fields and removes the listeners. It may run only
 * once after binding and throws on a second call.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class ConfirmOrderActivity_ViewBinding implements Unbinder {
  /**
   * Activity whose fields are filled; unbind sets this to null, and a null value is what marks the
   * bindings as already cleared.
   */
  private ConfirmOrderActivity target;

  /**
   * Each clickView field holds one view that got a listener in the constructor, kept only so that
   * unbind can remove that listener again.
   */
  private View clickViewImgLeft;

  private View clickViewTvZhifu;

  private View clickViewLinearAddress;

  private View clickViewLinearPeisongType;

  private View clickViewLinearCoupon;

  private View clickViewLinearRedpac;

  /**
   * Searches the activity's window decor view, so the activity's content view must already be set
   * before this runs, or the required lookups find nothing and throw.
   */
  public ConfirmOrderActivity_ViewBinding(ConfirmOrderActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws an IllegalStateException naming the field if the id is absent from
   * source, so a layout that drops one of these ids fails here at bind time rather than later
   * through a null field.
   */
  public ConfirmOrderActivity_ViewBinding(final ConfirmOrderActivity target, View source) {
    this.target = target;

    View view;
    // The description names both the field and the method because this one view serves both, and a
    // failed lookup reports both uses.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    clickViewImgLeft = view;
    // The debouncing listener ignores further clicks until the main thread has handled the current
    // one, so a quick double tap does not reach setClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All six clickable views call the same handler, so setClickView has to tell them apart by
        // the id of p0.
        target.setClickView(p0);
      }
    });
    target.tvPersonName = Utils.findRequiredViewAsType(source, R.id.tv_person_name, "field 'tvPersonName'", TextView.class);
    target.tvLocation = Utils.findRequiredViewAsType(source, R.id.tv_location, "field 'tvLocation'", TextView.class);
    target.recyclerProductList = Utils.findRequiredViewAsType(source, R.id.recycler_product_list, "field 'recyclerProductList'", RecyclerView.class);
    // Same pattern as the back icon: the view is bound to its field and also gets a click listener
    // that calls setClickView.
    view = Utils.findRequiredView(source, R.id.tv_zhifu, "field 'tvZhifu' and method 'setClickView'");
    target.tvZhifu = Utils.castView(view, R.id.tv_zhifu, "field 'tvZhifu'", TextView.class);
    clickViewTvZhifu = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_address, "field 'linearAddress' and method 'setClickView'");
    target.linearAddress = Utils.castView(view, R.id.linear_address, "field 'linearAddress'", LinearLayout.class);
    clickViewLinearAddress = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvLastMoney = Utils.findRequiredViewAsType(source, R.id.tv_last_money, "field 'tvLastMoney'", TextView.class);
    target.tvPeisongType = Utils.findRequiredViewAsType(source, R.id.tv_peisong_type, "field 'tvPeisongType'", TextView.class);
    target.tvCoupon = Utils.findRequiredViewAsType(source, R.id.tv_coupon, "field 'tvCoupon'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_peisong_type, "field 'linearPeisongType' and method 'setClickView'");
    target.linearPeisongType = Utils.castView(view, R.id.linear_peisong_type, "field 'linearPeisongType'", LinearLayout.class);
    clickViewLinearPeisongType = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_coupon, "field 'linearCoupon' and method 'setClickView'");
    target.linearCoupon = Utils.castView(view, R.id.linear_coupon, "field 'linearCoupon'", LinearLayout.class);
    clickViewLinearCoupon = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Views that take no clicks are found and cast in a single call and get no clickView field.
    target.linearMessaageMaijia = Utils.findRequiredViewAsType(source, R.id.linear_messaage_maijia, "field 'linearMessaageMaijia'", LinearLayout.class);
    target.tvAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_all_money, "field 'tvAllMoney'", TextView.class);
    target.tvTotalWeight = Utils.findRequiredViewAsType(source, R.id.tv_total_weight, "field 'tvTotalWeight'", TextView.class);
    target.tvShippingAmount = Utils.findRequiredViewAsType(source, R.id.tv_shipping_amount, "field 'tvShippingAmount'", TextView.class);
    target.tvPeisongTip = Utils.findRequiredViewAsType(source, R.id.tv_peisong_tip, "field 'tvPeisongTip'", TextView.class);
    target.editRemark = Utils.findRequiredViewAsType(source, R.id.edit_remark, "field 'editRemark'", EditText.class);
    target.tvNumProduct = Utils.findRequiredViewAsType(source, R.id.tv_num_product, "field 'tvNumProduct'", TextView.class);
    target.tvNoAddress = Utils.findRequiredViewAsType(source, R.id.tv_no_address, "field 'tvNoAddress'", TextView.class);
    target.linearShowAddress = Utils.findRequiredViewAsType(source, R.id.linear_show_address, "field 'linearShowAddress'", LinearLayout.class);
    target.imgShop = Utils.findRequiredViewAsType(source, R.id.img_shop, "field 'imgShop'", ImageView.class);
    target.imgShipping = Utils.findRequiredViewAsType(source, R.id.img_shipping, "field 'imgShipping'", ImageView.class);
    target.imgQuan = Utils.findRequiredViewAsType(source, R.id.img_quan, "field 'imgQuan'", ImageView.class);
    target.imgRedpac = Utils.findRequiredViewAsType(source, R.id.img_redpac, "field 'imgRedpac'", ImageView.class);
    target.tvRedpac = Utils.findRequiredViewAsType(source, R.id.tv_redpac, "field 'tvRedpac'", TextView.class);
    // Last clickable view; after this, six listeners are attached, one for each clickView field.
    view = Utils.findRequiredView(source, R.id.linear_redpac, "field 'linearRedpac' and method 'setClickView'");
    target.linearRedpac = Utils.castView(view, R.id.linear_redpac, "field 'linearRedpac'", LinearLayout.class);
    clickViewLinearRedpac = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvOriginMoney = Utils.findRequiredViewAsType(source, R.id.tv_origin_money, "field 'tvOriginMoney'", TextView.class);
    target.iconIv = Utils.findRequiredViewAsType(source, R.id.iconIv, "field 'iconIv'", ImageView.class);
    target.diverTv = Utils.findRequiredViewAsType(source, R.id.diverTv, "field 'diverTv'", TextView.class);
  }

  /**
   * The target is copied to a local before the field is cleared, so the field wipes below can
   * still reach the activity while a repeated call sees null and throws.
   */
  @Override
  public void unbind() {
    ConfirmOrderActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clearing every bound field lets the activity stop holding on to the views of its old layout.
    target.imgLeft = null;
    target.tvPersonName = null;
    target.tvLocation = null;
    target.recyclerProductList = null;
    target.tvZhifu = null;
    target.tvMobile = null;
    target.linearAddress = null;
    target.tvLastMoney = null;
    target.tvPeisongType = null;
    target.tvCoupon = null;
    target.linearPeisongType = null;
    target.linearCoupon = null;
    target.linearMessaageMaijia = null;
    target.tvAllMoney = null;
    target.tvTotalWeight = null;
    target.tvShippingAmount = null;
    target.tvPeisongTip = null;
    target.editRemark = null;
    target.tvNumProduct = null;
    target.tvNoAddress = null;
    target.linearShowAddress = null;
    target.imgShop = null;
    target.imgShipping = null;
    target.imgQuan = null;
    target.imgRedpac = null;
    target.tvRedpac = null;
    target.linearRedpac = null;
    target.tvOriginMoney = null;
    target.iconIv = null;
    target.diverTv = null;

    // Each clickView field is non-null here because the constructor set all six, and removing the
    // listener drops the anonymous class that holds the activity.
    clickViewImgLeft.setOnClickListener(null);
    clickViewImgLeft = null;
    clickViewTvZhifu.setOnClickListener(null);
    clickViewTvZhifu = null;
    clickViewLinearAddress.setOnClickListener(null);
    clickViewLinearAddress = null;
    clickViewLinearPeisongType.setOnClickListener(null);
    clickViewLinearPeisongType = null;
    clickViewLinearCoupon.setOnClickListener(null);
    clickViewLinearCoupon = null;
    clickViewLinearRedpac.setOnClickListener(null);
    clickViewLinearRedpac = null;
  }
}
