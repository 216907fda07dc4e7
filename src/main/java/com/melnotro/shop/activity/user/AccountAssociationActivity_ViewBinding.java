/*
 * Connects AccountAssociationActivity to its layout by finding each required view under the source
 * view, storing the checkbox image in the activity's field and attaching click listeners that all
 * forward to toSetting. The view references kept here exist so that unbind can later detach those
 * listeners and release the activity.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class AccountAssociationActivity_ViewBinding implements Unbinder {
  private AccountAssociationActivity target;

  private View imgIsSelectView;

  private View destroyLlView;

  private View notNowTvView;

  private View imgLeftView;

  private View nextStepTvView;

  public AccountAssociationActivity_ViewBinding(AccountAssociationActivity target) {
    // Uses the window's decor view as the search root, so the activity's content view must already
    // be set when this runs, as onCreate does before binding.
    this(target, target.getWindow().getDecorView());
  }

  public AccountAssociationActivity_ViewBinding(final AccountAssociationActivity target,
      View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from the layout, so every id named in the
    // activity's annotations must exist in activity_account_ass.
    view = Utils.findRequiredView(source, R.id.img_is_select, "field 'imgIsSelect' and method 'toSetting'");
    target.imgIsSelect = Utils.castView(view, R.id.img_is_select, "field 'imgIsSelect'", ImageView.class);
    imgIsSelectView = view;
    // The debouncing listener ignores further clicks until its re-enable step is posted back to
    // the main thread, which filters rapid duplicate taps before they reach toSetting.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.destroyLl, "method 'toSetting'");
    destroyLlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.notNowTv, "method 'toSetting'");
    notNowTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'toSetting'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.nextStepTv, "method 'toSetting'");
    nextStepTvView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toSetting(p0);
      }
    });
  }

  @Override
  public void unbind() {
    AccountAssociationActivity target = this.target;
    // target is nulled on the first call, so a second unbind throws instead of clearing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgIsSelect = null;

    // Listeners are removed before the references are dropped, because each anonymous listener
    // holds the activity as target.
    imgIsSelectView.setOnClickListener(null);
    imgIsSelectView = null;
    destroyLlView.setOnClickListener(null);
    destroyLlView = null;
    notNowTvView.setOnClickListener(null);
    notNowTvView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    nextStepTvView.setOnClickListener(null);
    nextStepTvView = null;
  }
}
