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

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.MemberRecordEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.user.MemberRecordAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.DividerItemDecoration;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MemberRecordActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.srl_list)
    SmartRefreshLayout srlList;
    @BindView(R.id.rv_list)
    RecyclerView rvList;
    private MemberRecordAdapter mraAdapter;
    private List<MemberRecordEntity.RecordData> mLists = new ArrayList<>();
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member_record);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        showLoadingSmallToast();
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        DividerItemDecoration divider = new DividerItemDecoration(this, 1, DividerItemDecoration.MULTI_LINE_SINGLE_ROW);
        divider.setSpacingColor(0xFFF0F0F0);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        rvList.addItemDecoration(divider);
        rvList.setLayoutManager(layoutManager);
        mraAdapter = new MemberRecordAdapter(R.layout.item_member_record, mLists);
        rvList.setAdapter(mraAdapter);
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_order_list, null);
        ((TextView) emptyView.findViewById(R.id.tv_tips)).setText("暂无相关数据～");
        mraAdapter.setEmptyView(emptyView);
        mraAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
    }

    @Override
    public void initEvent() {
        imgLeft.setOnClickListener(view -> finish());
        srlList.setOnRefreshListener(refreshLayout -> {
            page = 1;
            mLists.clear();
            mraAdapter.notifyDataSetChanged();
            initData();
        });
        mraAdapter.getLoadMoreModule().setOnLoadMoreListener(() -> {
            if (mLists.size() < 10) {
                return;
            }
            page++;
            initData();
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", "" + page);
        map.put("size", "10");
        map.put("type", "1");
        ApiFactory.gitUserAPI().getRecordList(map).enqueue(new BaseMyCallBack<MemberRecordEntity>() {

            @Override
            public void onSuccess(Response<MemberRecordEntity> response) {
                hideLoadingSmallToast();
                if (srlList != null) {
                    srlList.finishRefresh();
                }
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    if (page == 1) {
                        mLists = new ArrayList<>();
                        mraAdapter.setNewInstance(mLists);
                    }
                    mraAdapter.getLoadMoreModule().loadMoreEnd();
                    return;
                }
                if (page > 1) {
                    mraAdapter.getLoadMoreModule().loadMoreComplete();
                    mraAdapter.addData(response.body().getData());
                    mLists = mraAdapter.getData();
                } else {
                    mLists = response.body().getData();
                    mraAdapter.setNewInstance(mLists);
                    mraAdapter.getLoadMoreModule().setEnableLoadMore(true);
                }
                if (response.body().getData().size() < 10) {
                    mraAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                if (srlList != null) {
                    srlList.finishRefresh();
                }
                if (page > 1) {
                    page--;
                    mraAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                if (srlList != null) {
                    srlList.finishRefresh();
                }
            }
        });
    }
}
