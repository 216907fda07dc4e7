/*
 * Shows a paged list of timed flash-sale goods, filtered by a sale step picked from a horizontal
 * title strip and by a category picked from a tab indicator. initData loads a 20-row page using
 * the shared page, currentCateId and currentStep fields. Its success path rebuilds the step strip
 * through initTabView and, when the step is new, calls getSubData, whose category list reaches
 * refreshView to rebuild the tabs and pager. Tab taps, step taps, pull-to-refresh and load-more
 * each adjust those fields before calling initData again. Row buttons add to the cart, ask for a
 * sale reminder or toast a status, and the share button opens a dialog holding a whitened snapshot
 * of the page.
 */
package com.melnotro.shop.activity.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;
import com.fenbevan.entity.home.order.SpikeCategoryEntity;
import com.fenbevan.entity.home.order.SpikeEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.GoodsNoticeEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.SpikeAdapter;
import com.melnotro.shop.adapter.SpikeTitleAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShareSecondKill;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.ExamplePagerAdapter;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.util.BannerUtils;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

/**
 * Request state lives in page, currentCateId and currentStep; every reload reads them, so any
 * handler that changes a filter must set them before it calls initData.
 */
public class SpikeActivity extends BaseActivity {

    @BindView(R.id.indicator_tab_zhuanti)
    MagicIndicator indicatorTabZhuanti;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler_zhuanti)
    RecyclerView recyclerZhuanti;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;
    @BindView(R.id.mRootView)
    RelativeLayout mRootView;
    @BindView(R.id.toolbar)
    androidx.appcompat.widget.Toolbar toolbar;
    @BindView(R.id.coordinatorCl)
    CoordinatorLayout coordinatorCl;

    private CommonNavigatorAdapter commonNavigatorAdapter;
    private CommonNavigator commonNavigator;
    private ExamplePagerAdapter mExamplePagerAdapter;

    private SpikeAdapter spikeAdapter;
    private DialogSelectGuige dialogSelectGuige;
    private View empty_search;
    /**
     * Page number sent with the list request. Page 1 replaces the rows, larger values append them,
     * and a failed append steps the number back.
     */
    private int page = 1;
    /**
     * Rows currently listed. Click handlers index it by adapter position, so initData reassigns it
     * after every load to keep it matching the adapter's data.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * Category tabs. The navigator adapter reads its count and titles from this list, so
     * refreshView replaces the list before notifying the navigator.
     */
    private List<CateListBean> cateListBeans = new ArrayList<>();
    private SpikeTitleAdapter spikeTitleAdapter;
    /**
     * Filters for the list request; a null value leaves that parameter out. Choosing a step clears
     * the category, while choosing a category keeps the step.
     */
    private String currentCateId, currentStep;
    /**
     * Latest successful list response; the share button ignores taps until it is set.
     */
    private SpikeEntity spikeEntity;
    private DialogShareSecondKill dialogShare;
    private List<SpikeEntity.DataBean.HeadTitle> headTitleList = new ArrayList<>();
    /**
     * Index of the last tapped step title, used to scroll the rebuilt strip so that title stays in
     * view.
     */
    private int positionTemp = 0;
    /**
     * Step whose categories were last requested; it is compared with currentStep to skip repeated
     * category requests.
     */
    private String loadedCateStep;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_spike);
        // Views must be bound before initView touches them, and commonNavigator must exist before
        // initView gives it an adapter.
        ButterKnife.bind(this);
        commonNavigator = new CommonNavigator(this);
        initView();
        initEvent();
        // The loading toast shown here is hidden by whichever callback of the first list request
        // runs.
        showLoadingSmallToast();
        initData();
    }

    @OnClick({R.id.img_cart, R.id.img_close_white, R.id.shareImageViewWhite, R.id.img_top})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_cart:
                //点击购物车
                Map<String, String> properties6 = new HashMap<>();
                properties6.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ActityLimit-goToCart", properties6);

                // Opens the main screen with index 2 and finishes this one, so pressing back from
                // there does not return to this list.
                Intent intentCart = new Intent(this, MainActivity.class);
                intentCart.putExtra("index", 2);
                startActivity(intentCart);
                finish();
                break;
            case R.id.img_close_white:
                finish();
                break;
            case R.id.img_top:
                backToHead();
                break;
            case R.id.shareImageViewWhite:
                // Sharing needs loaded sale data, so taps before the first successful list load
                // are ignored, and a logged-out user is sent to login instead.
                if (spikeEntity == null) return;
                boolean isLogin = SPUtils.getInstance().getBoolean("login_status");
                if (!isLogin) {
                    AllUtils.toLogin(this, "-1001");
                    return;
                }
                Map<String, String> properties7 = new HashMap<>();
                properties7.put("clickType", "分享按钮");
                properties7.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Seckill-share", properties7);

                // A new dialog with a fresh snapshot is built only when none is showing, so
                // repeated taps do not stack dialogs.
                if (dialogShare == null || !dialogShare.isShowing()) {
                    Bitmap bitmap = viewSnapshot(coordinatorCl);
                    dialogShare = new DialogShareSecondKill(this, spikeEntity, "限时秒杀", bitmap);
                    Objects.requireNonNull(dialogShare.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialogShare.show();
                }

                break;
        }
    }

    /**
     * Expands the collapsed header and sends the list back to its first row, stopping any running
     * scroll before the jump.
     */
    private void backToHead() {
        appbar.setExpanded(true);

        recyclerZhuanti.stopScroll();
        recyclerZhuanti.scrollToPosition(0);
    }

    /**
     * Captures the view's drawing cache, copies it into its own bitmap before the cache is
     * switched off, and then cuts it from 70dp below the top.
     */
    private Bitmap viewSnapshot(View v) {
        v.setDrawingCacheEnabled(true);
        Bitmap bitmapOrg = Bitmap.createBitmap(v.getDrawingCache());
        v.setDrawingCacheEnabled(false);

        return imageCrop(bitmapOrg, 0, BannerUtils.dp2px(70));
    }

    /**
     * Cuts a square whose side is the bitmap width, starting at (startX, startY), and then whitens
     * it. For the square to fit, startX must be 0 and the source must be at least startY plus its
     * width tall; otherwise Bitmap.createBitmap throws IllegalArgumentException. A null bitmap
     * gives null. Example: a 1080x2000 bitmap with startY 210 yields a 1080x1080 square covering
     * rows 210 to 1289.
     */
    public static Bitmap imageCrop(Bitmap bitmap, int startX, int startY) {
        if (bitmap == null) {
            return null;
        }

        Bitmap resultBitmap = Bitmap.createBitmap(bitmap, startX, startY, bitmap.getWidth(), bitmap.getWidth());

        return changeColor(resultBitmap);
    }

    /**
     * Builds an opaque copy by putting each pixel over white. Pixels are read row by row into a
     * flat array at index y*w+x, which is the layout that createBitmap(int[], w, h, config)
     * expects. A null input gives null.
     */
    public static Bitmap changeColor(Bitmap oldBitmap) {
        if (oldBitmap == null) {
            return null;
        }
        int w = oldBitmap.getWidth();
        int h = oldBitmap.getHeight();
        int[] pixels = new int[w * h];
        int pixIndex = 0;
        for (int y = 0; y < h; y++) {
            for (int x = 0; x < w; x++) {
                int color = oldBitmap.getPixel(x, y);
                int afterColor = getMixtureWhite(color);
                pixels[pixIndex++] = afterColor;
            }
        }
        return Bitmap.createBitmap(pixels, w, h, Bitmap.Config.ARGB_8888);
    }

    /**
     * Flattens one ARGB pixel onto a white background. Color.rgb sets full alpha, so the result
     * keeps no transparency.
     */
    private static int getMixtureWhite(int color) {
        int a = Color.alpha(color);
        int r = Color.red(color);
        int g = Color.green(color);
        int b = Color.blue(color);
        r = getSingleMixtureWhite(r, a);
        g = getSingleMixtureWhite(g, a);
        b = getSingleMixtureWhite(b, a);
        return Color.rgb(r, g, b);
    }

    /**
     * Blends one channel over white by its alpha as value*a/255 + (255-a), using integer division.
     * Example: value 100 with alpha 128 gives 12800/255 = 50, plus 127, so 177. Alpha 255 keeps
     * the value and alpha 0 gives 255. Because value*a/255 never exceeds a, the sum never passes
     * 255, and Math.min only caps it.
     */
    private static int getSingleMixtureWhite(int colorValue, int a) {
        return Math.min(255, colorValue * a / 255 + 255 - a);
    }

    @Override
    public void initView() {
        setSwipeBackEnable(false);
        tvTitle.setText("限时秒杀");
        // Fills the cart badge from the saved count before any request runs.
        getCartNum();

        BarUtils.transparentStatusBar(this);
        AllUtils.addStatusHeightView(toolbar);

        // Empty-state view that getSubData attaches to the list when categories cannot be loaded.
        empty_search = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);

        // Titles come from cateListBeans at the moment the navigator asks for them, so the tabs
        // show whatever refreshView last stored.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {

            @Override
            public int getCount() {
                return cateListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);

                simplePagerTitleView.setText(cateListBeans.get(index).getName());

                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Tab tap: selects the page, scrolls to the top and reloads page 1 for
                        // that category. currentStep is left unchanged, so the step filter still
                        // applies.
                        mViewPager.setCurrentItem(index);
                        showLoadingSmallToast();
                        backToHead();
                        page = 1;
                        currentCateId = cateListBeans.get(index).getCate_id1();
                        initData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {

                // Underline of a fixed 15dp width and 2dp height, raised 5dp from the bottom, in
                // the app colour.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5.0));
                indicator.setLineHeight(UIUtil.dip2px(context, 2.0));
                indicator.setLineWidth(UIUtil.dip2px(context, 15.0));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1.0));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        };

        commonNavigator.setAdapter(commonNavigatorAdapter);
        indicatorTabZhuanti.setNavigator(commonNavigator);
        // Swiping the pager moves the indicator but does not reload the list; only a title tap
        // changes currentCateId.
        ViewPagerHelper.bind(indicatorTabZhuanti, mViewPager);

        //刷新列表
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh reloads page 1 and keeps the current category and step.
                page = 1;
                initData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerZhuanti.setLayoutManager(manager);
        spikeAdapter = new SpikeAdapter(R.layout.item_spike_style, shopEntityList);
        recyclerZhuanti.setAdapter(spikeAdapter);
        // Three child areas in each row report clicks: buy, reminder and sold-out.
        spikeAdapter.addChildClickViewIds(R.id.saleLl);
        spikeAdapter.addChildClickViewIds(R.id.remindLl);
        spikeAdapter.addChildClickViewIds(R.id.selloutLl);
        spikeAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Buy area: a row with no stock ignores the tap. Otherwise the tap logs an event
                // and adds the product by its spu id, with source "5", through addCart.
                if (view.getId() == R.id.saleLl) {
                    //立即购买
                    if (shopEntityList.get(position).getSpu_stock() <= 0) {
                        return;
                    }

                    Map<String, String> properties1 = new HashMap<>();
                    properties1.put("uid",SPUtils.getInstance().getString("userid"));
                    properties1.put("name",shopEntityList.get(position).getSku_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ActityLimit-AddToCart", properties1);

                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    map.put("add_cart_source", "5");
                    addCart(map, position);

                } else if (view.getId() == R.id.remindLl) {
                    // Reminder area sends the row's sku id and sale id; goodsNotice then updates
                    // only that row.
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_sku_id", shopEntityList.get(position).getGoods_sku_id());
                    map.put("seckill_id", shopEntityList.get(position).getSeckil_id());
                    goodsNotice(map, position);
                } else if (view.getId() == R.id.selloutLl) {
                    // Sold-out area only shows a toast. Step "1" gets the "all taken" message, and
                    // any other step gets the "ended" message.
                    if (shopEntityList.get(position).getStep().equals("1")) {
                        ToastUtils.showShort("已抢完");
                    } else {
                        ToastUtils.showShort("已结束");
                    }
                }
            }
        });

        // Load-more does not fire when the first page does not fill the screen. Each trigger asks
        // for the next page, and the failure path in initData undoes the increment.
        spikeAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        spikeAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
    }

    public void toast(String str) {
        ToastUtils.showShort(str);
    }

    /**
     * Adds to the cart. On success it sets the row's cart count to the total the server returns
     * and redraws every row. The badge changes only when the returned category count is above
     * zero, so a zero count leaves the old badge. A response without data stops before any toast.
     */
    private void addCart(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().addGoods(map)
                .enqueue(new BaseMyCallBack<AddGoodsEntity>() {
                    @Override
                    public void onSuccess(Response<AddGoodsEntity> response) {
                        if (response.body().getData() == null) return;
                        ToastUtils.showShort(response.body().msg);
                        Activity acActivity = ReflectionUtils.getActivity();
                        // ReflectionUtils.getActivity must return an activity here, or
                        // requireNonNull throws before the row is updated.
                        ReceiveUtil.sendBroadCartList(Objects.requireNonNull(acActivity));
                        shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                        spikeAdapter.notifyDataSetChanged();
                        if (response.body().getData().getGoods_category_count() > 0) {
                            tvNumUserCart.setText("" + response.body().getData().getGoods_category_count());
                            tvNumUserCart.setVisibility(View.VISIBLE);
                        }
                        //记录第一次加入购物车
                        SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String errMsg) {
                        AllUtils.toLogin(ReflectionUtils.getActivity(), errMsg);
                    }
                });
    }

    /**
     * Requests a reminder for one sale row. The returned flag is written into that row and only
     * that row is redrawn; a response without data changes nothing.
     */
    private void goodsNotice(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().goodsNotice(map)
                .enqueue(new BaseMyCallBack<GoodsNoticeEntity>() {
                    @Override
                    public void onSuccess(Response<GoodsNoticeEntity> response) {
                        if (response.body().getData() == null) return;
                        ToastUtils.showShort(response.body().getData().getMsg());
                        shopEntityList.get(position).setIs_sec_kill_goods_notice(response.body().getData().getIs_seckill_goods_notice());
                        spikeAdapter.notifyItemChanged(position);

                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String errMsg) {
                        AllUtils.toLogin(ReflectionUtils.getActivity(), errMsg);
                    }
                });
    }

    @Override
    public void initEvent() {

    }


    @Override
    public void initData() {
        // Builds the list query: the page, a fixed size of 20, and the category and step only when
        // they are set.
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        if (currentCateId != null) {
            map.put("cate_id1", currentCateId);
        }

        if (currentStep != null) {
            map.put("step", currentStep);
        }

        ApiFactory.gitHubAPI().getSpikeList(map)
                .enqueue(new BaseMyCallBack<SpikeEntity>() {
                    @Override
                    public void onSuccess(Response<SpikeEntity> response) {
                        hideLoadingSmallToast();
                        if (response.body() == null) return;
                        if (response.body().getData() == null) return;
                        if (response.body().getData().getSlist() == null) return;
                        // Kept for sharing and for the step strip, which initTabView rebuilds on
                        // every successful load.
                        spikeEntity = response.body();
                        //秒杀tab头
                        initTabView(spikeEntity);
                        refreshLayout.finishRefresh();

                        // Later pages append and close the load-more spinner. Page 1 replaces the
                        // rows and turns load-more back on, since an earlier loadMoreEnd may have
                        // switched it off.
                        if (page > 1) {
                            spikeAdapter.getLoadMoreModule().loadMoreComplete();
                            spikeAdapter.addData(response.body().getData().getSlist());
                            // Reassigned so that position-based handlers index the same rows the
                            // adapter shows.
                            shopEntityList = spikeAdapter.getData();
                        } else {
                            spikeAdapter.getLoadMoreModule().setEnableLoadMore(true);
                            shopEntityList = response.body().getData().getSlist();
                            spikeAdapter.setNewInstance(shopEntityList);
                        }

                        // A page shorter than 20 rows marks the end. Example: 45 matching rows
                        // arrive as pages of 20, 20 and 5, and the third page stops further
                        // loading. A total that is an exact multiple of 20 ends only after an
                        // empty page.
                        if (response.body().getData().getSlist().size() < 20) {
                            spikeAdapter.getLoadMoreModule().loadMoreEnd();
                        }

                        // currentStep stays null until a head title is tapped. Until then, every
                        // successful page load also refetches the category tabs. After that, the
                        // tabs are refetched once for each newly tapped step.
                        if (currentStep == null || !currentStep.equals(loadedCateStep)) {
                            // Recorded before the category request is sent, so a later load for
                            // the same step does not ask again.
                            loadedCateStep = currentStep;
                            // Before any step is tapped, the category request uses the step the
                            // server reports as current.
                            getSubData(currentStep != null ? currentStep : response.body().getData().getCurrent_step());
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        refreshLayout.finishRefresh();
                        // Only a failed load-more rolls back. For example, page 3 fails and page
                        // returns to 2, so the next load-more asks for page 3 again. A failed
                        // page-1 load keeps the old rows.
                        if (page > 1) {
                            page--;
                            spikeAdapter.getLoadMoreModule().loadMoreFail();
                        }
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String errMsg) {
                        hideLoadingSmallToast();
                        AllUtils.toLogin(SpikeActivity.this, errMsg);
                    }
                });
    }

    /**
     * Shows the step strip only when there are at least two titles. It then rebuilds the strip's
     * layout manager and adapter from the response each time, passing the server's current step to
     * the adapter.
     */
    private void initTabView(SpikeEntity spikeEntity) {
        if (spikeEntity.getData().getHeadTitle() == null || spikeEntity.getData().getHeadTitle().size() <= 1) {
            recyclerView.setVisibility(View.GONE);
        } else {
            recyclerView.setVisibility(View.VISIBLE);
        }

        LinearLayoutManager managerTitle = new LinearLayoutManager(this);
        managerTitle.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerView.setLayoutManager(managerTitle);

        // Scrolls to the title just before the last tapped one, so that title stays visible with a
        // neighbour. Tapping index 4 scrolls to index 3, while index 0 or no tap yet scrolls to
        // the start.
        if (positionTemp != 0) {
            managerTitle.scrollToPosition(positionTemp - 1);
        } else {
            managerTitle.scrollToPosition(0);
        }

        spikeTitleAdapter = new SpikeTitleAdapter(R.layout.item_spike_title, spikeEntity.getData().getHeadTitle(), this, spikeEntity.getData().getCurrent_step());
        recyclerView.setAdapter(spikeTitleAdapter);
        spikeTitleAdapter.addChildClickViewIds(R.id.itemLl);
        spikeTitleAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.itemLl) {
                    showLoadingSmallToast();
                    positionTemp = position;
                    // Step tap: switches the step, clears the category so that all categories are
                    // listed, and reloads from page 1. initData then requests the categories for
                    // the new step.
                    currentStep = spikeEntity.getData().getHeadTitle().get(position).getStep();
                    currentCateId = null;
                    page = 1;
                    backToHead();
                    initData();
                }
            }
        });
    }

    /**
     * Replaces the categories, gives the pager a new adapter and redraws the tabs. It then selects
     * the tab whose id matches currentCateId; when nothing matches, including when currentCateId
     * is null, tab 0 is selected.
     */
    private void refreshView(List<CateListBean> cateListBeans) {
        this.cateListBeans = cateListBeans;

        mExamplePagerAdapter = new ExamplePagerAdapter(this.cateListBeans);
        mViewPager.setAdapter(mExamplePagerAdapter);
        commonNavigatorAdapter.notifyDataSetChanged();

        int position = 0;
        for (CateListBean bean : this.cateListBeans) {
            if (bean.getCate_id1().equals(currentCateId)) {
                position = this.cateListBeans.indexOf(bean);
            }
        }
        indicatorTabZhuanti.onPageSelected(position);
    }


    /**
     * Loads the category tabs for one step. A missing body or data shows the empty view on the
     * list, and an empty category list hides the tab bar. Otherwise the tabs are rebuilt only when
     * the count or the last title differs from what is shown.
     */
    private void getSubData(String step) {
        Map<String, String> map = new HashMap<>();
        map.put("step", step);
        ApiFactory.gitHubAPI().getSecKillPageInfo(map)
                .enqueue(new BaseMyCallBack<SpikeCategoryEntity>() {
                    @Override
                    public void onSuccess(Response<SpikeCategoryEntity> response) {
                        hideLoadingSmallToast();
                        if (response.body() == null || response.body().getData() == null) {
                            spikeAdapter.setEmptyView(empty_search);
                            return;
                        }

                        List<CateListBean> cateBeans = response.body().getData();

                        if (cateBeans == null || cateBeans.size() == 0) {
                            indicatorTabZhuanti.setVisibility(View.GONE);
                            return;
                        } else {
                            indicatorTabZhuanti.setVisibility(View.VISIBLE);
                        }

                        // Cheap change check. With no tabs yet the sizes differ, so the second
                        // comparison never runs and cateListBeans is never indexed at -1. Lists
                        // with the same size and the same last title are kept even if earlier
                        // entries differ.
                        if (cateBeans.size() != cateListBeans.size()
                                || !cateBeans.get(cateBeans.size() - 1).getName().equals(cateListBeans.get(cateListBeans.size() - 1).getName())) {
                            refreshView(cateBeans);
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // Failures also end the pull-to-refresh spinner, since the list request
                        // may have returned early without doing so.
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                        hideLoadingSmallToast();
                        spikeAdapter.setEmptyView(empty_search);
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String errMsg) {
                        if (null != refreshLayout) {
                            refreshLayout.finishRefresh();
                        }
                        hideLoadingSmallToast();
                        spikeAdapter.setEmptyView(empty_search);
                        AllUtils.toLogin(SpikeActivity.this, errMsg);
                    }
                });
    }


    /**
     * Badge from the saved count: only the exact string "0" hides it, and any other saved text is
     * shown as it is.
     */
    private void getCartNum() {
        String cartnum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartnum)) {
            tvNumUserCart.setText(cartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * 增加购物车数量
     */
    private void getCartNum(boolean isShowAnim) {
        // Shows the saved count plus one without storing it, so a saved "4" shows 5. The saved
        // value must parse as an int, or Integer.parseInt throws NumberFormatException. Passing
        // false does nothing.
        if (isShowAnim) {
            String cartNum = SPUtils.getInstance().getString("cartnum");
            int num = Integer.parseInt(cartNum) + 1;
            tvNumUserCart.setText(num + "");
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Loads the sku list for a product and opens a new spec dialog, dismissing any previous one.
     * Choosing type 2 adds the chosen count of that sku. On success the row at position gets that
     * count, and a message containing the word for "added" raises the badge by one.
     */
    public void getProductGuige(String goods_spu_id, final int position, Map<String, String> pMap) {
        ApiFactory.gitHubAPI().getSkuInfo(pMap)
                .enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {

                    @Override
                    public void onSuccess(Response<BaseErrorCallbackBean> response) {
                        hideLoadingSmallToast();
                        if (response.body() == null) return;

                        // The response bean holds data in a generic field, so it is turned back
                        // into JSON and then parsed as a ShopEntity list.
                        List<ShopEntity> skuList = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                        if (null != dialogSelectGuige) {
                            dialogSelectGuige.dismiss();
                            dialogSelectGuige = null;
                        }
                        //一定要每次都新建一个
                        dialogSelectGuige = new DialogSelectGuige(SpikeActivity.this, skuList, new DialogSelectGuige.GetBuyNum() {
                            @Override
                            public void getBuyNum(int count, int type, ShopEntity shopEntity) {
                                if (type == 2) {
                                    showLoadingSmallToast();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                                    map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                                    map.put("total", count);
                                    NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                        @Override
                                        public void refreshView(BaseCallbackBean baseCallbackBean) {
                                            hideLoadingSmallToast();
                                            ReceiveUtil.sendBroadCartList(SpikeActivity.this);
                                            toast(baseCallbackBean.msg);
                                            // The row's cart count is set to the quantity chosen
                                            // in the dialog, not to a server total as in addCart.
                                            shopEntityList.get(position).setCart_count(count);
                                            spikeAdapter.notifyDataSetChanged();
                                            if (baseCallbackBean.msg.contains("添加")) {
                                                getCartNum(true);
                                            }
                                        }

                                        @Override
                                        public void failHttp(String errorMsg) {
                                            hideLoadingSmallToast();
                                            toast(errorMsg);
                                        }

                                        @Override
                                        public void needLogin(String errorMsg) {
                                            hideLoadingSmallToast();
                                            AllUtils.toLogin(SpikeActivity.this, errorMsg);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void getGuige(ShopEntity shopEntity, int position) {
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
                    public void toLogin(String errMsg) {
                        AllUtils.toLogin(SpikeActivity.this, errMsg);
                        hideLoadingSmallToast();
                    }
                });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the spec dialog so it is not left attached to the window of a destroyed
        // activity.
        if (null != dialogSelectGuige) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
    }


}
