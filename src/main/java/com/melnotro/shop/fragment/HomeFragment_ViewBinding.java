/*
 * Connects HomeFragment to its inflated home layout. The constructor looks up each view by id in
 * source, checks its type and assigns it to the matching HomeFragment field. For thirteen views it
 * also installs a DebouncingOnClickListener that forwards the clicked view to target.setClickView,
 * and it keeps its own reference to each of those views. unbind is the reverse: it nulls every
 * field it assigned, removes each listener and drops the kept views. It can run only once per
 * binding.
 */
package com.melnotro.shop.fragment;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.appbar.AppBarLayout;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.ui.BannerIndicator;
import com.youth.banner.Banner;

import de.hdodenhof.circleimageview.CircleImageView;

import net.lucode.hackware.magicindicator.MagicIndicator;

/**
 * Holds the fragment and one View reference per clickable view. unbind uses these references to
 * reach the listeners it installed without going through the fragment's fields.
 */
public class HomeFragment_ViewBinding implements Unbinder {
  private HomeFragment target;

  /**
   * Each ClickView field keeps the exact view whose listener was set, so unbind can clear that
   * listener even after target's own field has been nulled.
   */
  private View linearSearchClickView;

  private View imgTopClickView;

  private View imgLogoClickView;

  private View tvTagOneClickView;

  private View tvTagTwoClickView;

  private View tvTagThreeClickView;

  private View tvTagFourClickView;

  private View seeMoreTextViewClickView;

  private View combinedSeeMoreTextViewClickView;

  private View searchBtnTvClickView;

  private View seeMoreLlClickView;

  private View brandMoreIvClickView;

  private View blockbusterSpecialsRlClickView;

