/*
 * Shows a paged list of after-sale refund entries, ten per request, with pull-to-refresh,
 * scroll-to-load-more, a detail screen on tap and per-entry action buttons. onCreate binds the
 * views, then initView builds the adapter, initEvent attaches the listeners, and initData fetches
 * whatever page the shared page field holds. Refresh, load-more and a successful revoke all set
 * page before calling initData. Its callback replaces the list when page is 1 and appends when
 * page is higher. A button whose jump template is "Api" sends a revoke request; any other button
 * is handed to AllUtils.jumpNext.
 */
package com.melnotro.shop.activity.aftersale;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.order.ShouhouListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.aftersale.AfterSaleListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 类功能：售后列表
 * 类名称：AfterSaleListActivity
 */
public class AfterSaleListActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.recycler_list)
    RecyclerView recyclerList;
    @BindView(R.id.smart_refresh)
    SmartRefreshLayout smartRefresh;
    private AfterSaleListAdapter afterSaleListAdapter ;//售后列表适配器
    private List<ShouhouListEntity> beanList = new ArrayList<>();//列表集合
    /**
     * Page number sent to the server, starting at 1. Page 1 results replace the list and higher
     * pages are appended. It is raised before a load-more request and lowered again if that
     * request fails.
     */
    private int page = 1;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_list);
        // Binding must come before initView, which uses recyclerList and smartRefresh.
        ButterKnife.bind(this);
        initView();
        initEvent();
        // initEvent must follow initView because it attaches listeners to the adapter created
        // there. initData runs last to fetch page 1.
        initData();
    }


    @OnClick({R.id.img_left})
    void setClickView() {
       finish();
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerList.setLayoutManager(layoutManager);
        recyclerList.setHasFixedSize(false);
        // buttonIndex is an index into the entry's button list.
        afterSaleListAdapter = new AfterSaleListAdapter(R.layout.item_aftersale_list,beanList,new AfterSaleListAdapter.SetClickbutton(){
            @Override
            public void setClick(ShouhouListEntity bean, int buttonIndex) {
                // Only a template equal to "Api" calls the server directly. Anything else,
                // including a null template, takes the generic jump below.
                if("Api".equals(bean.getButton().get(buttonIndex).getJumpSet().getTpl())){
                    JumpParamBean paramBean = null;
                    // A null or empty param leaves paramBean null, so the click then does nothing.
                    if(bean.getButton().get(buttonIndex).getJumpSet().getParam()!=null&&!TextUtils.isEmpty(bean.getButton().get(buttonIndex).getJumpSet().getParam())){
                        try {
                            paramBean = GsonUtil.stringToBean(bean.getButton().get(buttonIndex).getJumpSet().getParam(),JumpParamBean.class);
                        }catch (Exception e){
                            // Malformed param JSON ends the click here, before any loading
                            // indicator is shown.
                            ToastUtils.showShort("无法解析Json字符串");
                            return;
                        }
                    }
                    if(paramBean == null) return;
                    // Each of the three callbacks below hides this indicator again.
                    AfterSaleListActivity.super.showLoadingSmallToast();
                    ApiFactory.gitHubAPI().revokeGoodsRefund(paramBean.getUrl()).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                        @Override
                        public void onSuccess(Response<BaseCallbackBean> response) {
                            AfterSaleListActivity.super.hideLoadingSmallToast();
                            // An empty body keeps the current list without reloading.
                            if(response.body()==null)return;
                            ToastUtils.showShort(response.body().msg);
                            // After a successful revoke the list reloads from the first page so
                            // the entry shows its new state.
                            page = 1;
                            initData();
                        }

                        @Override
                        public void onFail(String error) {
                            AfterSaleListActivity.super.hideLoadingSmallToast();
                            ToastUtils.showShort(error);
                        }
                        @Override
                        public void toLogin(String error) {
                            AfterSaleListActivity.super.hideLoadingSmallToast();
                        }
                    });
                }else {
                    AllUtils.jumpNext(AfterSaleListActivity.this,bean.getButton().get(buttonIndex).getJumpSet());
                }

            }
        });
        recyclerList.setAdapter(afterSaleListAdapter);
    }

    @Override
    public void initEvent() {
        // Load-more does not fire while the first page is too short to fill the screen.
        afterSaleListAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        afterSaleListAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before fetching. onFail and toLogin step it back on
                // failure, so a retry asks for the same page.
                page++;
                initData();
            }
        });
        afterSaleListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent=new Intent(AfterSaleListActivity.this,AfterSaleDetailActivity.class);
                // The detail screen receives only the entry's refund id, under the key refund_id.
                intent.putExtra("refund_id",afterSaleListAdapter.getData().get(position).getRefund_id());
                startActivity(intent);
            }
        });
        smartRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes initData replace the list rather than append to it.
                page = 1;
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("page",""+page);
        // The same 10 is the threshold below which paging is treated as finished.
        map.put("size", "10");
        ApiFactory.gitHubAPI().getGoodsRefunList(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                // The refresh animation is stopped even if the body turns out empty. The null
                // check covers views that have already been unbound.
                if(smartRefresh!=null) smartRefresh.finishRefresh();
                if(response.body() == null) return;
                List<ShouhouListEntity> beans = null;
                try {
                    // The data field is turned back into JSON and parsed as a list of entries. A
                    // parse failure shows the empty message and leaves beans null, so the list
                    // stays as it was.
                    beans = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShouhouListEntity.class);
                }catch (Exception e){
                    ToastUtils.showShort("暂无售后订单");
                }
                if(beans == null) return;
                // For page 2 and later, the new entries are appended and the load-more spinner is
                // stopped.
                if (page>1){
                    afterSaleListAdapter.getLoadMoreModule().loadMoreComplete();
                    afterSaleListAdapter.addData(beans);
                    beanList = afterSaleListAdapter.getData();
                    // A short page means there are no more pages. For example, 7 entries against a
                    // size of 10 switches load-more off until the next first-page load.
                    if(beans.size()<10){
                        afterSaleListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }else {
                    // Load-more is re-enabled because an earlier short page may have ended it.
                    afterSaleListAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    beanList = beans;
                    afterSaleListAdapter.setNewInstance(beanList);
                    if(beans.size()<10){
                        afterSaleListAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
            }

            @Override
            public void onFail(String error) {
                if(smartRefresh!=null) smartRefresh.finishRefresh();
                // Only a failed load-more rolls the page back. For example, if page 3 fails, page
                // returns to 2, and the next load-more asks for 3 again.
                if(page>1){
                    page--;
                    afterSaleListAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(error);
            }
            @Override
            public void toLogin(String error) {
                if (smartRefresh != null) smartRefresh.finishRefresh();
                if(page>1){
                    page--;
                    afterSaleListAdapter.getLoadMoreModule().loadMoreFail();
                }
            }
        });
    }
}
