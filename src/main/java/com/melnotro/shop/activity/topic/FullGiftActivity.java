/*
 * Shows a promotional topic page: it loads the page header and its category tabs for a page id,
 * then loads the goods of the selected category 20 at a time into a list with add-to-cart buttons.
 * Control runs from onCreate through initView, which installs the listeners, to initData, which
 * fetches the page info; refreshView then fills the header and tabs and calls getSubData, whose
 * reply also drives refreshTip. Tab clicks, pull-to-refresh and load-more all change the shared
 * page, page_id and currentCateid fields before requesting again, and shopEntityList must mirror
 * the adapter's data so that click positions find the right item.
 */
package com.melnotro.shop.activity.topic;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.ZhuantiEntity;
import com.fenbevan.entity.home.ZhuantiSubEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.order.CateListBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.topic.FullGiftListItemAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.ExamplePagerAdapter;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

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

public class FullGiftActivity extends BaseActivity {
    @BindView(R.id.img_cart)
    CircleImageView imgCart;

    @BindView(R.id.img_top)
    CircleImageView imgTop;

    @BindView(R.id.imgActivity)
    ImageView imgActivity;

    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;

    @BindView(R.id.tvTitle)
    TextView tvTitle;

    @BindView(R.id.tabLinearLayout)
    LinearLayout tabLinearLayout;

    @BindView(R.id.magicTab)
    MagicIndicator magicTab;

    @BindView(R.id.view_pager)
    ViewPager mViewPager;

    @BindView(R.id.fullGiftRecyclerView)
    RecyclerView fullGiftRecyclerView;

    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;

    @BindView(R.id.seeMoreLinearLayout)
    LinearLayout seeMoreLinearLayout;

    @BindView(R.id.tipTextView)
    TextView tipTextView;

    @BindView(R.id.tipPrice)
    TextView tipPrice;

    @BindView(R.id.tipYuan)
    TextView tipYuan;

    @BindView(R.id.progressBar)
    ProgressBar progressBar;

    @BindView(R.id.progressTextView)
    TextView progressTextView;

    @BindView(R.id.progress_RelativeLayout)
    RelativeLayout progress_RelativeLayout;

    @BindView(R.id.textRelativeLayout)
    RelativeLayout textRelativeLayout;

    @BindView(R.id.appbar)
    AppBarLayout appbar;

    @BindView(R.id.seeMore)
    Button seeMore;

    private ExamplePagerAdapter mExamplePagerAdapter;
    private CommonNavigator commonNavigator;
    /**
     * Category tabs shown by the navigator; getCount and getTitleView read this field on every
     * rebuild, so replacing it in refreshView takes effect after notifyDataSetChanged.
     */
    private List<CateListBean> cateListBeans = new ArrayList<>();
    private FullGiftListItemAdapter fullGiftListItemAdapter;