  /**
   * Lookups run in a fixed order, and the first id missing from source throws. In that case none
   * of the later fields are assigned and none of the later listeners are set. The quoted text in
   * each call names the field and method, and it is used in the error raised when the view is
   * missing or has the wrong type.
   */
  public HomeFragment_ViewBinding(final HomeFragment target, View source) {
    this.target = target;

    // view is reused as scratch for each clickable lookup: it is found untyped, cast for the
    // field, saved in its ClickView slot and then given a listener.
    View view;
    // findRequiredViewAsType finds the view and casts it in one step. It throws if the view is
    // missing or is not a Banner.
    target.bannerHome = Utils.findRequiredViewAsType(source, R.id.banner_home, "field 'bannerHome'", Banner.class);
    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SmartRefreshLayout.class);
    target.recyclerMenuHome = Utils.findRequiredViewAsType(source, R.id.recycler_menu_home, "field 'recyclerMenuHome'", RecyclerView.class);
    target.indicatorTabHome = Utils.findRequiredViewAsType(source, R.id.indicator_tab_home, "field 'indicatorTabHome'", MagicIndicator.class);
    target.linearHomeFirstview = Utils.findRequiredViewAsType(source, R.id.linear_home_firstview, "field 'linearHomeFirstview'", LinearLayout.class);
    target.recyclerAd = Utils.findRequiredViewAsType(source, R.id.recycler_ad, "field 'recyclerAd'", RecyclerView.class);
    // linear_search is needed both as the linearSearch field and as a setClickView source, so it
    // is looked up once and then cast, instead of being found twice.
    view = Utils.findRequiredView(source, R.id.linear_search, "field 'linearSearch' and method 'setClickView'");
    target.linearSearch = Utils.castView(view, R.id.linear_search, "field 'linearSearch'", LinearLayout.class);
    linearSearchClickView = view;
    // All thirteen listeners call the same setClickView with the clicked view, so HomeFragment has
    // to tell the sources apart by their id. The debouncing base class drops a second click that
    // arrives before the first has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // The app bar and the sub-list are plain bindings with no click handling.
    target.appbar = Utils.findRequiredViewAsType(source, R.id.appbar, "field 'appbar'", AppBarLayout.class);
    target.recyclerSub = Utils.findRequiredViewAsType(source, R.id.recycler_sub, "field 'recyclerSub'", RecyclerView.class);
    // img_top is a CircleImageView. The cast checks that type, so changing it in the layout needs
    // a matching change here.
    view = Utils.findRequiredView(source, R.id.img_top, "field 'imgTop' and method 'setClickView'");
    target.imgTop = Utils.castView(view, R.id.img_top, "field 'imgTop'", CircleImageView.class);
    imgTopClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // The ad, brand, activity and limited-time blocks each bind a container and a list, so
    // HomeFragment can show or hide a block and fill its list separately.
    target.relativeAd = Utils.findRequiredViewAsType(source, R.id.relative_ad, "field 'relativeAd'", RelativeLayout.class);
    target.recyclerDapai = Utils.findRequiredViewAsType(source, R.id.recycler_dapai, "field 'recyclerDapai'", RecyclerView.class);
    target.relativeBrands = Utils.findRequiredViewAsType(source, R.id.relative_brands, "field 'relativeBrands'", RelativeLayout.class);
    target.recyclerHuodong = Utils.findRequiredViewAsType(source, R.id.recycler_huodong, "field 'recyclerHuodong'", RecyclerView.class);
    target.relativeHuodong = Utils.findRequiredViewAsType(source, R.id.relative_huodong, "field 'relativeHuodong'", RelativeLayout.class);
    target.recyclerXianshi = Utils.findRequiredViewAsType(source, R.id.recycler_xianshi, "field 'recyclerXianshi'", RecyclerView.class);
    target.relativeXianshi = Utils.findRequiredViewAsType(source, R.id.relative_xianshi, "field 'relativeXianshi'", LinearLayout.class);
    target.tvXianshiText = Utils.findRequiredViewAsType(source, R.id.tv_xianshi_text, "field 'tvXianshiText'", TextView.class);
    // img_logo is both a field and a click source, and it follows the same find, cast, store and
    // listen sequence.
    view = Utils.findRequiredView(source, R.id.img_logo, "field 'imgLogo' and method 'setClickView'");
    target.imgLogo = Utils.castView(view, R.id.img_logo, "field 'imgLogo'", ImageView.class);
    imgLogoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // tvTag is bound without a listener, so clicks on it do not reach setClickView.
    target.tvTag = Utils.findRequiredViewAsType(source, R.id.tv_tag, "field 'tvTag'", TextView.class);
    // The four tag TextViews each get their own listener that routes to setClickView. Their ids
    // are what tell them apart.
    view = Utils.findRequiredView(source, R.id.tv_tag_one, "field 'tvTagOne' and method 'setClickView'");
    target.tvTagOne = Utils.castView(view, R.id.tv_tag_one, "field 'tvTagOne'", TextView.class);
    tvTagOneClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_two, "field 'tvTagTwo' and method 'setClickView'");
    target.tvTagTwo = Utils.castView(view, R.id.tv_tag_two, "field 'tvTagTwo'", TextView.class);
    tvTagTwoClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.tv_tag_three, "field 'tvTagThree' and method 'setClickView'");
    target.tvTagThree = Utils.castView(view, R.id.tv_tag_three, "field 'tvTagThree'", TextView.class);
    tvTagThreeClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // tv_tag_four is the last of the four tag views. All four are released in the same way in
    // unbind.
    view = Utils.findRequiredView(source, R.id.tv_tag_four, "field 'tvTagFour' and method 'setClickView'");
    target.tvTagFour = Utils.castView(view, R.id.tv_tag_four, "field 'tvTagFour'", TextView.class);
    tvTagFourClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // linear_tag is the container for the tag views, bound without click handling.
    target.linearTag = Utils.findRequiredViewAsType(source, R.id.linear_tag, "field 'linearTag'", LinearLayout.class);
    // viewBanner uses findRequiredView with no type, so it is stored as a plain View and no cast
    // check is done.
    target.viewBanner = Utils.findRequiredView(source, R.id.view_banner, "field 'viewBanner'");
    target.relativeBanner = Utils.findRequiredViewAsType(source, R.id.relative_banner, "field 'relativeBanner'", RelativeLayout.class);
    // The flash-sale and combined sections each bind a ViewPager and its own BannerIndicator, so
    // the two pagers and their indicators stay separate.
    target.secondKillViewpager = Utils.findRequiredViewAsType(source, R.id.secondKillViewpager, "field 'secondKillViewpager'", ViewPager.class);
    target.secondKillIndicator = Utils.findRequiredViewAsType(source, R.id.secondKillIndicator, "field 'secondKillIndicator'", BannerIndicator.class);
    target.combinedViewpager = Utils.findRequiredViewAsType(source, R.id.combinedViewpager, "field 'combinedViewpager'", ViewPager.class);
    target.combinedIndicator = Utils.findRequiredViewAsType(source, R.id.combinedIndicator, "field 'combinedIndicator'", BannerIndicator.class);
    // The flash-sale time text, the combined list and the section title texts are display-only
    // bindings.
    target.secondKillTimeTextView = Utils.findRequiredViewAsType(source, R.id.secondKillTimeTextView, "field 'secondKillTimeTextView'", TextView.class);
    target.combinedRecyclerView = Utils.findRequiredViewAsType(source, R.id.combinedRecyclerView, "field 'combinedRecyclerView'", RecyclerView.class);
    target.secondKillTextView = Utils.findRequiredViewAsType(source, R.id.secondKillTextView, "field 'secondKillTextView'", TextView.class);
    target.combinedTextView = Utils.findRequiredViewAsType(source, R.id.combinedTextView, "field 'combinedTextView'", TextView.class);
    // These two LinearLayouts wrap the flash-sale and combined sections as whole blocks.
    target.secondKillCombinedLinearLayout = Utils.findRequiredViewAsType(source, R.id.secondKillCombinedLinearLayout, "field 'secondKillCombinedLinearLayout'", LinearLayout.class);
    target.combinedLinearLayout = Utils.findRequiredViewAsType(source, R.id.combinedLinearLayout, "field 'combinedLinearLayout'", LinearLayout.class);
    // seeMoreTextView and combinedSeeMoreTextView both route to setClickView, so the handler must
    // switch on their ids to send each one to its own section.
    view = Utils.findRequiredView(source, R.id.seeMoreTextView, "field 'seeMoreTextView' and method 'setClickView'");
    target.seeMoreTextView = Utils.castView(view, R.id.seeMoreTextView, "field 'seeMoreTextView'", TextView.class);
    seeMoreTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    view = Utils.findRequiredView(source, R.id.combinedSeeMoreTextView, "field 'combinedSeeMoreTextView' and method 'setClickView'");
    target.combinedSeeMoreTextView = Utils.castView(view, R.id.combinedSeeMoreTextView, "field 'combinedSeeMoreTextView'", TextView.class);
    combinedSeeMoreTextViewClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // searchBtnTv is a click source, while searchTv, bound just below, is display-only.
    view = Utils.findRequiredView(source, R.id.searchBtnTv, "field 'searchBtnTv' and method 'setClickView'");
    target.searchBtnTv = Utils.castView(view, R.id.searchBtnTv, "field 'searchBtnTv'", TextView.class);
    searchBtnTvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    target.searchTv = Utils.findRequiredViewAsType(source, R.id.searchTv, "field 'searchTv'", TextView.class);
    // The three "all" images are bound only as fields, with no listeners.
    target.allSecondKillIv = Utils.findRequiredViewAsType(source, R.id.allSecondKillIv, "field 'allSecondKillIv'", ImageView.class);
    target.allCombinedIv = Utils.findRequiredViewAsType(source, R.id.allCombinedIv, "field 'allCombinedIv'", ImageView.class);
    target.allCombinedTwoIv = Utils.findRequiredViewAsType(source, R.id.allCombinedTwoIv, "field 'allCombinedTwoIv'", ImageView.class);
    // seeMoreLl is a LinearLayout that is also clickable, so the listener is set on the whole row
    // rather than on a single text.
    view = Utils.findRequiredView(source, R.id.seeMoreLl, "field 'seeMoreLl' and method 'setClickView'");
    target.seeMoreLl = Utils.castView(view, R.id.seeMoreLl, "field 'seeMoreLl'", LinearLayout.class);
    seeMoreLlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // The blockbuster specials container, its list and its two side images are plain bindings.
    target.blockbusterSpecialsLl = Utils.findRequiredViewAsType(source, R.id.blockbusterSpecialsLl, "field 'blockbusterSpecialsLl'", LinearLayout.class);
    target.goodsSpecialsRv = Utils.findRequiredViewAsType(source, R.id.goodsSpecialsRv, "field 'goodsSpecialsRv'", RecyclerView.class);
    target.goodsSpecialLeftIv = Utils.findRequiredViewAsType(source, R.id.goodsSpecialLeftIv, "field 'goodsSpecialLeftIv'", ImageView.class);
    target.goodsSpecialRightIv = Utils.findRequiredViewAsType(source, R.id.goodsSpecialRightIv, "field 'goodsSpecialRightIv'", ImageView.class);
    target.brandLogoIv = Utils.findRequiredViewAsType(source, R.id.brandLogoIv, "field 'brandLogoIv'", ImageView.class);
    // brandMoreIv is the last view bound both as a field and as a click source.
    view = Utils.findRequiredView(source, R.id.brandMoreIv, "field 'brandMoreIv' and method 'setClickView'");
    target.brandMoreIv = Utils.castView(view, R.id.brandMoreIv, "field 'brandMoreIv'", ImageView.class);
    brandMoreIvClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
    // blockbusterSpecialsRl has no field on HomeFragment and is bound only for its click. Its
    // ClickView slot is therefore the only reference unbind has for removing the listener.
    view = Utils.findRequiredView(source, R.id.blockbusterSpecialsRl, "method 'setClickView'");
    blockbusterSpecialsRlClickView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.setClickView(clicked);
      }
    });
  }

  /**
   * Clears the view fields first and then the listeners. Calling it twice throws, so each binding
   * must be unbound exactly once.
   */
  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // A second call fails here, because the earlier call already set this.target to null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // this.target is cleared before the fields, so a call made after this point fails even if the
    // rest of the method is interrupted.
    this.target = null;

    // Each field assigned in the constructor is set to null here, including blockbusterSpecialsLl
    // and the other non-clickable views. A field added to the constructor needs a matching line in
    // this list.
    target.bannerHome = null;
    target.refreshLayout = null;
    target.recyclerMenuHome = null;
    target.indicatorTabHome = null;
    target.linearHomeFirstview = null;
    target.recyclerAd = null;
    target.linearSearch = null;
    target.appbar = null;
    target.recyclerSub = null;
    target.imgTop = null;
    target.relativeAd = null;
    target.recyclerDapai = null;
    target.relativeBrands = null;
    target.recyclerHuodong = null;
    target.relativeHuodong = null;
    target.recyclerXianshi = null;
    target.relativeXianshi = null;
    target.tvXianshiText = null;
    target.imgLogo = null;
    target.tvTag = null;
    target.tvTagOne = null;
    target.tvTagTwo = null;
    target.tvTagThree = null;
    target.tvTagFour = null;
    target.linearTag = null;
    target.viewBanner = null;
    target.relativeBanner = null;
    target.secondKillViewpager = null;
    target.secondKillIndicator = null;
    target.combinedViewpager = null;
    target.combinedIndicator = null;
    target.secondKillTimeTextView = null;
    target.combinedRecyclerView = null;
    target.secondKillTextView = null;
    target.combinedTextView = null;
    target.secondKillCombinedLinearLayout = null;
    target.combinedLinearLayout = null;
    target.seeMoreTextView = null;
    target.combinedSeeMoreTextView = null;
    target.searchBtnTv = null;
    target.searchTv = null;
    target.allSecondKillIv = null;
    target.allCombinedIv = null;
    target.allCombinedTwoIv = null;
    target.seeMoreLl = null;
    target.blockbusterSpecialsLl = null;
    target.goodsSpecialsRv = null;
    target.goodsSpecialLeftIv = null;
    target.goodsSpecialRightIv = null;
    target.brandLogoIv = null;
    target.brandMoreIv = null;

    // Each listener is removed through the saved view rather than through target's field, which
    // was nulled above. The view reference is then dropped.
    linearSearchClickView.setOnClickListener(null);
    linearSearchClickView = null;
    imgTopClickView.setOnClickListener(null);
    imgTopClickView = null;
    imgLogoClickView.setOnClickListener(null);
    imgLogoClickView = null;
    tvTagOneClickView.setOnClickListener(null);
    tvTagOneClickView = null;
    tvTagTwoClickView.setOnClickListener(null);
    tvTagTwoClickView = null;
    tvTagThreeClickView.setOnClickListener(null);
    tvTagThreeClickView = null;
    tvTagFourClickView.setOnClickListener(null);
    tvTagFourClickView = null;
    seeMoreTextViewClickView.setOnClickListener(null);
    seeMoreTextViewClickView = null;
    combinedSeeMoreTextViewClickView.setOnClickListener(null);
    combinedSeeMoreTextViewClickView = null;
    searchBtnTvClickView.setOnClickListener(null);
    searchBtnTvClickView = null;
    seeMoreLlClickView.setOnClickListener(null);
    seeMoreLlClickView = null;
    brandMoreIvClickView.setOnClickListener(null);
    brandMoreIvClickView = null;
    // The last pair covers blockbusterSpecialsRl, which has only this slot to reach it.
    blockbusterSpecialsRlClickView.setOnClickListener(null);
    blockbusterSpecialsRlClickView = null;
  }
}
