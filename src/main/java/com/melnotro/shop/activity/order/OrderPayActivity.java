/*
 * Runs the payment screen for one order, identified by the master_order_sn passed in the intent.
 * initData loads the order, its payment options and a pay version code. refreshView shows them,
 * selects the first option and starts a countdown that disables the pay button when time runs out.
 * The pay button sends the choice to newPay when the version code is 1, sometimes going straight
 * to a WeChat mini program, and to pay otherwise. Both hand the server reply to a balance, WeChat
 * or Alipay flow. Each successful path ends in afterPay. Back presses open a "keep paying" dialog
 * while the button is still enabled, and leave directly once it is disabled.
 */
package com.melnotro.shop.activity.order;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.graphics.Color;
import android.net.Uri;
import android.os.Bundle;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.text.style.ForegroundColorSpan;
import android.view.KeyEvent;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.fenbevan.entity.home.PayInfoEntity;
import com.fenbevan.entity.home.PayResult;
import com.fenbevan.entity.home.TransactionStatusEntity;
import com.fenbevan.entity.home.order.PayInfoOldBean;
import com.fenbevan.entity.home.order.PayorderEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.UserYueActivity;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.adapter.PaytypeAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;
import com.melnotro.shop.wxapi.WXEntryActivity;
import com.melnotro.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;
import com.umeng.analytics.MobclickAgent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 订单支付
 */
public class OrderPayActivity extends BaseActivity {

