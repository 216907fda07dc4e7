/*
 * Binds the cart screen's views to the fields of a CartFragment and routes taps on twelve of them
 * to the fragment's single setClickView method. The constructor looks up each view by id in the
 * inflated layout and assigns it to the fragment. Views that also get a click handler are kept in
 * this object's own fields. unbind later reverses both steps: it nulls every fragment field and
 * strips each stored listener. unbind may run only once per binding; a second call throws. Because
 * every clickable view calls the same method, setClickView must tell them apart by the view it
 * receives.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.SimpleRatingBar;

public class CartFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. unbind sets this to null, and that null is how a repeated unbind is
   * detected.
   */
  private CartFragment target;

  /**
   * Each of these twelve fields keeps a clickable view so that unbind can detach its listener. The
   * fragment's own field for that view is nulled first, so it can't be used for this.
   */
  private View imgAllSelectClick;

  private View tvAllSelectClick;

  private View tvJiesuanClick;

  private View tvEditFinishClick;

  private View tvDeleteClick;

  private View tvLookClick;

  private View tvCollectClick;

  private View linearZengpinClick;

  private View selfTvClick;

  private View vendorTvClick;

  private View vendorLlClick;

  private View taskLlClick;

  /**
   * source must be the fragment's inflated root view. Every id looked up here must exist under it
   * with a compatible type. If one is missing, the Utils lookup throws an exception that names the
   * field, using the quoted description. Binding then stops partway, so the fragment never gets a
   * half-built binding back.
   */
  public CartFragment_ViewBinding(CartFragment target, View source) {
    this.target = target;

    target.tvTopFirst = Utils.findRequiredViewAsType(source, R.id.tv_top_first, "field 'tvTopFirst'", RelativeLayout.class);
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    // For views that need a listener, the view is fetched once with findRequiredView. The same
    // View object is then cast for the fragment field, stored for unbind, and given the listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_all_select, "field 'imgAllSelect' and method 'setClickView'");
    target.imgAllSelect = Utils.castView(view, R.id.img_all_select, "field 'imgAllSelect'", ImageView.class);
    imgAllSelectClick = view;
    // DebouncingOnClickListener drops a tap that arrives while an earlier one is still being
    // handled. A quick double tap on a button therefore reaches setClickView once. The listener
    // captures the constructor's target parameter, not the field, so clearing the field in unbind
    // does not detach it.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_all_select, "field 'tvAllSelect' and method 'setClickView'");
    target.tvAllSelect = Utils.castView(view, R.id.tv_all_select, "field 'tvAllSelect'", TextView.class);
    tvAllSelectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // Fields without a click handler are fetched and type-checked in a single
    // findRequiredViewAsType call and are not kept here.
    target.tvSelectAllMoney = Utils.findRequiredViewAsType(source, R.id.tv_select_all_money, "field 'tvSelectAllMoney'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_jiesuan, "field 'tvJiesuan' and method 'setClickView'");
    target.tvJiesuan = Utils.castView(view, R.id.tv_jiesuan, "field 'tvJiesuan'", TextView.class);
    tvJiesuanClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_edit_finish, "field 'tvEditFinish' and method 'setClickView'");
    target.tvEditFinish = Utils.castView(view, R.id.tv_edit_finish, "field 'tvEditFinish'", TextView.class);
    tvEditFinishClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearCartMessage = Utils.findRequiredViewAsType(source, R.id.linear_cart_message, "field 'linearCartMessage'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.tv_delete, "field 'tvDelete' and method 'setClickView'");
    target.tvDelete = Utils.castView(view, R.id.tv_delete, "field 'tvDelete'", TextView.class);
    tvDeleteClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearDelete = Utils.findRequiredViewAsType(source, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    target.tvPreferent = Utils.findRequiredViewAsType(source, R.id.tv_preferent, "field 'tvPreferent'", TextView.class);
    target.recyclerCart = Utils.findRequiredViewAsType(source, R.id.recycler_cart, "field 'recyclerCart'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.tv_look, "field 'tvLook' and method 'setClickView'");
    target.tvLook = Utils.castView(view, R.id.tv_look, "field 'tvLook'", TextView.class);
    tvLookClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_collect, "field 'tvCollect' and method 'setClickView'");
    target.tvCollect = Utils.castView(view, R.id.tv_collect, "field 'tvCollect'", TextView.class);
    tvCollectClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearEmptyCart = Utils.findRequiredViewAsType(source, R.id.linear_empty_cart, "field 'linearEmptyCart'", LinearLayout.class);
    target.tvTitleActivity = Utils.findRequiredViewAsType(source, R.id.tv_title_activity, "field 'tvTitleActivity'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_zengpin, "field 'linearZengpin' and method 'setClickView'");
    target.linearZengpin = Utils.castView(view, R.id.linear_zengpin, "field 'linearZengpin'", LinearLayout.class);
    linearZengpinClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvZengpinlist = Utils.findRequiredViewAsType(source, R.id.tv_zengpinlist, "field 'tvZengpinlist'", TextView.class);
    target.fullGiftLinearLayout = Utils.findRequiredViewAsType(source, R.id.fullGiftLinearLayout, "field 'fullGiftLinearLayout'", LinearLayout.class);
    target.fullGiftTextView = Utils.findRequiredViewAsType(source, R.id.fullGiftTextView, "field 'fullGiftTextView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.selfTv, "field 'selfTv' and method 'setClickView'");
    target.selfTv = Utils.castView(view, R.id.selfTv, "field 'selfTv'", TextView.class);
    selfTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.vendorTv, "field 'vendorTv' and method 'setClickView'");
    target.vendorTv = Utils.castView(view, R.id.vendorTv, "field 'vendorTv'", TextView.class);
    vendorTvClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.selfLl = Utils.findRequiredViewAsType(source, R.id.selfLl, "field 'selfLl'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.vendorLl, "field 'vendorLl' and method 'setClickView'");
    target.vendorLl = Utils.castView(view, R.id.vendorLl, "field 'vendorLl'", LinearLayout.class);
    vendorLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.vendorRv = Utils.findRequiredViewAsType(source, R.id.vendorRv, "field 'vendorRv'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.taskLl, "field 'taskLl' and method 'setClickView'");
    target.taskLl = Utils.castView(view, R.id.taskLl, "field 'taskLl'", LinearLayout.class);
    taskLlClick = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // SimpleRatingBar is the app's own view class. Its lookup is type-checked like the platform
    // widgets.
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.ratingBar, "field 'ratingBar'", SimpleRatingBar.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.smallTv = Utils.findRequiredViewAsType(source, R.id.smallTv, "field 'smallTv'", TextView.class);
    target.bigTv = Utils.findRequiredViewAsType(source, R.id.bigTv, "field 'bigTv'", TextView.class);
  }

  /**
   * Releases the fragment's views once it no longer needs them. The fragment then stops pointing
   * at the destroyed view tree, and the views stop pointing at the fragment.
   */
  @Override
  public void unbind() {
    CartFragment target = this.target;
    // Guard against a second unbind. The target is read into a local and the field is cleared
    // before any work, so even a call that fails partway counts as used.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls all thirty view fields, the eighteen plain ones and the twelve clickable ones. Any
    // fragment code that runs after unbind must expect these fields to be null.
    target.tvTopFirst = null;
    target.smartRefreshLayout = null;
    target.imgAllSelect = null;
    target.tvAllSelect = null;
    target.tvSelectAllMoney = null;
    target.tvJiesuan = null;
    target.tvEditFinish = null;
    target.linearCartMessage = null;
    target.tvDelete = null;
    target.linearDelete = null;
    target.tvPreferent = null;
    target.recyclerCart = null;
    target.tvLook = null;
    target.tvCollect = null;
    target.linearEmptyCart = null;
    target.tvTitleActivity = null;
    target.linearZengpin = null;
    target.tvZengpinlist = null;
    target.fullGiftLinearLayout = null;
    target.fullGiftTextView = null;
    target.selfTv = null;
    target.vendorTv = null;
    target.selfLl = null;
    target.vendorLl = null;
    target.vendorRv = null;
    target.taskLl = null;
    target.ratingBar = null;
    target.progressBar = null;
    target.smallTv = null;
    target.bigTv = null;

    // Removing each listener is what breaks the link from a view back to the fragment, because
    // every anonymous listener still holds the captured target. The stored view reference is then
    // dropped as well.
    imgAllSelectClick.setOnClickListener(null);
    imgAllSelectClick = null;
    tvAllSelectClick.setOnClickListener(null);
    tvAllSelectClick = null;
    tvJiesuanClick.setOnClickListener(null);
    tvJiesuanClick = null;
    tvEditFinishClick.setOnClickListener(null);
    tvEditFinishClick = null;
    tvDeleteClick.setOnClickListener(null);
    tvDeleteClick = null;
    tvLookClick.setOnClickListener(null);
    tvLookClick = null;
    tvCollectClick.setOnClickListener(null);
    tvCollectClick = null;
    linearZengpinClick.setOnClickListener(null);
    linearZengpinClick = null;
    selfTvClick.setOnClickListener(null);
    selfTvClick = null;
    vendorTvClick.setOnClickListener(null);
    vendorTvClick = null;
    vendorLlClick.setOnClickListener(null);
    vendorLlClick = null;
    taskLlClick.setOnClickListener(null);
    taskLlClick = null;
  }
}
