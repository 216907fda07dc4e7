/*
 * Looks up ScanActivity's eight layout views by resource id and stores each one, cast to its
 * field's type, in the activity's fields. Nothing here adds listeners; unbind clears these
 * references once and throws if it is called again.
 */
package com.melnotro.shop.activity.camera;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class ScanActivity_ViewBinding implements Unbinder {
  private ScanActivity target;

  public ScanActivity_ViewBinding(ScanActivity target) {
    // Searches the whole window content through the decor view.
    this(target, target.getWindow().getDecorView());
  }

  public ScanActivity_ViewBinding(ScanActivity target, View source) {
    this.target = target;

    // ButterKnife raises an error naming the field if any of these ids is missing from the layout.
    target.frameLayout = Utils.findRequiredViewAsType(source, R.id.rim, "field 'frameLayout'", FrameLayout.class);
    target.backBtn = Utils.findRequiredViewAsType(source, R.id.back_img, "field 'backBtn'", ImageView.class);
    target.textRecord = Utils.findRequiredViewAsType(source, R.id.text_record, "field 'textRecord'", TextView.class);
    target.flushBtn = Utils.findRequiredViewAsType(source, R.id.flush_btn, "field 'flushBtn'", ImageView.class);
    target.scanLine = Utils.findRequiredViewAsType(source, R.id.scan_line, "field 'scanLine'", ImageView.class);
    target.flushTip = Utils.findRequiredViewAsType(source, R.id.flush_tip, "field 'flushTip'", TextView.class);
    target.scanRel = Utils.findRequiredViewAsType(source, R.id.scan_rel, "field 'scanRel'", RelativeLayout.class);
    target.textTip = Utils.findRequiredViewAsType(source, R.id.text_tip, "field 'textTip'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    ScanActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes any later unbind call fail at the check above.
    this.target = null;

    target.frameLayout = null;
    target.backBtn = null;
    target.textRecord = null;
    target.flushBtn = null;
    target.scanLine = null;
    target.flushTip = null;
    target.scanRel = null;
    target.textTip = null;
  }
}
