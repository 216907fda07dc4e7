/*
 * Finds the six views of DialogCommon by id inside a root view and assigns them to the dialog's
 * fields; unbind sets those fields back to null. Each lookup is required, so a layout missing any
 * of these ids, or holding a view of the wrong type, fails at bind time.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogCommon_ViewBinding implements Unbinder {
    private DialogCommon target;

    public DialogCommon_ViewBinding(DialogCommon target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogCommon_ViewBinding(DialogCommon target, View source) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvExit = Utils.findRequiredViewAsType(source, R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvContinue = Utils.findRequiredViewAsType(source, R.id.tv_continue, "field 'tvContinue'", TextView.class);
        // The divider is looked up as a plain View, so no type check applies to it.
        target.viewLine = Utils.findRequiredView(source, R.id.view_line, "field 'viewLine'");
        target.editCommon = Utils.findRequiredViewAsType(source, R.id.edit_common, "field 'editCommon'", EditText.class);
    }

    @Override
    public void unbind() {
        DialogCommon target = this.target;
        // Unbinding twice throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.tvTips = null;
        target.tvExit = null;
        target.tvContinue = null;
        target.viewLine = null;
        target.editCommon = null;
    }
}
