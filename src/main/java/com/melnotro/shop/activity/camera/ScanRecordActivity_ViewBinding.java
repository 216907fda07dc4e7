/*
 * Finds the activity's views under a root view, stores them in its fields, and sends taps on the
 * back and delete views to setClickView through a listener that debounces repeated taps. unbind
 * undoes this once: it clears the fields, detaches both listeners, and throws if it is called
 * again.
 */
package com.melnotro.shop.activity.camera;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

public class ScanRecordActivity_ViewBinding implements Unbinder {
  private ScanRecordActivity target;

  /**
   * Kept so unbind can detach the click listener from this view later.
   */
  private View view7f0a01fb;

  private View view7f0a0267;

  public ScanRecordActivity_ViewBinding(ScanRecordActivity target) {
    // Given only the activity, the search root is its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanRecordActivity_ViewBinding(final ScanRecordActivity target, View source) {
    this.target = target;

    View view;
    // A missing or wrongly typed view makes these required lookups throw at bind time.
    target.smartRefreshLayout = Utils.findRequiredViewAsType(source, R.id.smart_refresh_layout, "field 'smartRefreshLayout'", SmartRefreshLayout.class);
    target.recyclerScanRecord = Utils.findRequiredViewAsType(source, R.id.recycler_scan_record, "field 'recyclerScanRecord'", SwipeRecyclerView.class);
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view7f0a01fb = view;
    // Both tap listeners call the same method, which then dispatches on the view id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_delete, "field 'linearDelete' and method 'setClickView'");
    target.linearDelete = Utils.castView(view, R.id.linear_delete, "field 'linearDelete'", LinearLayout.class);
    view7f0a0267 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.linearDeleteNull = Utils.findRequiredViewAsType(source, R.id.linear_delete_null, "field 'linearDeleteNull'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanRecordActivity target = this.target;
    // The first call sets target to null, so a second call fails here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smartRefreshLayout = null;
    target.recyclerScanRecord = null;
    target.imgLeft = null;
    target.linearDelete = null;
    target.linearDeleteNull = null;

    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0267.setOnClickListener(null);
    view7f0a0267 = null;
  }
}
