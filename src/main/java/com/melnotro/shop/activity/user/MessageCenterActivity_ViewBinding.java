package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.melnotro.shop.R;

public class MessageCenterActivity_ViewBinding implements Unbinder {
  private MessageCenterActivity target;

  private View imgLeftView;

  private View linearKefuView;

  private View serveRlView;

  private View logisticsRlView;

  private View imgSetView;

  public MessageCenterActivity_ViewBinding(MessageCenterActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public MessageCenterActivity_ViewBinding(final MessageCenterActivity target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.tvNoNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_no_num_message, "field 'tvNoNumMessage'", TextView.class);
    target.tvNumMessage = Utils.findRequiredViewAsType(source, R.id.tv_num_message, "field 'tvNumMessage'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_kefu, "field 'linearKefu' and method 'setClickView'");
    target.linearKefu = Utils.castView(view, R.id.linear_kefu, "field 'linearKefu'", LinearLayout.class);
    linearKefuView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.logisticsNumTv = Utils.findRequiredViewAsType(source, R.id.logisticsNumTv, "field 'logisticsNumTv'", TextView.class);
    target.serveNumTv = Utils.findRequiredViewAsType(source, R.id.serveNumTv, "field 'serveNumTv'", TextView.class);
    target.titleTv = Utils.findRequiredViewAsType(source, R.id.titleTv, "field 'titleTv'", TextView.class);
    view = Utils.findRequiredView(source, R.id.serveRl, "method 'setClickView'");
    serveRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.logisticsRl, "method 'setClickView'");
    logisticsRlView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.img_set, "method 'setClickView'");
    imgSetView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    MessageCenterActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imgLeft = null;
    target.tvNoNumMessage = null;
    target.tvNumMessage = null;
    target.linearKefu = null;
    target.logisticsNumTv = null;
    target.serveNumTv = null;
    target.titleTv = null;

    imgLeftView.setOnClickListener(null);
    imgLeftView = null;
    linearKefuView.setOnClickListener(null);
    linearKefuView = null;
    serveRlView.setOnClickListener(null);
    serveRlView = null;
    logisticsRlView.setOnClickListener(null);
    logisticsRlView = null;
    imgSetView.setOnClickListener(null);
    imgSetView = null;
  }
}
