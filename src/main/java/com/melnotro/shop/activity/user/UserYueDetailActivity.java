/*
 * Shows the user's balance screen: the account value plus a tab bar over a ViewPager whose pages
 * come from the money_type list. onCreate binds the views, then initView prepares the pager and
 * creates the tab navigator, then initData asks for page 1 of the money log. When a reply with a
 * body arrives, onSuccess stores its data and calls initEvent. initEvent builds the page adapter
 * and one tab title per money_type entry, then links tabs and pager so each follows the other. The
 * navigator must already exist when the reply comes, which is why initView runs before initData.
 */
package com.melnotro.shop.activity.user;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.MyYueEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.mine.YueListFragmentAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;

import java.util.HashMap;
import java.util.Map;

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
 * 余额详情
 */
public class UserYueDetailActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.magic_tab)
    MagicIndicator magicTab;
    @BindView(R.id.viewpager_yue)
    ViewPager viewpagerYue;

    private YueListFragmentAdapter fragmentAdapter;//viewpage适配器
    /**
     * Null until a reply with a body arrives; initEvent does nothing while it is null.
     */
    private MyYueEntity.DataBean dataAll;//余额数据
    /**
     * Created in initView but given its adapter only in initEvent, after the network reply.
     */
    private CommonNavigator commonNavigator;//标签导航栏
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_useryue_detail);
        // Binding must happen before initView, which uses viewpagerYue; unbound fields would be
        // null there.
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // This order matters: initView creates commonNavigator before initData's request can reach
        // initEvent.
        initView();
        initData();
    }

    @OnClick(R.id.img_left)
    void setImgLeft() {
        finish();
    }

    @Override
    public void initView() {
        // Keeps one page on each side of the current page alive instead of rebuilding it on every
        // swipe.
        viewpagerYue.setOffscreenPageLimit(1);
        commonNavigator = new CommonNavigator(this);
    }

    @Override
    public void initEvent() {
        // Called from onSuccess; if the reply had no data, no tabs or pages are built and the
        // screen stays empty.
        if (dataAll == null) return;
        fragmentAdapter = new YueListFragmentAdapter(getSupportFragmentManager(), dataAll.getMoney_type());

        //为ViewPager设置适配器
        viewpagerYue.setAdapter(fragmentAdapter);

        //设置导航栏适配器
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            // The tab count always equals the size of money_type, so an empty list yields an empty
            // tab bar.
            @Override
            public int getCount() {
                //返回标题页面的数量
                return dataAll.getMoney_type().size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15);
                //设置正常情况下标题的颜色
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                //设置标题被选中时候的颜色
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);
                // The title at index i comes from money_type entry i, so the list order is the tab
                // order.
                simplePagerTitleView.setText(dataAll.getMoney_type().get(index).getName());
                // Tapping a tab moves the pager to the same index; index is final so each listener
                // keeps its own value.
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        //设置点击切换事件
                        viewpagerYue.setCurrentItem(index);
                    }
                });
                return simplePagerTitleView;
            }

            // MODE_EXACTLY draws the line at the fixed 15dp width set below rather than the
            // title's width.
            @Override
            public IPagerIndicator getIndicator(Context context) {
                // 创建指示器
                LinePagerIndicator linePagerIndicator = new LinePagerIndicator(context);
                //设置指示器模式
                linePagerIndicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                //设置Y坐标上的偏移量
                linePagerIndicator.setYOffset(UIUtil.dip2px(context, 5));
                //设置指示器的高
                linePagerIndicator.setLineHeight(UIUtil.dip2px(context, 2));
                //设置宽
                linePagerIndicator.setLineWidth(UIUtil.dip2px(context, 15));
                //设置指示器的圆角角度
                linePagerIndicator.setRoundRadius(UIUtil.dip2px(context, 1));
                //设置指示器的颜色
                linePagerIndicator.setColors(GlobalUtil.COLOR_ALL);
                //返回指示器
                return linePagerIndicator;
            }
        });

        //绑定Viewpage
        magicTab.setNavigator(commonNavigator);
        // Sends pager scroll and page-change events to the indicator, so swiping moves the
        // highlight; the tab click listeners cover the other direction.
        ViewPagerHelper.bind(magicTab, viewpagerYue);
        tvYue.setText(dataAll.getAccount());
    }

    @Override
    public void initData() {
        // Only the first page of 10 records is requested; no later page is fetched here.
        Map<String, String> data = new HashMap<>();
        data.put("page", "1");
        data.put("size", "10");
        // The request runs asynchronously; exactly one of the three callbacks below handles the
        // outcome.
        ApiFactory.gitUserAPI().getMoneyLog(data).enqueue(new BaseMyCallBack<MyYueEntity>() {
            @Override
            public void onSuccess(Response<MyYueEntity> response) {
                // A reply without a body ends here silently, leaving dataAll null and the screen
                // unfilled.
                if (response.body() == null) return;
                dataAll = response.body().getData();
                initEvent();
            }

            @Override
            public void onFail(String value) {
                ToastUtils.showShort(value);
            }

            @Override
            public void toLogin(String value) {
                // Passes this activity and the message to AllUtils.toLogin.
                AllUtils.toLogin(UserYueDetailActivity.this, value);
            }
        });
    }

}
