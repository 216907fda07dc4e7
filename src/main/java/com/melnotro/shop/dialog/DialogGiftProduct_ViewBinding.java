/*
 * Binds the five views of DialogGiftProduct by ID and type, and clears them again on unbind. The
 * single-argument form searches the window's decor view, so setContentView must already have run.
 * A missing or mistyped view raises an error that names the field. unbind succeeds only once and
 * then drops the target reference.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogGiftProduct_ViewBinding implements Unbinder {
    private DialogGiftProduct target;

    public DialogGiftProduct_ViewBinding(DialogGiftProduct target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogGiftProduct_ViewBinding(DialogGiftProduct target, View decor) {
        this.target = target;

        target.tvTitle = Utils.findRequiredViewAsType(decor, R.id.tv_title, "field 'tvTitle'",
                TextView.class);
        target.imgClose = Utils.findRequiredViewAsType(decor, R.id.img_close, "field 'imgClose'",
                ImageView.class);
        // The view is looked up as a RecyclerView, so the layout must use that class or a subclass
        // for this ID.
        target.recyclerView = Utils.findRequiredViewAsType(decor, R.id.recyclerView, "field 'recyclerView'",
                RecyclerView.class);
        target.timeTv = Utils.findRequiredViewAsType(decor, R.id.timeTv, "field 'timeTv'",
                TextView.class);
        target.ruleTv = Utils.findRequiredViewAsType(decor, R.id.ruleTv, "field 'ruleTv'",
                TextView.class);
    }

    @Override
    public void unbind() {
        DialogGiftProduct target = this.target;
        // Guards against a repeated unbind, which would otherwise act on a cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.tvTitle = null;
        target.imgClose = null;
        target.recyclerView = null;
        target.timeTv = null;
        target.ruleTv = null;
    }
}
