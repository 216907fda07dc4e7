/*
 * Shows a paged list of notices of one kind, picked by the "type" intent extra and fetched ten at
 * a time into a quick adapter with load-more. onCreate reads type, then initView builds the list
 * and its listeners, then initData fetches page 1. Load-more raises page and calls initData again,
 * so page and noticeListDataList are state shared between the listeners and the network callbacks.
 * Tapping a read notice follows its jump setting at once; tapping an unread one first marks it
 * read on the server, then jumps and reloads from page 1.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.user.NoticeListEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.user.NoticeListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class MessageDetailActivity extends BaseActivity {

    @BindView(R.id.titleTv)
    TextView titleTv;
    @BindView(R.id.recyclerView)
    RecyclerView recyclerView;
    private NoticeListAdapter noticeListAdapter;
    /**
     * Value of the "type" intent extra, sent as the query's type. "1" and "2" also pick the title.
     * It must be present, because initView and initData call equals on it.
     */
    private String type;
    /**
     * Empty view inflated once in initView and set on the adapter whenever a fetch brings nothing,
     * fails or needs a login.
     */
    private View empty_search;
    /**
     * Kept in step with the adapter's data so that a click position indexes the same list: it is
     * replaced on page 1 and re-read from the adapter after a later page is appended.
     */
    private List<NoticeListEntity.NoticeList> noticeListDataList = new ArrayList<>();
    /**
     * One-based page sent to the server. Load-more raises it, a successful mark-read resets it to
     * 1, and a failed later page rolls it back.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_detail);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // Read before initView and initData, since both use it.
        type = getIntent().getStringExtra("type");
        initView();
        initEvent();
        initData();
    }

    @OnClick({R.id.img_left, R.id.cleanIv})
    void setClickView(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.cleanIv:
                ToastUtils.showShort("清除");
                break;
        }
    }

    @Override
    public void initView() {

        empty_search = LayoutInflater.from(this).inflate(R.layout.empty_message_list, null);

        // Only "1" and "2" set a title; any other value keeps the layout's own title text.
        if (type.equals("1")) {
            titleTv.setText("交易物流");
        } else if (type.equals("2")) {
            titleTv.setText("服务通知");
        }

        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerView.setLayoutManager(linearLayoutManager);
        noticeListAdapter = new NoticeListAdapter(R.layout.item_message_detail, noticeListDataList);
        recyclerView.setAdapter(noticeListAdapter);

        // With false, load-more does not trigger while the first page is too short to fill the
        // screen.
        noticeListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        noticeListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Raised before the fetch; if that fetch fails, onFail lowers it again so the next
                // load-more asks for the same page.
                page++;
                initData();
            }
        });

        noticeListAdapter.addChildClickViewIds(R.id.rootView);

        noticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // "1" marks a read notice. Any other value goes through setRead, which jumps only
                // after the server accepts the change.
                if (noticeListDataList.get(position).getIs_read().equals("1")) {

                    JumpSetBean jumpSetBean = noticeListDataList.get(position).getJumpSet();
                    AllUtils.jumpNext(MessageDetailActivity.this, jumpSetBean);

                } else {
                    setRead(position);
                }
            }
        });

    }

    /**
     * Posts the notice id to the mark-read endpoint. On success it jumps using the item at the
     * same position and reloads page 1, so the whole list and its read flags come back fresh from
     * the server. On failure it only shows the message and does not jump.
     */
    private void setRead(int position) {

        Map<String, String> map = new HashMap<>();
        map.put("id", noticeListDataList.get(position).getId());
        ApiFactory.gitUserAPI().setNoticeRead(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {

                JumpSetBean jumpSetBean = noticeListDataList.get(position).getJumpSet();
                AllUtils.jumpNext(MessageDetailActivity.this, jumpSetBean);
                // The reload takes the page-1 branch of initData, which replaces the adapter data
                // instead of appending to it.
                page = 1;
                initData();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {

            }
        });

    }

    @Override
    public void initData() {
        // Query built by hand, e.g. type "2" and page 3 give
        // "Api/Notice/noticeList?type=2&page=3&pageSize=10".
        String params = "Api/Notice/noticeList?type=" + type + "&page=" + page + "&pageSize=10";
        ApiFactory.gitUserAPI().getUserNoticeList(params).enqueue(new BaseMyCallBack<NoticeListEntity>() {
            @Override
            public void onSuccess(Response<NoticeListEntity> response) {
                // A missing body, data or list, or an empty list, shows the empty view and leaves
                // the title as it was. On a later page it also ends load-more.
                if (response.body() == null || response.body().getData() == null || response.body().getData().getList() == null
                        || response.body().getData().getList().size() == 0) {
                    noticeListAdapter.setEmptyView(empty_search);
                    if (page > 1) {
                        noticeListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                    return;
                }
                // The title gets the server's total in brackets, e.g. a total of 25 appends
                // "(25)".
                if (type.equals("1")) {
                    titleTv.setText("交易物流(" + response.body().getData().getTotal() + ")");
                } else if (type.equals("2")) {
                    titleTv.setText("服务通知(" + response.body().getData().getTotal() + ")");
                }

                // Later pages are appended and the field is re-read from the adapter. Page 1
                // replaces the data and re-enables load-more, which an earlier loadMoreEnd may
                // have switched off.
                if (page > 1) {
                    noticeListAdapter.getLoadMoreModule().loadMoreComplete();
                    noticeListAdapter.addData(response.body().getData().getList());
                    noticeListDataList = noticeListAdapter.getData();
                } else {
                    noticeListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    noticeListDataList = response.body().getData().getList();
                    noticeListAdapter.setNewInstance(noticeListDataList);
                }
                // A page shorter than the page size of 10 is the last one. With 25 notices, page 3
                // brings 5 and ends load-more. With exactly 20, page 3 comes back empty and the
                // empty branch above ends it.
                if (response.body().getData().getList().size() < 10) {
                    noticeListAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                // On a later page, page is lowered and load-more is marked failed, so the adapter
                // offers a retry of the same page.
                noticeListAdapter.setEmptyView(empty_search);
                if (page > 1) {
                    page--;
                    noticeListAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                noticeListAdapter.setEmptyView(empty_search);
                // Hands the server's message to the shared login handler.
                AllUtils.toLogin(MessageDetailActivity.this, msg);
            }
        });
    }

    @Override
    public void initEvent() {

    }
}
