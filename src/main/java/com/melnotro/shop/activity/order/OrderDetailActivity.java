/*
 * Shows one order's detail screen. The order id from the launching intent is sent by initData to
 * fetch the order, and refreshView copies the response into the header, address, goods list, price
 * lines, action buttons, payment block and delivery block. The fetched order is held in dataBean,
 * which the countdown runnable, the delivery click handlers and the customer-service card read
 * later. Action buttons either open a jump target or call the order endpoint through confirmOd or
 * cancelOrderHttp; after that the order is fetched again, or the user is sent to the main screen.
 * A Handler-driven runnable ticks the payment countdown once a second and fetches the order again
 * when the countdown runs out.
 */
package com.melnotro.shop.activity.order;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.global.OrderMessageEntity;
import com.fenbevan.entity.home.order.OrderdetailEntity;
import com.fenbevan.entity.home.shop.CartShopEntity;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.aftersale.CommitTuikuanActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.adapter.mine.OrderButtonAdapter;
import com.melnotro.shop.adapter.order.OrderDetailProductAdapter;
import com.melnotro.shop.adapter.order.OrderMessageTextAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCancelOrder;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.receive.ReceiveUtil;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;
import com.sobot.chat.api.model.OrderCardContentModel;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class OrderDetailActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_status_wuliu)
    TextView tvStatusWuliu;//物流状态 or 支付状态
    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.logisticsTv)
    TextView logisticsTv;
    @BindView(R.id.headRl)
    RelativeLayout headRl;
    @BindView(R.id.linear_address)
    LinearLayout linearAddress;
    @BindView(R.id.recycler_product_list)
    RecyclerView recyclerProductList;
    @BindView(R.id.recycler_message_order)
    RecyclerView recyclerMessageOrder;
    @BindView(R.id.recycler_button)
    RecyclerView recyclerButton;
    @BindView(R.id.linear_call_phone)
    LinearLayout linearCallPhone;
    @BindView(R.id.linear_link_kefu)
    LinearLayout linearLinkKefu;
    @BindView(R.id.linear_pay_info)
    LinearLayout linearPayInfo;
    @BindView(R.id.tv_pay_type)
    TextView tvPayType;
    @BindView(R.id.tv_create_time)
    TextView tvCreateTime;
    @BindView(R.id.tv_pay_sn)
    TextView tvPaySn;
    @BindView(R.id.linear_coupon)
    LinearLayout linearCoupon;
    @BindView(R.id.tv_count_time)
    TextView tvCountTime;//倒计时

    @BindView(R.id.tv_person_name)
    TextView tvPersonName;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_location)
    TextView tvLocation;

    @BindView(R.id.driverLl)
    LinearLayout driverLl;
    @BindView(R.id.arriveTimeTv)
    TextView arriveTimeTv;
    @BindView(R.id.copyTv)
    TextView copyTv;
    @BindView(R.id.phoneCallIv)
    ImageView phoneCallIv;
    @BindView(R.id.driverTv)
    TextView driverTv;

    /**
     * Order id taken from the intent extra in onCreate and sent as the only request parameter on
     * every fetch.
     */
    private String order_id;
    /**
     * Latest order returned by getOrderInfo; it stays null until the first successful response,
     * and each refetch replaces it.
     */
    private OrderdetailEntity.DataBean dataBean;
    /**
     * Backing list of the goods adapter; refreshView swaps in the response list so the item-click
     * position lookups index the same rows the adapter shows.
     */
    private List<CartShopEntity> shopEntityList = new ArrayList<>();
    private OrderDetailProductAdapter productListAdapter;
    private OrderMessageTextAdapter orderMessageTextAdapter;
    private List<OrderMessageEntity> messageEntityList = new ArrayList<>();
    private List<ButtonOrderEntity> buttonShowList = new ArrayList<>();
    private OrderButtonAdapter orderButtonAdapter;
    /**
     * Drives the countdown ticks; it is nulled in onDestroy, and refreshView checks for that
     * before restarting the countdown.
     */
    private Handler mHandler = new Handler();
    /**
     * Created on the first cancel tap, then reused for later taps.
     */
    private DialogCancelOrder dialogCancelOrder;//取消订单弹窗

    /**
     * ButterKnife routes the fixed header and footer views here: back closes the screen, and the
     * others call, open customer service or copy the order number.
     */
    @OnClick({R.id.img_left, R.id.linear_call_phone, R.id.linear_link_kefu, R.id.tv_copy})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_call_phone:
                // The service number comes from shared preferences under "service_phone"; the
                // literal is only the fallback when that key was never saved.
                AllUtils.callPhone(this, SPUtils.getInstance().getString("service_phone", "12345678901"));
                break;
            case R.id.linear_link_kefu:
                linkKefu();
                break;
            case R.id.tv_copy:
                // Copies the displayed text, which refreshView sets with the order-number label in
                // front of the number.
                AllUtils.copyText(this, "order_sn", tvOrderSn.getText().toString());
                ToastUtils.showShort("订单号已复制");
                break;
        }
    }

    /**
     * One countdown tick. It lowers real_time by one second, redraws the text, and reposts itself
     * every 1000 ms until the handler callbacks are removed.
     */
    private Runnable runnable = new Runnable() {
        @Override
        public void run() {
            if (dataBean.getPay_count_down() != null) {
                // At zero or below, no decrement happens; instead the order is fetched again on
                // each tick, so the server's new status replaces the countdown.
                if (dataBean.getPay_count_down().getReal_time() <= 0) {
                    initData();//查看订单状态
                } else {
                    dataBean.getPay_count_down().setReal_time(dataBean.getPay_count_down().getReal_time() - 1);
                }
            }
            setTime();
            mHandler.postDelayed(this, 1000);
        }
    };

    /**
     * Writes the formatted remaining time plus the closing notice, and makes the countdown visible
     * only when the order has a pay countdown; refreshView hides it otherwise.
     */
    private void setTime() {
        if (dataBean.getPay_count_down() != null) {
            tvCountTime.setText(AllUtils.formatLongToTimeStr(dataBean.getPay_count_down().getReal_time(), 4) + "后订单将关闭");
            tvCountTime.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_detail);
        ButterKnife.bind(this);

        // Without the extra, order_id stays null and initData still sends it as the parameter.
        if (getIntent() != null && getIntent().getStringExtra("order_id") != null) {
            order_id = getIntent().getStringExtra("order_id");
        }
        // Adapters are attached to empty lists here; data only arrives through initData in
        // onResume.
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Fetching on every resume reloads the order after returning from the refund form, a jump
        // target or the product page.
        initData();
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(this);
        recyclerProductList.setHasFixedSize(false);
        recyclerProductList.setLayoutManager(layoutManager);
        // The adapter hands back a refund id from a goods row; it opens the refund form with that
        // id as "tui_id".
        productListAdapter = new OrderDetailProductAdapter(R.layout.item_order_detail_productlist, shopEntityList,new OrderDetailProductAdapter.SetClick() {
            @Override
            public void setClick(String tui_id) {
                Intent intent_go= new  Intent( OrderDetailActivity.this,CommitTuikuanActivity.class);
                intent_go.putExtra("tui_id",tui_id);
                startActivity(intent_go);
            }
        });
        recyclerProductList.setAdapter(productListAdapter);

        productListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Opens the tapped product by its spu id, with the fixed add-to-cart source value
                // "14" passed along unchanged.
                Intent intent = new Intent(OrderDetailActivity.this, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", shopEntityList.get(position).getGoods_spu_id());
                intent.putExtra("add_cart_source", "14");
                startActivity(intent);
            }
        });

        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        recyclerMessageOrder.setLayoutManager(linearLayoutManager2);
        recyclerMessageOrder.setHasFixedSize(false);
        orderMessageTextAdapter = new OrderMessageTextAdapter(R.layout.item_order_message_text, messageEntityList);
        recyclerMessageOrder.setAdapter(orderMessageTextAdapter);

        LinearLayoutManager linearLayoutManager3 = new LinearLayoutManager(this);
        // Horizontal row of the server-provided action buttons.
        linearLayoutManager3.setOrientation(RecyclerView.HORIZONTAL);
        recyclerButton.setLayoutManager(linearLayoutManager3);
        orderButtonAdapter = new OrderButtonAdapter(R.layout.item_order_button, buttonShowList);
        recyclerButton.setAdapter(orderButtonAdapter);

        orderButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Buttons are told apart by their server-sent label: cancel order, contact
                // customer service, buy again, and anything else falls to default.
                switch (buttonShowList.get(position).getName()) {
                    case "取消订单":
                        // A jump template of "Api" means the button calls the order endpoint
                        // directly; any other template is handed to AllUtils.jumpNext.
                        if ("Api".equals(buttonShowList.get(position).getJumpSet().getTpl())) {
                            if (dialogCancelOrder == null) {
                                // The dialog is only built when the button carries cancel reasons;
                                // without them, nothing is shown.
                                if (buttonShowList.get(position).getCancel_msg() != null) {
                                    dialogCancelOrder = new DialogCancelOrder(OrderDetailActivity.this, buttonShowList.get(position).getCancel_msg(), new DialogCancelOrder.GetMsg() {
                                        @Override
                                        public void getMsg(String cancel_msg) {
                                            // The reason picked in the dialog is sent with the
                                            // jump settings of the button that was tapped when the
                                            // dialog was first built.
                                            cancelOrderHttp(buttonShowList.get(position).getJumpSet(), cancel_msg);
                                        }
                                    });
                                }
                            }
                            if (dialogCancelOrder != null) {
                                dialogCancelOrder.show();
                            }
                        } else {
                            AllUtils.jumpNext(OrderDetailActivity.this, buttonShowList.get(position).getJumpSet());
                        }
                        break;
                    case "联系客服":
                        linkKefu();
                        break;
                    case "再次购买":
                        // Buy-again only acts for the "Api" template; other templates do nothing.
                        if ("Api".equals(buttonShowList.get(position).getJumpSet().getTpl())) {
                            confirmOd(buttonShowList.get(position).getJumpSet(), 1);
                        }
                        break;
                    default:
                        // Any other labelled button uses confirmOd with type 2 for "Api", so the
                        // order is refetched after success, or jumps elsewhere.
                        if ("Api".equals(buttonShowList.get(position).getJumpSet().getTpl())) {
                            confirmOd(buttonShowList.get(position).getJumpSet(), 2);
                        } else {
                            AllUtils.jumpNext(OrderDetailActivity.this, buttonShowList.get(position).getJumpSet());
                        }
                        break;
                }
            }
        });

    }

    /**
     * Runs a button's endpoint. It parses the JSON param of the jump settings into a
     * JumpParamBean, calls dealOrder with its url, and then branches on type: 1 moves to the main
     * screen, and any other value refetches this order.
     */
    private void confirmOd(JumpSetBean jumpSetBean, int type) {
        JumpParamBean jumpParamBean = null;
        // A param that does not parse as JSON shows a toast and stops before any request.
        if (jumpSetBean.getParam() != null && !TextUtils.isEmpty(jumpSetBean.getParam())) {
            try {
                jumpParamBean = GsonUtil.stringToBean(jumpSetBean.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("无法解析Json字符串");
                return;
            }
        }
        ApiFactory.gitUserAPI().dealOrder(jumpParamBean.getUrl()).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) {
                    return;
                }
                // The server message is shown for every non-empty success, before either branch.
                ToastUtils.showShort(response.body().msg);
                if (type == 1) {//再次购买
                    // The cart-list broadcast goes out before MainActivity opens with index 2, and
                    // this screen is closed.
                    ReceiveUtil.sendBroadCartList(OrderDetailActivity.this);
                    Intent intent = new Intent(OrderDetailActivity.this, MainActivity.class);
                    intent.putExtra("index", 2);
                    startActivity(intent);
                    finish();
                } else {
                    initData();
                }
            }

            @Override
            public void onFail(String msg) {
                // Request failures only show the message; the screen keeps its current data.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String loginStr) {
                // Session problems go to the shared login handling with the server's string.
                AllUtils.toLogin(OrderDetailActivity.this, loginStr);
            }
        });
    }

    /**
     * Builds a customer-service order card from the loaded order: one entry per goods row with its
     * sku name and image, plus the order number. Before the first fetch succeeds it returns
     * without doing anything.
     */
    private void linkKefu() {
        if (dataBean == null) {
            return;
        }
        List<OrderCardContentModel.Goods> goodslist = new ArrayList<>();
        for (int i = 0; i < dataBean.getGoods_list().size(); i++) {
            goodslist.add(new OrderCardContentModel.Goods(dataBean.getGoods_list().get(i).getSku_name(), dataBean.getGoods_list().get(i).getOriginal_img()));
        }
        OrderCardContentModel order = new OrderCardContentModel();
        order.setOrderCode(dataBean.getHeader().getOrder_sn());
        // The count is the number of goods rows, not a sum of quantities; for example, two rows
        // holding three items each give "2".
        order.setGoodsCount(dataBean.getGoods_list().size() + "");
        order.setAutoSend(true);
        order.setGoods(goodslist);
        // The card is marked for automatic sending before being handed to linkUsers.
        linkUsers(2, null, order);
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("order_id", order_id);
        // Asynchronous; refreshView runs only when a response with a body arrives.
        ApiFactory.gitUserAPI().getOrderInfo(map).enqueue(new BaseMyCallBack<OrderdetailEntity>() {
            @Override
            public void onSuccess(Response<OrderdetailEntity> response) {
                if (response.body() == null) {
                    return;
                }
                dataBean = response.body().getData();
                refreshView();
            }

            @Override
            public void onFail(String msg) {
            }

            @Override
            public void toLogin(String loginStr) {
            }
        });
    }

    /**
     * Pushes the whole of dataBean into the views. It must run after dataBean is set, because each
     * section reads it directly.
     */
    private void refreshView() {
        if (dataBean.getPay_count_down() != null) {
            // The server's fractional remainder is rounded up to whole seconds, for example 12.3
            // becomes 13.
            dataBean.getPay_count_down().setReal_time((int) Math.ceil(dataBean.getPay_count_down().getRemainder_time()));

            setTime();//设置倒计时文字
            if (dataBean.getPay_count_down().getReal_time() > 0 && mHandler != null) {
                // keep a single ticking countdown across refreshes
                mHandler.removeCallbacks(runnable);
                // Running the tick at once lowers the value right away: 13 is first shown by
                // setTime, then the tick sets 12 and shows it, and the next tick follows one
                // second later.
                runnable.run();
            }
        } else {
            tvCountTime.setVisibility(View.GONE);
        }

        if (dataBean.getHeader() != null) {
            // A shipper with platform_type "2" gets the vendor gradient, with the shipper name as
            // the big status and the order status on the logistics line; otherwise the status is
            // the big text and the logistics line is cleared.
            if (dataBean.getHeader().getShipper_info() != null && dataBean.getHeader().getShipper_info().getPlatform_type().equals("2")) {
                headRl.setBackgroundResource(R.drawable.shape_gradient_add_cart_vendor);
                tvStatusWuliu.setText(dataBean.getHeader().getShipper_info().getShipper());
                logisticsTv.setText(dataBean.getHeader().getOrder_status_msg());
            } else {
                headRl.setBackgroundResource(R.drawable.shape_gradient_addcart);
                tvStatusWuliu.setText(dataBean.getHeader().getOrder_status_msg());
                logisticsTv.setText("");
            }
            tvOrderSn.setText("订单编号:" + dataBean.getHeader().getOrder_sn());
        }

        if (dataBean.getAddress() != null) {
            tvPersonName.setText(dataBean.getAddress().getConsignee());
            tvMobile.setText(dataBean.getAddress().getMobile());
            tvLocation.setText(dataBean.getAddress().getAddress());
        }

        // Each list is replaced only when the response has entries, so an empty or missing list
        // leaves the previous rows showing.
        if (dataBean.getGoods_list() != null && dataBean.getGoods_list().size() > 0) {
            shopEntityList = dataBean.getGoods_list();
            productListAdapter.setNewInstance(shopEntityList);
        }
        if (dataBean.getPrice_info() != null && dataBean.getPrice_info().size() > 0) {
            messageEntityList = dataBean.getPrice_info();
            orderMessageTextAdapter.setNewInstance(messageEntityList);
        }

        if (dataBean.getButton() != null && dataBean.getButton().size() > 0) {
            buttonShowList = dataBean.getButton();
            orderButtonAdapter.setNewInstance(buttonShowList);
        }

        // The payment block is shown only when pay_info exists; its info object is read without a
        // separate check.
        if (dataBean.getPay_info() != null) {
            linearPayInfo.setVisibility(View.VISIBLE);
            tvPayType.setText(dataBean.getPay_info().getInfo().getPay_type());
            tvCreateTime.setText(dataBean.getPay_info().getInfo().getPay_time());
            tvPaySn.setText(dataBean.getPay_info().getInfo().getPay_sn());
        } else {
            linearPayInfo.setVisibility(View.GONE);
        }
        //物流信息
        if (dataBean.getDriverInfo() != null) {
            driverLl.setVisibility(View.VISIBLE);

            // Any delivery type other than "1" shows the express number with a copy action. A null
            // type or "1" shows the driver's arrival time, name and phone, with a call button.
            if (dataBean.getDriverInfo().getDelivery_type() != null && !dataBean.getDriverInfo().getDelivery_type().equals("1")) {
                phoneCallIv.setVisibility(View.GONE);
                copyTv.setVisibility(View.VISIBLE);
                arriveTimeTv.setText("单号:" + dataBean.getDriverInfo().getExpress_no());
                driverTv.setText("快递:" + dataBean.getDriverInfo().getExpress_name());
                // Listeners are set again on each refresh and read dataBean when tapped, so they
                // always use the latest fetched order.
                copyTv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        AllUtils.copyText(OrderDetailActivity.this, "TrackingNumber", dataBean.getDriverInfo().getExpress_no());
                        ToastUtils.showShort("复制成功");
                    }
                });
            } else {
                phoneCallIv.setVisibility(View.VISIBLE);
                copyTv.setVisibility(View.GONE);
                arriveTimeTv.setText(dataBean.getDriverInfo().getShipping_time_revise());
                driverTv.setText("快递师傅:" + dataBean.getDriverInfo().getDriver_name()+" "+dataBean.getDriverInfo().getDriver_mobile());
                //电话
                phoneCallIv.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // An empty driver number makes the call button do nothing.
                        if (!TextUtils.isEmpty(dataBean.getDriverInfo().getDriver_mobile())) {
                            AllUtils.callPhone(OrderDetailActivity.this, dataBean.getDriverInfo().getDriver_mobile());
                        }
                    }
                });
            }
        } else {
            driverLl.setVisibility(View.GONE);
        }
    }


    /**
     * Cancels the order through the button's endpoint. It parses the JSON param like confirmOd,
     * adds the chosen reason to the url, and refetches the order after a successful response.
     */
    private void cancelOrderHttp(JumpSetBean jumpSetBean, String msg) {
        JumpParamBean jumpParamBean = null;
        if (jumpSetBean.getParam() != null && !TextUtils.isEmpty(jumpSetBean.getParam())) {
            try {
                jumpParamBean = GsonUtil.stringToBean(jumpSetBean.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("无法解析Json字符串");
                return;
            }
        }
        // The reason is added as a cancel_msg query parameter after the parsed url, which
        // therefore must already carry a query string.
        ApiFactory.gitUserAPI().dealOrder(jumpParamBean.getUrl() + "&cancel_msg=" + msg).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                initData();
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String loginStr) {
                AllUtils.toLogin(OrderDetailActivity.this, loginStr);
            }
        });
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Dismissing the dialog first keeps it from outliving the activity window.
        if (dialogCancelOrder != null) {
            dialogCancelOrder.dismiss();
            dialogCancelOrder = null;
        }
        mHandler.removeCallbacks(runnable);
        // Clears every pending post on this handler, and nulling it stops a late fetch response
        // from restarting the countdown through refreshView.
        mHandler.removeCallbacksAndMessages(null);
        mHandler = null;
    }

}
