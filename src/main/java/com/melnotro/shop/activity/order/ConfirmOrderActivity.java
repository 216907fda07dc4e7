/*
 * Shows an order confirmation screen: onCreate reads the cart lines, activity id and step, and
 * goods amount from the launch intent, and initData sends them to confirmOrder. getOrderInfo hands
 * each confirm response to refreshView, which paints it and sets dataBean, address_id,
 * shipping_code and the coupon and red bag fields. Choosing an address, coupon or red bag (through
 * onActivityResult) or a shipping type (through the dialog) rebuilds the request with
 * selectionMap, puts the change over it and reloads through getOrderInfo. The pay button sends the
 * same selection plus the remark to createOrder, then opens OrderPayActivity and closes this page.
 */
package com.melnotro.shop.activity.order;

import android.content.Context;
import android.content.Intent;
import android.graphics.Paint;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.CommitCartEntity;
import com.fenbevan.entity.home.order.ConfirmOrderEntity;
import com.fenbevan.entity.home.order.CreateOrderEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.order.OrderProductListAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogSelectPeisong;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.umeng.analytics.MobclickAgent;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 确认订单页
 */
public class ConfirmOrderActivity extends BaseActivity {

    /**
     * Each bound view field is filled by ButterKnife.bind in onCreate, so none of them may be
     * touched before that call.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;

    @BindView(R.id.iconIv)
    ImageView iconIv;

    @BindView(R.id.diverTv)
    TextView diverTv;

    @BindView(R.id.recycler_product_list)
    RecyclerView recyclerProductList;

    @BindView(R.id.tv_num_product)
    TextView tvNumProduct;

    @BindView(R.id.tv_total_weight)
    TextView tvTotalWeight;

    @BindView(R.id.tv_shipping_amount)
    TextView tvShippingAmount;

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;

    @BindView(R.id.tv_mobile)
    TextView tvMobile;

    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.tv_no_address)
    TextView tvNoAddress;

    @BindView(R.id.tv_zhifu)
    TextView tvZhifu;

    @BindView(R.id.linear_show_address)
    LinearLayout linearShowAddress;

    @BindView(R.id.linear_address)
    LinearLayout linearAddress;

    @BindView(R.id.tv_origin_money)
    TextView tvOriginMoney;

    @BindView(R.id.tv_last_money)
    TextView tvLastMoney;

    @BindView(R.id.img_quan)
    ImageView imgQuan;

    @BindView(R.id.img_shipping)
    ImageView imgShipping;

    @BindView(R.id.img_shop)
    ImageView imgShop;

    @BindView(R.id.img_redpac)
    ImageView imgRedpac;


    @BindView(R.id.tv_peisong_type)
    TextView tvPeisongType;

    @BindView(R.id.tv_peisong_tip)
    TextView tvPeisongTip;

    @BindView(R.id.tv_coupon)
    TextView tvCoupon;

    @BindView(R.id.tv_redpac)
    TextView tvRedpac;


    @BindView(R.id.tv_all_money)
    TextView tvAllMoney;

    @BindView(R.id.linear_messaage_maijia)
    LinearLayout linearMessaageMaijia;

    @BindView(R.id.edit_remark)
    EditText editRemark;

    @BindView(R.id.linear_peisong_type)
    LinearLayout linearPeisongType;

    @BindView(R.id.linear_coupon)
    LinearLayout linearCoupon;

    @BindView(R.id.linear_redpac)
    LinearLayout linearRedpac;

    private final Context mContext = this;


    /**
     * Created once in initView over the starting empty list; refreshView gives it each response's
     * goods list through setNewInstance instead of building a new adapter.
     */
    private OrderProductListAdapter productListAdapter;

    /*选择配送方式弹框*/
    private DialogSelectPeisong dialogSelectPeisong;

    /*商品列表*/
    private List<CartShopEntity> shopEntityList = new ArrayList<>();
    /**
     * Replaced in onCreate by the intent's serializable extra. Each entry becomes one
     * goods_sku_id[sku] request parameter, and the whole list is passed to QuanActivity.
     */
    private List<CommitCartEntity> cartList = new ArrayList<>();

    /*当前流程*/
    private String step, activity_id;

    /*返回数据对象*/
    private ConfirmOrderEntity.DataBean dataBean;

    /**
     * Taken from the latest response that carried a coupon; its coupon_id is what the coupon
     * picker is opened with.
     */
    private ConfirmOrderEntity.DataBean.CouponBean couponBean;

