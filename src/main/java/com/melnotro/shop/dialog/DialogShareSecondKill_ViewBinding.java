/*
 * Binds seventeen views of a share dialog's layout into fields of a DialogShareSecondKill instance
 * by resource ID, and clears them again on unbind. The constructor does every lookup at once
 * against a root view. That root is either the one passed in or the dialog window's decor view, so
 * the dialog's content must already be set. unbind may run once per binding object. After it the
 * target's view fields are null, and a second call throws.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogShareSecondKill_ViewBinding implements Unbinder {
  /**
   * Held only until unbind; a null here marks the binding as already released.
   */
  private DialogShareSecondKill target;

  public DialogShareSecondKill_ViewBinding(DialogShareSecondKill target) {
    // The search root is the window's decor view, so every ID looked up below must be somewhere in
    // the window's view tree at construction time.
    this(target, target.getWindow().getDecorView());
  }

  public DialogShareSecondKill_ViewBinding(DialogShareSecondKill target, View source) {
    this.target = target;

    // Each lookup throws an IllegalStateException naming the quoted field if the ID is missing
    // from source or the view is not of the given class. A layout change that drops or retypes any
    // of these views therefore breaks binding here, not later at first use.
    target.circleLinearLayout = Utils.findRequiredViewAsType(source, R.id.circleLinearLayout, "field 'circleLinearLayout'", LinearLayout.class);
    target.wechatLinearLayout = Utils.findRequiredViewAsType(source, R.id.wechatLinearLayout, "field 'wechatLinearLayout'", LinearLayout.class);
    target.downloadLinearLayout = Utils.findRequiredViewAsType(source, R.id.downloadLinearLayout, "field 'downloadLinearLayout'", LinearLayout.class);
    target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
    target.miniAppImageView = Utils.findRequiredViewAsType(source, R.id.miniAppImageView, "field 'miniAppImageView'", ImageView.class);
    target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
    target.topicImageView = Utils.findRequiredViewAsType(source, R.id.topicImageView, "field 'topicImageView'", ImageView.class);
    target.firstLinearLayout = Utils.findRequiredViewAsType(source, R.id.firstLinearLayout, "field 'firstLinearLayout'", LinearLayout.class);
    target.firstImageView = Utils.findRequiredViewAsType(source, R.id.firstImageView, "field 'firstImageView'", ImageView.class);
    target.firstTextView = Utils.findRequiredViewAsType(source, R.id.firstTextView, "field 'firstTextView'", TextView.class);
    target.secondLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondLinearLayout, "field 'secondLinearLayout'", LinearLayout.class);
    target.secondImageView = Utils.findRequiredViewAsType(source, R.id.secondImageView, "field 'secondImageView'", ImageView.class);
    target.secondTextView = Utils.findRequiredViewAsType(source, R.id.secondTextView, "field 'secondTextView'", TextView.class);
    target.thirdLinearLayout = Utils.findRequiredViewAsType(source, R.id.thirdLinearLayout, "field 'thirdLinearLayout'", LinearLayout.class);
    target.thirdImageView = Utils.findRequiredViewAsType(source, R.id.thirdImageView, "field 'thirdImageView'", ImageView.class);
    target.thirdTextView = Utils.findRequiredViewAsType(source, R.id.thirdTextView, "field 'thirdTextView'", TextView.class);
    target.topicNameTextView = Utils.findRequiredViewAsType(source, R.id.topicNameTextView, "field 'topicNameTextView'", TextView.class);
  }

  @Override
  public void unbind() {
    // The target is copied to a local before the field is cleared, so the nulling below still has
    // a reference to work on.
    DialogShareSecondKill target = this.target;
    // A second call to unbind reaches this throw because the first call left target null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // From here on the target's view fields are null, so the dialog must not use any of them after
    // unbind.
    target.circleLinearLayout = null;
    target.wechatLinearLayout = null;
    target.downloadLinearLayout = null;
    target.cancelTextView = null;
    target.miniAppImageView = null;
    target.shareLinearLayout = null;
    target.topicImageView = null;
    target.firstLinearLayout = null;
    target.firstImageView = null;
    target.firstTextView = null;
    target.secondLinearLayout = null;
    target.secondImageView = null;
    target.secondTextView = null;
    target.thirdLinearLayout = null;
    target.thirdImageView = null;
    target.thirdTextView = null;
    target.topicNameTextView = null;
  }
}
