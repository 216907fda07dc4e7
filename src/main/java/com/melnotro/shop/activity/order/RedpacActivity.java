/*
 * Shows a list of red packets fetched for the order's goods amount and chosen coupon, and returns
 * the one the user picks. Unlike the coupon screen, each tab change sends a new request carrying
 * status, and every reply replaces the whole list. The packet passed in through red_bag_id is
 * pre-marked. Tapping an entry on tab 1 returns its red bag id under "redpacId" with result code 2
 * and closes the screen.
 */
package com.melnotro.shop.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.CommitCartEntity;
import com.fenbevan.entity.home.global.CouponBean;
import com.fenbevan.entity.home.order.RedpacListEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.order.RedPacListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 红包
 */
public class RedpacActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_can)
    TextView tvCan;
    @BindView(R.id.line_can)
    View lineCan;
    @BindView(R.id.linear_can)
    LinearLayout linearCan;
    @BindView(R.id.tv_nocan)
    TextView tvNocan;
    @BindView(R.id.line_nocan)
    View lineNocan;
    @BindView(R.id.linear_nocan)
    LinearLayout linearNocan;
    @BindView(R.id.recycler_redpac)
    RecyclerView recyclerRedpac;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selected tab, 1 or 2; it is sent as the "status" parameter, and entries on tab 2 cannot be
     * picked.
     */
    private int status = 1;
    private List<CommitCartEntity> cartList = new ArrayList<>();
    private int page = 1;
    /**
     * The adapter starts on this empty list; each reply replaces the field with the server's list.
     */
    private List<RedpacListEntity.DataBean> couponsBeanList = new ArrayList<>();
    private RedPacListAdapter redPacAdapter;
    private List<CouponBean> can_use, no_use;
    /**
     * Intent strings: goodsAmount and coupon_id are sent with every request, while red_bag_id
     * picks the entry to pre-mark.
     */
    private String red_bag_id, coupon_id, goodsAmount;

    /**
     * Back closes the screen; each tab sets status, and setShow then requests that tab's list.
     */
    @OnClick({R.id.img_left, R.id.linear_can, R.id.linear_nocan})
    void setOnClickView(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_can:
                status = 1;
                setShow();
                break;
            case R.id.linear_nocan:
                status = 2;
                setShow();
                break;
        }
    }

    /**
     * Restyles the tabs, then sends a new request. Until the reply arrives, the list still shows
     * the previous tab's entries.
     */
    private void setShow() {
        if (1 == status) {
            tvCan.setTextColor(GlobalUtil.COLOR_ALL);
            tvNocan.setTextColor(Color.parseColor("#333333"));
            lineCan.setVisibility(View.VISIBLE);
            lineNocan.setVisibility(View.GONE);
        } else {
            tvNocan.setTextColor(GlobalUtil.COLOR_ALL);
            tvCan.setTextColor(Color.parseColor("#333333"));
            lineNocan.setVisibility(View.VISIBLE);
            lineCan.setVisibility(View.GONE);
        }
        initData();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_redpac);
        ButterKnife.bind(this);
        // The adapter is created before the extras are read and the first request is sent, so a
        // reply always has somewhere to go.
        initView();
        if (getIntent() != null) {
            Intent intent = getIntent();
            goodsAmount = intent.getStringExtra("goodsAmount");
            coupon_id = intent.getStringExtra("coupon_id");
            red_bag_id = intent.getStringExtra("red_bag_id");
        }
        initData();
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerRedpac.setLayoutManager(layoutManager);
        redPacAdapter = new RedPacListAdapter(R.layout.item_redpac_list, couponsBeanList);
        recyclerRedpac.setAdapter(redPacAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets page and sends the same request again.
                page = 1;
                initData();
            }
        });
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        final TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("暂无相关优惠券");
        redPacAdapter.setEmptyView(emptyView);
        // Load-more does not trigger while the list is shorter than the screen.
        redPacAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        redPacAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
        redPacAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Taps are ignored on tab 2.
                if (status == 2) return;
                // Clears all marks so that only the tapped entry ends up selected.
                for (int i = 0; i < redPacAdapter.getData().size(); i++) {
                    redPacAdapter.getData().get(i).setSelected(false);
                }
                redPacAdapter.getData().get(position).setSelected(true);
                redPacAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Returns getRedBag_id, while the preselection compares getId against red_bag_id.
                intent.putExtra("redpacId", redPacAdapter.getData().get(position).getRedBag_id());
                // The caller tells this result apart by result code 2.
                setResult(2, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getCanUseRedp();
    }

    @Override
    public void initEvent() {
    }

    /**
     * Sends goodsAmount, coupon_id and status as parameters; for example, after tapping the second
     * tab the map holds status 2.
     */
    private void getCanUseRedp() {

        Map params = new HashMap();
        params.put("goodsAmount", goodsAmount);
        params.put("coupon_id", coupon_id);
        params.put("status", status);
        ApiFactory.gitHubAPI().getCanUseRedp(params).enqueue(new BaseMyCallBack<RedpacListEntity>() {
            @Override
            public void onSuccess(Response<RedpacListEntity> response) {
                // The view field is checked for null because the reply can arrive after the views
                // have been unbound.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                // An empty body leaves the list as it was.
                if (null == response.body()) return;
                couponsBeanList = response.body().getData();
                if (couponsBeanList != null && couponsBeanList.size() > 0) {
                    // Marks any entry whose id equals the red bag id passed in, so the current
                    // choice shows as selected.
                    if (red_bag_id != null) {
                        for (RedpacListEntity.DataBean beans : couponsBeanList) {
                            if (beans.getId().equals(red_bag_id)) {
                                beans.setSelected(true);
                            }
                        }
                    }
                }
                // The whole list is replaced, including when the server returns an empty list.
                redPacAdapter.setNewInstance(couponsBeanList);

                // Each response holds the whole list, so load-more ends here.
                redPacAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // On failure the spinner stops and the message is toasted; the list keeps its old
            // contents.
            @Override
            public void onFail(String errorType) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(errorType);
            }

            // Login errors stop the spinner and pass the message to AllUtils.toLogin.
            @Override
            public void toLogin(String errorType) {
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                AllUtils.toLogin(RedpacActivity.this, errorType);
            }
        });
    }

}
