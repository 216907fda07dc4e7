/*
 * Connects QuanActivity's fields to the views in its layout by id, and routes clicks on the back
 * button and both tabs to setOnClickView through debouncing listeners. The constructor does the
 * binding and unbind undoes it, clearing every field and listener.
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

public class QuanActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which is how a second unbind call is detected.
   */
  private QuanActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View imgLeftClickView;

  private View linearCanClickView;

  private View linearNocanClickView;

  /**
   * Uses the window's decor view as the search root, so any view in the activity's layout can be
   * found.
   */
  public QuanActivity_ViewBinding(QuanActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  /**
   * Each required lookup throws if the id is missing or has the wrong type, and the quoted
   * description names the field in that error.
   */
  public QuanActivity_ViewBinding(final QuanActivity target, View source) {
    this.target = target;

    // One local variable is reused for the three views that need both a field and a click
    // listener.
    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setOnClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickView = view;
    // The debouncing listener ignores a quick repeat click, so one fast double tap cannot run
    // setOnClickView twice in a row.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    // Looks up the view and casts it to the field's type in one step.
    target.tvCan = Utils.findRequiredViewAsType(source, R.id.tv_can, "field 'tvCan'", TextView.class);
    target.lineCan = Utils.findRequiredView(source, R.id.line_can, "field 'lineCan'");
    view = Utils.findRequiredView(source, R.id.linear_can, "field 'linearCan' and method 'setOnClickView'");
    target.linearCan = Utils.castView(view, R.id.linear_can, "field 'linearCan'", LinearLayout.class);
    linearCanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    target.tvNocan = Utils.findRequiredViewAsType(source, R.id.tv_nocan, "field 'tvNocan'", TextView.class);
    target.lineNocan = Utils.findRequiredView(source, R.id.line_nocan, "field 'lineNocan'");
    view = Utils.findRequiredView(source, R.id.linear_nocan, "field 'linearNocan' and method 'setOnClickView'");
    target.linearNocan = Utils.castView(view, R.id.linear_nocan, "field 'linearNocan'", LinearLayout.class);
    linearNocanClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setOnClickView(p0);
      }
    });
    target.recyclerQuan = Utils.findRequiredViewAsType(source, R.id.recycler_quan, "field 'recyclerQuan'", RecyclerView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  /**
   * Must run at most once: it nulls every bound field and removes the three click listeners, so
   * the views no longer call back into the activity.
   */
  @Override
  public void unbind() {
    QuanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvCan = null;
    target.lineCan = null;
    target.linearCan = null;
    target.tvNocan = null;
    target.lineNocan = null;
    target.linearNocan = null;
    target.recyclerQuan = null;
    target.refreshLayout = null;

    imgLeftClickView.setOnClickListener(null);
    imgLeftClickView = null;
    linearCanClickView.setOnClickListener(null);
    linearCanClickView = null;
    linearNocanClickView.setOnClickListener(null);
    linearNocanClickView = null;
  }
}
