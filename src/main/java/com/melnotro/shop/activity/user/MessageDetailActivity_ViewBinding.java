/*
 * Binds MessageDetailActivity's views from a root view. It looks up titleTv and recyclerView as
 * required views and sends clicks on img_left and cleanIv to setClickView through debouncing
 * listeners. unbind undoes this once by clearing the fields and detaching both listeners. A second
 * call throws.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class MessageDetailActivity_ViewBinding implements Unbinder {
  private MessageDetailActivity target;

  /**
   * The clickable views are kept only so that unbind can detach their listeners.
   */
  private View viewImgLeft;

  private View viewCleanIv;

  public MessageDetailActivity_ViewBinding(MessageDetailActivity target) {
    // Searches the window's decor view, so setContentView must run before binding, as onCreate
    // does.
    this(target, target.getWindow().getDecorView());
  }

  public MessageDetailActivity_ViewBinding(final MessageDetailActivity target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    View view;
    // Throws if the id is missing. The description string names the member in that error.
    view = Utils.findRequiredView(source, R.id.img_left, "method 'setClickView'");
    viewImgLeft = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.cleanIv, "method 'setClickView'");
    viewCleanIv = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
  }

  @Override
  public void unbind() {
    MessageDetailActivity target = this.target;
    // The first unbind nulls target, so any later call fails here instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recyclerView = null;

    viewImgLeft.setOnClickListener(null);
    viewImgLeft = null;
    viewCleanIv.setOnClickListener(null);
    viewCleanIv = null;
  }
}
