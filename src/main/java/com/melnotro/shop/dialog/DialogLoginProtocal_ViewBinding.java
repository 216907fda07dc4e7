/*
 * Binds the four text views of DialogLoginProtocal and raises an error naming the field if any ID
 * is missing or is not a TextView. With one argument it searches the dialog window's decor view.
 * unbind clears all four fields and the target, and throws on a second call.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogLoginProtocal_ViewBinding implements Unbinder {
    private DialogLoginProtocal target;

    public DialogLoginProtocal_ViewBinding(DialogLoginProtocal target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogLoginProtocal_ViewBinding(DialogLoginProtocal target, View decor) {
        this.target = target;

        target.tvExit = Utils.findRequiredViewAsType(decor,
                R.id.tv_exit, "field 'tvExit'", TextView.class);
        target.tvContinue = Utils.findRequiredViewAsType(decor,
                R.id.tv_continue, "field 'tvContinue'", TextView.class);
        target.tvYinsi = Utils.findRequiredViewAsType(decor,
                R.id.tv_yinsi, "field 'tvYinsi'", TextView.class);
        target.tvZhuce = Utils.findRequiredViewAsType(decor,
                R.id.tv_zhuce, "field 'tvZhuce'", TextView.class);

    }

    @Override
    public void unbind() {
        DialogLoginProtocal target = this.target;
        // Throwing here makes a repeated unbind visible instead of ignoring it.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvExit = null;
        target.tvContinue = null;
        target.tvYinsi = null;
        target.tvZhuce = null;

    }
}
