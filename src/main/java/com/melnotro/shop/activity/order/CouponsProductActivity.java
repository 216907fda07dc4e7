/*
 * Shows a topic page that combines a list of claimable coupons with a paged two-column product
 * grid, and splits the products by category tabs. onCreate reads the page id from the intent and
 * builds the views. It then starts two independent requests: initEvent loads the coupons and
 * initData loads the page info. The page-info response (refreshView) fills the tabs and picks the
 * first category, then getSubData fetches product pages. Those pages are keyed by the shared page,
 * currentCateId and page_id fields, which tab clicks, pull-to-refresh, load-more and a coupon
 * claim all reset or advance. Adding a product opens a spec dialog, posts to the cart and updates
 * the badge and the row.
 */
package com.melnotro.shop.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.ZhuantiEntity;
import com.fenbevan.entity.home.ZhuantiSubEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.order.CateListBean;
import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.fenbevan.entity.home.order.GetCouponsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogGetCoupons;
import com.melnotro.shop.dialog.DialogSelectGuige;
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

public class CouponsProductActivity extends BaseActivity {

    @BindView(R.id.recycler_coupons)
    RecyclerView recyclerCoupons;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.img_close_black)
    ImageView imgCloseBlack;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.magicTab)
    MagicIndicator magicTab;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;

    private ExamplePagerAdapter mExamplePagerAdapter;
    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Starts as the intent extra, and refreshView replaces it with the id returned by the server.
     * Every later request is keyed by this field.
     */
    private String page_id;
    /**
     * One-based product page number. Tab clicks, refresh and a successful coupon claim set it to
     * 1, load-more increments it, and a failed load-more decrements it again.
     */
    private int page = 1;
    /**
     * Category sent with each product request. "0" is only the value used until refreshView or a
     * tab click sets a real category id.
     */
    private String currentCateId = "0";

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.couponsRecyclerView)
    RecyclerView couponsRecyclerView;
    private ProductAllAdapter productAdapter;
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * Analytics parameters that carry the stored user id, built in onCreate and reused by the
     * cart-button event.
     */
    private Map<String, String> hashMapMob;
    private List<CateListBean> cateListBeans = new ArrayList<>();
    @BindView(R.id.tv_see_more)
    TextView tvSeeMore;

    private CategoryCouponsCenterAdapter categoryCouponsAdapter;
    /**
     * Collapsed coupon list, holding at most the first two coupons when there are more than two.
     */
    private List<CouponsCenterEntity.CouponsCenterBean> centerBeanList = new ArrayList<>();
    /**
     * Full coupon list from the last coupon response. Item clicks always index into this list,
     * which works in both modes because the collapsed list holds the same leading entries.
     */
    private List<CouponsCenterEntity.CouponsCenterBean> centerBeanAllList = new ArrayList<>();
    private DialogGetCoupons dialogGetCoupons;
    private DialogSelectGuige dialogSelectGuige;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_product);
        // Binding must happen before any field use, because initView touches the bound views
        // directly.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        page_id = getIntent().getStringExtra("page_id");
        commonNavigator = new CommonNavigator(this);
        hashMapMob = new HashMap<>();
        // Filled before initView so the cart-button analytics event always has a map to send.
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        // initView must run before initEvent and initData, because their callbacks use the
        // adapters and the navigator adapter it creates.
        initView();
        initEvent();
        initData();
    }

    @OnClick({
            R.id.img_close_black,
            R.id.img_cart,
            R.id.img_top,
            R.id.tv_see_more
    })
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close_black:
                finish();
                break;
            case R.id.img_cart:
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-goToCart", hashMapMob);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.img_top:
                backToHead();
                break;
            case R.id.tv_see_more:
                // The label text doubles as the expand state: the first text means collapsed, so
                // the tap switches the adapter to the full list and changes the label; any other
                // text switches back to the two-item list.
                if (tvSeeMore.getText().toString().equals("查看更多")) {
                    tvSeeMore.setText("收起↑");
                    categoryCouponsAdapter.setNewInstance(centerBeanAllList);
                } else {
                    tvSeeMore.setText("查看更多");
                    categoryCouponsAdapter.setNewInstance(centerBeanList);
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void initView() {
        // Sets the cart badge from the stored count before any network work.
        getCartNum();

        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerCoupons.setLayoutManager(layoutManager);
        categoryCouponsAdapter = new CategoryCouponsCenterAdapter(R.layout.item_coupons_product_list, centerBeanList);
        recyclerCoupons.setAdapter(categoryCouponsAdapter);
        categoryCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a missing list, entry or coupon id. A click only claims the
                // coupon when its template flag equals 1; other coupons do nothing.
                if (centerBeanAllList == null){
                    return;
                }
                if (centerBeanAllList.get(position) == null){
                    return;
                }
                if (centerBeanAllList.get(position).getCoupons_id() == null){
                    return;
                }
                if (centerBeanAllList.get(position).getIs_coupons_tmp() ==1){
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("coupons_id", centerBeanAllList.get(position).getCoupons_id());
                    sendCoupons(stringHashMap, centerBeanAllList.get(position));
                }
            }
        });

        // Tab titles are built from cateListBeans, so the count and titles only change after
        // refreshView replaces that list and calls notifyDataSetChanged.
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cateListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15.0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(cateListBeans.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // A tab click moves the pager and scrolls both lists to the top. It then
                        // restarts paging at page 1 for the chosen category and fetches, and
                        // getSubData's page-1 branch replaces the grid contents.
                        mViewPager.setCurrentItem(index);
                        showLoadingSmallToast();
                        backToHead();
                        page = 1;
                        currentCateId = cateListBeans.get(index).getCate_id();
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
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicTab.setNavigator(commonNavigator);
        // Links the indicator to the pager so swipes and tab selection stay in step.
        ViewPagerHelper.bind(magicTab, mViewPager);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Pull-to-refresh restores the collapsed label and page 1, then reloads both the
                // page info (which goes on to fetch products) and the coupons.
                page = 1;
                tvSeeMore.setText("查看更多");
                initData();
                initEvent();
            }
        });

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        couponsRecyclerView.setLayoutManager(layoutManager1);
        // Two-column grid backed by shopEntityList. getSubData later replaces that field with
        // whatever list the adapter holds, so position lookups read the displayed data.
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList, "14");
        couponsRecyclerView.setAdapter(productAdapter);

        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // The add-to-cart icon logs an analytics event with the product name, then asks
                // the server for the product's specs by its spu id before any cart request is
                // made.
                if (view.getId() == R.id.img_cart_add) {
                    Map<String, String> stringHashMap = new HashMap<>();
                    stringHashMap.put("uid", SPUtils.getInstance().getString("userid"));
                    stringHashMap.put("name", shopEntityList.get(position).getGoods_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-addToCart", stringHashMap);
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    getProductGuige(shopEntityList.get(position).getGoods_spu_id(), position, map);
                }
            }
        });
        // Inflated without a parent, so the adapter's empty-view container supplies the layout
        // parameters.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(emptyView);

        //针对数据不满的异常情况做特殊化操作
        //true 表示如果你的数据没有达到满屏状态，也会显示加载更多的
        //false 表示数据不满一屏的情况下，不显示加载更多
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances the page before fetching. getSubData appends when page is greater than
                // 1 and rolls back the increment on failure.
                page++;
                getSubData();
            }
        });
    }

    /**
     * Loads the coupons for page_id and splits them into the full list and a two-item preview. The
     * see-more label is shown only when there are more than two coupons.
     */
    @Override
    public void initEvent() {
        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("page_id", page_id);
        ApiFactory.gitHubAPI().getPageCoupons(stringHashMap).enqueue(new BaseMyCallBack<CouponsCenterEntity>() {
            @Override
            public void onSuccess(Response<CouponsCenterEntity> response) {
                hideLoadingSmallToast();
                if (refreshLayout != null) {
                    // Coupons end the refresh animation here even when the body is empty, because
                    // a refresh starts this request alongside initData.
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }

                List<CouponsCenterEntity.CouponsCenterBean> centerBeans = response.body().getData();

                centerBeanAllList = centerBeans;

                // Example: five coupons give a preview of coupons 0 and 1 with the label visible.
                // Two or fewer coupons use the whole list directly and hide the label.
                if (centerBeans.size() > 2) {
                    centerBeanList.clear();
                    centerBeanList.add(centerBeans.get(0));
                    centerBeanList.add(centerBeans.get(1));
                    tvSeeMore.setVisibility(View.VISIBLE);
                } else {
                    centerBeanList = centerBeans;
                    tvSeeMore.setVisibility(View.GONE);
                }

                // Always shows the collapsed view first, matching the label text that refresh
                // resets.
                categoryCouponsAdapter.setNewInstance(centerBeanList);
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
                AllUtils.toLogin(CouponsProductActivity.this, message);
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> stringHashMap = new HashMap<>();
        stringHashMap.put("page_id", page_id);
        ApiFactory.gitHubAPI().getPageInfo(stringHashMap).enqueue(new BaseMyCallBack<ZhuantiEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                ZhuantiEntity.DataBean dataBean = response.body().getData();
                refreshView(dataBean);
            }

            @Override
            public void onFail(String message) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                AllUtils.toLogin(CouponsProductActivity.this, message);
            }
        });
    }

    /**
     * Requires a non-null dataBean with at least one category, because the first category is read
     * unconditionally to seed the product query.
     */
    private void refreshView(ZhuantiEntity.DataBean dataBean) {
        tvTitle.setText(dataBean.getTitle());

        cateListBeans = dataBean.getCate_list();
        // A new pager adapter is built for each response, so pages match the freshly loaded
        // categories.
        mExamplePagerAdapter = new ExamplePagerAdapter(cateListBeans);
        mViewPager.setAdapter(mExamplePagerAdapter);
        commonNavigatorAdapter.notifyDataSetChanged();

        currentCateId = cateListBeans.get(0).getCate_id();
        page_id = dataBean.getPage_id();

        // A single category hides the tab bar. Otherwise the indicator is told that tab 0 is
        // selected, which matches the first category id chosen above.
        if (cateListBeans.size() == 1) {
            magicTab.setVisibility(View.GONE);
        } else {
            magicTab.onPageSelected(0);
        }

        getSubData();
    }

    /**
     * Fetches one page of 20 products for the current page, category and page id. Page 1 replaces
     * the grid and re-enables load-more; later pages append. A page shorter than 20 items marks
     * the end.
     */
    private void getSubData() {
        Map<String, String> stringStringMap = new HashMap<>();
        stringStringMap.put("page_id", page_id);
        stringStringMap.put("cate_id", currentCateId);
        stringStringMap.put("page", "" + page);
        stringStringMap.put("limit", "20");
        ApiFactory.gitHubAPI().getTopicList(stringStringMap).enqueue(new BaseMyCallBack<ZhuantiSubEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiSubEntity> response) {
                // Only a body with a non-null data list reaches the grid update. Earlier returns
                // leave the refresh animation and load-more state as they were.
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                if (response.body().getData().getList() == null) {
                    return;
                }
                refreshLayout.finishRefresh();

                if (page > 1) {
                    // Example: page 2 returns 20 items, so they are appended after the first 20
                    // and load-more stays open for page 3.
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());
                    shopEntityList = productAdapter.getData();
                } else {
                    // A fresh first page turns load-more back on in case an earlier category or
                    // refresh had marked the end.
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                }

                // Example: a page of 7 items is shown and then load-more is ended, so no request
                // for the next page is made.
                if (response.body().getData().getList().size() < 20) {
                    productAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                // Stepping back keeps the next load-more retrying the same page. Example: a failed
                // page 3 resets page to 2, so the next scroll requests 3 again.
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
            }
        });
    }

    private void backToHead() {
        // Stopping an ongoing fling first keeps it from carrying the list away from the top after
        // the jump.
        recyclerCoupons.stopScroll();
        recyclerCoupons.scrollToPosition(0);

        couponsRecyclerView.stopScroll();
        couponsRecyclerView.scrollToPosition(0);
    }

    /**
     * Reads the stored cart count string. The badge is hidden only when it equals "0"; any other
     * stored string is shown as is.
     */
    private void getCartNum() {
        String cartNum = SPUtils.getInstance().getString("cartnum");

        if (!"0".equals(cartNum)) {
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * Displays the stored count plus one without writing it back to storage. Example: stored "3"
     * shows "4". The stored value must parse as an integer.
     */
    private void getCartNum(boolean isAdd) {
        if (isAdd) {
            String cartNum = (Integer.parseInt(SPUtils.getInstance().getString("cartnum")) + 1) + "";
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches the spec list for one product, converts the generic response data to ShopEntity
     * objects through a JSON round trip, and opens a selection dialog. Only the stored position
     * and the map's spu id drive the request and the later row update.
     */
    public void getProductGuige(String productID, final int position, Map<String, String> stringHashMap) {
        ApiFactory.gitHubAPI().getSkuInfo(stringHashMap).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }

                String s = GsonUtils.toJson(response.body().data);
                ArrayList<ShopEntity> guiGeList = GsonUtil.stringToList(s, ShopEntity.class);

                // Any dialog still open from an earlier tap is closed first, so at most one
                // selection dialog is alive at a time.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(CouponsProductActivity.this, guiGeList, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getGuige(ShopEntity guige, int position) {

                    }

                    @Override
                    public void getBuyNum(final int number, final int type, final ShopEntity shopEntity) {
                        // Type 1 does nothing here. Type 2 posts the chosen spu, sku and quantity
                        // to the cart.
                        if (type == 1) {
                        } else if (type == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", number);

                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean bean) {
                                    hideLoadingSmallToast();
                                    // Notifies other screens by broadcast that the cart changed,
                                    // then shows the server message.
                                    ReceiveUtil.sendBroadCartList(CouponsProductActivity.this);
                                    ToastUtils.showShort(bean.msg);
                                    // The badge is bumped by one only when the server message
                                    // contains the add wording.
                                    if (bean.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                    // Writes the chosen quantity into the tapped row and redraws
                                    // the grid, using the position captured when the icon was
                                    // clicked.
                                    shopEntityList.get(position).setCart_count(number);
                                    productAdapter.notifyDataSetChanged();
                                }

                                @Override
                                public void failHttp(String string) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(string);
                                }

                                @Override
                                public void needLogin(String string) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(CouponsProductActivity.this, string);
                                }
                            });
                        }
                    }
                });
                dialogSelectGuige.show();

            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                AllUtils.toLogin(CouponsProductActivity.this, message);
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Claims one coupon by id. On success it reloads the coupon list and restarts the page from
     * page 1 so claim states and products refresh, then shows a dialog for the claimed coupon.
     */
    private void sendCoupons(Map<String, String> couponParams, CouponsCenterEntity.CouponsCenterBean couponsCenterBean) {
        ApiFactory.gitHubAPI().sendCoupons(couponParams).enqueue(new BaseMyCallBack<GetCouponsEntity>() {
            @Override
            public void onSuccess(Response<GetCouponsEntity> response) {
                hideLoadingSmallToast();
                //更新优惠券领取状态
                initEvent();
                page = 1;
                initData();
                dialogGetCoupons = new DialogGetCoupons(CouponsProductActivity.this, couponsCenterBean);
                dialogGetCoupons.show();
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
                AllUtils.toLogin(CouponsProductActivity.this, message);
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The selection dialog is closed on destroy so it does not outlive the activity that
        // created it.
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
    }
}
