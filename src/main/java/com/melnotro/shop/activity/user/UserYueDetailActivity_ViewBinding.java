/*
 * Finds the activity's views by id, stores them in its fields, and routes clicks on img_left to
 * setImgLeft. The description strings name the field and method; findRequiredView and
 * findRequiredViewAsType fail with them in the message if an id is missing or has the wrong type.
 * unbind reverses this, so it can run only once.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

import net.lucode.hackware.magicindicator.MagicIndicator;

public class UserYueDetailActivity_ViewBinding implements Unbinder {
  private UserYueDetailActivity target;

  /**
   * Kept so unbind can remove the click listener from img_left.
   */
  private View view7f0a01fb;

  /**
   * Searches from the window's decor view, so setContentView must already have run.
   */
  public UserYueDetailActivity_ViewBinding(UserYueDetailActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public UserYueDetailActivity_ViewBinding(final UserYueDetailActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setImgLeft'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view7f0a01fb = view;
    // The debouncing listener skips a rapid repeat tap, so setImgLeft does not fire twice from one
    // burst.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.setImgLeft();
      }
    });
    target.tvYue = Utils.findRequiredViewAsType(source, R.id.tv_yue, "field 'tvYue'", TextView.class);
    target.magicTab = Utils.findRequiredViewAsType(source, R.id.magic_tab, "field 'magicTab'", MagicIndicator.class);
    target.viewpagerYue = Utils.findRequiredViewAsType(source, R.id.viewpager_yue, "field 'viewpagerYue'", ViewPager.class);
  }

  @Override
  public void unbind() {
    UserYueDetailActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvYue = null;
    target.magicTab = null;
    target.viewpagerYue = null;

    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
  }
}
