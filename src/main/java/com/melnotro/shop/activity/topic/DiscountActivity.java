/*
 * Shows a product list split into category tabs, loaded from two network calls. initData fetches
 * the categories, refreshView turns them into tabs and selects the first one, and getSubData loads
 * goods for currentCateid and page, 20 at a time. Tab clicks, pull-to-refresh, load-more and the
 * add-to-cart callbacks all read or change the shared fields page, currentCateid and
 * shopEntityList. The cart badge starts from the stored "cartnum" preference and is updated after
 * an item is added. onCreate must bind views and run initView before initData, because the
 * response handlers use the adapters that initView creates.
 */
package com.melnotro.shop.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.fenbevan.entity.home.GoodsTaPriceEntity;
import com.fenbevan.entity.home.ZhuantiEntity;
import com.fenbevan.entity.home.ZhuantiSubEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductDiscountNewAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShareTopic;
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
 * 会场
 */
public class DiscountActivity extends BaseActivity {

    @BindView(R.id.coordinatorCl)
    CoordinatorLayout coordinatorCl;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;
    @BindView(R.id.indicator_tab)
    MagicIndicator indicatorTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.recycler)
    RecyclerView recycler;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    /**
     * Passed to the share dialog; the share button does nothing while this is null.
     */
    private ZhuantiEntity zhuantiEntity;
    private DialogShareTopic dialogShare;
    /**
     * Starts empty, so the navigator adapter's getCount is 0 before the first response;
     * refreshView replaces the whole list.
     */
    private List<CateListBean> cateListBeans = new ArrayList<>();

    private ProductDiscountNewAdapter productAdapter;

    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    /**
     * 1-based page number sent with the goods request. Tab clicks and pull-to-refresh reset it to
     * 1, load-more increments it, and finishGoodsLoadFail steps it back when a later page fails.
     */
    private int page = 1;
    /**
     * Holds "0" only until refreshView sets it to the first category's id.
     */
    private String currentCateid = "0";
    /**
     * Given to the adapter at construction; getSubData reassigns it after each non-empty load so
     * the add-to-cart handlers can index it by adapter position.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    /**
     * Inflated once in initView and reused as the adapter's empty view for every empty or failed
     * load.
     */
    private View empty_search;
    private CommonNavigator commonNavigator;
    /**
     * Analytics parameters holding the user id as read in onCreate; a later login does not update
     * this map.
     */
    private Map<String, String> hashMapMob;
    private CommonNavigatorAdapter commonNavigatorAdapter;

    private ExamplePagerAdapter mExamplePagerAdapter;

    /**
     * Order matters: views are bound before the status-bar padding is applied, and initView runs
     * before initData because initData's callbacks notify commonNavigatorAdapter and fill
     * productAdapter. The loading toast shown here is hidden by getSubData's callbacks or by
     * initData's failure paths.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_discount);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        AllUtils.addStatusHeightView(toolbar);
        commonNavigator = new CommonNavigator(this);
        hashMapMob = new HashMap<>();
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        initView();
        initEvent();
        showLoadingSmallToast();
        initData();
    }

    @OnClick({R.id.shareImageViewWhite, R.id.img_close_white, R.id.img_cart})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_cart:
                // Opens MainActivity with an "index" extra of 2 and closes this screen, so going
                // back does not return here.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Discount-goToCart", hashMapMob);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.img_close_white:
                finish();
                break;
            case R.id.shareImageViewWhite:
                // Sharing needs loaded topic data and a logged-in user; otherwise it returns, or
                // sends the user to login.
                if (null == zhuantiEntity) {
                    return;
                }

                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(this, "-1001");
                    return;
                }
                // A new dialog is built only when none is showing, so repeated taps do not stack
                // dialogs. A dismissed dialog is rebuilt from the current shopEntityList.
                if (dialogShare==null||!dialogShare.isShowing()) {
                    dialogShare = new DialogShareTopic(this, zhuantiEntity, shopEntityList);
                    // requireNonNull throws if the dialog has no window yet; the transparent
                    // background lets the dialog's own layout shape show.
                    Objects.requireNonNull(dialogShare.getWindow()).setBackgroundDrawableResource(
                            android.R.color.transparent);
                    dialogShare.show();
                }
                break;
        }
    }


    /**
     * stopScroll halts any fling in progress first; otherwise the fling could carry the list away
     * from the top after the jump.
     */
    private void backToHead() {
        recycler.stopScroll();
        recycler.scrollToPosition(0);
    }

    @Override
    public void initView() {
        // Needs tvNumUserCart bound, which is why initView runs after ButterKnife.bind.
        getCartNum();
        // Inflated with no parent; the adapter attaches it when it is set as the empty view.
        empty_search = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {

                // Reads the field on each call, so after refreshView swaps the list,
                // notifyDataSetChanged picks up the new count.
                return cateListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(cateListBeans.get(index).getName());
                // Clicking a title jumps to that page and reloads goods from page 1. page and
                // currentCateid must be set before getSubData, because it reads them when it
                // builds the request.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        mViewPager.setCurrentItem(index);
                        showLoadingSmallToast();
                        backToHead();
                        page = 1;
                        currentCateid = cateListBeans.get(index).getCate_id1();
                        getSubData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                // Offset, height, width and radius are given in dp and converted to pixels for the
                // current screen density.
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);

        indicatorTab.setNavigator(commonNavigator);
        // Keeps the indicator in step with pager swipes. In this class only the title click
        // handler reloads goods, so a swipe alone changes the tab highlight but not the list.
        ViewPagerHelper.bind(indicatorTab, mViewPager);


        // Refresh refetches the categories, so refreshView resets currentCateid to the first
        // category and reloads page 1.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });
        // A span count of 1 lays the grid out as a single column.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        recycler.setLayoutManager(gridLayoutManager);
        productAdapter = new ProductDiscountNewAdapter(R.layout.item_product_discount_list_new, shopEntityList);
        recycler.setAdapter(productAdapter);
        // Only addCartLl is registered, so it is the only child view that reaches the listener
        // below.
        productAdapter.addChildClickViewIds(R.id.addCartLl);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.addCartLl:
                        // Items with zero or negative stock ignore the tap without any message.
                        if (shopEntityList.get(position).getSpu_stock() <= 0) {
                            return;
                        }
                        Map<String, String> hash = new HashMap<>();
                        hash.put("uid", SPUtils.getInstance().getString("userid"));
                        hash.put("name", shopEntityList.get(position).getGoods_name());
                        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "DiscountGoods-addTocart", hash);
                        Map<String, String> map = new HashMap<>();
                        map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                        // 加车来源 15 会场
                        map.put("add_cart_source", "15");
                        addCart(map, position);
                        break;
                }
            }
        });

        // Load-more does not trigger while the first page is too short to fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is incremented before the request; if the request fails,
                // finishGoodsLoadFail undoes this so the next attempt asks for the same page.
                page++;
                getSubData();


            }
        });
    }

    /**
     * Adds the item at position to the cart, then updates that row's cart count, the badge and the
     * "firstOpenCart" preference. Both a missing body and missing data end the callback silently.
     */
    private void addCart(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                if (null == response.body()) return;
                if (null == response.body().getData()) return;
                ToastUtils.showShort(response.body().msg);
                // Broadcasts that the cart list changed, so other screens listening through
                // ReceiveUtil can refresh.
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();
                // The badge is only changed when the count is positive; a zero count leaves the
                // current badge as it is.
                if (response.body().getData().getGoods_category_count() > 0) {
                    tvNumUserCart.setText("" + response.body().getData().getGoods_category_count());
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                // Stores true unless platform_type is exactly "2". For example, null gives true,
                // "1" gives true and "2" gives false.
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });

    }

    /**
     * Fetches the category list. On success, refreshView ends in getSubData, whose callbacks hide
     * the loading toast and finish the refresh; the failure paths here have to do both themselves.
     */
    @Override
    public void initData() {
        ApiFactory.gitHubAPI().getGoodsTaPriceInfo().enqueue(new BaseMyCallBack<GoodsTaPriceEntity>() {
            @Override
            public void onSuccess(Response<GoodsTaPriceEntity> response) {
                if (null == response.body()) return;
                refreshView(response.body().getData());
            }

            @Override
            public void onFail(String errorMsg) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();

                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void toLogin(String msg) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                AllUtils.toLogin(DiscountActivity.this, msg);
            }
        });

    }

    /**
     * Expects at least one category, because get(0) throws on an empty list. A new pager adapter
     * is built for each response so the page count matches the new list.
     */
    private void refreshView(List<CateListBean> cateListBeans) {
        this.cateListBeans = cateListBeans;
        mExamplePagerAdapter = new ExamplePagerAdapter(this.cateListBeans);
        mViewPager.setAdapter(mExamplePagerAdapter);
        commonNavigatorAdapter.notifyDataSetChanged();
        currentCateid = this.cateListBeans.get(0).getCate_id1();
        // A single category hides the tab bar. Otherwise the first tab is marked selected, to
        // match currentCateid.
        if (this.cateListBeans.size() == 1) {
            indicatorTab.setVisibility(View.GONE);
        } else {
            indicatorTab.onPageSelected(0);
        }
        getSubData();
    }

    /**
     * 获取子分类数据
     */
    private void getSubData() {

        // pagesize 20 matches the size check in onSuccess that decides whether more pages exist.
        Map<String, String> map = new HashMap<>();
        map.put("cate_id1", currentCateid);
        map.put("page", page + "");
        map.put("pagesize", "20");
        ApiFactory.gitHubAPI().getGoodsTaPriceGoodsList(map).enqueue(new BaseMyCallBack<ZhuantiSubEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiSubEntity> response) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();

                // A missing or empty list on page 1 replaces the whole adapter content with an
                // empty list and shows the empty view. On later pages it ends loading.
                if (null == response.body() || null == response.body().getData() || null == response.body().getData().getList() || response.body().getData().getList().size() == 0) {


                    if (page > 1) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    } else {
                        productAdapter.setList(new ArrayList<>());
                        productAdapter.setEmptyView(empty_search);
                    }
                } else {
                    // Later pages are appended, and shopEntityList is pointed at the adapter's
                    // data so positions still line up.
                    if (page > 1) {
                        productAdapter.getLoadMoreModule().loadMoreComplete();

                        productAdapter.addData(response.body().getData().getList());
                        shopEntityList = productAdapter.getData();
                    } else {
                        // Load-more is re-enabled on page 1 because an earlier category may have
                        // ended it.
                        productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        shopEntityList = response.body().getData().getList();
                        productAdapter.setNewInstance(shopEntityList);

                    }
                    // A short page means there is nothing more to load. With 20 items load-more
                    // stays open; with 13 it ends. If the total is exactly 40, the third request
                    // comes back empty and the empty branch ends loading instead.
                    if (response.body().getData().getList().size() < 20) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    }

                    // The title comes from each successful page; an empty title hides the text
                    // view.
                    if (!TextUtils.isEmpty(response.body().getData().getTitle())) {
                        titleTv.setVisibility(View.VISIBLE);
                        titleTv.setText(response.body().getData().getTitle());
                    } else {
                        titleTv.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onFail(String errorMsg) {
                finishGoodsLoadFail();
                ToastUtils.showShort(errorMsg);
                productAdapter.setEmptyView(empty_search);

            }

            @Override
            public void toLogin(String msg) {
                finishGoodsLoadFail();
                productAdapter.setEmptyView(empty_search);
            }
        });
    }

    /**
     * Shared by both failure callbacks in getSubData. For example, if page 3 fails, page goes back
     * to 2 and the next load-more asks for 3 again. A failure on page 1 only ends the refresh and
     * the loading toast.
     */
    private void finishGoodsLoadFail() {
        hideLoadingSmallToast();
        refreshLayout.finishRefresh();
        if (page > 1) {
            page--;
            productAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    @Override
    public void initEvent() {

    }


    /**
     * 获取购物车数量
     */
    private void getCartNum() {
        // Shows the stored count unless it is exactly "0", in which case the badge is hidden.
        String cartNum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartNum)) {
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * 购物车数量+1
     */
    private void getCartNum(boolean isAdd) {
        if (isAdd) {
            // Display only, since the stored "cartnum" is not changed. If the stored value is "4",
            // the badge shows "5". parseInt throws if the stored value is not an integer.
            String cartNum = "" + (Integer.parseInt(SPUtils.getInstance().getString("cartnum")) + 1);
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one instance is kept; each new spec response replaces the previous dialog, and
     * onDestroy dismisses it.
     */
    private DialogSelectGuige dialogSelectGuige;

    /**
     * 获取商品规格
     */
    public void getProductGuige(String url, int position, Map<String, String> map) {
        // Requests spec data for the map's parameters, converts it into ShopEntity objects, and
        // opens a DialogSelectGuige whose buy callback adds the chosen item to the cart. The
        // position argument is used later to update that row's cart count.
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (null == response.body()) return;

                // Serialising the untyped data back to JSON and parsing it again turns it into a
                // list of ShopEntity objects.
                ArrayList list = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);

                // Dismissing the old dialog first ensures two dialogs never stay on screen
                // together.
                if (null != dialogSelectGuige) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(DiscountActivity.this, list, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int buyNum, int formType, ShopEntity shopEntity) {
                        // Only formType 2 sends a cart request; other form types close the flow
                        // without doing anything here.
                        if (formType == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", buyNum);
                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean baseCallbackBean) {
                                    hideLoadingSmallToast();
                                    ReceiveUtil.sendBroadCartList(DiscountActivity.this);

                                    ToastUtils.showShort(baseCallbackBean.msg);
                                    // The badge is incremented only when the server message
                                    // contains the literal checked here.
                                    if (baseCallbackBean.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                    // Sets the row's cart count to the chosen quantity, using the
                                    // position passed into getProductGuige.
                                    shopEntityList.get(position).setCart_count(buyNum);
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
                                    AllUtils.toLogin(DiscountActivity.this, msg);

                                }
                            });
                        }

                    }

                    @Override
                    public void getGuige(ShopEntity buyShopInfo, int position) {

                    }
                });

                dialogSelectGuige.show();
            }

            @Override
            public void onFail(String errorMsg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(DiscountActivity.this, msg);
                hideLoadingSmallToast();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing both dialogs before the window goes away prevents a leaked-window error, and
        // clearing the fields releases them.
        if (null != dialogSelectGuige) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
        if (null != dialogShare) {
            dialogShare.dismiss();
            dialogShare = null;
        }
    }
}
