/*
 * Connects the product detail screen's layout to a ProductDetailActivity. It fills about sixty of
 * the activity's view fields and sends clicks from fifteen of them to the single method
 * setClickView. The constructor looks up each id in the given root view, checks its class and, for
 * the clickable ones, stores the view in a private field and attaches a debounced listener. unbind
 * undoes both steps: it nulls the activity's fields, then uses the stored views to remove the
 * listeners. It must not be called twice.
 */
package com.melnotro.shop.activity.product;

import android.view.View;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.UpRollView;
import com.youth.banner.Banner;

public class ProductDetailActivity_ViewBinding implements Unbinder {
  /**
   * Holds the bound activity until unbind. A null value marks the binding as released, and a
   * second unbind turns that into an IllegalStateException.
   */
  private ProductDetailActivity target;

  /**
   * This field and the fourteen below it each hold one clickable view, in the order the
   * constructor attaches listeners. They stay valid after unbind has nulled the activity's fields,
   * which is why unbind can still reach them to remove the listeners.
   */
  private View view7f0a01fb;

  private View view7f0a0419;

  private View view7f0a0266;

  private View view7f0a028a;

  private View view7f0a0644;

  private View view7f0a0642;

  private View view7f0a028b;

  private View view7f0a0669;

  private View view7f0a065d;

  private View view7f0a0693;

  private View view7f0a01c7;

  private View view7f0a01ae;

  private View view7f0a0405;

  private View view7f0a00dd;

  private View view7f0a01b9;

  public ProductDetailActivity_ViewBinding(ProductDetailActivity target) {
    // Uses the window's decor view as the search root, so this constructor only works after the
    // activity has inflated its content view. Otherwise the first lookup, banner_product_detail,
    // throws.
    this(target, target.getWindow().getDecorView());
  }

