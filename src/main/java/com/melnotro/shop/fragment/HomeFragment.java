/*
 * Builds and runs the shop home screen: a header whose colour follows the current banner, several
 * server-driven sections (banner, icons, tags, ads, brands, hot items, flash sale, combined goods,
 * specials) and a tabbed product list that pages in ten items at a time. getData fetches the whole
 * home payload and refreshView fills each section's list field, hands it to that section's adapter
 * and shows or hides the section's container. The tab list is loaded separately by getSubData,
 * keyed by currentClassid and page. A countdown timer, the store-change broadcast and
 * pull-to-refresh all reset page to 1 and call getData again. Click handlers index into the same
 * list fields the adapters hold, so those fields and the adapters' data must be replaced together.
 */
package com.melnotro.shop.fragment;

import android.Manifest;
import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.app.ActivityCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.shop.ShopListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.SearchShopActivity;
import com.melnotro.shop.activity.camera.ScanActivity;
import com.melnotro.shop.activity.topic.BrandListActivity;
import com.melnotro.shop.activity.topic.DiscountActivity;
import com.melnotro.shop.adapter.DiyImageAdapter;
import com.melnotro.shop.adapter.GoodsSpecialHomeListAdapter;
import com.melnotro.shop.adapter.HomeMenuListAdapter;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.adapter.XianshiHomeCombinedListAdapter;
import com.melnotro.shop.adapter.XianshiHomeListAdapter;
import com.melnotro.shop.adapter.home.HomeTextAdapter;
import com.melnotro.shop.adapter.oneimage.OneImageAdapter;
import com.melnotro.shop.adapter.oneimage.OneImageGridAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogHomeAd;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogUpdateApp;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.BannerIndicator;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.FileDownloadUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.indicator.RectangleIndicator;
import com.youth.banner.listener.OnBannerListener;
import com.youth.banner.listener.OnPageChangeListener;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

/**
 * Views are injected by ButterKnife in onCreateView, so no bound view may be touched before that
 * bind call. Most list fields start empty and are swapped for server lists by refreshView.
 */
public class HomeFragment extends BaseFragment {
    /**
     * Passed through requestPermission to requestPermissions and matched again in
     * onRequestPermissionsResult to open the scanner after a grant.
     */
    public final static int CAMERA_REQ_CODE = 111;
    /**
     * Same value as Activity.RESULT_OK.
     */
    public static final int RESULT_OK = -1;
    /**
     * Shared instance handed out by newInstance; onDestroy sets it back to null.
     */
    private static HomeFragment mFragment;
    @BindView(R.id.img_logo)
    ImageView imgLogo;
    @BindView(R.id.linear_search)
    LinearLayout linearSearch;
    @BindView(R.id.refreshLayout)
    public SmartRefreshLayout refreshLayout;
    @BindView(R.id.banner_home)
    Banner bannerHome;
    @BindView(R.id.recycler_menu_home)
    RecyclerView recyclerMenuHome;
    @BindView(R.id.view_banner)
    View viewBanner;
    /**
     * Built in setUpView over the initial banners list; refreshView later passes each new server
     * list through setDatas.
     */
    private DiyImageAdapter<HomeDataEntity.DataBean.BannersBean> bannerImageAdapter;
    @BindView(R.id.linear_home_firstview)
    LinearLayout linearHomeFirstview;
    @BindView(R.id.recycler_huodong)
    RecyclerView recyclerHuodong;
    /**
     * Icon grid data. The item click listener reads the title and jump target from this field by
     * position, so refreshView assigns the field and passes the same list to menuListAdapter.
     */
    private List<HomeDataEntity.DataBean.BannersBean> menuBeanList = new ArrayList<>();
    private HomeMenuListAdapter menuListAdapter;
    private HomeTextAdapter homeTextAdapter;
    /**
     * Two-column ad block data; reassigned together with oneImageAdapter's data in refreshView.
     */
    private List<HomeDataEntity.DataBean.BannersBean> menuAdList = new ArrayList<>();
    private OneImageGridAdapter oneImageAdapter;
    /**
     * Four-column brand grid data; the brand click listener indexes into it.
     */
    private List<HomeDataEntity.DataBean.BannersBean> brandsList = new ArrayList<>();
    private HomeMenuListAdapter brandListAdapter;
    /**
     * Banner data. The page-scroll listener may overwrite a bean's background colour in place when
     * it does not parse.
     */
    private List<HomeDataEntity.DataBean.BannersBean> banners = new ArrayList<>();
    /**
     * Hot-item list behind recyclerHuodong; replaced in refreshView whenever the server sends
     * must_buy.
     */
    private List<HomeDataEntity.DataBean.BannersBean> mustBuyList = new ArrayList<>();
    @BindView(R.id.recycler_ad)
    RecyclerView recyclerAd;
    @BindView(R.id.recycler_dapai)
    RecyclerView recyclerDapai;
    private OneImageAdapter oneImageHuodongAdapter;


    @BindView(R.id.recycler_xianshi)
    RecyclerView recyclerXianshi;
    @BindView(R.id.relative_xianshi)
    LinearLayout relativeXianshi;
    private XianshiHomeListAdapter xianshiHomeListAdapter;
    private XianshiHomeCombinedListAdapter combinedListAdapter;
    private GoodsSpecialHomeListAdapter goodsSpecialHomeListAdapter;
    /**
     * Flash-sale goods. Besides the grid clicks, the seeMoreLl handler opens the jump target of
     * its first item.
     */
    private List<HomeDataEntity.DataBean.BannersBean> xianshiList = new ArrayList<>();
    /**
     * Combined-goods list. Both see-more views open the jump target of its first item.
     */
    private List<HomeDataEntity.DataBean.BannersBean> combinedList = new ArrayList<>();
    /**
     * Specials list; its click listener indexes into it by position.
     */
    private List<HomeDataEntity.DataBean.BannersBean> goodsSpecialList = new ArrayList<>();
    @BindView(R.id.relative_banner)
    RelativeLayout relativeBanner;
    /**
     * Server labels shown in the four tag views. Tag N only reacts when the list has more than N-1
     * entries.
     */
    private List<HomeDataEntity.DataBean.BannersBean> labelList = new ArrayList<>();

    @BindView(R.id.relative_ad)
    RelativeLayout relativeAd;

    @BindView(R.id.relative_brands)
    RelativeLayout relativeBrands;

    @BindView(R.id.relative_huodong)
    RelativeLayout relativeHuodong;

    @BindView(R.id.searchTv)
    TextView searchTv;

    @BindView(R.id.appbar)
    AppBarLayout appbar;


    @BindView(R.id.tv_tag)
    TextView tvTag;

    @BindView(R.id.tv_tag_one)
    TextView tvTagOne;

    @BindView(R.id.tv_tag_two)
    TextView tvTagTwo;

    @BindView(R.id.tv_tag_three)
    TextView tvTagThree;

    @BindView(R.id.tv_tag_four)
    TextView tvTagFour;


    @BindView(R.id.searchBtnTv)
    TextView searchBtnTv;

