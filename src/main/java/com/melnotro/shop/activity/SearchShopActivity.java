/*
 * Drives a product search screen: it shows recent searches, hot words and ad tiles, suggests words
 * while the user types, and lists matching products. Every search path (tapped history or hot tag,
 * tapped suggestion, the search layout's own trigger, or directSearch on launch) sets the field
 * text and calls searchTvFunction. That method saves the word to the comma-separated
 * "SearchHistory" preference, resets paging and calls searchProduct. searchProduct pages through
 * results with page and cursor. The fields shopEntityList, page, cursor and showAssociativeWords
 * are shared by the scroll, refresh, tap and network callbacks, so each handler relies on the
 * others having left them consistent.
 */
package com.melnotro.shop.activity;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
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
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnLoadMoreListener;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.SearchWordsEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.BarcodeSearchEntity;
import com.fenbevan.entity.home.shop.HotWordsBean;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.camera.ScanActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.CategoryRightAdapter;
import com.melnotro.shop.adapter.oneimage.OneImageGridAdapter;
import com.melnotro.shop.adapter.search.AssociativeWordsAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.base.BaseErrorCallBack;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.ui.search.UiSearchLayout;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.NeedHttpUtil;
import com.umeng.analytics.MobclickAgent;
import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;
import com.zhy.view.flowlayout.TagFlowLayout;

import de.hdodenhof.circleimageview.CircleImageView;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

/**
 * Fields bound by ButterKnife are only valid after ButterKnife.bind in onCreate, so the init
 * methods must run after it.
 */
