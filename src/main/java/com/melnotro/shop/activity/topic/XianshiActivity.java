/*
 * Shows a paged list of flash-sale products with add-to-cart buttons, under a collapsing header
 * whose icons cross-fade as it scrolls. onCreate binds the views, then initView wires the app bar,
 * pull-to-refresh, list and load-more listeners, and initData loads the first page through
 * getSubData. Refresh resets the page field to 1 and load-more increments it, so getSubData uses
 * that one field to decide between replacing and appending rows. The click handlers look up rows
 * in shopEntityList by adapter position, so that list is kept as the adapter's own data after each
 * load. The cart badge tvNumUserCart starts from the stored cart count and is updated after
 * add-to-cart responses.
 */
package com.melnotro.shop.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.LinearLayoutManager;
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
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.order.XianshiEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.QianggouAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShareSecondKill;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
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

import retrofit2.Response;

public class XianshiActivity extends BaseActivity {

    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.indicator_tab_zhuanti)
    MagicIndicator indicatorTabZhuanti;
    @BindView(R.id.appbar)
    AppBarLayout appbar;
    @BindView(R.id.recycler_zhuanti)
    RecyclerView recyclerZhuanti;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_bac)
    ImageView imgBac;
    @BindView(R.id.img_top)
    CircleImageView imgTop;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_close_blcak)
    ImageView imgCloseBlcak;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.toolbar)
    Toolbar toolbar;
    @BindView(R.id.img_close_white)
    ImageView imgCloseWhite;
    @BindView(R.id.shareImageViewBlack)
    ImageView shareImageViewBlack;
    @BindView(R.id.shareImageViewWhite)
    ImageView shareImageViewWhite;

    /**
     * 1-based page number sent to the server. It is raised before a load-more request and lowered
     * again if that request fails, so a retry asks for the same page.
     */
    private int page=1;
    private  QianggouAdapter productAdapter;
    /**
     * Reassigned in getSubData to the list the adapter actually holds, so
     * shopEntityList.get(position) in the click handlers returns the row that was tapped.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private DialogSelectGuige dialogSelectGuige;
    /**
     * Last successful list response. The share click returns early while it is null, that is,
     * until the first page has loaded.
     */
    private XianshiEntity xianshiEntity;

    private DialogShareSecondKill dialogShare;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_zhuanti);

        // Must run before initView, which reads the bound view fields.
        ButterKnife.bind(this);

        //需要初始化的方法
        initView();
        // Every getSubData callback hides this loading toast again, whether the load succeeds,
        // fails or needs login.
        showLoadingSmallToast();
        //需要获取数据的方法
        initData();
    }


    /**
     * All six clickable header views are routed here by the view binding, and the view id picks
     * the branch.
     */
    @OnClick({R.id.img_close_white,R.id.img_close_blcak, R.id.img_top, R.id.img_cart,R.id.shareImageViewBlack,R.id.shareImageViewWhite})
    void setClickView(View view) {
        switch (view.getId()) {
            // Expanding the app bar first makes the header visible again. stopScroll cancels any
            // fling that would otherwise carry on after the jump to position 0.
            case R.id.img_top:
                appbar.setExpanded(true);
                recyclerZhuanti.stopScroll();
                recyclerZhuanti.scrollToPosition(0);
                break;
            case R.id.img_close_white:
            case R.id.img_close_blcak:
                finish();
                break;
            case R.id.img_cart:
                //统计点击了购物车
                Map<String,String> properties=new HashMap<>();
                properties.put("uid",SPUtils.getInstance().getString("userid"));
                // Records an analytics event with the stored user id before leaving the screen.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"ActityLimit-goToCart",properties);
                Intent intent = new Intent(XianshiActivity.this, MainActivity.class);
                // Passes index 2 to MainActivity, then finishes, so going back does not return to
                // this list.
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.shareImageViewBlack:
            case R.id.shareImageViewWhite://分享按钮
                // Sharing needs the list data loaded and a logged-in user. A logged-out user is
                // sent to login with the code "-1001" and no event is recorded.
                if(xianshiEntity==null){
                    return;
                }
                if(!SPUtils.getInstance().getBoolean("login_status")){
                    AllUtils.toLogin(this,"-1001");
                    return;
                }
                //统计点击了分享
                Map<String,String> map=new HashMap<>();
                map.put("clickType","分享按钮");
                map.put("uid",SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Seckill-share",map);

                if(dialogShare!=null){
                    if(!dialogShare.isShowing()){

                    }
                }

                break;
            default:

                break;
        }


    }

    @Override
    public void initView() {
        // This screen has no tabs, so the indicator is hidden.
        indicatorTabZhuanti.setVisibility(View.GONE);

        tvTitle.setText("限时秒杀");

        // Fills the badge from the stored count before any network call.
        getCartNum();

        BarUtils.transparentStatusBar(this);
        AllUtils.addStatusHeightView(toolbar);

        //APPBAR发生变化
        appbar.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                // verticalOffset runs from 0 when fully expanded down to minus the scroll range
                // when collapsed, so rat goes from 0 to 1. For example, an offset of -150 with a
                // range of 300 gives 0.5, which puts every icon at half alpha.
                float rat = Math.abs(verticalOffset * 1.0f) / appBarLayout.getTotalScrollRange();
                tvTitle.setAlpha(rat);
                imgTop.setAlpha(rat);
                // The white icons fade out as the title, the top button and the black icons fade
                // in, so at either end of the scroll only one set is visible.
                imgCloseWhite.setAlpha(1-rat);
                shareImageViewWhite.setAlpha(1-rat);
                imgCloseBlcak.setAlpha(rat);
                shareImageViewBlack.setAlpha(rat);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resetting to 1 makes getSubData replace the rows instead of appending to them.
                page=1;
                initData();
            }
        });

        //        商品列表
        LinearLayoutManager manager = new LinearLayoutManager(this);
        recyclerZhuanti.setLayoutManager(manager);
        productAdapter = new QianggouAdapter(R.layout.item_topic_style_two, shopEntityList);
        recyclerZhuanti.setAdapter(productAdapter);
        // Registering tv_qianggou is needed for onItemChildClick to fire for taps on that view.
        productAdapter.addChildClickViewIds(R.id.tv_qianggou);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if(view.getId()==R.id.tv_qianggou){
                    // Rows with stock of zero or less ignore the tap. No event is sent and no cart
                    // request is made.
                    if(shopEntityList.get(position).getSpu_stock() <= 0){
                        return;
                    }
                    Map<String,String> properties=new HashMap<>();
                    properties.put("uid",SPUtils.getInstance().getString("userid"));
                    properties.put("name",shopEntityList.get(position).getSku_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"ActityLimit-AddToCart",properties);//统计点击了加入购物车

                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    // The request carries the product's spu id and add_cart_source "5". The
                    // position goes along so the response can update that row's cart count.
                    map.put("add_cart_source", "5");
                    addCart(map, position);
                }

            }
        });

        View inflate = LayoutInflater.from(this).inflate(R.layout.empty_product_list, null);
        productAdapter.setEmptyView(inflate);

        // Load-more is not triggered while the first page does not fill the screen.
        productAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        productAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page is raised before the request. onFail in getSubData lowers it again.
                page++;
                getSubData();
            }
        });
    }

    /**
     * Posts the add-to-cart map. On success it shows the server message, broadcasts a cart change,
     * sets the tapped row's cart_count to goods_total, refreshes the badge and stores the
     * firstOpenCart flag.
     */
    private void addCart(Map<String, String> map, int position){
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {

            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // With no data in the body, nothing is updated, not even the toast.
                if (response.body().getData() == null) return;


                ToastUtils.showShort(response.body().msg);

                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                productAdapter.notifyDataSetChanged();

                // The badge changes only for a positive category count. Zero leaves the earlier
                // value showing.
                if(response.body().getData().getGoods_category_count() > 0){
                    tvNumUserCart.setText(response.body().getData().getGoods_category_count() + "");
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }

                // Stores true unless platform_type equals "2". A null platform_type also stores
                // true.
                SPUtils.getInstance().put("firstOpenCart",
                        response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });
    }

    @Override
    public void initData() {


        // Used both at startup and on pull-to-refresh, and it loads whatever page the page field
        // holds.
        getSubData();
    }


    /**
     * Requests one page of 20 items. On success it appends or replaces rows depending on page, and
     * ends load-more when a page comes back short.
     */
    private void getSubData() {
        Map<String, String> map = new HashMap<>();
        map.put("page", page + "");
        map.put("pagesize", "20");
        ApiFactory.gitHubAPI().getSeckillList(map).enqueue(new BaseMyCallBack<XianshiEntity>() {
            @Override
            public void onSuccess(Response<XianshiEntity> response) {
                hideLoadingSmallToast();
                // If the body, the data or the list is null, the method stops here and the rows
                // are left untouched.
                if (response.body() == null) return;
                if (response.body().getData() == null) return;
                if (response.body().getData().getList() == null) return;
                xianshiEntity=response.body();
                refreshLayout.finishRefresh();
                Glide.with(XianshiActivity.this).load(response.body().getData().getHeader_img()).into(imgBac);
                // Later pages are appended, and shopEntityList is re-pointed at the adapter's
                // data. Page 1 turns load-more back on, since an earlier short page may have ended
                // it, and then replaces the data with the new list.
                if (page > 1) {
                    productAdapter.getLoadMoreModule().loadMoreComplete();
                    productAdapter.addData(response.body().getData().getList());

                    shopEntityList = productAdapter.getData();
                } else {
                    productAdapter.getLoadMoreModule().setEnableLoadMore(true);

                    shopEntityList = response.body().getData().getList();
                    productAdapter.setNewInstance(shopEntityList);
                }

                // A short page marks the end. For 47 items, pages 1 and 2 return 20 each and page
                // 3 returns 7, which calls loadMoreEnd. If the last page holds exactly 20, one
                // more request returns fewer items and ends it.
                if (response.body().getData().getList().size() < 20) {
                    productAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
                refreshLayout.finishRefresh();
                // A failed load-more lowers page so the next attempt asks for the same page again.
                // A failed first page leaves page at 1.
                if (page > 1) {
                    page--;
                    productAdapter.getLoadMoreModule().loadMoreFail();
                }
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                AllUtils.toLogin(XianshiActivity.this, msg);
            }
        });
    }

    /**
     * The badge is hidden only when the stored value is exactly "0". Any other string is shown as
     * it is.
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

    /**
     * Shows the stored count plus one but does not write it back. The stored cartnum must be an
     * integer string, or parseInt throws NumberFormatException.
     */
    private void getCartNum(boolean add) {
        if (add) {
            int cartnumInt = Integer.parseInt(SPUtils.getInstance().getString("cartnum"));
            String currentCartnum = cartnumInt + 1 +"";

            tvNumUserCart.setText(currentCartnum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void initEvent() {
    }

    /**
     * Fetches SKU options using map and parses them into a ShopEntity list. It then replaces any
     * open selection dialog with a new one. When the dialog reports from == 2, it posts a cart add
     * with the chosen spu id, sku id and quantity.
     */
    public void getProductGuige(String goodsSpuId, int position, Map<String, String> map) {
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();

                if (response.body() == null) return;

                // The response data is serialized back to JSON and parsed again to turn it into
                // typed ShopEntity objects.
                List<ShopEntity> productEntities = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);

                // Dismisses the earlier dialog so only one selection dialog is open at a time.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(XianshiActivity.this, productEntities, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int num, int from, ShopEntity shopEntity) {
                        if (from == 1) {

                        } else if (from == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                            map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                            map.put("total", num);

                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean baseCallbackBean) {

                                    hideLoadingSmallToast();

                                    ReceiveUtil.sendBroadCartList(XianshiActivity.this);

                                    ToastUtils.showShort(baseCallbackBean.msg);

                                    // The row's cart_count is set to the quantity chosen in the
                                    // dialog, not to a total returned by the server.
                                    shopEntityList.get(position).setCart_count(num);
                                    productAdapter.notifyDataSetChanged();
                                    // The badge is raised by one only when the server message
                                    // contains this fixed word.
                                    if (baseCallbackBean.msg.contains("添加")) {
                                        getCartNum(true);
                                    }

                                }

                                @Override
                                public void failHttp(String baseErrorCBStr) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(baseErrorCBStr);
                                }

                                @Override
                                public void needLogin(String baseErrorCBStr) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(XianshiActivity.this, baseErrorCBStr);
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
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            //需要登录
            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(XianshiActivity.this, msg);
                hideLoadingSmallToast();
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismisses a dialog that is still showing so its window is not left attached to a
        // destroyed activity.
        if(dialogSelectGuige!=null){
            dialogSelectGuige.dismiss();
            dialogSelectGuige=null;
        }

    }
}
