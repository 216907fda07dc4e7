/*
 * Binds views from an EditAddressActivity layout into the activity's fields and sends clicks on
 * four of them to its setClickView. The constructor finds each view under the root, casts it to
 * the field's type and attaches a debouncing listener where a click is handled. Those clickable
 * views are also kept here, so unbind can detach their listeners after nulling the activity's
 * fields. unbind may run only once per binding.
 */
package com.melnotro.shop.activity.order;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class EditAddressActivity_ViewBinding implements Unbinder {
  /**
   * Set to null by unbind, which makes a repeated unbind call fail.
   */
  private EditAddressActivity target;

  /**
   * The four views that carry listeners, kept so unbind can remove them.
   */
  private View imgLeftView;
  private View tvAddressView;
  private View tvAddNewAddressView;
  private View tvSaveView;

  @UiThread
  public EditAddressActivity_ViewBinding(EditAddressActivity target) {
    // Searches from the window's decor view, so setContentView must have run first.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public EditAddressActivity_ViewBinding(final EditAddressActivity target, View source) {
    this.target = target;

    View view;
    // The lookup throws if the id is missing. The split lookup and cast let one View instance fill
    // the field and also hold the listener.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    // Ignores a click that arrives before the main thread has re-enabled clicks after the previous
    // one, so a quick double tap on save submits once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // All four listeners call setClickView, which switches on the view's id.
        target.setClickView(p0);
      }
    });
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.editShouhuo = Utils.findRequiredViewAsType(source, R.id.edit_shouhuo, "field 'editShouhuo'", EditText.class);
    target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
    view = Utils.findRequiredView(source, R.id.tv_address, "field 'tvAddress' and method 'setClickView'");
    target.tvAddress = Utils.castView(view, R.id.tv_address, "field 'tvAddress'", TextView.class);
    tvAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.editAddress = Utils.findRequiredViewAsType(source, R.id.edit_address, "field 'editAddress'", EditText.class);
    target.toggleBtn = Utils.findRequiredViewAsType(source, R.id.toggle_btn, "field 'toggleBtn'", ToggleButton.class);
    view = Utils.findRequiredView(source, R.id.tv_add_new_address, "field 'tvAddNewAddress' and method 'setClickView'");
    target.tvAddNewAddress = Utils.castView(view, R.id.tv_add_new_address, "field 'tvAddNewAddress'", TextView.class);
    tvAddNewAddressView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_save, "field 'tvSave' and method 'setClickView'");
    target.tvSave = Utils.castView(view, R.id.tv_save, "field 'tvSave'", TextView.class);
    tvSaveView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    EditAddressActivity target = this.target;
    // Fails on a second call, because the first call nulled target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Clears every field the constructor filled, in the same order.
    target.imgLeft = null;
    target.tvTitle = null;
    target.editShouhuo = null;
    target.editMobile = null;
    target.tvAddress = null;
    target.editAddress = null;
    target.toggleBtn = null;
    target.tvAddNewAddress = null;
    target.tvSave = null;

    // Detaches listeners that capture target, so the views no longer reference the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    tvAddressView.setOnClickListener(null);
    tvAddressView = null;
    tvAddNewAddressView.setOnClickListener(null);
    tvAddNewAddressView = null;
    tvSaveView.setOnClickListener(null);
    tvSaveView = null;
  }
}
