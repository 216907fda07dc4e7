/*
 * Shows what a barcode scan matched: the scan result from the launching intent is sent as a search
 * keyword, and the server's reply either fills a paged product list or switches to a panel for a
 * product that is not found or not for sale, with a second list of recommended goods. Two
 * CategoryScanAdapter instances share one row layout, and each has its own list field that its
 * click handlers index by adapter position. Add-to-cart taps go through addCart, which writes the
 * new cart count into the tapped entry and updates the cart button label. The page counter is
 * shared by pull-to-refresh, load-more and the spec dialog's re-query, and onCreate must run
 * initView before initEvent because the listeners attach to adapters created there.
 */
package com.melnotro.shop.activity.camera;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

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
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.BarcodeSearchEntity;
import com.fenbevan.entity.home.shop.ProductListEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.huawei.hms.ml.scan.HmsScan;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.CategoryScanAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.yanzhenjie.recyclerview.SwipeRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Screen for one scan; it is opened with an HmsScan parcelable under ScanActivity.SCAN_RESULT, and
 * initData fails without it.
 */
public class ScanResultActivity extends BaseActivity {
    @BindView(R.id.imgProduct)
    ImageView imgProduct;
    @BindView(R.id.tvShopName)
    TextView tvShopName;
    @BindView(R.id.tvSpecName)
    TextView tvSpecName;
    @BindView(R.id.recycler_scan_result)
    SwipeRecyclerView recyclerScanResult;
    @BindView(R.id.smart_refresh_layout)
    SmartRefreshLayout smartRefreshLayout;
    @BindView(R.id.back_cart)
    Button backCart;
    @BindView(R.id.back_scan)
    Button backScan;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.text_record)
    TextView textRecord;
    @BindView(R.id.noProductLinearLayout)
    LinearLayout noProductLinearLayout;
    @BindView(R.id.searchResultRv)
    SwipeRecyclerView searchResultRv;
    @BindView(R.id.recommendLl)
    LinearLayout recommendLl;
    @BindView(R.id.noProductLl)
    LinearLayout noProductLl;
    @BindView(R.id.noSaleLl)
    LinearLayout noSaleLl;

    /**
     * Rows of the search list; initData replaces it with the server list or the adapter's own
     * data, so that handler positions match the rows on screen.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    /**
     * Rows of the recommendation list, replaced by each recommendProduct reply so clicks index the
     * list the adapter now holds.
     */
    private List<ShopEntity> shopEntityRecommendList = new ArrayList<>();

    private CategoryScanAdapter categorySubAdapter;
    private CategoryScanAdapter categorySubAdapterRecommend;
    /**
     * One-based page sent as "page": load-more increases it, refresh and a dialog cart add reset
     * it to 1, and a failed later page sets it back.
     */
    private int page = 1;
    /**
     * Inflated once in initView and set as the search adapter's empty view when a reply has no
     * data, fails or asks for login.
     */
    private View empty_search;
    /**
     * Read again from the intent on each initData call; its showResult text is the search keyword
     * for every page.
     */
    HmsScan hmsScan;
    /**
     * Analytics parameters holding only the user id, built in onCreate before any button can be
     * clicked.
     */
    private Map<String, String> hashMapMob;
    /**
     * Holds the spec dialog now shown; getProductGuigeThis dismisses it before making a new one,
     * so at most one stays open.
     */
    private DialogSelectGuige dialogSelectGuige;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_scan_result);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        BarUtils.setStatusBarColor(this, Color.WHITE);

        // The first initData callback hides this loading toast, whichever of success, fail or
        // login it turns out to be.
        showLoadingSmallToast();
        hashMapMob = new HashMap<>();
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        // Order matters: initEvent attaches listeners to the adapters that initView creates, and
        // initData fills them.
        initView();
        initEvent();
        initData();
    }

    /**
     * Cart and continue-scanning both finish this screen after starting the next one, so Back does
     * not return to this result; the record screen keeps it on the stack.
     */
    @OnClick({R.id.back_cart, R.id.back_scan, R.id.img_left, R.id.text_record})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.back_cart:
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-GoToCart", hashMapMob);
                Intent intentCart = new Intent(ScanResultActivity.this, MainActivity.class);
                // MainActivity is given index 2 to read on start; the screen itself then closes.
                intentCart.putExtra("index", 2);
                startActivity(intentCart);
                finish();
                break;
            case R.id.back_scan:
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-Continue", hashMapMob);
                startActivity(new Intent(ScanResultActivity.this, ScanActivity.class));
                finish();
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.text_record:
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-Record", hashMapMob);
                Intent intent = new Intent(ScanResultActivity.this, ScanRecordActivity.class);
                startActivity(intent);
                break;
            default:
                break;
        }
    }


    @Override
    public void initView() {
        // Each RecyclerView gets its own LinearLayoutManager, since one manager cannot serve two
        // views.
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerScanResult.setLayoutManager(linearLayoutManager);
        categorySubAdapter = new CategoryScanAdapter(R.layout.item_scan_product_list, shopEntityList);
        // Inflated with no parent; the adapter attaches it only when setEmptyView is called.
        empty_search = LayoutInflater.from(this).inflate(R.layout.empty_scan, null);
        recyclerScanResult.setAdapter(categorySubAdapter);
        // Only the two buttons registered next fire onItemChildClick, and the handlers in
        // initEvent check for the same two ids.
        categorySubAdapter.addChildClickViewIds();
        categorySubAdapter.addChildClickViewIds(R.id.tv_qianggou);
        categorySubAdapter.addChildClickViewIds(R.id.tv_shouqing);

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        searchResultRv.setLayoutManager(linearLayoutManager2);
        categorySubAdapterRecommend = new CategoryScanAdapter(R.layout.item_scan_product_list, shopEntityRecommendList);
        searchResultRv.setAdapter(categorySubAdapterRecommend);
        categorySubAdapterRecommend.addChildClickViewIds();
        categorySubAdapterRecommend.addChildClickViewIds(R.id.tv_qianggou);
        categorySubAdapterRecommend.addChildClickViewIds(R.id.tv_shouqing);
    }

    @Override
    public void initEvent() {
        // Both button ids run the same add-to-cart: the goods name is logged, then the tapped
        // row's spu id goes to addCart with source "2" and the search list.
        categorySubAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_qianggou || view.getId() == R.id.tv_shouqing) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("uid", SPUtils.getInstance().getString("userid"));
                    hashMap.put("name", shopEntityList.get(position).getGoods_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-AddToCart", hashMap);
                    Map<String, String> addcartmap = new HashMap<>();
                    addcartmap.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    addcartmap.put("add_cart_source", "2");
                    addCart(addcartmap, position, shopEntityList);
                }
            }
        });

        // Load-more does not fire when the first page is too short to fill the screen.
        categorySubAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categorySubAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // The page rises before the request; onFail lowers it again, so a failed page is
                // asked for once more on the next scroll.
                page++;
                initData();
            }
        });

        smartRefreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resetting to page 1 makes initData replace the rows through setNewInstance
                // instead of appending them.
                page = 1;
                initData();
            }
        });

        // A row tap logs the goods name and opens the detail screen with that row's spu id and the
        // same source "2" used for cart adds.
        categorySubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", SPUtils.getInstance().getString("userid"));
                hashMap.put("name", shopEntityList.get(position).getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-Click", hashMap);
                Intent intent = new Intent(ScanResultActivity.this, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                intent.putExtra("add_cart_source", "2");
                startActivity(intent);
            }
        });

        // Same add-to-cart as the search list, but addCart gets the recommendation list, so the
        // returned count lands on the recommended entry.
        categorySubAdapterRecommend.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.tv_qianggou || view.getId() == R.id.tv_shouqing) {
                    Map<String, String> hashMap = new HashMap<>();
                    hashMap.put("uid", SPUtils.getInstance().getString("userid"));
                    hashMap.put("name", shopEntityRecommendList.get(position).getGoods_name());
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-AddToCart", hashMap);
                    Map<String, String> addcartmap = new HashMap<>();
                    addcartmap.put("goods_spu_id", shopEntityRecommendList.get(position).getGoods_spu_id());
                    addcartmap.put("add_cart_source", "2");
                    addCart(addcartmap, position, shopEntityRecommendList);
                }
            }
        });

        categorySubAdapterRecommend.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", SPUtils.getInstance().getString("userid"));
                hashMap.put("name", shopEntityRecommendList.get(position).getGoods_name());
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "scanResult-Click", hashMap);
                Intent intent = new Intent(ScanResultActivity.this, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntityRecommendList.get(position).getGoods_spu_id());
                intent.putExtra("add_cart_source", "2");
                startActivity(intent);
            }
        });

        // Sets the cart label from the stored count once the listeners are in place.
        getCartNum();
    }

    /**
     * Posts the add request; on a reply with data it shows the message, broadcasts the cart
     * change, stores goods_total as the entry's cart count at that position, and stores whether
     * the cart opens for the first time.
     */
    private void addCart(Map<String, String> map, int position, List<ShopEntity> shopEntityList) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data changes nothing and shows no message.
                if (response.body().getData() == null) return;
                ToastUtils.showShort(response.body().msg);
                ReceiveUtil.sendBroadCartList(ReflectionUtils.getActivity());
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                // Both adapters are refreshed because the list passed in may belong to either of
                // them.
                categorySubAdapter.notifyDataSetChanged();
                categorySubAdapterRecommend.notifyDataSetChanged();
                if (response.body().getData().getGoods_category_count() > 0) {
                    // The label shows the category count only when it is above zero, so a reply
                    // with 0 leaves the previous label.
                    backCart.setText("去购物车（" + response.body().getData().getGoods_category_count() + "）");
                }
                // firstOpenCart is false only when platform_type equals "2"; a null or any other
                // value, such as "1", stores true.
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null ? true : !response.body().getData().getPlatform_type().equals("2"));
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
        // Read on every call, so each page and each refresh searches the same scanned text.
        hmsScan = getIntent().getParcelableExtra(ScanActivity.SCAN_RESULT);
        Map<String, String> map = new HashMap<>();
        map.put("key_word", hmsScan.showResult);
        // The page travels as a string, for example page 3 as "3"; the pagesize of 10 matches the
        // short-page check below.
        map.put("page", "" + page);
        map.put("pagesize", "10");
        map.put("type", "3");
        ApiFactory.gitHubAPI().getSearchProductList(map).enqueue(new BaseMyCallBack<BarcodeSearchEntity>() {
            @Override
            public void onSuccess(Response<BarcodeSearchEntity> response) {
                hideLoadingSmallToast();
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishRefresh();
                // With no body or data only the empty view is set, and the load-more state is left
                // as it was.
                if (response.body() == null || response.body().getData() == null) {
                    categorySubAdapter.setEmptyView(empty_search);
                    return;
                }
                // Type 2 shows the server's product info in the no-product panel and loads
                // recommendations through setContent; type 1 shows the not-for-sale block and
                // loads recommendations; any other type shows the list. The list code below runs
                // in every case.
                if (response.body().getData().getType() == 2) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    noProductLinearLayout.setVisibility(View.VISIBLE);
                    BarcodeSearchEntity.BarcodeSearchDataBean.SearchInfo searchInfo = response.body().getData().getInfo();
                    setContent(searchInfo);
                } else if (response.body().getData().getType() == 1) {
                    smartRefreshLayout.setVisibility(View.GONE);
                    noProductLinearLayout.setVisibility(View.VISIBLE);
                    noProductLl.setVisibility(View.GONE);
                    noSaleLl.setVisibility(View.VISIBLE);
                    recommendProduct();
                } else {
                    smartRefreshLayout.setVisibility(View.VISIBLE);
                    noProductLinearLayout.setVisibility(View.GONE);
                }
                List<ShopEntity> list = response.body().getData().getList();
                // Later pages are appended, and the field is pointed at the adapter's data so that
                // positions in the handlers cover the appended rows too.
                if (page > 1) {
                    categorySubAdapter.getLoadMoreModule().loadMoreComplete();
                    categorySubAdapter.addData(list);
                    shopEntityList = categorySubAdapter.getData();
                } else {
                    // The first page turns load-more back on, since an earlier loadMoreEnd may
                    // have switched it off, and replaces all rows.
                    categorySubAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList = list;
                    categorySubAdapter.setNewInstance(shopEntityList);
                }
                // A page shorter than 10 is taken as the last: for example 7 rows on page 2 end
                // load-more, while exactly 10 rows allow one more request.
                if (response.body().getData().getList().size() < 10) {
                    categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                // Only later pages roll back: if page 3 fails the counter returns to 2, and the
                // next scroll asks for 3 again.
                if (page > 1) {
                    page--;
                    categorySubAdapter.getLoadMoreModule().loadMoreFail();
                }
                categorySubAdapter.setEmptyView(empty_search);
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishRefresh();
            }

            @Override
            public void toLogin(String msg) {
                // A login reply only ends the loading and refresh states here; it does not open
                // the login screen, unlike addCart.
                hideLoadingSmallToast();
                categorySubAdapter.setEmptyView(empty_search);
                if (smartRefreshLayout != null)
                    smartRefreshLayout.finishRefresh();
            }
        });
    }

    /**
     * 显示扫描到的商品信息
     */
    private void setContent(BarcodeSearchEntity.BarcodeSearchDataBean.SearchInfo searchInfo) {
        // Glide shows the no-result icon when the image cannot be loaded.
        Glide.with(this).load(searchInfo.getImage()).error(R.mipmap.icon_scan_no_result).into(imgProduct);
        tvShopName.setText(searchInfo.getGoods_name());
        tvSpecName.setText(searchInfo.getSpecification());
        // The recommendation request is started here too, so type 2 replies also show recommended
        // goods.
        recommendProduct();
    }

    /**
     * 推荐商品
     */
    private void recommendProduct() {

        // Recommendations are not paged; each successful reply replaces the whole list, and a
        // reply with no data hides the section.
        ApiFactory.gitHubAPI().getGoodsRecommendedList().enqueue(new BaseMyCallBack<ProductListEntity>() {
            @Override
            public void onSuccess(Response<ProductListEntity> response) {
                if (response.body() == null || response.body().getData() == null) {
                    recommendLl.setVisibility(View.GONE);
                    return;
                }
                recommendLl.setVisibility(View.VISIBLE);
                // The field is pointed at the new list so the recommendation click handlers index
                // the rows being shown.
                shopEntityRecommendList = response.body().getData();
                categorySubAdapterRecommend.setNewInstance(shopEntityRecommendList);
            }

            @Override
            public void onFail(String msg) {
                // A failure only shows the message, and the section keeps whatever visibility it
                // had before.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
            }
        });
    }

    /**
     * 获取商品规格
     */
    public void getProductGuigeThis(Map<String, String> map, String goods_spu_id) {
        // Asks for the SKU list using the given map and shows a spec dialog for it; goods_spu_id
        // is kept for the favourite action.
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                // The reply data is untyped, so it is turned back into JSON and parsed as a list
                // of ShopEntity.
                List<ShopEntity> list = GsonUtil.stringToList(GsonUtils.toJson(response.body().data), ShopEntity.class);
                // Any dialog still open is dismissed and dropped before the new one is built.
                if (dialogSelectGuige != null) {
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige = null;
                }
                dialogSelectGuige = new DialogSelectGuige(ScanResultActivity.this, list, new DialogSelectGuige.GetBuyNum() {
                    @Override
                    public void getBuyNum(int buy_num, int type, ShopEntity item) {
                        //1.收藏
                        if (type == 1) {
                            collectProduct(goods_spu_id);
                        } else if (type == 2) {//加入购物车
                            showLoadingSmallToast();
                            // Values are Objects so that total is sent as the int buy_num and not
                            // as text.
                            Map<String, Object> map = new HashMap<>();
                            map.put("goods_spu_id", item.getGoods_spu_id());
                            map.put("goods_sku_id", item.getGoods_sku_id());
                            map.put("total", buy_num);
                            NeedHttpUtil.addHttpCart(map, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean response) {
                                    ReceiveUtil.sendBroadCartList(ScanResultActivity.this);
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(response.msg);
                                    // The label count goes up by one only when the reply message
                                    // contains "添加". After that the search is requested again from
                                    // the first page.
                                    if (response.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                    page = 1;
                                    initData();
                                }

                                @Override
                                public void failHttp(String msg) {
                                    // A failed add hides the loading and shows the message, but
                                    // leaves the label and the list as they were.
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    hideLoadingSmallToast();
                                    AllUtils.toLogin(ScanResultActivity.this, msg);
                                }
                            });
                        }
                    }

                    // Choosing a spec in the dialog needs no action on this screen.
                    @Override
                    public void getGuige(ShopEntity item, int type) {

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
                hideLoadingSmallToast();
                AllUtils.toLogin(ScanResultActivity.this, msg);
            }
        });
    }

    /**
     * 商品收藏
     */
    private void collectProduct(String goods_spu_id) {
        // The spu id is sent as "spu_id"; success shows the server message, and a failure shows
        // nothing.
        Map<String, String> map = new HashMap<>();
        map.put("spu_id", goods_spu_id);
        ApiFactory.gitUserAPI().addUserCollection(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) return;
                ToastUtils.showShort(response.body().msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(ScanResultActivity.this, msg);
            }

            // A failed favourite request gives the user no message.
            @Override
            public void onFail(String msg) {
            }
        });
    }

    /**
     * Any stored value other than "0" is written into the label; with "0" the layout's own text
     * stays.
     */
    private void getCartNum() {
        String num = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(num)) {
            backCart.setText("去购物车（" + num + "）");
        }
    }

    /**
     * Reads the stored count and shows one more, for example "4" gives 5; the stored value is not
     * written, and false does nothing.
     */
    private void getCartNum(boolean isAdd) {
        if (isAdd) {
            int num = Integer.parseInt(SPUtils.getInstance().getString("cartnum"));
            String count = num + 1 + "";
            backCart.setText("去购物车（" + count + "）");
        }
    }
}
