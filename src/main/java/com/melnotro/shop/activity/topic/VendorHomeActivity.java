/*
 * Shows one shop's home page: a header with the shop's avatar, background, name and free-delivery
 * threshold; a category list; a brand filter drawer; and a paged list of goods. onCreate binds the
 * views, reads shop_id from the intent, builds the adapters and then starts the requests, since
 * every request carries shop_id. The category response preselects the first category, and that
 * triggers the first goods request. Every goods request goes through getSubCategoryData, which
 * keeps its map as globalMap, so pull-to-refresh, load-more and the sort taps resend the last
 * category or filter keys with a new page.
 */
package com.melnotro.shop.activity.topic;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.drawable.BitmapDrawable;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.core.view.GravityCompat;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.recyclerview.widget.SimpleItemAnimator;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.CategoryBrandEntity;
import com.fenbevan.entity.home.CategoryListEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.shop.ShopInfoEntity;
import com.fenbevan.entity.home.shop.ShopListEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.CategoryBrandAdapter;
import com.melnotro.shop.adapter.CategoryExpandAdapter;
import com.melnotro.shop.adapter.CategoryRightVendorAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShareVendor;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

/**
 * 商家主页
 */
public class VendorHomeActivity extends BaseActivity {

    @BindView(R.id.recycler_right)
    RecyclerView recyclerRight;
    @BindView(R.id.expand_category)
    ExpandableListView expandCategory;
    @BindView(R.id.drawer_category)
    DrawerLayout drawerCategory;
    @BindView(R.id.recycler_brand)
    RecyclerView recyclerBrand;
    @BindView(R.id.tv_now_category)
    TextView tvNowCategory;
    @BindView(R.id.tv_sellnum_filter)
    TextView tvSellnumFilter;
    @BindView(R.id.tv_queren)
    TextView tvQueren;
    @BindView(R.id.tv_chongzhi)
    TextView tvChongzhi;
    @BindView(R.id.img_up_price)
    ImageView imgUpPrice;
    @BindView(R.id.img_down_price)
    ImageView imgDownPrice;
    @BindView(R.id.linear_price_filter)
    LinearLayout linearPriceFilter;
    @BindView(R.id.linear_filter)
    LinearLayout linearFilter;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout smartRefreshShop;
    @BindView(R.id.toolbarRl)
    RelativeLayout toolbarRl;
    @BindView(R.id.headIv)
    ImageView headIv;
    @BindView(R.id.shopNameTv)
    TextView shopNameTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.bacRl)
    RelativeLayout bacRl;

    /**
     * Top-level categories returned for the shop, bound to the expandable list as groups. Their
     * select flags drive which group is highlighted.
     */
    private List<CategoryListEntity.DataBean> beanList = new ArrayList<>();
    /**
     * Child categories for each group, indexed by the same group position as beanList, so a
     * click's groupPosition can read both lists.
     */
    private List<List<CategoryListEntity.DataBean>> beanChildList = new ArrayList<>();
    private CategoryExpandAdapter categoryExpandAdapter;
    private CategoryRightVendorAdapter categorySubAdapter;

    /**
     * Shares its list with categorySubAdapter after each page-1 response and after each appended
     * page, so click positions index the rows on screen.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    /**
     * First-level category id used by the brand drawer and the confirm filter. It stays null until
     * the category list arrives.
     */
    private String global_cate_id;
    /**
     * Second-level category id. A group click resets it to empty, so confirming then sends an
     * empty cate_id2 rather than a stale child.
     */
    private String global_cate_id2 = "";

    private List<CategoryBrandEntity.DataBean> brandList = new ArrayList<>();
    private CategoryBrandAdapter categoryBrandAdapter;
    /**
     * Brand picked in the drawer. Picking a brand only stores it here; nothing is requested until
     * the confirm button sends it as brand_id.
     */
    private String global_brand_id;
    /**
     * Keys of the last goods request. getSubCategoryData replaces it with whatever map it is
     * given, so a sort tap adds orderby on top of the last category or filter keys.
     */
    private Map<String, String> globalMap = new HashMap<>();//全局筛选参数
    /**
     * One-based page number of the goods list. Every new query sets it back to 1, and load-more
     * raises it before requesting.
     */
    private int page = 1;
    /**
     * Toggle for the sales sort. True makes the next tap send orderby "3"; false makes it send
     * "4".
     */
    private boolean xiaoliang = true;
    /**
     * Toggle for the price sort. True makes the next tap send orderby "1"; false makes it send
     * "2".
     */
    private boolean jiage = true;
    private DialogSelectGuige dialogSelectGuige;
    private DialogShareVendor dialogShare;
    private float percent;
    private StoreChangeReceive storeChangeReceive = new StoreChangeReceive();
    /**
     * Stays null until the shop-info request succeeds. The share button does nothing while it is
     * null.
     */
    private ShopInfoEntity.ShopInfoData shopInfoData;
    private String shop_id;


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_vendor_home);
        // Views must be bound before anything below touches the annotated fields.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarLightMode(this,false);
        AllUtils.addStatusHeightView(bacRl);
        // Read before initView and setUpData, because the shop-info, category, brand and goods
        // requests all send it.
        shop_id = getIntent().getStringExtra("shop_id");
        initView();
        initEvent();
        setUpData();
    }

    /**
     * Loads the header and categories, then the brand list filtered by shop only. The broadcast
     * receiver below calls this again to reload the whole page.
     */
    protected void setUpData() {
        initData();
        Map<String, String> map = new HashMap<>();
        map.put("shop_id",shop_id);
        getBrandList(map);//获取品牌
    }

    @Override
    public void initView() {
        // Raises the toolbar above the header and list, which share its parent, so it stays drawn
        // on top and clickable.
        toolbarRl.bringToFront();
        //**************************************************************主页左
        expandCategory.setGroupIndicator(null);
        expandCategory.setDivider(null);
        //**************************************************************主页左

        //**************************************************************主页右
        //初始化recycler的三级分类菜单
        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 1);
        // A grid with one span lays the goods out as a single-column list.
        recyclerRight.setLayoutManager(gridLayoutManager);
        recyclerRight.setNestedScrollingEnabled(false);
        categorySubAdapter = new CategoryRightVendorAdapter(R.layout.item_right_category, shopEntityList);
        recyclerRight.setAdapter(categorySubAdapter);
        //解决闪烁  item刷新
        ((SimpleItemAnimator) recyclerRight.getItemAnimator()).setSupportsChangeAnimations(false);
        categorySubAdapter.addChildClickViewIds(R.id.img_cart_add, R.id.img_product, R.id.tv_shop_name);
        categorySubAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.img_cart_add) {
                    // Items with no stock ignore the add button without any message.
                    if (shopEntityList.get(position).getSpu_stock()<=0)return;
                    Map<String, String> map = new HashMap<>();
                    // This map is logged to analytics and then sent as the add-to-cart request, so
                    // uid and add_cart_source travel in the request too.
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    map.put("add_cart_source", "13");
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ThirdCategoryAddCartClicked", map);
                    addCart(map, position);
                } else if (view.getId() == R.id.img_product || view.getId() == R.id.tv_shop_name) {
                    Map<String, String> map = new HashMap<>();
                    map.put("cateIdFirst", shopEntityList.get(position).getCate_id1());
                    map.put("cateIdSecond", shopEntityList.get(position).getCate_id2());
                    map.put("goodsName", shopEntityList.get(position).getGoods_name());
                    map.put("goodsSpuId", shopEntityList.get(position).getGoods_spu_id());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ThirdCategoryGoodsClicked", map);
                    Intent intent = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    intent.putExtra("add_cart_source", "13");
                    startActivity(intent);
                }
            }
        });
        View inflate = LayoutInflater.from(ReflectionUtils.getActivity()).inflate(R.layout.empty_product_list, null);
        categorySubAdapter.setEmptyView(inflate);
        // Load-more is not triggered when the first page does not fill the screen. A short first
        // page is also ended explicitly in getSubCategoryData.
        categorySubAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categorySubAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. onFail lowers it again, so a failed page
                // 2 is retried as page 2 on the next load-more.
                page++;
                getSubCategoryData(globalMap);
            }
        });

        //初始化recycler的品牌分类菜单
        GridLayoutManager gridLayoutManagerBrand = new GridLayoutManager(ReflectionUtils.getActivity(), 3);
        recyclerBrand.setLayoutManager(gridLayoutManagerBrand);
        categoryBrandAdapter = new CategoryBrandAdapter(R.layout.item_brand_grid, brandList);
        recyclerBrand.setAdapter(categoryBrandAdapter);
        categoryBrandAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Single selection: every brand is cleared before the tapped one is marked, and
                // the whole grid is redrawn to show it.
                for (int i = 0; i < brandList.size(); i++) {
                    brandList.get(i).setSelected(false);
                }
                brandList.get(position).setSelected(true);
                categoryBrandAdapter.notifyDataSetChanged();
                global_brand_id = brandList.get(position).getBrand_id();
            }
        });
        smartRefreshShop.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // A refresh restarts from page 1 with the last keys kept in globalMap.
                page = 1;
                getSubCategoryData(globalMap);
            }
        });

        //**************************************************************主页右
    }

    @OnClick({R.id.shareWhiteBacIv, R.id.closeWhiteBacIv, R.id.tv_chongzhi, R.id.tv_queren, R.id.linear_price_filter, R.id.tv_sellnum_filter, R.id.linear_filter})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.closeWhiteBacIv:
                finish();
                break;
            case R.id.shareWhiteBacIv:
                // Login is checked first, so a logged-out user is sent to log in even before the
                // shop info has loaded.
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(this, "-1001");
                    return;
                }
                if (shopInfoData == null) break;
                Map<String, String> map = new HashMap<>();
                map.put("shop_id", shopInfoData.getShop_data().getShop_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ThirdShop-share", map);
                // A second tap while the dialog is showing does not stack another dialog.
                if (dialogShare != null && dialogShare.isShowing()) break;
                dialogShare =new DialogShareVendor(this,shopInfoData);
                // A transparent window background lets the dialog layout's own shape show without
                // the default frame.
                dialogShare.getWindow().setBackgroundDrawableResource(android.R.color.transparent);
                dialogShare.show();
                break;
            case R.id.linear_filter:
                // The loading toast is hidden by getBrandList's callbacks. The drawer opens at
                // once and its grid fills when the brands for the current category and shop
                // arrive.
                showLoadingSmallToast();
                Map<String, String> brandMap = new HashMap<>();
                brandMap.put("cate_id", global_cate_id);
                brandMap.put("shop_id",shop_id);
                getBrandList(brandMap);
                drawerCategory.openDrawer(GravityCompat.END);
                break;
            case R.id.tv_chongzhi:
                // Clears the drawer selection and the stored brand, then styles the reset button
                // as active. Nothing is reloaded until confirm is pressed.
                for (int i = 0; i < brandList.size(); i++) {
                    brandList.get(i).setSelected(false);
                }
                global_brand_id = "";
                categoryBrandAdapter.notifyDataSetChanged();
                tvChongzhi.setBackgroundResource(R.drawable.bac_fd4316_radius_5r);
                tvChongzhi.setTextColor(GlobalUtil.COLOR_ALL);
                break;
            case R.id.linear_price_filter:
                // Sorting by price takes the highlight from the sales label. The red arrow marks
                // which price order was sent: up with "1" and down with "2".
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
                // Flipped after use, so taps alternate: the first sends "1", the second "2", the
                // third "1" again.
                jiage = !jiage;
                page = 1;
                getSubCategoryData(globalMap);
                break;
            case R.id.tv_sellnum_filter:
                // Alternates like the price sort: the first tap sends "3", the next "4". Both
                // price arrows go back to black.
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
            case R.id.tv_queren:
                // With no brand chosen, the reset button returns to its gray, inactive style.
                if (TextUtils.isEmpty(global_brand_id)) {
                    tvChongzhi.setBackgroundResource(R.drawable.bac_stroke_gray_5r);
                    tvChongzhi.setTextColor(Color.parseColor("#999999"));
                }
                drawerCategory.closeDrawers();
                // A fresh map replaces globalMap inside getSubCategoryData. It holds only the
                // category and brand keys, so an orderby from an earlier sort tap is not sent
                // until the next sort tap adds it again.
                Map<String, String> filterMap = new HashMap<>();
                filterMap.put("cate_id1", global_cate_id);
                filterMap.put("cate_id2", global_cate_id2);
                filterMap.put("brand_id", global_brand_id);
                page = 1;
                showLoadingSmallToast();
                getSubCategoryData(filterMap);
                break;
            default:
                break;
        }
    }

    private void addCart(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {

            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A response without data returns with no toast and leaves the cart count as it
                // was.
                if (response.body().getData() == null) return;
                ToastUtils.showShort(response.body().msg);
                // Broadcasts so that other screens listening for it can refresh the cart list.
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                // Writes the new cart total into the row at the clicked position, then redraws the
                // list to show it.
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                categorySubAdapter.notifyDataSetChanged();
                // Stores true unless platform_type is exactly "2", including when platform_type is
                // missing.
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

    /**
     * Fetches brands for the given keys (shop_id, and cate_id when called from the filter drawer)
     * and hides the loading toast whatever the outcome.
     */
    private void getBrandList(Map map) {
        ApiFactory.gitHubAPI().getBrandlist(map).enqueue(new BaseMyCallBack<CategoryBrandEntity>() {
            @Override
            public void onSuccess(Response<CategoryBrandEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                // The field is replaced by the response list and handed to the adapter, so the
                // click handler and the reset button index the same list the grid shows.
                brandList = response.body().getData();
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
     * Every goods request passes through here. The given map becomes globalMap and is extended in
     * place with page, a fixed page size of 10 and shop_id, so the caller's map is changed too.
     */
    private void getSubCategoryData(Map<String, String> map) {
        globalMap = map;
        map.put("page", page + "");
        map.put("pagesize", "10");
        map.put("shop_id",shop_id);
        ApiFactory.gitHubAPI().getCategoryGoodslist(map).enqueue(new BaseMyCallBack<ShopListEntity>() {
            @Override
            public void onSuccess(Response<ShopListEntity> response) {
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
                if (response.body() == null) return;
                List<ShopEntity> list = response.body().getData().getList();
                // Pages after the first are appended, and shopEntityList is pointed at the
                // adapter's full list so positions stay valid.
                if (page > 1) {//上拉加载
                    categorySubAdapter.getLoadMoreModule().loadMoreComplete();
                    categorySubAdapter.addData(list);
                    shopEntityList = categorySubAdapter.getData();
                    // Fewer than 10 rows marks the end. For example, 7 rows end loading at once.
                    // Exactly 10 leaves load-more on, so one more request is made, and an empty
                    // reply then ends it.
                    if (response.body().getData().getList().size() < 10) {
                        categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // A first page turns load-more back on, because an earlier query may have
                    // ended it.
                    categorySubAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = list;
                    categorySubAdapter.setNewInstance(shopEntityList);
                    if (response.body().getData().getList().size() < 10) {
                        categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
                // Only a failed load-more steps the page back. A failed first page keeps page at 1
                // and leaves the list as it was.
                if (page > 1) {
                    page--;
                    categorySubAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                if (smartRefreshShop != null) {
                    smartRefreshShop.finishRefresh();
                }
            }
        });
    }

    @Override
    public void initData() {
        // The shop-info request and the category request below are started together and finish in
        // either order. Each one updates its own part of the screen.
        ApiFactory.gitHubAPI().getShopInfo("Api/Shop/getShopInfo?shop_id="+shop_id).enqueue(new BaseMyCallBack<ShopInfoEntity>() {
            @Override
            public void onSuccess(Response<ShopInfoEntity> response) {
                if (response.body() == null) return;
                shopInfoData = response.body().getData();
                setHead(shopInfoData);
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {

            }
        });
        Map<String, String> map = new HashMap<>();
        map.put("shop_id",shop_id);
        ApiFactory.gitHubAPI().getCategorylist(map).enqueue(new BaseMyCallBack<CategoryListEntity>() {
            @Override
            public void onSuccess(Response<CategoryListEntity> response) {
                if (response.body() == null) return;
                refreshView(response.body());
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

    private void setHead(ShopInfoEntity.ShopInfoData item) {
        Glide.with(this).load(item.getShop_data().getHead_img())
                .error(R.mipmap.icon_default_product)
                .into(headIv);
        // The background is loaded as a bitmap and set as the header layout's background, because
        // bacRl is a layout and not an ImageView.
        Glide.with(this).asBitmap().load(item.getShop_data().getShop_back_image())
                .into(new SimpleTarget<Bitmap>() {
                    @Override
                    public void onResourceReady(Bitmap resource, Transition<? super Bitmap> transition) {
                        BitmapDrawable drawable = new BitmapDrawable(resource);
                        bacRl.setBackground(drawable);
                    }
                });
        shopNameTv.setText(item.getShop_data().getName());
        // The shop's delivery amount is placed into the free-delivery message shown under the shop
        // name.
        remarkTv.setText("店铺满"+item.getShop_data().getDelivery_amount()+"元包邮");
    }

    /**
     * Builds the group and child lists for the category menu, selects the first group and loads
     * its goods, then installs the click handlers that drive later goods requests.
     */
    private void refreshView(CategoryListEntity entity) {
        beanList = entity.getData();
        // Each group gets its own child list, empty when the group has none. This keeps
        // beanChildList.get(group) valid for every group position.
        for (int i = 0; i < beanList.size(); i++) {
            List<CategoryListEntity.DataBean> childList = new ArrayList<>();
            beanChildList.add(childList);
            childList.clear();
            if (beanList.get(i).getDataBeanList() != null) {
                childList.addAll(beanList.get(i).getDataBeanList());
            }
        }
        categoryExpandAdapter = new CategoryExpandAdapter(ReflectionUtils.getActivity(), R.layout.item_main_category, R.layout.item_expand_category, beanList, beanChildList);
        expandCategory.setAdapter(categoryExpandAdapter);
        // the first category is preselected only when the shop has any
        if (!beanList.isEmpty()) {
            Map<String, String> map = new HashMap<>();
            map.put("cate_id1", beanList.get(0).getCate_id());
            getSubCategoryData(map);
            beanList.get(0).setSelect(true);
            global_cate_id = beanList.get(0).getCate_id();
            tvNowCategory.setText(beanList.get(0).getName());
        }
        expandCategory.setOnGroupClickListener(new ExpandableListView.OnGroupClickListener() {
            @Override
            public boolean onGroupClick(ExpandableListView parent, View clickedView, int groupPosition, long id) {
                // Tapping an expanded group only collapses it and keeps the selection. Its goods
                // are still reloaded below with cate_id2 cleared.
                if (expandCategory.isGroupExpanded(groupPosition)) {
                    expandCategory.collapseGroup(groupPosition);
                } else {
                    // Opening a group collapses all the others and keeps one group selected. Child
                    // selections inside the opened group are cleared, so no stale child is
                    // highlighted.
                    for (int i = 0; i < beanList.size(); i++) {
                        expandCategory.collapseGroup(i);
                        beanList.get(i).setSelect(false);
                    }
                    beanList.get(groupPosition).setSelect(true);
                    for (int o = 0; o < beanChildList.get(groupPosition).size(); o++) {
                        beanChildList.get(groupPosition).get(o).setSelect(false);
                    }
                    expandCategory.expandGroup(groupPosition);
                }
                tvNowCategory.setText(beanList.get(groupPosition).getName());
                Map<String, String> map = new HashMap<>();
                map.put("cate_id1", beanList.get(groupPosition).getCate_id());
                // Clears the refresh layout's no-more-data state before a new category is loaded
                // from page 1.
                smartRefreshShop.resetNoMoreData();
                page = 1;
                showLoadingSmallToast();
                // uid is added to a map that is both logged and sent as the goods request, so it
                // is also a request key.
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ThirdCategoryCateIdClicked", map);
                getSubCategoryData(map);
                global_cate_id = beanList.get(groupPosition).getCate_id();
                global_cate_id2 = "";
                // Returning true consumes the click, so the list does not also run its own expand
                // or collapse toggle after the one done above.
                return true;
            }
        });

        expandCategory.setOnChildClickListener(new ExpandableListView.OnChildClickListener() {//二级菜单
            @Override
            public boolean onChildClick(ExpandableListView parent, View clickedView, int groupPosition, int childPosition, long id) {
                // Single selection among the children of the tapped group only. Children in other
                // groups keep their flags.
                for (int i = 0; i < beanChildList.get(groupPosition).size(); i++) {
                    beanChildList.get(groupPosition).get(i).setSelect(false);
                }
                beanChildList.get(groupPosition).get(childPosition).setSelect(true);
                categoryExpandAdapter.notifyDataSetChanged();
                // Keeps the group open after the adapter redraws.
                expandCategory.expandGroup(groupPosition);
                smartRefreshShop.resetNoMoreData();
                page = 1;
                Map<String, String> map = new HashMap<>();
                map.put("cate_id1", beanList.get(groupPosition).getCate_id());
                // Sends both category levels, so the goods are narrowed to the tapped child within
                // its group.
                map.put("cate_id2", beanChildList.get(groupPosition).get(childPosition).getCate_id());
                showLoadingSmallToast();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "CategoryCateIdClicked", map);
                getSubCategoryData(map);
                global_cate_id2 = beanChildList.get(groupPosition).get(childPosition).getCate_id();
                return true;
            }
        });
    }

    @Override
    public void initEvent() {
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Dismissing the share dialog here keeps its window from staying attached to a finished
        // activity.
        if (dialogShare != null) {
            dialogShare.dismiss();
            dialogShare = null;
        }
    }

    /**
     * On any broadcast it receives, reruns setUpData, which reloads the header, the categories and
     * the brands for the same shop.
     */
    class StoreChangeReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            setUpData();
        }
    }

}
