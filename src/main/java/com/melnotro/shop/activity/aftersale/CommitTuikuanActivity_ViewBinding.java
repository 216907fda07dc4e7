/*
 * Looks up the views of the refund-commit screen by resource id and stores them in
 * CommitTuikuanActivity's fields, casting each one to that field's type. Clicks on six of these
 * views are routed to the activity's setClickView, and ButterKnife's DebouncingOnClickListener
 * drops rapid repeat taps. The constructor does all the wiring, so the layout must already be
 * inflated when it runs. A single later unbind call clears every field it set and detaches every
 * listener it added.
 */
package com.melnotro.shop.activity.aftersale;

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

public class CommitTuikuanActivity_ViewBinding implements Unbinder {
  /**
   * The activity that receives the views. unbind sets this to null, which is how a second unbind
   * call is detected.
   */
  private CommitTuikuanActivity target;

  /**
   * Each *ClickView field keeps a clickable view so that unbind can remove its listener without
   * looking the view up again.
   */
  private View imgLeftClickView;

  private View linearTuikuanClickView;

  private View tvChangeZiliaoClickView;

  private View linearTuiMethodClickView;

  private View linearLinkKefuClickView;

  private View linearCallPhoneClickView;

  /**
   * Binds against the window's decor view, so the ids are searched across the whole activity
   * content rather than one sub-tree.
   */
  public CommitTuikuanActivity_ViewBinding(CommitTuikuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * target is final because the anonymous click listeners below capture it.
   */
  public CommitTuikuanActivity_ViewBinding(final CommitTuikuanActivity target, View source) {
    this.target = target;

    // Reused for each clickable view: it is looked up once, cast into the activity field, kept in
    // a *ClickView field and given a listener.
    View view;
    // The description string only appears in the failure message that ButterKnife raises when the
    // id is missing from the layout.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // Every listener passes the clicked view on to the same setClickView method, so that method
    // must tell the six views apart by the view it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Views with no click handling are looked up and cast in one call and are not kept in this
    // class.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.imgProduct = Utils.findRequiredViewAsType(source, R.id.img_product, "field 'imgProduct'", ImageView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvSpec = Utils.findRequiredViewAsType(source, R.id.tv_spec, "field 'tvSpec'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_tuikuan, "field 'linearTuikuan' and method 'setClickView'");
    target.linearTuikuan = Utils.castView(view, R.id.linear_tuikuan, "field 'linearTuikuan'", LinearLayout.class);
    linearTuikuanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.recyclerImg = Utils.findRequiredViewAsType(source, R.id.recycler_img, "field 'recyclerImg'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_change_ziliao, "field 'tvChangeZiliao' and method 'setClickView'");
    target.tvChangeZiliao = Utils.castView(view, R.id.tv_change_ziliao, "field 'tvChangeZiliao'", TextView.class);
    tvChangeZiliaoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvNumContent = Utils.findRequiredViewAsType(source, R.id.tv_num_content, "field 'tvNumContent'", TextView.class);
    target.tvTuikuanReason = Utils.findRequiredViewAsType(source, R.id.tv_tuikuan_reason, "field 'tvTuikuanReason'", TextView.class);
    target.tvTipsTotal = Utils.findRequiredViewAsType(source, R.id.tv_tips_total, "field 'tvTipsTotal'", TextView.class);
    target.editTotalPrice = Utils.findRequiredViewAsType(source, R.id.edit_total_price, "field 'editTotalPrice'", EditText.class);
    target.editTotalNum = Utils.findRequiredViewAsType(source, R.id.edit_total_num, "field 'editTotalNum'", EditText.class);
    target.tvTipsTotalNum = Utils.findRequiredViewAsType(source, R.id.tv_tips_total_num, "field 'tvTipsTotalNum'", TextView.class);
    target.tvTuiMethod = Utils.findRequiredViewAsType(source, R.id.tv_tui_method, "field 'tvTuiMethod'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_tui_method, "field 'linearTuiMethod' and method 'setClickView'");
    target.linearTuiMethod = Utils.castView(view, R.id.linear_tui_method, "field 'linearTuiMethod'", LinearLayout.class);
    linearTuiMethodClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editMiaoshu = Utils.findRequiredViewAsType(source, R.id.edit_miaoshu, "field 'editMiaoshu'", EditText.class);
    view = Utils.findRequiredView(source, R.id.linear_link_kefu, "field 'linearLinkKefu' and method 'setClickView'");
    target.linearLinkKefu = Utils.castView(view, R.id.linear_link_kefu, "field 'linearLinkKefu'", LinearLayout.class);
    linearLinkKefuClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_call_phone, "field 'linearCallPhone' and method 'setClickView'");
    target.linearCallPhone = Utils.castView(view, R.id.linear_call_phone, "field 'linearCallPhone'", LinearLayout.class);
    linearCallPhoneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    CommitTuikuanActivity target = this.target;
    // Rejects a second unbind instead of silently doing nothing, because the fields below would
    // already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling the activity's view fields means that any code using them after unbind will fail on
    // a null reference.
    target.imgLeft = null;
    target.tvTitle = null;
    target.imgProduct = null;
    target.tvProductName = null;
    target.tvSpec = null;
    target.linearTuikuan = null;
    target.recyclerImg = null;
    target.tvChangeZiliao = null;
    target.tvNumContent = null;
    target.tvTuikuanReason = null;
    target.tvTipsTotal = null;
    target.editTotalPrice = null;
    target.editTotalNum = null;
    target.tvTipsTotalNum = null;
    target.tvTuiMethod = null;
    target.linearTuiMethod = null;
    target.editMiaoshu = null;
    target.linearLinkKefu = null;
    target.linearCallPhone = null;

    // Removing the listener breaks the view's link to the anonymous listener and, through it, to
    // the activity. Dropping the field afterwards also keeps this binder from holding the view.
    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    linearTuikuanClickView.setOnClickListener(null);
    linearTuikuanClickView = null;
    tvChangeZiliaoClickView.setOnClickListener(null);
    tvChangeZiliaoClickView = null;
    linearTuiMethodClickView.setOnClickListener(null);
    linearTuiMethodClickView = null;
    linearLinkKefuClickView.setOnClickListener(null);
    linearLinkKefuClickView = null;
    linearCallPhoneClickView.setOnClickListener(null);
    linearCallPhoneClickView = null;
  }
}
