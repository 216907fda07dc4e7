/*
 * ButterKnife binding for DialogSelectAddress. It looks up each annotated view by id in the source
 * view, stores it in the dialog's field, and routes clicks on the three tab rows to setClickView.
 * unbind reverses this by nulling those fields and detaching the listeners, and it may run only
 * once.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogSelectAddress_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind; a second unbind detects that null and throws.
   */
  private DialogSelectAddress target;

  /**
   * The three clickable tab rows are kept so that unbind can remove their listeners.
   */
  private View view7f0a028d;

  private View view7f0a028e;

  private View view7f0a0283;

  /**
   * Uses the dialog's window decor view as the search root. DialogSelectAddress instead binds
   * against its own inflated view through the two-argument constructor.
   */
  public DialogSelectAddress_ViewBinding(DialogSelectAddress target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogSelectAddress_ViewBinding(final DialogSelectAddress target, View source) {
    this.target = target;

    View view;
    target.tvSheng = Utils.findRequiredViewAsType(source, R.id.tv_sheng, "field 'tvSheng'", TextView.class);
    target.tvShengBar = Utils.findRequiredViewAsType(source, R.id.tv_sheng_bar, "field 'tvShengBar'", TextView.class);
    // The row is found once and then cast, since the same view serves both the field and the click
    // binding; a missing id makes the required lookup throw.
    view = Utils.findRequiredView(source, R.id.linear_sheng, "field 'linearSheng' and method 'setClickView'");
    target.linearSheng = Utils.castView(view, R.id.linear_sheng, "field 'linearSheng'", LinearLayout.class);
    view7f0a028d = view;
    // The listener is debounced, so quick repeat taps are dropped before they reach setClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvShi = Utils.findRequiredViewAsType(source, R.id.tv_shi, "field 'tvShi'", TextView.class);
    target.tvShiBar = Utils.findRequiredViewAsType(source, R.id.tv_shi_bar, "field 'tvShiBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_shi, "field 'linearShi' and method 'setClickView'");
    target.linearShi = Utils.castView(view, R.id.linear_shi, "field 'linearShi'", LinearLayout.class);
    view7f0a028e = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tvQu = Utils.findRequiredViewAsType(source, R.id.tv_qu, "field 'tvQu'", TextView.class);
    target.tvQuBar = Utils.findRequiredViewAsType(source, R.id.tv_qu_bar, "field 'tvQuBar'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_qu, "field 'linearQu' and method 'setClickView'");
    target.linearQu = Utils.castView(view, R.id.linear_qu, "field 'linearQu'", LinearLayout.class);
    view7f0a0283 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.recyclerData = Utils.findRequiredViewAsType(source, R.id.recycler_data, "field 'recyclerData'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DialogSelectAddress target = this.target;
    // A second call throws instead of clearing the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvSheng = null;
    target.tvShengBar = null;
    target.linearSheng = null;
    target.tvShi = null;
    target.tvShiBar = null;
    target.linearShi = null;
    target.tvQu = null;
    target.tvQuBar = null;
    target.linearQu = null;
    target.recyclerData = null;

    // Listeners are detached so the rows no longer refer back to the dialog after unbinding.
    view7f0a028d.setOnClickListener(null);
    view7f0a028d = null;
    view7f0a028e.setOnClickListener(null);
    view7f0a028e = null;
    view7f0a0283.setOnClickListener(null);
    view7f0a0283 = null;
  }
}
