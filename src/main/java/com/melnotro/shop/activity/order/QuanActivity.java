/*
 * Shows the coupons that can and cannot be used for an order and returns the one the user picks.
 * On create it reads the cart entries and the already chosen coupon id from the intent, builds the
 * list, then posts each cart SKU with its quantity to the server. The reply holds both a usable
 * and an unusable list, kept in fields. The two tabs set status and swap between those lists
 * without a new request. Tapping a usable coupon marks it selected, returns its id with result
 * code 0 and closes the screen, while pull-to-refresh repeats the request.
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
import com.fenbevan.entity.home.order.CouponsUseEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.order.YouhuiquanAdapter;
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
 * 优惠券
 */
public class QuanActivity extends BaseActivity {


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
    @BindView(R.id.recycler_quan)
    RecyclerView recyclerQuan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    /**
     * Selected tab: 1 shows usable coupons, 2 unusable ones. Item taps and the reply handler both
     * branch on it.
     */
    private int status = 1;
    /**
     * Replaced by the "data" intent extra in onCreate. Each entry becomes one SKU/quantity request
     * parameter.
     */
    private List<CommitCartEntity> cartList = new ArrayList<>();
    private int page = 1;
    private List<CouponBean> couponsBeanList = new ArrayList<>();
    private YouhuiquanAdapter youhuiquanAdapter;
    /**
     * Id of the coupon chosen before this screen opened; a usable coupon whose coupon id equals it
     * is pre-marked as selected.
     */
    private String coupon_id;
    /**
     * Both lists from the latest successful reply; they stay null until the first one arrives and
     * are reused on each tab switch.
     */
    private List<CouponBean> can_use, no_use;

    /**
     * Back closes the screen; the tabs only change status and redraw from the lists already held,
     * sending no request.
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
     * Highlights the chosen tab in the app colour, greys the other, shows only its underline, and
     * gives the adapter that tab's use flag and list. The adapter must already exist, which
     * initView ensures.
     */
    private void setShow() {
        if (1 == status) {
            tvCan.setTextColor(GlobalUtil.COLOR_ALL);
            tvNocan.setTextColor(Color.parseColor("#333333"));
            lineCan.setVisibility(View.VISIBLE);
            lineNocan.setVisibility(View.GONE);
            youhuiquanAdapter.setUse(true);
            youhuiquanAdapter.setNewInstance(can_use);
        } else {
            tvNocan.setTextColor(GlobalUtil.COLOR_ALL);
            tvCan.setTextColor(Color.parseColor("#333333"));
            lineNocan.setVisibility(View.VISIBLE);
            lineCan.setVisibility(View.GONE);
            youhuiquanAdapter.setUse(false);
            youhuiquanAdapter.setNewInstance(no_use);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_quan);
        ButterKnife.bind(this);
        // The cast is unchecked, so the extra must be a serialized list of CommitCartEntity.
        if (getIntent() != null) {
            Intent intent = getIntent();
            cartList = (List<CommitCartEntity>) intent.getSerializableExtra("data");
            coupon_id = intent.getStringExtra("coupon_id");
        }
        // The view must be built first, because the reply handler writes straight into the
        // adapter.
        initView();
        initData();
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerQuan.setLayoutManager(layoutManager);
        // The adapter starts on an empty list; every reply swaps in a whole new one.
        youhuiquanAdapter = new YouhuiquanAdapter(R.layout.item_youhuiquan_list, couponsBeanList);
        youhuiquanAdapter.setUse(true);
        recyclerQuan.setAdapter(youhuiquanAdapter);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets page, then sends the same cart-based request again.
                page = 1;
                initData();
            }
        });
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        final TextView emptyTv = emptyView.findViewById(R.id.tv_empty);
        emptyTv.setText("暂无相关优惠券");
        youhuiquanAdapter.setEmptyView(emptyView);
        // Load-more does not trigger while the list is shorter than the screen.
        youhuiquanAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        youhuiquanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });
        youhuiquanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Coupons on the unusable tab cannot be chosen.
                if (status == 2) return;
                // Clears every mark first, so that only the tapped coupon stays selected.
                for (int i = 0; i < youhuiquanAdapter.getData().size(); i++) {
                    youhuiquanAdapter.getData().get(i).setSelected(false);
                }
                youhuiquanAdapter.getData().get(position).setSelected(true);
                youhuiquanAdapter.notifyDataSetChanged();
                Intent intent = new Intent();
                // Returns the coupon's getId value under "couponId"; the preselection above
                // compares getCoupon_id instead.
                intent.putExtra("couponId", youhuiquanAdapter.getData().get(position).getId());
                // The caller receives result code 0 together with this intent.
                setResult(0, intent);
                finish();
            }
        });
    }

    @Override
    public void initData() {
        getCanUseCoupons();
    }

    @Override
    public void initEvent() {
    }

    /**
     * Turns the cart into a parameter map and asks the server for coupons. For example, SKU 12
     * with quantity 3 gives the key "goods_sku_id[12]" with value 3. A repeated SKU keeps only the
     * last quantity, and an empty cart sends an empty map.
     */
    private void getCanUseCoupons() {

        Map params = new HashMap();
        if (cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                params.put("goods_sku_id[" + cartList.get(i).getGoods_sku_id() + "]", cartList.get(i).getNum());
            }
        }
        ApiFactory.gitHubAPI().getCanUseCoupons(params).enqueue(new BaseMyCallBack<CouponsUseEntity>() {
            @Override
            public void onSuccess(Response<CouponsUseEntity> response) {
                // The view field is checked for null because the reply can arrive after the views
                // have been unbound.
                if (null != refreshLayout) {
                    refreshLayout.finishRefresh();
                }
                // The spinner has already stopped, so an empty body simply leaves the old lists
                // and display as they were.
                if (null == response.body()) return;
                CouponsUseEntity.DataBean entities = response.body().getData();
                can_use = entities.getCan_use();
                no_use = entities.getNo_use();
                // Only the current tab's list is shown; the other is kept for setShow.
                if (status == 1) {
                    // Pre-marks any usable coupon whose coupon id matches the id passed in, so the
                    // current choice shows as selected.
                    if (coupon_id != null && can_use != null)
                        for (CouponBean beans : can_use) {
                            if (beans.getCoupon_id().equals(coupon_id)) {
                                beans.setSelected(true);
                            }
                        }
                    youhuiquanAdapter.setNewInstance(can_use);
                } else {
                    youhuiquanAdapter.setNewInstance(no_use);
                }
                // The response holds the whole list, so there is no further page to load.
                youhuiquanAdapter.getLoadMoreModule().loadMoreEnd();
            }

            // On failure the spinner stops and the message is toasted, while the lists keep their
            // last values.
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
                AllUtils.toLogin(QuanActivity.this, errorType);
            }
        });
    }

}