    /**
     * Single click entry for the header, tag and see-more views, dispatched by view id. Most
     * branches return at once when AllUtils.isClickAllowed reports false, log an analytics event
     * tagged with the stored userid, then navigate.
     */
    @OnClick(value = {R.id.img_top, R.id.tv_tag_one, R.id.tv_tag_two, R.id.tv_tag_three, R.id.tv_tag_four,
            R.id.linear_search, R.id.searchBtnTv, R.id.img_logo, R.id.combinedSeeMoreTextView, R.id.seeMoreTextView,
            R.id.seeMoreLl, R.id.brandMoreIv, R.id.blockbusterSpecialsRl})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.blockbusterSpecialsRl://点击爆款特价的more
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps = new HashMap<>();
                maps.put("uid", SPUtils.getInstance().getString("userid"));
                maps.put("event", "首页爆款特价点击");
                MobclickAgent.onEvent(getActivity(), "HomeDiscountClicked", maps);
                startActivity(new Intent(getActivity(), DiscountActivity.class));
                break;
            case R.id.brandMoreIv://品牌点击more
                if (!AllUtils.isClickAllowed()) return;
                startActivity(new Intent(getActivity(), BrandListActivity.class));
                break;
            // Both see-more views fall through to the same branch and follow the first combined
            // item's jump target, whichever of the two was tapped.
            case R.id.combinedSeeMoreTextView:
            case R.id.seeMoreTextView:
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps1 = new HashMap<>();
                maps1.put("PackageGoods-entryClick", "查看更多");
                maps1.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "PackageGoods-entryClick", maps1);
                // With an empty or null list the event is still logged but no navigation happens.
                if (combinedList != null) {
                    if (combinedList.size() > 0)
                        AllUtils.jumpNext(getActivity(), combinedList.get(0).getJumpSet());
                }

                break;
            case R.id.img_logo://扫码购
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps2 = new HashMap<>();
                maps2.put("uid", SPUtils.getInstance().getString("userid"));
                maps2.put("event", "首页扫码购入口点击");
                MobclickAgent.onEvent(getActivity(), "HomeScanClicked", maps2);
                // refreshView stores this flag from the server's scan switch; before any response
                // it reads as false, so the tip toast shows.
                if (SPUtils.getInstance().getBoolean("ScanBarcodeSwitch", false)) {
                    requestPermission(CAMERA_REQ_CODE);
                } else {
                    // refreshView writes the tip only when the switch is off; if it was never
                    // written, the built-in default text is shown.
                    ToastUtils.showShort(SPUtils.getInstance().getString("ScanBarcodeTip", "敬请期待扫码购"));
                }

                break;
            case R.id.seeMoreLl://查看更多
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps2_1 = new HashMap<>();
                maps2_1.put("HomeGoodsSeckillClicked", "查看更多");
                maps2_1.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "HomeGoodsSeckillClicked", maps2_1);
                // Same pattern as the combined branch: the event is always logged, and navigation
                // needs at least one flash-sale item.
                if (xianshiList != null) {
                    if (xianshiList.size() > 0)
                        AllUtils.jumpNext(getActivity(), xianshiList.get(0).getJumpSet());
                }

                break;
            // Expanding the app bar first brings the collapsed header back. stopScroll ends any
            // fling still moving the list, so it cannot carry on past the jump to position 0.
            case R.id.img_top://点击置顶
                appbar.setExpanded(true);
                recyclerSub.stopScroll();
                recyclerSub.scrollToPosition(0);

                break;
            // The first search entry opens the search screen with no extras; the button below adds
            // the directSearch flag.
            case R.id.linear_search://搜索1
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps3 = new HashMap<>();
                maps3.put("uid", SPUtils.getInstance().getString("userid"));
                maps3.put("event", "首页搜索框点击");
                MobclickAgent.onEvent(getActivity(), "SearchBarClicked", maps3);
                startActivity(new Intent(getActivity(), SearchShopActivity.class));
                break;

            case R.id.searchBtnTv://搜索2
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps4 = new HashMap<>();
                maps4.put("uid", SPUtils.getInstance().getString("userid"));
                maps4.put("event", "首页搜索按钮点击");
                MobclickAgent.onEvent(getActivity(), "SearchBarClicked", maps4);
                Intent intent = new Intent(getActivity(), SearchShopActivity.class);
                // Same destination as the search bar, but with the boolean extra directSearch set
                // to true.
                intent.putExtra("directSearch", true);
                startActivity(intent);
                break;
            // Each tag is tied to a fixed index in labelList. The size checks make tags without a
            // matching label do nothing, e.g. with two labels, tags three and four ignore taps.
            case R.id.tv_tag_one:
                if (labelList.size() > 0) {
                    AllUtils.jumpNext(getActivity(), labelList.get(0).getJumpSet());
                }
                break;
            case R.id.tv_tag_two:
                if (labelList.size() > 1) {
                    AllUtils.jumpNext(getActivity(), labelList.get(1).getJumpSet());
                }
                break;
            case R.id.tv_tag_three:
                if (labelList.size() > 2) {
                    AllUtils.jumpNext(getActivity(), labelList.get(2).getJumpSet());
                }
                break;
            case R.id.tv_tag_four:
                if (labelList.size() > 3) {
                    AllUtils.jumpNext(getActivity(), labelList.get(3).getJumpSet());
                }
                break;
        }
    }

    /**
     * On API 23 and up without camera permission, shows an explanation dialog, and only its
     * continue button starts the system request with the given code. Otherwise it opens the
     * scanner at once. Below API 23, permissions are granted at install, so the check is skipped.
     */
    private void requestPermission(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                // Kept in a field so onDestroy can dismiss a dialog still showing when the
                // fragment goes away.
                dialogCommon = new DialogCommon(getActivity());
                dialogCommon.setTitle("需要授予笑拼购相机权限，用于拍摄照片，方便您上传头像、反馈问题以及扫码找商品等功能。").toExit("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                    }
                }).toContinue("去授权", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        String[] permission;
                        permission = new String[]{Manifest.permission.CAMERA};
                        // Fragment.requestPermissions delivers the result to this fragment's
                        // onRequestPermissionsResult, where CAMERA_REQ_CODE opens ScanActivity on
                        // a grant.
                        requestPermissions(permission, code);
                    }
                }).show();
                // Returning here keeps the scanner closed until the permission result arrives.
                return;
            }
        }
        startActivity(new Intent(getActivity(), ScanActivity.class));
    }


    /**
     * Background colour of the banner page in view, updated by the page-scroll listener and
     * applied to the header only while the app bar sits fully expanded.
     */
    private String currentColor = "#fd4316";

    /**
     * True while the app bar is scrolled by any amount. The banner listener checks it so page
     * changes do not repaint the white collapsed header.
     */
    private boolean isScrollAppBar = false;

    /**
     * Wires every adapter and listener once per created view. Each adapter starts on the current
     * field list, and refreshView later replaces both the field and the adapter data.
     */
    @Override
    protected void setUpView() {
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // The back-to-top button shows only after more than 300 px of collapse, e.g.
                // offset -301 shows it and -300 hides it.
                if (Math.abs(verticalOffset) > 300) {
                    imgTop.setVisibility(View.VISIBLE);
                } else {
                    imgTop.setVisibility(View.GONE);
                }
                // Any non-zero offset switches to the white theme with dark icons and text; only
                // an offset of exactly 0 restores the banner colour and white text.
                if (Math.abs(verticalOffset) > 0) {
                    linearHomeFirstview.setBackgroundColor(Color.WHITE);
                    linearTag.setBackgroundColor(Color.WHITE);
                    linearSearch.setBackgroundResource(R.drawable.bac_stroke_1a1a1a_50r);
                    imgLogo.setImageResource(R.mipmap.icon_scan_logo_black);
                    searchBtnTv.setTextColor(getResources().getColor(R.color.black));
                    AllUtils.setTextColor(Color.parseColor("#666666"), tvTag, tvTagOne, tvTagTwo, tvTagThree, tvTagFour);
                    AllUtils.setBacColor(R.drawable.bac_f6f6f6_solid_50r, tvTagOne, tvTagTwo, tvTagThree, tvTagFour);

                    isScrollAppBar = true;
                } else {
                    isScrollAppBar = false;
                    // An empty currentColor leaves the backgrounds as they were; the search box,
                    // logo and tag styling are still reset.
                    if (!TextUtils.isEmpty(currentColor)) {
                        linearHomeFirstview.setBackgroundColor(Color.parseColor(currentColor));
                        viewBanner.setBackgroundColor(Color.parseColor(currentColor));
                        linearTag.setBackgroundColor(Color.parseColor(currentColor));
                    }
                    linearSearch.setBackgroundResource(R.drawable.bac_white_50r);
                    imgLogo.setImageResource(R.mipmap.icon_scan_logo);
                    searchBtnTv.setTextColor(getResources().getColor(R.color.white));
                    AllUtils.setTextColor(Color.WHITE, tvTag, tvTagOne, tvTagTwo, tvTagThree, tvTagFour);
                    AllUtils.setBacColor(R.drawable.bac_solide_trans_50r, tvTagOne, tvTagTwo, tvTagThree, tvTagFour);
                }
            }
        });
        // The banner adapter only loads each bean's image URL with Glide into the holder's image
        // view.
        bannerImageAdapter = new DiyImageAdapter<HomeDataEntity.DataBean.BannersBean>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, HomeDataEntity.DataBean.BannersBean data, int position, int size) {
                Glide.with(getActivity()).load(data.getImageUrl()).into(holder.imageView);
            }
        };
        // The banner is tied to this fragment's lifecycle and gets rounded corners plus a centred
        // white rectangle indicator, all sizes given in dp.
        bannerHome.setAdapter(bannerImageAdapter).addBannerLifecycleObserver(this)
                .setBannerRound(20f)
                .setIndicator(new RectangleIndicator(getActivity()))
                .setIndicatorSelectedWidth(BannerUtils.dp2px(12)).setIndicatorSpace(BannerUtils.dp2px(4f))
                .setIndicatorNormalColor(Color.WHITE)
                .setIndicatorSelectedColor(Color.WHITE).setIndicatorRadius(10)
                .setIndicatorHeight(BannerUtils.dp2px(5))
                .setIndicatorGravity(Gravity.CENTER_HORIZONTAL);
        bannerHome.addOnPageChangeListener(new OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

                // Guards against firing before any banner data arrives, when banners is still
                // empty.
                if (banners.size() > 0) {
                    // Color.parseColor throws on a missing or malformed colour. The fallback is
                    // written back into the bean, so the parse below, and every later scroll over
                    // this page, succeeds.
                    try {
                        Color.parseColor(banners.get(position).getBackground_color());
                    } catch (Exception e) {
                        banners.get(position).setBackground_color("#FD4316");
                    }
                    viewBanner.setBackgroundColor(Color.parseColor(banners.get(position).getBackground_color()));
                    // Remembered so the app-bar listener can restore this colour when the header
                    // returns to fully expanded.
                    currentColor = banners.get(position).getBackground_color();
                }
                // While the app bar is scrolled, the header and tag row stay white, and only the
                // strip behind the banner follows the page colour.
                if (!isScrollAppBar) {
                    linearHomeFirstview.setBackgroundColor(Color.parseColor(currentColor));
                    linearTag.setBackgroundColor(Color.parseColor(currentColor));
                }

            }

            @Override
            public void onPageSelected(int position) {
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
        // Reads title and jump target from the banners field by position, so banners must be the
        // same list the adapter shows.
        bannerHome.setOnBannerListener(new OnBannerListener<HomeDataEntity.DataBean.BannersBean>() {
            @Override
            public void OnBannerClick(HomeDataEntity.DataBean.BannersBean data, int position) {
                //banner首页点击
                Map<String, String> maps5 = new HashMap<>();
                maps5.put("uid", SPUtils.getInstance().getString("userid"));
                maps5.put("title", banners.get(position).getTitle());
                MobclickAgent.onEvent(getActivity(), "HomeBannerClicked", maps5);
                AllUtils.jumpNext(getActivity(), banners.get(position).getJumpSet());
            }
        });


        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerHuodong.setLayoutManager(manager);
        // Hot items use a vertical list whose rows have no fixed size; clicks log the item title
        // and then follow its jump target.
        oneImageHuodongAdapter = new OneImageAdapter(R.layout.item_home_huodong, mustBuyList);
        recyclerHuodong.setAdapter(oneImageHuodongAdapter);
        recyclerHuodong.setHasFixedSize(false);
        oneImageHuodongAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                //马上抢
                Map<String, String> maps6 = new HashMap<>();
                maps6.put("uid", SPUtils.getInstance().getString("userid"));
                maps6.put("title", mustBuyList.get(position).getTitle());
                MobclickAgent.onEvent(getActivity(), "HomeMustBuyClicked", maps6);
                AllUtils.jumpNext(getActivity(), mustBuyList.get(position).getJumpSet());
            }
        });


        // Brands sit in a four-column grid. refreshView replaces brandsList and the adapter data
        // together, so the click position stays valid.
        GridLayoutManager manager21 = new GridLayoutManager(getActivity(), 4);
        recyclerDapai.setLayoutManager(manager21);
        brandListAdapter = new HomeMenuListAdapter(R.layout.item_home_dapaijiadao, brandsList);
        recyclerDapai.setAdapter(brandListAdapter);
        brandListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                //品牌点击
                Map<String, String> maps7 = new HashMap<>();
                maps7.put("uid", SPUtils.getInstance().getString("userid"));
                maps7.put("title", brandsList.get(position).getTitle());
                MobclickAgent.onEvent(getActivity(), "HomeBrandsClicked", maps7);
                AllUtils.jumpNext(getActivity(), brandsList.get(position).getJumpSet());
            }
        });


        // Ad blocks sit in a two-column grid backed by menuAdList.
        GridLayoutManager manager3 = new GridLayoutManager(getActivity(), 2);
        recyclerAd.setLayoutManager(manager3);
        oneImageAdapter = new OneImageGridAdapter(R.layout.item_home_ad, menuAdList);
        recyclerAd.setAdapter(oneImageAdapter);
        oneImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                //广告跳往
                Map<String, String> maps8 = new HashMap<>();
                maps8.put("uid", SPUtils.getInstance().getString("userid"));
                maps8.put("title", menuAdList.get(position).getTitle());
                MobclickAgent.onEvent(getActivity(), "HomeBlockClicked", maps8);
                AllUtils.jumpNext(getActivity(), menuAdList.get(position).getJumpSet());
            }
        });


        // Home icons sit in a five-column grid backed by menuBeanList.
        GridLayoutManager manager1 = new GridLayoutManager(getActivity(), 5);
        recyclerMenuHome.setLayoutManager(manager1);
        menuListAdapter = new HomeMenuListAdapter(R.layout.item_menu_home, menuBeanList);
        recyclerMenuHome.setAdapter(menuListAdapter);
        menuListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                //首页图标跳转的
                Map<String, String> maps9 = new HashMap<>();
                maps9.put("HomeIconClicked", menuBeanList.get(position).getTitle());
                maps9.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "HomeIconClicked", maps9);
                AllUtils.jumpNext(getActivity(), menuBeanList.get(position).getJumpSet());
            }
        });


        // Title count and text are read live from classicTabs, so refreshView calls
        // notifyDataSetChanged after swapping that list.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return classicTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF172A"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(classicTabs.get(index).getTitle());
                // Tapping a tab resets paging to page 1, moves the indicator to that index,
                // switches currentClassid and loads the first page of that tab's goods.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        page = 1;
                        indicatorTabHome.onPageSelected(index);
                        currentClassid = classicTabs.get(index).getClassicID();
                        getSubData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        };
        commonNavigator.setAdjustMode(true);
        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicatorTabHome.setNavigator(commonNavigator);


        // Pull-to-refresh reloads the whole home payload. page is reset first because refreshView
        // ends by calling getSubData with the current page.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                getData();

            }
        });
        GridLayoutManager manager2 = new GridLayoutManager(getActivity(), 2);
        recyclerSub.setLayoutManager(manager2);
        // The product grid has two columns. The "3" given to the adapter is the same value sent as
        // add_cart_source when adding from this list.
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList, "3");
        recyclerSub.setAdapter(productAdapter);
        recyclerSub.setHasFixedSize(false);
        // Only taps on the add-to-cart icon reach the child click listener below.
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.img_cart_add) {
                    // Items with stock of zero or less are ignored, so no add-to-cart request is
                    // sent for them.
                    if (shopEntityList.get(position).getSpu_stock() <= 0) return;
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    map.put("add_cart_source", "3");
                    addCart(map, position);
                }
            }
        });
        // Inflated without a parent and shown by the adapter whenever the product list is empty.
        View empty = LayoutInflater.from(getActivity()).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(empty);
        // Load-more does not fire on its own when the first page is too short to fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page number rises before the request; getSubData's onFail lowers it again so
                // a retry asks for the same page.
                page++;
                getSubData();
            }
        });

        // Flash-sale grid used when the combined section is not shown, with four columns over
        // xianshiList.
        GridLayoutManager manager1x = new GridLayoutManager(getActivity(), 4);
        recyclerXianshi.setLayoutManager(manager1x);
        xianshiHomeListAdapter = new XianshiHomeListAdapter(R.layout.item_xianshi_home, xianshiList);
        recyclerXianshi.setAdapter(xianshiHomeListAdapter);
        xianshiHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                //首页限时秒杀
                Map<String, String> maps10 = new HashMap<>();
                maps10.put("goods_name", xianshiList.get(position).getSku_name());
                maps10.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "HomeGoodsSeckillClicked", maps10);
                AllUtils.jumpNext(getActivity(), xianshiList.get(position).getJumpSet());
            }
        });

        // Combined-goods grid used when only the combined section exists, with four columns over
        // combinedList.
        GridLayoutManager manager1xCombined = new GridLayoutManager(getActivity(), 4);
        combinedRecyclerView.setLayoutManager(manager1xCombined);
        combinedListAdapter = new XianshiHomeCombinedListAdapter(R.layout.item_xianshi_home, combinedList);
        combinedRecyclerView.setAdapter(combinedListAdapter);
        combinedListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps10 = new HashMap<>();
                maps10.put("goods_name", combinedList.get(position).getSku_name());
                maps10.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "PackageGoods-entryClick", maps10);
                AllUtils.jumpNext(getActivity(), combinedList.get(position).getJumpSet());
            }
        });

        // Specials grid with four columns over goodsSpecialList; clicks log the specials event and
        // follow the item's jump target.
        GridLayoutManager manager1xgoodsSpecialHome = new GridLayoutManager(getActivity(), 4);
        goodsSpecialsRv.setLayoutManager(manager1xgoodsSpecialHome);
        goodsSpecialHomeListAdapter = new GoodsSpecialHomeListAdapter(R.layout.item_xianshi_home, goodsSpecialList);
        goodsSpecialsRv.setAdapter(goodsSpecialHomeListAdapter);
        goodsSpecialHomeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (!AllUtils.isClickAllowed()) return;
                Map<String, String> maps10 = new HashMap<>();
                maps10.put("goods_name", goodsSpecialList.get(position).getSku_name());
                maps10.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "HomeDiscountClicked", maps10);
                AllUtils.jumpNext(getActivity(), goodsSpecialList.get(position).getJumpSet());
            }
        });

    }

    /**
     * Tab definitions from the home payload; the navigator adapter reads them for count and
     * titles, and tab clicks read their ids.
     */
    private List<HomeDataEntity.DataBean.ClassicTab> classicTabs = new ArrayList<>();
    @BindView(R.id.indicator_tab_home)
    MagicIndicator indicatorTabHome;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    @BindView(R.id.linear_tag)
    LinearLayout linearTag;
    @BindView(R.id.blockbusterSpecialsLl)
    LinearLayout blockbusterSpecialsLl;
    @BindView(R.id.goodsSpecialLeftIv)
    ImageView goodsSpecialLeftIv;
    @BindView(R.id.goodsSpecialRightIv)
    ImageView goodsSpecialRightIv;
    @BindView(R.id.goodsSpecialsRv)
    RecyclerView goodsSpecialsRv;
    @BindView(R.id.recycler_sub)
    RecyclerView recyclerSub;
    /**
     * 1-based page number for getSubData. Tab clicks, pull-to-refresh, the store broadcast and the
     * countdown end reset it to 1; load-more raises it.
     */
    private int page = 1;
    /**
     * Id of the tab whose goods the product list shows; sent as ClassicID.
     */
    private int currentClassid;
    @BindView(R.id.img_top)
    CircleImageView imgTop;

    private ProductAllAdapter productAdapter;
    /**
     * Goods shown in the product grid. Child clicks and cart updates index into it by position, so
     * getSubData keeps it pointing at the adapter's own data after each load.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    /**
     * Posts an add-to-cart request. On success it shows the server message, broadcasts a cart
     * refresh and writes the returned goods total into the item at position so its badge redraws.
     */
    private void addCart(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data leaves the list and the stored flag untouched.
                if (response.body().getData() == null) return;
                ToastUtils.showShort(response.body().msg);
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(getActivity()));
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();

                //判断用户是否首次添加购物车
                boolean firstOpenCart = response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2");
                // True unless platform_type is exactly "2", e.g. a null platform_type stores true.
                SPUtils.getInstance().put("firstOpenCart", firstOpenCart);

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * Returns one shared instance until onDestroy clears mFragment, after which the next call
     * builds a new fragment.
     */
    public static HomeFragment newInstance() {
        if (mFragment == null) {
            mFragment = new HomeFragment();
        }
        return mFragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout's root layout params are not applied from a
        // container.
        View view = inflater.inflate(R.layout.fragment_home, null);
        ButterKnife.bind(this, view);
        // Adds status-bar height to the header, so the colour block starts under the status bar.
        AllUtils.addStatusHeightView(linearHomeFirstview);
        // mContext is used later by showDownload to install the downloaded package.
        mContext = getActivity();
        // The navigator must exist before setUpView, which attaches the tab adapter to it and
        // hands it to indicatorTabHome.
        commonNavigator = new CommonNavigator(getActivity());
        // Adapters and listeners have to be in place before setUpData, because the home response
        // handler fills them.
        setUpView();
        setUpData();
        initBroadcast();
        return view;
    }

    /**
     * Created once per fragment instance; every store-change broadcast reloads the home data.
     */
    private StoreChangeReceive storeChangeReceive = new StoreChangeReceive();

    private void initBroadcast() {
        //设置广播接收
        IntentFilter intentFilter = new IntentFilter();
        // Any broadcast with action StoreIdChange triggers a full reload through
        // StoreChangeReceive.
        intentFilter.addAction("StoreIdChange");
        // Registered on the hosting activity; onDestroy unregisters it only while the Protocal_is
        // preference is true.
        getActivity().registerReceiver(storeChangeReceive, intentFilter);

    }

    @Override
    protected void setUpData() {
        getData();
    }

    /**
     * Fetches the full home payload. The refresh spinner is stopped on both success and failure,
     * and refreshView runs only when data exists and an activity is attached.
     */
    private void getData() {
        ApiFactory.gitHubAPI().getHome().enqueue(new BaseMyCallBack<HomeDataEntity>() {
            @Override
            public void onSuccess(Response<HomeDataEntity> response) {
                // The view may already be gone when the reply arrives, hence the null check before
                // finishing the refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                HomeDataEntity body = response.body();
                // A reply after the fragment left its activity is dropped.
                if (response.body().getData() == null || getActivity() == null) return;

                refreshView(body);
            }

            @Override
            public void onFail(String msg) {
                Log.e("hhh", msg);
                ToastUtils.showShort(msg);
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }

            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
            }
        });
    }

    /**
     * The camera branch checks the live grant state rather than grantResults and opens the scanner
     * when it is granted.
     */
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_REQ_CODE) {
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                ToastUtils.showShort("请授予拍照权限，否则无法使用扫码购功能。");
            } else {
                startActivity(new Intent(getActivity(), ScanActivity.class));
            }
        }
        // Code 1 comes from the update dialog, which asks for read and write storage together.
        // Both results must be granted before the write grant is checked again and the download
        // starts.
        if (grantResults.length >= 2 && grantResults[0] == PackageManager.PERMISSION_GRANTED && grantResults[1] == PackageManager.PERMISSION_GRANTED) {
            switch (requestCode) {
                case 1:
                    if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                        ToastUtils.showShort("更新app需要必要的权限，请允许！");
                        if (dialogUpdateApp != null)
                            dialogUpdateApp.dismiss();
                    } else {
                        if (dialogUpdateApp != null)
                            showDownload();
                    }
                    break;
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, @Nullable Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * Clears the shared instance, stops the countdown so its onFinish cannot call getData
     * afterwards, and closes any open dialogs.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next newInstance builds a fresh fragment instead of handing this one out again.
        mFragment = null;
        if (timer != null) {
            timer.cancel();
            timer = null;
        }
        if (SPUtils.getInstance().getBoolean("Protocal_is", false)) {
            getActivity().unregisterReceiver(storeChangeReceive);
        }
        if (dialogUpdateApp != null) {
            // Loading is switched off before dismissal, so the dialog is not left in its
            // downloading state.
            dialogUpdateApp.setLoading(false);
            dialogUpdateApp.dismiss();
            dialogUpdateApp = null;
        }
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
    }


    /**
     * The single running countdown. refreshView cancels the old one before setTv_pay_order_time
     * stores a new one.
     */
    private CountDownTimer timer;


    /**
     * The last explanation dialog opened by requestPermission.
     */
    private DialogCommon dialogCommon;
    /**
     * Spec-selection dialog; getProductGuige dismisses any previous one before showing a new one.
     */
    private DialogSelectGuige dialogSelectGuige;
    /**
     * Update dialog; showDownload's progress callbacks check it for null because onDestroy may
     * have cleared it.
     */
    private DialogUpdateApp dialogUpdateApp;


    /**
     * Set after the ad dialog first shows, so later reloads of the same instance do not show it
     * again.
     */
    private boolean isFirst = false;
    /**
     * Holds the last hidden value from onHiddenChanged; while true, refreshView skips the ad
     * dialog.
     */
    private boolean nowShowThis = false;

    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        nowShowThis = hidden;

    }

    @BindView(R.id.allSecondKillIv)
    ImageView allSecondKillIv;


    @BindView(R.id.allCombinedIv)
    ImageView allCombinedIv;

    @BindView(R.id.allCombinedTwoIv)
    ImageView allCombinedTwoIv;

    /**
     * Chooses the countdown label: false means counting down to a step's start, true means
     * counting down to its end.
     */
    private boolean isStart = false;


    /**
     * Applies one home payload section by section. Each block replaces its list field, updates its
     * adapter and toggles its container, and the tab section ends by loading the product list.
     */
    private void refreshView(HomeDataEntity body) {

        String service_phone = body.getData().getCustomer_phone();
        // An empty phone falls back to a fixed default before being stored under service_phone.
        SPUtils.getInstance().put("service_phone", TextUtils.isEmpty(service_phone) ? "13800000000" : service_phone);

        HomeDataEntity.DataBean.GoodsSecKillBean goods_seckill_time = body.getData().getGoods_seckill_time();
        // Step times are in seconds, compared against currentTimeMillis/1000. For a running step
        // with end 4600 and now 2000, the countdown gets (4600 - 2000) * 1000 = 2,600,000 ms.
        if (goods_seckill_time != null && goods_seckill_time.getGoods_seckill_activity_step() != null && goods_seckill_time.getGoods_seckill_activity_step().size() > 0) {
            secondKillTimeTextView.setVisibility(View.VISIBLE);
            seeMoreLl.setVisibility(View.VISIBLE);
            long currentTime = System.currentTimeMillis() / 1000;
            boolean hasNow = false;
            for (HomeDataEntity.DataBean.GoodsSecKillStep ss : goods_seckill_time.getGoods_seckill_activity_step()) {
                // A step counts as running only strictly between its start and end; each running
                // step restarts the timer to its end.
                if (ss.getStart_time() < currentTime && ss.getEnd_time() > currentTime) {
                    if (timer != null)
                        timer.cancel();
                    isStart = true;
                    setTv_pay_order_time((ss.getEnd_time() - currentTime) * 1000);
                    hasNow = true;
                }
            }
            //如果没有在秒杀内，就是开始前
            if (!hasNow && currentTime < goods_seckill_time.getGoods_seckill_activity_step().get(0).getStart_time()) {
                if (timer != null)
                    timer.cancel();
                isStart = false;
                setTv_pay_order_time((goods_seckill_time.getGoods_seckill_activity_step().get(0).getStart_time() - currentTime) * 1000);
                hasNow = true;
            }

            if (!hasNow) {//结束
                // Past the last step's end, the sale has finished, so the countdown text and
                // see-more link are hidden.
                if (currentTime > goods_seckill_time.getGoods_seckill_activity_step().get(goods_seckill_time.getGoods_seckill_activity_step().size() - 1).getEnd_time()) {
                    secondKillTimeTextView.setVisibility(View.GONE);
                    seeMoreLl.setVisibility(View.GONE);
                } else {
                    for (HomeDataEntity.DataBean.GoodsSecKillStep ss : goods_seckill_time.getGoods_seckill_activity_step()) {
                        // Between steps, !hasNow makes only the first later step start a
                        // countdown, e.g. steps at 100 and 500 with now 300 count down 200 s to
                        // the step at 500.
                        if (ss.getStart_time() > currentTime && !hasNow) {
                            if (timer != null)
                                timer.cancel();
                            isStart = false;
                            setTv_pay_order_time((ss.getStart_time() - currentTime) * 1000);
                            hasNow = true;
                        }
                    }
                }
            }
        }

        // A non-empty hot tag name becomes the search box hint; otherwise the previous hint stays.
        if (body.getData() != null && body.getData().getHot() != null && body.getData().getHot().getTag_name() != null && !body.getData().getHot().getTag_name().equals("")) {
            searchTv.setHint(body.getData().getHot().getTag_name());
        }

        if (body.getData() != null && body.getData().getScan_barcode_switch() != null) {//扫码购开关
            HomeDataEntity.DataBean.scanBarcodeSwitch scanBarcodeSwitch = body.getData().getScan_barcode_switch();
            // Only the exact value "on" enables scan-to-buy; any other value also stores the tip
            // shown on the logo tap.
            if (scanBarcodeSwitch.getScan_switch().equals("on")) {
                SPUtils.getInstance().put("ScanBarcodeSwitch", true);
            } else {
                SPUtils.getInstance().put("ScanBarcodeSwitch", false);
                SPUtils.getInstance().put("ScanBarcodeTip", scanBarcodeSwitch.getTip());
            }

        } else {
            // A missing switch object disables scan-to-buy without writing a tip.
            SPUtils.getInstance().put("ScanBarcodeSwitch", false);
        }

        // Shows the first ad once per instance, and only while the fragment is not hidden; a click
        // logs its image URL and follows its jump target.
        if (body.getData().getAds().size() > 0 && !isFirst && !nowShowThis) {//首页广告弹窗
            DialogHomeAd homeAd = new DialogHomeAd(getActivity(), body.getData().getAds().get(0).getImageUrl(), new DialogHomeAd.AdImgClick() {
                @Override
                public void setAdClick() {
                    //首页广告弹窗
                    Map<String, String> maps11 = new HashMap<>();
                    maps11.put("open", body.getData().getAds().get(0).getImageUrl());
                    maps11.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(getActivity(), "HomeAD", maps11);
                    AllUtils.jumpNext(getActivity(), body.getData().getAds().get(0).getJumpSet());
                }
            });
            homeAd.show();
            isFirst = true;
        }


        // The update dialog appears only when update is above 0 and the host MainActivity has
        // index 0 selected; any other host leaves homePage at -1.
        if (body.getData().getVersion_upgrade() != null) {
            int homePage = -1;
            if (getActivity() != null && getActivity() instanceof MainActivity) {
                homePage = ((MainActivity) getActivity()).mCurrentSelectIndex;
            }
            if (body.getData().getVersion_upgrade().getUpdate() > 0 && homePage == 0) {//更新弹窗
                dialogUpdateApp = new DialogUpdateApp(getActivity(), body.getData().getVersion_upgrade());
                dialogUpdateApp.setUpdateClick(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // showDownload reads updateUrl, so it must be set before any path that
                        // starts the download.
                        updateUrl = body.getData().getVersion_upgrade().getUrl();
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                            if (!PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                dialogUpdateApp.setRedTipsVisible(true);
                                // Asks for both storage permissions with code 1, matching the case
                                // handled in onRequestPermissionsResult.
                                String[] permission = new String[]{Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                ActivityCompat.requestPermissions(Objects.requireNonNull(getActivity()), permission, 1);
                            } else {
                                if (dialogUpdateApp != null)
                                    showDownload();
                            }
                        } else {
                            if (dialogUpdateApp != null)
                                showDownload();
                        }

                    }
                });
                dialogUpdateApp.show();
            }
        }

        // The brand section needs brands_new with a non-empty brand list. Both header images fall
        // back to the brand logo if they fail to load.
        if (body.getData().getBrands_new() != null && body.getData().getBrands_new().getBrand_list().size() > 0) {//品牌分类
            Glide.with(Objects.requireNonNull(getActivity())).load(body.getData().getBrands_new().getLeft_img()).error(R.mipmap.icon_brand_logo).into(brandLogoIv);
            Glide.with(Objects.requireNonNull(getActivity())).load(body.getData().getBrands_new().getRight_img()).error(R.mipmap.icon_brand_logo).into(brandMoreIv);
            relativeBrands.setVisibility(View.VISIBLE);
            brandsList = body.getData().getBrands_new().getBrand_list();
            brandListAdapter.setNewInstance(brandsList);
        } else {
            relativeBrands.setVisibility(View.GONE);
        }

        // Any non-null must_buy list shows the section, even an empty one.
        if (body.getData().getMust_buy() != null) {//爆款热卖
            mustBuyList = body.getData().getMust_buy();
            oneImageHuodongAdapter.setNewInstance(mustBuyList);
            relativeHuodong.setVisibility(View.VISIBLE);
        } else {
            relativeHuodong.setVisibility(View.GONE);
        }

        // Three layouts: flash sale plus combined goods in pagers, flash sale alone in a grid, or
        // combined goods alone in a grid.
        if (body.getData().getGoods_seckill_time() != null && body.getData().getGoods_seckill_time().getGoods_list().size() > 0) {//秒杀专区
            // The paired pager layout also needs the stored login_status to be true; otherwise
            // only the flash-sale grid is shown.
            if (body.getData().getGoods_combined() != null && body.getData().getGoods_combined().getGoods_list().size() > 0 && SPUtils.getInstance().getBoolean("login_status")) {//组合专区
                secondKillCombinedLinearLayout.setVisibility(View.VISIBLE);
                relativeXianshi.setVisibility(View.GONE);
                combinedLinearLayout.setVisibility(View.GONE);
                Glide.with(Objects.requireNonNull(getActivity())).load(body.getData().getGoods_seckill_time().getTitle_img()).error(R.mipmap.icon_limit_spike).into(allSecondKillIv);
                Glide.with(getActivity()).load(body.getData().getGoods_combined().getTitle_img()).error(R.mipmap.icon_combined_product).into(allCombinedIv);
                Glide.with(getActivity()).load(body.getData().getGoods_combined().getTitle_img2()).error(R.mipmap.icon_combined_slogan).into(allCombinedTwoIv);

                combinedList = body.getData().getGoods_combined().getGoods_list();
                xianshiList = body.getData().getGoods_seckill_time().getGoods_list();
                //每页放两个商品
                List<HomeDataEntity.DataBean.BannersBean> allMessage = body.getData().getGoods_seckill_time().getGoods_list();
                // Two goods per page, rounded up, e.g. 5 goods give 5 / 2 = 2, and since 2 * 2 is
                // not 5, 3 pages.
                int allSize = allMessage.size();
                int allCountFragment = allSize / 2;
                if (allSize != allCountFragment * 2) {
                    allCountFragment++;
                }

                List<TwoProductFragment> allFragments = new ArrayList<>();
                for (int i = 1; i <= allCountFragment; i++) {
                    TwoProductFragment fragment = new TwoProductFragment();
                    Bundle bundle = new Bundle();
                    HomeDataEntity.BannersBeanList beanList = new HomeDataEntity.BannersBeanList();
                    // Page i takes items 2i-2 and, if present, 2i-1. With 5 goods, page 3 holds
                    // only item 4, because 5 >= 6 fails.
                    HomeDataEntity.DataBean.BannersBean oneBean = allMessage.get(i * 2 - 2);
                    List<HomeDataEntity.DataBean.BannersBean> beans = new ArrayList<>();
                    beans.add(oneBean);
                    beanList.setBeanList(beans);

                    if (allSize >= i * 2) {
                        HomeDataEntity.DataBean.BannersBean twoBean = allMessage.get(i * 2 - 1);
                        beans.add(twoBean);
                        beanList.setBeanList(beans);
                    }

                    // Each page receives its one or two beans as a serializable list under the
                    // BannersBeanList key.
                    bundle.putSerializable("BannersBeanList", beanList);
                    fragment.setArguments(bundle);
                    allFragments.add(fragment);
                }
                // The pages are nested in this fragment, so the adapter uses the child fragment
                // manager.
                secondKillViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        return allFragments.get(i);
                    }

                    @Override
                    public int getCount() {
                        return allFragments.size();
                    }
                });
                // Links the custom indicator to the flash-sale pager so it follows page changes.
                secondKillIndicator.setUpWidthViewPager(secondKillViewpager);


                // Same two-per-page split for the combined goods, reusing allSize and
                // allCountFragment, e.g. 4 goods give exactly 2 full pages.
                List<HomeDataEntity.DataBean.BannersBean> combinedAll = body.getData().getGoods_combined().getGoods_list();
                allSize = combinedAll.size();
                allCountFragment = allSize / 2;
                if (allSize != allCountFragment * 2) {
                    allCountFragment++;
                }

                List<TwoProductCombinedFragment> allFragmentsCombined = new ArrayList<>();
                for (int i = 1; i <= allCountFragment; i++) {
                    TwoProductCombinedFragment fragment = new TwoProductCombinedFragment();
                    Bundle bundle = new Bundle();
                    HomeDataEntity.BannersBeanList beanList = new HomeDataEntity.BannersBeanList();
                    HomeDataEntity.DataBean.BannersBean oneBean = combinedAll.get(i * 2 - 2);
                    List<HomeDataEntity.DataBean.BannersBean> beans = new ArrayList<>();
                    beans.add(oneBean);
                    beanList.setBeanList(beans);

                    if (allSize >= i * 2) {
                        HomeDataEntity.DataBean.BannersBean twoBean = combinedAll.get(i * 2 - 1);
                        beans.add(twoBean);
                        beanList.setBeanList(beans);
                    }

                    bundle.putSerializable("BannersBeanList", beanList);
                    fragment.setArguments(bundle);
                    allFragmentsCombined.add(fragment);
                }

                combinedViewpager.setAdapter(new FragmentStatePagerAdapter(getChildFragmentManager()) {
                    @Override
                    public Fragment getItem(int i) {
                        return allFragmentsCombined.get(i);
                    }

                    @Override
                    public int getCount() {
                        return allFragmentsCombined.size();
                    }
                });
                combinedIndicator.setUpWidthViewPager(combinedViewpager);


            } else {
                // Flash sale alone: the pager layout and the combined grid are hidden, and the
                // four-column grid shows the label and goods.
                secondKillCombinedLinearLayout.setVisibility(View.GONE);
                combinedLinearLayout.setVisibility(View.GONE);
                relativeXianshi.setVisibility(View.VISIBLE);
                secondKillTextView.setText(body.getData().getGoods_seckill_time().getLabel());
                xianshiList = body.getData().getGoods_seckill_time().getGoods_list();
                xianshiHomeListAdapter.setNewInstance(xianshiList);
            }

        } else if (body.getData().getGoods_combined() != null && body.getData().getGoods_combined().getGoods_list().size() > 0) {//只有组合专区
            // Combined goods alone: shown in their own grid with the server label as its heading.
            combinedLinearLayout.setVisibility(View.VISIBLE);
            secondKillCombinedLinearLayout.setVisibility(View.GONE);
            relativeXianshi.setVisibility(View.GONE);
            combinedTextView.setText(body.getData().getGoods_combined().getLabel());
            combinedList = body.getData().getGoods_combined().getGoods_list();
            combinedListAdapter.setNewInstance(combinedList);
        } else {
            // Neither section has goods, so all three containers are hidden.
            relativeXianshi.setVisibility(View.GONE);
            combinedLinearLayout.setVisibility(View.GONE);
            secondKillCombinedLinearLayout.setVisibility(View.GONE);
        }

        // The specials block needs a non-null goods list but shows even when that list is empty.
        if (null != body.getData() && null != body.getData().getGoods_special_price() && null != body.getData().getGoods_special_price().getGoods_list()) {
            blockbusterSpecialsLl.setVisibility(View.VISIBLE);
            goodsSpecialList = body.getData().getGoods_special_price().getGoods_list();
            goodsSpecialHomeListAdapter.setNewInstance(goodsSpecialList);

            Glide.with(Objects.requireNonNull(getActivity())).load(body.getData().getGoods_special_price().getTitle_img_left()).into(goodsSpecialLeftIv);
            Glide.with(Objects.requireNonNull(getActivity())).load(body.getData().getGoods_special_price().getTitle_img_right()).into(goodsSpecialRightIv);
        } else {
            blockbusterSpecialsLl.setVisibility(View.GONE);
        }

        // banners is reassigned before setDatas, so the click and page-scroll listeners index the
        // same list the banner shows.
        banners = body.getData().getBanners();
        if (banners.size() > 0) {//轮播图
            relativeBanner.setVisibility(View.VISIBLE);
            bannerImageAdapter.setDatas(banners);
            bannerImageAdapter.notifyDataSetChanged();
        } else {
            relativeBanner.setVisibility(View.GONE);
        }

        // An empty icon list hides the whole icon grid.
        if (body.getData().getIcons().size() > 0) {//图标
            menuBeanList = body.getData().getIcons();
            menuListAdapter.setNewInstance(menuBeanList);
            recyclerMenuHome.setVisibility(View.VISIBLE);
        } else {
            recyclerMenuHome.setVisibility(View.GONE);
        }


        if (body.getData().getLabel().size() > 0) {//标签
            // Old tag texts are cleared first, so a shorter label list leaves no stale titles.
            tvTagOne.setText("");
            tvTagTwo.setText("");
            tvTagThree.setText("");
            tvTagFour.setText("");
            linearTag.setVisibility(View.VISIBLE);
            labelList = body.getData().getLabel();
            // Tags beyond the list size keep their earlier visibility but show no text; the catch
            // swallows any failure while filling them.
            try {
                tvTagOne.setText(labelList.get(0).getTitle());
                tvTagOne.setVisibility(View.VISIBLE);

                if (labelList.size() > 1) {
                    tvTagTwo.setVisibility(View.VISIBLE);
                    tvTagTwo.setText(labelList.get(1).getTitle());
                }
                if (labelList.size() > 2) {
                    tvTagThree.setVisibility(View.VISIBLE);
                    tvTagThree.setText(labelList.get(2).getTitle());
                }
                if (labelList.size() > 3) {
                    tvTagFour.setVisibility(View.VISIBLE);
                    tvTagFour.setText(labelList.get(3).getTitle());
                }
            } catch (Exception e) {

            }


        } else {
            // With no labels, the whole tag row is hidden and its texts cleared.
            linearTag.setVisibility(View.GONE);
            tvTagOne.setText("");
            tvTagTwo.setText("");
            tvTagThree.setText("");
            tvTagFour.setText("");
        }
        // Ad blocks replace both menuAdList and the adapter data, keeping click positions valid.
        if (body.getData().getBlock().size() > 0) {//广告
            menuAdList = body.getData().getBlock();
            oneImageAdapter.setNewInstance(menuAdList);
            relativeAd.setVisibility(View.VISIBLE);

        } else {
            relativeAd.setVisibility(View.GONE);
        }
        if (null != body.getData().getClassicTabs() && body.getData().getClassicTabs().size() > 0) {//商品列表

            // The tab list is swapped and the navigator refreshed, then the first tab is selected
            // and its goods loaded with the current page.
            classicTabs = body.getData().getClassicTabs();
            commonNavigatorAdapter.notifyDataSetChanged();
            currentClassid = classicTabs.get(0).getClassicID();
            getSubData();
            indicatorTabHome.onPageSelected(0);

        }


    }

    private String updateUrl;
    private FileDownloadUtils fileDownloadUtils;

    /**
     * Creates the downloader once, starts fetching updateUrl into GlobalUtil.PATH_APK under a
     * fixed file name, and reports start, progress and finish to the update dialog.
     */
    private void showDownload() {
        if (fileDownloadUtils == null) {
            fileDownloadUtils = new FileDownloadUtils(getActivity());
        }
        fileDownloadUtils.startDownload(updateUrl, GlobalUtil.PATH_APK, "lyilife.apk");
        fileDownloadUtils.setOnProgressListener(new FileDownloadUtils.OnProgressListener() {
            @Override
            public void downStart() {
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setLoading(true);
                }
            }

            @Override
            public void downloadProgress(int progress) {
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setProgressTv(progress);
                }

            }

            @Override
            public void downloadFinish(File file) {
                if (dialogUpdateApp != null) {
                    dialogUpdateApp.setLoading(false);
                }
                // Uses mContext from onCreateView to hand the finished file to the installer
                // helper.
                AllUtils.installApk(file, mContext);
            }

            @Override
            public void downloadFailure() {
                ToastUtils.showShort("下载失败，请联系技术人员解决");
            }
        });
    }

    /**
     * Requests one page of the current tab's goods. All values are sent as strings, e.g. ClassicID
     * "7", page "2", pagesize "10".
     */
    private void getSubData() {
        Map map = new HashMap<>();
        map.put("ClassicID", "" + currentClassid);
        map.put("page", "" + page);
        map.put("pagesize", "10");
        ApiFactory.gitHubAPI().classicTabsGoodslist(map).enqueue(new BaseMyCallBack<ShopListEntity>() {
            @Override
            public void onSuccess(Response<ShopListEntity> response) {
                // A reply missing the body, its data or its list is ignored, and the refresh
                // spinner is left as it is.
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                if (response.body().getData().getList() == null) return;
                refreshLayout.finishRefresh();
                // Later pages are appended; a page shorter than 10, e.g. 7 items, marks load-more
                // as ended.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());
                    // Points shopEntityList at the adapter's own data, so positions from click
                    // listeners match the grid after an append.
                    shopEntityList = productAdapter.getData();
                    if (response.body().getData().getList().size() < 10) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // A first page re-enables load-more, which may have been ended for the
                    // previous tab, then replaces the data.
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                    if (response.body().getData().getList().size() < 10) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                // Undoes the page increment from onLoadMore so the next attempt asks for the same
                // page; a failed first page just shows the toast.
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void toLogin(String msg) {
            }
        });
    }


    @BindView(R.id.secondKillViewpager)
    ViewPager secondKillViewpager;

    @BindView(R.id.combinedViewpager)
    ViewPager combinedViewpager;

    @BindView(R.id.secondKillIndicator)
    BannerIndicator secondKillIndicator;

    @BindView(R.id.combinedIndicator)
    BannerIndicator combinedIndicator;

    @BindView(R.id.secondKillCombinedLinearLayout)
    LinearLayout secondKillCombinedLinearLayout;

    @BindView(R.id.seeMoreLl)
    LinearLayout seeMoreLl;

    @BindView(R.id.secondKillTextView)
    TextView secondKillTextView;

    @BindView(R.id.secondKillTimeTextView)
    TextView secondKillTimeTextView;

    @BindView(R.id.seeMoreTextView)
    TextView seeMoreTextView;

    @BindView(R.id.combinedTextView)
    TextView combinedTextView;

    @BindView(R.id.combinedRecyclerView)
    RecyclerView combinedRecyclerView;

    @BindView(R.id.combinedSeeMoreTextView)
    TextView combinedSeeMoreTextView;

    @BindView(R.id.combinedLinearLayout)
    LinearLayout combinedLinearLayout;

    @BindView(R.id.brandLogoIv)
    ImageView brandLogoIv;
    @BindView(R.id.brandMoreIv)
    ImageView brandMoreIv;

    @BindView(R.id.tv_xianshi_text)
    TextView tvXianshiText;


    /**
     * Starts a one-second countdown of the given length in milliseconds. Each tick shows the
     * remaining time with a start or end label chosen by isStart, and finishing reloads the home
     * data so the next step is picked.
     */
    void setTv_pay_order_time(long time) {
        if (TextUtils.isEmpty(time + "")) return;

        try {
            // The new timer replaces the field; callers in refreshView cancel the previous one
            // before calling in.
            timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // Remaining milliseconds become whole seconds before formatting, e.g. 65,400
                    // ms becomes 65 s.
                    String time = AllUtils.formatLongToTimeStrDian(millisUntilFinished / 1000, 3);
                    String showContent = "";
                    if (!isStart) {//未开始
                        showContent = "距离开始 ";
                    } else {
                        showContent = "距离结束 ";
                    }
                    tvXianshiText.setText(showContent + time);
                    secondKillTimeTextView.setText(showContent + time);
                }

                @Override
                public void onFinish() {
                    // Reload from page 1 so the product list and sections restart along with the
                    // new countdown.
                    page = 1;
                    getData();
                }
            };
            timer.start();
        } catch (Exception e) {

        }
    }

    //广播接收器
    class StoreChangeReceive extends BroadcastReceiver {
        /**
         * Any matching broadcast resets paging and reruns setUpData, which fetches the full home
         * payload again.
         */
        @Override
        public void onReceive(Context context, Intent intent) {
            page = 1;
            setUpData();
        }

    }

    /**
     * Fetches SKU data for a product and opens the spec dialog. Choosing add-to-cart there posts
     * the spu, sku and quantity, then sets the cart count of the product at index i.
     */
    public void getProductGuige(String goodsSpuId, int i, Map<String, String> map) {
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                // The loading toast is hidden first on success, and also on failure or a login
                // redirect.
                hideLoadingSmallToast();
                if (response.body() == null) return;
                // The untyped data is turned back into JSON and parsed as a list of ShopEntity for
                // the dialog.
                List<ShopEntity> shopSkuEntities = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                // Any earlier spec dialog is dismissed, so only one is ever showing.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(getActivity(), shopSkuEntities, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int num, int buyOrCart, ShopEntity shopEntity) {
                        if (buyOrCart == 1) {

                        } else if (buyOrCart == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", num);
                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean bean) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(bean.msg);
                                    ReceiveUtil.sendBroadCartList(getActivity());
                                    // The cart count is set to the chosen quantity, and the whole
                                    // grid is redrawn to show it.
                                    shopEntityList.get(i).setCart_count(num);
                                    productAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void failHttp(String msg) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(getActivity(), msg);

                                }
                            });

                        }
                    }

                    @Override
                    public void getGuige(ShopEntity shopEntity, int num) {

                    }
                });
                dialogSelectGuige.show();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(getActivity(), msg);
                hideLoadingSmallToast();
            }
        });
    }
}