public class SearchShopActivity extends BaseActivity{
    @BindView(R.id.edit_search)
    EditText editSearch;
    @BindView(R.id.img_cart)
    CircleImageView imgCart;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_search)
    ImageView imgSearch;
    @BindView(R.id.search_btn)
    Button searchBtn;
    @BindView(R.id.tv_not_history)
    TextView tvNotHistory;

    @BindView(R.id.tipLinearLayout)
    LinearLayout tipLinearLayout;

    @BindView(R.id.recycler_search)
    RecyclerView recyclerSearch;
    @BindView(R.id.smart_search)
    SmartRefreshLayout smartSearch;

    @BindView(R.id.iv_search_delete)
    ImageView ivSearchDelete;
    @BindView(R.id.tag_search_zuijin)
    TagFlowLayout tagSearchZuijin;
    @BindView(R.id.tv_num_user_cart)
    TextView tvNumUserCart;

    @BindView(R.id.uisearch_layout)
    UiSearchLayout uisearchLayout;

    @BindView(R.id.tag_search_hot)
    TagFlowLayout tagSearchHot;
    @BindView(R.id.tag_search_hot_big)
    TagFlowLayout tagSearchHotBig;
    @BindView(R.id.img_delete)
    ImageView imgDelete;

    @BindView(R.id.linear_show_tag)
    LinearLayout linearShowTag;

    @BindView(R.id.relative_ad)
    RelativeLayout relativeAd;

    @BindView(R.id.recycler_ad)
    RecyclerView recyclerAd;
    @BindView(R.id.scanImg)
    ImageView scanImg;
    /**
     * Tag name of the response's "hot" entry; used as the hint and as the fallback keyword when
     * the field is empty.
     */
    private String suggestSearchKeyWord;

    /**
     * Backing list of the result adapter; it is replaced by the adapter's own list after each
     * load, so positions from item clicks index into it directly.
     */
    private List<ShopEntity> shopEntityList=new ArrayList<>();
    private CategoryRightAdapter categorySubAdapter;

    private DialogSelectGuige dialogSelectGuige;

    /**
     * Recent search words parsed from the "SearchHistory" preference; tagAdapter holds this same
     * list instance, so it is cleared and refilled in place and never reassigned.
     */
    private List<String> mSearchTags=new ArrayList<>();

    private TagAdapter<String> tagAdapter;
    @BindView(R.id.associativeWordsRv)
    RecyclerView associativeWordsRv;

    /**
     * One-based result page; 1 means a fresh search or refresh, and higher values append to the
     * list.
     */
    private int page=1;

    /**
     * Paging token from the last response with a non-empty one; it is sent only for pages after
     * the first.
     */
    private String cursor;

    /**
     * Search type sent with each product query; searchTvFunction sets it back to "2" before each
     * new search.
     */
    private String type="2";

    /**
     * listHot is the full hot-word list; listHotBig gets its first three entries and listHotNormal
     * gets the rest, both as subList views of listHot.
     */
    private List<HotWordsBean.DataBean.ListBean> listHot=new ArrayList<>();
    private List<HotWordsBean.DataBean.ListBean> listHotNormal=new ArrayList<>();
    private List<HotWordsBean.DataBean.ListBean> listHotBig=new ArrayList<>();


    /**
     * From launch extras: directSearch searches with the suggested word as soon as hot tags
     * arrive, and showHot (default true) decides whether that word becomes the field hint.
     */
    private boolean directSearch;
    private boolean showHot;

    private TagAdapter<HotWordsBean.DataBean.ListBean> hotAdapter;

    private TagAdapter<HotWordsBean.DataBean.ListBean> hotAdapterBig;

    private OneImageGridAdapter oneImageAdapter;

    private List<HomeDataEntity.DataBean.BannersBean> menuAdList=new ArrayList<>();

    private List<String> associativeWords=new ArrayList<>();

    private AssociativeWordsAdapter associativeWordsAdapter;

    /**
     * Gates the suggestion request in afterTextChanged; tap handlers clear it before setText so
     * filling the field does not pop up suggestions, and searchProduct sets it back to true.
     */
    private boolean showAssociativeWords=true;

    /**
     * Empty-state view handed to the result adapter whenever a search returns nothing or fails.
     */
    private View empty_search;

    private DialogCommon dialogCommon;

    /**
     * Shared analytics payload holding the stored user id, built once in onCreate and reused by
     * several events.
     */
    private Map<String,String> hashMapMob;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_search_shop);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // Both flags must be read before initData, because the hot-tag callback consults them.
        directSearch=getIntent().getBooleanExtra("directSearch",false);
        showHot=getIntent().getBooleanExtra("showHot",true);
        hashMapMob=new HashMap<>();
        hashMapMob.put("uid",SPUtils.getInstance().getString("userid"));
        initView();
        initEvent();
        initData();

    }

    /**
     * Back finishes the screen, the cart icon opens the cart tab, and the delete icon asks before
     * clearing history.
     */
    @OnClick({R.id.img_left, R.id.img_cart,R.id.iv_search_delete})
    void setClickView(View mView){
        switch (mView.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.img_cart:
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"SearchResult-goToCart",hashMapMob);
                jumpCartTo();
                break;
            case R.id.iv_search_delete:
                // With no history there is nothing to confirm, so a toast is shown instead of the
                // dialog.
                if (mSearchTags.size()<=0){
                    ToastUtils.showShort("当前没有搜索记录");
                    return;
                }
                // The confirmation dialog is built once, on the first tap, and shown again on
                // later taps; onDestroy dismisses it.
                if (dialogCommon!=null){
                    dialogCommon.show();
                }else {
                    dialogCommon=new DialogCommon(this);
                    dialogCommon.setTitle("确定删除搜索记录？").toContinue("确定", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Emptying the preference and then reloading tags leaves mSearchTags
                            // empty, which flips the view to the "no history" text.
                            SPUtils.getInstance().put("SearchHistory","");
                            loadTags();
                        }
                    }).toExit("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                        }
                    }).show();
                }
                break;
        }
    }

    @Override
    public void initView() {
        // A one-column grid behaves as a vertical list for the suggested words.
        GridLayoutManager associativeLayoutManager=new GridLayoutManager(this,1);
        associativeWordsRv.setLayoutManager(associativeLayoutManager);
        associativeWordsAdapter=new AssociativeWordsAdapter(R.layout.item_associative_words,associativeWords);
        associativeWordsRv.setAdapter(associativeWordsAdapter);
        associativeWordsAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Choosing a suggestion fills the field without triggering a new suggestion
                // request, closes the keyboard, logs the word and runs the search.
                showAssociativeWords=false;
                String showWords=associativeWords.get(position);
                editSearch.setText(showWords);
                editSearch.clearFocus();
                KeyboardUtils.hideSoftInput(view);
                Map<String,String> hashMap=new HashMap<>();
                hashMap.put("uid",SPUtils.getInstance().getString("userid"));
                hashMap.put("keyWord",showWords);
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Search-associative-words-click",hashMap);
                searchTvFunction();
            }
        });
        LinearLayoutManager layoutManager=new LinearLayoutManager(this);
        // Inflated once and reused as the adapter's empty view on every empty or failed response.
        empty_search= LayoutInflater.from(this).inflate(R.layout.empty_search,null);
        recyclerSearch.setLayoutManager(layoutManager);
        categorySubAdapter=new CategoryRightAdapter(R.layout.item_search_product_list,shopEntityList);
        recyclerSearch.setAdapter(categorySubAdapter);
        categorySubAdapter.addChildClickViewIds();
        // Only the add-to-cart button inside a row reports child clicks. It logs the item and the
        // current keyword, then adds that row's goods_spu_id to the cart with source "1".
        categorySubAdapter.addChildClickViewIds(R.id.img_cart_add);
        categorySubAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                if (view.getId()==R.id.img_cart_add){
                    Map<String,String> map=new HashMap<>();
                    map.put("goods_name",shopEntityList.get(position).getGoods_name());
                    map.put("key_word",editSearch.getText().toString());
                    map.put("uid",SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"SearchResult-AddToCart",map);
                    Map<String,String> map1=new HashMap<>();
                    map1.put("goods_spu_id",shopEntityList.get(position).getGoods_spu_id());
                    map1.put("add_cart_source","1");
                    addCart(map1,position);
                }
            }
        });
        // Load-more does not fire when the first page does not fill the screen, so a short list
        // never requests page 2 by itself.
        categorySubAdapter.getLoadMoreModule().setEnableLoadMoreIfNotFullPage(false);
        categorySubAdapter.getLoadMoreModule().setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore() {
                // Scrolling to the end asks for the next page. If that page fails, searchProduct's
                // onFail decrements page again, so the next attempt requests the same page.
                page++;
                searchProduct();
            }
        });
        smartSearch.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh restarts at page 1; with page 1 the cursor is sent empty.
                page=1;
                searchProduct();
            }
        });
        categorySubAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                Intent intent = new Intent(SearchShopActivity.this, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                intent.putExtra("add_cart_source","1");
                startActivity(intent);
            }
        });
        LayoutInflater mInflater = LayoutInflater.from(this);
        // Each history word is drawn as a small tag button from item_search_button_gallery.
        tagAdapter=new TagAdapter<String>(mSearchTags) {
            @Override
            public View getView(FlowLayout parent, int position, String s) {
                View view = mInflater.inflate(R.layout.item_search_button_gallery, tagSearchZuijin, false);
                TextView tv = view.findViewById(R.id.tv_tag);
                tv.setText(s);
                return view;
            }
        };
        tagSearchZuijin.setAdapter(tagAdapter);

        // Ad tiles come from the hot-tags response, two per row; a tap logs an event and follows
        // the tile's jump settings.
        GridLayoutManager adLayoutManager=new GridLayoutManager(ReflectionUtils.getActivity(),2);
        recyclerAd.setLayoutManager(adLayoutManager);
        oneImageAdapter=new OneImageGridAdapter(R.layout.item_home_ad,menuAdList);
        recyclerAd.setAdapter(oneImageAdapter);
        oneImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Search-topic-click",hashMapMob);
                AllUtils.jumpNext(ReflectionUtils.getActivity(),menuAdList.get(position).getJumpSet());
            }
        });
        // Shows the cart badge from the stored count as the screen opens.
        getCartNum();
    }

    /**
     * Adds one item from the result list to the cart. On success it updates that row's cart count
     * and the badge, and broadcasts the cart change. position must still index the same row in
     * shopEntityList when the response arrives.
     */
    private void addCart(Map<String,String> map,final int position){
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(retrofit2.Response<AddGoodsEntity> response) {
                // A response without data is ignored: no toast, no broadcast, no count change.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                //发送广播加入了购物车
                ReceiveUtil.sendBroadCartList(Objects.requireNonNull(ReflectionUtils.getActivity()));
                // Only the tapped row's count changes, but the whole list is redrawn.
                shopEntityList.get(position).setCart_count(response.body().getData().getGoods_total());
                categorySubAdapter.notifyDataSetChanged();
                // The badge is only updated when the new category count is positive; a zero leaves
                // the previous badge as it was.
                if (response.body().getData().getGoods_category_count() > 0) {
                    tvNumUserCart.setText("" + response.body().getData().getGoods_category_count());
                    tvNumUserCart.setVisibility(View.VISIBLE);
                }
                // firstOpenCart is stored false only when platform_type is exactly "2"; a null or
                // any other value stores true.
                SPUtils.getInstance().put("firstOpenCart",response.body().getData().getPlatform_type()!=null&&response.body().getData().getPlatform_type().equals("2")? false:true);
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
    public void initEvent() {
        loadTags();
        // A history tap searches for that word; returning true consumes the tap so the tag is not
        // toggled as selected.
        tagSearchZuijin.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                showAssociativeWords=false;
                String showWords=mSearchTags.get(position);
                editSearch.setText(showWords);
                Map<String,String> hashMap=new HashMap<>();
                hashMap.put("uid",SPUtils.getInstance().getString("userid"));
                hashMap.put("keyWord",showWords);
                MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Search-history-click",hashMap);
                KeyboardUtils.hideSoftInput(view);
                searchTvFunction();
                return true;
            }
        });

        uisearchLayout.showScan(true);
        // searchTv ignores the passed words and reads the field itself, because searchTvFunction
        // takes its keyword from editSearch.
        uisearchLayout.setSearchViewListener(new UiSearchLayout.SearchTv() {
            @Override
            public void searchTv(String keyWords) {
                searchTvFunction();
            }

            // Clearing the search goes back to the idle layout: history, hot tags and ads are
            // shown, and the results and tip bar are hidden.
            @Override
            public void setEmpty() {
                linearShowTag.setVisibility(View.VISIBLE);
                relativeAd.setVisibility(View.VISIBLE);
                smartSearch.setVisibility(View.GONE);
                tipLinearLayout.setVisibility(View.GONE);
            }
        });

        // The scan button logs a fixed keyword and then opens the scanner, or asks for the camera
        // permission when it is not yet granted.
        scanImg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> hashMap = new HashMap<>();
                hashMap.put("uid", SPUtils.getInstance().getString("userid"));
                hashMap.put("keyWord", "搜索扫码入口点击");
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "HomeScanClicked", hashMap);
                requestPermission(CAMERA_REQ_CODE);
            }
        });
        // Same flow as a history tap, but the word comes from the hot list past the first three
        // entries. The size check skips taps while that list is still empty.
        tagSearchHot.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listHotNormal.size()>0){
                    showAssociativeWords=false;
                    String showWords=listHotNormal.get(position).getTag_name();
                    Map<String,String> hashMap=new HashMap<>();
                    hashMap.put("uid",SPUtils.getInstance().getString("userid"));
                    hashMap.put("keyWord",showWords);
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Search-hotWords-click",hashMap);
                    KeyboardUtils.hideSoftInput(view);
                    editSearch.setText(showWords);
                    searchTvFunction();
                }
                return true;
            }
        });
        // Same as the normal hot tags, but for the first three hot words drawn in the large style.
        tagSearchHotBig.setOnTagClickListener(new TagFlowLayout.OnTagClickListener() {
            @Override
            public boolean onTagClick(View view, int position, FlowLayout parent) {
                if (listHotBig.size()>0){
                    showAssociativeWords=false;
                    String showWords=listHotBig.get(position).getTag_name();
                    Map<String,String> hashMap=new HashMap<>();
                    hashMap.put("uid",SPUtils.getInstance().getString("userid"));
                    hashMap.put("keyWord",showWords);
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(),"Search-hotWords-click",hashMap);
                    KeyboardUtils.hideSoftInput(view);
                    editSearch.setText(showWords);
                    searchTvFunction();
                }
                return true;
            }
        });
        editSearch.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void afterTextChanged(Editable s) {
                // Blank text, or a fill made by a tap handler, hides the suggestion list. Any
                // other edit sends a suggestion request for the whole current text.
                if (s.toString().trim().isEmpty()||!showAssociativeWords){
                    associativeWordsRv.setVisibility(View.GONE);
                }else {
                    getSearchWords(s.toString());
                }
            }
        });
    }

    public static final int CAMERA_REQ_CODE = 111;

    /**
     * On API 23 and up with camera access missing, it requests storage and camera access together
     * under code, and the scanner is not opened in that branch. Otherwise it starts ScanActivity
     * at once.
     */
    private void requestPermission(int code) {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (!PermissionUtils.isGranted(Manifest.permission.CAMERA)) {
                String[] perms = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.CAMERA};
                ReflectionUtils.getActivity().requestPermissions(perms, code);
            } else {
                startActivity(new Intent(ReflectionUtils.getActivity(), ScanActivity.class));
            }
        } else {
            startActivity(new Intent(ReflectionUtils.getActivity(), ScanActivity.class));
        }
    }

    /**
     * Rebuilds mSearchTags from the stored comma list and switches between the empty text and the
     * tag view.
     */
    public void loadTags(){
        mSearchTags.clear();
        String searchKey= SPUtils.getInstance().getString("SearchHistory");
        // Empty entries are skipped, so a trailing comma adds nothing. For example "b,a," yields
        // the tags b and a.
        if (!TextUtils.isEmpty(searchKey)) {
            String[] keyArray = searchKey.split(",");
            if (keyArray!=null) {
                for (String key : keyArray) {
                    if (!key.isEmpty()){
                        mSearchTags.add(key);
                    }
                    // When an eleventh entry is added it is removed again right away, so only the
                    // first ten non-empty entries stay, newest first.
                    if (mSearchTags.size()>10){
                        mSearchTags.remove(mSearchTags.size()-1);
                    }
                }
            }
        }
        // notifyDataChanged is only called in the non-empty branch; the empty branch just hides
        // the tag view.
        if (mSearchTags==null||mSearchTags.size()<=0){
            tvNotHistory.setVisibility(View.VISIBLE);
            tagSearchZuijin.setVisibility(View.GONE);
        }else {
            tvNotHistory.setVisibility(View.GONE);
            tagSearchZuijin.setVisibility(View.VISIBLE);
            tagAdapter.notifyDataChanged();
        }
    }

    @Override
    public void initData() {
        getSearchHotTagsList();
    }

    /**
     * Fetches suggestions for the typed text and shows them with that text passed to the adapter.
     * Empty data, failure or a login prompt all hide the list.
     */
    private void getSearchWords(final String keyWords){
        Map<String,String> map=new HashMap<>();
        map.put("key_word",keyWords);
        ApiFactory.gitHubAPI().getSearchWords(map).enqueue(new BaseMyCallBack<SearchWordsEntity>() {
            @Override
            public void onSuccess(retrofit2.Response<SearchWordsEntity> response) {
                if (response.body()==null||response.body().getData()==null||response.body().getData().size()==0){
                    associativeWordsRv.setVisibility(View.GONE);
                    return;
                }
                // The new list replaces the field's reference, so the suggestion click handler
                // reads words from the current response.
                associativeWords=response.body().getData();
                associativeWordsAdapter.setNewInstance(associativeWords);
                associativeWordsAdapter.setKeyWords(keyWords);
                associativeWordsRv.setVisibility(View.VISIBLE);
            }

            @Override
            public void onFail(String msg) {
                associativeWordsRv.setVisibility(View.GONE);
            }

            @Override
            public void toLogin(String msg) {
                associativeWordsRv.setVisibility(View.GONE);
            }
        });
    }

    /**
     * Loads hot words and ad tiles. It fills the hint, splits the words into the large and normal
     * groups, and may start an automatic search. Failures are ignored silently.
     */
    private void getSearchHotTagsList(){
        ApiFactory.gitHubAPI().getSearchHotTagsList().enqueue(new BaseMyCallBack<HotWordsBean>() {
            @Override
            public void onSuccess(retrofit2.Response<HotWordsBean> response) {
                // A response without a word list returns early, so ads in that response are not
                // applied either.
                if (response.body()==null||response.body().getData()==null||response.body().getData().getList()==null){
                    return;
                }
                //热门专区广告
                if (response.body().getData().ads_list!=null&&response.body().getData().ads_list.size()>0){
                    menuAdList=response.body().getData().ads_list;
                    oneImageAdapter.setNewInstance(menuAdList);
                }

                // Tag adapters are only built when a "hot" entry exists. Without one, listHot is
                // stored but neither tag view gets an adapter.
                listHot=response.body().getData().getList();
                if (response.body().getData().getHot()!=null) {
                    suggestSearchKeyWord = response.body().getData().getHot().getTag_name();
                    if (showHot){
                        editSearch.setHint(suggestSearchKeyWord);
                    }
                    final LayoutInflater mInflater = LayoutInflater.from(SearchShopActivity.this);
                    // Example: with five words, listHotBig holds entries 0 to 2 and listHotNormal
                    // holds entries 3 and 4. With three or fewer, all go to the large group and
                    // listHotNormal keeps its earlier contents.
                    if (listHot.size()<=3){
                        listHotBig=listHot;
                    }else {
                        listHotBig = listHot.subList(0, 3);
                        listHotNormal = listHot.subList(3, listHot.size());
                    }
                    // Each hot tag uses its button colours when they are present. Background and
                    // text colours are parsed with Color.parseColor, and the background is drawn
                    // as a rounded rectangle with radius 50.
                    hotAdapter=new TagAdapter<HotWordsBean.DataBean.ListBean>(listHotNormal) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotWordsBean.DataBean.ListBean s) {
                            View view = mInflater.inflate(R.layout.item_search_button_gallery, tagSearchHot, false);
                            TextView tv = view.findViewById(R.id.tv_tag);
                            tv.setText(s.getTag_name());
                            if (!TextUtils.isEmpty(s.getButton().getFont_color())){
                                tv.setTextColor(Color.parseColor(s.getButton().getFont_color()));
                            }
                            if (!TextUtils.isEmpty(s.getButton().getBg_color())){
                                tv.setBackground(AllUtils.getRoundRectDrawable(50,Color.parseColor(s.getButton().getBg_color()),true,0));
                            }
                            return view;
                        }
                    };
                    tagSearchHot.setAdapter(hotAdapter);

                    hotAdapterBig=new TagAdapter<HotWordsBean.DataBean.ListBean>(listHotBig) {
                        @Override
                        public View getView(FlowLayout parent, int position, HotWordsBean.DataBean.ListBean s) {
                            View view = mInflater.inflate(R.layout.item_search_button_gallery_big, tagSearchHotBig, false);
                            TextView tv = view.findViewById(R.id.tv_tag);
                            tv.setText(s.getTag_name());
                            if (!TextUtils.isEmpty(s.getButton().getFont_color())){
                                tv.setTextColor(Color.parseColor(s.getButton().getFont_color()));
                            }
                            if (!TextUtils.isEmpty(s.getButton().getBg_color())){
                                tv.setBackground(AllUtils.getRoundRectDrawable(50,Color.parseColor(s.getButton().getBg_color()),true,0));
                            }
                            return view;
                        }
                    };
                    tagSearchHotBig.setAdapter(hotAdapterBig);

                    // On a direct launch, the search runs as soon as a non-empty suggested word is
                    // known. An empty field then falls back to that word.
                    if (suggestSearchKeyWord!=null&&!suggestSearchKeyWord.equals("")&&directSearch){
                        searchTvFunction();
                    }
                }
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void toLogin(String msg) {
            }
        });
    }

    /**
     * Records the keyword at the front of the history, resets paging and the result list, starts
     * the search and switches the layout to the results view.
     */
    private void searchTvFunction(){
        String keyWord= editSearch.getText().toString();
        // Only a direct launch replaces an empty field with the suggested word for the history
        // entry. Other paths keep the empty string.
        if (directSearch){
            if (keyWord.equals("")){
                keyWord=suggestSearchKeyWord;
            }
        }
        // With no stored history, splitting "" gives one empty entry. Searching "milk" then stores
        // "milk,", and loadTags ignores the trailing empty piece.
        String searchKey= SPUtils.getInstance().getString("SearchHistory");
        String[] keyArray = searchKey.split(",");
        // Ten or more stored entries are cut to the first nine and written back. Adding the new
        // word then brings the total back to ten.
        if (keyArray.length>=10){
            keyArray=Arrays.copyOfRange(keyArray,0,9);
            StringBuilder stringBuilder=new StringBuilder();
            for (String key: keyArray){
                if (stringBuilder.toString().equals("")){
                    stringBuilder.append(key);
                }else {
                    stringBuilder.append(",");
                    stringBuilder.append(key);
                }
            }
            searchKey=stringBuilder.toString();
            SPUtils.getInstance().put("SearchHistory",searchKey);
        }
        // A keyword already in the (possibly trimmed) list is not added again, and its place in
        // the history does not change.
        boolean hasSearch=true;
        for (String key: keyArray){
            if (keyWord.equals(key)){
                hasSearch=false;
                break;
            }
        }
        // Example: history "b,a" and keyword "c" store "c,b,a". Keyword "a" leaves it unchanged.
        if (hasSearch){
            searchKey=keyWord+","+searchKey;
            SPUtils.getInstance().put("SearchHistory",searchKey);
            loadTags();
        }
        // A new search always starts from page 1 with an emptied list, so old results are not
        // mixed with the new query.
        page=1;
        if (shopEntityList!=null){
            shopEntityList.clear();
        }
        showLoadingSmallToast();
        // Each new search resets the type to "2" before the request.
        type="2";
        searchProduct();
        // Hides history, hot tags and ads, and shows the results and tip bar.
        linearShowTag.setVisibility(View.GONE);
        smartSearch.setVisibility(View.VISIBLE);
        tipLinearLayout.setVisibility(View.VISIBLE);
        relativeAd.setVisibility(View.GONE);
    }

    /**
     * Requests one page of ten products for the field's keyword and either replaces the list (page
     * 1) or appends to it.
     */
    private void searchProduct(){
        // Re-enables suggestions for later typing once the search is under way.
        showAssociativeWords=true;
        Map<String,String> map=new HashMap<>();
        // An empty field is filled with the suggested word and that word is queried. If there is
        // no suggestion, the request goes out without a key_word.
        if (editSearch.getText().toString().equals("")){
            if (suggestSearchKeyWord!=null&&!suggestSearchKeyWord.equals("")){
                map.put("key_word",suggestSearchKeyWord);
                editSearch.setText(suggestSearchKeyWord);
            }
        }else {
            map.put("key_word", editSearch.getText().toString());
        }

        // The stored cursor is sent only when going past page 1. Page 1 always sends an empty
        // cursor, so a fresh search is not tied to the previous paging state.
        if (!TextUtils.isEmpty(cursor) && page!=1) {
            map.put("cursor", cursor);
        } else {
            map.put("cursor", "");
        }
        map.put("page", ""+page);
        map.put("pagesize", "10");
        map.put("type",type);

        ApiFactory.gitHubAPI().getSearchProductList(map).enqueue(new BaseMyCallBack<BarcodeSearchEntity>() {
            @Override
            public void onSuccess(retrofit2.Response<BarcodeSearchEntity> response) {
                hideLoadingSmallToast();
                if (smartSearch!=null) {
                    smartSearch.finishRefresh();
                }
                // A body without a list shows the empty view and leaves the current rows and
                // load-more state unchanged.
                if (response.body()==null||response.body().getData()==null||response.body().getData().getList()==null){
                    categorySubAdapter.setEmptyView(empty_search);
                    return;
                }
                associativeWordsRv.setVisibility(View.GONE);
                // The cursor is only overwritten by a non-empty value, so a response without one
                // keeps the previous cursor.
                if (!TextUtils.isEmpty(response.body().getData().getCursor())){
                    cursor=response.body().getData().getCursor();
                }
                List<ShopEntity> entityList=response.body().getData().getList();
                // An empty page sets the empty view; it only appears when the adapter has no rows.
                if (entityList.size()==0){
                    categorySubAdapter.setEmptyView(empty_search);
                }
                // After appending, shopEntityList points at the adapter's own list, so row
                // positions stay aligned with clicks.
                if (page>1){
                    categorySubAdapter.getLoadMoreModule().loadMoreComplete();
                    categorySubAdapter.addData(entityList);
                    shopEntityList=categorySubAdapter.getData();
                }else {
                    // Page 1 re-enables load-more, because a loadMoreEnd from an earlier query
                    // would otherwise block paging.
                    categorySubAdapter.getLoadMoreModule().setEnableLoadMore(true);
                    shopEntityList =entityList;
                    categorySubAdapter.setNewInstance(shopEntityList);
                }
                // Fewer than ten items marks the end of the results. For example, seven rows on
                // page 1 means no load-more request is made.
                if (response.body().getData().getList().size()<10){
                    categorySubAdapter.getLoadMoreModule().loadMoreEnd();
                }
            }

            // Stops the spinner and refresh animation. For a later page it steps page back and
            // marks the load as failed, so the user can retry.
            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                if (smartSearch!=null) {
                    smartSearch.finishRefresh();
                }
                if (page>1){
                    page--;
                    categorySubAdapter.getLoadMoreModule().loadMoreFail();
                }
                categorySubAdapter.setEmptyView(empty_search);
            }

            // A login-required reply only clears the loading state and shows the empty view; the
            // refresh animation is left as it is.
            @Override
            public void toLogin(String msg) {
                hideLoadingSmallToast();
                categorySubAdapter.setEmptyView(empty_search);
            }
        });
    }

    /**
     * Loads SKU data for a product and opens the spec dialog. In that dialog, choice type 1 adds
     * the product to favourites and type 2 adds the picked SKU and quantity to the cart.
     */
    public void getProductGuigeThis(Map<String, String> map, final String goods_spu_id) {
        ApiFactory.gitHubAPI().getSkuInfo(map).enqueue(new BaseErrorCallBack<BaseErrorCallbackBean>() {
            @Override
            public void onSuccess(retrofit2.Response<BaseErrorCallbackBean> response) {
                hideLoadingSmallToast();
                if (response.body()==null){
                    return;
                }
                // The raw data is turned into JSON and then parsed into a ShopEntity list for the
                // dialog. This list is local and does not touch the result list field.
                List<ShopEntity> shopEntityList= GsonUtil.stringToList(GsonUtils.toJson(response.body().data),ShopEntity.class);
                // An earlier dialog is dismissed before a new one is made, so only one spec dialog
                // is ever open.
                if (dialogSelectGuige!=null){
                    dialogSelectGuige.dismiss();
                    dialogSelectGuige=null;
                }
                dialogSelectGuige=new DialogSelectGuige(SearchShopActivity.this, shopEntityList, new DialogSelectGuige.GetBuyNum() {

                    @Override
                    public void getBuyNum(int numBuy, int type, ShopEntity shopEntity) {
                        // Type 1 adds the product to favourites; type 2 adds the picked SKU with
                        // numBuy as the total.
                        if (type == 1) {
                            collectProduct(goods_spu_id);
                        } else if (type == 2) {
                            showLoadingSmallToast();
                            Map<String, Object> hashMap=new HashMap<>();
                            hashMap.put("goods_spu_id",shopEntity.getGoods_spu_id());
                            hashMap.put("goods_sku_id",shopEntity.getGoods_sku_id());
                            hashMap.put("total",numBuy);
                            //network request shop car join
                            NeedHttpUtil.addHttpCart(hashMap, new AddCartHttpInterface() {
                                @Override
                                public void refreshView(BaseCallbackBean bean) {
                                    //发送广播加入了购物车
                                    ReceiveUtil.sendBroadCartList(SearchShopActivity.this);
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(bean.msg);
                                    // The badge goes up by one only when the server message
                                    // contains the word for "added". It starts from the stored
                                    // "cartnum", not from the badge text.
                                    if (bean.msg.contains("添加")) {
                                        getCartNum(true);
                                    }
                                    // After adding to the cart, the results reload from page 1 so
                                    // the rows show the new cart counts.
                                    page=1;
                                    searchProduct();
                                }

                                @Override
                                public void failHttp(String msg) {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort(msg);
                                }

                                @Override
                                public void needLogin(String msg) {
                                    hideLoadingSmallToast();
                                    //去登录
                                    AllUtils.toLogin(SearchShopActivity.this, msg);
                                }
                            });
                        }
                    }

                    @Override
                    public void getGuige(ShopEntity shopEntity, int position) {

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
                AllUtils.toLogin(SearchShopActivity.this, msg);
            }
        });
    }

    /**
     * Adds a product to the user's favourites and shows the server message. Failures are silent; a
     * login-required reply goes to login.
     */
    private void collectProduct( String spu_id) {
        Map<String,String> map=new HashMap<>();
        map.put("spu_id",spu_id);
        ApiFactory.gitUserAPI().addUserCollection(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(retrofit2.Response<BaseCallbackBean> response) {
                if (response.body()==null){
                    return;
                }
                ToastUtils.showShort(response.body().msg);
            }
            @Override
            public void onFail(String msg) {

            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(SearchShopActivity.this, msg);
            }
        });
    }


    /**
     * Opens the main screen on tab index 2 and closes this screen, so Back does not return to the
     * search.
     */
    private void jumpCartTo() {
        Intent intent=new Intent(this,MainActivity.class);
        intent.putExtra("index",2);
        startActivity(intent);
        finish();
    }

    /**
     * Any stored value other than "0" is shown on the badge as it is, including an empty string
     * when nothing is stored.
     */
    private void getCartNum() {
        String cartNum = SPUtils.getInstance().getString("cartnum");
        if (!"0".equals(cartNum)) {
            tvNumUserCart.setText(cartNum);
            tvNumUserCart.setVisibility(View.VISIBLE);
        } else {
            tvNumUserCart.setVisibility(View.GONE);
        }
    }

    /**
     * Shows the stored count plus one. For example, stored "4" shows "5". The stored value itself
     * is not updated here.
     */
    private  void getCartNum(boolean isAdd) {
        if (isAdd) {
            int i = Integer.parseInt(SPUtils.getInstance().getString("cartnum"));
            i += 1;
            tvNumUserCart.setText("" + i);
            tvNumUserCart.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Dismisses both dialogs so neither stays attached to the screen after it is destroyed.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogCommon!=null){
            dialogCommon.dismiss();
            dialogCommon=null;
        }
        if (dialogSelectGuige!=null){
            dialogSelectGuige.dismiss();
            dialogSelectGuige=null;
        }
    }
}
