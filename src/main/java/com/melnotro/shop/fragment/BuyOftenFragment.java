/*
 * Shows the user's frequently bought groups in a pull-to-refresh list. `setUpData` fetches the
 * groups from the API. On success it replaces `topicBeanList`, drops groups with no items, and
 * hands the result to the adapter. Reloads come from a pull to refresh, from a `StoreIdChange`
 * broadcast, and from the fragment being shown while the list is empty. Tapping a group's "see
 * more" view records an analytics event and opens `BuyOftenActivity` for that group. The broadcast
 * receiver is registered when the view is created and unregistered when it is destroyed.
 */
package com.melnotro.shop.fragment;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.shop.BuyOftenEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.BuyOftenActivity;
import com.melnotro.shop.adapter.buyoften.BuyOftenAdapter;
import com.melnotro.shop.base.BaseFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BuyOftenFragment extends BaseFragment {

    /**
     * This is the only instance newInstance hands out until it is destroyed, so every caller
     * shares it and its loaded list.
     */
    private static BuyOftenFragment mFragment;
    @BindView(R.id.tv_top_first)
    RelativeLayout tvTopFirst;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    /**
     * This one receiver object is registered in `onCreateView` and unregistered in
     * `onDestroyView`. Both calls must use the same instance.
     */
    private StoreChangeReceive storeChangeReceive = new StoreChangeReceive();

    /**
     * Creates the fragment on the first call and returns the same one afterwards, until it is
     * destroyed.
     */
    public static BuyOftenFragment newInstance() {
        if (mFragment == null) {
            mFragment = new BuyOftenFragment();
        }
        return mFragment;
    }

    private BuyOftenAdapter buyOftenAdapter;
    /**
     * The click handler indexes this field by adapter position. After each load it is handed to
     * the adapter, so positions in the field and the adapter refer to the same groups.
     */
    private List<BuyOftenEntity.BuyOftenDataBean> topicBeanList = new ArrayList<>();


    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_buy_often, null);
        ButterKnife.bind(this, view);
        // `mContext` is the host activity; the see-more intent is built from it.
        mContext = getActivity();
        setUpView();
        // Registration happens on every view creation and is matched by unregistration in
        // `onDestroyView`, giving one registration per view lifecycle.
        initBroadcast();
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // The next newInstance builds a fresh fragment instead of handing this one out again.
        mFragment = null;
    }

    @Override
    public void onDestroyView() {
        getActivity().unregisterReceiver(storeChangeReceive);
        super.onDestroyView();
    }


    @Override
    public void onHiddenChanged(boolean hidden) {
        super.onHiddenChanged(hidden);

        // Hiding does nothing. Showing reloads only when no groups are held: a first show with an
        // empty list fetches, while a show after a load that kept groups does not. If every group
        // was filtered out, each show fetches again.
        if (hidden) {

        } else {
            if (topicBeanList.size() <= 0){
                showLoadingSmallToast();
                setUpData();
            }
        }
    }

    //注册刷新广播
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction("StoreIdChange");
        getActivity().registerReceiver(storeChangeReceive, intentFilter);
    }

    @Override
    protected void setUpView() {
        //设置沉浸式的时候占位处理
        AllUtils.addStatusHeightView(tvTopFirst);

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                setUpData();
            }
        });

        LinearLayoutManager manager = new LinearLayoutManager(getActivity());
        recyclerView.setLayoutManager(manager);
        buyOftenAdapter = new BuyOftenAdapter(R.layout.item_buy_often, topicBeanList);
        recyclerView.setAdapter(buyOftenAdapter);


        buyOftenAdapter.addChildClickViewIds(R.id.seeMoreLl);
        buyOftenAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // `seeMoreLl` is the only child id registered above, so it is the only case
                // handled.
                switch (view.getId()) {
                    case R.id.seeMoreLl:
                        // Continues only when AllUtils.isClickAllowed() returns true.
                        if (!AllUtils.isClickAllowed()) {
                            return;
                        }
                        //埋点
                        Map<String, String> map = new HashMap<>();
                        // The event carries the stored user id and the tapped group's title.
                        map.put("uid", SPUtils.getInstance().getString("userid"));
                        map.put("title", topicBeanList.get(position).getTitle());
                        MobclickAgent.onEvent(getActivity(), "BuyOftenSeeMoreClicked", map);

                        Intent intent = new Intent(mContext, BuyOftenActivity.class);
                        // `often_type` is turned into a string by appending an empty string before
                        // it is passed as an extra.
                        intent.putExtra("often_type", topicBeanList.get(position).getOften_type() + "");
                        intent.putExtra("title", topicBeanList.get(position).getTitle());
                        startActivity(intent);

                        break;
                }

            }
        });
    }

    @Override
    protected void setUpData() {
        ApiFactory.gitHubAPI().getOftenBuyList().enqueue(new BaseMyCallBack<BuyOftenEntity>() {
            @Override
            public void onSuccess(Response<BuyOftenEntity> response) {
                hideLoadingSmallToast();
                // Both indicators are finished because a load can come from either pull-to-refresh
                // or a plain show.
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }

                // A missing body or data leaves the current list and adapter untouched.
                if (response.body() == null || response.body().getData() == null) {
                    return;
                }

                topicBeanList = response.body().getData();

                // The iterator's `remove` drops entries during the loop without a
                // concurrent-modification failure. For example, groups A with 3 items, B with a
                // null list and C with 0 items leave only A.
                Iterator<BuyOftenEntity.BuyOftenDataBean> it = topicBeanList.iterator();
                while (it.hasNext()) {
                    BuyOftenEntity.BuyOftenDataBean bean = it.next();
                    if (bean.getList() == null || bean.getList().size() == 0) {
                        it.remove();
                    }
                }

                buyOftenAdapter.setNewInstance(topicBeanList);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                if (smartRefreshLayout != null) {
                    smartRefreshLayout.finishRefresh();
                    smartRefreshLayout.finishLoadMore();
                }
                // On failure the server's message is shown and the current list is kept.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // A login redirect only hides the loading toast here.
                hideLoadingSmallToast();
            }
        });
    }


    class StoreChangeReceive extends BroadcastReceiver {
        @Override
        public void onReceive(Context context, Intent intent) {
            // Every `StoreIdChange` broadcast triggers a full reload of the list.
            setUpData();
        }
    }


}
