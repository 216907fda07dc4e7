/*
 * Runs a shop category screen: an expandable list of first- and second-level categories on the
 * left, a paged goods list on the right, sort buttons for sales and price, and a drawer listing
 * brands with a letter index. Loading categories (setUpData, then initData, then refreshView)
 * selects the first category and queries its goods. Every goods query goes through
 * getSubCategoryData, which stamps page and pagesize onto a map and keeps that map in globalMap,
 * so refresh, load-more and sorting reuse it. The shared page counter is set to 1 before each new
 * query and advanced by load-more. cateIdMap tracks the selected category for the brand request,
 * and a "StoreIdChange" broadcast or a pending "Cate_id" preference drives the category load and
 * selection again.
 */
package com.melnotro.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.LinearSmoothScroller;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.BrandChildrenEntity;
import com.fenbevan.entity.home.CategoryBrandLetterEntity;
import com.fenbevan.entity.home.CategoryListEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.shop.ShopListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.SearchShopActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.CategoryBrandLetterAdapter;
import com.melnotro.shop.adapter.CategoryExpandAdapter;
import com.melnotro.shop.adapter.CategoryRightAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;
import java.util.OptionalInt;
import java.util.stream.IntStream;

import retrofit2.Response;

public class ShopFragment extends BaseFragment {
    /**
     * The one instance that newInstance hands out; onDestroy sets it back to null.
     */
    private static ShopFragment mFragment;
    @BindView(R.id.drawer_category)
    DrawerLayout drawerCategory;
    //一级类别
    @BindView(R.id.expand_category)
    ExpandableListView expandCategory;
    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    /**
     * First-level categories from the category reply; index 0 is selected after each load.
     */
    private List<CategoryListEntity.DataBean> beanList = new ArrayList<>();
    /**
     * Parallel to beanList: entry i holds the second-level categories of beanList entry i, or an
     * empty list when it has none. It is rebuilt in refreshView and indexed by group position in
     * the click listeners.
     */
    private List<List<CategoryListEntity.DataBean>> beanChildList = new ArrayList<>();
    private CategoryExpandAdapter categoryExpandAdapter;
    /**
     * Rows shown by the right-hand adapter. It is replaced on page-1 loads and taken back from the
     * adapter after appends, so a position from an item click indexes the same rows the adapter
     * shows.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * global_cate_id is the selected first-level id, global_cate_id2 the selected second-level id
     * ("" while only a first-level one is chosen), and global_brand_id the last brand tapped. The
     * brand click reads all three to build its query.
     */
    private String global_cate_id, global_cate_id2 = "", global_brand_id;
    private CategoryRightAdapter categorySubAdapter;
    private DialogSelectGuige dialogSelectGuige;
    @BindView(R.id.tv_sellnum_filter)
    TextView tvSellnumFilter;
    @BindView(R.id.img_up_price)
    ImageView imgUpPrice;
    @BindView(R.id.img_down_price)
    ImageView imgDownPrice;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    @BindView(R.id.linear_price_filter)
    LinearLayout linearPriceFilter;
    /**
     * Holds the single key "cate_id" sent with the brand-letter request: the first-level id after
     * a group is chosen, the second-level id after a child is chosen.
     */
    private Map<String, String> cateIdMap = new HashMap<>();
    /**
     * Flat list for the brand drawer: for each letter group, a header entry whose name and letter
     * both hold the group name, followed by that group's children. The letter index scrolls by
     * finding these headers.
     */
    private List<BrandChildrenEntity> brandList = new ArrayList<>();
    private CategoryBrandLetterAdapter categoryBrandAdapter;
    @BindView(R.id.recycler_brand)
    RecyclerView recyclerBrand;
    @BindView(R.id.smart_refresh_shop)
    SmartRefreshLayout smartRefreshShop;
    @BindView(R.id.tv_now_category)
    TextView tvNowCategory;
    @BindView(R.id.linear_top_view)
    LinearLayout linearTopView;
    @BindView(R.id.rl_layout_brand)
    RelativeLayout rlLayoutBrand;
    @BindView(R.id.ll_layout_letter)
    LinearLayout llLayoutLetter;
    /**
     * Scroller that places its target row at the top of the brand list; the letter views reuse it.
     */
    private RecyclerView.SmoothScroller smoothScroller;
    private List<String> brandLetterList = new ArrayList<>();
    /**
     * The current goods query. getSubCategoryData replaces it on each call, and replies are only
     * shown while the map they were sent with is still this one.
     */
    private Map<String, String> globalMap = new HashMap<>();
    /**
     * Next 1-based page to request. It is set to 1 before each new query, raised by load-more and
     * lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Both toggles start true, so the first sales tap sends orderby "3" and the first price tap
     * sends "1"; each tap flips its own flag.
     */
    private boolean xiaoliang = true, jiage = true;
    private StoreChangeReceive storeChangeReceive = new StoreChangeReceive();

