/*
 * Fills CourseDetailActivity's seven view fields from a root view and sends taps on the img_left
 * image and the exo_full button to its setClickView. The two clickable views have no fields in the
 * activity; they are kept here only so unbind can detach their listeners. unbind throws if called
 * twice.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;
import com.melnotro.shop.view.videoPlayer.XPGPlayerView;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseDetailActivity_ViewBinding implements Unbinder {
  private CourseDetailActivity target;

  private View imgLeftView;

  private View exoFullView;

  @UiThread
  public CourseDetailActivity_ViewBinding(CourseDetailActivity target) {
    // Searches the decor view, so setContentView must already have run, as it does before
    // ButterKnife.bind in onCreate.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public CourseDetailActivity_ViewBinding(final CourseDetailActivity target, View source) {
    this.target = target;

    View view;
    // Each lookup throws if the id is missing or the view has a different class.
    target.clLayout = Utils.findRequiredViewAsType(source, R.id.cl_layout, "field 'clLayout'", ConstraintLayout.class);
    target.xpvPlayer = Utils.findRequiredViewAsType(source, R.id.xpv_player, "field 'xpvPlayer'", XPGPlayerView.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvTime = Utils.findRequiredViewAsType(source, R.id.tv_time, "field 'tvTime'", TextView.class);
    target.tvDate = Utils.findRequiredViewAsType(source, R.id.tv_date, "field 'tvDate'", TextView.class);
    // exo_full is looked up under the same root, so it must be somewhere in the activity's view
    // tree or binding fails.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'setClickView'");
    imgLeftView = view;
    // The debounced listener drops taps that arrive before the previous one is handled, so each
    // tap toggles the screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.exo_full, "method 'setClickView'");
    exoFullView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    CourseDetailActivity target = this.target;
    // A second call throws, because the first call set target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.clLayout = null;
    target.xpvPlayer = null;
    target.magicTab = null;
    target.vpViewPager = null;
    target.tvName = null;
    target.tvTime = null;
    target.tvDate = null;

    // Detaching the listeners releases their references to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    exoFullView.setOnClickListener(null);
    exoFullView = null;
  }
}
