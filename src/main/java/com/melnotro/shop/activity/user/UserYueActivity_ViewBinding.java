/*
 * Binds the views of UserYueActivity by id and routes clicks on back, detail and pay to its
 * setImgLeft method. The two-argument constructor looks up each required view in source and casts
 * it to the field's type. It also keeps the three clickable views so that unbind can remove their
 * listeners. Each listener is a DebouncingOnClickListener, so rapid repeated taps are collapsed
 * into one call.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class UserYueActivity_ViewBinding implements Unbinder {
  /**
   * Null after unbind; a second unbind throws IllegalStateException.
   */
  private UserYueActivity target;

  private View viewImgLeft;

  private View viewTvToDetail;

  private View viewTvPay;

  public UserYueActivity_ViewBinding(UserYueActivity target) {
    // Uses the window's decor view as the root for every lookup.
    this(target, target.getWindow().getDecorView());
  }

  public UserYueActivity_ViewBinding(final UserYueActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws when the id is absent; the description string names the field and
    // method in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setImgLeft'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setImgLeft(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_to_detail, "field 'tvToDetail' and method 'setImgLeft'");
    target.tvToDetail = Utils.castView(view, R.id.tv_to_detail, "field 'tvToDetail'", TextView.class);
    viewTvToDetail = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setImgLeft(clicked);
      }
    });
    target.recyclerHuodong = Utils.findRequiredViewAsType(source, R.id.recycler_huodong, "field 'recyclerHuodong'", RecyclerView.class);
    target.editCzMoney = Utils.findRequiredViewAsType(source, R.id.edit_cz_money, "field 'editCzMoney'", EditText.class);
    target.recyclerZhifu = Utils.findRequiredViewAsType(source, R.id.recycler_zhifu, "field 'recyclerZhifu'", RecyclerView.class);
    target.tvCzTips = Utils.findRequiredViewAsType(source, R.id.tv_cz_tips, "field 'tvCzTips'", TextView.class);
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.tvAvailable = Utils.findRequiredViewAsType(source, R.id.tv_available, "field 'tvAvailable'", TextView.class);
    target.tvFrozen = Utils.findRequiredViewAsType(source, R.id.tv_frozen, "field 'tvFrozen'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_pay, "field 'tvPay' and method 'setImgLeft'");
    target.tvPay = Utils.castView(view, R.id.tv_pay, "field 'tvPay'", TextView.class);
    viewTvPay = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setImgLeft(clicked);
      }
    });
    target.relativePaytype = Utils.findRequiredViewAsType(source, R.id.relative_paytype, "field 'relativePaytype'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    UserYueActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvToDetail = null;
    target.recyclerHuodong = null;
    target.editCzMoney = null;
    target.recyclerZhifu = null;
    target.tvCzTips = null;
    target.tvYue = null;
    target.tvAvailable = null;
    target.tvFrozen = null;
    target.tvPay = null;
    target.relativePaytype = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewTvToDetail.setOnClickListener(null);
    viewTvToDetail = null;
    viewTvPay.setOnClickListener(null);
    viewTvPay = null;
  }
}
