/*
 * Binds the twenty-one view fields of SearchShopActivity's search screen to its layout, and
 * releases them again. The constructor looks up each view by id, casts it to the field's declared
 * type and assigns it straight into the activity. Three views also get a debouncing click listener
 * that forwards to the activity's setClickView: the back image, the history-delete image and the
 * cart image. Those three are kept in private fields so unbind can detach them. unbind can run
 * only once: it nulls every activity field and removes the three listeners, and a repeated call
 * throws.
 */
package com.melnotro.shop.activity;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.search.UiSearchLayout;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

public class SearchShopActivity_ViewBinding implements Unbinder {
  private SearchShopActivity target;

  /**
   * These hold only the clickable views, which are needed later to remove their listeners in
   * unbind.
   */
  private View imgLeftClickTarget;
  private View ivSearchDeleteClickTarget;
  private View imgCartClickTarget;

  public SearchShopActivity_ViewBinding(SearchShopActivity target) {
    // The window's decor view is the search root, so the content view must be set before this
    // binding is created.
    this(target, target.getWindow().getDecorView());
  }

  public SearchShopActivity_ViewBinding(final SearchShopActivity target, View source) {
    this.target = target;

    View view;
    // The back image is both stored in a field and given a click listener, so it goes through
    // findRequiredView and castView in two steps.
    view = Utils.findRequiredView(source, R.id.img_left, "field 'imgLeft' and method 'setClickView'");
    target.imgLeft = Utils.castView(view, R.id.img_left, "field 'imgLeft'", ImageView.class);
    imgLeftClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    // findRequiredViewAsType fails if the id is absent from the layout or the view is not the
    // expected class.
    target.imgSearch = Utils.findRequiredViewAsType(source, R.id.img_search, "field 'imgSearch'", ImageView.class);
    target.editSearch = Utils.findRequiredViewAsType(source, R.id.edit_search, "field 'editSearch'", EditText.class);
    target.imgDelete = Utils.findRequiredViewAsType(source, R.id.img_delete, "field 'imgDelete'", ImageView.class);
    target.searchBtn = Utils.findRequiredViewAsType(source, R.id.search_btn, "field 'searchBtn'", Button.class);
    target.recyclerSearch = Utils.findRequiredViewAsType(source, R.id.recycler_search, "field 'recyclerSearch'", RecyclerView.class);
    target.smartSearch = Utils.findRequiredViewAsType(source, R.id.smart_search, "field 'smartSearch'", SmartRefreshLayout.class);
    // The cast targets the app's own UiSearchLayout, so the layout must declare that exact custom
    // view for this id.
    target.uisearchLayout = Utils.findRequiredViewAsType(source, R.id.uisearch_layout, "field 'uisearchLayout'", UiSearchLayout.class);
    target.linearShowTag = Utils.findRequiredViewAsType(source, R.id.linear_show_tag, "field 'linearShowTag'", LinearLayout.class);
    target.tvNotHistory = Utils.findRequiredViewAsType(source, R.id.tv_not_history, "field 'tvNotHistory'", TextView.class);
    view = Utils.findRequiredView(source, R.id.iv_search_delete, "field 'ivSearchDelete' and method 'setClickView'");
    target.ivSearchDelete = Utils.castView(view, R.id.iv_search_delete, "field 'ivSearchDelete'", ImageView.class);
    ivSearchDeleteClickTarget = view;
    // Like the other clickable views, this passes the clicked view itself to setClickView.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.tagSearchZuijin = Utils.findRequiredViewAsType(source, R.id.tag_search_zuijin, "field 'tagSearchZuijin'", TagFlowLayout.class);
    target.tagSearchHot = Utils.findRequiredViewAsType(source, R.id.tag_search_hot, "field 'tagSearchHot'", TagFlowLayout.class);
    target.tipLinearLayout = Utils.findRequiredViewAsType(source, R.id.tipLinearLayout, "field 'tipLinearLayout'", LinearLayout.class);
    target.tvNumUserCart = Utils.findRequiredViewAsType(source, R.id.tv_num_user_cart, "field 'tvNumUserCart'", TextView.class);
    view = Utils.findRequiredView(source, R.id.img_cart, "field 'imgCart' and method 'setClickView'");
    // The cart image is cast to CircleImageView, so the layout element must be that class and not
    // a plain ImageView.
    target.imgCart = Utils.castView(view, R.id.img_cart, "field 'imgCart'", CircleImageView.class);
    imgCartClickTarget = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.setClickView(p0);
      }
    });
    target.scanImg = Utils.findRequiredViewAsType(source, R.id.scanImg, "field 'scanImg'", ImageView.class);
    target.tagSearchHotBig = Utils.findRequiredViewAsType(source, R.id.tag_search_hot_big, "field 'tagSearchHotBig'", TagFlowLayout.class);
    // The ad list and its container are bound as separate fields, the RecyclerView and its
    // RelativeLayout parent.
    target.recyclerAd = Utils.findRequiredViewAsType(source, R.id.recycler_ad, "field 'recyclerAd'", RecyclerView.class);
    target.relativeAd = Utils.findRequiredViewAsType(source, R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
    target.associativeWordsRv = Utils.findRequiredViewAsType(source, R.id.associativeWordsRv, "field 'associativeWordsRv'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    SearchShopActivity target = this.target;
    // A null target means unbind has already run, so a second call throws instead of clearing
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Every bound field is nulled, so the activity stops holding views from the layout after
    // unbinding.
    target.imgLeft = null;
    target.imgSearch = null;
    target.editSearch = null;
    target.imgDelete = null;
    target.searchBtn = null;
    target.recyclerSearch = null;
    target.smartSearch = null;
    target.uisearchLayout = null;
    target.linearShowTag = null;
    target.tvNotHistory = null;
    target.ivSearchDelete = null;
    target.tagSearchZuijin = null;
    target.tagSearchHot = null;
    target.tipLinearLayout = null;
    target.tvNumUserCart = null;
    target.imgCart = null;
    target.scanImg = null;
    target.tagSearchHotBig = null;
    target.recyclerAd = null;
    target.relativeAd = null;
    target.associativeWordsRv = null;

    // Detaching the three listeners stops these views from calling setClickView on an activity
    // whose fields are now null.
    imgLeftClickTarget.setOnClickListener(null);
    imgLeftClickTarget = null;
    ivSearchDeleteClickTarget.setOnClickListener(null);
    ivSearchDeleteClickTarget = null;
    imgCartClickTarget.setOnClickListener(null);
    imgCartClickTarget = null;
  }
}
