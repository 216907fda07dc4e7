/*
 * Finds the three annotated views of TaskTopicActivity by id and assigns them to its fields.
 * unbind clears them again.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

public class TaskTopicActivity_ViewBinding implements Unbinder {
  private TaskTopicActivity target;

  public TaskTopicActivity_ViewBinding(TaskTopicActivity target) {
    // With only the activity given, views are looked up under its window's decor view.
    this(target, target.getWindow().getDecorView());
  }

  public TaskTopicActivity_ViewBinding(TaskTopicActivity target, View source) {
    this.target = target;

    target.taskRv = Utils.findRequiredViewAsType(source, R.id.taskRv, "field 'taskRv'", RecyclerView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
  }

  @Override
  public void unbind() {
    TaskTopicActivity target = this.target;
    // unbind works only once; the target is cleared first, so a second call throws instead of
    // nulling the fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.taskRv = null;
    target.closeIv = null;
    target.refreshLayout = null;
  }
}
