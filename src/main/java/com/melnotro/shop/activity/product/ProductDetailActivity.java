/*
 * Shows one product's detail page. It reads goods_spu_id from the launching Intent, fetches the
 * product with getGoodSpuInfo in initData and keeps the result in dataBean, then renders it
 * through refreshView and the stock, seckill and promotion branches. Most click handlers read
 * dataBean and return early while it is still null, which is the case until the first successful
 * load. The cart badge follows cart broadcasts registered in onCreate and unregistered in
 * onDestroy. Dialogs are created lazily and cached in fields, and the seckill countdown is kept in
 * a field, so onDestroy can dismiss and cancel them.
 */
package com.melnotro.shop.activity.product;

import android.content.Context;
import android.content.Intent;
import android.content.IntentFilter;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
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
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.google.android.material.appbar.AppBarLayout;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.global.LabelBean;
import com.fenbevan.entity.home.order.AddressEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.GoodsArrivalNoticeEntity;
import com.fenbevan.entity.home.shop.ProductDetailEntity;
import com.fenbevan.entity.home.shop.ProductListEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.fenbevan.entity.home.user.UserAddressEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.topic.MoreGiftActivity;
import com.melnotro.shop.activity.topic.VendorHomeActivity;
import com.melnotro.shop.adapter.ProductRecommendAdapter;
import com.melnotro.shop.adapter.cart.ShopLabelListAdapter;
import com.melnotro.shop.adapter.topic.CombinedProductAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.broadca.CartNumBroadcast;
import com.melnotro.shop.broadca.SobotMessageReceive;
import com.melnotro.shop.broadca.SobotNotificationClickReceiver;
import com.melnotro.shop.dialog.DialogAddCartSuccess;
import com.melnotro.shop.dialog.DialogGiftProduct;
import com.melnotro.shop.dialog.DialogPeisongAddress;
import com.melnotro.shop.dialog.DialogProductService;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.dialog.DialogShare;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.NumIndicator;
import com.melnotro.shop.ui.UpRollView;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.melnotro.shop.view.WrapContentLinearLayoutManager;
import com.umeng.analytics.MobclickAgent;
import com.youth.banner.Banner;
import com.youth.banner.adapter.BannerImageAdapter;
import com.youth.banner.holder.BannerImageHolder;
import com.youth.banner.transformer.ScaleInTransformer;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

import retrofit2.Call;
import retrofit2.Response;

/**
 * Depends on BaseActivity for initView, initEvent, initData, the small loading toast and
 * linkUsers. Every server call here is asynchronous and updates views from its callback.
 */
