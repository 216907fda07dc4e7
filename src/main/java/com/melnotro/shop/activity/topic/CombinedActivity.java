/*
 * Shows a paged list of combined goods under a collapsing header, lets the user add items to the
 * cart, and keeps a cart-count badge in step. onCreate binds the views, then initView sets up the
 * header fade, pull-to-refresh, the adapter and load-more, and initData starts the first fetch
 * through getSubData. The page field is shared by all paging paths: refresh resets it to 1,
 * load-more increments it, and finishListLoading steps it back when a request fails.
 * shopEntityList is the list that click callbacks index by adapter position. addCart sends a quick
 * add by SPU id, while getProductGuige opens a spec dialog and adds a chosen SKU and quantity
 * through NeedHttpUtil.
 */
package com.melnotro.shop.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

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
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.order.XianshiEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductCombinedAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCombinedSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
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

import retrofit2.Response;

public class CombinedActivity extends BaseActivity {

    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;
    @BindView(R.id.shareImageViewBlack)
    ImageView shareImageViewBlack;
    @BindView(R.id.indicator_tab_zhuanti)
    MagicIndicator indicatorTabZhuanti;
    @BindView(R.id.recycler_zhuanti)
    RecyclerView recyclerZhuanti;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.img_close_blcak)
    ImageView imgCloseBlcak;
    @BindView(R.id.img_bac)
    ImageView imgBac;
    private ProductCombinedAdapter productAdapter;
    /**
     * This is the 1-based number of the page most recently requested from getCombinedList.
     */
    private int page = 1;
    /**
     * This list starts as the adapter's backing list. After each load it is pointed at the
     * adapter's data again, so positions from click callbacks index the same items the adapter
     * shows.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);
        ButterKnife.bind(this);
        initView();
        // The loading toast is hidden by every callback of the first getSubData request.
        showLoadingSmallToast();
        initData();
    }

    @Override
    public void initView() {
        // This screen uses neither sharing nor the tab indicator, so those views are hidden.
        shareImageViewBlack.setVisibility(View.GONE);
        shareImageViewWhite.setVisibility(View.GONE);
        indicatorTabZhuanti.setVisibility(View.GONE);
        tvTitle.setText("组合商品");
        getCartNum();
        // The status bar is made transparent so the header image can extend behind it.
        BarUtils.transparentStatusBar(this);
        AllUtils.addStatusHeightView(toolbar);
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                // i runs from 0 when expanded to -totalScrollRange when collapsed, so ratio goes
                // from 0 to 1. With a range of 300 and i = -150, ratio is 0.5.
                float ratio = Math.abs(i * 1.0f) / appBarLayout.getTotalScrollRange();
                // As the bar collapses, the title, the top button and the dark close icon fade in
                // while the white close icon fades out. At a ratio of 0.5, both close icons are
                // half visible.
                tvTitle.setAlpha(ratio);
                imgTop.setAlpha(ratio);
                imgCloseWhite.setAlpha(1 - ratio);
                imgCloseBlcak.setAlpha(ratio);
            }
        });
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to page 1 makes getSubData replace the list instead of appending to
                // it.
                page = 1;
                initData();
            }
        });
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerZhuanti.setLayoutManager(manager);
        productAdapter = new ProductCombinedAdapter(R.layout.item_topic_style_two, shopEntityList);
        recyclerZhuanti.setAdapter(productAdapter);
        // Only taps on tv_qianggou inside an item reach the child click listener.
        productAdapter.addChildClickViewIds(R.id.tv_qianggou);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter baseQuickAdapter, View view, int i) {
                if (view.getId() == R.id.tv_qianggou) {
                    // Items with no SPU stock ignore the tap and show no message.
                    if (shopEntityList.get(i).getSpu_stock() <= 0) {
                        return;
                    }
                    Map<String, String> maputil = new HashMap<>();
                    maputil.put("uid", SPUtils.getInstance().getString("userid"));
                    maputil.put("name", shopEntityList.get(i).getSku_name());
                    // An analytics event records the user id and SKU name before the add request
                    // is sent.
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoods-toBuyClick", maputil);

                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(i).getGoods_spu_id());
                    map.put("add_cart_source", "6");
                    addCart(map, i);
                }
            }
        });
        // This view is shown whenever the adapter has no items.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(view);
        // Load-more does not fire when the first page is too short to fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // page is advanced before the request. finishListLoading steps it back if the
                // request fails, so the next attempt asks for the same page.
                page++;
                getSubData();
            }
        });
    }

    private void addCart(Map<String, String> map, int i) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // When data is null, nothing changes and no message is shown.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                // The tapped item's cart count is set to goods_total from the reply, and the whole
                // list is redrawn.
                shopEntityList.get(i).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();
                // The badge is updated and shown only for a positive count. A zero count leaves it
                // as it was.
                if (response.body().getData().getGoods_category_count() > 0) {
                    tvNumUserCart.setText(response.body().getData().getGoods_category_count() + "");
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                // firstOpenCart is stored as true unless platform_type is exactly "2".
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
    public void initData() {
        getSubData();
    }

    @Override
    public void initEvent() {

    }

    private void getSubData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        // The page size of 20 is the same number the end-of-list check below compares against.
        map.put("pagesize", "20");
        ApiFactory.gitHubAPI().getCombinedList(map).enqueue(new BaseMyCallBack<XianshiEntity>() {
            @Override
            public void onSuccess(Response<XianshiEntity> response) {
                // The loading toast is hidden before any check. A null body then returns without
                // stopping the refresh spinner.
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // A missing data object or list counts as a failed load: the spinner stops and a
                // load-more page is rolled back.
                if (response.body().getData() == null) {
                    finishListLoading();
                    return;
                }
                if (response.body().getData().getList() == null) {
                    finishListLoading();
                    return;
                }
                refreshLayout.finishRefresh();
                // The header image is loaded again from every page's reply.
                Glide.with(CombinedActivity.this).load(response.body().getData().getHeader_img()).into(imgBac);
                // Later pages are appended. Page 1 replaces the list and turns load-more back on,
                // which undoes an earlier loadMoreEnd.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());
                    shopEntityList = productAdapter.getData();
                } else {
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                }
                // A short page means there is no more data. For example, 13 items ends loading.
                // Exactly 20 keeps load-more on, and the next request, if it returns an empty
                // list, then ends it.
                if (response.body().getData().getList().size() < 20) {
                    productAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                // This rolls back page and marks load-more as failed, so the user can retry.
                finishListLoading();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                AllUtils.toLogin(CombinedActivity.this, msg);
            }
        });
    }

    /**
     * This stops the refresh spinner. For a load-more page, it decrements page and marks the load
     * as failed; for example, a failed page 3 sets page back to 2, so the next load-more asks for
     * 3 again.
     */
    private void finishListLoading() {
        refreshLayout.finishRefresh();
        if (page > 1) {
            page--;
            productAdapter.getLoadMoreModule().loadMoreFail();
        }
    }

    /**
     * The badge shows the cached cartnum for any value other than "0".
     */
    private void getCartNum() {
        String cartnum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartnum)) {
            tvNumUserCart.setText(cartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else
            tvNumUserCart.setVisibility(View.GONE);
    }

    /**
     * This shows the cached count plus one without writing it back. For example, a cached "4"
     * shows 5, and it is called only when the add message reports an addition.
     */
    private void getCartNum(boolean i) {
        if (i) {
            String cartnum = Integer.parseInt(SPUtils.getInstance().getString("cartnum")) + 1 + "";
            tvNumUserCart.setText(cartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * At most one spec dialog exists at a time. It is dismissed when replaced and when the
     * activity is destroyed.
     */
    private DialogCombinedSelectGuige dialogSelectGuige;

    /**
     * This fetches SKU info for map and shows a spec dialog built from it. position must be a
     * valid index into shopEntityList, since the add path reads and updates that item.
     */
    public void getProductGuige(String type, int position, Map<String, String> map) {
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // The untyped data field is serialised back to JSON and parsed as a list of
                // ShopEntity.
                List<ShopEntity> list = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogCombinedSelectGuige(CombinedActivity.this, list, new DialogCombinedSelectGuige.GetBuyNum() {

                    @Override
                    public void getGuige(ShopEntity shopEntity, int num) {

                    }

                    @Override
                    public void getBuyNum(int num, int num2, ShopEntity shopEntity) {
                        // num2 selects the action. Only 2 sends a request, which adds num units of
                        // the chosen SKU to the cart.
                        if (num2 == 1) {

                        } else if (num2 == 2) {
                            Map<String, String> maputil = new HashMap<>();
                            maputil.put("uid", SPUtils.getInstance().getString("userid"));
                            maputil.put("name", shopEntityList.get(position).getSku_name());

                            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoods-addTocart", maputil);
                            // The loading toast shown here is hidden by each of the three
                            // AddCartHttpInterface callbacks.
                            showLoadingSmallToast();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", num);
                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean message) {
                                    hideLoadingSmallToast();
                                    ReceiveUtil.sendBroadCartList(CombinedActivity.this);
                                    ToastUtils.showShort(message.msg);
                                    // The row's cart count is set to the quantity just chosen, not
                                    // to a total from the server.
                                    shopEntityList.get(position).setCart_count(num);
                                    productAdapter.notifyDataSetChanged();
                                    // The badge goes up by one only when the reply message
                                    // contains "添加".
                                    if (message.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                }

                                @Override
                                public void failHttp(String msg) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(CombinedActivity.this, msg);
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
                AllUtils.toLogin(CombinedActivity.this, msg);
                hideLoadingSmallToast();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog here keeps it from staying attached to a destroyed activity.
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
    }

    @OnClick({R.id.img_cart, R.id.img_top, R.id.img_close_white, R.id.img_close_blcak})
    void setClickView(View view) {
        switch (view.getId()) {
            // This logs an analytics event, opens MainActivity with an index extra of 2, and
            // closes this screen.
            case R.id.img_cart:
                Map<String, String> map = new HashMap<>();
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PackageGoodsPage-gotoShopcart", map);
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            // Both close icons finish the screen. Only their alpha differs as the header
            // collapses.
            case R.id.img_close_blcak:
            case R.id.img_close_white:
                finish();
                break;
            case R.id.img_top:
                // stopScroll halts any running fling, so the jump to the first item is not carried
                // on by leftover momentum.
                appbar.setExpanded(true);
                recyclerZhuanti.stopScroll();
                recyclerZhuanti.scrollToPosition(0);
                break;
        }
    }
}
