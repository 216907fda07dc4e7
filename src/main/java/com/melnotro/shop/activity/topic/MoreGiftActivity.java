/*
 * Shows one gift promotion: it reads a gift activity id from the launching intent, requests the
 * promotion's goods and fills two vertical lists, one of qualifying goods and one of gift
 * products, plus the time range and rule text. The initial load and pull to refresh share
 * initData, which replaces both lists and rebinds the adapters. Tapping a gift product's image or
 * name opens its detail page. The cart icon adds the product to the cart unless it is out of
 * stock, then updates that row's count from the server reply. Both tap paths log an analytics
 * event with the product id and the stored user id.
 */
package com.melnotro.shop.activity.topic;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.MoreGiftEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;
import com.scwang.smart.refresh.layout.api.RefreshLayout;
import com.scwang.smart.refresh.layout.listener.OnRefreshListener;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.topic.MoreGiftNameAdapter;
import com.melnotro.shop.adapter.topic.MoreGiftProductAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * （更多）赠品活动页
 */
public class MoreGiftActivity extends BaseActivity {
    @BindView(R.id.timeTv)
    TextView timeTv;
    @BindView(R.id.ruleTv)
    TextView ruleTv;
    @BindView(R.id.remarkTv)
    TextView remarkTv;
    @BindView(R.id.nameRv)
    RecyclerView nameRv;
    @BindView(R.id.productRv)
    RecyclerView productRv;
    @BindView(R.id.refreshLayout)
    SmartRefreshLayout refreshLayout;
    @BindView(R.id.img_close_black)
    ImageView imgCloseBlack;
    /**
     * The name list is handed to its adapter at construction; the product adapter starts empty and
     * only receives data through setNewInstance in initData.
     */
    private MoreGiftNameAdapter moreGiftNameAdapter;
    private List<ShopEntity> shopEntityNameList = new ArrayList<>();
    private MoreGiftProductAdapter moreGiftProductAdapter;
    /**
     * Must stay the same list the product adapter shows, because the click handlers index it by
     * adapter position; initData reassigns it and the adapter together.
     */
    private List<ShopEntity> shopEntityProductList = new ArrayList<>();
    /**
     * Read once in onCreate and sent with every load and refresh; it is null when the intent
     * carries no such extra.
     */
    private String gift_activity_id;//赠品活动id

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_more_gift);
        // Binding must follow setContentView so the annotated views can be found, and must precede
        // initView, which uses them.
        ButterKnife.bind(this);

        BarUtils.transparentStatusBar(this);

        // The loading toast stays up until initData's callback hides it on success, failure or a
        // login-required reply.
        showLoadingSmallToast();
        // Read before initData so that the first request carries the id.
        gift_activity_id = getIntent().getStringExtra("gift_activity_id");
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        nameRv.setLayoutManager(layoutManager);
        moreGiftNameAdapter = new MoreGiftNameAdapter(R.layout.item_product_name_gift, shopEntityNameList);
        nameRv.setAdapter(moreGiftNameAdapter);

        LinearLayoutManager layoutManager1 = new LinearLayoutManager(this);
        productRv.setLayoutManager(layoutManager1);
        moreGiftProductAdapter = new MoreGiftProductAdapter(R.layout.item_product_show_gift);
        productRv.setAdapter(moreGiftProductAdapter);
        // Only these three child ids reach the listener below; other taps inside a row are not
        // handled by it.
        moreGiftProductAdapter.addChildClickViewIds(R.id.img_product, R.id.tv_shop_name, R.id.img_cart_add);
        moreGiftProductAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                // Image and name taps share one path: log GiftTopic_viewdetail, then open
                // ProductDetailActivity with the spu id and cart source 14.
                if (view.getId()==R.id.img_product||view.getId()==R.id.tv_shop_name){
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityProductList.get(position).getGoods_spu_id());
                    map.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GiftTopic_viewdetail", map);
                    Intent intent=new Intent(MoreGiftActivity.this, ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id",shopEntityProductList.get(position).getGoods_spu_id());
                    intent.putExtra("add_cart_source", "14");
                    startActivity(intent);
                }else if (view.getId()==R.id.img_cart_add){
                    // Sold-out check: a stock of 0 or below ends the tap with no request and no
                    // message; for example, spu_stock 0 returns here.
                    if (shopEntityProductList.get(position).getSpu_stock() <= 0) {
                        //售罄
                        return;
                    }
                    Map<String, String> mapAdd = new HashMap<>();
                    mapAdd.put("goods_spu_id", shopEntityProductList.get(position).getGoods_spu_id());
                    mapAdd.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GiftTopic_addtocart", mapAdd);
                    // A separate map is built for the request because the analytics map carries
                    // uid, which the add-goods call does not send.
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityProductList.get(position).getGoods_spu_id());
                    map.put("add_cart_source", "14");
                    addCart(map,position);
                }
            }
        });
    }

    /**
     * Sends the add request asynchronously. The position is captured at tap time and reused when
     * the reply arrives, so it assumes the product list was not replaced in between.
     */
    private void addCart(Map<String, String> map,int position) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A reply without data is dropped silently, with no toast, broadcast or row
                // update.
                if (response.body().getData() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // The broadcast lets other screens refresh their cart lists after the add.
                ReceiveUtil.sendBroadCartList(ReflectionUtils.getActivity());
                // The row's cart count is overwritten with the server's goods total rather than
                // incremented locally, and only that row is redrawn.
                shopEntityProductList.get(position).setCart_count(response.body().getData().getGoods_total());
                moreGiftProductAdapter.notifyItemChanged(position);
                // Stores true unless platform_type is exactly "2": null or "1" give true, while
                // "2" gives false.
                SPUtils.getInstance().put("firstOpenCart", response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // Unlike in initData, a login-required reply here sends the user to the login
                // flow.
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });

    }

    @Override
    public void initEvent() {
        imgCloseBlack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // Pull to refresh reruns the full load but does not show the loading toast again.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                initData();
            }
        });
    }

    @Override
    public void initData() {
        Map<String, String> params = new HashMap<>();
        params.put("gift_activity_id", gift_activity_id);
        ApiFactory.gitHubAPI().moreGiftGoods(params).enqueue(new BaseMyCallBack<MoreGiftEntity>() {
            @Override
            public void onSuccess(Response<MoreGiftEntity> response) {
                // The indicators are stopped before the null checks, so an empty body or missing
                // data still ends the spinner and the toast.
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                if (response.body()==null){
                    return;
                }
                if (response.body().getData()==null){
                    return;
                }
                // Both fields are replaced by the server's lists, and those same objects are
                // handed to the adapters, which keeps click positions aligned with what is shown.
                shopEntityNameList = response.body().getData().getGoods_list();
                shopEntityProductList = response.body().getData().getGift_activity_goods();
                moreGiftNameAdapter.setNewInstance(shopEntityNameList);
                moreGiftProductAdapter.setNewInstance(shopEntityProductList);
                // The time line joins start and end with a tilde, giving 时间：start～end.
                timeTv.setText("时间："+response.body().getData().getStart_time()+"～"+response.body().getData().getEnd_time());
                ruleTv.setText("规则："+response.body().getData().getRule_txt());
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // A login-required reply here only stops the indicators; it shows no message and
                // does no redirect.
                hideLoadingSmallToast();
                refreshLayout.finishRefresh();
            }
        });
    }

}