public class ProductDetailActivity extends BaseActivity {


    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.toolbar)
    RelativeLayout toolBar;
    @BindView(R.id.appbar)
    AppBarLayout appBar;
    @BindView(R.id.banner_product_detail)
    Banner bannerProductDetail;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_product_content)
    TextView tvProductContent;
    @BindView(R.id.tv_guige)
    TextView guiGeTv;
    @BindView(R.id.tv_current_spec)
    TextView tvCurrentSpec;
    @BindView(R.id.recycler_label)
    RecyclerView recyclerLabel;
    @BindView(R.id.tv_brand)
    TextView tvBrand;
    @BindView(R.id.tv_code)
    TextView tvCode;
    @BindView(R.id.tv_jia)
    TextView tvJia;
    @BindView(R.id.tv_bao_time)
    TextView tvBaoTime;
    @BindView(R.id.tv_address_desc)
    TextView tvAddressDesc;
    @BindView(R.id.tv_send_address)
    TextView tvSendAddress;
    @BindView(R.id.linear_service)
    LinearLayout linearService;
    @BindView(R.id.linear_service_content)
    LinearLayout linearServiceContent;
    @BindView(R.id.webview_detail)
    WebView webviewDetail;
    @BindView(R.id.tv_acrt)
    TextView tvAcrt;
    @BindView(R.id.tv_buy_now)
    TextView tvBuyNow;
    @BindView(R.id.tv_add_cart)
    TextView tvAddCart;
    @BindView(R.id.linear_send_address)
    LinearLayout linearSendAddress;
    @BindView(R.id.linear_current_spec)
    LinearLayout linearCurrentSpec;
    @BindView(R.id.tv_num_cart)
    TextView numCartTv;
    @BindView(R.id.tv_price)
    TextView tvPrice;
    @BindView(R.id.tv_unit)
    TextView tvUnit;
    @BindView(R.id.tv_collection)
    TextView tvCollection;
    @BindView(R.id.collectTv)
    TextView collectTv;
    @BindView(R.id.tv_link_users)
    TextView tvLinkUsers;
    @BindView(R.id.tv_click_count)
    TextView tvClickCount;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;
    @BindView(R.id.selfOrVendorIv)
    ImageView selfOrVendorIv;
    @BindView(R.id.closeIv)
    ImageView closeIv;
    @BindView(R.id.tipsLl)
    LinearLayout tipsLl;
    @BindView(R.id.upRollView)
    UpRollView upRollView;
    @BindView(R.id.goToShopIv)
    ImageView goToShopIv;
    @BindView(R.id.shareImageView)
    ImageView shareImageView;
    @BindView(R.id.smallLabelLv)
    ImageView smallLabelLv;

    @BindView(R.id.productDetailLinearLayout)
    LinearLayout productDetailLinearLayout;

    @BindView(R.id.recyclerSub)
    RecyclerView recyclerSub;
    @BindView(R.id.combinedRecyclerView)
    RecyclerView combinedRecyclerView;
    @BindView(R.id.seeMoreRl)
    RelativeLayout seeMoreRl;


    @BindView(R.id.giftLl)
    LinearLayout giftLl;
    @BindView(R.id.giftTv)
    TextView giftTv;

    @BindView(R.id.straightDownTv)
    TextView straightDownTv;
    @BindView(R.id.straightDownLl)
    LinearLayout straightDownLl;
    @BindView(R.id.provincialLl)
    LinearLayout provincialLl;
    @BindView(R.id.provincialTv)
    TextView provincialTv;
    @BindView(R.id.yearFirstTv)
    TextView yearFirstTv;
    @BindView(R.id.yearSecondTv)
    TextView yearSecondTv;
    @BindView(R.id.hourFirstTv)
    TextView hourFirstTv;
    @BindView(R.id.hourSecondTv)
    TextView hourSecondTv;
    @BindView(R.id.secondFirstTV)
    TextView secondFirstTV;
    @BindView(R.id.secondSecondTV)
    TextView secondSecondTV;

    @BindView(R.id.secondRl)
    RelativeLayout secondRl;
    @BindView(R.id.promotionView)
    View promotionView;


    @BindView(R.id.hasProductTv)
    TextView hasProductTv;
    @BindView(R.id.lineViewCombine)
    View lineViewCombine;
    @BindView(R.id.combinedLinearLayout)
    LinearLayout combinedLinearLayout;
    @BindView(R.id.activityLl)
    LinearLayout activityLl;

    @BindView(R.id.similarGoodsRecommendedLl)
    LinearLayout similarGoodsRecommendedLl;


    /**
     * Analytics parameter map that holds only the user id read in onCreate. It is passed to most
     * MobclickAgent events fired from setClickView.
     */
    private Map<String, String> hashMapMob;
    /**
     * Backing list of productRecommendAdapter, the three-column grid of similar goods. The adapter
     * holds this same list, so getSimilarGoodsRecommended appends to it and notifies, and click
     * positions index straight into it.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();

    /**
     * Replaced with dataBean's image list on each load and handed to a new banner adapter in
     * refreshView.
     */
    private List<ProductDetailEntity.DataBean.ImgEntity> banners = new ArrayList<>();
    /**
     * Request key for initData and getSimilarGoodsRecommended. It is set from the Intent in
     * onCreate or by refreshSpuId.
     */
    private String goods_spu_id;
    /**
     * Created on the first spec tap and reused afterwards. Later taps re-show this instance
     * without giving it the newly fetched spec list.
     */
    private DialogSelectGuige dialogSelectGuige;
    /**
     * Built from the first non-empty address list. Later taps fetch the list again but re-show
     * this instance as it is.
     */
    private DialogPeisongAddress dialogPeisongAddress;
    /**
     * Filled with dataBean's service list when first created. Later taps re-show it without
     * calling setData again.
     */
    private DialogProductService dialogProductService;

    /**
     * Response data of the last successful getGoodSpuInfo call. It is null before that, which is
     * why click handlers and helpers check it first.
     */
    private ProductDetailEntity.DataBean dataBean;
    private DialogAddCartSuccess dialogAddCartSuccess;
    private ProductRecommendAdapter productRecommendAdapter;
    private DialogShare dialogShare;
    private DialogGiftProduct dialogGiftProduct;
    /**
     * Stays "0" unless the Intent supplies a non-empty value. It is sent with every addCart
     * request from this screen, both from the main add-to-cart button and from the recommendation
     * grid.
     */
    private String add_cart_source = "0";

    /**
     * Adapter and horizontal layout manager for combined (bundle) products. Both wrap
     * combinedProductList, which initData clears and refills.
     */
    private CombinedProductAdapter adapter;
    private WrapContentLinearLayoutManager manager;



    /**
     * The order matters. ButterKnife binding must run before any view field is touched, and
     * initView creates the adapters that initData's callback later notifies. initBroadcast
     * registers receivers that onDestroy unregisters.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_product_detail);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        Intent intent = getIntent();
        goods_spu_id = intent.getStringExtra("goods_spu_id");
        // An empty or missing extra keeps the default "0". The extra is read twice, once for the
        // check and once for the value.
        if (!TextUtils.isEmpty(intent.getStringExtra("add_cart_source"))) {
            add_cart_source = intent.getStringExtra("add_cart_source");
        }
        hashMapMob = new HashMap<>();
        // The user id is copied once, so events sent from this screen keep the id that was stored
        // when the page opened.
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        initView();
        initEvent();
        initData();
        initBroadcast();

    }

    /**
     * Swaps in another product and reloads it in place. dataBean keeps the old product until the
     * new response arrives, and the combined list is cleared inside that callback.
     */
    public void refreshSpuId(String goods_spu_id) {
        this.goods_spu_id = goods_spu_id;
        initData();
    }

    private SobotMessageReceive sobotMessageReceive ;
    private SobotNotificationClickReceiver sobotNotificationClickReceiver;

    /**
     * Registers three receivers: two for the customer-service actions and one for cart-count
     * changes. cartNumBroadcast is created at field initialisation, so it is never null here or in
     * onDestroy.
     */
    private void initBroadcast() {
        IntentFilter intentFilter = new IntentFilter();
        if (null == sobotMessageReceive) {
            sobotMessageReceive = new SobotMessageReceive();
        }
        intentFilter.addAction("sobot_unreadCountBrocast");
        registerReceiver(sobotMessageReceive, intentFilter);

        if (null == sobotNotificationClickReceiver) {
            sobotNotificationClickReceiver = new SobotNotificationClickReceiver();
        }
        intentFilter.addAction("sobot_notification_click");
        registerReceiver(sobotNotificationClickReceiver, intentFilter);

        IntentFilter filter1 = new IntentFilter();
        filter1.addAction(ReceiveUtil.ACTION_CART_NUM);
        registerReceiver(cartNumBroadcast, filter1);
        // Recomputes the cart badge from the badge's current text. "cartnum_add" adds 1,
        // "cartnum_reduce" subtracts 1, and any other type takes "num" as the new total, with null
        // or empty counting as 0. For example, badge "3" plus cartnum_add gives 4, and type "set"
        // with num "7" gives 7.
        cartNumBroadcast.setSetNum(new CartNumBroadcast.SetNum() {
            @Override
            public void setNum(Context context, Intent intent) {
                Bundle bundle = intent.getBundleExtra("bundle");
                String num = bundle.getString("num");
                String str = bundle.getString("type");
                int cartNum = 0;
                // An empty badge text counts as 0. Any other text is parsed as an int.
                if (TextUtils.isEmpty(tvNumUserCart.getText().toString())) {
                    cartNum = 0;
                } else {
                    cartNum = Integer.parseInt(tvNumUserCart.getText().toString());
                }
                if ("cartnum_add".equals(str)) {
                    cartNum += 1;
                } else if ("cartnum_reduce".equals(str)) {
                    cartNum -= 1;
                } else {
                    if (num == null || num.equals("")) {
                        cartNum = 0;

                    } else {
                        cartNum = Integer.parseInt(num);
                    }
                }


                // A zero result hides the badge and leaves its old text in place. Any other value,
                // including a negative one, is written and shown.
                if (cartNum == 0) {
                    tvNumUserCart.setVisibility(View.GONE);
                } else {
                    tvNumUserCart.setText(String.valueOf(cartNum));
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
            }
        });
    }


    /**
     * Dispatches every bound click by view id. Cart, add-to-cart and share check the login_status
     * preference first and send the user to login with code "-1001" when it is false.
     */
    @OnClick({R.id.shareImageView,R.id.img_left, R.id.tv_acrt, R.id.tv_buy_now, R.id.tv_add_cart, R.id.linear_send_address, R.id.linear_service, R.id.linear_service_content, R.id.collectTv, R.id.tv_link_users, R.id.tv_collection, R.id.goToShopIv,
            R.id.giftLl, R.id.seeMoreRl, R.id.hasProductTv, R.id.linear_current_spec})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_acrt:
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(ProductDetailActivity.this, "-1001");
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-shopcarClicked", hashMapMob);
                // Opens MainActivity at index 2 and closes this page, so the back stack does not
                // keep the detail page behind the cart.
                Intent intent = new Intent(this, MainActivity.class);
                intent.putExtra("index", 2);
                startActivity(intent);
                finish();
                break;
            case R.id.tv_add_cart:
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(ProductDetailActivity.this, "-1001");
                    return;
                }

                // An unloaded or out-of-stock product ignores the tap silently, and no analytics
                // event is sent. initData restyles this button for the sold-out case.
                if (dataBean == null || dataBean.getSpu_stock()<=0){
                    return;
                }

                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-shopcar", hashMapMob);
                if (dataBean != null && dataBean.getGoods_spu_id() != null) {
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", dataBean.getGoods_spu_id());
                    map.put("add_cart_source", add_cart_source);
                    // Passing true makes a successful add open the recommendation dialog instead
                    // of showing the server's message as a toast.
                    addCart(map, true);
                }

                break;
            case R.id.tv_buy_now:
                
                // This button only ever adds a collection. When the product is already collected,
                // it just shows a toast. Its analytics event uses the same name as the collect
                // buttons below.
                if (dataBean == null) {
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-collection", hashMapMob);
                if ("1".equals(dataBean.getIs_collection())) {
                    ToastUtils.showShort("\u5df2\u6536\u85cf");
                } else {
                    collectProduct(true);
                }
                break;
            case R.id.goToShopIv:
                Map<String, String> mapShop = new HashMap<>();
                // refreshView makes this button visible only when dataBean has shop_info with
                // shop_data, and it hides the button otherwise.
                mapShop.put("shop_id", dataBean.getShop_info().getShop_data().getShop_id());
                mapShop.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetailGoToShopDetail", mapShop);

                Intent intent1 = new Intent(ProductDetailActivity.this, VendorHomeActivity.class);
                intent1.putExtra("shop_id", dataBean.getShop_info().getShop_data().getShop_id());
                startActivity(intent1);
                break;
            case R.id.linear_current_spec:
                if (dataBean == null) {
                    return;
                }
                // The loading toast is hidden in each callback of getProductGuige.
                showLoadingSmallToast();
                Map<String, String> guigeMap = new HashMap<>();
                guigeMap.put("goods_spu_id", dataBean.getGoods_spu_id());
                getProductGuige(guigeMap);
                break;
            case R.id.linear_send_address:
                if (dataBean == null) {
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-dress", hashMapMob);
                getAddress();
                break;
            case R.id.linear_service:
                if (dataBean == null) {
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-cellService", hashMapMob);
                // Re-shows the cached dialog when there is one. Only the first tap builds it, from
                // dataBean's service list.
                if (dialogProductService != null) {
                    dialogProductService.show();
                } else {
                    dialogProductService = new DialogProductService(this);
                    dialogProductService.setData(dataBean.getService()).show();
                }

                break;
            case R.id.tv_link_users:
                if (dataBean == null) {
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-service", hashMapMob);
                // Packs the product's name, image, remark and price into a ShopEntity and hands it
                // to linkUsers with type 1.
                ShopEntity shopEntity = new ShopEntity();
                shopEntity.setGoods_name(dataBean.getGoods_name());
                shopEntity.setOriginal_img(dataBean.getOriginal_img());
                shopEntity.setRemark(dataBean.getRemark());
                shopEntity.setStore_price(dataBean.getStore_price());
                linkUsers(1, shopEntity, null);
                break;
            case R.id.collectTv:
            case R.id.tv_collection:
                if (dataBean == null) {
                    return;
                }
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-collection", hashMapMob);
                // Toggles the collection: "1" means collected, so the product is removed; any
                // other value adds it.
                if ("1".equals(dataBean.getIs_collection())) {
                    collectProduct(false);
                } else {
                    collectProduct(true);
                }
                break;

            case R.id.giftLl:
                if (dataBean == null) {
                    return;
                }

                Map<String, String> giftMap = new HashMap<>();
                giftMap.put("goods_spu_id", dataBean.getGoods_spu_id());
                giftMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "productDetail_gift_alert", giftMap);
                // The gift dialog is cached the same way, so it keeps the gift data from its first
                // creation.
                if (dialogGiftProduct != null) {
                    dialogGiftProduct.show();
                } else {
                    dialogGiftProduct = new DialogGiftProduct(this);
                    dialogGiftProduct.setData(dataBean.getGift_info_data()).show();
                }

                break;
            case R.id.hasProductTv:
                if (dataBean == null) {
                    return;
                }
                Map<String, String> mapGo = new HashMap<>();
                mapGo.put("spuId", dataBean.getGoods_spu_id());
                mapGo.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-OrderSoldOut", mapGo);
                //到货提醒
                goodsArrivalNotice();

                break;

            case R.id.seeMoreRl:

                if (dataBean == null) {
                    return;
                }
                Map<String, String> giftMoreMap = new HashMap<>();
                giftMoreMap.put("goods_spu_id", dataBean.getGoods_spu_id());
                giftMoreMap.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "productDetail_gift_more", giftMoreMap);

                Intent intentGift = new Intent(ProductDetailActivity.this, MoreGiftActivity.class);
                // Opens the full gift list for this product's gift activity id.
                intentGift.putExtra("gift_activity_id", dataBean.getGift_info_data().getGift_activity_id());
                startActivity(intentGift);


                break;
            case R.id.shareImageView:
                if (dataBean == null) {
                    return;
                }
                if (!SPUtils.getInstance().getBoolean("login_status")) {
                    AllUtils.toLogin(ProductDetailActivity.this, "-1001");
                    return;
                }
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "\u5206\u4eab\u6309\u94ae");
                map.put("goods_spu_id", dataBean.getGoods_spu_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GoodsDetail-share", map);
                // A share dialog that is already showing is left alone. Otherwise a new
                // DialogShare is built with the current dataBean and a transparent window
                // background. requireNonNull throws if the dialog has no window.
                if (dialogShare != null && dialogShare.isShowing()) {

                } else {
                    dialogShare = new DialogShare(ProductDetailActivity.this, dataBean);
                    Objects.requireNonNull(dialogShare.getWindow()).setBackgroundDrawableResource(android.R.color.transparent);
                    dialogShare.show();
                }

                break;
        }
    }


    /**
     * Posts the add-to-cart map. On success it broadcasts a cart-list refresh, updates the
     * bottom-bar count, and then either opens the recommendation dialog (main button) or toasts
     * the server message (recommendation grid). isOpenDialog picks between those two endings.
     */
    private void addCart(Map<String, String> map, boolean isOpenDialog) {

        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {


                // Data that is null ends here, with no broadcast, toast or preference write. The
                // body itself is assumed to be non-null.
                if (response.body().getData() == null) {
                    return;
                }
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                // A total of 0 or less leaves numCartTv as it was, so the badge is never hidden
                // here.
                if (response.body().getData().getGoods_total() > 0) {
                    numCartTv.setVisibility(View.VISIBLE);
                    numCartTv.setText("" + response.body().getData().getGoods_total());
                }
                if (isOpenDialog) {
                    openRecommendDialog(response.body().getData().getGoods_category_count());
                }else {
                    ToastUtils.showShort(response.body().msg);
                }


                // Stores true unless platform_type is exactly "2". For example, "2" stores false,
                // while null or "1" store true.
                SPUtils.getInstance().put("firstOpenCart",response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));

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

    /**
     * Fetches the products often bought with the current dataBean product. s is the category count
     * from the add-cart response and is passed through to the dialog.
     */
    private void openRecommendDialog(int s) {
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", dataBean.getGoods_spu_id());

        ApiFactory.gitHubAPI().oftenGoodsRecommended(map).enqueue(new BaseMyCallBack<ProductListEntity>() {
            @Override
            public void onSuccess(Response<ProductListEntity> response) {
                // Without recommendations, a plain success toast is shown instead of the dialog.
                if (response.body().getData() == null) {
                    ToastUtils.showShort("\u52a0\u5165\u8d2d\u7269\u8f66\u6210\u529f");
                    return;
                }
                // Any earlier success dialog is dismissed and dropped, so each successful add
                // shows a fresh dialog with the latest recommendations.
                if (dialogAddCartSuccess != null) {
                    dialogAddCartSuccess.dismiss();
                    dialogAddCartSuccess = null;
                }
                dialogAddCartSuccess = new DialogAddCartSuccess(ProductDetailActivity.this);
                dialogAddCartSuccess.setData(response.body().getData(), s).show();
            }

            // Failures and login responses are ignored here, so the user gets no confirmation in
            // those cases.
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void toLogin(String msg) {

            }
        });
    }


    /**
     * Loads the user's addresses behind a loading toast that every callback hides. The address
     * dialog opens only when the list has at least one entry; an empty list does nothing.
     */
    private void getAddress() {
        showLoadingSmallToast();
        ApiFactory.gitUserAPI().getAddressList().enqueue(new BaseMyCallBack<UserAddressEntity>() {
            @Override
            public void onSuccess(Response<UserAddressEntity> response) {
                hideLoadingSmallToast();
                // Only the body is null-checked. getData is assumed to be non-null.
                if (response.body() == null) {
                    return;
                }
                if (response.body().getData().getList() != null
                        && response.body().getData().getList().size() > 0) {

                    List<AddressEntity> addressList = response.body().getData().getList();
                    if (dialogPeisongAddress != null) {
                        dialogPeisongAddress.show();
                    } else {
                        dialogPeisongAddress = new DialogPeisongAddress(ProductDetailActivity.this);
                        // The item click reads addressList from this first response. That list is
                        // the same one the dialog was filled with, so positions match.
                        dialogPeisongAddress.setData(addressList)
                                .setClickOther(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        dialogPeisongAddress.dismiss();
                                    }
                                })
                                .setOnItemClick(new OnItemClickListener() {
                                    @Override
                                    public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {

                                        tvSendAddress.setText(addressList.get(position).getAddress());
                                        tvAddressDesc.setText(addressList.get(position).getDesc());

                                        dialogPeisongAddress.dismiss();
                                    }
                                })
                                .show();
                    }
                }


            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                AllUtils.toLogin(ProductDetailActivity.this, msg);
            }
        });
    }

    /**
     * Sends the spu id to the arrival-notice endpoint. The flag returned by the server, not an
     * argument from the client, decides whether the notice is shown as set or cancelled, so the
     * same tap can do either.
     */
    private void goodsArrivalNotice() {
        if (dataBean != null && dataBean.getGoods_spu_id() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("goods_spu_id", dataBean.getGoods_spu_id());
            ApiFactory.gitUserAPI().goodsArrivalNotice(map).enqueue(new BaseMyCallBack<GoodsArrivalNoticeEntity>() {
                @Override
                public void onSuccess(Response<GoodsArrivalNoticeEntity> response) {
                    if (response.body() == null) {
                        return;
                    }

                    // A value of 1 means the notice is now active. Any other value is treated as
                    // cancelled.
                    if (response.body().getData().getIs_goods_arrival_notice() == 1) {
                        setGoodsArriveIcon(true);
                        ToastUtils.showShort("\u55e8~\uff01\u5546\u54c1\u5df2\u4e3a\u60a8\u6536\u85cf\uff0c\u5230\u8d27\u65f6\uff0c\n\u60a8\u5c06\u6536\u5230\u624b\u673a\u63a8\u9001\u6d88\u606f\u54e6~");

                    } else {
                        setGoodsArriveIcon(false);
                        ToastUtils.showShort("\u5df2\u53d6\u6d88");
                    }
                }

                @Override
                public void onFail(String msg) {
                    ToastUtils.showShort(msg);
                }

                @Override
                public void toLogin(String msg) {
                    AllUtils.toLogin(ProductDetailActivity.this, msg);
                }
            });
        }


    }


    /**
     * Switches the arrival-notice button between its set and unset icon and text. setBounds is
     * required because setCompoundDrawables draws a drawable only within the bounds it already
     * has.
     */
    private void setGoodsArriveIcon(boolean bool) {
        Drawable nav_icon;
        if (bool) {
            nav_icon = getResources().getDrawable(R.mipmap.icon_noticed);
            hasProductTv.setText("\u5df2\u8bbe\u7f6e");
        } else {
            hasProductTv.setText("\u5230\u8d27\u901a\u77e5");
            nav_icon = getResources().getDrawable(R.mipmap.icon_notice);
        }
        nav_icon.setBounds(0, 0, nav_icon.getMinimumWidth(), nav_icon.getMinimumHeight());
        hasProductTv.setCompoundDrawables(null, nav_icon, null, null);
    }

    /**
     * true adds the product to the user's collection and false removes it. On success, dataBean's
     * collected flag and count are updated locally rather than reloaded, and then the icons are
     * redrawn.
     */
    private void collectProduct(boolean bool) {
        if (dataBean != null && dataBean.getGoods_spu_id() != null) {
            Map<String, String> map = new HashMap<>();
            map.put("spu_id", dataBean.getGoods_spu_id());
            // Assigned in both branches below, so it is never null when enqueued.
            Call<BaseCallbackBean> call = null;
            if (bool) {//执行收藏
                call = ApiFactory.gitUserAPI().addUserCollection(map);
            } else {//取消收藏
                call = ApiFactory.gitUserAPI().deleteUserCollection(map);
            }
            call.enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                @Override
                public void onSuccess(retrofit2.Response<BaseCallbackBean> response) {
                    if (response.body() == null) {
                        return;
                    }
                    ToastUtils.showShort(response.body().msg);
                    // -1 marks a count that could not be parsed. In that case the count text is
                    // left unchanged: for example, "12" becomes "13" after an add, while "abc"
                    // stays "abc".
                    int number = -1;
                    try {
                        number = Integer.parseInt(dataBean.getCollection_num());
                    } catch (Exception e) {
                    }

                    if (bool) {
                        dataBean.setIs_collection("1");
                        if (number != -1) {
                            number++;
                        }
                    } else {
                        dataBean.setIs_collection("0");
                        if (number != -1) {
                            number--;
                        }
                    }
                    if (number != -1) {
                        dataBean.setCollection_num("" + number);
                    }

                    // Must run after setCollection_num, because setCollectIcon writes dataBean's
                    // count into tvCollection.
                    setCollectIcon(bool);
                }


                @Override
                public void toLogin(String msg) {
                    AllUtils.toLogin(ProductDetailActivity.this, msg);
                }

                // Failures are ignored, leaving the flag, count and icons as they were.
                @Override
                public void onFail(String msg) {

                }
            });
        }
    }

    /**
     * Redraws the three collect-related views from one flag: collectTv, tvBuyNow's text and
     * background, and tvCollection's icon and count. Because it reads dataBean, it is only called
     * after a successful load.
     */
    private void setCollectIcon(boolean bool) {
        Drawable nav_icon, drawable;
        if (bool) {
            collectTv.setText("\u5df2\u6536\u85cf");
            nav_icon = getResources().getDrawable(R.mipmap.icon_yishoucang);
            drawable = getResources().getDrawable(R.mipmap.icon_collect_selected);

            tvBuyNow.setText("\u5df2\u6536\u85cf");
            tvBuyNow.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
        } else {
            collectTv.setText("\u6536\u85cf");
            nav_icon = getResources().getDrawable(R.mipmap.icon_weishoucang);
            drawable = getResources().getDrawable(R.mipmap.icon_collect);

            tvBuyNow.setText("\u6536\u85cf");
            tvBuyNow.setBackgroundResource(R.drawable.shape_gradient_buy);
        }
        // collectTv's icon is sized from the tvCollection drawable's intrinsic size plus 25 px on
        // each axis, not from its own size.
        nav_icon.setBounds(0, 0, drawable.getMinimumWidth() + 25, drawable.getMinimumHeight() + 25);
        collectTv.setCompoundDrawables(null, nav_icon, null, null);
        drawable.setBounds(0, 0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        tvCollection.setCompoundDrawables(null, drawable, null, null);
        tvCollection.setText(dataBean.getCollection_num());
    }


    /**
     * Sets up the similar-goods grid, the combined-product and label lists, the placeholder texts,
     * the cart badge from stored preferences, and the WebView that shows the HTML description.
     */
    @Override
    public void initView() {
        // Moves the toolbar above its siblings in the parent layout so the content under it does
        // not cover it.
        toolBar.bringToFront();

        GridLayoutManager gridLayoutManager = new GridLayoutManager(ReflectionUtils.getActivity(), 3);
        recyclerSub.setLayoutManager(gridLayoutManager);
        productRecommendAdapter = new ProductRecommendAdapter(R.layout.item_product_recommend_list, shopEntityList);
        recyclerSub.setAdapter(productRecommendAdapter);
        recyclerSub.setHasFixedSize(false);
        // Child clicks fire only for view ids registered here: the add-to-cart icon and the
        // product cell.
        productRecommendAdapter.addChildClickViewIds(R.id.img_cart_add);
        productRecommendAdapter.addChildClickViewIds(R.id.productLl);
        productRecommendAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {

                if (view.getId() == R.id.img_cart_add) {
                    Map<String, String> map = new HashMap<>();
                    map.put("spuId", shopEntityList.get(position).getGoods_spu_id());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-SoldOut-RecGoodsAddToCart", map);

                    Map<String, String> mapCart = new HashMap<>();
                    mapCart.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    mapCart.put("add_cart_source", add_cart_source);
                    // Uses the non-dialog path of addCart, so a grid add ends with the server's
                    // toast instead of the recommendation dialog.
                    addCart(mapCart, false);
                } else if (view.getId() == R.id.productLl) {

                    Map<String, String> map = new HashMap<>();
                    map.put("spuId", shopEntityList.get(position).getGoods_spu_id());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-SoldOut-RecGoodsClick", map);

                    // Replaces this page with a new one for the tapped product. Only goods_spu_id
                    // is passed, so add_cart_source returns to "0" there.
                    Intent intent = new Intent(ProductDetailActivity.this, ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    finish();
                    startActivity(intent);

                }

            }
        });
        //组合商品adapter
        adapter = new CombinedProductAdapter(this, combinedProductList);
        manager = new WrapContentLinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        combinedRecyclerView.setItemViewCacheSize(-1);
        combinedRecyclerView.setLayoutManager(manager);
        combinedRecyclerView.setAdapter(adapter);

        // labelBeans starts empty. refreshView later swaps in the product's labels with
        // setNewInstance.
        shopLabelListAdapter = new ShopLabelListAdapter(R.layout.item_label_shop_list, labelBeans);
        LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(this);
        linearLayoutManagerTag.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerLabel.setLayoutManager(linearLayoutManagerTag);
        recyclerLabel.setAdapter(shopLabelListAdapter);

        tvCurrentSpec.setText("\u8bf7\u9009\u62e9");
        tvSendAddress.setText("\u8bf7\u9009\u62e9\u5730\u5740");

        //设置购物车数量
        String shopCartNum = SPUtils.getInstance().getString("cartnum");
        // An empty or "0" stored count hides the badge. Any other stored string is shown as it is.
        if (TextUtils.isEmpty(shopCartNum) || "0".equals(shopCartNum)) {
            tvNumUserCart.setVisibility(View.GONE);
        } else {
            tvNumUserCart.setText(SPUtils.getInstance().getString("cartnum"));
            tvNumUserCart.setVisibility(View.VISIBLE);
        }


        WebSettings webSettings = webviewDetail.getSettings();
        // Description pages get JavaScript, pop-up windows and DOM storage. Wide viewport with
        // overview mode fits the page to the screen width, and zoom is turned off.
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setSupportMultipleWindows(true);
        // Cancels the load on any SSL error, so a page with a certificate problem does not load.
        webviewDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
        webviewDetail.setWebChromeClient(new WebChromeClient());
        webSettings.setBuiltInZoomControls(false);
        //下面两句，可以使WebView隐藏掉缩放工具条
        webSettings.setDisplayZoomControls(false);
        webSettings.setSupportZoom(false);
        webSettings.setUseWideViewPort(true);
        webSettings.setLoadWithOverviewMode(true);
        webviewDetail.getSettings().setDomStorageEnabled(true);
        // Mixed-content settings exist only from Lollipop on. Compatibility mode lets some HTTP
        // resources load inside HTTPS pages.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webviewDetail.getSettings().setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        }


        // Replaces the client set above with one that also cancels on every SSL error.
        webviewDetail.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                handler.cancel();
            }
        });
    }

    @Override
    public void initEvent() {
        closeIv.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                tipsLl.setVisibility(View.GONE);
            }
        });
    }

    private List<LabelBean> labelBeans = new ArrayList<>();
    private ShopLabelListAdapter shopLabelListAdapter;
    /**
     * Created with the activity, so initBroadcast can register it and onDestroy can unregister it
     * without null checks.
     */
    private CartNumBroadcast cartNumBroadcast = new CartNumBroadcast();
    /**
     * Backing list of CombinedProductAdapter. The adapter wraps this same list, so only its
     * contents are changed.
     */
    private List<ShopEntity> combinedProductList = new ArrayList<>();


    /**
     * Loads the product and drives every data-dependent view. It stores dataBean, picks the
     * combined or single layout, applies the sold-out, seckill and promotion states, then calls
     * refreshView. A login response only hides the loading toast.
     */
    @Override
    public void initData() {
        showLoadingSmallToast();
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", goods_spu_id);
        ApiFactory.gitHubAPI().getGoodSpuInfo(map).enqueue(new BaseMyCallBack<ProductDetailEntity>() {

            @Override
            public void onSuccess(Response<ProductDetailEntity> response) {
                hideLoadingSmallToast();

                if (response.body() == null) {
                    return;
                }
                if (response.body().getData() == null) {
                    return;
                }
                dataBean = response.body().getData();


                banners = dataBean.getOriginal_imgs();

                // Cleared before each refill, so a reload through refreshSpuId does not duplicate
                // bundle items.
                if (combinedProductList.size()>0){
                    combinedProductList.clear();
                }

                // A product with combined items shows the bundle list and hides the spec row, its
                // divider and the detail block. Any other product shows those three and hides the
                // bundle list.
                if (dataBean.getGoods_combined_list() != null && dataBean.getGoods_combined_list().size()>0){

                    combinedProductList.addAll(dataBean.getGoods_combined_list());
                    combinedLinearLayout.setVisibility(View.VISIBLE);
                    linearCurrentSpec.setVisibility(View.GONE);
                    lineViewCombine.setVisibility(View.GONE);
                    productDetailLinearLayout.setVisibility(View.GONE);

                    adapter.notifyDataSetChanged();

                }else {
                    combinedLinearLayout.setVisibility(View.GONE);
                    linearCurrentSpec.setVisibility(View.VISIBLE);
                    lineViewCombine.setVisibility(View.VISIBLE);
                    productDetailLinearLayout.setVisibility(View.VISIBLE);
                }


                if (dataBean.getSpu_stock() <=0)//无货
                {
                    // Starts the similar-goods request and switches on the arrival-notice button.
                    // The add-to-cart button gets the grey background and the sold-out text.
                    getSimilarGoodsRecommended();
                    hasProductTv.setVisibility(View.VISIBLE);
                    tvAddCart.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);
                    tvAddCart.setText("\u5df2\u552e\u7f44");
                }

                // Seckill and promotion are independent flags, so both sections can be shown for
                // the same product.
                if (dataBean.getIs_sec_kill()==1){
                    showSecKill();
                }
                if (dataBean.getIs_promotion() == 1) {

                    showPromotion();
                }

                // The arrival-notice button starts in the state the server reports, where 1 means
                // set.
                setGoodsArriveIcon(dataBean.getIs_goods_arrival_notice() == 1);

                // Called last because it reads dataBean and the banners list assigned above.
                refreshView();

            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Shows the promotion view. The direct-discount row appears only when down_price is non-empty,
     * and its text is a fixed prefix followed by the price.
     */
    private void showPromotion() {
        promotionView.setVisibility(View.VISIBLE);
        if (dataBean.getDown_price()!=null && !TextUtils.isEmpty(dataBean.getDown_price())){
            straightDownLl.setVisibility(View.VISIBLE);
            straightDownTv.setText("\u76f4\u964d \u00a5"+dataBean.getDown_price());
        }

    }

    /**
     * Shows the seckill bar only while the activity is running. Start and end are compared with
     * the current time in seconds, and both bounds are exclusive.
     */
    private void showSecKill() {
        if (dataBean.getGoods_seckill_activity_step() != null) {

            long currentTime = System.currentTimeMillis()/1000;
            long startTime = dataBean.getGoods_seckill_activity_step().getStart_time();
            long endTime = dataBean.getGoods_seckill_activity_step().getEnd_time();
            if (startTime<currentTime && currentTime<endTime){
                secondRl.setVisibility(View.VISIBLE);
                if (dataBean.getDown_price()!=null && TextUtils.isEmpty(dataBean.getDown_price())==false){
                    provincialLl.setVisibility(View.VISIBLE);
                    provincialTv.setText("\u00a5"+dataBean.getDown_price());
                }

                // Seconds left are converted to milliseconds for the countdown. For example, end
                // 4600 and now 1200 give 3,400 s, which is 3,400,000 ms. When now equals start or
                // end, the bar stays hidden.
                long remainMillis = ((endTime - currentTime) * 1000);
                try {
                    setTv_pay_order_time(remainMillis);
                }catch (Exception e){
                    e.printStackTrace();
                }
            }

        }
    }

    /**
     * Requests goods similar to goods_spu_id for the sold-out case and appends them to the grid's
     * list. A failure or login response hides the section.
     */
    private void getSimilarGoodsRecommended() {
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", goods_spu_id);

        ApiFactory.gitHubAPI().getSimilarGoodsRecommended(map).enqueue(new BaseMyCallBack<ProductListEntity>() {
            @Override
            public void onSuccess(Response<ProductListEntity> response) {

                // Non-null data shows the section even when the list is empty.
                if (response.body()!=null){
                    if (response.body().getData() !=null){
                        similarGoodsRecommendedLl.setVisibility(View.VISIBLE);
                        shopEntityList.addAll(response.body().getData());
                        productRecommendAdapter.notifyDataSetChanged();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                similarGoodsRecommendedLl.setVisibility(View.GONE);
            }

            @Override
            public void toLogin(String msg){
                similarGoodsRecommendedLl.setVisibility(View.GONE);
            }
        });

    }

    /**
     * Copies dataBean into the static part of the page. This covers the seller badge, price label
     * image, spec, cart count, scrolling tips, banner, labels, address and service rows, price
     * styling, HTML description, collect state, detail fields and gift activity.
     */
    private void refreshView() {


        // Shop data marks a vendor product, which gets the vendor icon and a shop button.
        // Otherwise the self-operated icon is shown and the shop button is hidden.
        if (dataBean.getShop_info() != null && dataBean.getShop_info().getShop_data() != null) {
            selfOrVendorIv.setImageResource(R.mipmap.icon_vendor);
            goToShopIv.setVisibility(View.VISIBLE);
        } else {
            selfOrVendorIv.setImageResource(R.mipmap.icon_self_operated);
            goToShopIv.setVisibility(View.GONE);
        }


        if (dataBean.getGoods_price_label() != null && "".equals(dataBean.getGoods_price_label()) == false) {
            // RESOURCE disk caching stores the decoded, transformed image, so reopening the page
            // reuses it.
            Glide.with(this).load(dataBean.getGoods_price_label()).transition(DrawableTransitionOptions.withCrossFade()).diskCacheStrategy(DiskCacheStrategy.RESOURCE).into(smallLabelLv);
            smallLabelLv.setVisibility(View.VISIBLE);
        } else {
            smallLabelLv.setVisibility(View.GONE);
        }

        if (dataBean.getSpec_name() != null && "".equals(dataBean.getSpec_name()) == false) {
            guiGeTv.setText(dataBean.getSpec_name());
        } else {
            // No spec name hides the spec row, even when initData has just shown it for a
            // non-combined product.
            linearCurrentSpec.setVisibility(View.GONE);
        }
        // Only a positive count is written. Zero or less leaves numCartTv as it was.
        if (dataBean.getCart_count()>0){
            numCartTv.setVisibility(View.VISIBLE);
            numCartTv.setText(""+dataBean.getCart_count());
        }


        // Builds one white TextView per scroll message for UpRollView to cycle through, and brings
        // the tips bar to the front so it draws over its siblings.
        if (dataBean.getScroll_message() != null && dataBean.getScroll_message().length > 0) {


            String[] messages = dataBean.getScroll_message();

            List<View> views = new ArrayList<>();
            for (int i = 0; i < messages.length; i++) {
                TextView textView = new TextView(this);
                textView.setTextColor(getResources().getColor(R.color.white));
                textView.setText(messages[i]);
                views.add(textView);
            }

            upRollView.setViews(views);
            tipsLl.bringToFront();
        } else {
            tipsLl.setVisibility(View.GONE);
        }


        // A new adapter is built on every refresh from the current banners list. Images are
        // centred inside, drawn with 20 px rounded corners, and shown with a numeric page
        // indicator. The lifecycle observer ties the banner to this activity.
        bannerProductDetail.setAdapter(new BannerImageAdapter<ProductDetailEntity.DataBean.ImgEntity>(banners) {
            @Override
            public void onBindView(BannerImageHolder holder, ProductDetailEntity.DataBean.ImgEntity data, int position, int size) {
                Glide.with(ProductDetailActivity.this)
                        .load(data.getUrl())
                        .centerInside()
                        .apply(RequestOptions.bitmapTransform(new RoundedCorners(20)))
                        .into(holder.imageView);
            }
        })
                .addBannerLifecycleObserver(this)
                .setPageTransformer(new ScaleInTransformer())
                .setIndicator(new NumIndicator(this))
                .setIndicatorGravity(2)
                .setBackgroundColor(Color.parseColor("#FAFAFA"));
        // setNewInstance makes the adapter use the product's label list, replacing the empty one
        // from initView.
        if (dataBean.getLabel() != null && dataBean.getLabel().size() > 0) {
            recyclerLabel.setVisibility(View.VISIBLE);
            labelBeans = dataBean.getLabel();
            shopLabelListAdapter.setNewInstance(labelBeans);
        } else {
            recyclerLabel.setVisibility(View.GONE);
        }


        // Address texts change only when the product has a default address. The shipper text is
        // written only when shipper info is also present.
        if (dataBean.getDefaultAddress() != null) {
            if (dataBean.getShipper_info() != null) {
                tvSendAddress.setText("" + dataBean.getShipper_info().getShipper());
            }
            tvAddressDesc.setText("" + dataBean.getDefaultAddress().getTitle());
        }


        // Rebuilds the service row as a single cell. The cell's title is the default address
        // description and its right arrow is hidden; removeAllViews first stops cells piling up
        // across reloads.
        if (dataBean.getService().size() > 0) {
            linearServiceContent.removeAllViews();

            View v = LayoutInflater.from(this).inflate(R.layout.layout_tv_service, null);

            LinearLayout cellLin = v.findViewById(R.id.linear_item);

            TextView title = v.findViewById(R.id.tv_service_name);
            title.setText(dataBean.getDefaultAddress().getDesc());
            ImageView rightIv = v.findViewById(R.id.rightIv);
            rightIv.setVisibility(View.GONE);

            linearServiceContent.addView(cellLin);

        }


        // Sold-out products show a grey price and name. Products in stock show an orange-red price
        // and a black name. Both price texts come from AllUtils with the textSizeSixMoney
        // dimension.
        if (dataBean.getSpu_stock()<=0) {
            tvPrice.setTextColor(getResources().getColor(R.color.color_999999));
            tvProductName.setTextColor(getResources().getColor(R.color.color_999999));
            tvPrice.setText(AllUtils.setFirstCharScaleGray(dataBean.getStore_price(), getResources().getDimension(R.dimen.textSizeSixMoney)));
        } else {
            tvPrice.setTextColor(getResources().getColor(R.color.color_FD4316));
            tvProductName.setTextColor(getResources().getColor(R.color.black));
            tvPrice.setText(AllUtils.setFirstCharScale(dataBean.getStore_price(), getResources().getDimension(R.dimen.textSizeSixMoney)));
        }


        tvUnit.setText("/" + dataBean.getGoods_unit());

        if (TextUtils.isEmpty(dataBean.getSales_count()) == false) {
            tvClickCount.setVisibility(View.VISIBLE);
            tvClickCount.setText("\u00a5" + dataBean.getSales_count());
            // setFlags replaces every paint flag, including anti-aliasing, so the next line turns
            // anti-aliasing back on.
            tvClickCount.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
            tvClickCount.getPaint().setAntiAlias(true);
        } else {
            tvClickCount.setVisibility(View.GONE);
        }


        tvProductName.setText(dataBean.getGoods_name());
        tvProductContent.setText(dataBean.getRemark());
        // The HTML description is loaded from a string, not a URL, as text/html in UTF-8.
        webviewDetail.loadData(dataBean.getGoods_content(),
                "text/html", "utf-8");

        setCollectIcon("1".equals(dataBean.getIs_collection()));

        // Brand, barcode, shelf life and suggested price are written only when goods_detail is
        // present, each with its fixed label prefix.
        if (dataBean.getGoods_detail() != null) {
            tvJia.setText("\u5efa\u8bae\u96f6\u552e\u4ef7\uff1a" + dataBean.getGoods_detail().getSuggested_price());
            tvBrand.setText("\u54c1\u724c\uff1a" + dataBean.getGoods_detail().getBrand_name());
            tvBaoTime.setText("\u4fdd\u8d28\u671f\uff1a" + dataBean.getGoods_detail().getValidity_time());
            tvCode.setText("\u5546\u54c1\u6761\u7801\uff1a" + dataBean.getGoods_detail().getBar_code());
        }

        // The gift row is shown only when the gift info has a goods list. A condition of "1" hides
        // the see-more link; any other value shows it.
        if (dataBean.getGift_info_data() != null) {
            if (dataBean.getGift_info_data().getGoods_list() != null) {
                activityLl.setVisibility(View.VISIBLE);
                giftTv.setText(dataBean.getGift_info_data().getDesc());

                if (dataBean.getGift_info_data().getCondition().equals("1")) {
                    seeMoreRl.setVisibility(View.GONE);
                } else {
                    seeMoreRl.setVisibility(View.VISIBLE);
                }
            }else {
                activityLl.setVisibility(View.GONE);
            }
        } else {
            activityLl.setVisibility(View.GONE);
        }


    }


    /**
     * Fetches the product's SKUs and opens the spec dialog. The untyped data field is serialised
     * to JSON and parsed back as a ShopEntity list. Once the dialog exists, each tap still makes
     * this request but only re-shows the dialog.
     */
    private void getProductGuige(Map<String, String> map) {
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                String json = GsonUtils.toJson(response.body().data);
                List<ShopEntity> guigeList = GsonUtil.stringToList(json, ShopEntity.class);
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.show();
                } else {
                    dialogSelectGuige = new DialogSelectGuige(ProductDetailActivity.this, guigeList, new DialogSelectGuige.GetBuyNum() {
                        @Override
                        public void getBuyNum(int buyNum, int type, ShopEntity shopEntity) {

                            // Type 1 collects the product, type 2 adds the chosen SKU and quantity
                            // to the cart, and any other type is ignored.
                            if (type == 1) {             //收藏
                                collectProduct(true);
                            } else if (type == 2) {   //添加购物车

                                showLoadingSmallToast();
                                Map<String, Object> map = new HashMap<>();
                                map.put("goods_spu_id", shopEntity.getGoods_spu_id());
                                map.put("goods_sku_id", shopEntity.getGoods_sku_id());
                                // total is sent as an int, which is why this map is Map<String,
                                // Object> rather than the String map used by addCart.
                                map.put("total", buyNum);
                                NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                    @Override
                                    public void refreshView(BaseCallbackBean bean) {
                                        hideLoadingSmallToast();
                                        ToastUtils.showShort(bean.msg);
                                        // Broadcasts a cart-list refresh so other screens and the
                                        // badge receiver update after an add from the spec dialog.
                                        ReceiveUtil.sendBroadCartList(ProductDetailActivity.this);
                                    }

                                    @Override
                                    public void failHttp(String msg) {
                                        hideLoadingSmallToast();
                                        ToastUtils.showShort(msg);
                                    }

                                    @Override
                                    public void needLogin(String msg) {
                                        hideLoadingSmallToast();
                                        AllUtils.toLogin(ProductDetailActivity.this, msg);
                                    }
                                });
                            }

                        }

                        @Override
                        public void getGuige(ShopEntity shopEntity, int buyNum) {
                            // Writes the chosen spec as the spec name, a space, the quantity and
                            // the unit. For example, spec "500g", 2 and unit "box" give "500g
                            // 2box".
                            tvCurrentSpec.setText(shopEntity.getSpec_name() + " " + buyNum + shopEntity.getGoods_unit());
                        }
                    });
                    dialogSelectGuige.show();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ProductDetailActivity.this, msg);
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Handles only request code 1 with result code 1. It copies the returned address text and
     * description into the delivery-address row.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (resultCode == 1 && requestCode == 1) {
            String selectAddressMsg = data.getStringExtra("addressMsg");
            String desc = data.getStringExtra("desc");
            tvSendAddress.setText(selectAddressMsg);
            tvAddressDesc.setText(desc);
        }
    }


    /**
     * Releases everything this page registered or opened. The two customer-service receivers are
     * unregistered inside a try, so an exception there does not stop the cleanup that follows.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (null != sobotMessageReceive) {
                unregisterReceiver(sobotMessageReceive);
            }
            if (null != sobotNotificationClickReceiver) {
                unregisterReceiver(sobotNotificationClickReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Registered unconditionally in initBroadcast, so it is unregistered without a null check.
        unregisterReceiver(cartNumBroadcast);
        // Cancelling stops onTick from writing to views after the page is gone.
        if (secKillTimer != null) {
            secKillTimer.cancel();
            secKillTimer = null;
        }
        // Each cached dialog is dismissed and cleared so no dialog window outlives the activity.
        if (dialogSelectGuige != null) {
            dialogSelectGuige.dismiss();
            dialogSelectGuige = null;
        }
        if (dialogPeisongAddress != null) {
            dialogPeisongAddress.dismiss();
            dialogPeisongAddress = null;
        }
        if (dialogProductService != null) {
            dialogProductService.dismiss();
            dialogProductService = null;
        }
        if (dialogAddCartSuccess != null) {
            dialogAddCartSuccess.dismiss();
            dialogAddCartSuccess = null;
        }
        if (dialogGiftProduct != null) {
            dialogGiftProduct.dismiss();
            dialogGiftProduct = null;
        }
    }


    /**
     * The only running countdown. setTv_pay_order_time cancels the previous one before replacing
     * it, and onDestroy cancels it.
     */
    private CountDownTimer secKillTimer;

    /**
     * Starts a countdown of time milliseconds that writes six digit views every second.
     */
    void setTv_pay_order_time(long time) {
        if (TextUtils.isEmpty(time + "")) {
            return;
        }
        try {
            // The timer counts down `time` milliseconds and ticks once a second. It is kept in a
            // field so a reload or onDestroy cancels it; onFinish sets all six digit views to "0".
            if (secKillTimer != null) {
                secKillTimer.cancel();
            }
            CountDownTimer timer = new CountDownTimer(time, 1000) {
                @Override
                public void onTick(long millisUntilFinished) {
                    // The remaining seconds are formatted by AllUtils with mode 3. The six views
                    // take the characters at indexes 0, 1, 5, 6, 10 and 11, so the formatted
                    // string must have at least 12 characters with each digit pair at those
                    // positions.
                    String str = AllUtils.formatLongToTimeStrDian((millisUntilFinished / 1000), 3);
                    yearFirstTv.setText(str.substring(0, 1));
                    yearSecondTv.setText(str.substring(1, 2));
                    hourFirstTv.setText(str.substring(5, 6));
                    hourSecondTv.setText(str.substring(6, 7));
                    secondFirstTV.setText(str.substring(10, 11));
                    secondSecondTV.setText(str.substring(11, 12));
                }

                @Override
                public void onFinish() {
                    yearFirstTv.setText("0");
                    yearSecondTv.setText("0");
                    hourFirstTv.setText("0");
                    hourSecondTv.setText("0");
                    secondFirstTV.setText("0");
                    secondSecondTV.setText("0");

                }
            };
            // The timer is started and only then kept in the field, so a failure while building it
            // leaves the previous field value unchanged.
            timer.start();
            secKillTimer = timer;
        } catch (Exception e) {
        }
    }
}
