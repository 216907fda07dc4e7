/*
 * Binds UserMessageActivity's views by id, assigning each annotated field and sending clicks on
 * the five clickable views to setClickView. A lookup fails with an exception naming the field when
 * its id is missing from the layout or its view has the wrong type. The one-argument constructor
 * binds against the activity's decor view, so setContentView must already have run, as it has in
 * onCreate. unbind reverses the binding by clearing the fields and the click listeners, and it may
 * be called only once.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class UserMessageActivity_ViewBinding implements Unbinder {
    /**
     * unbind sets this to null and then uses that null to reject a second call.
     */
    private UserMessageActivity target;

    /**
     * These views are kept only so that unbind can detach the click listener from each clickable
     * view.
     */
    private View view7f0a01fb;
    private View view7f0a027d;
    private View view7f0a026e;
    private View view7f0a02a0;
    private View view7f0a0260;

    public UserMessageActivity_ViewBinding(UserMessageActivity target) {
        this(target, target.getWindow().getDecorView());
    }

    /**
     * Each clickable view is looked up once, cast into its field and given a listener. Views
     * without click handling use a single combined lookup and cast.
     */
    public UserMessageActivity_ViewBinding(final UserMessageActivity target, View source) {
        this.target = target;

        View view;
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        view7f0a01fb = view;
        // DebouncingOnClickListener drops rapid repeat clicks, so a double tap does not run
        // setClickView twice, for example opening the same screen twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvMobile = Utils.findRequiredViewAsType(source, R.id.tv_mobile, "field 'tvMobile'", TextView.class);
        target.tvNickname = Utils.findRequiredViewAsType(source, R.id.tv_nickname, "field 'tvNickname'", TextView.class);
        view = Utils.findRequiredView(source, R.id.linear_phone, "field 'linearPhone' and method 'setClickView'");
        target.linearPhone = Utils.castView(view, R.id.linear_phone, "field 'linearPhone'", LinearLayout.class);
        view7f0a027d = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_header, "field 'linearHeader' and method 'setClickView'");
        target.linearHeader = Utils.castView(view, R.id.linear_header, "field 'linearHeader'", LinearLayout.class);
        view7f0a026e = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_user_name, "field 'linearUserName' and method 'setClickView'");
        target.linearUserName = Utils.castView(view, R.id.linear_user_name, "field 'linearUserName'", LinearLayout.class);
        view7f0a02a0 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.linear_change_password, "field 'linearChangePassword' and method 'setClickView'");
        target.linearChangePassword = Utils.castView(view, R.id.linear_change_password, "field 'linearChangePassword'", LinearLayout.class);
        view7f0a0260 = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // The target is read and cleared before anything else, so a second call throws instead of
        // clearing fields again.
        UserMessageActivity target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imgLeft = null;
        target.imgHeader = null;
        target.tvMobile = null;
        target.tvNickname = null;
        target.linearPhone = null;
        target.linearHeader = null;
        target.linearUserName = null;
        target.linearChangePassword = null;

        // Removing the listeners drops their captured reference to the activity, so the views no
        // longer keep it reachable.
        view7f0a01fb.setOnClickListener(null);
        view7f0a01fb = null;
        view7f0a027d.setOnClickListener(null);
        view7f0a027d = null;
        view7f0a026e.setOnClickListener(null);
        view7f0a026e = null;
        view7f0a02a0.setOnClickListener(null);
        view7f0a02a0 = null;
        view7f0a0260.setOnClickListener(null);
        view7f0a0260 = null;
    }
}
