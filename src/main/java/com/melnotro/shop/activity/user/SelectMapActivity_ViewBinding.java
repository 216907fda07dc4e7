/*
 * Binds SelectMapActivity's eight view fields by id and releases them again. The one-argument
 * constructor looks the views up in the activity window's decor view. Each lookup is required and
 * typed, so a missing id or a view of another class fails at bind time. unbind nulls every field
 * and may run only once.
 */
package com.melnotro.shop.activity.user;

import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.baidu.mapapi.map.MapView;
import com.melnotro.shop.R;

public class SelectMapActivity_ViewBinding implements Unbinder {
  private SelectMapActivity target;

  public SelectMapActivity_ViewBinding(SelectMapActivity target) {
    // The decor view is the window's root, so ids anywhere in the content layout are found.
    this(target, target.getWindow().getDecorView());
  }

  public SelectMapActivity_ViewBinding(SelectMapActivity target, View source) {
    this.target = target;

    // The same fields are filled here that carry @BindView in the activity; the activity reads
    // them only after ButterKnife.bind.
    target.mMapView = Utils.findRequiredViewAsType(source, R.id.mapview, "field 'mMapView'", MapView.class);
    target.leftIv = Utils.findRequiredViewAsType(source, R.id.leftIv, "field 'leftIv'", ImageView.class);
    target.positioningIv = Utils.findRequiredViewAsType(source, R.id.positioningIv, "field 'positioningIv'", ImageView.class);
    target.addressRv = Utils.findRequiredViewAsType(source, R.id.addressRv, "field 'addressRv'", RecyclerView.class);
    target.searchEt = Utils.findRequiredViewAsType(source, R.id.searchEt, "field 'searchEt'", EditText.class);
    target.cityTv = Utils.findRequiredViewAsType(source, R.id.cityTv, "field 'cityTv'", TextView.class);
    target.cityLl = Utils.findRequiredViewAsType(source, R.id.cityLl, "field 'cityLl'", LinearLayout.class);
    target.determineTv = Utils.findRequiredViewAsType(source, R.id.determineTv, "field 'determineTv'", TextView.class);
  }

  @Override
  public void unbind() {
    SelectMapActivity target = this.target;
    // A second unbind throws because target was cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mMapView = null;
    target.leftIv = null;
    target.positioningIv = null;
    target.addressRv = null;
    target.searchEt = null;
    target.cityTv = null;
    target.cityLl = null;
    target.determineTv = null;
  }
}
