/*
 * Connects a CertifyStatusActivity to its layout. The constructor finds each required view by id
 * under the given root, casts it to the field's type and assigns it. It also hooks clicks on the
 * back image and on tvChangeZiliao to the activity's setClickView. unbind reverses this by nulling
 * every field and detaching both listeners, using view references this class keeps for that
 * purpose. Each binding is meant to be unbound once.
 */
package com.melnotro.shop.activity.certification;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CertifyStatusActivity_ViewBinding implements Unbinder {
    /**
     * Cleared at the start of unbind, which is how a repeated unbind is detected.
     */
    private CertifyStatusActivity target;

    /**
     * Kept so that the listener can be detached after the activity's own field is nulled.
     */
    private View imgLeftView;
    private View tvChangeZiliaoView;

    public CertifyStatusActivity_ViewBinding(CertifyStatusActivity target) {
        // Uses the decor view as the root, so lookups cover the whole window and need
        // setContentView to have run first.
        this(target, target.getWindow().getDecorView());
    }

    public CertifyStatusActivity_ViewBinding(final CertifyStatusActivity target, View source) {
        this.target = target;

        View view;
        // A missing view throws IllegalStateException carrying the description text. castView
        // throws in the same way if the view is not an ImageView.
        view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
        target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
        imgLeftView = view;
        // Forwards to setClickView, which finishes the activity for this id. The debouncing
        // listener ignores further clicks on any debounced view until a re-enable step, posted to
        // the main thread by the first click, has run.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        // Plain fields are found and cast in one call, since they need no listener or saved
        // reference.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.imgHeader = Utils.findRequiredViewAsType(source, R.id.img_header, "field 'imgHeader'", ImageView.class);
        target.tvTips = Utils.findRequiredViewAsType(source, R.id.tv_tips, "field 'tvTips'", TextView.class);
        target.tvStoreName = Utils.findRequiredViewAsType(source, R.id.tv_store_name, "field 'tvStoreName'", TextView.class);
        target.linearQuyu = Utils.findRequiredViewAsType(source, R.id.linear_quyu, "field 'linearQuyu'", LinearLayout.class);
        target.tvStoreAddress = Utils.findRequiredViewAsType(source, R.id.tv_store_address, "field 'tvStoreAddress'", TextView.class);
        target.linearStoreType = Utils.findRequiredViewAsType(source, R.id.linear_store_type, "field 'linearStoreType'", LinearLayout.class);
        target.tvStoreMianji = Utils.findRequiredViewAsType(source, R.id.tv_store_mianji, "field 'tvStoreMianji'", TextView.class);
        // The lookup order does not matter, because each lookup searches the same root
        // independently.
        view = Utils.findRequiredView(source, R.id.tv_change_ziliao, "field 'tvChangeZiliao' and method 'setClickView'");
        target.tvChangeZiliao = Utils.castView(view, R.id.tv_change_ziliao, "field 'tvChangeZiliao'", TextView.class);
        tvChangeZiliaoView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.tvShouPeople = Utils.findRequiredViewAsType(source, R.id.tv_shou_people, "field 'tvShouPeople'", TextView.class);
        target.tvShouPhone = Utils.findRequiredViewAsType(source, R.id.tv_shou_phone, "field 'tvShouPhone'", TextView.class);
        target.tvBeiPhone = Utils.findRequiredViewAsType(source, R.id.tv_bei_phone, "field 'tvBeiPhone'", TextView.class);
        target.tvStoreQuan = Utils.findRequiredViewAsType(source, R.id.tv_store_quan, "field 'tvStoreQuan'", TextView.class);
        target.tvStoreCity = Utils.findRequiredViewAsType(source, R.id.tv_store_city, "field 'tvStoreCity'", TextView.class);
        target.tvTipsReason = Utils.findRequiredViewAsType(source, R.id.tv_tips_reason, "field 'tvTipsReason'", TextView.class);
    }

    @Override
    public void unbind() {
        CertifyStatusActivity target = this.target;
        // A second unbind throws here. target is cleared first, so the binding counts as spent
        // even if a later line throws.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity's view fields are null, so any code that uses them must run
        // before unbind.
        target.imgLeft = null;
        target.tvTitle = null;
        target.imgHeader = null;
        target.tvTips = null;
        target.tvStoreName = null;
        target.linearQuyu = null;
        target.tvStoreAddress = null;
        target.linearStoreType = null;
        target.tvStoreMianji = null;
        target.tvChangeZiliao = null;
        target.tvShouPeople = null;
        target.tvShouPhone = null;
        target.tvBeiPhone = null;
        target.tvStoreQuan = null;
        target.tvStoreCity = null;
        target.tvTipsReason = null;

        // The saved view references are used because target.imgLeft and target.tvChangeZiliao are
        // already null here.
        imgLeftView.setOnClickListener(null);
        imgLeftView = null;
        tvChangeZiliaoView.setOnClickListener(null);
        tvChangeZiliaoView = null;
    }
}
