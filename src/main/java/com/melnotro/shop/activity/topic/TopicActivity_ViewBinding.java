/*
 * Binds views from a TopicActivity's layout to the activity's fields and sends taps on six of them
 * to its setClickView method, then undoes both in unbind. The constructor finds each id under a
 * root view and fails if one is missing or of the wrong type. It also keeps its own references to
 * the six clickable views so their listeners can be removed later. The activity is held in target
 * from construction until unbind, which may run only once.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class TopicActivity_ViewBinding implements Unbinder {

    /**
     * Set by the constructor and nulled first in unbind, so null here means the bindings were
     * already cleared.
     */
    private TopicActivity target;
    /**
     * Kept only so unbind can remove this view's click listener; the five View fields below do the
     * same for their own ids.
     */
    private View imgTopView;
    private View imgCartView;
    private View imgCloseBlcakView;
    private View imgCloseWhiteView;
    private View shareImageViewBlackView;
    private View shareImageViewWhiteView;

    public TopicActivity_ViewBinding(TopicActivity target) {
        // Searches the whole window from its decor view, so the activity's content view must
        // already be set, or the first required lookup throws.
        this(target, target.getWindow().getDecorView());
    }

    public TopicActivity_ViewBinding(final TopicActivity target, View source) {
        this.target = target;

        // Each findRequiredViewAsType call throws IllegalStateException naming the quoted field
        // when the id is missing under source or the view has another class, which stops the
        // binding part way through.
        target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
        target.indicatorTabZhuanti = Utils.findRequiredViewAsType(source, R.id.indicator_tab_zhuanti, "field 'indicatorTabZhuanti'", MagicIndicator.class);
        target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
        target.recyclerZhuanti = Utils.findRequiredViewAsType(source, R.id.recycler_zhuanti, "field 'recyclerZhuanti'", RecyclerView.class);
        target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
        target.imgBac = Utils.findRequiredViewAsType(source, R.id.img_bac, "field 'imgBac'", ImageView.class);
        // Through this shared variable, each clickable view is found once as a plain View, cast
        // for the activity's field, and saved in a private field for unbind.
        View view;
        view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
        target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
        imgTopView = view;
        // The debouncing listener drops a click that arrives before the reset posted for the
        // previous one has run, so a fast double tap reaches setClickView once. The tapped view is
        // passed on so the activity can tell the six sources apart.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
        target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
        imgCartView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.img_close_blcak, "field 'imgCloseBlcak' and method 'setClickView'");
        target.imgCloseBlcak = Utils.castView(view, R.id.img_close_blcak, "field 'imgCloseBlcak'", ImageView.class);
        imgCloseBlcakView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
        target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
        view = Utils.findRequiredView(source, R.id.img_close_white, "field 'imgCloseWhite' and method 'setClickView'");
        target.imgCloseWhite = Utils.castView(view, R.id.img_close_white, "field 'imgCloseWhite'", ImageView.class);
        imgCloseWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImageViewBlack, "field 'shareImageViewBlack' and method 'setClickView'");
        target.shareImageViewBlack = Utils.castView(view, R.id.shareImageViewBlack, "field 'shareImageViewBlack'", ImageView.class);
        shareImageViewBlackView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.shareImageViewWhite, "field 'shareImageViewWhite' and method 'setClickView'");
        target.shareImageViewWhite = Utils.castView(view, R.id.shareImageViewWhite, "field 'shareImageViewWhite'", ImageView.class);
        shareImageViewWhiteView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.setClickView(p0);
            }
        });
        target.mViewPager = Utils.findRequiredViewAsType(source, R.id.view_pager, "field 'mViewPager'", ViewPager.class);
    }

    @Override
    public void unbind() {
        // Read into a local because this.target is nulled before the fields are cleared.
        TopicActivity target = this.target;
        // A second call fails here instead of clearing the same fields again.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        // After this the activity no longer reaches the views through its fields, and any later
        // use of them gives a NullPointerException.
        target.tvTitle = null;
        target.indicatorTabZhuanti = null;
        target.appbar = null;
        target.recyclerZhuanti = null;
        target.refreshLayout = null;
        target.imgBac = null;
        target.imgTop = null;
        target.imgCart = null;
        target.imgCloseBlcak = null;
        target.tvNumUserCart = null;
        target.toolbar = null;
        target.imgCloseWhite = null;
        target.shareImageViewBlack = null;
        target.shareImageViewWhite = null;
        target.mViewPager = null;

        // Each listener captures target, so leaving it attached would keep the activity reachable
        // from the view and let taps reach setClickView after unbind.
        imgTopView.setOnClickListener(null);
        imgTopView = null;
        imgCartView.setOnClickListener(null);
        imgCartView = null;
        imgCloseBlcakView.setOnClickListener(null);
        imgCloseBlcakView = null;
        imgCloseWhiteView.setOnClickListener(null);
        imgCloseWhiteView = null;
        shareImageViewBlackView.setOnClickListener(null);
        shareImageViewBlackView = null;
        shareImageViewWhiteView.setOnClickListener(null);
        shareImageViewWhiteView = null;
    }
}