    /**
     * Returns the cached instance and only builds a new one after onDestroy has cleared it.
     */
    public static ShopFragment newInstance() {
        if (mFragment == null) {
            mFragment = new ShopFragment();
        }
        return mFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_shop, null);
        ButterKnife.bind(this, view);
        setUpView();
        // The receiver is registered on the activity each time the view is created; onDestroy
        // unregisters it only when the "Protocal_is" preference is true.
        initBroadcast();
        return view;
    }

    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("StoreIdChange");
        getActivity().registerReceiver(storeChangeReceive, intentFilter);
    }

    @OnClick({R.id.linear_top_view,
            R.id.iv_close, R.id.tv_sellnum_filter, R.id.linear_filter, R.id.linear_price_filter})
    void setOnclick(View view) {
        switch (view.getId()) {
            // The search bar returns early when AllUtils.isClickAllowed() is false. Its local
            // globalMap shadows the field, so the analytics payload never touches the current
            // goods query.
            case R.id.linear_top_view: {
                if (!AllUtils.isClickAllowed()) {
                    return;
                }
                Map<String, String> globalMap = new HashMap<>();
                globalMap.put("uid", SPUtils.getInstance().getString("userid"));
                globalMap.put("event", "分类搜索框点击");
                MobclickAgent.onEvent(getActivity(), "SearchBarClicked", globalMap);
                Intent toSearch = new Intent(getActivity(), SearchShopActivity.class);
                toSearch.putExtra("showHot", false);
                startActivity(toSearch);
                break;
            }
            case R.id.iv_close:
                drawerCategory.closeDrawers();
                break;
            // Sales sort writes "orderby" into the current query map, so the active category and
            // brand filters stay in the request. It alternates "3" and "4", restarts at page 1,
            // highlights the sales text and turns both price arrows black.
            case R.id.tv_sellnum_filter:
                if (xiaoliang) {
                    globalMap.put("orderby", "3");
                } else {
                    globalMap.put("orderby", "4");
                }
                xiaoliang = !xiaoliang;
                page = 1;
                getSubCategoryData(globalMap);
                tvSellnumFilter.setTextColor(GlobalUtil.COLOR_ALL);
                imgUpPrice.setBackgroundResource(R.mipmap.icon_small_up_black);
                imgDownPrice.setBackgroundResource(R.mipmap.icon_small_down_black);
                break;
            // The drawer opens at once; its list fills when getBrandList returns, scoped to
            // whichever category cateIdMap holds.
            case R.id.linear_filter:
                showLoadingSmallToast();
                getBrandList();
                drawerCategory.openDrawer(GravityCompat.END);
                break;
            // Price sort darkens the sales text and alternates orderby "1" (up arrow red) with "2"
            // (down arrow red). Because the map keeps one "orderby" key, this replaces any sales
            // sort set before.
            case R.id.linear_price_filter:
                tvSellnumFilter.setTextColor(Color.parseColor("#1A1A1A"));
                if (jiage) {
                    globalMap.put("orderby", "1");
                    imgUpPrice.setBackgroundResource(R.mipmap.icon_small_up_red);
                    imgDownPrice.setBackgroundResource(R.mipmap.icon_small_down_black);
                } else {
                    globalMap.put("orderby", "2");
                    imgUpPrice.setBackgroundResource(R.mipmap.icon_small_up_black);
                    imgDownPrice.setBackgroundResource(R.mipmap.icon_small_down_red);
                }
                jiage = !jiage;
                page = 1;
                getSubCategoryData(globalMap);
                break;
        }
    }

    /**
     * This runs on show/hide transactions, and again once the categories are loaded. When shown it
     * loads categories if none are loaded, then applies a category id left in SPUtils under
     * "Cate_id".
     */
    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);
        if (hidden) {
            return;
        }
        // With no categories yet, a load is started; the jump below is skipped until initData's
        // reply calls this method again.
        if (beanList.size() <= 0) {
            showLoadingSmallToast();
            setUpData();
        }
        String cate_id = SPUtils.getInstance().getString("Cate_id");
        // The stored id is applied only when it is non-empty, differs from the current first-level
        // selection and categories exist. Example: stored "12" matching beanList index 3 collapses
        // every group, selects and expands group 3, and queries goods with cate_id1=12.
        if (!TextUtils.isEmpty(cate_id) && !cate_id.equals(global_cate_id) && beanList.size() > 0) {
            // If the stored id matches no first-level category, nowPosition stays 0, so the first
            // group is highlighted while the request still uses the stored id.
            int nowPosition = 0;
            for (int i = 0; i < beanList.size(); i++) {
                expandCategory.collapseGroup(i);
                beanList.get(i).setSelect(false);
                if (cate_id.equals(beanList.get(i).getCate_id())) {
                    nowPosition = i;
                }
            }
            Map<String, String> cateIdMap1 = new HashMap<>();
            cateIdMap1.put("cate_id1", cate_id);
            page = 1;
            getSubCategoryData(cateIdMap1);
            beanList.get(nowPosition).setSelect(true);
            tvNowCategory.setText(beanList.get(nowPosition).getName());
            global_cate_id = cate_id;
            global_cate_id2 = "";
            cateIdMap.put("cate_id", cate_id);
            // Clearing the preference makes each jump apply once, so later show events do not
            // repeat it.
            SPUtils.getInstance().put("Cate_id", "");
            for (int i = 0; i < beanChildList.get(nowPosition).size(); i++) {
                beanChildList.get(nowPosition).get(i).setSelect(false);
            }
            expandCategory.expandGroup(nowPosition);
        }
    }

    @Override
    protected void setUpView() {
        // Pushes the top bar down by the status bar height.
        BarUtils.addMarginTopEqualStatusBarHeight(linearTopView);
        smoothScroller = new LinearSmoothScroller(recyclerBrand.getContext()) {
            @Override
            protected int getVerticalSnapPreference() {
                return LinearSmoothScroller.SNAP_TO_START;
            }
        };
        // Corner radii come in x/y pairs for top-left, top-right, bottom-right and bottom-left, so
        // only the top-left corner is rounded by 8dp.
        float[] radii = {SizeUtils.dp2px(8), SizeUtils.dp2px(8), 0, 0, 0, 0, 0, 0};
        GradientDrawable gradientDrawable = new GradientDrawable();
        gradientDrawable.setCornerRadii(radii);
        gradientDrawable.setColor(getResources().getColor(R.color.white));
        rlLayoutBrand.setBackground(gradientDrawable);
        expandCategory.setGroupIndicator(null);
        expandCategory.setDivider(null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity());
        recyclerRight.setLayoutManager(layoutManager);
        recyclerRight.setNestedScrollingEnabled(false);
        categorySubAdapter = new CategoryRightAdapter(R.layout.item_right_category, shopEntityList);
        recyclerRight.setAdapter(categorySubAdapter);
        ((SimpleItemAnimator) recyclerRight.getItemAnimator()).setSupportsChangeAnimations(false);
        categorySubAdapter.addChildClickViewIds(R.id.img_cart_add, R.id.img_product, R.id.tv_shop_name);
        categorySubAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows with spu_stock at or below zero ignore the cart button. Otherwise one map
                // serves both as the analytics payload and as the addGoods request body, tagged
                // with add_cart_source "4".
                if (view.getId() == R.id.img_cart_add) {
                    if (shopEntityList.get(position).getSpu_stock() <= 0) {
                        return;
                    }
                    Map<String, String> globalMap = new HashMap<>();
                    globalMap.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    globalMap.put("add_cart_source", "4");
                    globalMap.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(getActivity(), "CategoryAddCartClicked", globalMap);
                    addCart(globalMap, position);
                } else if (view.getId() == R.id.img_product || view.getId() == R.id.tv_shop_name) {
                    if (!AllUtils.isClickAllowed()) {
                        return;
                    }
                    Map<String, String> globalMap = new HashMap<>();
                    globalMap.put("cateIdFirst", shopEntityList.get(position).getCate_id1());
                    globalMap.put("cateIdSecond", shopEntityList.get(position).getCate_id2());
                    globalMap.put("goodsName", shopEntityList.get(position).getGoods_name());
                    globalMap.put("goodsSpuId", shopEntityList.get(position).getGoods_spu_id());
                    globalMap.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(getActivity(), "CategoryGoodsClicked", globalMap);
                    Intent toDetail = new Intent(getActivity(), ProductDetailActivity.class);
                    toDetail.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    toDetail.putExtra("add_cart_source", "4");
                    startActivity(toDetail);
                }
            }
        });
        View view = LayoutInflater.from(getActivity()).inflate(R.layout.empty_product_list, null);
        categorySubAdapter.setEmptyView(view);
        // Load-more is not triggered while the first page does not fill the list.
        categorySubAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categorySubAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Asks for the next page of the current query; getSubCategoryData steps page back
                // if that request fails.
                page++;
                getSubCategoryData(globalMap);
            }
        });
        recyclerBrand.setLayoutManager(new LinearLayoutManager(getActivity()));
        categoryBrandAdapter = new CategoryBrandLetterAdapter(R.layout.item_brand_letter, brandList);
        recyclerBrand.setAdapter(categoryBrandAdapter);
        categoryBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Rows without a brand id do nothing. Otherwise the drawer closes and goods are
                // requested with the current category ids and the brand. This new map carries no
                // "orderby", so any earlier sort is dropped.
                global_brand_id = brandList.get(position).getBrand_id();
                if (global_brand_id != null && !global_brand_id.isEmpty()) {
                    drawerCategory.closeDrawers();
                    Map<String, String> globalMap = new HashMap<>();
                    globalMap.put("cate_id1", global_cate_id);
                    globalMap.put("cate_id2", global_cate_id2);
                    globalMap.put("brand_id", global_brand_id);
                    page = 1;
                    showLoadingSmallToast();
                    getSubCategoryData(globalMap);
                }
            }
        });
        smartRefreshShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh requests page 1 of the current query again, keeping its filters
                // and sort.
                page = 1;
                getSubCategoryData(globalMap);
            }
        });
    }

    /**
     * Adds the goods at position to the cart. On success it shows the server message, broadcasts a
     * cart update, stores the returned goods_total as that row's cart count and redraws the list.
     */
    private void addCart(Map<String, String> globalMap, int position) {
        ApiFactory.gitHubAPI().addGoods(globalMap).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data ends the call without a message or any row change.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                FragmentActivity activity = getActivity();
                Objects.requireNonNull(activity);
                ReceiveUtil.sendBroadCartList((Context) activity);
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                categorySubAdapter.notifyDataSetChanged();
                //是否第一次加购
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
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

    @Override
    protected void setUpData() {
        initData();
    }

    private void initData() {
        // Categories are requested with an empty parameter map.
        ApiFactory.gitHubAPI().getCategorylist(new HashMap<>()).enqueue(new BaseMyCallBack<CategoryListEntity>() {
            @Override
            public void onSuccess(Response<CategoryListEntity> response) {
                // A reply arriving after the fragment has left its activity is dropped.
                if (response.body() == null || getActivity() == null) {
                    return;
                }
                refreshView(response.body());
                // A category jump that came before the categories were loaded is applied now.
                if (!isHidden()) onHiddenChanged(false);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }

    //品牌列表
    private void getBrandList() {
        // Brands are requested for the category in cateIdMap. The letter index and the flat brand
        // list are rebuilt together, so each index letter has a matching header row.
        ApiFactory.gitHubAPI().getBrandLetterList(cateIdMap).enqueue(new BaseMyCallBack<CategoryBrandLetterEntity>() {
            @Override
            public void onSuccess(Response<CategoryBrandLetterEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // A null letter list keeps the previous brands and letters on screen.
                List<CategoryBrandLetterEntity.DataBean.ListBean> letterList = response.body().getData().getList();
                if (letterList == null) {
                    return;
                }
                llLayoutLetter.removeAllViews();
                // Splits the brand list height, minus 76dp, over 26 letter slots. Example: 1200px
                // high at 3x density gives (1200 - 228) / 26 = 37px per letter, below the 35dp
                // (105px) cap applied in createLetterView.
                int letterHeight = (recyclerBrand.getHeight() - SizeUtils.dp2px(76)) / 26;
                List<BrandChildrenEntity> tempBrandList = new ArrayList<>();
                for (CategoryBrandLetterEntity.DataBean.ListBean bean : letterList) {
                    BrandChildrenEntity brandEntity = new BrandChildrenEntity();
                    brandEntity.setName(bean.getName());
                    brandEntity.setLetter(bean.getName());
                    tempBrandList.add(brandEntity);
                    tempBrandList.addAll(bean.getChildren());
                    TextView textView = createLetterView(letterHeight);
                    textView.setText(bean.getName());
                    llLayoutLetter.addView(textView);
                }
                // The field is replaced, not filled, so the letter click handlers search the new
                // list.
                brandList = tempBrandList;
                categoryBrandAdapter.setNewInstance(brandList);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Expects at least one category, since index 0 is selected right after the adapter is set.
     */
    private void refreshView(CategoryListEntity entity) {
        beanList = entity.getData();
        // rebuild the child lists so a reload does not keep the previous categories
        beanChildList.clear();
        for (int i = 0; i < beanList.size(); i++) {
            List<CategoryListEntity.DataBean> tempList = new ArrayList<>();
            beanChildList.add(tempList);
            tempList.clear();
            if (beanList.get(i).getDataBeanList() != null) {
                tempList.addAll(beanList.get(i).getDataBeanList());
            }
        }
        // A new adapter is built on each load, bound to the new beanList and the rebuilt child
        // lists.
        categoryExpandAdapter = new CategoryExpandAdapter(getActivity(), R.layout.item_main_category, R.layout.item_expand_category, beanList, beanChildList);
        expandCategory.setAdapter(categoryExpandAdapter);
        Map<String, String> globalMap = new HashMap<>();
        // After each load the first category is selected, its goods are queried from page 1, the
        // second-level id is cleared and the brand scope is set to it.
        globalMap.put("cate_id1", beanList.get(0).getCate_id());
        page = 1;
        getSubCategoryData(globalMap);
        beanList.get(0).setSelect(true);
        global_cate_id = beanList.get(0).getCate_id();
        global_cate_id2 = "";
        cateIdMap.put("cate_id", global_cate_id);
        tvNowCategory.setText(beanList.get(0).getName());
        //category 一级分类目录
        expandCategory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View view, int position, long l) {
                // Tapping an expanded group collapses it but still reloads that category's goods.
                // Tapping a collapsed group collapses all groups, clears every group mark and that
                // group's child marks, then selects and expands it.
                if (expandCategory.isGroupExpanded(position)) {
                    expandCategory.collapseGroup(position);
                } else {
                    for (int i = 0; i < beanList.size(); i++) {
                        expandCategory.collapseGroup(i);
                        beanList.get(i).setSelect(false);
                    }
                    beanList.get(position).setSelect(true);
                    for (int i = 0; i < beanChildList.get(position).size(); i++) {
                        beanChildList.get(position).get(i).setSelect(false);
                    }
                    expandCategory.expandGroup(position);
                }
                tvNowCategory.setText(beanList.get(position).getName());
                Map<String, String> globalMap = new HashMap<>();
                globalMap.put("cate_id1", beanList.get(position).getCate_id());
                // Clears the no-more-data state left by the previous category before its page 1 is
                // requested.
                smartRefreshShop.resetNoMoreData();
                page = 1;
                showLoadingSmallToast();
                globalMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "CategoryCateIdClicked", globalMap);
                getSubCategoryData(globalMap);
                global_cate_id = beanList.get(position).getCate_id();
                global_cate_id2 = "";
                cateIdMap.put("cate_id", global_cate_id);
                // Returning true consumes the tap, so the list does not run its own expand or
                // collapse on top of the one above.
                return true;
            }
        });
        //category 二级分类目录
        expandCategory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {
            @Override
            public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
                // Only the tapped child stays marked in its group. The group is expanded again in
                // case the redraw collapsed it, and goods are queried with both the group's id and
                // the child's id.
                for (int i = 0; i < beanChildList.get(groupPosition).size(); i++) {
                    beanChildList.get(groupPosition).get(i).setSelect(false);
                }
                beanChildList.get(groupPosition).get(childPosition).setSelect(true);
                categoryExpandAdapter.notifyDataSetChanged();
                expandCategory.expandGroup(groupPosition);
                smartRefreshShop.resetNoMoreData();
                page = 1;
                Map<String, String> globalMap = new HashMap<>();
                globalMap.put("cate_id1", beanList.get(groupPosition).getCate_id());
                globalMap.put("cate_id2", beanChildList.get(groupPosition).get(childPosition).getCate_id());
                showLoadingSmallToast();
                globalMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(getActivity(), "CategoryCateIdClicked", globalMap);
                getSubCategoryData(globalMap);
                global_cate_id2 = beanChildList.get(groupPosition).get(childPosition).getCate_id();
                // After a child tap, the brand drawer is scoped to the second-level category
                // instead of the first.
                cateIdMap.put("cate_id", global_cate_id2);
                return true;
            }
        });
    }

    /**
     * Builds one index letter. Its height is the computed slot, capped at 35dp, so short brand
     * lists do not get oversized letters.
     */
    private TextView createLetterView(int letterHeight) {
        TextView textView = new TextView(requireContext());
        textView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.MATCH_PARENT,
                Math.min(letterHeight, SizeUtils.dp2px(35))
        ));
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        textView.setTextColor(getResources().getColor(R.color.color_4D4D4D));
        textView.setGravity(Gravity.CENTER);
        // Scrolls to the first row whose letter and name both equal the tapped text, which are the
        // header rows built in getBrandList. Nothing happens when no row matches or the list has
        // no layout manager.
        textView.setOnClickListener(view -> {
            String s = ((TextView) view).getText().toString();
            OptionalInt position = IntStream.range(0, brandList.size())
                    .filter(i -> s.equals(brandList.get(i).getLetter())
                            && s.equals(brandList.get(i).getName()))
                    .findFirst();
            LinearLayoutManager layoutManager = (LinearLayoutManager) recyclerBrand.getLayoutManager();
            if (position.isPresent() && layoutManager != null) {
                smoothScroller.setTargetPosition(position.getAsInt());
                layoutManager.startSmoothScroll(smoothScroller);
            }
        });
        return textView;
    }

    /**
     * Writes page and pagesize into the caller's map and makes that map the current query, so
     * callers set page before calling. Sort and load-more pass the current map itself, so its keys
     * build up across calls.
     */
    private void getSubCategoryData(Map<String, String> globalMap) {
        this.globalMap = globalMap;
        globalMap.put("page", page + "");
        globalMap.put("pagesize", "10");
        ApiFactory.gitHubAPI().getCategoryGoodslist(globalMap).enqueue(new BaseMyCallBack<ShopListEntity>() {
            @Override
            public void onSuccess(Response<ShopListEntity> response) {
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
                // A reply to a query that a later one replaced is not shown.
                if (response.body() == null || globalMap != ShopFragment.this.globalMap) {
                    return;
                }
                List<ShopEntity> temp = response.body().getData().getList();
                // Page 1 replaces the rows and pages after it append. Example: page 1 with 10 rows
                // keeps load-more open; page 2 with 4 rows appends them and ends load-more, since
                // fewer than 10 came back.
                if (page > 1) {
                    categorySubAdapter.getLoadMoreModule().loadMoreComplete();
                    categorySubAdapter.addData(temp);
                    shopEntityList = categorySubAdapter.getData();
                    if (response.body().getData().getList().size() < 10) {
                        //数据全部加载完毕
                        categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Load-more is switched back on because an earlier query may have ended it.
                    categorySubAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = temp;
                    categorySubAdapter.setNewInstance(shopEntityList);
                    if (response.body().getData().getList().size() < 10) {
                        //数据全部加载完毕
                        categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                categorySubAdapter.notifyDataSetChanged();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
                // A failed load-more steps page back so the next attempt asks for the same page. A
                // failed page-1 load leaves the current rows on screen.
                if (page > 1) {
                    page--;
                    categorySubAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void toLogin(String msg) {
                // A login-required reply only clears the loading state; the list is unchanged.
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
            }
        });
    }

    /**
     * Loads the SKU choices for goods_spu_id and shows a selection dialog. The dialog can save the
     * goods through collectProduct or add a chosen SKU and quantity to the cart for the row at
     * position.
     */
    public void getProductGuigeThis(Map<String, String> goodsSkuMap, String goods_spu_id, int position) {
        ApiFactory.gitHubAPI().getSkuInfo(goodsSkuMap).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // The reply's data is turned back into JSON and parsed as a list of ShopEntity for
                // the dialog.
                List<ShopEntity> guigeList = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                // Any dialog still open from an earlier call is dismissed first, so only one is
                // shown.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(getActivity(), guigeList, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int buyNum, int type, ShopEntity entity) {
                        // Type 1 saves the goods, type 2 adds the chosen SKU to the cart, and any
                        // other type does nothing.
                        if (type == 1) {
                            collectProduct(goods_spu_id);
                        } else if (type == 2) {
                            Map<String, Object> globalMap1 = new HashMap<>();
                            showLoadingSmallToast();
                            globalMap1.put("goods_spu_id", entity.getGoods_spu_id());
                            globalMap1.put("goods_sku_id", entity.getGoods_sku_id());
                            globalMap1.put("total", buyNum);
                            NeedHttpUtil.addHttpCart(globalMap1, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean baseCallbackBean) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(baseCallbackBean.msg);
                                    ReceiveUtil.sendBroadCartList(getActivity());
                                    // The row's cart count becomes the quantity chosen in the
                                    // dialog, not a server total, and only that row is redrawn.
                                    shopEntityList.get(position).setCart_count(buyNum);
                                    categorySubAdapter.notifyItemChanged(position);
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
                    public void getGuige(ShopEntity entity, int position1) {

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

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next newInstance builds a fresh fragment instead of handing this one out again.
        mFragment = null;
        // The receiver is unregistered only when the "Protocal_is" preference is true.
        if (SPUtils.getInstance().getBoolean("Protocal_is", false)) {
            getActivity().unregisterReceiver(storeChangeReceive);
        }
        // Any open SKU dialog is dismissed with the fragment and the reference is dropped.
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
    }

    /**
     * Reacts to the "StoreIdChange" broadcast by reloading categories. This resets the selection
     * to the first category, then applies any pending "Cate_id" through initData's reply.
     */
    class StoreChangeReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUpData();
        }
    }
}
