/*
 * Binds and clears the close icon and the ad image of DialogHomeAd. Lookups use the given root or,
 * with one argument, the window's decor view. unbind nulls both fields and throws if called again.
 */
package com.melnotro.shop.dialog;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class DialogHomeAd_ViewBinding implements Unbinder {
    private DialogHomeAd target;

    public DialogHomeAd_ViewBinding(DialogHomeAd target) {
        this(target, target.getWindow().getDecorView());
    }

    public DialogHomeAd_ViewBinding(DialogHomeAd target, View decor) {
        this.target = target;

        target.imgClose = Utils.findRequiredViewAsType(decor, R.id.img_close, "field 'imgClose'",
                ImageView.class);
        // The lookup fails with an error naming imgAd if the ID is absent or the view is not an
        // ImageView.
        target.imgAd = Utils.findRequiredViewAsType(decor,
                R.id.img_ad, "field 'imgAd'", ImageView.class);
    }

    @Override
    public void unbind() {
        DialogHomeAd target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgClose = null;
        target.imgAd = null;
    }
}