    /**
     * 1-based page number sent to the goods request; a value above 1 means the reply is appended,
     * while 1 means it replaces the list.
     */
    private int page = 1;
    /**
     * Starts as the intent extra, which may be absent, and is then overwritten with the page id
     * the server returns, so later goods requests and refreshes use the server's value.
     */
    private String page_id;
    /**
     * Category whose goods are listed; it is reset to the first tab's id whenever page info
     * arrives and set by tab clicks.
     */
    private String currentCateid = "0";
    /**
     * Same list the adapter displays; child clicks index into it by adapter position, so every
     * replacement of the adapter data also reassigns this field.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private DialogSelectGuige dialogSelectGuige;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_full_gift);
        ButterKnife.bind(this);

        Intent intent = getIntent();
        if (intent != null) {
            // When the extra is missing page_id stays null, and initData then sends the request
            // without it.
            page_id = intent.getStringExtra("page_id");
        }

        initView();
        // The loading toast shown here is hidden by whichever callback of the page-info request
        // runs first.
        showLoadingSmallToast();
        initData();
    }

    @Override
    public void initView() {
        // Draws this layout above its siblings so it is not covered by overlapping views in the
        // same parent.
        textRelativeLayout.bringToFront();

        commonNavigator = new CommonNavigator(this);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Pull-to-refresh goes back to the first page and reloads the page info, which in
                // turn resets the category to the first tab and reloads its goods.
                page = 1;
                initData();
            }
        });

        LinearLayoutManager fullGiftlinearLayoutManager = new LinearLayoutManager(this);
        fullGiftRecyclerView.setLayoutManager(fullGiftlinearLayoutManager);
        fullGiftListItemAdapter = new FullGiftListItemAdapter(R.layout.item_full_gift_list, shopEntityList);
        fullGiftRecyclerView.setAdapter(fullGiftListItemAdapter);
        fullGiftListItemAdapter.addChildClickViewIds(R.id.tv_qianggou);
        fullGiftListItemAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId() == R.id.tv_qianggou) {
                    ShopEntity shopEntity = shopEntityList.get(position);
                    // Taps on goods with no stock are ignored; no request and no message follow.
                    if (shopEntity.getSpu_stock() > 0) {
                        //友盟埋点
                        Map<String, String> params = new HashMap<>();
                        params.put("uid", SPUtils.getInstance().getString("userid"));
                        params.put("name", shopEntityList.get(position).getGoods_name());
                        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ActivityFullGift-addToCart", params);

                        Map<String, String> map = new HashMap<>();
                        map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                        map.put("add_cart_source", "14");//加入购物车来源
                        // The position is passed on so the reply can update the cart count of the
                        // same row.
                        addCart(map, position);
                    }
                }
            }
        });

        View emptyView = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        fullGiftListItemAdapter.setEmptyView(emptyView);

        // Load-more is not triggered while the list is too short to fill the screen, so a short
        // first page does not fetch page 2 by itself.
        fullGiftListItemAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        fullGiftListItemAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request; if the request fails, getSubData's
                // failure branch steps it back so the same page is tried again.
                page += 1;
                getSubData();
            }
        });


        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int i) {
                float totalScrollRange = appBarLayout.getTotalScrollRange();
                // Fades the back-to-top button in as the app bar collapses: with a scroll range of
                // 600 and an offset of -300, the alpha is 300 / 600 = 0.5, and at full collapse it
                // is 1.
                float currPercentage = Math.abs(i * 1.0f) / totalScrollRange;
                imgTop.setAlpha(currPercentage);
            }
        });

        // Shows the cart badge from the stored count before any server reply arrives.
        getCartNum();
    }

    //加入购物车
    private void addCart(Map<String, String> map, int position) {
        // Adds a goods item to the cart by spu id, then tells other screens through a broadcast
        // and updates this row and the cart badge.
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data ends here silently, with no toast and no change to the row.
                if (response.body().getData() == null) return;
                //成功
                ToastUtils.showShort(response.body().msg);
                //然后还要发个广播
                Activity activity = ReflectionUtils.getActivity();
                Objects.requireNonNull(activity);
                ReceiveUtil.sendBroadCartList(activity);
                // The row's cart count is taken from the server total, not counted up locally, so
                // it matches what the server stored.
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                fullGiftListItemAdapter.notifyDataSetChanged();
                //更新购物车数量
                if (response.body().getData().getGoods_category_count() > 0) {
                    // The badge is only changed when the category count is positive; a zero count
                    // leaves the old badge as it was.
                    tvNumUserCart.setText("" + response.body().getData().getGoods_category_count());
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                // Stores true unless the platform type is exactly "2"; a missing platform type
                // also stores true.
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null ||
                        !response.body().getData().getPlatform_type().equals("2"));
            }

            @Override
            public void onFail(String e) {
                ToastUtils.showShort(e);
            }

            @Override
            public void toLogin(String message) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), message);
            }
        });
    }

    @OnClick({R.id.seeMore, R.id.img_cart, R.id.img_top, R.id.img_close_blcak})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_close_blcak:
                // Back button; it closes only this screen.
                finish();
                break;
            case R.id.img_top:
                // Expands the app bar as well as scrolling the list, because with the list at
                // position 0 but the bar collapsed the header would stay hidden.
                appbar.setExpanded(true);
                fullGiftRecyclerView.stopScroll();
                fullGiftRecyclerView.scrollToPosition(0);
                break;
            case R.id.seeMore:
                //查看全部(进入全部商品)
                JumpSetBean jumpSetBean = new JumpSetBean();
                // Opens the category goods list with cateId "0", the same value currentCateid
                // starts with before any tab is chosen.
                jumpSetBean.setParam("{\"cateId\":\"0\"}");
                jumpSetBean.setTpl("CategoryGoodsList");
                AllUtils.jumpNext(ReflectionUtils.getActivity(), jumpSetBean);
                break;

            case R.id.img_cart:
                //友盟埋点
                Map<String, String> params = new HashMap<>();
                params.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(this, "ActivityFullGift-goToCart", params);
                //点击去购物车

                Intent intent = new Intent(this, MainActivity.class);
                // Opens the main screen on tab index 2 and closes this one, so going back from the
                // cart does not return here.
                intent.putExtra("index", 2);//购物车
                startActivity(intent);
                finish();
                break;
            default:
                break;
        }
    }

    //点击tab进行刷新
    @Override
    public void initEvent() {
        // Runs on every initData call, so each refresh installs a fresh navigator adapter and
        // binds the indicator to the pager again.
        commonNavigator.setAdapter(new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cateListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                // Each title scales between selected and normal states; the second constructor
                // argument and the text size are both 15.
                SimplePagerTitleView simplePagerTitleView = new ScaleTransitionPagerTitleView(context, 15);
                simplePagerTitleView.setNormalColor(Color.parseColor("#1A1A1A"));
                simplePagerTitleView.setSelectedColor(GlobalUtil.COLOR_ALL);
                simplePagerTitleView.setTextSize(15);
                simplePagerTitleView.setText(cateListBeans.get(index).getCate_name());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Order matters: the tab is selected and the list is scrolled to the top
                        // first, then page is reset to 1 and the category is switched before
                        // getSubData, so the request asks for page 1 of the new category and its
                        // reply replaces the list.
                        mViewPager.setCurrentItem(index);
                        showLoadingSmallToast();
                        backToHead();
                        page = 1;
                        //刷新列表
                        currentCateid = cateListBeans.get(index).getCate_id();
                        getSubData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                LinePagerIndicator indicator = new LinePagerIndicator(context);
                // MODE_EXACTLY makes the underline a fixed 15 dp wide under each title instead of
                // following the title width.
                indicator.setMode(LinePagerIndicator.MODE_EXACTLY);
                indicator.setYOffset(UIUtil.dip2px(context, 5));
                indicator.setLineHeight(UIUtil.dip2px(context, 2));
                indicator.setLineWidth(UIUtil.dip2px(context, 15));
                indicator.setRoundRadius(UIUtil.dip2px(context, 1));
                indicator.setColors(GlobalUtil.COLOR_ALL);
                return indicator;
            }
        });
        //通过CommonNavigator将MagicIndicator与ViewPager绑定在一起
        magicTab.setNavigator(commonNavigator);
        // Keeps the tab indicator in step with the pager's page changes.
        ViewPagerHelper.bind(magicTab, mViewPager);
    }

    //返回到表头
    private void backToHead() {
        // Stops any fling first; otherwise an ongoing fling could keep moving the list after the
        // jump to position 0.
        fullGiftRecyclerView.stopScroll();
        fullGiftRecyclerView.scrollToPosition(0);
    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        // The page id is only sent when known; the reply supplies the id used afterwards.
        if (page_id != null) map.put("page_id", page_id);

        ApiFactory.gitHubAPI().getPageInfo(map).enqueue(new BaseMyCallBack<ZhuantiEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiEntity> response) {
                hideLoadingSmallToast();
                // Empty replies leave the screen as it is, but the loading toast has already been
                // hidden.
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                ZhuantiEntity.DataBean data = response.body().getData();
                refreshView(data);
            }

            @Override
            public void onFail(String e) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                hideLoadingSmallToast();
                ToastUtils.showShort(e);
                // A failure to load the page info closes the screen, because nothing else on it
                // can load without the category list.
                finish();
            }

            @Override
            public void toLogin(String message) {
                if (refreshLayout != null) refreshLayout.finishRefresh();
                hideLoadingSmallToast();
                AllUtils.toLogin(FullGiftActivity.this, message);
            }
        });

        // Runs right after the request is queued, before its reply, so the navigator is set up
        // while cateListBeans still holds the earlier tabs.
        initEvent();

        // Ends the pull-to-refresh animation as soon as the request is queued; the failure
        // callbacks also end it.
        refreshLayout.finishRefresh();
    }

    /**
     * Fills the header, rebuilds pager and tabs from the reply's categories, selects the first
     * category and loads its goods.
     */
    private void refreshView(ZhuantiEntity.DataBean data) {
        Glide.with(this).load(data.getIcon()).into(imgActivity);
        tvTitle.setText(data.getTitle());

        cateListBeans = data.getCate_list();

        mExamplePagerAdapter = new ExamplePagerAdapter(cateListBeans);
        mViewPager.setAdapter(mExamplePagerAdapter);
        // Makes the navigator rebuild its titles from the new cateListBeans.
        commonNavigator.notifyDataSetChanged();

        //默认选中第一个cate
        currentCateid = cateListBeans.get(0).getCate_id();
        //刷新操作需要用到page_id
        page_id = data.getPage_id();

        // A single category hides the tab row; with more, the row is shown and the indicator is
        // moved to the first tab to match currentCateid.
        if (cateListBeans.size() == 1) {
            //不显示tab
            tabLinearLayout.setVisibility(View.GONE);
        } else {
            tabLinearLayout.setVisibility(View.VISIBLE);
            //默认选中第一页
            magicTab.onPageSelected(0);
        }
        // The goods request uses the page value already set by the caller, which is 1 after a
        // refresh.
        getSubData();
    }

