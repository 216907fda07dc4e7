/*
 * Shows products for one brand: a horizontal strip of brand tiles grouped in pairs, with a paged
 * two-column product grid under it. One brandAsdPage request per page feeds both lists. initData
 * builds that request from brand_id and page. Its callback fills or extends the grid, rebuilds the
 * strip on page 1, and marks the tile whose jump parameter matches brand_id, taking that tile's
 * title and keeping it for sharing. Tile taps, pull-to-refresh and load-more change brand_id or
 * page and call initData again. Add-to-cart updates the row count and the cart badge.
 */
package com.melnotro.shop.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.common.collect.Lists;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.topic.BrandListEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.adapter.topic.BrandListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogShareBrand;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

public class BrandListActivity extends BaseActivity {
    @BindView(R.id.brandListRv)
    RecyclerView brandListRv;
    @BindView(R.id.productListRv)
    RecyclerView productListRv;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.shareIv)
    ImageView shareIv;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    private DialogShareBrand dialogShare;
    /**
     * Null when the launching intent has no brand; the first successful response then adopts the
     * first brand in its list.
     */
    private String brand_id;
    /**
     * Each inner list is one strip column: index 0 feeds the oneRl slot and index 1 the twoRl
     * slot. It stays null until page 1 loads.
     */
    private List<List<HomeDataEntity.DataBean.BannersBean>> centerBeanList;
    private BrandListAdapter brandListAdapter;
    /**
     * 1-based page number sent to the server. It is reset to 1 on refresh or brand switch, raised
     * by load-more, and lowered again when a load-more fails.
     */
    private int page = 1;
    /**
     * Reassigned after each load to the list the product adapter shows, so click positions index
     * the same rows the user sees.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private ProductAllAdapter productAdapter;
    /**
     * The strip entry whose brand id matched brand_id in the last response; the share dialog is
     * built from it.
     */
    private HomeDataEntity.DataBean.BannersBean brandInfoBean;
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_list);
        BarUtils.transparentStatusBar(this);
        ButterKnife.bind(this);
        if (getIntent() != null) {
            brand_id = getIntent().getStringExtra("brand_id");
        }
        initView();
        initEvent();
        // Each request callback hides this loading toast again.
        showLoadingSmallToast();
        initData();
    }

    @Override
    public void initView() {
        empty= LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        layoutManager.setOrientation(LinearLayoutManager.HORIZONTAL);
        brandListRv.setLayoutManager(layoutManager);
        // centerBeanList is still null here; the real pairs arrive through setNewInstance in
        // initData.
        brandListAdapter = new BrandListAdapter(R.layout.item_brand_list, centerBeanList);
        brandListRv.setAdapter(brandListAdapter);

        brandListAdapter.addChildClickViewIds(R.id.oneRl, R.id.twoRl);
        brandListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.oneRl) {
                    // Tapping the already selected tile does nothing. Any other tile decodes its
                    // jump_param to get the new brand id and reloads from page 1. A parse failure
                    // is swallowed and no request is sent.
                    if (!centerBeanList.get(position).get(0).isSelect()) {
                        showLoadingSmallToast();
                        String jumpParam = centerBeanList.get(position).get(0).getJump_param();
                        try {
                            JumpParamBean jumpParamBean = GsonUtil.stringToBean(jumpParam, JumpParamBean.class);
                            brand_id = jumpParamBean.getBrand_id();
                            page = 1;
                            initData();
                        } catch (Exception e) {

                        }
                    }
                } else if (view.getId() == R.id.twoRl) {
                    // Same as above for the second tile of the pair.
                    if (!centerBeanList.get(position).get(1).isSelect()) {
                        showLoadingSmallToast();
                        String jumpParam = centerBeanList.get(position).get(1).getJump_param();
                        try {
                            JumpParamBean jumpParamBean = GsonUtil.stringToBean(jumpParam, JumpParamBean.class);
                            brand_id = jumpParamBean.getBrand_id();
                            page = 1;
                            initData();
                        } catch (Exception e) {

                        }
                    }
                }
            }
        });

        GridLayoutManager layoutManager1 = new GridLayoutManager(this, 2);
        productListRv.setLayoutManager(layoutManager1);
        // The adapter receives "7", the same value sent as add_cart_source below.
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList,"7");
        productListRv.setAdapter(productAdapter);
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.img_cart_add){
                    int spu_stock = shopEntityList.get(position).getSpu_stock();
                    // Items with stock 0 or less are ignored, so no add-to-cart request is sent
                    // for them.
                    if (spu_stock<=0) return;
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    map.put("add_cart_source", "7");
                    addCart(map, position);
                }
            }
        });
        // Load-more is not triggered when the first page does not fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request; onFail and toLogin roll it back, so a retry
                // asks for the same page.
                page++;
                initData();
            }
        });

    }

    private void addCart(Map<String, String> map, int position) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data ends silently; otherwise its message is shown as a toast.
                if (response.body().getData() == null) return;
                ToastUtils.showShort(response.body().msg);

                // requireNonNull throws if ReflectionUtils.getActivity() returns null at this
                // point.
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                // The row's cart count takes the returned goods_total, and the whole grid is
                // redrawn.
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();
                // The badge is only shown and updated here when the count is above zero; it is
                // never hidden.
                if (response.body().getData().getGoods_category_count() > 0) {
                    tvNumUserCart.setText(response.body().getData().getGoods_category_count() + "");
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                //第一次点击加入购物车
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh keeps the current brand and restarts from page 1.
                page = 1;
                initData();
            }
        });
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        shareIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "分享按钮");
                map.put("brand_id", brand_id);
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Brands-share", map);
                // A new dialog is created only if none is showing, using the current brand entry
                // and product list.
                if (dialogShare == null || !dialogShare.isShowing()) {
                    dialogShare = new DialogShareBrand(BrandListActivity.this, brandInfoBean,shopEntityList);
                    Window window = dialogShare.getWindow();
                    Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
                    dialogShare.show();
                }
            }
        });
        imgCart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> cartMap = new HashMap<>();
                cartMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeBrand-goToCart", cartMap);
                //去购物车页面
                Intent cartIntent = new Intent(BrandListActivity.this, MainActivity.class);
                cartIntent.putExtra("index", 2);
                startActivity(cartIntent);
                // This screen is closed, so back from MainActivity does not return here.
                finish();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // Without a brand the request omits brand_id and the title falls back to the default
        // heading. onSuccess then adopts the first brand returned.
        if (brand_id != null) {
            map.put("brand_id", brand_id);
        }else {
            tvTitle.setText("大牌特惠");
        }
        map.put("page", "" + page);
        // Page size 20. The check in onSuccess treats fewer than 20 items as the last page, so
        // both values must change together.
        map.put("pagesize", "20");
        ApiFactory.gitHubAPI().brandAsdPage(map).enqueue(new BaseMyCallBack<BrandListEntity>() {
            @Override
            public void onSuccess(Response<BrandListEntity> response) {
                hideLoadingSmallToast();
                // refreshLayout is null if the view bindings were cleared before the reply
                // arrived.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (response.body() == null || response.body().getData() == null) return;

                // The empty view is set whenever a page has zero goods, later pages included.
                if (response.body().getData().getGoods_list().size()==0){
                    productAdapter.setEmptyView(empty);
                }
                List<HomeDataEntity.DataBean.BannersBean> bannerBeanList = response.body().getData().getBrand_list();
                // With no brand yet, the first brand in the list is marked selected and its id is
                // adopted. The matching loop below and later pages then use that id.
                if (brand_id == null){
                    bannerBeanList.get(0).setSelect(true);
                    brand_id = bannerBeanList.get(0).getBrand_id();
                }
                // Later pages append, then reread the adapter's list so shopEntityList keeps
                // matching positions. Page 1 replaces both lists and re-enables load-more, which a
                // previous loadMoreEnd may have stopped.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getGoods_list());
                    shopEntityList = productAdapter.getData();
                } else {
                    // Guava's Lists.partition makes consecutive sublists with a shorter last one,
                    // e.g. 5 brands give [[b0,b1],[b2,b3],[b4]].
                    centerBeanList = splitList(bannerBeanList, 2);
                    brandListAdapter.setNewInstance(centerBeanList);
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getGoods_list();
                    productAdapter.setNewInstance(shopEntityList);
                }
                // A short page ends paging, e.g. 13 items calls loadMoreEnd and no more requests
                // follow.
                if (response.body().getData().getGoods_list().size()< 20) {
                    productAdapter.getLoadMoreModule().loadMoreEnd();
                }

                // Each banner with a jump_param is marked selected only if its decoded brand id
                // equals brand_id. The match also supplies the title and brandInfoBean.
                if (brand_id != null) {
                    for (HomeDataEntity.DataBean.BannersBean bannerBean : bannerBeanList) {
                        if (bannerBean.getJump_param() != null && !TextUtils.isEmpty(bannerBean.getJump_param())) {
                            try {
                                JumpParamBean jumpParamBean = GsonUtil.stringToBean(bannerBean.getJump_param(), JumpParamBean.class);
                                if (brand_id.equals(jumpParamBean.getBrand_id())) {
                                    tvTitle.setText(bannerBean.getTitle());
                                    bannerBean.setSelect(true);
                                    brandInfoBean = bannerBean;
                                    brandInfoBean.setBrand_id(brand_id);
                                } else {
                                    bannerBean.setSelect(false);
                                }
                            } catch (Exception e) {
                                // A jump_param that fails to parse stops the loop, so the
                                // remaining banners keep their select flags as received.
                                break;
                            }
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                // Only a failed load-more lowers page and reports failure to the load-more module.
                // A page-1 failure just stops the loading indicators.
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }

            @Override
            public void toLogin(String msg) {
                // A login-required reply is handled the same way as a failure.
                hideLoadingSmallToast();
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
            }
        });
    }

    private List<List<HomeDataEntity.DataBean.BannersBean>> splitList(List<HomeDataEntity.DataBean.BannersBean> bannerBeanList, int size) {
        return Lists.partition(bannerBeanList, size);
    }
}
