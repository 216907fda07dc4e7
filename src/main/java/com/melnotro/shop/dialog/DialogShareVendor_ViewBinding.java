/*
 * Fills the view fields of DialogShareVendor and later clears them. The constructor looks up each
 * required view by ID under a source view and casts it to the field's type. unbind nulls every
 * field once and refuses a second call.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogShareVendor_ViewBinding implements Unbinder {
  private DialogShareVendor target;

  /**
   * The window's decor view is the lookup root here, so the content view must already be set
   * before this constructor runs.
   */
  public DialogShareVendor_ViewBinding(DialogShareVendor target) {
    this(target, target.getWindow().getDecorView());
  }

  public DialogShareVendor_ViewBinding(DialogShareVendor target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the ID is missing under source or the view has the wrong
    // type; the quoted field name is only used in that error message.
    target.circleLinearLayout = Utils.findRequiredViewAsType(source, R.id.circleLinearLayout, "field 'circleLinearLayout'", LinearLayout.class);
    target.wechatLinearLayout = Utils.findRequiredViewAsType(source, R.id.wechatLinearLayout, "field 'wechatLinearLayout'", LinearLayout.class);
    target.downloadLinearLayout = Utils.findRequiredViewAsType(source, R.id.downloadLinearLayout, "field 'downloadLinearLayout'", LinearLayout.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    target.miniAppImageView = Utils.findRequiredViewAsType(source, R.id.miniAppImageView, "field 'miniAppImageView'", ImageView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
    target.topicImageView = Utils.findRequiredViewAsType(source, R.id.topicImageView, "field 'topicImageView'", ImageView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topicNameTextView, "field 'topicNameTextView'", TextView.class);
    target.seeMoreTv = Utils.findRequiredViewAsType(source, R.id.seeMoreTv, "field 'seeMoreTv'", TextView.class);
  }

  @Override
  public void unbind() {
    DialogShareVendor target = this.target;
    // target is cleared before the fields are nulled, so any later unbind call hits this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleLinearLayout = null;
    target.wechatLinearLayout = null;
    target.downloadLinearLayout = null;
    target.cancelTextView = null;
    target.miniAppImageView = null;
    target.shareLinearLayout = null;
    target.topicImageView = null;
    target.topicNameTextView = null;
    target.seeMoreTv = null;
  }
}
