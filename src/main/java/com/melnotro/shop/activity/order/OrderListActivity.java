/*
 * Shows the user's orders as swipeable pages, one per order type returned by the server, with a
 * tab strip and a search box above them. onCreate reads the optional ordertype extra, and initView
 * prepares the pager, the navigator and the search listener. initData then requests the type list.
 * Only when that request succeeds does initEvent build the page adapter, attach the tab navigator
 * and jump to the page whose key matches ordertype. Search text goes to the fragment on the
 * current page and is ignored until the adapter exists.
 */
package com.melnotro.shop.activity.order;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.OrderListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.mine.OrderListFragmentAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.fragment.OrderListFragment;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.ui.search.UiSearchLayout;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.HashMap;

import net.lucode.hackware.magicindicator.MagicIndicator;
import net.lucode.hackware.magicindicator.ViewPagerHelper;
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.ScaleTransitionPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

/**
 * 订单列表页面
 */
public class OrderListActivity extends BaseActivity {


    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.viewpager_order)
    ViewPager viewpagerOrder;
    @BindView(R.id.img_close)
    ImageView imgClose;
    @BindView(R.id.uisearch_layout)
    UiSearchLayout uisearchLayout;
    /**
     * Server payload, null until the order list request succeeds. initEvent does nothing while it
     * is missing, and searchText does nothing while the adapter built from it is missing.
     */
    private OrderListModelEntity.DataBean dataAll;
    /**
     * Created in initView but only given an adapter and attached to magicTab in initEvent, so
     * initView must run before initEvent.
     */
    private CommonNavigator commonNavigator;
    private OrderListFragmentAdapter fragmentAdapter;

    /**
     * Key of the order type to open first, 0 when no extra is passed. initEvent compares it with
     * each entry's getKey().
     */
    private int ordertype=0;//订单类型
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_list);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // The extra arrives as a String holding a number, not as an int extra, so it is read with
        // getStringExtra and parsed.
        if (getIntent()!=null){
            if (getIntent().getStringExtra("ordertype")!=null){
                ordertype=Integer.parseInt(getIntent().getStringExtra("ordertype"));
            }
        }
        initView();
        initData();
    }

    @OnClick(R.id.img_close)
    void setImgClose(){
        finish();
    }

    @Override
    public void initView() {
        viewpagerOrder.setOffscreenPageLimit(1);
        commonNavigator = new CommonNavigator(this);
        //搜索
        uisearchLayout.setEdithint("搜索订单");
        // Typing a keyword filters the page currently shown. Clearing the box sends an empty
        // keyword to the same page.
        uisearchLayout.setSearchViewListener(new UiSearchLayout.SearchTv() {
            @Override
            public void searchTv(String searchStr) {
                searchText(searchStr);
            }

            @Override
            public void setEmpty() {
                searchText("");
            }
        });
    }
    /**
     * 关键词搜索
     * @param searchStr 关键词
     */
    private void searchText(String searchStr) {
        if (fragmentAdapter==null){
            return;
        }
        // Only the fragment on the visible page is handed the keyword; other pages are not told
        // about it here.
        OrderListFragment fg=(OrderListFragment) fragmentAdapter.getItem(viewpagerOrder.getCurrentItem());
        fg.setSearchKeyword(searchStr);
    }

    @Override
    public void initEvent() {
        if (dataAll==null){
            return;
        }
        // Builds one page per entry of getType_list(), in list order, so tab index and page index
        // line up.
        fragmentAdapter = new OrderListFragmentAdapter(getSupportFragmentManager(), dataAll.getType_list());
        viewpagerOrder.setAdapter(fragmentAdapter);
        //自定义导航栏适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return dataAll.getType_list().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context,15.0);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(dataAll.getType_list().get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        viewpagerOrder.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY draws the underline at the fixed 15dp width set below, not at the
                // title's width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        });
        magicTab.setNavigator(commonNavigator);
        // Forwards the pager's scroll and selection events to the tab strip so the underline
        // follows swipes.
        ViewPagerHelper.bind(magicTab, viewpagerOrder);
        // Selects the page whose key equals ordertype. With no match the pager stays on page 0,
        // and if keys repeat the last match wins. Example: with keys 0, 1, 2, 3 and ordertype 2,
        // page index 2 opens.
        for (int i=0;i<dataAll.getType_list().size();i++){
            if (ordertype==dataAll.getType_list().get(i).getKey()){
                viewpagerOrder.setCurrentItem(i);
            }
        }
    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        // The request is sent with an empty parameter map.
        HashMap<String, Object> listMap = new HashMap<>();//请求参数
        ApiFactory.gitUserAPI().getOrderList(listMap).enqueue(new BaseMyCallBack<OrderListModelEntity>() {
            @Override
            public void onSuccess(Response<OrderListModelEntity> response) {
                // The loading toast is hidden on every outcome: success, failure and the login
                // redirect.
                hideLoadingSmallToast();
                if (response.body()==null){
                    return;
                }
                // dataAll must be assigned before initEvent runs, because initEvent returns early
                // while it is null.
                dataAll=response.body().getData();
                initEvent();
            }

            @Override
            public void onFail(String s) {
                hideLoadingSmallToast();
                ToastUtils.showShort(s);
            }

            @Override
            public void toLogin(String s) {
                hideLoadingSmallToast();
                AllUtils.toLogin(OrderListActivity.this,s);
            }
        });
    }
}
