/*
 * Binds ChangeSceneActivity's view fields and click handlers to its layout, and releases them
 * again. The constructor finds each required view by id, casts it into the matching activity
 * field, and gives the five clickable views a debouncing listener that forwards to setClickView.
 * Those five views are also kept in private fields. unbind reverses all this once: it nulls the
 * activity's fields and removes the kept listeners, and a second call throws.
 */
package com.melnotro.shop.activity;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class ChangeSceneActivity_ViewBinding implements Unbinder {
  private ChangeSceneActivity target;

  private View imgLeftClickTarget;
  private View tvShengchanClickTarget;
  private View tvKaifaClickTarget;
  private View tvTestClickTarget;
  private View tvUatClickTarget;

  /**
   * The window's decor view serves as the search root, so the activity's content view must already
   * be set when this runs.
   */
  public ChangeSceneActivity_ViewBinding(ChangeSceneActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public ChangeSceneActivity_ViewBinding(final ChangeSceneActivity target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is missing from the layout. The description string names
    // the field and method in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickTarget = view;
    // The debouncing listener suppresses rapid repeated clicks before passing the clicked view to
    // setClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // These two fields only receive a typed view and get no listener.
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tv_title, "field 'tvTitle'", TextView.class);
    target.tvNowState = Utils.findRequiredViewAsType(source, R.id.tv_now_state, "field 'tvNowState'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_shengchan, "field 'tvShengchan' and method 'setClickView'");
    target.tvShengchan = Utils.castView(view, R.id.tv_shengchan, "field 'tvShengchan'", TextView.class);
    tvShengchanClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_kaifa, "field 'tvKaifa' and method 'setClickView'");
    target.tvKaifa = Utils.castView(view, R.id.tv_kaifa, "field 'tvKaifa'", TextView.class);
    tvKaifaClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_test, "field 'tvTest' and method 'setClickView'");
    target.tvTest = Utils.castView(view, R.id.tv_test, "field 'tvTest'", TextView.class);
    tvTestClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_uat, "field 'tvUAT' and method 'setClickView'");
    target.tvUAT = Utils.castView(view, R.id.tv_uat, "field 'tvUAT'", TextView.class);
    tvUatClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // The settings image gets no click listener here. Its long-press handler is set by the
    // activity itself in initEvent.
    target.imgSet = Utils.findRequiredViewAsType(source, R.id.img_set, "field 'imgSet'", ImageView.class);
  }

  @Override
  public void unbind() {
    ChangeSceneActivity target = this.target;
    // A null target marks bindings that have already been released, so a second unbind fails here
    // instead of touching null fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvTitle = null;
    target.tvNowState = null;
    target.tvShengchan = null;
    target.tvKaifa = null;
    target.tvTest = null;
    target.tvUAT = null;
    target.imgSet = null;

    // The listeners are detached so the views can no longer call back into the activity after
    // unbinding.
    imgLeftClickTarget.setOnClickListener(null);
    imgLeftClickTarget = null;
    tvShengchanClickTarget.setOnClickListener(null);
    tvShengchanClickTarget = null;
    tvKaifaClickTarget.setOnClickListener(null);
    tvKaifaClickTarget = null;
    tvTestClickTarget.setOnClickListener(null);
    tvTestClickTarget = null;
    tvUatClickTarget.setOnClickListener(null);
    tvUatClickTarget = null;
  }
}
