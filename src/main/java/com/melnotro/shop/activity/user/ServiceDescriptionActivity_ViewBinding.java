/*
 * Connects ServiceDescriptionActivity's three clickable views to its toSetting method and
 * disconnects them again. Each view is looked up as required in the given root view. Each gets a
 * debouncing click listener that forwards the clicked view, so toSetting can switch on its id. The
 * views are kept in fields so that unbind can remove their listeners.
 */
package com.melnotro.shop.activity.user;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class ServiceDescriptionActivity_ViewBinding implements Unbinder {
  private ServiceDescriptionActivity target;

  private View accountAssLlView;

  private View imgLeftView;

  private View linearPrivateView;

  public ServiceDescriptionActivity_ViewBinding(ServiceDescriptionActivity target) {
    // The decor view is the window's root, so every id in the content layout can be found.
    this(target, target.getWindow().getDecorView());
  }

  public ServiceDescriptionActivity_ViewBinding(final ServiceDescriptionActivity target,
      View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.accountAssLl, "method 'toSetting'");
    accountAssLlView = view;
    // ButterKnife's debouncing listener ignores further clicks until the main thread has handled
    // the current one, so a fast double tap opens a screen only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSetting(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_left, "method 'toSetting'");
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSetting(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_private, "method 'toSetting'");
    linearPrivateView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.toSetting(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    // A second call throws. Clearing the listeners stops the views from holding a reference to the
    // activity.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    accountAssLlView.setOnClickListener(null);
    accountAssLlView = null;
    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    linearPrivateView.setOnClickListener(null);
    linearPrivateView = null;
  }
}
