/*
 * Shows a paged list of money log entries for one money type, loaded ten at a time from
 * getMoneyLog. The first time the fragment becomes visible, it starts an animated pull-refresh, or
 * loads directly if the views are not yet bound. Later visibility and pull-to-refresh both reload
 * page 1, and reaching the end of the list asks for the next page. setUpData builds the request
 * from the shared page counter and type. Its callback either replaces the list on page 1 or
 * appends to it, and ends load-more when a page returns fewer than ten rows.
 */
package com.melnotro.shop.fragment;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.user.MyYueEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.user.YueListAdapter;
import com.melnotro.shop.base.BaseVPFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class ZijinListFragment extends BaseVPFragment {

    @BindView(R.id.recycler_order_list)
    RecyclerView recyclerOrderList;
    @BindView(R.id.smart_order_list)
    SmartRefreshLayout smartOrderList;
    private YueListAdapter yueListAdapter;
    /**
     * Replaced on page 1 and reread from the adapter after appends, so its size tracks the rows
     * shown.
     */
    private List<MyYueEntity.DataBean.ListBean> beanList = new ArrayList<>();
    /**
     * A 1-based page number shared by refresh, load-more and the request. Load-more increments it
     * before the call, and a failed load-more steps it back.
     */
    private int page = 1;

    /**
     * Separates the first visibility, which uses the animated refresh, from later ones, which
     * reload directly.
     */
    private boolean isFirst = true;
    private int type;

    /**
     * type is kept in the field and in the arguments, which a recreated fragment gets back, and
     * is sent as money_type with every request.
     */
    public static ZijinListFragment newInstants(int type) {
        ZijinListFragment orderListFragment = new ZijinListFragment();
        orderListFragment.type = type;
        Bundle args = new Bundle();
        args.putInt("type", type);
        orderListFragment.setArguments(args);
        return orderListFragment;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_order_list, null);
        ButterKnife.bind(this, rootView);
        setUpView();
        return rootView;
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser) {// 可见
            if (isFirst) {// 第一次
                isFirst = false;
                // setUserVisibleHint can arrive before onCreateView has bound the views. In that
                // case page 1 is requested directly, without the refresh animation.
                if (smartOrderList == null) {
                    page = 1;
                    setUpData();
                } else {
                    // autoRefresh runs 200 ms later on the layout's message queue. It fires the
                    // OnRefreshListener, which loads page 1.
                    smartOrderList.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            smartOrderList.autoRefresh();
                        }
                    }, 200);
                }
            } else {
                // Each later return to visibility reloads from page 1, so pages loaded earlier are
                // dropped.
                page = 1;
                setUpData();
            }
        }
    }

    @Override
    protected void setUpView() {

        smartOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                setUpData();
            }
        });


        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity());
        recyclerOrderList.setLayoutManager(linearLayoutManager);
        yueListAdapter = new YueListAdapter(R.layout.item_yue_list, beanList);
        recyclerOrderList.setAdapter(yueListAdapter);

        View emptyView = LayoutInflater.from(getActivity()).inflate(R.layout.empty_order_list, null);
        TextView empty_img = emptyView.findViewById(R.id.tv_tips);
        empty_img.setText("暂无相关数据～");
        yueListAdapter.setEmptyView(emptyView);

        // Load-more does not trigger while the loaded rows don't fill the screen.
        yueListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        yueListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Fewer than ten rows means the loaded pages held fewer than ten rows in total.
                // For example, with 7 rows the method returns here and page stays 1.
                if (beanList.size() < 10) {
                    return;
                }
                page++;
                setUpData();
            }
        });
    }

    @Override
    protected void setUpData() {

        // beanList gets a fresh list here, while the adapter keeps showing its old rows until the
        // response replaces them.
        if (page == 1) {
            beanList = new ArrayList<>();
        }
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("size", "10");
        if (getArguments() != null) {
            // The saved argument wins over the field and survives recreation; the field is only
            // the fallback when the key is missing.
            type = getArguments().getInt("type", type);
        }
        map.put("money_type", type + "");

        // The callback runs after the response arrives, so it uses the page value current at that
        // time.
        ApiFactory.gitUserAPI().getMoneyLog(map).enqueue(new BaseMyCallBack<MyYueEntity>() {
            @Override
            public void onSuccess(Response<MyYueEntity> response) {
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
                // A missing body leaves the rows and the load-more state unchanged, apart from the
                // stopped refresh.
                if (response.body() == null) {
                    return;
                }
                // A null list ends paging; on page 1 it also empties the adapter so the empty view
                // shows.
                if (response.body().getData().getList() == null) {
                    if (page == 1) {
                        beanList = new ArrayList<>();
                        yueListAdapter.setNewInstance(beanList);
                    }
                    yueListAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                // Appending works like this: if page 3 returns 4 rows, they are added and, since 4
                // < 10, load-more is marked ended.
                if (page > 1) {
                    yueListAdapter.getLoadMoreModule().loadMoreComplete();
                    yueListAdapter.addData(response.body().getData().getList());
                    beanList = yueListAdapter.getData();
                    if (response.body().getData().getList().size() < 10) {
                        yueListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Page 1 replaces the adapter's data and turns load-more back on, so paging
                    // can resume after an earlier end.
                    beanList = response.body().getData().getList();
                    yueListAdapter.setNewInstance(beanList);
                    yueListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    if (response.body().getData().getList().size() < 10) {
                        yueListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
                // Only a failed load-more rolls page back, so the next scroll retries the same
                // page; a failed refresh keeps the old rows.
                if (page > 1) {
                    page--;
                    yueListAdapter.getLoadMoreModule().loadMoreFail();
                }
                // The failure message is always shown to the user, for both refresh and load-more.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // A login redirect stops the refresh and, as a failure does, steps a load-more page
                // back; the list is left unchanged.
                if (smartOrderList != null) {
                    smartOrderList.finishRefresh();
                }
                if (page > 1) {
                    page--;
                    yueListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
