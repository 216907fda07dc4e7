/*
 * Wires a FullGiftActivity to its layout. The constructor looks up each required view inside the
 * source view, casts it to the field's type and stores it on the activity. It also attaches
 * debounced click listeners to four views, and every one of them forwards the tapped view to the
 * activity's setClickView. Those four clickable views are also kept in this object's own fields so
 * unbind can detach their listeners. unbind may run once after construction; it nulls the
 * activity's view fields and the listener references so the layout is no longer reachable through
 * them.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class FullGiftActivity_ViewBinding implements Unbinder {
  /**
   * Activity being bound; unbind sets it to null, and that null is how a second unbind call is
   * detected.
   */
  private FullGiftActivity target;

  /**
   * Clickable views are retained here only so unbind can remove the listeners added in the
   * constructor; each is assigned once there.
   */
  private View view7f0a0402;

  private View view7f0a0218;

  private View view7f0a01ed;

  private View view7f0a01f1;

  /**
   * Binds against the window's decor view, so lookups search the whole activity window; the
   * content view must already be set or the required lookups fail.
   */
  public FullGiftActivity_ViewBinding(FullGiftActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public FullGiftActivity_ViewBinding(final FullGiftActivity target, View source) {
    this.target = target;

    // Scratch variable reused for each clickable view, so the listener can be attached to the same
    // object that is cast into the field.
    View view;
    // Each required lookup throws an IllegalStateException naming the quoted field when the id is
    // absent from source, and a view of the wrong type also fails, so layout and field types must
    // agree.
    target.textRelativeLayout = Utils.findRequiredViewAsType(source, R.id.textRelativeLayout, "field 'textRelativeLayout'", RelativeLayout.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magicTab, "field 'magicTab'", MagicIndicator.class);
    target.fullGiftRecyclerView = Utils.findRequiredViewAsType(source, R.id.fullGiftRecyclerView, "field 'fullGiftRecyclerView'", RecyclerView.class);
    target.imgActivity = Utils.findRequiredViewAsType(source, R.id.imgActivity, "field 'imgActivity'", ImageView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    // seeMore is both stored and clickable; like the other three clickable views, its tap is
    // passed to setClickView with the view itself, so the activity tells them apart by id.
    view = Utils.findRequiredView(source, R.id.seeMore, "field 'seeMore' and method 'setClickView'");
    target.seeMore = Utils.castView(view, R.id.seeMore, "field 'seeMore'", Button.class);
    view7f0a0402 = view;
    // The debouncing listener ignores a tap that arrives while an earlier one is still pending, so
    // a quick double tap does not reach setClickView twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.seeMoreLinearLayout = Utils.findRequiredViewAsType(source, R.id.seeMoreLinearLayout, "field 'seeMoreLinearLayout'", LinearLayout.class);
    target.tipTextView = Utils.findRequiredViewAsType(source, R.id.tipTextView, "field 'tipTextView'", TextView.class);
    target.tipPrice = Utils.findRequiredViewAsType(source, R.id.tipPrice, "field 'tipPrice'", TextView.class);
    target.tipYuan = Utils.findRequiredViewAsType(source, R.id.tipYuan, "field 'tipYuan'", TextView.class);
    target.progress_RelativeLayout = Utils.findRequiredViewAsType(source, R.id.progress_RelativeLayout, "field 'progress_RelativeLayout'", RelativeLayout.class);
    target.progressTextView = Utils.findRequiredViewAsType(source, R.id.progressTextView, "field 'progressTextView'", TextView.class);
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.progressBar, "field 'progressBar'", ProgressBar.class);
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    // img_top and img_cart are cast to CircleImageView, so the layout must declare that type for
    // these ids.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    view7f0a0218 = view;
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
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.tabLinearLayout = Utils.findRequiredViewAsType(source, R.id.tabLinearLayout, "field 'tabLinearLayout'", LinearLayout.class);
    target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    // This close view has no field on the activity; only its listener reference is kept, in
    // view7f0a01f1, so unbind can still release it.
    view = Utils.findRequiredView(source, R.id.img_close_blcak, "method 'setClickView'");
    view7f0a01f1 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    // Copying and then clearing target first makes a repeated unbind throw instead of nulling
    // fields on an already released activity.
    FullGiftActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textRelativeLayout = null;
    target.refreshLayout = null;
    target.magicTab = null;
    target.fullGiftRecyclerView = null;
    target.imgActivity = null;
    target.tvTitle = null;
    target.seeMore = null;
    target.seeMoreLinearLayout = null;
    target.tipTextView = null;
    target.tipPrice = null;
    target.tipYuan = null;
    target.progress_RelativeLayout = null;
    target.progressTextView = null;
    target.progressBar = null;
    target.tvNumUserCart = null;
    target.imgTop = null;
    target.imgCart = null;
    target.appbar = null;
    target.tabLinearLayout = null;
    target.mViewPager = null;

    // Listeners are removed through the retained views rather than the activity fields, which also
    // covers the close view that has no field.
    view7f0a0402.setOnClickListener(null);
    view7f0a0402 = null;
    view7f0a0218.setOnClickListener(null);
    view7f0a0218 = null;
    view7f0a01ed.setOnClickListener(null);
    view7f0a01ed = null;
    view7f0a01f1.setOnClickListener(null);
    view7f0a01f1 = null;
  }
}
