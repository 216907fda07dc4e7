/*
 * Connects a CzSuccessActivity to its layout. The constructor finds the finish and sure text
 * views, stores them in the activity's fields and sends clicks on both to the activity's
 * setTvFinish through debounced listeners. unbind reverses all of this.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CzSuccessActivity_ViewBinding implements Unbinder {
    private CzSuccessActivity target;

    private View viewTvFinish;
    private View viewTvSure;

    public CzSuccessActivity_ViewBinding(CzSuccessActivity target) {

        // Searches from the window's decor view, so the activity's content view must already be
        // set when this constructor runs.
        this(target, target.getWindow().getDecorView());

    }

    public CzSuccessActivity_ViewBinding(final CzSuccessActivity target, View source) {

        this.target = target;



        View view;

        view = Utils.findRequiredView(source, R.id.tv_finish, "field 'tvFinish' and method 'setTvFinish'");

        target.tvFinish = Utils.castView(view, R.id.tv_finish, "field 'tvFinish'", TextView.class);

        viewTvFinish = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.setTvFinish();

            }

        });



        // Both views share one handler, so tapping sure does exactly what tapping finish does.
        view = Utils.findRequiredView(source, R.id.tv_sure, "field 'tvSure' and method 'setTvFinish'");

        target.tvSure = Utils.castView(view, R.id.tv_sure, "field 'tvSure'", TextView.class);

        viewTvSure = view;

        view.setOnClickListener(new DebouncingOnClickListener() {

            @Override

            public void doClick(View p0) {

                target.setTvFinish();

            }

        });

    }

    @Override

    public void unbind() {

        CzSuccessActivity target = this.target;

        // A second unbind throws, because the first call clears target just below.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");

        this.target = null;



        target.tvFinish = null;

        target.tvSure = null;



        // Removes the listeners so the views no longer reach the activity through the anonymous
        // classes, which capture target.
        viewTvFinish.setOnClickListener(null);

        viewTvFinish = null;

        viewTvSure.setOnClickListener(null);

        viewTvSure = null;

    }

}
