/*
 * Shows the user's raffle goods, fetched in one request with no paging. The activity follows the
 * same flow as the collection screen: views and the refresh listener are set up in onCreate, and
 * data is fetched in onResume and on pull-to-refresh. The response's data is the list itself.
 * Items have no click handling, and the back button only finishes the activity.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.RaffleGoodsEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.user.MyGiftListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MyGiftActivity extends BaseActivity {

    @BindView(R.id.recycler)
    RecyclerView recycler;
    /**
     * A pull-to-refresh layout bound by this id and used only for its refresh gesture and
     * indicators.
     */
    @BindView(R.id.smart_refresh_collect)
    SmartRefreshLayout smartRefreshCollect;
    private MyGiftListAdapter myGiftListAdapter;
    /**
     * Replaced by each successful fetch and passed to the adapter as its data.
     */
    private List<RaffleGoodsEntity.RaffleGoodsData> raffleGoodsDataList = new ArrayList<>();


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_gift);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initEvent();
    }

    @OnClick(R.id.img_left)
    void setClickView(View v) {
        finish();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads each time the screen comes into view, including the first time.
        initData();
    }

    @Override
    public void initView() {

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recycler.setLayoutManager(linearLayoutManager);
        myGiftListAdapter = new MyGiftListAdapter(R.layout.item_gift, raffleGoodsDataList);
        // Set once here. The adapter uses it when the list is empty.
        View empty_search = LayoutInflater.from(this).inflate(R.layout.empty_gift_list, null);
        myGiftListAdapter.setEmptyView(empty_search);
        recycler.setAdapter(myGiftListAdapter);

    }

    @Override
    public void initEvent() {

        smartRefreshCollect.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });

    }

    @Override
    public void initData() {

        ApiFactory.gitUserAPI().myRaffleGoods().enqueue(new BaseMyCallBack<RaffleGoodsEntity>() {
            @Override
            public void onSuccess(Response<RaffleGoodsEntity> response) {

                // Each callback stops both indicators first, so a refresh ends whatever the result
                // is.
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }

                // A missing body or data leaves the current list unchanged.
                if (response.body() == null) {
                    return;
                }

                if (response.body().getData() == null) {
                    return;
                }

                // Here data is the list itself, with no wrapper object around it.
                raffleGoodsDataList = response.body().getData();
                myGiftListAdapter.setNewInstance(raffleGoodsDataList);
            }

            @Override
            public void onFail(String msg) {
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                if (smartRefreshCollect != null) {
                    smartRefreshCollect.finishRefresh();
                    smartRefreshCollect.finishLoadMore();
                }
                // Hands the server's message to the shared login handler.
                AllUtils.toLogin(MyGiftActivity.this, msg);
            }
        });

    }
}
