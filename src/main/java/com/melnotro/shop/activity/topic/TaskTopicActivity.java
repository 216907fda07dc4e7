/*
 * Shows a pull-to-refresh list of task topics loaded from the server's task center endpoint.
 * onCreate binds the views, builds the adapter over an initially empty list, wires the close
 * button and refresh listener, shows a loading indicator and then makes the first request.
 * initData is the single fetch path, used both at start-up and on every pull-to-refresh. Each of
 * its three callbacks hides the loading indicator and ends the refresh animation. It then either
 * replaces the list, shows a toast, or hands off to AllUtils.toLogin.
 */
package com.melnotro.shop.activity.topic;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.topic.TaskTopicEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.topic.TaskTopicCenterAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class TaskTopicActivity extends BaseActivity {
    @BindView(R.id.taskRv)
    RecyclerView taskRv;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Inflated once in initView and attached to the adapter only when a response brings no items.
     */
    private View empty;
    /**
     * The list the adapter displays; each response assigns a new list here instead of changing the
     * old one.
     */
    private List<TaskTopicEntity.TaskTopicData> taskTopicList = new ArrayList<>();
    private TaskTopicCenterAdapter taskTopicAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_task_center);
        BarUtils.transparentStatusBar(this);
        // Must run before initView and initEvent, since both use the bound taskRv, closeIv and
        // refreshLayout fields.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Shown before the first request only; the callbacks in initData hide it again.
        showLoadingSmallToast();
        initData();
    }

    @Override
    public void initView() {
        // Inflated with no parent, so it can be attached later as the adapter's empty view.
        empty = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);

        LinearLayoutManager mLinearLayoutManager = new LinearLayoutManager(this);
        taskRv.setLayoutManager(mLinearLayoutManager);

        // The adapter starts with the empty taskTopicList, so the screen is blank until the first
        // response arrives.
        taskTopicAdapter = new TaskTopicCenterAdapter(R.layout.item_task, taskTopicList);
        taskRv.setAdapter(taskTopicAdapter);
    }

    @Override
    public void initEvent() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // 刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // Asynchronous; the list is filled only when one of the callbacks below runs.
        ApiFactory.gitHubAPI().taskCenter().enqueue(new BaseMyCallBack<TaskTopicEntity>() {
            @Override
            public void onSuccess(Response<TaskTopicEntity> response) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                // A null body, null data, or an empty data list all lead to the empty branch,
                // checked in that order so getData is never called on a null body.
                if (response.body() == null || response.body().getData() == null || response.body().getData().size() == 0) {
                    taskTopicList = new ArrayList<>();
                    taskTopicAdapter.setNewInstance(taskTopicList);
                    // The empty view is set only in this branch; a later non-empty response simply
                    // replaces the data.
                    taskTopicAdapter.setEmptyView(empty);
                } else {
                    taskTopicList = response.body().getData();
                    taskTopicAdapter.setNewInstance(taskTopicList);
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                // A response needing login ends the refresh like a failure, but sends the user to
                // log in instead of showing a toast.
                AllUtils.toLogin(TaskTopicActivity.this, msg);
            }
        });
    }
}
