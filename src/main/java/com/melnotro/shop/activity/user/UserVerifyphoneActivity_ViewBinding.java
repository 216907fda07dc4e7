/*
 * Ties UserVerifyphoneActivity's annotated fields to views in its layout and sends clicks on three
 * of them to setClickView. The constructor finds each view by id, assigns it to the activity field
 * and keeps the clickable ones so their listeners can be removed later. unbind reverses this once,
 * clearing the fields, listeners and target.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class UserVerifyphoneActivity_ViewBinding implements Unbinder {
    private UserVerifyphoneActivity target;

    /**
     * These references are kept only so unbind can remove the click listeners it attached.
     */
    private View imgCloseView;
    private View tvCodeStatusView;
    private View tvNextView;

    public UserVerifyphoneActivity_ViewBinding(UserVerifyphoneActivity activity) {
        // With only an activity, the search starts at the window's decor view, which holds the
        // whole content layout.
        this(activity, activity.getWindow().getDecorView());
    }

    public UserVerifyphoneActivity_ViewBinding(final UserVerifyphoneActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredView throws when the id is missing from the layout; the description string
        // names the field and method in that error.
        view = Utils.findRequiredView(source, R.id.img_close, "field 'imgClose' and method 'setClickView'");
        target.imgClose = Utils.castView(view, R.id.img_close, "field 'imgClose'", ImageView.class);
        imgCloseView = view;
        // A DebouncingOnClickListener drops repeated rapid clicks, which limits duplicate SMS
        // sends or verify requests from double taps.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClickView(v);
            }
        });
        // These three views get no click listener, so only their fields are set.
        target.tvTip = Utils.findRequiredViewAsType(source, R.id.tv_tip, "field 'tvTip'", TextView.class);
        target.editMobile = Utils.findRequiredViewAsType(source, R.id.edit_mobile, "field 'editMobile'", EditText.class);
        target.editCode = Utils.findRequiredViewAsType(source, R.id.edit_code, "field 'editCode'", EditText.class);
        view = Utils.findRequiredView(source, R.id.tv_code_status, "field 'tvCodeStatus' and method 'setClickView'");
        target.tvCodeStatus = Utils.castView(view, R.id.tv_code_status, "field 'tvCodeStatus'", TextView.class);
        tvCodeStatusView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClickView(v);
            }
        });
        view = Utils.findRequiredView(source, R.id.tv_next, "field 'tvNext' and method 'setClickView'");
        target.tvNext = Utils.castView(view, R.id.tv_next, "field 'tvNext'", TextView.class);
        tvNextView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.setClickView(v);
            }
        });
    }

    @Override
    public void unbind() {
        UserVerifyphoneActivity target = this.target;
        // A null target means unbind already ran, so a second call fails rather than dereferencing
        // cleared views.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        target.imgClose = null;
        target.tvTip = null;
        target.editMobile = null;
        target.editCode = null;
        target.tvCodeStatus = null;
        target.tvNext = null;

        // Removing each listener drops the view's reference to the activity, so the views no
        // longer keep the activity alive after unbinding.
        imgCloseView.setOnClickListener(null);
        imgCloseView = null;
        tvCodeStatusView.setOnClickListener(null);
        tvCodeStatusView = null;
        tvNextView.setOnClickListener(null);
        tvNextView = null;

        this.target = null;
    }
}
