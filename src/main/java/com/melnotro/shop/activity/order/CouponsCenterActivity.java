/*
 * Shows a pull-to-refresh list of coupons loaded from the server, lets the user claim a coupon or
 * follow its jump target, and opens the user's own coupons screen. onCreate binds the views, then
 * calls initView, initEvent and initData in that order, because initEvent attaches a listener to
 * the adapter that initView creates. centerBeanList is shared by the adapter and the tap handler:
 * each successful load replaces it and hands the same list to the adapter, so a tapped position
 * indexes the item that is on screen. Claiming posts the coupon id, then reloads the list and
 * shows a dialog for the claimed coupon.
 */
package com.melnotro.shop.activity.order;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.fenbevan.entity.home.order.GetCouponsEntity;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.CategoryCouponsAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogGetCoupons;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class CouponsCenterActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_refresh)
    ImageView imgRefresh;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_coupons)
    RecyclerView recyclerCoupons;
    @BindView(R.id.goToMyCoupons)
    Button goToMyCoupons;

    /**
     * Created in initView with centerBeanList as its data, and given a new list on every
     * successful load.
     */
    private CategoryCouponsAdapter categoryCouponsAdapter;
    /**
     * Replaced, not appended to, on each load; the tap handler reads items from it by adapter
     * position.
     */
    private List<CouponsCenterEntity.CouponsCenterBean> centerBeanList;
    private DialogGetCoupons dialogGetCoupons;

    /**
     * Starts as an empty list so that the adapter built in initView has non-null data before the
     * first response arrives.
     */
    public CouponsCenterActivity() {
        centerBeanList = new ArrayList<>();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_coupons_center);
        // Binding must follow setContentView, because the lookups search the content view and
        // initView uses the bound fields straight away.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerCoupons.setLayoutManager(linearLayoutManager);

        categoryCouponsAdapter = new CategoryCouponsAdapter(R.layout.item_coupons_center_list, centerBeanList);
        View view = LayoutInflater.from(this).inflate(R.layout.empty_coupons_center, null);
        // The adapter shows this view whenever the list has no items, for example after the server
        // returns an empty list.
        categoryCouponsAdapter.setEmptyView(view);
        recyclerCoupons.setAdapter(categoryCouponsAdapter);
    }

    @OnClick({R.id.img_left, R.id.img_refresh, R.id.goToMyCoupons})
    void setClickView(View view) {
        switch (view.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.img_refresh:
                //刷新
                refreshLayout.autoRefresh();
                break;
            case R.id.goToMyCoupons://前往我的优惠券页面
                startActivity(new Intent(CouponsCenterActivity.this, YouhuiquanActivity.class));
                // Closing this screen means that going back from the coupons screen skips the
                // coupon list.
                finish();
                break;
        }
    }

    @Override
    public void initEvent() {
        //下拉刷新
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });

        categoryCouponsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // An item is handled only if it has a coupon id. An item with is_coupons_tmp equal
                // to 1 is claimed; otherwise it jumps only when coupons_status is 1. For example,
                // tmp 0 and status 0 does nothing.
                if (centerBeanList != null && centerBeanList.get(position) != null
                        && centerBeanList.get(position).getCoupons_id() != null) {
                    if (centerBeanList.get(position).getIs_coupons_tmp() == 1) {
                        Map<String, String> map = new HashMap<>();
                        map.put("coupons_id", centerBeanList.get(position).getCoupons_id());
                        //开始领取
                        sendCoupons(map, centerBeanList.get(position));
                    } else {
                        if (centerBeanList.get(position).getCoupons_status() == 1) {
                            //跳转
                            AllUtils.jumpNext(CouponsCenterActivity.this, centerBeanList.get(position).getJumpSet());
                        }
                    }
                }
            }
        });
    }

    /**
     * The bean given to the dialog is the tapped list item, not data from the claim response. A
     * successful claim reloads the list so the shown state of the coupon can change.
     */
    private void sendCoupons(Map<String, String> map, CouponsCenterEntity.CouponsCenterBean bean) {
        ApiFactory.gitHubAPI().sendCoupons(map).enqueue(new BaseMyCallBack<GetCouponsEntity>() {
            @Override
            public void onSuccess(Response<GetCouponsEntity> response) {
                hideLoadingSmallToast();
                // The reload runs in the background while the dialog is shown, and its result
                // replaces centerBeanList when it arrives.
                initData();
                //领取成功
                dialogGetCoupons = new DialogGetCoupons(CouponsCenterActivity.this, bean);
                dialogGetCoupons.show();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String tip) {
                hideLoadingSmallToast();
                AllUtils.toLogin(CouponsCenterActivity.this, tip);
            }
        });
    }

    @Override
    public void initData() {
        ApiFactory.gitHubAPI().getCouponsList().enqueue(new BaseMyCallBack<CouponsCenterEntity>() {
            @Override
            public void onSuccess(Response<CouponsCenterEntity> response) {
                hideLoadingSmallToast();
                // The refresh is ended before the body checks, so the spinner stops even when the
                // reply has no data. The null check keeps the callback from failing if the field
                // is empty when it runs.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                // A missing body or data leaves the previous list and adapter unchanged.
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                centerBeanList = response.body().getData();
                // The adapter receives the same list object that the tap handler reads, which
                // keeps positions and items in step.
                categoryCouponsAdapter.setNewInstance(centerBeanList);
            }

            @Override
            public void onFail(String msg) {
                // A failed load keeps the old list on screen and only shows the message.
                hideLoadingSmallToast();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String tip) {
                hideLoadingSmallToast();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                AllUtils.toLogin(CouponsCenterActivity.this, tip);
            }
        });
    }
}
