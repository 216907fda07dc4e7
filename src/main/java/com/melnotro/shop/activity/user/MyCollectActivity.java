/*
 * Lists the products the user has collected, fetched in one request with no paging. onCreate only
 * builds the list and its listeners. Fetching happens in onResume and on pull-to-refresh, so the
 * list reloads each time the screen comes back into view, for example after returning from a
 * product page. Tapping an item opens ProductDetailActivity for that item's spu id.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.user.MyCollectEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.user.MyCollectListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyCollectActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.recycler_collect)
    RecyclerView recyclerCollect;
    @BindView(R.id.smart_refresh_collect)
    SmartRefreshLayout smartRefreshCollect;
    private MyCollectListAdapter myCollectListAdapter;
    /**
     * Replaced by each successful fetch and passed to the adapter, so item click positions index
     * the same list the adapter shows.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_collect);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching here rather than in onCreate makes the list reload on every return to this
        // screen, including the first time it is shown.
        initData();
    }

    @OnClick(R.id.img_left)
    void setClickView(View v) {
        finish();
    }


    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerCollect.setLayoutManager(linearLayoutManager);
        myCollectListAdapter = new MyCollectListAdapter(R.layout.item_brow_history, shopEntityList);
        // Set once here. The adapter uses it when the list it holds is empty.
        View empty_search = LayoutInflater.from(this).inflate(R.layout.empty_collect_list, null);
        myCollectListAdapter.setEmptyView(empty_search);
        recyclerCollect.setAdapter(myCollectListAdapter);

    }

    @Override
    public void initEvent() {

        myCollectListAdapter.addChildClickViewIds(R.id.img_product);

        myCollectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                Intent intent = new Intent(MyCollectActivity.this, ProductDetailActivity.class);
                // Opens the product page with the item's spu id and the fixed source value "10".
                intent.putExtra("goods_spu_id", shopEntityList.get(position).getSpu_id());
                intent.putExtra("add_cart_source", "10");
                startActivity(intent);
            }
        });

        // A pull-to-refresh reloads the whole list through the same request that onResume uses.
        smartRefreshCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    @Override
    public void initData() {

        ApiFactory.gitUserAPI().getUserCollectionList().enqueue(new BaseMyCallBack<MyCollectEntity>() {
            @Override
            public void onSuccess(Response<MyCollectEntity> response) {

                // Each callback first stops the refresh and load-more indicators, so a
                // pull-to-refresh ends whatever the result is.
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }

                // A missing body or data leaves the current list on screen unchanged.
                if (response.body() == null) {
                    return;
                }

                if (response.body().getData() == null) {
                    return;
                }

                // The list from the response replaces both the field and the adapter's data, which
                // the adapter then shows in full.
                shopEntityList = response.body().getData().getList();

                myCollectListAdapter.setNewInstance(shopEntityList);

            }

            @Override
            public void onFail(String msg) {
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }
                // On failure only the message is shown; the list keeps its earlier contents.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }
                // Hands the server's message to the shared login handler.
                AllUtils.toLogin(MyCollectActivity.this, msg);
            }
        });

    }
}
