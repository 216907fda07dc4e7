/*
 * Connects BrandListActivity's @BindView fields. The constructor looks up each view id under a
 * root view and assigns it after a type check. unbind nulls every field so the activity no longer
 * holds its views.
 */
package com.melnotro.shop.activity.topic;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;

import de.hdodenhof.circleimageview.CircleImageView;

public class BrandListActivity_ViewBinding implements Unbinder {
  private BrandListActivity target;

  public BrandListActivity_ViewBinding(BrandListActivity target) {
    // Uses the window's decor view as the root, so the content view must already be set.
    // BrandListActivity calls setContentView before ButterKnife.bind.
    this(target, target.getWindow().getDecorView());
  }

  public BrandListActivity_ViewBinding(BrandListActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or has another type, naming the quoted
    // field in the error.
    target.brandListRv = Utils.findRequiredViewAsType(source, R.id.brandListRv, "field 'brandListRv'", RecyclerView.class);
    target.productListRv = Utils.findRequiredViewAsType(source, R.id.productListRv, "field 'productListRv'", RecyclerView.class);
    target.tvTitle = Utils.findRequiredViewAsType(source, R.id.tvTitle, "field 'tvTitle'", TextView.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    target.shareIv = Utils.findRequiredViewAsType(source, R.id.shareIv, "field 'shareIv'", ImageView.class);
    target.imgCart = Utils.findRequiredViewAsType(source, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
  }

  @Override
  public void unbind() {
    BrandListActivity target = this.target;
    // A second unbind throws, because the first one clears target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.brandListRv = null;
    target.productListRv = null;
    target.tvTitle = null;
    target.refreshLayout = null;
    target.closeIv = null;
    target.shareIv = null;
    target.imgCart = null;
    target.tvNumUserCart = null;
  }
}
