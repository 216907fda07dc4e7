/*
 * Connects CourseListActivity's annotated fields and click handler to its layout views, and undoes
 * the link on unbind. The one-argument constructor looks the views up from the activity window's
 * decor view. The two-argument constructor fills magicTab and vpViewPager and sends clicks on
 * img_left through a debouncing listener to setClickView. unbind may run only once.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class CourseListActivity_ViewBinding implements Unbinder {
  private CourseListActivity target;

  /**
   * Kept so that unbind can remove the click listener.
   */
  private View imgLeftView;

  public CourseListActivity_ViewBinding(CourseListActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public CourseListActivity_ViewBinding(final CourseListActivity target, View source) {
    this.target = target;

    View view;
    // The required lookup throws if the id is missing from the layout, and the cast fails if the
    // view has another type.
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.vpViewPager = Utils.findRequiredViewAsType(source, R.id.vp_view_pager, "field 'vpViewPager'", ViewPager.class);
    view = Utils.findRequiredView(source, R.id.img_left, "method 'setClickView'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CourseListActivity target = this.target;
    // A second unbind fails here because the first one cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.magicTab = null;
    target.vpViewPager = null;

    // Removing the listener drops its reference to the activity.
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
  }
}
