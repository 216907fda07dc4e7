/*
 * Looks up the views of a RedpacActivity screen by id, stores them in the activity's fields, and
 * routes clicks on the back image and the two tab rows to the activity's setOnClickView. The
 * constructor does all the wiring. unbind is the matching teardown and can run only once: it nulls
 * the activity's fields and removes the three listeners.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class RedpacActivity_ViewBinding implements Unbinder {
  private RedpacActivity target;

  /**
   * Kept apart from the activity's fields so unbind can still detach the click listener after
   * those fields are nulled; the two row views below are kept for the same reason.
   */
  private View imgLeftView;

  private View linearCanView;

  private View linearNocanView;

  /**
   * Uses the window's decor view as the search root, so the activity's layout must already be set
   * when this runs.
   */
  public RedpacActivity_ViewBinding(RedpacActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public RedpacActivity_ViewBinding(final RedpacActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws, with the quoted description in its message, when the id is missing
    // from source, so a layout lacking any of these ids fails here instead of leaving a null
    // field.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setOnClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // All three clickable views share one handler, and the activity tells them apart by the view
    // it receives.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClickView(clicked);
      }
    });
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.lineCan = Utils.findRequiredView(source, R.id.line_can, "field 'lineCan'");
    view = Utils.findRequiredView(source, R.id.linear_can, "field 'linearCan' and method 'setOnClickView'");
    target.linearCan = Utils.castView(view, R.id.linear_can, "field 'linearCan'", LinearLayout.class);
    linearCanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClickView(clicked);
      }
    });
    target.tvNocan = Utils.findRequiredViewAsType(source, R.id.tv_nocan, "field 'tvNocan'", TextView.class);
    target.lineNocan = Utils.findRequiredView(source, R.id.line_nocan, "field 'lineNocan'");
    view = Utils.findRequiredView(source, R.id.linear_nocan, "field 'linearNocan' and method 'setOnClickView'");
    target.linearNocan = Utils.castView(view, R.id.linear_nocan, "field 'linearNocan'", LinearLayout.class);
    linearNocanView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setOnClickView(clicked);
      }
    });
    target.recyclerRedpac = Utils.findRequiredViewAsType(source, R.id.recycler_redpac, "field 'recyclerRedpac'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    RedpacActivity target = this.target;
    // Clearing target before anything else makes a second call fail here instead of reaching views
    // that were already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCan = null;
    target.lineCan = null;
    target.linearCan = null;
    target.tvNocan = null;
    target.lineNocan = null;
    target.linearNocan = null;
    target.recyclerRedpac = null;
    target.refreshLayout = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    linearCanView.setOnClickListener(null);
    linearCanView = null;
    linearNocanView.setOnClickListener(null);
    linearNocanView = null;
  }
}
