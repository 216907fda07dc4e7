/*
 * Connects MineFragment's annotated fields and its click method to the views of an inflated
 * layout. The constructor looks up each view by id in source and casts it to the field's type. It
 * gives eight of those views a listener that forwards the click to setOnClickView. The description
 * strings name the field or method in the error raised when a view is missing or has the wrong
 * type. unbind reverses all of this once: it nulls every bound field, detaches each listener and
 * drops the view references, and a second call throws.
 */
package com.melnotro.shop.fragment;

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

import de.hdodenhof.circleimageview.CircleImageView;

/**
 * Implements Unbinder, so this object is what a caller of ButterKnife.bind holds to undo the
 * binding.
 */
public class MineFragment_ViewBinding implements Unbinder {
  /**
   * Non-null while bound; unbind sets it to null, and the check on it makes a second unbind fail.
   */
  private MineFragment target;

  /**
   * Views that received listeners are kept so unbind can remove the listeners; the fragment fields
   * alone would not cover relative_login_parent, which has none.
   */
  private View imgSetClickView;
  private View linearAllOrderClickView;
  private View imgMessageClickView;
  private View linearCollectClickView;
  private View linearYuEClickView;
  private View imgRenzhengClickView;
  private View linearYouhuiquanClickView;
  private View relativeLoginParentClickView;

