/*
 * Connects DialogShareRaffle's @BindView fields to views. The two-argument constructor looks up
 * each id under the source view and assigns the typed view to the matching package-private field.
 * unbind sets the same fields back to null.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogShareRaffle_ViewBinding implements Unbinder {
    private DialogShareRaffle target;

    /**
     * Searches the dialog's window decor view, so the dialog's content view must already be set
     * when this runs.
     */
    @UiThread
    public DialogShareRaffle_ViewBinding(DialogShareRaffle target) {
        this(target, target.getWindow().getDecorView());
    }

    @UiThread
    public DialogShareRaffle_ViewBinding(DialogShareRaffle target, View source) {
        this.target = target;

        // findRequiredViewAsType fails with an exception naming the field when the id is absent
        // under source or the view is not of the given class.
        target.circleLinearLayout = Utils.findRequiredViewAsType(source, R.id.circleLinearLayout, "field 'circleLinearLayout'", LinearLayout.class);
        target.wechatLinearLayout = Utils.findRequiredViewAsType(source, R.id.wechatLinearLayout, "field 'wechatLinearLayout'", LinearLayout.class);
        target.downloadLinearLayout = Utils.findRequiredViewAsType(source, R.id.downloadLinearLayout, "field 'downloadLinearLayout'", LinearLayout.class);
        target.cancelTextView = Utils.findRequiredViewAsType(source, R.id.cancelTextView, "field 'cancelTextView'", TextView.class);
        target.miniAppImageView = Utils.findRequiredViewAsType(source, R.id.miniAppImageView, "field 'miniAppImageView'", ImageView.class);
        target.shareLinearLayout = Utils.findRequiredViewAsType(source, R.id.shareLinearLayout, "field 'shareLinearLayout'", LinearLayout.class);
        target.topicImageView = Utils.findRequiredViewAsType(source, R.id.topicImageView, "field 'topicImageView'", ImageView.class);
        target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        DialogShareRaffle target = this.target;
        // A second unbind call throws, because the first one cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // Nulls every bound field so the dialog no longer holds these views.
        target.circleLinearLayout = null;
        target.wechatLinearLayout = null;
        target.downloadLinearLayout = null;
        target.cancelTextView = null;
        target.miniAppImageView = null;
        target.shareLinearLayout = null;
        target.topicImageView = null;
        target.titleTv = null;
    }
}
