/*
 * Assigns and clears the eight view fields of DialogDebug, failing at once when a required view is
 * missing or has the wrong type. The one-argument constructor looks up views under the dialog
 * window's decor view, so it works only after content has been set; the two-argument form searches
 * whatever root it is given. unbind nulls every field, drops the target, and can succeed only
 * once.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.Switch;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogDebug_ViewBinding implements Unbinder {
    private DialogDebug target;

    public DialogDebug_ViewBinding(DialogDebug target) {
        // getWindow() must be non-null and the content already set, or the lookups fail.
        this(target, target.getWindow().getDecorView());
    }

    public DialogDebug_ViewBinding(DialogDebug target, View decor) {
        this.target = target;

        // The quoted field description goes into the error message if the ID is absent or the view
        // has another type.
        target.power = Utils.findRequiredViewAsType(decor, R.id.power, "field 'power'",
                Switch.class);
        target.exitTv = Utils.findRequiredViewAsType(decor,
                R.id.tv_exit, "field 'exitTv'", TextView.class);
        target.continueTv = Utils.findRequiredViewAsType(decor,
                R.id.tv_continue, "field 'continueTv'", TextView.class);

        target.recentFail = Utils.findRequiredViewAsType(decor,
                R.id.recentFail, "field 'recentFail'", TextView.class);
        target.recentFailure = Utils.findRequiredViewAsType(decor,
                R.id.recentFailure, "field 'recentFailure'", TextView.class);
        target.copyTv = Utils.findRequiredViewAsType(decor,
                R.id.copyTv, "field 'copyTv'", TextView.class);
        target.cleanTv = Utils.findRequiredViewAsType(decor,
                R.id.cleanTv, "field 'cleanTv'", TextView.class);
        target.powerCorrect = Utils.findRequiredViewAsType(decor,
                R.id.powerCorrect, "field 'powerCorrect'", Switch.class);
    }

    @Override
    public void unbind() {
        DialogDebug target = this.target;
        // A second unbind throws instead of doing nothing, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.power = null;
        target.exitTv = null;
        target.continueTv = null;

        target.recentFail = null;
        target.recentFailure = null;
        target.copyTv = null;
        target.cleanTv = null;
        target.powerCorrect = null;
    }
}
