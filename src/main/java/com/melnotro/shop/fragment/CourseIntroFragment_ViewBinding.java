/*
 * Binds the intro fragment's text, avatar, name and hint views by id and clears them on unbind.
 * Each lookup throws if its id is missing or has the wrong type. A second unbind throws.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class CourseIntroFragment_ViewBinding implements Unbinder {
  private CourseIntroFragment target;

  public CourseIntroFragment_ViewBinding(CourseIntroFragment target, View source) {
    this.target = target;

    target.tvIntroCourse = Utils.findRequiredViewAsType(source, R.id.tv_intro_course, "field 'tvIntroCourse'", TextView.class);
    target.ivImage = Utils.findRequiredViewAsType(source, R.id.iv_image, "field 'ivImage'", ImageView.class);
    target.tvName = Utils.findRequiredViewAsType(source, R.id.tv_name, "field 'tvName'", TextView.class);
    target.tvHint = Utils.findRequiredViewAsType(source, R.id.tv_hint, "field 'tvHint'", TextView.class);
  }

  @Override
  public void unbind() {
    CourseIntroFragment target = this.target;
    // The target is cleared before the fields are nulled, so this binding cannot be reused.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.tvIntroCourse = null;
    target.ivImage = null;
    target.tvName = null;
    target.tvHint = null;
  }
}
