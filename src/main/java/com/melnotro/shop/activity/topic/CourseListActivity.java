/*
 * Shows a tabbed list of course categories, with a MagicIndicator tab strip above a ViewPager
 * whose pages come from CourseListFragmentAdapter. onCreate binds the views and calls initView,
 * which only sets up the pager and an empty navigator. Each onResume remembers the current page
 * and calls initData, which fetches the category list over the network. On success the list
 * replaces titles, and initEvent rebuilds the pager adapter and the tab navigator from it, then
 * restores the remembered page. The tabs and pages therefore exist only after a successful
 * response.
 */
package com.melnotro.shop.activity.topic;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.topic.CourseListModelEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.topic.CourseListFragmentAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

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
 * 课程列表
 */
public class CourseListActivity extends BaseActivity {

    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.vp_view_pager)
    ViewPager vpViewPager;

    /**
     * Page index saved in onResume before the reload and reapplied at the end of initEvent, so
     * returning to the screen keeps the selected tab; it starts at 0 for the first load.
     */
    private int mCurrentItem = 0;
    //指示器导航
    private CommonNavigator commonNavigator;

    /**
     * Category entries that back both the pager pages and the tab titles; each successful response
     * replaces the whole list rather than adding to it.
     */
    private List<CourseListModelEntity.DataBean.ListBean> titles = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_course_list);
        // Binding has to come before initView, which uses vpViewPager.
        ButterKnife.bind(this);

        //状态栏透明
        BarUtils.transparentStatusBar(this);
        initView();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Read before initData because initEvent later installs a new adapter, which would
        // otherwise reset the position; on the first resume no adapter is set and the pager is
        // still at 0.
        mCurrentItem = vpViewPager.getCurrentItem();
        initData();
    }

    @OnClick({R.id.img_left})
    void setClickView(View v) {
        switch (v.getId()) {
            case R.id.img_left:
                finish();
                break;
        }
    }

    @Override
    public void initView() {
        // Keeps one page on each side of the visible page alive.
        vpViewPager.setOffscreenPageLimit(1);
        commonNavigator = new CommonNavigator(this);
    }

    @Override
    public void initEvent() {
        // Only a null list stops here; an empty list still builds an adapter and navigator with
        // zero pages and tabs.
        if (titles == null) {
            return;
        }
        // A new adapter on every reload, so the pages follow the latest list.
        vpViewPager.setAdapter(new CourseListFragmentAdapter(getSupportFragmentManager(), titles));
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return titles.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15);
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                // Normal and selected colours are the same, so only the scale change and the
                // indicator line show which tab is selected.
                simplePagerTitleView.setSelectedColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setText(titles.get(index).getName());
                // A tap on a title moves the pager; the ViewPagerHelper binding below carries
                // pager scrolls back to the strip.
                simplePagerTitleView.setOnClickListener(view -> vpViewPager.setCurrentItem(index));
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the line use the fixed 30dp width set below instead of the
                // width of the title.
                int mode = LinePagerIndicator.MODE_EXACTLY;
                indicator.setMode(mode);
                indicator.setYOffset(UIUtil.dip2px(context, 12));
                indicator.setLineHeight(UIUtil.dip2px(context, 6));
                indicator.setLineWidth(UIUtil.dip2px(context, 30));
                indicator.setRoundRadius(UIUtil.dip2px(context, 9));
                indicator.setColors(Color.parseColor("#44D19A"));
                return indicator;
            }
        });

        magicTab.setNavigator(commonNavigator);
        // Bound after setNavigator so that page scrolls and selections drive this navigator.
        ViewPagerHelper.bind(magicTab, vpViewPager);
        // If the new list is shorter than the saved index, ViewPager clamps it to the last page.
        vpViewPager.setCurrentItem(mCurrentItem);
    }

    @Override
    public void initData() {
        // Each of the three callbacks hides this loading toast before doing anything else.
        showLoadingSmallToast();
        ApiFactory.gitUserAPI().getCourseListModel().enqueue(new BaseMyCallBack<CourseListModelEntity>() {
            @Override
            public void onSuccess(Response<CourseListModelEntity> response) {
                hideLoadingSmallToast();
                // With no body the previous titles and tabs stay as they were.
                if (response.body() == null) {
                    return;
                }

                titles = response.body().getData().getList();

                initEvent();
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
                // Used when the request needs a logged-in user; the server message goes to
                // AllUtils.toLogin.
                AllUtils.toLogin(CourseListActivity.this, message);
            }
        });
    }
}
