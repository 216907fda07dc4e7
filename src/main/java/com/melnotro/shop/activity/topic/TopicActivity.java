/*
 * Shows a topic page: it fetches the page header and category tabs by page_id, then loads a paged
 * two-column product grid for the selected category, and lets the user add items to the cart or
 * share the page. Control runs onCreate, then initView to wire listeners and adapters, then
 * initData for the page info, then refreshView to fill the header and tabs, then getSubData for
 * the products. Tab clicks, pull-to-refresh and load-more all re-enter through initData or
 * getSubData. The fields page, currentCateid and page_id are shared state read by getSubData, so
 * each caller sets them before calling it. shopEntityList mirrors the adapter's rows and is what
 * the cart and share handlers index by position.
 */
package com.melnotro.shop.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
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
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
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
import com.melnotro.shop.adapter.ProductAllAdapter;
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

public class TopicActivity extends BaseActivity {

    @BindView(R.id.img_bac)
    ImageView imgBac;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_tab_zhuanti)
    MagicIndicator indicatorTabZhuanti;
    @BindView(R.id.view_pager)
    ViewPager mViewPager;
    @BindView(R.id.recycler_zhuanti)
    RecyclerView recyclerZhuanti;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.img_close_blcak)
    ImageView imgCloseBlcak;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;
    @BindView(R.id.shareImageViewBlack)
    ImageView shareImageViewBlack;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    private CommonNavigator commonNavigator;
    private ExamplePagerAdapter mExamplePagerAdapter;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab data, replaced wholesale in refreshView; the navigator adapter reads it live for its
     * count and titles, so it must be notified after each replacement.
     */
    private List<CateListBean> cateListBeans = new ArrayList<>();
    /**
     * 1-based page number sent to the list API: reset to 1 on tab click and refresh, incremented
     * on load-more, decremented again if that load fails.
     */
    private int page = 1;
    /**
     * Starts as the intent extra and is overwritten with the server's page_id once page info
     * arrives.
     */
    private String page_id;
    /**
     * Holds "0" until page info arrives, then the id of the first tab, then whichever tab was
     * clicked.
     */
    private String currentCateid = "0";
    private ProductAllAdapter productAdapter;
    private DialogSelectGuige dialogSelectGuige;
    /**
     * Reassigned to the list the adapter is showing after each load, so click positions from the
     * adapter index the same rows.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private DialogShareTopic dialogShare;
    /**
     * Stays null until page info succeeds; the share click returns early while it is null.
     */
    private ZhuantiEntity zhuantiEntity;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);
        // Binding must come before initView, which touches the injected views.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            page_id = getIntent().getStringExtra("page_id");
        }

        // Created before initView because initView sets its adapter and attaches it to the
        // indicator.
        commonNavigator = new CommonNavigator(this);
        BarUtils.transparentStatusBar(this);
        // With a transparent status bar, the toolbar is padded by the status bar height so its
        // icons stay below it.
        AllUtils.addStatusHeightView(toolbar);
        initView();
        // The loading indicator is hidden by getSubData's success or failure paths, or by
        // initData's failure paths.
        showLoadingSmallToast();
        initData();
    }

    /**
     * One handler serves six views; each black and white pair does the same thing, since only
     * their alpha differs as the app bar collapses.
     */
    @OnClick({R.id.img_close_blcak, R.id.img_close_white, R.id.img_top, R.id.img_cart, R.id.shareImageViewWhite, R.id.shareImageViewBlack})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close_blcak:
            case R.id.img_close_white:
                finish();
                break;
            case R.id.img_top:
                backToHead();
                break;
            case R.id.img_cart:
                // Logs an analytics event, then opens MainActivity with index 2 and closes this
                // screen.
                Map<String, String> stringStringMap = new HashMap<>();
                stringStringMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-goToCart", stringStringMap);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.shareImageViewBlack:
            case R.id.shareImageViewWhite:
                // Sharing needs page info loaded and a logged-in user; the "-1001" code is passed
                // to the login helper as is.
                if (zhuantiEntity == null) {
                    return;
                }
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(this, "-1001");
                    return;
                }
                Map<String, String> stringStringMap2 = new HashMap<>();
                stringStringMap2.put("clickType", "分享按钮");
                stringStringMap2.put("page_id", zhuantiEntity.getData().getPage_id());
                stringStringMap2.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", stringStringMap2);
                // A share dialog that is already showing is not stacked with a second one.
                if (dialogShare != null && dialogShare.isShowing()) {
                    return;
                }
                dialogShare = new DialogShareTopic(this,zhuantiEntity,shopEntityList);
                Window dialogWindow = dialogShare.getWindow();
                Objects.requireNonNull(dialogWindow);
                // Clears the window background so only the dialog's own layout is drawn.
                dialogWindow.setBackgroundDrawableResource(android.R.color.transparent);
                dialogShare.show();
                break;
            default:
        }
    }


    // 回到头部
    private void backToHead() {
        // Expands the app bar and stops any scroll in progress before jumping, so a running fling
        // does not carry the list away from the top.
        appbar.setExpanded(true);
        recyclerZhuanti.stopScroll();
        recyclerZhuanti.scrollToPosition(0);
    }

    @Override
    public void initView() {
        // Sets the cart badge from the stored count before any network call.
        getCartNum();
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // 滚动的x/滚动的距离
                float alphaTemp = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                // verticalOffset runs from 0 when expanded to -totalScrollRange when collapsed, so
                // alphaTemp runs from 0 to 1. For example, an offset of -150 with a range of 300
                // gives 0.5: the title, top button and black icons are half shown and the white
                // icons half faded.
                tvTitle.setAlpha(alphaTemp);
                imgTop.setAlpha(alphaTemp);
                imgCloseWhite.setAlpha(1 - alphaTemp);
                shareImageViewWhite.setAlpha(1 - alphaTemp);
                imgCloseBlcak.setAlpha(alphaTemp);
                shareImageViewBlack.setAlpha(alphaTemp);
            }
        });
        // Titles and count are read from cateListBeans each time the navigator rebuilds.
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
                simplePagerTitleView.setText(cateListBeans.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // The tab click reloads products itself; there is no page-change listener
                        // here that calls getSubData.
                        mViewPager.setCurrentItem(index);
                        // 跳回头部
                        showLoadingSmallToast();
                        backToHead();
                        // Resetting page to 1 before getSubData makes the response replace the
                        // grid rather than append to it.
                        page = 1;
                        currentCateid = cateListBeans.get(index).getCate_id();
                        getSubData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // A fixed 15dp by 2dp line, 5dp from the bottom, in the app color.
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
        indicatorTabZhuanti.setNavigator(commonNavigator);
        // Forwards pager scroll and selection events to the indicator so the highlight follows the
        // pager.
        ViewPagerHelper.bind(indicatorTabZhuanti, mViewPager);
        //刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // A refresh runs initData rather than getSubData, so the header and tabs reload
                // too, and refreshView resets the category to the first tab.
                page = 1;
                initData();
            }
        });
        // Two products per row.
        final GridLayoutManager mGridLayoutManager = new GridLayoutManager(this, 2);
        recyclerZhuanti.setLayoutManager(mGridLayoutManager);
        // The adapter starts on the same list object as shopEntityList, and the same "8" is sent
        // as add_cart_source below.
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList, "8");
        recyclerZhuanti.setAdapter(productAdapter);
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_cart_add) {
                    // Items with no stock are ignored without any message.
                    if (shopEntityList.get(position).getSpu_stock() <= 0) {
                        return;
                    }
                    Map<String, String> stringStringMap = new HashMap<>();
                    stringStringMap.put("uid", SPUtils.getInstance().getString("userid"));
                    stringStringMap.put("name", shopEntityList.get(position).getGoods_name());

                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-addToCart", stringStringMap);
                    Map<String, String> stringStringMap2 = new HashMap<>();
                    // A quick add sends only the SPU id, with no SKU or quantity.
                    stringStringMap2.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    stringStringMap2.put("add_cart_source", "8");
                    addCart(stringStringMap2, position);
                }
            }
        });

        // Shown by the adapter whenever its data is empty.
        View empty = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(empty);

        //加载更多
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        // page is incremented before the request; finishGoodsLoadFail undoes it if the request
        // fails. Load-more is also kept from firing on its own when the first page does not fill
        // the screen.
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                getSubData();
            }
        });
    }

    /**
     * position is captured at click time, and the success callback writes the server's goods_total
     * into that row's cart_count.
     */
    private void addCart(Map<String, String> stringStringMap, int position) {
        ApiFactory.gitHubAPI().addGoods(stringStringMap).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A response without data ends here, with no toast and no badge change.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // Broadcasts so other screens can refresh their cart lists.
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();
                // The badge is only set when the category count is positive; it is not hidden here
                // on zero.
                if (response.body().getData().getGoods_category_count() > 0) {
                    tvNumUserCart.setText("" + response.body().getData().getGoods_category_count());
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                // Stores true unless platform_type is exactly "2", including when it is null.
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page_id", page_id);
        ApiFactory.gitHubAPI().getPageInfo(map).enqueue(new BaseMyCallBack<ZhuantiEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiEntity> response) {
                if (response.body() == null) {
                    return;
                }
                zhuantiEntity = response.body();
                ZhuantiEntity.DataBean data = response.body().getData();
                refreshView(data);
            }

            @Override
            public void onFail(String msg) {
                // Guards the view in case the callback arrives with refreshLayout not bound.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                AllUtils.toLogin(TopicActivity.this, msg);
            }
        });
    }

    /**
     * Order matters: cateListBeans is replaced before the navigator is notified, and currentCateid
     * and page_id are set before getSubData reads them. The first category is read directly, so
     * cate_list is expected to have at least one entry.
     */
    private void refreshView(ZhuantiEntity.DataBean dataDTO) {
        Glide.with(this).load(dataDTO.getIcon()).into(imgBac);
        tvTitle.setText(dataDTO.getTitle());
        cateListBeans = dataDTO.getCate_list();
        mExamplePagerAdapter = new ExamplePagerAdapter(cateListBeans);
        mViewPager.setAdapter(mExamplePagerAdapter);
        commonNavigatorAdapter.notifyDataSetChanged();
        currentCateid = cateListBeans.get(0).getCate_id();
        page_id = dataDTO.getPage_id();
        // A single category hides the tab strip; otherwise tab 0 is marked selected so the
        // indicator highlights it.
        if (cateListBeans.size() == 1) {
            indicatorTabZhuanti.setVisibility(View.GONE);
        } else {
            indicatorTabZhuanti.onPageSelected(0);
        }
        getSubData();
    }

    private void getSubData() {
        // The limit of 20 matches the size checks below, which treat a shorter page as the last
        // one.
        Map map = new HashMap();
        map.put("page_id", page_id);
        map.put("cate_id", currentCateid);
        map.put("page", "" + page);
        map.put("limit", "20");
        ApiFactory.gitHubAPI().getTopicList(map).enqueue(new BaseMyCallBack<ZhuantiSubEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiSubEntity> response) {
                // The loading indicator is hidden before the null checks, so it clears even on an
                // empty body.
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
                // The refresh spinner is finished only once a list is present.
                refreshLayout.finishRefresh();
                // Later pages append. For example, page 3 returning 12 items is added to the grid
                // and load-more is ended, since 12 is less than 20.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());
                    // Re-points shopEntityList to the adapter's combined list so positions stay
                    // aligned with the grid.
                    shopEntityList = productAdapter.getData();
                    if (response.body().getData().getList().size() < 20) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // The first page turns load-more back on and replaces the rows, so a new
                    // category or refresh starts from a clean list.
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                    if (response.body().getData().getList().size() < 20) {
                        productAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                finishGoodsLoadFail();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                finishGoodsLoadFail();
                AllUtils.toLogin(TopicActivity.this, msg);
            }
        });
    }

    /**
     * Shared failure path for product loads. If page went from 2 to 3 and the request fails, page
     * returns to 2 and the next load-more asks for 3 again. A failure on the first page leaves
     * page at 1.
     */
    private void finishGoodsLoadFail() {
        hideLoadingSmallToast();
        if (refreshLayout != null) {
            refreshLayout.finishRefresh();
        }
        if (page > 1) {
            page--;
            productAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * 获取购物车数量
     */
    private void getCartNum() {
        // Reads the count saved under "cartnum"; "0" hides the badge and any other stored text is
        // shown as is.
        String cartNum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartNum)) {
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * 获取购物车数量
     */
    private void getCartNum(boolean isAdd) {
        // Shows the stored count plus one without writing it back, so the next read of "cartnum"
        // still returns the old value.
        if (isAdd) {
            String cartNum = "" + (Integer.parseInt(SPUtils.getInstance().getString("cartnum")) + 1);
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Fetches SKU options, converts the response data into ShopEntity objects, replaces any open
     * selection dialog with a new one and shows it; the dialog's callback adds the chosen SKU to
     * the cart.
     */
    public void getProductGuige(String product_uuid, int position, Map<String, String> stringStringMap) {
        ApiFactory.gitHubAPI().getSkuInfo(stringStringMap).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // The untyped data is serialized to JSON and parsed back as a ShopEntity list.
                List<ShopEntity> speListsDTO = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                // Dismisses an earlier dialog first so only one selection dialog is on screen.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(TopicActivity.this, speListsDTO, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getGuige(ShopEntity chooseSpeListsDTO, int buyNumber) {
                    }

                    @Override
                    public void getBuyNum(int buyNum, int type, ShopEntity chooseSpeListsDTO) {
                        // Only type 2 sends a request; it adds the chosen SKU with the chosen
                        // quantity.
                        if (type == 1) {
                        } else if (type == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> stringStringMap = new HashMap<>();
                            stringStringMap.put("goods_spu_id", chooseSpeListsDTO.getGoods_spu_id());
                            stringStringMap.put("goods_sku_id", chooseSpeListsDTO.getGoods_sku_id());
                            stringStringMap.put("total", buyNum);
                            NeedHttpUtil.addHttpCart(stringStringMap, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean bean) {
                                    hideLoadingSmallToast();
                                    ReceiveUtil.sendBroadCartList(TopicActivity.this);
                                    ToastUtils.showShort(bean.msg);
                                    // The badge is bumped only when the server message contains
                                    // "添加".
                                    if (bean.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                    // The row's cart_count is set to the quantity chosen in the
                                    // dialog, not to a server total.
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
                                    AllUtils.toLogin(TopicActivity.this, msg);
                                }
                            });
                        }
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
                AllUtils.toLogin(TopicActivity.this, msg);
                hideLoadingSmallToast();
            }
        });

    }

    /**
     * Dismisses both dialogs so neither window outlives the activity.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
        if (dialogShare != null) {
            dialogShare.dismiss();
            dialogShare = null;
        }
    }
}
