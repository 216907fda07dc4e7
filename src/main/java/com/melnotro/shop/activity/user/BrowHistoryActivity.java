/*
 * Lists the user's browsing history fetched from the server, with pull-to-refresh and a
 * confirm-then-delete step for each item. onCreate calls initView, initEvent and initData in that
 * order, so the adapter and empty view are built first, the refresh listener attached next, and
 * the first fetch started last. Refresh and a successful delete both run getHistory, which
 * replaces the adapter's whole list. The single DialogCommon field holds the open delete
 * confirmation so it can be dismissed when a new one opens or on destroy.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.BrowhistoryEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.BrowHistoryAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class BrowHistoryActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.smart_history)
    SmartRefreshLayout smartHistory;
    /**
     * At most one confirmation dialog is tracked; it is replaced on each delete tap and dismissed
     * in onDestroy.
     */
    private DialogCommon dialogCommon;

    @OnClick(R.id.img_left)
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    @BindView(R.id.recycler_history)
    RecyclerView recyclerHistory;
    private BrowHistoryAdapter historyAdapter;
    /**
     * Only the adapter's starting data; fetched results are handed straight to the adapter through
     * refreshView.
     */
    private List<BrowhistoryEntity.DataBean.ListBeanX> historyList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brow_history);
        ButterKnife.bind(this);

        BarUtils.transparentStatusBar(this);
        // initView must run first because getHistory's success path calls refreshView on the
        // adapter created there.
        initView();
        initEvent();
        initData();

    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerHistory.setLayoutManager(linearLayoutManager);
        historyAdapter = new BrowHistoryAdapter(R.layout.item_all_history, historyList, new BrowHistoryAdapter.SetClick() {
            @Override
            public void delete(BrowhistoryEntity.DataBean.ListBeanX.ListBean entity) {
                // An earlier dialog is dismissed before a new one is built, so tapping delete on
                // two items never stacks dialogs.
                if (dialogCommon != null) {
                    dialogCommon.dismiss();
                    dialogCommon = null;
                }
                dialogCommon = new DialogCommon(BrowHistoryActivity.this);
                // The cancel handler is empty; only confirm calls deleteHistory with the tapped
                // item.
                dialogCommon.setTitle("确定删除浏览记录？").toExit("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //暂不处理

                    }
                }).toContinue("确定", new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //删除浏览历史
                        deleteHistory(entity);
                    }
                }).show();

            }
        });
        recyclerHistory.setAdapter(historyAdapter);


        // Inflated without a parent so it can be handed to the adapter, which shows it whenever
        // the list is empty, such as after the last record is deleted.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        TextView textView = emptyView.findViewById(R.id.tv_empty);
        textView.setText("您还没有任何浏览记录哦～");
        historyAdapter.setEmptyView(emptyView);

    }

    private void deleteHistory(BrowhistoryEntity.DataBean.ListBeanX.ListBean entity) {
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        // The request names the item by its spu_id, not by its row position.
        map.put("spu_id", entity.getSpu_id());
        ApiFactory.gitUserAPI().deleteBrowsingHistory(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                // Shows the server's message, then refetches the full list instead of removing the
                // row locally, so the screen reflects what the server now holds.
                ToastUtils.showShort(response.body().msg);
                getHistory();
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

    @Override
    public void initEvent() {
        smartHistory.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                //下拉刷新
                getHistory();
            }
        });

    }

    @Override
    public void initData() {
        getHistory();
    }

    //获取浏览历史
    private void getHistory() {
        ApiFactory.gitUserAPI().getHistoryList().enqueue(new BaseMyCallBack<BrowhistoryEntity>() {
            @Override
            public void onSuccess(Response<BrowhistoryEntity> response) {
                // Every callback stops the refresh spinner first, after a null check on the bound
                // layout, so a pull-to-refresh does not stay spinning on any outcome.
                if (smartHistory != null)
                    smartHistory.finishRefresh();
                // A missing body leaves the current list on screen.
                if (response.body() == null)
                    return;
                BrowhistoryEntity bean = response.body();
                List<BrowhistoryEntity.DataBean.ListBeanX> list = bean.getData().getList();
                refreshView(list);
            }

            @Override
            public void onFail(String msg) {
                if (smartHistory != null)
                    smartHistory.finishRefresh();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                if (smartHistory != null)
                    smartHistory.finishRefresh();
                AllUtils.toLogin(BrowHistoryActivity.this, msg);
            }
        });
    }

    //刷新界面
    private void refreshView(List<BrowhistoryEntity.DataBean.ListBeanX> list) {
        // setNewInstance replaces the adapter's contents with this list rather than appending to
        // it.
        historyAdapter.setNewInstance(list);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing here keeps a still-open confirmation from outliving the activity's window.
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
    }
}