    //获取当前分类的商品列表
    private void getSubData() {
        // The limit of 20 sent here is the same number the reply size is compared with to detect
        // the last page.
        Map map = new HashMap();
        map.put("page_id", page_id);
        map.put("cate_id", currentCateid);
        map.put("page", page + "");
        map.put("limit", "20");
        ApiFactory.gitHubAPI().getTopicList(map).enqueue(new BaseMyCallBack<ZhuantiSubEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiSubEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                if (response.body().getData().getList() == null) return;
                // The refresh animation is stopped only when a usable list arrived; the earlier
                // returns skip it.
                refreshLayout.finishRefresh();
                if (page > 1) {
                    // Appending: the load-more spinner is closed, the rows are added, and
                    // shopEntityList is pointed at the adapter's data so it includes the new rows.
                    fullGiftListItemAdapter.getLoadMoreModule().loadMoreComplete();
                    fullGiftListItemAdapter.addData(response.body().getData().getList());
                    shopEntityList = fullGiftListItemAdapter.getData();
                    // A page shorter than the limit is treated as the last: with 13 items
                    // returned, load-more is ended and no further page is asked for.
                    if (response.body().getData().getList().size() < 20) {
                        fullGiftListItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                } else {
                    // Load-more is switched back on before the new first page is shown, so a
                    // category switch or refresh can page again after an earlier list ended.
                    fullGiftListItemAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    // The adapter now holds the reply's list itself, and shopEntityList refers to
                    // that same list.
                    fullGiftListItemAdapter.setNewInstance(shopEntityList);
                    if (response.body().getData().getList().size() < 20) {
                        fullGiftListItemAdapter.getLoadMoreModule().loadMoreEnd();
                    }
                }
                //刷新提示
                refreshTip(response.body().getData());
            }

            @Override
            public void onFail(String e) {
                hideLoadingSmallToast();
                ToastUtils.showShort(e);
                // Only load-more failures step the page back: a failed page 3 returns page to 2,
                // so the next scroll asks for page 3 again, while a failed first page leaves page
                // at 1.
                if (page > 1) {
                    page -= 1;
                    fullGiftListItemAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Shows the see-more bar when activity_all is 1 and the progress tip when a tip is present;
     * any other activity_all value hides the bar.
     */
    private void refreshTip(ZhuantiSubEntity.DataBean data) {
        if (data.getActivity_all() == 1) {
            //有全部商品
            seeMoreLinearLayout.setVisibility(View.VISIBLE);
        } else {
            seeMoreLinearLayout.setVisibility(View.GONE);
        }

        if (data.getTip() != null) {
            progress_RelativeLayout.setVisibility(View.VISIBLE);

            tipTextView.setText(data.getTip().getTitle());
            tipPrice.setText(" " + data.getTip().getPrice());
            tipYuan.setText(" 元");
            // The percent is shown as text even when it cannot be parsed: "45" gives " 45%" and a
            // progress of 45.
            progressTextView.setText(" " + data.getTip().getPercent() + "%");
            int progress = 0;
            // When the percent is not a plain integer, the tip row is hidden and the bar is set to
            // 0.
            try {
                progress = Integer.parseInt(data.getTip().getPercent());
            } catch (Exception e) {
                e.printStackTrace();
                progress_RelativeLayout.setVisibility(View.GONE);
            }
            progressBar.setProgress(progress);
        } else {
            progress_RelativeLayout.setVisibility(View.GONE);
        }
    }

    //请求sku信息，加入购物车
    public void getProductGuige(String goods_spu_id, int position, Map<String, String> map) {
        // Fetches the sku list for a goods item, opens a spec dialog on it, and when the dialog
        // reports type 2 adds the chosen sku and quantity to the cart; type 1 does nothing here.
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                if (response.body().data == null) return;
                // The reply data is turned back into JSON and parsed as a list of ShopEntity, so
                // the dialog receives typed sku objects.
                ArrayList<ShopEntity> skuList = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                // Any earlier spec dialog is dismissed before the new one is made, so only one is
                // open at a time.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(FullGiftActivity.this, skuList,
                        new DialogSelectGuige.GetBuyNum() {
                            @Override
                            public void getBuyNum(int num, int type, ShopEntity shopEntity) {
                                if (type == 1) {
                                    //立即购买
                                } else if (type == 2) {
                                    //加入购物车
                                    showLoadingSmallToast();
                                    Map<String, Object> map = new HashMap<>();
                                    map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                                    map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                                    // The total is the quantity picked in the dialog, so the item
                                    // is added in that amount in a single request.
                                    map.put("total", num);
                                    NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                        @Override
                                        public void refreshView(BaseCallbackBean baseCallbackBean) {
                                            hideLoadingSmallToast();
                                            //成功
                                            ToastUtils.showShort(baseCallbackBean.msg);
                                            //然后还要发个广播
                                            ReceiveUtil.sendBroadCartList(FullGiftActivity.this);
                                            // The row's cart count is set to the quantity just
                                            // chosen, not added to its previous count.
                                            shopEntityList.get(position).setCart_count(num);
                                            fullGiftListItemAdapter.notifyDataSetChanged();
                                            // The badge is raised by one only when the reply
                                            // message contains the matched text.
                                            if (baseCallbackBean.msg.contains("添加")) getCartNum(true);
                                        }

                                        @Override
                                        public void failHttp(String message) {
                                            hideLoadingSmallToast();
                                            ToastUtils.showShort(message);
                                        }

                                        @Override
                                        public void needLogin(String message) {
                                            hideLoadingSmallToast();
                                            AllUtils.toLogin(FullGiftActivity.this, message);
                                        }
                                    });
                                }
                            }

                            @Override
                            public void getGuige(ShopEntity shopEntity, int num) {

                            }
                        });
                dialogSelectGuige.show();
            }

            @Override
            public void onFail(String e) {
                hideLoadingSmallToast();
                ToastUtils.showShort(e);
            }

            @Override
            public void toLogin(String message) {
                AllUtils.toLogin(FullGiftActivity.this, message);
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Shows the stored cart count as the badge; only the exact string "0" hides it, and any other
     * stored value is shown as it is.
     */
    private void getCartNum() {
        //更新购物车数量
        String cartnum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartnum)) {
            tvNumUserCart.setText(cartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stored count plus one without saving it back: a stored "3" displays "4", and a
     * second call still displays "4". A false argument changes nothing.
     */
    private void getCartNum(boolean isFirst) {
        if (isFirst) {
            String cartnum = SPUtils.getInstance().getString("cartnum");
            String addCartNum = Integer.parseInt(cartnum) + 1 + "";
            tvNumUserCart.setText(addCartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }
}
