/*
 * Shows one of two paged lists, chosen by curType: type 1 uses the red-packet adapter and type 2
 * uses the coupon adapter. Each list is filtered by a status tab whose names and keys come from
 * the server. Header clicks, tab taps, pull-to-refresh and load-more all change shared fields
 * (curType, currentClassid, page) and then call initData. initData makes one request, and its
 * callback fills whichever adapter curType selects. couponsBeanList is repointed after every
 * response so that item clicks read the list currently on screen.
 */
package com.melnotro.shop.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.global.CouponBean;
import com.fenbevan.entity.home.order.YouhuiquanEntity;
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.order.RedPacAdapter;
import com.melnotro.shop.adapter.order.YouhuiquanNewAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

public class YouhuiquanActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // ButterKnife.bind must run before initView and setTopShow, because both use the bound
        // views.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_youhuiquan);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        // Overrides the field default of 1, so the screen opens on type 2. setTopShow and the
        // first request both read this value.
        curType = 2;
        setTopShow();
        initData();
    }

    /**
     * Starts empty, so the navigator shows no tabs until the first successful response replaces
     * this list. getCount reads the field on each call, so the replacement list is what gets
     * displayed.
     */
    private List<CommonParamEntity> classicTabs = new ArrayList<>();
    /**
     * Sent as the status filter. It stays 1 until a tab is tapped and is not reset when the type
     * changes.
     */
    private int currentClassid = 1;

    private CommonNavigator commonNavigator;//顶部指示梯
    private CommonNavigatorAdapter commonNavigatorAdapter;//顶部指示梯的适配器
    private YouhuiquanNewAdapter youhuiquanAdapter;
    private RedPacAdapter redPacAdapter;
    /**
     * Both adapters are built on this same list. After each response it is pointed at the adapter
     * that was just filled, and item clicks index into it by position.
     */
    private List<CouponBean> couponsBeanList = new ArrayList<>();

    /**
     * Page number for the next request. Resets to 1 on any type change, tab tap or refresh;
     * load-more increments it.
     */
    private int page = 1;
    private int curType = 1;

    @BindView(R.id.recycler_youhuiquan)
    RecyclerView recyclerYouhuiquan;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.recycler_redpac)
    RecyclerView recyclerRedpac;
    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.linear_redpac)
    LinearLayout linearRedpac;
    @BindView(R.id.linear_quan)
    LinearLayout linearQuan;
    @BindView(R.id.goToCoupons)
    Button goToCoupons;
    @BindView(R.id.tv_pac)
    TextView tvPac;
    @BindView(R.id.tv_quan)
    TextView tvQuan;
    @BindView(R.id.img_redpac)
    ImageView imgRedpac;
    @BindView(R.id.img_quan)
    ImageView imgQuan;
    @BindView(R.id.refreshLayout_quan)
    SmartRefreshLayout refreshLayoutQuan;

    /**
     * One handler for the back image, the coupon-center button and the two type blocks; the view
     * id picks the action.
     */
    @OnClick({R.id.img_left, R.id.goToCoupons,R.id.linear_redpac,R.id.linear_quan})
    void setImgLeft(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.goToCoupons:
                // Opens the coupon center and closes this screen, so going back from there does
                // not return here.
                startActivity(new Intent(this, CouponsCenterActivity.class));
                finish();
                break;
            // A type switch restarts from page 1 and redraws the header before requesting, so the
            // new list replaces the old one instead of being appended to it.
            case R.id.linear_redpac:
                curType = 1;
                page =1;
                setTopShow();
                showLoadingSmallToast();
                initData();
                break;
            case R.id.linear_quan:
                curType = 2;
                page =1;
                setTopShow();
                showLoadingSmallToast();
                initData();
                break;
            default:
                break;
        }
    }

    /**
     * Highlights the block for curType, using the shared background and white icon and text, and
     * resets the other block to white with #333333 text. It also shows the refresh container for
     * curType and hides the other one, so only one list is visible at a time.
     */
    private void setTopShow(){
        if (1 == curType){
            linearRedpac.setBackgroundResource(R.mipmap.bac_red_pac);
            linearQuan.setBackgroundColor(Color.WHITE);
            imgRedpac.setImageResource(R.mipmap.icon_redpac_white);
            imgQuan.setImageResource(R.mipmap.icon_quan);
            tvPac.setTextColor(Color.WHITE);
            tvQuan.setTextColor(Color.parseColor("#333333"));
            refreshLayout.setVisibility(View.VISIBLE);
            refreshLayoutQuan.setVisibility(View.GONE);
        }else {
            linearQuan.setBackgroundResource(R.mipmap.bac_red_pac);
            linearRedpac.setBackgroundColor(Color.WHITE);
            imgRedpac.setImageResource(R.mipmap.icon_redpac);
            imgQuan.setImageResource(R.mipmap.icon_quan_white);
            tvQuan.setTextColor(Color.WHITE);
            tvPac.setTextColor(Color.parseColor("#333333"));
            refreshLayout.setVisibility(View.GONE);
            refreshLayoutQuan.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initView() {

        //顶部指示梯
        commonNavigator = new CommonNavigator(this);
        // Adjust mode spreads the tabs across the full width instead of letting them scroll.
        commonNavigator.setAdjustMode(true);
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return classicTabs.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF172A"));
                simplePagerTitleView.setTextSize(16);
                // Each tab shows the name of its status entry; its key is used on tap.
                simplePagerTitleView.setText(classicTabs.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Nothing drives the indicator here, so a tap moves it by calling
                        // onPageSelected. The tab's key becomes the status filter, and the list
                        // reloads from page 1.
                        page=1;
                        magicTab.onPageSelected(index);
                        currentClassid= classicTabs.get(index).getKey();
                        showLoadingSmallToast();
                        initData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 20dp width set below instead of
                // matching the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 3));
                indicator.setLineWidth(UIUtil.dip2px(context, 20));
                indicator.setRoundRadius(UIUtil.dip2px(context, 2));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        };
        commonNavigator.setAdapter(commonNavigatorAdapter);
        magicTab.setNavigator(commonNavigator);

        //优惠券的显示
        LinearLayoutManager linearLayoutManager= new LinearLayoutManager(this);
        recyclerYouhuiquan.setLayoutManager(linearLayoutManager);
        youhuiquanAdapter = new YouhuiquanNewAdapter(R.layout.item_youhuiquan_new_list,couponsBeanList);
        youhuiquanAdapter.setUse(false);
        recyclerYouhuiquan.setAdapter(youhuiquanAdapter);

        // Inflated without a parent; the adapter shows it when its data list is empty.
        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        youhuiquanAdapter.setEmptyView(emptyView);

        // Load-more does not fire when the first page is too short to fill the screen; in that
        // case the list simply ends.
        youhuiquanAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        youhuiquanAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Advances before requesting. If the request fails, failLoadMore steps the page
                // back so the same page is asked for again.
                page++;
                initData();
            }
        });

        //红包显示
        LinearLayoutManager linearLayoutManager1= new LinearLayoutManager(this);
        recyclerRedpac.setLayoutManager(linearLayoutManager1);
        redPacAdapter = new RedPacAdapter(R.layout.item_redpac_all_list,couponsBeanList);
        redPacAdapter.setUse(false);
        recyclerRedpac.setAdapter(redPacAdapter);
        View emptyView1 = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        redPacAdapter.setEmptyView(emptyView1);

        redPacAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        redPacAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                page++;
                initData();
            }
        });

        // Both refresh containers reload page 1 of the current type and status. Only the visible
        // one can be pulled.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        refreshLayoutQuan.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                page = 1;
                initData();
            }
        });

        youhuiquanAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Only items whose status is the string "1" react to a tap; any other status
                // ignores the click.
                if(!couponsBeanList.get(position).getStatus().equals("1")){
                    return;
                }
                // The analytics event is sent only when the item has a coupon id. The navigation
                // below happens whether or not the event is sent.
                if (couponsBeanList.get(position).getCoupon_id() != null) {
                    Map<String,String> params = new HashMap<>();
                    params.put("CouponsId",couponsBeanList.get(position).getCoupon_id());
                    params.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"RedBagCouponClicked",params);
                }
                // Navigation target comes from the item's own jump settings.
                AllUtils.jumpNext(YouhuiquanActivity.this,couponsBeanList.get(position).getJumpSet());
            }
        });

        redPacAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if(!couponsBeanList.get(position).getStatus().equals("1")){
                    return;
                }
                // Same rules as the coupon list, except that the event carries the red-packet id
                // under its own key.
                if (couponsBeanList.get(position).getRedBag_id() != null) {
                    Map<String,String> params = new HashMap<>();
                    params.put("RedBagId",couponsBeanList.get(position).getRedBag_id());
                    params.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"RedBagCouponClicked",params);
                }
                AllUtils.jumpNext(YouhuiquanActivity.this,couponsBeanList.get(position).getJumpSet());
            }
        });
    }

    @Override
    public void initData() {
        getCouponList();
    }

    @Override
    public void initEvent() {

    }

    /**
     * Builds the request from the shared fields, with every value as a string. For example, the
     * first load sends type=2, status=1, page=1, limit=20.
     */
    private void getCouponList() {
        Map map = new HashMap<>();
        map.put("type", String.valueOf(curType));
        map.put("status", ""+currentClassid);
        map.put("page",""+page);
        // The page size of 20 is also the threshold used below to decide that no further page
        // exists.
        map.put("limit", "20");
        ApiFactory.gitHubAPI().getCouponList(map).enqueue(new BaseMyCallBack<YouhuiquanEntity>() {
            @Override
            public void onSuccess(Response<YouhuiquanEntity> response) {
                hideLoadingSmallToast();
                // Both containers are stopped because the callback does not know which one started
                // the refresh.
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayoutQuan != null) {
                    refreshLayoutQuan.finishRefresh();
                }
                // An empty body stops processing after the spinners are cleared, leaving both
                // adapters unchanged.
                if (response.body() == null){
                    return;
                }

                //获取头信息
                List<YouhuiquanEntity.TypeBean> typeBeans = response.body().getData().getType();
                // Header labels are taken from the server only when at least two type entries
                // arrive: the first goes to the red-packet block and the second to the coupon
                // block.
                if (typeBeans != null && typeBeans.size()>1){
                    tvPac.setText(typeBeans.get(0).getTitle());
                    tvQuan.setText(typeBeans.get(1).getTitle());
                }

                List<CouponBean> couponsList = response.body().getData().getList();

                //获取各个可用状态
                if (classicTabs.size()==0){
                    classicTabs = response.body().getData().getStatus();
                    commonNavigatorAdapter.notifyDataSetChanged();
                    magicTab.onPageSelected(0);
                }
                if (curType == 1){//红包
                    // Pages after the first are appended to the list; page 1 replaces it.
                    if (page > 1){
                        redPacAdapter.getLoadMoreModule().loadMoreComplete();
                        redPacAdapter.addData(couponsList);
                        // Repoints the shared list at the adapter's full data, so positions from
                        // item clicks match what is shown.
                        couponsBeanList = redPacAdapter.getData();
                        // A short page means the server has no more. For example, if page 1
                        // returns 20 items load-more stays on, and if page 2 returns 7 the list is
                        // marked as ended.
                        if (couponsList.size() < 20) {
                            redPacAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }else {
                        // Re-enables load-more in case a previous short page had ended it, before
                        // the fresh list is installed.
                        redPacAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        couponsBeanList = couponsList;
                        redPacAdapter.setNewInstance(couponsBeanList);
                        if (couponsList.size() < 20) {
                            redPacAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }else {
                    // The coupon list follows the same append-or-replace and end-of-data rules as
                    // the red-packet list above.
                    if (page > 1){
                        youhuiquanAdapter.getLoadMoreModule().loadMoreComplete();
                        youhuiquanAdapter.addData(couponsList);
                        couponsBeanList = youhuiquanAdapter.getData();
                        if (couponsList.size() < 20) {
                            youhuiquanAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }else {
                        youhuiquanAdapter.getLoadMoreModule().setEnableLoadMore(true);
                        couponsBeanList = couponsList;
                        youhuiquanAdapter.setNewInstance(couponsBeanList);
                        if (couponsList.size() < 20) {
                            youhuiquanAdapter.getLoadMoreModule().loadMoreEnd();
                        }
                    }
                }
            }
            @Override
            public void onFail(String msg) {
                // Clears the spinners the same way as on success, then undoes any page advance and
                // shows the server message.
                hideLoadingSmallToast();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayoutQuan != null) {
                    refreshLayoutQuan.finishRefresh();
                }
                failLoadMore();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                if (refreshLayoutQuan != null) {
                    refreshLayoutQuan.finishRefresh();
                }
                // On a login response the spinners stop and control passes to the login flow,
                // without a toast.
                AllUtils.toLogin(YouhuiquanActivity.this, msg);
            }
        });
    }

    /**
     * Only a failed load-more (page above 1) is rolled back. For example, page 3 failing sets page
     * to 2, and the next scroll to the bottom requests page 3 again. A failed first page changes
     * nothing here.
     */
    private void failLoadMore() {
        if (page > 1) {
            page--;
            // The failure is reported to the adapter for curType, which is the list that requested
            // the page.
            if (curType == 1) {
                redPacAdapter.getLoadMoreModule().loadMoreFail();
            } else {
                youhuiquanAdapter.getLoadMoreModule().loadMoreFail();
            }
        }
    }
}