  public ProductDetailActivity_ViewBinding(final ProductDetailActivity target, View source) {
    // source is the root searched for every id below. It can be the decor view or any view whose
    // subtree contains all of these ids.
    this.target = target;

    View view;
    // Every lookup in this constructor is required. A missing id throws with the quoted
    // description, so a layout lacking any of these views stops binding at that point.
    target.bannerProductDetail = Utils.findRequiredViewAsType(source, R.id.banner_product_detail, "field 'bannerProductDetail'", Banner.class);
    // The clickable views follow one pattern: find the view, cast it to the field's class, keep it
    // for unbind, then attach a listener. castView throws, naming the field, if the layout puts a
    // different view class under this id.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    view7f0a01fb = view;
    // The debounced listener ignores taps that arrive before the main thread re-enables clicking,
    // so a fast double tap reaches setClickView only once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    // Shares setClickView with every other clickable view here. The handler gets the clicked view
    // as its only way to tell the fifteen sources apart.
    view = Utils.findRequiredView(source, R.id.shareImageView, "field 'shareImageView' and method 'setClickView'");
    target.shareImageView = Utils.castView(view, R.id.shareImageView, "field 'shareImageView'", ImageView.class);
    view7f0a0419 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    // These text fields are bound for display only. They have no listener and no private copy, so
    // unbind just nulls them.
    target.tvPrice = Utils.findRequiredViewAsType(source, R.id.tv_price, "field 'tvPrice'", TextView.class);
    target.tvUnit = Utils.findRequiredViewAsType(source, R.id.tv_unit, "field 'tvUnit'", TextView.class);
    target.tvClickCount = Utils.findRequiredViewAsType(source, R.id.tv_click_count, "field 'tvClickCount'", TextView.class);
    target.tvProductName = Utils.findRequiredViewAsType(source, R.id.tv_product_name, "field 'tvProductName'", TextView.class);
    target.tvProductContent = Utils.findRequiredViewAsType(source, R.id.tv_product_content, "field 'tvProductContent'", TextView.class);
    target.tvCurrentSpec = Utils.findRequiredViewAsType(source, R.id.tv_current_spec, "field 'tvCurrentSpec'", TextView.class);
    // The spec row is clickable as a whole. tvCurrentSpec above is only the text inside it and has
    // no listener of its own.
    view = Utils.findRequiredView(source, R.id.linear_current_spec, "field 'linearCurrentSpec' and method 'setClickView'");
    target.linearCurrentSpec = Utils.castView(view, R.id.linear_current_spec, "field 'linearCurrentSpec'", LinearLayout.class);
    view7f0a0266 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.tvSendAddress = Utils.findRequiredViewAsType(source, R.id.tv_send_address, "field 'tvSendAddress'", TextView.class);
    view = Utils.findRequiredView(source, R.id.linear_send_address, "field 'linearSendAddress' and method 'setClickView'");
    target.linearSendAddress = Utils.castView(view, R.id.linear_send_address, "field 'linearSendAddress'", LinearLayout.class);
    view7f0a028a = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    // tv_add_cart and tv_acrt are separate ids with separate listeners, even though both call the
    // same handler.
    view = Utils.findRequiredView(source, R.id.tv_add_cart, "field 'tvAddCart' and method 'setClickView'");
    target.tvAddCart = Utils.castView(view, R.id.tv_add_cart, "field 'tvAddCart'", TextView.class);
    view7f0a0644 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_acrt, "field 'tvAcrt' and method 'setClickView'");
    target.tvAcrt = Utils.castView(view, R.id.tv_acrt, "field 'tvAcrt'", TextView.class);
    view7f0a0642 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.linear_service, "field 'linearService' and method 'setClickView'");
    target.linearService = Utils.castView(view, R.id.linear_service, "field 'linearService'", LinearLayout.class);
    view7f0a028b = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    // The web view is bound like any other field. unbind only nulls this reference and does
    // nothing else to the web view.
    target.webviewDetail = Utils.findRequiredViewAsType(source, R.id.webview_detail, "field 'webviewDetail'", WebView.class);
    // tv_collection here and collectTv further down are two different clickable views. Both reach
    // setClickView, so the handler must match on each one's id.
    view = Utils.findRequiredView(source, R.id.tv_collection, "field 'tvCollection' and method 'setClickView'");
    target.tvCollection = Utils.castView(view, R.id.tv_collection, "field 'tvCollection'", TextView.class);
    view7f0a0669 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.tvAddressDesc = Utils.findRequiredViewAsType(source, R.id.tv_address_desc, "field 'tvAddressDesc'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_buy_now, "field 'tvBuyNow' and method 'setClickView'");
    target.tvBuyNow = Utils.castView(view, R.id.tv_buy_now, "field 'tvBuyNow'", TextView.class);
    view7f0a065d = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.linearServiceContent = Utils.findRequiredViewAsType(source, R.id.linear_service_content, "field 'linearServiceContent'", LinearLayout.class);
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.tv_link_users, "field 'tvLinkUsers' and method 'setClickView'");
    target.tvLinkUsers = Utils.castView(view, R.id.tv_link_users, "field 'tvLinkUsers'", TextView.class);
    view7f0a0693 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.recyclerLabel = Utils.findRequiredViewAsType(source, R.id.recycler_label, "field 'recyclerLabel'", RecyclerView.class);
    target.tvJia = Utils.findRequiredViewAsType(source, R.id.tv_jia, "field 'tvJia'", TextView.class);
    target.tvBrand = Utils.findRequiredViewAsType(source, R.id.tv_brand, "field 'tvBrand'", TextView.class);
    target.tvCode = Utils.findRequiredViewAsType(source, R.id.tv_code, "field 'tvCode'", TextView.class);
    target.tvBaoTime = Utils.findRequiredViewAsType(source, R.id.tv_bao_time, "field 'tvBaoTime'", TextView.class);
    // The field name differs from the id here: toolBar is bound from R.id.toolbar. The same holds
    // for appBar from R.id.appbar.
    target.toolBar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolBar'", RelativeLayout.class);
    target.appBar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appBar'", AppBarLayout.class);
    target.combinedLinearLayout = Utils.findRequiredViewAsType(source, R.id.combinedLinearLayout, "field 'combinedLinearLayout'", LinearLayout.class);
    target.combinedRecyclerView = Utils.findRequiredViewAsType(source, R.id.combinedRecyclerView, "field 'combinedRecyclerView'", RecyclerView.class);
    target.productDetailLinearLayout = Utils.findRequiredViewAsType(source, R.id.productDetailLinearLayout, "field 'productDetailLinearLayout'", LinearLayout.class);
    target.secondRl = Utils.findRequiredViewAsType(source, R.id.secondRl, "field 'secondRl'", RelativeLayout.class);
    target.yearFirstTv = Utils.findRequiredViewAsType(source, R.id.yearFirstTv, "field 'yearFirstTv'", TextView.class);
    target.yearSecondTv = Utils.findRequiredViewAsType(source, R.id.yearSecondTv, "field 'yearSecondTv'", TextView.class);
    target.hourFirstTv = Utils.findRequiredViewAsType(source, R.id.hourFirstTv, "field 'hourFirstTv'", TextView.class);
    target.hourSecondTv = Utils.findRequiredViewAsType(source, R.id.hourSecondTv, "field 'hourSecondTv'", TextView.class);
    target.secondFirstTV = Utils.findRequiredViewAsType(source, R.id.secondFirstTV, "field 'secondFirstTV'", TextView.class);
    target.secondSecondTV = Utils.findRequiredViewAsType(source, R.id.secondSecondTV, "field 'secondSecondTV'", TextView.class);
    target.tipsLl = Utils.findRequiredViewAsType(source, R.id.tipsLl, "field 'tipsLl'", LinearLayout.class);
    target.upRollView = Utils.findRequiredViewAsType(source, R.id.upRollView, "field 'upRollView'", UpRollView.class);
    target.closeIv = Utils.findRequiredViewAsType(source, R.id.closeIv, "field 'closeIv'", ImageView.class);
    // Plain findRequiredView without a class: the field is a View, so no cast and no class check
    // take place.
    target.lineViewCombine = Utils.findRequiredView(source, R.id.lineViewCombine, "field 'lineViewCombine'");
    target.recyclerSub = Utils.findRequiredViewAsType(source, R.id.recyclerSub, "field 'recyclerSub'", RecyclerView.class);
    // Like the other clickable views, hasProductTv is both stored in the activity field and kept
    // in view7f0a01c7 so unbind can clear its listener.
    view = Utils.findRequiredView(source, R.id.hasProductTv, "field 'hasProductTv' and method 'setClickView'");
    target.hasProductTv = Utils.castView(view, R.id.hasProductTv, "field 'hasProductTv'", TextView.class);
    view7f0a01c7 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.similarGoodsRecommendedLl = Utils.findRequiredViewAsType(source, R.id.similarGoodsRecommendedLl, "field 'similarGoodsRecommendedLl'", LinearLayout.class);
    // Bound from R.id.tv_guige although the field is guiGeTv. Error messages quote the field name,
    // so look up the id when a layout error mentions guiGeTv. numCartTv below works the same way
    // with R.id.tv_num_cart.
    target.guiGeTv = Utils.findRequiredViewAsType(source, R.id.tv_guige, "field 'guiGeTv'", TextView.class);
    target.numCartTv = Utils.findRequiredViewAsType(source, R.id.tv_num_cart, "field 'numCartTv'", TextView.class);
    target.smallLabelLv = Utils.findRequiredViewAsType(source, R.id.smallLabelLv, "field 'smallLabelLv'", ImageView.class);
    target.straightDownLl = Utils.findRequiredViewAsType(source, R.id.straightDownLl, "field 'straightDownLl'", LinearLayout.class);
    target.straightDownTv = Utils.findRequiredViewAsType(source, R.id.straightDownTv, "field 'straightDownTv'", TextView.class);
    target.provincialLl = Utils.findRequiredViewAsType(source, R.id.provincialLl, "field 'provincialLl'", LinearLayout.class);
    target.provincialTv = Utils.findRequiredViewAsType(source, R.id.provincialTv, "field 'provincialTv'", TextView.class);
    // Another untyped lookup, giving promotionView the class View with no cast.
    target.promotionView = Utils.findRequiredView(source, R.id.promotionView, "field 'promotionView'");
    // The gift row and the see-more row below it are container layouts made clickable as a whole,
    // not single text or image views.
    view = Utils.findRequiredView(source, R.id.giftLl, "field 'giftLl' and method 'setClickView'");
    target.giftLl = Utils.castView(view, R.id.giftLl, "field 'giftLl'", LinearLayout.class);
    view7f0a01ae = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    view = Utils.findRequiredView(source, R.id.seeMoreRl, "field 'seeMoreRl' and method 'setClickView'");
    target.seeMoreRl = Utils.castView(view, R.id.seeMoreRl, "field 'seeMoreRl'", RelativeLayout.class);
    view7f0a0405 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.activityLl = Utils.findRequiredViewAsType(source, R.id.activityLl, "field 'activityLl'", LinearLayout.class);
    target.giftTv = Utils.findRequiredViewAsType(source, R.id.giftTv, "field 'giftTv'", TextView.class);
    // collectTv is distinct from tvCollection bound earlier. Both have their own listener and
    // stored reference.
    view = Utils.findRequiredView(source, R.id.collectTv, "field 'collectTv' and method 'setClickView'");
    target.collectTv = Utils.castView(view, R.id.collectTv, "field 'collectTv'", TextView.class);
    view7f0a00dd = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
    target.selfOrVendorIv = Utils.findRequiredViewAsType(source, R.id.selfOrVendorIv, "field 'selfOrVendorIv'", ImageView.class);
    // The last of the fifteen clickable views. If any earlier lookup threw, this listener and the
    // ones before it are never attached.
    view = Utils.findRequiredView(source, R.id.goToShopIv, "field 'goToShopIv' and method 'setClickView'");
    target.goToShopIv = Utils.castView(view, R.id.goToShopIv, "field 'goToShopIv'", ImageView.class);
    view7f0a01b9 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.setClickView(clickedView);
      }
    });
  }

  @Override
  public void unbind() {
    ProductDetailActivity target = this.target;
    // this.target is cleared right after the check, so only the first call gets past it.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulls every activity field in the order they were bound. The activity must not use these
    // views after unbind.
    target.bannerProductDetail = null;
    target.imgLeft = null;
    target.shareImageView = null;
    target.tvPrice = null;
    target.tvUnit = null;
    target.tvClickCount = null;
    target.tvProductName = null;
    target.tvProductContent = null;
    target.tvCurrentSpec = null;
    target.linearCurrentSpec = null;
    target.tvSendAddress = null;
    target.linearSendAddress = null;
    target.tvAddCart = null;
    target.tvAcrt = null;
    target.linearService = null;
    target.webviewDetail = null;
    target.tvCollection = null;
    target.tvAddressDesc = null;
    target.tvBuyNow = null;
    target.linearServiceContent = null;
    target.tvNumUserCart = null;
    target.tvLinkUsers = null;
    target.recyclerLabel = null;
    target.tvJia = null;
    target.tvBrand = null;
    target.tvCode = null;
    target.tvBaoTime = null;
    target.toolBar = null;
    target.appBar = null;
    target.combinedLinearLayout = null;
    target.combinedRecyclerView = null;
    target.productDetailLinearLayout = null;
    target.secondRl = null;
    target.yearFirstTv = null;
    target.yearSecondTv = null;
    target.hourFirstTv = null;
    target.hourSecondTv = null;
    target.secondFirstTV = null;
    target.secondSecondTV = null;
    target.tipsLl = null;
    target.upRollView = null;
    target.closeIv = null;
    target.lineViewCombine = null;
    target.recyclerSub = null;
    target.hasProductTv = null;
    target.similarGoodsRecommendedLl = null;
    target.guiGeTv = null;
    target.numCartTv = null;
    target.smallLabelLv = null;
    target.straightDownLl = null;
    target.straightDownTv = null;
    target.provincialLl = null;
    target.provincialTv = null;
    target.promotionView = null;
    target.giftLl = null;
    target.seeMoreRl = null;
    target.activityLl = null;
    target.giftTv = null;
    target.collectTv = null;
    target.selfOrVendorIv = null;
    target.goToShopIv = null;

    // The listeners capture target, so removing them from each stored view drops the views' path
    // back to the activity. The stored fields are then nulled too.
    view7f0a01fb.setOnClickListener(null);
    view7f0a01fb = null;
    view7f0a0419.setOnClickListener(null);
    view7f0a0419 = null;
    view7f0a0266.setOnClickListener(null);
    view7f0a0266 = null;
    view7f0a028a.setOnClickListener(null);
    view7f0a028a = null;
    view7f0a0644.setOnClickListener(null);
    view7f0a0644 = null;
    view7f0a0642.setOnClickListener(null);
    view7f0a0642 = null;
    view7f0a028b.setOnClickListener(null);
    view7f0a028b = null;
    view7f0a0669.setOnClickListener(null);
    view7f0a0669 = null;
    view7f0a065d.setOnClickListener(null);
    view7f0a065d = null;
    view7f0a0693.setOnClickListener(null);
    view7f0a0693 = null;
    view7f0a01c7.setOnClickListener(null);
    view7f0a01c7 = null;
    view7f0a01ae.setOnClickListener(null);
    view7f0a01ae = null;
    view7f0a0405.setOnClickListener(null);
    view7f0a0405 = null;
    view7f0a00dd.setOnClickListener(null);
    view7f0a00dd = null;
    view7f0a01b9.setOnClickListener(null);
    view7f0a01b9 = null;
  }
}
