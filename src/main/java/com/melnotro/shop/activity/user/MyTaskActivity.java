/*
 * Loads the user's task entries from the user API's myJob call and shows them in a vertical
 * RecyclerView inside a SmartRefreshLayout. onCreate binds the views, builds the adapter over a
 * shared list, wires the close and pull-to-refresh actions, then shows a loading toast and calls
 * initData. Every later pull calls initData again. Each callback path hides the loading toast and
 * ends the refresh animation before its own step: swapping in new data, showing the empty view,
 * toasting the error or sending the user to login.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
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
import com.melnotro.shop.adapter.topic.TaskTopicAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

/**
 * 我的任务
 */
public class MyTaskActivity extends BaseActivity {

    @BindView(R.id.taskRv)
    RecyclerView taskRv;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    private TaskTopicAdapter taskTopicAdapter;
    /**
     * Starts empty so initView can build the adapter before any response arrives; onSuccess
     * assigns the response's list reference here rather than filling this one.
     */
    private List<TaskTopicEntity.TaskTopicData> taskTopicList = new ArrayList<>();
    /**
     * Inflated once with no parent and reused as the adapter's empty view whenever a response
     * carries no tasks.
     */
    private View empty;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_task);
        BarUtils.transparentStatusBar(this);
        // Must run before initView and initEvent, which use the bound taskRv, closeIv and
        // refreshLayout.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // Shown only for the first load; initData's callbacks hide it on every outcome.
        showLoadingSmallToast();
        initData();
    }

    @Override
    public void initView() {
        empty = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        taskRv.setLayoutManager(linearLayoutManager);
        taskTopicAdapter = new TaskTopicAdapter(R.layout.item_task, taskTopicList);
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
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        ApiFactory.gitUserAPI().myJob().enqueue(new BaseMyCallBack<TaskTopicEntity>() {
            @Override
            public void onSuccess(Response<TaskTopicEntity> response) {
                hideLoadingSmallToast();
                // Ends the pull animation on success as on the other paths, so the header does not
                // keep spinning after a pull.
                refreshLayout.finishRefresh();
                // A null body, null data or a zero-size list all count as empty; for example, data
                // = [] goes to the else branch and shows the empty view.
                if (response.body() != null && response.body().getData() != null && response.body().getData().size() != 0){
                    taskTopicList = response.body().getData();
                    taskTopicAdapter.setNewInstance(taskTopicList);
                }else {
                    taskTopicAdapter.setEmptyView(empty);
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
                // A login-required response passes its message to AllUtils.toLogin with this
                // activity as context.
                AllUtils.toLogin(MyTaskActivity.this,msg);
            }
        });
    }

}
