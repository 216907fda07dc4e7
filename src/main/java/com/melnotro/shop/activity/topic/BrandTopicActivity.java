/*
 * Shows one brand's page: a header with the brand's icon, background, name and collapsible
 * description, a tab strip of the brand's categories, and a two-column paged grid of goods with
 * add-to-cart buttons. onCreate reads brand_id from the intent and wires the views in initView,
 * then initData fetches brand info. refreshView fills the header and tabs, selects the first
 * category and calls getSubData, which loads goods page by page into shopEntityList and the
 * adapter. Tab clicks, pull-to-refresh and load-more all set the shared page and currentCateid
 * fields before calling these same loaders, and cart actions update both the row's cart count and
 * the cart badge.
 */
package com.melnotro.shop.activity.topic;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.Display;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.GsonUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.BrandInfoBean;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.ZhuantiSubEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.ProductAllAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShareBrand;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.ExpandableTextView;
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
import net.lucode.hackware.magicindicator.buildins.UIUtil;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.CommonNavigator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.CommonNavigatorAdapter;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.abs.IPagerTitleView;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.indicators.LinePagerIndicator;
import net.lucode.hackware.magicindicator.buildins.commonnavigator.titles.SimplePagerTitleView;

import retrofit2.Response;

public class BrandTopicActivity extends BaseActivity {

    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.img_small_header)
    CircleImageView imgSmallHeader;
    @BindView(R.id.tv_small_title)
    TextView tvSmallTitle;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.img_bg)
    ImageView imgBg;
    @BindView(R.id.img_header)
    CircleImageView imgHeader;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.tv_brand_info)
    ExpandableTextView tvBrandInfo;
    @BindView(R.id.recycler_zhuanti)
    RecyclerView recyclerZhuanti;
    @BindView(R.id.indicator_tab_zhuanti)
    MagicIndicator indicatorTabZhuanti;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;
    @BindView(R.id.shareImageViewBlack)
    ImageView shareImageViewBlack;
    @BindView(R.id.linear_brand_info)
    RelativeLayout linearBrandInfo;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_left_black)
    ImageView imgLeftBlack;


    /**
     * Sent as brand_id with both the brand info request and the goods list request; stays null if
     * the launching intent has no such extra.
     */
    private String brand_id;

    /**
     * Rows shown in the grid. It is replaced by the response list on page 1 and reassigned to the
     * adapter's data after an append, so item click positions index into it; the share dialog also
     * receives it.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * One-based page of the goods list; reset to 1 on refresh and on tab switch, incremented on
     * load-more, and decremented again when a load-more request fails.
     */
    private int page = 1;
    private ProductAllAdapter productAdapter;
    /**
     * Sent as "type" in the goods request; set to the first category's key when brand info arrives
     * and to the tapped tab's key on a tab click.
     */
    private int currentCateid;// 当前的分类id

    private CommonNavigator commonNavigator;
    private CommonNavigatorAdapter commonNavigatorAdapter;
    /**
     * Tab titles and count are read from this list each time the navigator asks, so it must be
     * replaced before notifyDataSetChanged is called.
     */
    private List<CommonParamEntity> cateListBeans = new ArrayList<>();

    private boolean isExpand=true;//默认展开

    /**
     * Kept so that an open spec dialog can be dismissed before a new one is built and when the
     * activity is destroyed.
     */
    private DialogSelectGuige dialogSelectGuige;
    private DialogShareBrand dialogShare;//品牌分享功能
    /**
     * Last brand info response; the share buttons do nothing until it is set.
     */
    private BrandInfoBean brandInfoBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must follow setContentView and come before initView, which uses the bound views;
        // brand_id is read before initData so the first request carries it. The loading toast
        // shown here is hidden by the goods request callbacks or by a failed brand info request.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_brand_topic);
        ButterKnife.bind(this);
        if(getIntent()!=null){
            brand_id=getIntent().getStringExtra("brand_id");
        }
        initView();
        showLoadingSmallToast();
        initData();
    }

    /**
     * Cart logs an analytics event with the user id, opens MainActivity with index 2 and closes
     * this page; close and back only finish; the top arrow returns to the first row; share needs
     * loaded brand info and a logged-in user.
     */
    @OnClick({R.id.img_cart, R.id.img_close_white, R.id.img_top,R.id.img_left_black,
            R.id.shareImageViewWhite,R.id.shareImageViewBlack})
    void setClickView(View view){
        switch (view.getId()){
            case R.id.img_cart:
                Map<String, String> params = new HashMap<>();
                params.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeBrand-goToCart", params);
                Intent intent=new Intent(this, MainActivity.class);
                intent.putExtra("index",2);
                startActivity(intent);
                finish();
                break;
            case R.id.img_close_white:
            case R.id.img_left_black:
                finish();
                break;
            case R.id.img_top:
                // The app bar is expanded together with the jump to row 0 so the header matches
                // the list top; stopScroll halts any fling still running so it does not carry the
                // grid away from position 0.
                appbar.setExpanded(true);
                recyclerZhuanti.stopScroll();
                recyclerZhuanti.scrollToPosition(0);
                break;
            case R.id.shareImageViewBlack:
            case R.id.shareImageViewWhite:
                if(brandInfoBean==null){
                    return;
                }
                // A user who is not logged in is sent to login with the code "-1001" and nothing
                // is shared.
                if(!SPUtils.getInstance().getBoolean("login_status")){
                    AllUtils.toLogin(this,"-1001");
                    return;
                }
                Map<String, String> paramsShare = new HashMap<>();
                paramsShare.put("clickType", "分享按钮");
                paramsShare.put("brand_id", brandInfoBean.getData().getBrand_id());
                paramsShare.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Brands-share", paramsShare);
                // A tap while the share dialog is showing does nothing; otherwise a new dialog is
                // built from the brand id, name and icon plus the goods currently loaded.
                if (dialogShare != null && dialogShare.isShowing()) {

                } else {
                    HomeDataEntity.DataBean.BannersBean brand = new HomeDataEntity.DataBean.BannersBean();
                    brand.setBrand_id(brandInfoBean.getData().getBrand_id());
                    brand.setTitle(brandInfoBean.getData().getName());
                    brand.setImageUrl(brandInfoBean.getData().getIcon());
                    dialogShare = new DialogShareBrand(this, brand, shopEntityList);
                    Window window = dialogShare.getWindow();
                    // The window background is made transparent so only the dialog layout's own
                    // drawing shows; requireNonNull throws if the dialog has no window.
                    Objects.requireNonNull(window).setBackgroundDrawableResource(android.R.color.transparent);
                    dialogShare.show();
                }
                break;
        }
    }



    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

        // Shows the cached cart count on the badge before any request has run.
        getCartNum();

        commonNavigator = new CommonNavigator(this);

        // The status bar is made transparent and the toolbar is given extra height for it, so the
        // header image draws under the status bar.
        BarUtils.transparentStatusBar(this);
        AllUtils.addStatusHeightView(toolbar);

        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // alpha is the collapsed fraction: verticalOffset runs from 0 down to minus the
                // total scroll range, so an offset of -150 with a range of 300 gives 0.5. Views
                // for the expanded header fade out by 1 - alpha while the compact toolbar views
                // fade in by alpha.
                float alpha=Math.abs(verticalOffset*1f)/appBarLayout.getTotalScrollRange();
                imgHeader.setAlpha(1f-alpha);
                tvTitle.setAlpha(1f-alpha);
                imgSmallHeader.setAlpha(alpha);
                tvSmallTitle.setAlpha(alpha);
                imgTop.setAlpha(alpha);
                imgLeft.setAlpha(1f-alpha);
                imgLeftBlack.setAlpha(alpha);
                tvBrandInfo.setAlpha(1f-alpha);
                shareImageViewWhite.setAlpha(1f-alpha);
                shareImageViewBlack.setAlpha(alpha);
            }
        });
        // adapter
        commonNavigatorAdapter = new CommonNavigatorAdapter() {
            @Override
            public int getCount() {
                return cateListBeans.size();
            }

            @Override
            public IPagerTitleView getTitleView(Context context, final int index) {
                SimplePagerTitleView simplePagerTitleView = new SimplePagerTitleView(context);
                simplePagerTitleView.setNormalColor(Color.parseColor("#666666"));
                simplePagerTitleView.setSelectedColor(Color.parseColor("#FF172A"));
                simplePagerTitleView.setTextSize(16);
                simplePagerTitleView.setText(cateListBeans.get(index).getName());
                simplePagerTitleView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // No ViewPager drives this indicator, so a tap selects the tab by hand,
                        // switches the category, and reloads from page 1, whose branch in
                        // getSubData replaces the list.
                        page = 1;
                        indicatorTabZhuanti.onPageSelected(index);
                        currentCateid = cateListBeans.get(index).getKey();
                        getSubData();
                    }
                });
                return simplePagerTitleView;
            }

            @Override
            public IPagerIndicator getIndicator(Context context) {
                // Fixed-width line of 20dp, 3dp thick, raised 5dp, with rounded ends in the shared
                // accent color.
                LinePagerIndicator indicator = new LinePagerIndicator(context);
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
        indicatorTabZhuanti.setNavigator(commonNavigator);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Refresh fetches brand info again, which rebuilds the tabs and goes back to the
                // first category before the goods reload at page 1.
                page = 1;
                initData();
            }
        });
        GridLayoutManager gridLayoutManager=new GridLayoutManager(this,2);
        recyclerZhuanti.setLayoutManager(gridLayoutManager);
        // The same "7" string passed here is sent as add_cart_source when a row's cart button is
        // tapped.
        productAdapter = new ProductAllAdapter(R.layout.item_product_list, shopEntityList,"7");
        recyclerZhuanti.setAdapter(productAdapter);
        // Only clicks on the add button are forwarded to the child click listener.
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.img_cart_add) {
                    // Rows with a spu_stock of 0 or less ignore the tap.
                    if(shopEntityList.get(position).getSpu_stock()<=0){
                        return;
                    }
                    Map<String, String> params = new HashMap<>();
                    params.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    params.put("add_cart_source", "7");
                    addCart(params,position);
                }
            }
        });
        // Inflated with no parent; the adapter shows it when the list is empty.
        View view = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(view);
        // Load-more does not fire when the first page is too short to fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is advanced before the request, and getSubData's failure path steps it
                // back.
                page++;
                getSubData();
            }
        });
    }

    /**
     * Posts the goods_spu_id and source from params. On success with data it shows the server
     * message, broadcasts a cart change, sets the row's cart count to goods_total, and updates the
     * badge; position must still index the same row in shopEntityList when the reply arrives.
     */
    private void addCart(Map<String, String> params,int position) {

        ApiFactory.gitHubAPI().addGoods(params).enqueue(new BaseMyCallBack<AddGoodsEntity>() {

            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data leaves the row and badge unchanged.
                if(response.body().getData()==null){
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();
                // The badge is shown only for a positive category count; a count of 0 leaves its
                // current state as it is.
                if(response.body().getData().getGoods_category_count()>0){
                    tvNumUserCart.setText(""+response.body().getData().getGoods_category_count());
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }

                boolean firstOpenCart;
                // Only a platform_type equal to "2" stores false; null or any other value, such as
                // "1", stores true under "firstOpenCart".
                if(response.body().getData().getPlatform_type()==null||!response.body().getData().getPlatform_type().equals("2")){
                    firstOpenCart=true;
                }else{
                    firstOpenCart=false;
                }
                SPUtils.getInstance().put("firstOpenCart", firstOpenCart);


            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ReflectionUtils.getActivity(),msg);
            }
        });
    }

    @Override
    public void initData() {

        Map<String, String> params = new HashMap<>();
        params.put("brand_id", brand_id);

        ApiFactory.gitHubAPI().getBrandInfo(params).enqueue(new BaseMyCallBack<BrandInfoBean>() {
            @Override
            public void onSuccess(Response<BrandInfoBean> response) {
                if (response.body() == null) {
                    return;
                }
                brandInfoBean=response.body();
                BrandInfoBean.DataBean dataBean = response.body().getData();
                refreshView(dataBean);
            }

            @Override
            public void onFail(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                if (refreshLayout != null) {
                    refreshLayout.finishRefresh();
                }
                hideLoadingSmallToast();
                AllUtils.toLogin(BrandTopicActivity.this,msg);
            }
        });

    }

    /**
     * Fills the header from the brand data, sets up the tab categories and starts the goods load.
     */
    private void refreshView(BrandInfoBean.DataBean dataBean) {

        Glide.with(this).load(dataBean.getIcon()).centerCrop().into(imgSmallHeader);
        Glide.with(this).load(dataBean.getIcon()).centerCrop().into(imgHeader);
        Glide.with(this).load(dataBean.getBackground()).centerCrop().into(imgBg);
        tvSmallTitle.setText(dataBean.getName());
        tvTitle.setText(dataBean.getName());

        // The description view gets its width, screen width minus 20dp, and its options (three
        // lines, animated, accent-colored suffixes) before setOriginalText hands it the text to
        // lay out.
        Display display = getWindowManager().getDefaultDisplay();
        int widthPixels = display.getWidth() - UIUtil.dip2px(this, 20);
        tvBrandInfo.initWidth(widthPixels);
        tvBrandInfo.setCloseInNewLine(false);
        tvBrandInfo.setMaxLines(3);
        tvBrandInfo.setHasAnimation(true);
        tvBrandInfo.setOpenSuffixColor(GlobalUtil.COLOR_ALL);
        tvBrandInfo.setCloseSuffixColor(GlobalUtil.COLOR_ALL);

        // The description row is hidden when the remark is null or empty.
        if(dataBean.getRemark()!=null&&!dataBean.getRemark().equals("")){
            linearBrandInfo.setVisibility(View.VISIBLE);
            tvBrandInfo.setOriginalText(dataBean.getRemark());
        }else{
            linearBrandInfo.setVisibility(View.GONE);
        }

        // get(0) needs at least one category from the server. With exactly one, the tab strip is
        // hidden and that category's goods still load.
        cateListBeans = dataBean.getType();
        commonNavigatorAdapter.notifyDataSetChanged();

        currentCateid = cateListBeans.get(0).getKey();
        if(cateListBeans.size()==1){
            indicatorTabZhuanti.setVisibility(View.GONE);
        }
        getSubData();

    }

    /**
     * Requests one page of the current category with pagesize 20 and applies it to the grid.
     */
    private void getSubData() {

        Map<String, String> params = new HashMap<>();
        params.put("brand_id",brand_id);
        params.put("type", currentCateid + "");
        params.put("page", page + "");
        params.put("pagesize", "20");

        ApiFactory.gitHubAPI().getBrandGoodsList(params).enqueue(new BaseMyCallBack<ZhuantiSubEntity>() {
            @Override
            public void onSuccess(Response<ZhuantiSubEntity> response) {
                // The toast is hidden first, so it goes away even when the reply has no list.
                hideLoadingSmallToast();
                // A null body, data or list returns without touching the list or the load-more
                // state.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                if (response.body().getData().getList() == null) {
                    return;
                }

                refreshLayout.finishRefresh();

                // A later page is appended and shopEntityList is re-pointed at the adapter's data
                // so click positions stay aligned; page 1 re-enables load-more, which an earlier
                // loadMoreEnd may have closed, and replaces the list.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());
                    shopEntityList = productAdapter.getData();
                } else {
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                }

                // Fewer than 20 items marks the last page, for example 13 items on page 2; exactly
                // 20 keeps load-more open, so the next page may come back empty and then end it.
                if (response.body().getData().getList().size() < 20) {
                    productAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }
            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                // A failed load-more steps page back so the retry asks for the same page; a failed
                // page 1 keeps the current list.
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                AllUtils.toLogin(BrandTopicActivity.this,msg);
            }
        });

    }

    /**
     * Fetches SKU info using params, then replaces any open spec dialog with a new one built from
     * the reply. Confirming with buyType 2 posts the spu, sku and count to the cart, and success
     * sets the row at position to that count and refreshes the badge.
     */
    public void getProductGuige(String spuId, int position, Map<String, String> params) {

        ApiFactory.gitHubAPI().getSkuInfo(params).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {

            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if(response.body()==null){
                    return;
                }
                // The reply's data is written to JSON and parsed back as a list of ShopEntity for
                // the dialog.
                String json=GsonUtils.toJson(response.body().data);
                List<ShopEntity> guiGeEntities=GsonUtil.stringToList(json,ShopEntity.class);

                // Any earlier dialog is dismissed first so two spec dialogs are never open at
                // once.
                if(dialogSelectGuige!=null){
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige=null;
                }
                dialogSelectGuige = new DialogSelectGuige(BrandTopicActivity.this, guiGeEntities, new DialogSelectGuige.GetBuyNum() {

                    @Override
                    public void getBuyNum(int num, int buyType, ShopEntity shopEntity) {
                        if (buyType == 1) {

                        } else if (buyType == 2) {
                            showLoadingSmallToast();
                            // A raw Map is used because total is an int while the ids are strings.
                            Map params = new HashMap<>();
                            params.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            params.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            params.put("total", num);
                            NeedHttpUtil.addHttpCart(params, new AddCartHttpInterface() {

                                @Override
                                public void refreshView(BaseCallbackBean bean) {
                                    hideLoadingSmallToast();
                                    // Broadcasts the cart change, then writes the chosen count
                                    // into the row at position before redrawing.
                                    ReceiveUtil.sendBroadCartList(BrandTopicActivity.this);

                                    shopEntityList.get(position).setCart_count(num);
                                    productAdapter.notifyDataSetChanged();
                                    try {
                                        // Pauses the calling thread for 500 ms before re-reading
                                        // the cached cart count for the badge.
                                        Thread.sleep(500);
                                        getCartNum();
                                    } catch (InterruptedException e) {
                                        e.printStackTrace();
                                    }
                                }

                                @Override
                                public void failHttp(String msg) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(BrandTopicActivity.this,msg);
                                }

                            });
                        }
                    }


                    @Override
                    public void getGuige(ShopEntity shopEntity, int type) {
                    }

                });
                dialogSelectGuige.show();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(BrandTopicActivity.this,msg);
                hideLoadingSmallToast();
            }

        });
    }

    /**
     * Reads the cached "cartnum" string; the badge is hidden when it is exactly "0" and any other
     * value is shown as text.
     */
    private void getCartNum() {
        String cartnum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartnum)) {
            tvNumUserCart.setText(cartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }



    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses the spec dialog so it is not left attached to the finished activity's window.
        if(dialogSelectGuige!=null){
            dialogSelectGuige.dismiss();
            dialogSelectGuige=null;
        }
    }

}
