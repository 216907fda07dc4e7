/*
 * Shows a paged two-column grid of often-bought products for the often_type and title given by the
 * starting intent. page drives paging: pull-to-refresh resets it to 1, load-more raises it before
 * the request, and a failed load-more lowers it again. Pages are requested 10 at a time, and a
 * shorter page ends loading. Each row's cart button logs an analytics event, then posts an
 * add-to-cart request. On success it updates that row's cart count and broadcasts a cart-list
 * change. shopEntityList is reassigned after every page so click positions match the adapter's
 * rows.
 */
package com.melnotro.shop.activity.order;

import android.app.Activity;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ProductListEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.buyoften.BuyOftenListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Response;

public class BuyOftenActivity extends BaseActivity {
    @BindView(R.id.img_close_black)
    ImageView imgCloseBlack;
    @BindView(R.id.tvTitle)
    TextView tvTitle;
    @BindView(R.id.smartRefreshLayout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private BuyOftenListAdapter buyOftenListAdapter;
    /**
     * Always points at the adapter's current data after a load, so position lookups in the cart
     * handler stay valid after appends.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * One-based page number sent to the server. It is raised before a load-more request and
     * lowered again if that request fails.
     */
    private int page = 1;
    private String often_type;
    private String title;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_buy_often_product);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        often_type = getIntent().getStringExtra("often_type");
        title = getIntent().getStringExtra("title");
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        // With no title extra, the layout's own text stays.
        if (!TextUtils.isEmpty(title)) {
            tvTitle.setText(title);
        }
        GridLayoutManager layoutManager = new GridLayoutManager(this, 2);
        recyclerView.setLayoutManager(layoutManager);
        buyOftenListAdapter = new BuyOftenListAdapter(R.layout.item_buy_often_list, shopEntityList);
        recyclerView.setAdapter(buyOftenListAdapter);
        buyOftenListAdapter.addChildClickViewIds(R.id.img_cart_add);
        buyOftenListAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.img_cart_add) {
                    // Out-of-stock items, with stock at zero or below, send neither the analytics
                    // event nor a request.
                    if (shopEntityList.get(position).getSpu_stock() <= 0) {
                        return;
                    }
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    // The analytics event carries the product id and the user id stored under
                    // "userid".
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "BuyOftenMoreAddCartClicked", map);
                    Map<String, String> param = new HashMap<>();
                    param.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    // add_cart_source is sent as the fixed value "9".
                    param.put("add_cart_source", "9");
                    addCart(param, position);
                }
            }
        });

        // Stops load-more from firing on its own when the first page is too short to fill the
        // screen.
        buyOftenListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        buyOftenListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the request so initData asks for the next page. onFail rolls it
                // back.
                page++;
                initData();
            }
        });
    }

    private void addCart(Map<String, String> params, int position) {
        ApiFactory.gitHubAPI().addGoods(params).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data leaves the toast, broadcast and row untouched.
                if (response.body().getData() == null) return;
                ToastUtils.showShort(response.body().msg);
                Activity activity = ReflectionUtils.getActivity();
                // Throws NullPointerException right away when no activity is available, instead of
                // failing inside the broadcast.
                Objects.requireNonNull(activity);
                ReceiveUtil.sendBroadCartList(activity);
                // The row's cart count becomes goods_total from the reply, and only that row is
                // redrawn.
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                buyOftenListAdapter.notifyItemChanged(position);
                // Stores firstOpenCart as true unless platform_type is exactly "2". For example,
                // null gives true and "2" gives false.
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
        imgCloseBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Refresh always restarts from the first page. The reply then replaces the grid
                // instead of adding to it.
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("often_type", often_type);
        // pagesize 10 must match the size check in onSuccess that decides when paging ends.
        map.put("page", page + "");
        map.put("pagesize", "10");

        ApiFactory.gitHubAPI().getMoreOftenBuyList(map).enqueue(new BaseMyCallBack<ProductListEntity>() {
            @Override
            public void onSuccess(Response<ProductListEntity> response) {
                // Both refresh and load-more states are cleared whichever one started this
                // request.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                // Pages after the first are appended. The first page replaces all rows and
                // re-enables load-more, which an earlier short page may have ended.
                if (page > 1) {
                    buyOftenListAdapter.getLoadMoreModule().loadMoreComplete();
                    buyOftenListAdapter.addData(response.body().getData());
                    // Re-read from the adapter so the field covers the appended rows.
                    shopEntityList = buyOftenListAdapter.getData();
                } else {
                    buyOftenListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData();
                    buyOftenListAdapter.setNewInstance(shopEntityList);
                }
                // A short page means no more data. For example, 4 items on page 3 ends loading,
                // while exactly 10 lets one more request run, which ends it if it returns fewer.
                if (response.body().getData().size() < 10) {
                    buyOftenListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // Rolling back page makes a retry request the same page again. A first-page
                // failure leaves page at 1.
                if (page > 1) {
                    page--;
                    buyOftenListAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(msg);
            }

            // A login prompt while loading is ignored here, with no redirect and no refresh
            // cleanup.
            @Override
            public void toLogin(String msg) {
            }
        });
    }
}