  /**
   * target is final so the anonymous listeners can capture it; each listener keeps the fragment
   * reachable until unbind removes it.
   */
  public MineFragment_ViewBinding(final MineFragment target, View source) {
    this.target = target;

    // Fields bound without a click method are only looked up and cast.
    target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", CircleImageView.class);
    target.tvLoginToast = Utils.findRequiredViewAsType(source, R.id.tv_login_toast, "field 'tvLoginToast'", TextView.class);
    // One local is reused for each clickable view: it is found, cast into the field, stored for
    // unbind and then given its listener, in that order.
    View view;
    // For views that get a listener, findRequiredView returns the untyped view and castView then
    // checks its type; the untyped view is what receives the listener and is stored for unbind.
    view = Utils.findRequiredView(source, R.id.img_set, "field 'imgSet' and method 'setOnClickView'");
    target.imgSet = Utils.castView(view, R.id.img_set, "field 'imgSet'", ImageView.class);
    imgSetClickView = view;
    // The debouncing listener drops repeat clicks that arrive before the first has been handled.
    // setOnClickView adds its own isClickAllowed check on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // The view itself is passed on, so setOnClickView tells the sources apart by id.
        target.setOnClickView(v);
      }
    });
    target.relativeLogin = Utils.findRequiredViewAsType(source, R.id.relative_login, "field 'relativeLogin'", RelativeLayout.class);
    target.rlUserName = Utils.findRequiredViewAsType(source, R.id.rl_user_name, "field 'rlUserName'", RelativeLayout.class);
    target.tvUserName = Utils.findRequiredViewAsType(source, R.id.tv_user_name, "field 'tvUserName'", TextView.class);
    target.ivUserCrown = Utils.findRequiredViewAsType(source, R.id.iv_user_crown, "field 'ivUserCrown'", ImageView.class);
    target.linearLoginMoney = Utils.findRequiredViewAsType(source, R.id.linear_login_money, "field 'linearLoginMoney'", LinearLayout.class);
    target.tvTopFirst = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tvTopFirst'", TextView.class);
    target.recyclerOrderMine = Utils.findRequiredViewAsType(source, R.id.recycler_order_mine, "field 'recyclerOrderMine'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.linear_all_order, "field 'linearAllOrder' and method 'setOnClickView'");
    target.linearAllOrder = Utils.castView(view, R.id.linear_all_order, "field 'linearAllOrder'", LinearLayout.class);
    linearAllOrderClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    target.tvRemark = Utils.findRequiredViewAsType(source, R.id.tv_remark, "field 'tvRemark'", TextView.class);
    target.tvCollect = Utils.findRequiredViewAsType(source, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    target.tvMoney = Utils.findRequiredViewAsType(source, R.id.tv_money, "field 'tvMoney'", TextView.class);
    target.recyclerService = Utils.findRequiredViewAsType(source, R.id.recycler_service, "field 'recyclerService'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_message, "field 'imgMessage' and method 'setOnClickView'");
    target.imgMessage = Utils.castView(view, R.id.img_message, "field 'imgMessage'", ImageView.class);
    imgMessageClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_collect, "field 'linearCollect' and method 'setOnClickView'");
    target.linearCollect = Utils.castView(view, R.id.linear_collect, "field 'linearCollect'", LinearLayout.class);
    linearCollectClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_yu_e, "field 'linearYuE' and method 'setOnClickView'");
    target.linearYuE = Utils.castView(view, R.id.linear_yu_e, "field 'linearYuE'", LinearLayout.class);
    linearYuEClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_renzheng, "field 'imgRenzheng' and method 'setOnClickView'");
    target.imgRenzheng = Utils.castView(view, R.id.img_renzheng, "field 'imgRenzheng'", ImageView.class);
    imgRenzhengClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    target.tvYouhuiquan = Utils.findRequiredViewAsType(source, R.id.tv_youhuiquan, "field 'tvYouhuiquan'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_youhuiquan, "field 'linearYouhuiquan' and method 'setOnClickView'");
    target.linearYouhuiquan = Utils.castView(view, R.id.linear_youhuiquan, "field 'linearYouhuiquan'", LinearLayout.class);
    linearYouhuiquanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
    target.countTv = Utils.findRequiredViewAsType(source, R.id.countTv, "field 'countTv'", TextView.class);
    // Bound only for its click method: no fragment field receives this view, so only
    // relativeLoginParentClickView holds it.
    view = Utils.findRequiredView(source, R.id.relative_login_parent, "method 'setOnClickView'");
    relativeLoginParentClickView = view;
    // As with the other views, clicks here reach setOnClickView, whose login branch adds its
    // two-second window on top.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setOnClickView(v);
      }
    });
  }

  @Override
  public void unbind() {
    MineFragment target = this.target;
    // Fields are nulled through the local copy because this.target is cleared first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling each field leaves the fragment without view references, so MineFragment code that
    // touches them after unbind meets null.
    target.imgHeader = null;
    target.tvLoginToast = null;
    target.imgSet = null;
    target.relativeLogin = null;
    target.rlUserName = null;
    target.tvUserName = null;
    target.ivUserCrown = null;
    target.linearLoginMoney = null;
    target.tvTopFirst = null;
    target.recyclerOrderMine = null;
    target.linearAllOrder = null;
    target.tvRemark = null;
    target.tvCollect = null;
    target.tvMoney = null;
    target.recyclerService = null;
    target.imgMessage = null;
    target.linearCollect = null;
    target.linearYuE = null;
    target.imgRenzheng = null;
    target.tvYouhuiquan = null;
    target.linearYouhuiquan = null;
    target.countTv = null;

    // Detaching each listener also drops the target that the listener captured, so the views no
    // longer reach the fragment.
    imgSetClickView.setOnClickListener(null);
    imgSetClickView = null;
    linearAllOrderClickView.setOnClickListener(null);
    linearAllOrderClickView = null;
    imgMessageClickView.setOnClickListener(null);
    imgMessageClickView = null;
    linearCollectClickView.setOnClickListener(null);
    linearCollectClickView = null;
    linearYuEClickView.setOnClickListener(null);
    linearYuEClickView = null;
    imgRenzhengClickView.setOnClickListener(null);
    imgRenzhengClickView = null;
    linearYouhuiquanClickView.setOnClickListener(null);
    linearYouhuiquanClickView = null;
    // Each stored view is non-null here, because a constructor that finished had set all eight.
    relativeLoginParentClickView.setOnClickListener(null);
    relativeLoginParentClickView = null;
  }
}