    /**
     * All views here are bound by ButterKnife.bind in onCreate, so they are null before that call.
     */
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.recycler_pay_type)
    RecyclerView recyclerPayType;
    @BindView(R.id.tv_date_time)
    TextView tvDateTime;


    @BindView(R.id.tv_order_sn)
    TextView tvOrderSn;
    @BindView(R.id.tv_order_amount)
    TextView tvOrderAmount;

    @BindView(R.id.tv_tips)
    TextView tvTips;


    @BindView(R.id.tv_remain_title)
    TextView tvRemainTitle;

    @BindView(R.id.tv_pay)
    TextView tvPay;


    /**
     * Built in initView over the empty payinfoBeanList; refreshView later hands it the server list
     * through setNewInstance.
     */
    private PaytypeAdapter paytypeAdapter;

    /**
     * Order data from payOrderInfo, null until initData succeeds; openDialog simply leaves the
     * screen when it is still null.
     */
    private PayorderEntity.DataBean mDataBean;

    /**
     * The insufficient-balance dialog; dialogBackCommon below is the dialog shown on back.
     * onDestroy dismisses both.
     */
    private DialogCommon dialogCommon;
    private DialogCommon dialogBackCommon;

    /**
     * Starts empty so the adapter can be built before data arrives; refreshView replaces this
     * reference with the server list, and the item click listener reads whichever list this field
     * holds at the time.
     */
    private List<PayorderEntity.DataBean.PayinfoBean> payinfoBeanList = new ArrayList<>();


    /**
     * pay_code of the selected option; it stays null until refreshView preselects an item or the
     * user taps one, and a pay click is ignored while it is null. It is sent by newPay, pay and
     * newPayStatus and put into the mini program path.
     */
    private String pay_code;

    private PayorderEntity.DataBean.PayinfoBean payinfoBean;//选择的支付方式，用于余额不足弹框判断是否需要充值
    //上一页面传递的值
    private String master_order_sn;


    /**
     * Stays 0 until initData succeeds; startupWxPay also uses it to choose between the CPCNPay
     * WeChat call and a direct PayReq.
     */
    private int code = 0;//支付版本码，1 为新付款方式

    //标记返回时是否跳转到订单列表
    private boolean need_to;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_pay);
        ButterKnife.bind(this);

        // Extras are read before initData because that request sends master_order_sn.
        if (getIntent() != null) {
            need_to = getIntent().getBooleanExtra("need_to", false);
            master_order_sn = getIntent().getStringExtra("master_order_sn");
        }
        // Order matters: initView creates paytypeAdapter, initEvent attaches its click listener,
        // and initData's asynchronous reply calls refreshView, which feeds that adapter.
        initView();
        initEvent();
        initData();

        setSwipeBackEnable(false);
    }


    @OnClick({R.id.tv_pay, R.id.img_left})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.tv_pay:
                // No option selected, because data has not loaded yet or the list was empty, so
                // the click does nothing.
                if (pay_code == null) {
                    break;
                }
                // Balance payment always goes through the old pay() request, whatever the version
                // code. When the server marks the option with is_recharge 1, it opens a dialog
                // instead that sends the shortfall (getDifference) to the recharge screen as
                // "money".
                if (pay_code.equals("lpPay")) {//如果是余额支付

                    if (1 == payinfoBean.getIs_recharge()) { //需要充值
                        dialogCommon = new DialogCommon(this)
                                .setTitle("余额不足")
                                .setTips("请先进行充值，充值有额外优惠哦～")
                                .toContinue("去充值", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Intent intent = new Intent(OrderPayActivity.this, UserYueActivity.class);
                                        intent.putExtra("money", payinfoBean.getDifference());
                                        startActivity(intent);
                                    }
                                })
                                .toExit("取消", new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                    }
                                })
                                .setContinueBac(GlobalUtil.COLOR_ALL, Color.WHITE);

                        dialogCommon.show();
                    } else {
                        // The loading toast shown here is hidden in each of pay()'s callbacks.
                        showLoadingSmallToast();
                        pay();
                    }


                } else {

                    showLoadingSmallToast();

                    // For version 1, the order's PayPlatform decides the route. Values 2 and 4 go
                    // to newPay. Value 3 launches the WeChat mini program directly, without a
                    // server call, when WeChat is selected, and uses newPay otherwise. Any other
                    // value matches no case, so no request is made.
                    if (code == 1) {  //新支付

                        switch (mDataBean.getPayPlatform()) {
                            case 2:
                            case 4:
                                newPay();
                                break;
                            case 3:
                                if (pay_code.equals("AppWeixinPay")) {
                                    // No request follows, so startupMiniWxPay hides the loading
                                    // toast itself.
                                    startupMiniWxPay();
                                } else {
                                    newPay();
                                }
                                break;
                        }
                    } else {
                        pay();
                    }
                }
                break;
            case R.id.img_left:
                // An enabled pay button means the countdown has not expired, so the retention
                // dialog is shown. Once expired, the screen may open the order list first,
                // depending on need_to, and then goes back.
                if (tvPay.isEnabled()) {
                    openDialog();
                } else {
                    //跳转到订单列表
                    if (need_to) {
                        Intent intent =new Intent(this,OrderListActivity.class);
                        startActivity(intent);
                    }

                    onBackPressed();
                }
                break;
        }
    }

    /**
     * Builds the retention dialog. With discount_info, it uses the discount title and either the
     * plain content (empty price, or type other than 1) or a highlighted saving message (type 1).
     * Without discount_info, it uses fixed wording.
     */
    private void openDialog() {
        SpannableStringBuilder value;
        String title;

        // Data never loaded, so there is nothing to show and the screen just goes back.
        if (mDataBean == null) {
            onBackPressed();
            return;
        }

        if (mDataBean.getDiscount_info() != null) {

            if (TextUtils.isEmpty(mDataBean.getDiscount_info().getPrice())) {
                value = new SpannableStringBuilder(mDataBean.getDiscount_info().getContent());
            } else if (mDataBean.getDiscount_info().getType() == 1) { //展示优惠金额
                String price = mDataBean.getDiscount_info().getPrice();
                value = new SpannableStringBuilder("优惠不等人\n" + "您的订单已经优惠了" + price + "元！");
                // Start index 15 is the length of the fixed prefix (5 characters, the newline,
                // then 9 characters), and the end is prefix plus price. Only the price is colored.
                // For example, price "12.5" colors characters 15 to 19, and the trailing "元！"
                // stays uncolored.
                value.setSpan(new ForegroundColorSpan(Color.parseColor("#FD4316")), 15, ("优惠不等人\n" + "您的订单已经优惠了" + price).length(), Spannable.SPAN_EXCLUSIVE_INCLUSIVE);

            } else {
                value = new SpannableStringBuilder(mDataBean.getDiscount_info().getContent());
            }
            title = mDataBean.getDiscount_info().getTitle();
        } else {
            value = new SpannableStringBuilder("当前订单中商品已是最低价\n" + "放弃支付就享受不到了~");
            title = "确认不继续支付了吗？";
        }

        // Both buttons log the same Umeng event, "PayOrderContinue", told apart by clickType along
        // with the order number and the stored userid. "Continue" only dismisses the dialog;
        // "leave" goes back.
        dialogBackCommon = new DialogCommon(this).
                setTitle(title, 18, Color.parseColor("#333333"), false)
                .setTips(value, 14, Color.parseColor("#333333"), false)
                .toContinue("继续支付", 16, Color.parseColor("#FD4316"), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点：点击继续支付
                        Map<String, String> map = new HashMap<>();
                        map.put("clickType", "继续支付");
                        map.put("orderSn", mDataBean.getOrderInfo().getMaster_order_sn());
                        map.put("uid", SPUtils.getInstance().getString("userid"));
                        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PayOrderContinue", map);

                        dialogBackCommon.dismiss();
                    }
                }).toExit("放弃低价离开", 16, Color.parseColor("#666666"), false, new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        //埋点：点击放弃低价离开
                        Map<String, String> map = new HashMap<>();
                        map.put("clickType", "放弃低价离开");
                        map.put("orderSn", mDataBean.getOrderInfo().getMaster_order_sn());
                        map.put("uid", SPUtils.getInstance().getString("userid"));

                        MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PayOrderContinue", map);
                        onBackPressed();
                    }
                });
        dialogBackCommon.show();
    }

    @Override
    public boolean dispatchKeyEvent(KeyEvent event) {

        // Back key-down is handled here and not passed to super, so the default back handling does
        // not run for it; all other keys and the back key-up go to super.
        if (event.getKeyCode() == KeyEvent.KEYCODE_BACK) {
            if (event.getAction() == KeyEvent.ACTION_DOWN) {
                if (tvPay.isEnabled()) {
                    openDialog();
                } else {
                    onBackPressed();
                }
                return false;
            }
        }

        return super.dispatchKeyEvent(event);
    }

    @Override
    protected void onDestroy() {

        // Dialogs are dismissed before the activity is destroyed so that no window outlives it;
        // the fields are cleared so the activity is not held through them.
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
        if (dialogBackCommon != null) {
            dialogBackCommon.dismiss();
            dialogBackCommon = null;
        }
        super.onDestroy();
    }

    //支付
    private void newPay() {
        // New-version payment request; the reply's payPlatform and payType decide which app or SDK
        // is started.
        Map<String, String> map = new HashMap<>();
        map.put("master_order_sn", master_order_sn);
        map.put("pay_code", pay_code); //支付方式 lpPay-余额支付，AppAlipay-支付宝，AppWeixinPay-微信支付

        ApiFactory.getCartApi().payOrderBuyNew(map).enqueue(new BaseMyCallBack<PayInfoEntity>() {
            @Override
            public void onSuccess(Response<PayInfoEntity> response) {
                hideLoadingSmallToast();
                // An empty body ends the flow with the loading toast already hidden and no message
                // shown.
                if (response.body() == null) {
                    return;
                }

                PayInfoEntity.DataBean data = response.body().getData();

                // This is the Alipay QR route, taken when Alipay is selected and either the order
                // platform is 3 or the reply platform is 4. The reply's qr_code is appended to an
                // alipays URI. If an Alipay activity resolves, it is opened with request code 201
                // so that onActivityResult queries the payment status; otherwise qr_code is opened
                // as a web page, and no status query follows from here.
                if (pay_code.equals("AppAlipay") && ((mDataBean.getPayPlatform() == 3)||(data.getPayPlatform() == 4))) {  //支付宝扫码支付
                    String qr_code = data.getQr_code();
                    String payCode = "alipays://platformapi/startapp?saId=10000007&qrcode=" + qr_code; //拉起支付宝

                    if (isAliPayInstalled()){
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri uri = Uri.parse(payCode);
                        intent.setData(uri);
                        startActivityForResult(intent, 201);
                    }else{
                        //无安装支付宝的，跳到网页
                        Intent intent = new Intent(OrderPayActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("url", qr_code);
                        startActivity(intent);
                    }

                } else if (pay_code.equals("AppWeixinPay")&& data.getPayPlatform() == 4) { //数据里面给的去小程序支付
                    // WeChat with reply platform 4 launches the mini program described in the
                    // reply, not the one from the order data.
                    startupMiniWxPay(data.getMinProgram());
                }else {

                    // payType 1 is balance (shows the server msg and finishes), 2 is WeChat, 3 is
                    // Alipay through CPCNPay; any other value does nothing.
                    switch (data.getPayType()) {
                        case 1: //余额支付 返回信息
                            ToastUtils.showShort(response.body().msg);
                            afterPay();
                            break;
                        case 2: //微信支付 payinfo
                            // The order_id is passed along because the version-1 WeChat path
                            // stores it in preferences.
                            startupWxPay(data.getPayInfo(),data.getOrderInfo().getOrder_id());
                            break;
                        case 3: //支付宝支付  payinfo
                            CPCNPay.zhifubaoPay(OrderPayActivity.this, data.getPayInfo(), new ZhifubaoCallback() {

                                // 支付宝支付完成后回调

                                @Override
                                public void onResult(com.cpcn.cpcn_pay_sdk.PayResult result) {
                                    // Only result status "9000" counts as success; any other
                                    // status shows the SDK's result and memo joined together.
                                    if (TextUtils.equals(result.getResultStatus(), "9000")) {
                                        //支付成功后
                                        ToastUtils.showShort("支付成功");
                                        afterPay();

                                    } else {
                                        ToastUtils.showShort(result.getResult() + result.getMemo());
                                    }
                                }
                            });
                            break;
                    }
                }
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


    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {

        if (keyCode == KeyEvent.KEYCODE_BACK) {
            //跳转到订单列表
            if (need_to) {
                Intent intent =new Intent(this,OrderListActivity.class);
                startActivity(intent);
            }
            finish();
            return false;

        }
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code used when opening Alipay in newPay. resultCode is not checked;
        // the server status query alone decides whether the payment went through.
        if (requestCode == 201) {
            showLoadingSmallToast();
            newPayStatus();
        }
    }

    private void newPayStatus() {
        // Sends master_order_sn under the key "order_sn", together with the current pay_code.
        Map<String, String> map = new HashMap<>();
        map.put("order_sn", master_order_sn); //order_sn
        map.put("pay_code", pay_code); //支付方式 lpPay-余额支付，AppAlipay-支付宝，AppWeixinPay-微信支付

        ApiFactory.getCartApi().getTransactionStatus(map).enqueue(new BaseMyCallBack<TransactionStatusEntity>() {
            @Override
            public void onSuccess(Response<TransactionStatusEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }

                TransactionStatusEntity.DataBean data = response.body().getData();

                // Only status "S" counts as paid and leads to afterPay; any other status shows the
                // server's message and stays on this screen.
                if ("S".equals(data.getStatus())) { //成功

                    //支付成功后
                    ToastUtils.showShort("支付成功");
                    afterPay();
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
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
     * Tags messages posted by the Alipay thread in pay() so mHandler can recognise them.
     */
    private static final int SDK_PAY_FLAG = 1;

    /**
     * Created in a field initializer, so it binds to the Looper of the thread constructing the
     * activity, the main thread. This lets the background Alipay result reach toasts and afterPay
     * on the UI thread.
     */
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @SuppressWarnings("unused")
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    String resultInfo = payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为“9000”则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        //支付成功后
                        ToastUtils.showShort("支付成功");
                        afterPay();

                    } else {
                        // 失败
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }

                default:
                    break;
            }
        }
    };


    //支付
    private void pay() {
        // Old-version payment request; it is also the path for balance payments in every version.
        Map<String, String> map = new HashMap<>();
        map.put("master_order_sn", master_order_sn);
        map.put("pay_code", pay_code); //支付方式 lpPay-余额支付，AppAlipay-支付宝，AppWeixinPay-微信支付

        ApiFactory.getCartApi().payOrderBuy(map).enqueue(new BaseMyCallBack<PayInfoEntity>() {
            @Override
            public void onSuccess(Response<PayInfoEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null) {
                    return;
                }

                // payType is handled as in newPay, except that Alipay uses PayTask directly rather
                // than CPCNPay.
                PayInfoEntity.DataBean dataBean = response.body().getData();
                switch (dataBean.getPayType()) {
                    case 1: //余额支付 返回信息
                        ToastUtils.showShort(response.body().msg);
                        afterPay();
                        break;
                    case 2: //微信支付 payinfo
                        startupWxPay(dataBean.getPayInfo(),dataBean.getOrderInfo().getOrder_id());
                        break;
                    case 3: //支付宝支付  payinfo
                        // payV2 blocks until the Alipay flow ends, so it runs on a new thread and
                        // posts its result to mHandler.
                        Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(OrderPayActivity.this);
                                Map<String, String> result = alipay.payV2(dataBean.getPayInfo(), true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        // 在子线程中调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                }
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
     * Shows a toast and stops when payParam is empty or WeChat is not installed. Version 1 stores
     * payType 1 and the order_id in SPUtils and hands payParam to CPCNPay.weixinPay. Other
     * versions parse payParam as JSON into PayInfoOldBean and send a PayReq built from its fields.
     */
    public void startupWxPay(String payParam, String order_id) {

        if (TextUtils.isEmpty(payParam)) {
            ToastUtils.showShort("支付订单数据为空");
            return;
        }

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        if (code == 1){

            //新支付方式的回调在 WXEntryActivity
            WXEntryActivity.activity = this;

            SPUtils.getInstance().put("payType",1); //支付类型标记

            SPUtils.getInstance().put("order_id",order_id); //保存此次订单号
            String PH_APP_STORE = "YOUR_WX_APP_ID";
            CPCNPay.weixinPay(this, PH_APP_STORE, payParam);

        }else {

            WXPayEntryActivity.activity = this;

            PayInfoOldBean dataBean = GsonUtil.stringToBean(payParam, PayInfoOldBean.class);

            msgApi.registerApp(dataBean.getAppid()); //将该app注册到微信

            PayReq payRequest = new PayReq();
            payRequest.appId = dataBean.getAppid();
            payRequest.partnerId = dataBean.getPartnerid();
            payRequest.prepayId = dataBean.getPrepayid();
            payRequest.nonceStr = dataBean.getNoncestr();
            payRequest.timeStamp = dataBean.getTimestamp();
            // packageValue is the fixed string "Sign=WXPay"; every other PayReq field comes from
            // the parsed payParam.
            payRequest.packageValue = "Sign=WXPay";
            payRequest.sign = dataBean.getSign();
            msgApi.sendReq(payRequest);// 发起微信支付
        }
    }

    /**
     * Launches the order-level mini program from mDataBean with query parameters added to its
     * path. For example, path "pages/pay", order "A1", code AppWeixinPay, user "7" and mode 0 give
     * "pages/pay?master_order_sn=A1&pay_code=AppWeixinPay&user_id=7&mode=0". Values are
     * concatenated as they are, without encoding.
     */
    private void startupMiniWxPay() {
        hideLoadingSmallToast();

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        WXEntryActivity.activity = this;

        String path = mDataBean.getMiniProgram().getPath();
        String master_order_sn = this.master_order_sn;
        String pay_code = this.pay_code;
        String user_id = mDataBean.getMiniProgram().getUser_id();
        int mode = mDataBean.getMiniProgram().getMode();
        String appId = "YOUR_WX_APP_ID"; // 填应用AppId

        msgApi.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mDataBean.getMiniProgram().getUserName(); // 填小程序原始id
        req.path = path + "?master_order_sn=" + master_order_sn + "&pay_code=" + pay_code + "&user_id=" + user_id + "&mode=" + mode;                  //拉起小程序页面的可带参路径
        req.miniprogramType = mDataBean.getMiniProgram().getMiniprogramType();// 小程序版本类型

        msgApi.sendReq(req);
    }

    /**
     * Uses the mini program data from the newPay reply with its path unchanged. The loading toast
     * is not hidden here because newPay's onSuccess already hid it.
     */
    private void startupMiniWxPay(PayInfoEntity.DataBean.MinProgram miniProgram) {

        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        WXEntryActivity.activity = this;

        String appId = "YOUR_WX_APP_ID"; // 填应用AppId
        msgApi.registerApp(appId);

        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgram.getUserName(); // 填小程序原始id
        req.path = miniProgram.getPath();                  //拉起小程序页面的可带参路径
        req.miniprogramType = miniProgram.getMiniprogramType();// 小程序版本类型
        msgApi.sendReq(req);
    }

    /**
     * Reached from every success path; it leaves this screen for the order list, so the
     * countdown's expiry never shows afterwards.
     */
    private void afterPay() {
        //支付成功后处理---跳转到订单列表
        Intent intent = new Intent(this, OrderListActivity.class);
        startActivity(intent);
        finish();
    }
    //检测是否安装支付宝
    private boolean isAliPayInstalled() {
        // True when any installed activity can handle a view intent for the alipays scheme.
        Uri uri = Uri.parse("alipays://platformapi/startapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(getPackageManager()) != null;
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);

        //订单支付信息
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerPayType.setLayoutManager(linearLayoutManager);
        // The adapter is given the initial empty list; rows appear only after refreshView.
        paytypeAdapter = new PaytypeAdapter(R.layout.item_pay_type, payinfoBeanList);
        recyclerPayType.setAdapter(paytypeAdapter);
    }

    @Override
    public void initEvent() {
        paytypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Selection is single: every row is cleared before the tapped one is set, and
                // notifyDataSetChanged redraws them all.
                for (int y = 0; y < payinfoBeanList.size(); y++) {
                    payinfoBeanList.get(y).setSelected(false);
                }

                Map<String, String> map = new HashMap<>();
                map.put("PayViewPayTypeClicked", payinfoBeanList.get(position).getPay_name());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                // Logs the tapped option's pay_name and the stored userid to Umeng before the
                // selection changes.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "PayViewPayTypeClicked", map);

                payinfoBeanList.get(position).setSelected(true);
                pay_code = payinfoBeanList.get(position).getPay_code();
                // payinfoBean is kept with pay_code so the balance check on click reads the same
                // option.
                payinfoBean = payinfoBeanList.get(position);
                paytypeAdapter.notifyDataSetChanged();
            }
        });
    }

    @Override
    public void initData() {
        // Loads the order with its payment options. A null body or null data leaves the screen
        // empty, with pay_code still null, so pay clicks are ignored.
        Map<String, String> map = new HashMap<>();
        map.put("master_order_sn", master_order_sn);
        ApiFactory.getCartApi()
                .payOrderInfo(map)
                .enqueue(new BaseMyCallBack<PayorderEntity>() {

                    @Override
                    public void onSuccess(Response<PayorderEntity> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }

                        mDataBean = response.body().getData();

                        // The version code is set before refreshView so it is in place before any
                        // option can be selected.
                        code = mDataBean.getPayVersion().getCode(); //支付版本码

                        refreshView();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);

                        // After a failure the message stays visible for 1500 ms, then the screen
                        // closes.
                        new Handler().postDelayed(new Runnable() {
                            @Override
                            public void run() {
                                finish();
                            }
                        }, 1500);

                    }

                    @Override
                    public void toLogin(String msg) {
                        AllUtils.toLogin(OrderPayActivity.this, msg);
                    }
                });
    }

    private void refreshView() {
        //展示数据
        tvOrderSn.setText("订单号:" + mDataBean.getOrderInfo().getMaster_order_sn());
        tvOrderAmount.setText("¥ " + mDataBean.getOrderInfo().getOrder_amount());
        tvRemainTitle.setText(mDataBean.getOrderInfo().getRemain_title());
        tvTips.setText(mDataBean.getOrderInfo().getTip());
        // remain_time is turned into a string here and parsed back to an int in
        // setTv_pay_order_time.
        setTv_pay_order_time(String.valueOf(mDataBean.getOrderInfo().getRemain_time()));
        payinfoBeanList = mDataBean.getPayinfo();


        // The first option is preselected so that pay works without a tap; an empty list leaves
        // pay_code null.
        if (payinfoBeanList.size() > 0) {
            payinfoBeanList.get(0).setSelected(true);
            pay_code = payinfoBeanList.get(0).getPay_code();
            payinfoBean = payinfoBeanList.get(0);
        }
        // The adapter gets the same list object this field now holds, so positions in the click
        // listener match the rows.
        paytypeAdapter.setNewInstance(payinfoBeanList);

    }


    // 付款倒计时，remain_time 为剩余秒数
    void setTv_pay_order_time(String remain_time) {

        // An empty or unparsable value starts no countdown; the exception is caught, and the pay
        // button stays enabled.
        if (!TextUtils.isEmpty(remain_time)) {

            try {
                int time = Integer.parseInt(remain_time);

                // Seconds become milliseconds through int multiplication, ticking every 1000 ms.
                // For example, 900 gives 900000 ms, and the first tick shows about 900 seconds
                // formatted by AllUtils.
                CountDownTimer mCountDownTimer = new CountDownTimer(time * 1000, 1000) {

                    @Override
                    public void onTick(long millisUntilFinished) {
                        //剩余时间
                        long daojishi = millisUntilFinished / 1000;
                        String time = AllUtils.formatLongToTimeStr(daojishi, 3);
                        tvDateTime.setText(time);
                    }

                    @Override
                    public void onFinish() {

                        // On expiry the pay button is disabled and greyed, which also makes back
                        // skip the retention dialog.
                        tvRemainTitle.setText("抱歉，该订单已过期，无法支付。");
                        tvDateTime.setVisibility(View.GONE);
                        tvPay.setEnabled(false);
                        tvPay.setTextColor(0xFF999999);
                        tvPay.setBackgroundResource(R.drawable.bac_solid_cccccc_5r);

                    }
                };

                mCountDownTimer.start();

            } catch (Exception e) {
            }

        }
    }
}
