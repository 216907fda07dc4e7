/*
 * Bottom-sheet dialog that shows a three-column grid of recommended products and a checkout button
 * labelled with a cart count. The constructor inflates and binds the layout, so setData must be
 * called afterwards to fill the grid and the label. Tapping a recommendation's cart icon posts an
 * add-to-cart request, and on success the label is updated. Tapping its image, or the checkout
 * button, dismisses the dialog, finishes the current activity and starts the product page or the
 * main screen. Each tap also logs an analytics event carrying the stored user id.
 */
package com.melnotro.shop.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.PeisongAddressAdapter;
import com.melnotro.shop.adapter.ProductRecommendAdapter;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DialogAddCartSuccess extends Dialog {


    private Context mContext;
    private LayoutInflater inflater;
    private Display display;
    @BindView(R.id.recyclerSub)
    RecyclerView recyclerSub;
    @BindView(R.id.tv_select_other)
    TextView tvSelectOther;
    private View view;
    private PeisongAddressAdapter adapter;
    private List<ShopEntity> beanList = new ArrayList<>();

    @BindView(R.id.img_close)
    ImageView imgClose;
    /**
     * Backs the recommendation adapter; setData replaces it, and the click handlers index it by
     * adapter position, so it must stay the same list the adapter shows.
     */
    private List<ShopEntity> shopEntityList = new ArrayList<>();
    private ProductRecommendAdapter productAdapter;
    /**
     * Count shown in the checkout label, set by setData and overwritten by each successful add.
     */
    private int cartCount;
    /**
     * Analytics attributes for the close and checkout events; uid is read once at construction, so
     * it does not follow a later change of the stored user id.
     */
    private Map<String, String> hashMapMob;

    public DialogAddCartSuccess(Context context) {
        super(context, R.style.ActionSheetDialogStyle);
        this.mContext = context;
        inflater = LayoutInflater.from(context);
        display = ((WindowManager) context
                .getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        hashMapMob = new HashMap<>();
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
        // initView needs the inflater and display set above, so it runs last.
        initView();
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_add_cart_success, null);
        setContentView(view);
        // Binding follows setContentView so the annotated views exist before the listeners below
        // are attached to them.
        ButterKnife.bind(DialogAddCartSuccess.this, view);
        final Window window = getWindow();
        window.setWindowAnimations(R.style.ActionSheetDialogAnimation);
        // 设置dialog宽度为屏幕宽度
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Width equals the full display width in pixels, so the sheet spans edge to edge.
        lp.width = display.getWidth();
        lp.alpha = 1.0f;
        window.setAttributes(lp);

        setCanceledOnTouchOutside(true);

        imgClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-AddSuccess-CancelClick", hashMapMob);
                dismiss();
            }
        });
        //推荐商品列表
        GridLayoutManager gridLayoutManager = new GridLayoutManager(ReflectionUtils.getActivity(), 3);
        recyclerSub.setLayoutManager(gridLayoutManager);
        productAdapter = new ProductRecommendAdapter(R.layout.item_product_recommend_list, shopEntityList);
        recyclerSub.setAdapter(productAdapter);
        recyclerSub.setHasFixedSize(false);
        // Only these two registered child ids make the child-click listener fire; taps on other
        // child views are ignored.
        productAdapter.addChildClickViewIds(R.id.img_cart_add);
        productAdapter.addChildClickViewIds(R.id.img_product);
        productAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                if (view.getId() == R.id.img_cart_add) {
                    Map<String, String> hashMapMob = new HashMap<>();

                    hashMapMob.put("spuId", shopEntityList.get(position).getGoods_spu_id());
                    hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-AddSuccess-RecGoodsAddToCart", hashMapMob);
                    Map<String, String> map = new HashMap<>();
                    map.put("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    // The same source value "16" is also passed to the product page when an image
                    // is tapped.
                    map.put("add_cart_source", "16");

                    addCart(map);
                } else if (view.getId() == R.id.img_product) {
                    Map<String, String> hashMapMob = new HashMap<>();
                    hashMapMob.put("spuId", shopEntityList.get(position).getGoods_spu_id());
                    hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));
                    MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-AddSuccess-RecGoodsClick", hashMapMob);
                    // Dismissed before the host activity is finished, so the dialog is not left on
                    // a closing window.
                    dismiss();
                    Intent intent = new Intent(ReflectionUtils.getActivity(), ProductDetailActivity.class);
                    intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                    intent.putExtra("add_cart_source", "16");
                    // The current activity is finished and then used to start the product page,
                    // replacing it rather than stacking on top of it.
                    ReflectionUtils.getActivity().finish();
                    ReflectionUtils.getActivity().startActivity(intent);
                }
            }
        });

        tvSelectOther.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ProductDetail-AddSuccess-GotoShopCart", hashMapMob);
                dismiss();
                Intent intent = new Intent(ReflectionUtils.getActivity(), MainActivity.class);
                intent.putExtra("index", 2);
                ReflectionUtils.getActivity().finish();
                ReflectionUtils.getActivity().startActivity(intent);
            }
        });

    }

    /**
     * Posts the request asynchronously, so the callbacks may run after the dialog has been
     * dismissed.
     */
    private void addCart(Map<String, String> map) {
        ApiFactory.gitHubAPI().addGoods(map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                // A body without data is ignored silently: no toast and no label change.
                if (response.body().getData()== null){
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // Example: a returned count of 5 sets the button text to the checkout label
                // followed by (5).
                cartCount = response.body().getData().getGoods_category_count();
                tvSelectOther.setText("去购物车结算(" + cartCount + ")");

                // firstOpenCart is stored as true unless platform_type is exactly "2": a null or
                // "1" stores true, and "2" stores false.
                SPUtils.getInstance().put("firstOpenCart",
                        response.body().getData().getPlatform_type() == null || !response.body().getData().getPlatform_type().equals("2"));

            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // Passes the server's message on to the shared login redirect.
                AllUtils.toLogin(ReflectionUtils.getActivity(), msg);
            }
        });
    }

    /**
     * Replaces both the field and the adapter data with the caller's list, so later clicks read
     * the same list the grid shows; it returns this so calls can be chained.
     */
    public DialogAddCartSuccess setData(List<ShopEntity> shopEntityList, int cartCount) {
        this.shopEntityList = shopEntityList;
        productAdapter.setNewInstance(shopEntityList);
        this.cartCount = cartCount;
        tvSelectOther.setText("去购物车结算(" + cartCount + ")");
        return this;
    }
}