    private ConfirmOrderEntity.DataBean.RedBagBean redBagBean;

    /**
     * Attributes for the ConfirmPayClicked analytics event, filled once in onCreate with the
     * stored userid.
     */
    private Map<String, String> hashMapMob;

    @Override
    public void initView() {
        LinearLayoutManager linearLayoutManagerTag = new LinearLayoutManager(this);
        recyclerProductList.setLayoutManager(linearLayoutManagerTag);
        productListAdapter = new OrderProductListAdapter(R.layout.item_order_product_list, shopEntityList);
        recyclerProductList.setAdapter(productListAdapter);
    }

    @Override
    public void initData() {
        showLoadingSmallToast();
        // The first request is built here rather than with selectionMap, because dataBean does not
        // exist yet. It therefore carries no address, shipping, coupon or red bag.
        Map<String, String> map = new HashMap<>();
        map.put("action", "byGoodsList");
        // A cart line with sku id 12 and num 3 becomes the key goods_sku_id[12] with value 3. Two
        // lines with the same sku id keep only the later num.
        if (cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                map.put("goods_sku_id[" + cartList.get(i).getGoods_sku_id() + "]", cartList.get(i).getNum());
            }
        }
        // The activity pair is sent as activity_info[id] = step only when both are non-null and
        // non-empty; if either is missing, no activity parameter is sent.
        if (activity_id != null && step != null) {
            if (!activity_id.equals("") && !step.equals("")) {
                map.put("activity_info[" + activity_id + "]", step);
            }
        }
        if (!TextUtils.isEmpty(z_goods_amount)) {
            map.put("z_goods_amount", z_goods_amount);
        }
        getOrderInfo(map);
    }

    /**
     * 获取确认订单数据
     *
     * @param map 请求参数
     */
    private void getOrderInfo(Map<String, String> map) {
        // Every confirm load, first or reload, goes through here, so each good response replaces
        // dataBean whole and repaints the page.
        ApiFactory.getCartApi().confirmOrder(map).enqueue(new BaseMyCallBack<ConfirmOrderEntity>() {
            @Override
            public void onSuccess(Response<ConfirmOrderEntity> response) {
                hideLoadingSmallToast();

                // An empty body or null data leaves dataBean and the screen as they were, with the
                // loading toast already hidden.
                if (response.body() == null) {
                    return;
                }

                if (response.body().getData() == null) {
                    return;
                }

                dataBean = response.body().getData();

                refreshView(dataBean);
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();

                ToastUtils.showShort(msg);

                // The page closes 1.5 seconds after the failure toast. A reload that fails after
                // an address, coupon or shipping change also closes it.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void toLogin(String msg) {
                // Unlike the failure path, this closes the page at once, right after starting the
                // login flow.
                hideLoadingSmallToast();
                AllUtils.toLogin(ConfirmOrderActivity.this, msg);
                finish();
            }
        });
    }

    private void refreshView(ConfirmOrderEntity.DataBean dataBean) {

//         platform_type 平台类型 1:自营 2：商家
        if (dataBean.getPlatform_type() != null) {
            if (dataBean.getPlatform_type().equals("2")) {
                iconIv.setImageResource(R.mipmap.icon_vendor);
            } else {
                iconIv.setImageResource(R.mipmap.icon_self_operated);
            }

        } else {
            iconIv.setImageResource(R.mipmap.icon_self_operated);
        }

        if (dataBean.getShipper_info() != null) {

            // A null shipper block or empty shipper name leaves diverTv with whatever text it
            // already shows.
            if (!TextUtils.isEmpty(dataBean.getShipper_info().getShipper())) {
                diverTv.setText(dataBean.getShipper_info().getShipper());
            }
        }

        // The count shown is the number of goods entries, not the sum of their quantities.
        shopEntityList = dataBean.getOrderGoodsList();
        productListAdapter.setNewInstance(shopEntityList);

        tvNumProduct.setText(String.valueOf(shopEntityList.size()));

        if (dataBean.getUsersAddres() != null) {
            linearShowAddress.setVisibility(View.VISIBLE);
            tvNoAddress.setVisibility(View.GONE);
            // address_id changes only when the response includes an address; otherwise the earlier
            // value, possibly empty, is what createOrder sends.
            address_id = dataBean.getUsersAddres().getAddress_id();
            tvPersonName.setText(dataBean.getUsersAddres().getConsignee());//名字
            tvMobile.setText(dataBean.getUsersAddres().getMobile());//手机
            tvLocation.setText(dataBean.getUsersAddres().getAddress());//地址
        } else {
            linearShowAddress.setVisibility(View.GONE);
            tvNoAddress.setVisibility(View.VISIBLE);
        }

        //订单金额
        if (dataBean.getOrderInfo() != null) {
            tvAllMoney.setText("现价：" + AllUtils.setFirstCharScale(dataBean.getOrderInfo().getGoods_amount(), getResources().getDimension(R.dimen.textSizeMoney)));
            // The struck-through original price shows only when both amounts are present and
            // original_amount is strictly above goods_amount, e.g. "120.00" against "99.00"; a
            // non-numeric amount makes parseFloat throw.
            if (dataBean.getOrderInfo().getOriginal_amount() != null && dataBean.getOrderInfo().getOrder_amount() != null) {
                //应付金额小于原总金额，显示原总金额
                if (Float.parseFloat(dataBean.getOrderInfo().getOriginal_amount()) > Float.parseFloat(dataBean.getOrderInfo().getGoods_amount())) {
                    tvOriginMoney.setVisibility(View.VISIBLE);
                    tvOriginMoney.setText("原价：" + AllUtils.setFirstCharScale(dataBean.getOrderInfo().getOriginal_amount(), getResources().getDimension(R.dimen.textSizeMoney)));
                } else {
                    tvOriginMoney.setVisibility(View.GONE);
                }
            } else {
                tvOriginMoney.setVisibility(View.GONE);
            }

            // setFlags replaces every paint flag, anti-aliasing included, which is why
            // anti-aliasing is turned back on right after.
            tvOriginMoney.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG); //设置中间横线
            tvOriginMoney.getPaint().setAntiAlias(true);//设置抗锯齿

            tvLastMoney.setText(AllUtils.setFirstCharScale(dataBean.getOrderInfo().getOrder_amount(), getResources().getDimension(R.dimen.textSizeMoney)));
            tvTotalWeight.setText(dataBean.getOrderInfo().getTotal_weight() + ")");
            tvShippingAmount.setText(dataBean.getOrderInfo().getShipping_amount());

            Glide.with(this).load(dataBean.getOrderInfo().getIcon_goods_amount()).into(imgShop);
            Glide.with(this).load(dataBean.getOrderInfo().getIcon_shipping_amount()).into(imgShipping);
        }
//        配送信息 is_default 是否默认 0：否 1是
        if (dataBean.getShippingList().size() > 0) {
            for (int i = 0; i < dataBean.getShippingList().size(); i++) {
                // The first entry with is_default 1 fills the shipping row and shipping_code. When
                // no entry is marked, both keep earlier values, so on the first load shipping_code
                // can stay null.
                if (dataBean.getShippingList().get(i).getIs_default() == 1) {
                    tvPeisongType.setText(dataBean.getShippingList().get(i).getShipping_name());
                    tvPeisongTip.setText(dataBean.getShippingList().get(i).getDesc());
                    shipping_code = dataBean.getShippingList().get(i).getShipping_code();
                    break;
                }
            }
        }

//         CouponBean优惠券信息

        if (dataBean.getCouponList() != null) {
            // With no coupon in the response the whole coupon row is hidden, but couponBean keeps
            // any earlier coupon.
            couponBean = dataBean.getCouponList();
            linearCoupon.setVisibility(View.VISIBLE);
            tvCoupon.setText(dataBean.getCouponList().getCoupon_name());
            Glide.with(this).load(dataBean.getCouponList().getIcon_coupon()).into(imgQuan);
        } else {
            linearCoupon.setVisibility(View.GONE);
        }

//        红包信息

        if (dataBean.getRedBagList() != null) {
            redBagBean = dataBean.getRedBagList();
            // A red bag id of "0" shows the placeholder text instead of an amount. When the
            // response has no red bag at all, the row keeps its earlier text and icon.
            if ("0".equals(dataBean.getRedBagList().getRedBag_id())) {
                tvRedpac.setText("无");
            } else {
                tvRedpac.setText(dataBean.getRedBagList().getRedBag_amount());
            }

            Glide.with(this).load(dataBean.getRedBagList().getIcon_redBag()).into(imgRedpac);
        }
    }

    @OnClick({R.id.img_left,
            R.id.tv_zhifu,
            R.id.linear_peisong_type,
            R.id.linear_coupon,
            R.id.linear_redpac,
            R.id.linear_address})
    void setClickView(View view) {
        // Each picker uses its own request code, matched in onActivityResult: 0 for coupon, 1 for
        // address, 2 for red bag.
        switch (view.getId()) {
            case R.id.img_left: {
                finish();
            }
            break;
            case R.id.tv_zhifu: {
                // The analytics event is logged on every tap, before the order request is sent.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "ConfirmPayClicked", hashMapMob);
                createOrder();
            }
            break;
            case R.id.linear_address: {
//                地址
                Intent intent = new Intent(this, AddressManageActivity.class);
                intent.putExtra("finish", true);
                // Request code 1 pairs with result code 1 in onActivityResult, where the returned
                // "address" extra becomes address_id.
                startActivityForResult(intent, 1);
            }
            break;
            case R.id.linear_peisong_type: {
//                配送方式
                if (null != dialogSelectPeisong) {
                    dialogSelectPeisong.dismiss();
                    dialogSelectPeisong = null;
                }
                dialogSelectPeisong = new DialogSelectPeisong(this, dataBean.getShippingList(), new DialogSelectPeisong.GetShippingType() {
                    @Override
                    public void getShipping(ConfirmOrderEntity.DataBean.ShippingBean shippingBean) {
                        showLoadingSmallToast();
                        // refreshView later overwrites shipping_code with whichever entry the new
                        // response marks as default. The chosen address, coupon and red bag are
                        // sent along unchanged.
                        shipping_code = shippingBean.getShipping_code();
                        Map<String, String> map = selectionMap();
                        map.put("shipping_code", shippingBean.getShipping_code());
                        getOrderInfo(map);
                    }
                });
                dialogSelectPeisong.show();

            }
            break;
            case R.id.linear_coupon: {
//                优惠券
                Intent intent = new Intent(this, QuanActivity.class);
                // The cart list is passed as-is, so the coupon screen sees the same sku lines this
                // page sends.
                intent.putExtra("data", (Serializable) cartList);
                if (couponBean != null) {
                    intent.putExtra("coupon_id", couponBean.getCoupon_id());
                }
                startActivityForResult(intent, 0);
            }
            break;
            case R.id.linear_redpac: {
//                红包
                Intent intent = new Intent(this, RedpacActivity.class);
                // The red bag picker gets the current goods amount and coupon and red bag ids,
                // with "" where the response had none. It reads dataBean's order info, so a
                // confirm response must already have arrived.
                intent.putExtra("goodsAmount", dataBean.getOrderInfo().getGoods_amount());
                intent.putExtra("coupon_id", dataBean.getCouponList() == null ? "" : dataBean.getCouponList().getCoupon_id());
                intent.putExtra("red_bag_id", dataBean.getRedBagList() == null ? "" : dataBean.getRedBagList().getRedBag_id());
                startActivityForResult(intent, 2);

            }
            break;

            default:
                break;
        }
    }


    /**
     * The current selection, as createOrder and every reload after a change send it: the cart
     * lines, the activity, the goods amount, the address and shipping from fields, and the coupon
     * and red bag of the last confirm response ("" when it has none). A reload puts what changed
     * over it.
     */
    private Map<String, String> selectionMap() {
        Map<String, String> map = new HashMap<>();
        map.put("action", "byGoodsList");
        if (cartList.size() > 0) {
            for (int i = 0; i < cartList.size(); i++) {
                map.put("goods_sku_id[" + cartList.get(i).getGoods_sku_id() + "]", cartList.get(i).getNum());
            }
        }
        if (activity_id != null && step != null) {
            if (!activity_id.equals("") && !step.equals("")) {
                map.put("activity_info[" + activity_id + "]", step);
            }
        }
        if (!TextUtils.isEmpty(z_goods_amount)) {
            map.put("z_goods_amount", z_goods_amount);
        }
        // address_id starts as "" and is always put, so a request made before any address is known
        // sends it empty.
        map.put("address_id", address_id);
        if (shipping_code != null) {
            map.put("shipping_code", shipping_code);
        }
        // Both ids are read from dataBean, so selectionMap needs a confirm response to have
        // arrived; a pending pick is put over these values by its caller.
        map.put("coupon_ids", dataBean.getCouponList() == null ? "" : dataBean.getCouponList().getCoupon_id());
        map.put("redBag_id", dataBean.getRedBagList() == null ? "" : dataBean.getRedBagList().getRedBag_id());
        return map;
    }

    private void createOrder() {
        showLoadingSmallToast();
        Map<String, String> map = selectionMap();
        // Put even while no shipping code is known, which fails the request.
        map.put("shipping_code", shipping_code);
        // The remark is sent as typed, and an empty field is sent as an empty value.
        map.put("remark", editRemark.getText().toString());
        ApiFactory.getCartApi().createOrder(map).enqueue(new BaseMyCallBack<CreateOrderEntity>() {
            @Override
            public void onSuccess(Response<CreateOrderEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }
                // The cart-change broadcast goes out before the pay screen opens, and finish then
                // removes this page from the back stack.
                ReceiveUtil.sendBroadCartList(ConfirmOrderActivity.this);

                Intent intent = new Intent(ConfirmOrderActivity.this, OrderPayActivity.class);
                // The pay screen is keyed by the master order number from the create response.
                intent.putExtra("master_order_sn", response.body().getData().getOrderInfo().getMaster_order_sn());
                intent.putExtra("need_to", true);
                startActivity(intent);
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                // Unlike getOrderInfo's handler, this one leaves the page open after starting the
                // login flow.
                hideLoadingSmallToast();
                AllUtils.toLogin(ConfirmOrderActivity.this, msg);
            }
        });
    }

    /**
     * 配送地址id
     */
    private String address_id = "";

    /**
     * 配送类型
     */
    private String shipping_code;

    /**
     * Read from the intent in onCreate and sent as z_goods_amount only when non-empty.
     */
    private String z_goods_amount;

    @Override
    public void initEvent() {

    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Each branch needs both the request code and the result code to match: 1/1 for address,
        // 0/0 for coupon, 2/2 for red bag.
        super.onActivityResult(requestCode, resultCode, data);

        // The address reload sends the cart lines and the chosen address id, with the activity,
        // goods amount, shipping, coupon and red bag unchanged.
        if (resultCode == 1 && requestCode == 1) {
//                收货地址
            address_id = data.getStringExtra("address");
            showLoadingSmallToast();
            getOrderInfo(selectionMap());
        }

        // Result code 0 is also Activity.RESULT_CANCELED, so a cancelled coupon screen lands here
        // too. The null check returns when it sent no data.
        if (requestCode == 0 && resultCode == 0) {
//                优惠券
            if (data == null) {
                return;
            }
            // The picked id replaces the coupon_ids that selectionMap took from the last response.
            String couponIds = data.getStringExtra("couponId");
            showLoadingSmallToast();
            Map<String, String> map = selectionMap();
            map.put("coupon_ids", couponIds);
            // Type "1" marks a coupon change; the current red bag id, address and shipping are sent
            // along unchanged.
            map.put("type", "1");
            getOrderInfo(map);
        }

        if (requestCode == 2 && resultCode == 2) {
//                红包
            if (data == null) {
                return;
            }
            // The picked id replaces the redBag_id that selectionMap took from the last response.
            String redBagId = data.getStringExtra("redpacId");
            showLoadingSmallToast();
            Map<String, String> map = selectionMap();
            map.put("redBag_id", redBagId);
            // Type "2" marks a red bag change; the current coupon id, address and shipping are sent
            // along unchanged.
            map.put("type", "2");
            getOrderInfo(map);
        }
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_confirm_order);
        // Views must be bound before initView, and the extras must be read before initData, which
        // builds its first request from them.
        ButterKnife.bind(this);
        //传送的参数 activity_id 活动id step 活动步骤
        Intent intent = getIntent();
        cartList = (List<CommitCartEntity>) intent.getSerializableExtra("cartList");
        activity_id = intent.getStringExtra("activity_id");
        step = intent.getStringExtra("step");
        z_goods_amount = intent.getStringExtra("z_goods_amount");
        BarUtils.transparentStatusBar(this);

        hashMapMob = new HashMap<>();
        // The uid is the "userid" string kept in the default SPUtils store.
        hashMapMob.put("uid", SPUtils.getInstance().getString("userid"));

        initView();
        initEvent();
        initData();
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The dialog is closed with the activity so it does not outlive its window.
        if (null != dialogSelectPeisong) {
            dialogSelectPeisong.dismiss();
            dialogSelectPeisong = null;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();

    }
}
