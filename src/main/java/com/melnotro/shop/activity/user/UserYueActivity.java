/*
 * Shows the user's balance, lets the user pick a recharge amount and a payment method, and starts
 * the payment flow that fits both. initData loads the page data into mDataBean and the pay version
 * code, and refreshView fills the balance texts and both lists. The pay click reads the amount
 * text and the selected pay_code. When code is 1, mDataBean's pay platform decides between
 * getNewPayInfo and the mini-program launch; any other code uses getPayInfo. Each server reply
 * then chooses WeChat, Alipay or CPCN by its pay type, and successes confirmed in this class call
 * afterPay.
 */
package com.melnotro.shop.activity.user;

import android.annotation.SuppressLint;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.fenbevan.entity.home.PayResult;
import com.fenbevan.entity.home.TransactionStatusEntity;
import com.fenbevan.entity.home.order.PayInfoOldBean;
import com.fenbevan.entity.home.order.PayorderEntity;
import com.fenbevan.entity.home.user.CzPayInfo;
import com.fenbevan.entity.home.user.UserChongZEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.adapter.PaytypeAdapter;
import com.melnotro.shop.adapter.user.UserCzHdAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.wxapi.WXEntryActivity;
import com.melnotro.shop.wxapi.WXPayEntryActivity;
import com.tencent.mm.opensdk.modelbiz.WXLaunchMiniProgram;
import com.tencent.mm.opensdk.modelpay.PayReq;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * Recharge screen; onCreate calls initView and initData, while initEvent is left empty.
 */
public class UserYueActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.recycler_huodong)
    RecyclerView recyclerHuodong;
    @BindView(R.id.edit_cz_money)
    EditText editCzMoney;
    @BindView(R.id.recycler_zhifu)
    RecyclerView recyclerZhifu;
    @BindView(R.id.tv_cz_tips)
    TextView tvCzTips;
    @BindView(R.id.tv_yue)
    TextView tvYue;
    @BindView(R.id.tv_available)
    TextView tvAvailable;
    @BindView(R.id.tv_frozen)
    TextView tvFrozen;
    @BindView(R.id.tv_pay)
    TextView tvPay;
    @BindView(R.id.relative_paytype)
    RelativeLayout relativePaytype;
    @BindView(R.id.tv_to_detail)
    TextView tvToDetail;

    private PaytypeAdapter paytypeAdapter;
    private UserCzHdAdapter userCzHdAdapter;
    /**
     * Backing list for the payment-method adapter. refreshView points this field and the adapter
     * at the server's list, so the click handler indexes the same rows the adapter shows.
     */
    private List<PayorderEntity.DataBean.PayinfoBean> payinfoBeanList = new ArrayList<>();
    private List<UserChongZEntity.DataBean.GiveModelsBean> giveModelsBeanList = new ArrayList<>();
    /**
     * Set only by tapping a payment row; while empty, the pay button shakes the method panel and
     * stops.
     */
    private String pay_code;
    /**
     * Null until initData succeeds. setImgLeft and getNewPayInfo read the pay platform from it,
     * and startupMiniWxPay reads the mini-program details.
     */
    private UserChongZEntity.DataBean mDataBean;
    /**
     * Set only in the Alipay QR branch of getNewPayInfo; newPayStatus sends it when the Alipay app
     * returns.
     */
    private String order_sn;
    /**
     * Index of the selected recharge offer, -1 while none is chosen; tapping the same offer again
     * returns early.
     */
    private int currentPosition = -1;
    /**
     * Pay version from the server. 1 selects getNewPayInfo and CPCN WeChat pay; any other value
     * selects getPayInfo and a direct WeChat SDK request. It starts at 0, so a pay click before
     * initData returns takes the older path.
     */
    private int code = 0;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Binding must come before initView, which configures the bound RecyclerViews and
        // EditText; initData then fills the adapters that initView created.
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_yue);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initData();
    }

    /**
     * One handler for back, detail and pay. Pay first hides the keyboard and then checks two
     * things in order: the amount must be non-empty, then a method must be chosen. A failed check
     * shakes that view, shows a toast and returns.
     */
    @OnClick({R.id.img_left, R.id.tv_to_detail, R.id.tv_pay})
    void setImgLeft(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_to_detail:
                startActivity(new Intent(this, UserYueDetailActivity.class));
                break;
            case R.id.tv_pay:
                KeyboardUtils.hideSoftInput(editCzMoney);
                String money = editCzMoney.getText().toString();
                if (TextUtils.isEmpty(money)) {
                    editCzMoney.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_input_money);
                    return;
                }
                if (TextUtils.isEmpty(pay_code)) {
                    relativePaytype.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_select_paytype);
                    return;
                }
                // Example: code 1, platform 3 and pay_code "AppWeixinPay" lead to
                // startupMiniWxPay. Platform 3 with any other pay_code, or platform 2 or 4, lead
                // to getNewPayInfo. Platforms 0 and 1 start nothing.
                if (code == 1) {
                    switch (mDataBean.getPayPlatform()) {
                        case 0:
                            break;
                        case 1:
                            break;
                        case 2:
                        case 4:
                            getNewPayInfo();
                            break;
                        case 3:
                            if (pay_code.equals("AppWeixinPay")) {
                                startupMiniWxPay();
                            } else {
                                getNewPayInfo();
                            }
                            break;
                    }
                }else {
                    getPayInfo();
                }
                break;
        }
    }



    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request 201 is handled, and resultCode is ignored. The outcome is asked of the
        // server through newPayStatus, which also hides this loading indicator.
        if (requestCode == 201) {//新点支付包跳转返回
            showLoadingSmallToast();
            newPayStatus();
        }
    }



    /**
     * 新版充值支付参数
     */
    private void getNewPayInfo() {
        // Posts pay_code and the raw amount text to getPayParamUnion. The reply is checked in
        // order. Alipay on page platform 3 or 4 opens the returned QR code. WeChat with reply
        // platform 4 opens the returned mini program. Anything else is switched on the reply's pay
        // type.
        showLoadingSmallToast();
        Map<String, String> params = new HashMap<>();
        params.put("pay_code", pay_code);
        params.put("amount", editCzMoney.getText().toString());
        ApiFactory.gitUserAPI().getPayParamUnion(params).enqueue(new BaseMyCallBack<CzPayInfo>() {
            @Override
            public void onSuccess(Response<CzPayInfo> response) {
                hideLoadingSmallToast();
                if (response.body() == null)
                    return;
                CzPayInfo.DataBean data = response.body().getData();
                // This check uses the page data's platform (mDataBean), while the WeChat check
                // below uses the platform in this reply.
                if (pay_code.equals("AppAlipay") && (mDataBean.getPayPlatform() == 3 || mDataBean.getPayPlatform() == 4)) {
                    order_sn = data.getOrder_sn();
                    String codeUrl = data.getQr_code();
                    // The QR value from the reply is appended unchanged as the qrcode parameter of
                    // the Alipay scheme URL.
                    String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + codeUrl;
                    if (isAliPayInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        intent.setData(Uri.parse(url));
                        // Launched for result 201 so that onActivityResult can ask the server
                        // about order_sn when the user comes back.
                        startActivityForResult(intent, 201);
                    } else {
                        Intent intent = new Intent(UserYueActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("url", codeUrl);
                        // The web view fallback uses plain startActivity, so no status check
                        // follows it.
                        startActivity(intent);
                    }
                    return;
                }

                if (pay_code.equals("AppWeixinPay") && data.getPayPlatform() == 4) {//小程序支付
                    startupMiniWxPay(data.getMinProgram());
                    return;
                }
                switch (data.getPayType()) {
                    case 0:
                        break;
                    case 1:
                        // Pay type 1 needs no client payment step; the server's message is shown
                        // and afterPay runs at once.
                        ToastUtils.showShort(response.body().msg);
                        afterPay();
                        break;
                    case 2:
                        startupWxPay(data.getPayInfo());
                        break;
                    case 3:
                        // CPCN's Alipay callback treats status "9000" as success; any other status
                        // shows the result text followed by the memo.
                        CPCNPay.zhifubaoPay(UserYueActivity.this, data.getPayInfo(), new ZhifubaoCallback() {
                            @Override
                            public void onResult(com.cpcn.cpcn_pay_sdk.PayResult payResult) {
                                String resultStatus = payResult.getResultStatus();
                                if (TextUtils.equals(resultStatus, "9000")) {
                                    ToastUtils.showShort("支付成功");
                                    afterPay();
                                } else {
                                    // 判断resultStatus 为非“9000”则代表可能支付失败
                                    ToastUtils.showShort(payResult.getResult() + payResult.getMemo());
                                }
                            }
                        });
                        break;
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * 去支付
     */
    private void getPayInfo() {
        // Older flow used when code is not 1. It posts the same pay_code and amount to
        // getPayPayMoneyParam and switches only on the pay type: 1 means instant success, 2
        // WeChat, 3 Alipay.
        showLoadingSmallToast();
        Map<String, String> params = new HashMap<>();
        params.put("pay_code", pay_code);
        params.put("amount", editCzMoney.getText().toString());
        ApiFactory.gitUserAPI().getPayPayMoneyParam(params).enqueue(new BaseMyCallBack<CzPayInfo>() {
            @Override
            public void onSuccess(Response<CzPayInfo> response) {
                hideLoadingSmallToast();
                if (response.body() == null)
                    return;
                CzPayInfo.DataBean data = response.body().getData();
                switch (data.getPayType()) {
                    case 0:
                        break;
                    case 1:
                        ToastUtils.showShort(response.body().msg);
                        afterPay();
                        break;
                    case 2:
                        startupWxPay(data.getPayInfo());
                        break;
                    case 3:
                        // The Alipay SDK call runs on its own thread. Its result map is posted to
                        // mHandler with SDK_PAY_FLAG, so the toast and afterPay run on the thread
                        // that owns the handler.
                        final Runnable payRunnable = new Runnable() {

                            @Override
                            public void run() {
                                PayTask alipay = new PayTask(UserYueActivity.this);
                                Map<String, String> result = alipay.payV2(data.getPayInfo(), true);

                                Message msg = new Message();
                                msg.what = SDK_PAY_FLAG;
                                msg.obj = result;
                                mHandler.sendMessage(msg);
                            }
                        };

                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
            }
        });
    }

    /**
     * Queries the cart API for the status of order_sn with the current pay_code. Status "S" shows
     * success and calls afterPay; any other status shows the server's message, and a failure shows
     * the error text.
     */
    private void newPayStatus() {
        Map<String, String> param = new HashMap<>();
        param.put("order_sn", order_sn);
        param.put("pay_code", pay_code);
        ApiFactory.getCartApi().getTransactionStatus(param).enqueue(new BaseMyCallBack<TransactionStatusEntity>() {
            @Override
            public void onSuccess(Response<TransactionStatusEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null)
                    return;
                TransactionStatusEntity.DataBean data = response.body().getData();
                if ("S".equals(data.getStatus())) {
                    ToastUtils.showShort("支付成功");
                    afterPay();
                } else {
                    ToastUtils.showShort(data.getMsg());
                }
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
            }
        });
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        if (getIntent() != null) {
            // A "money" extra pre-fills the amount, and the cursor is placed after the last
            // character.
            if (getIntent().getStringExtra("money") != null) {
                editCzMoney.setText(getIntent().getStringExtra("money"));
                editCzMoney.setSelection(editCzMoney.getText().toString().length());
            }
        }
        //支付方式
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(this);
        recyclerZhifu.setLayoutManager(linearLayoutManager);
        paytypeAdapter = new PaytypeAdapter(R.layout.item_pay_type, payinfoBeanList);
        recyclerZhifu.setAdapter(paytypeAdapter);
        paytypeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                for (int i = 0; i < payinfoBeanList.size(); i++) {
                    payinfoBeanList.get(i).setSelected(false);
                }
                payinfoBeanList.get(position).setSelected(true);
                pay_code = payinfoBeanList.get(position).getPay_code();
                paytypeAdapter.notifyDataSetChanged();
            }
        });
        //充值活动
        LinearLayoutManager linearLayoutManager2 = new LinearLayoutManager(this);
        linearLayoutManager2.setOrientation(LinearLayoutManager.HORIZONTAL);
        recyclerHuodong.setLayoutManager(linearLayoutManager2);
        userCzHdAdapter = new UserCzHdAdapter(R.layout.item_chongzhi_huodong, giveModelsBeanList);
        recyclerHuodong.setAdapter(userCzHdAdapter);
        userCzHdAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (currentPosition == position) {
                    return;
                }
                currentPosition = position;
                for (int i = 0; i < giveModelsBeanList.size(); i++) {
                    giveModelsBeanList.get(i).setSeleted(false);
                }
                giveModelsBeanList.get(position).setSeleted(true);
                userCzHdAdapter.notifyDataSetChanged();
                editCzMoney.setText(String.valueOf(giveModelsBeanList.get(position).getMoney()));
            }
        });
    }

    /**
     * Stops with a toast when payInfo is empty or WeChat is not installed. With code 1, payInfo
     * goes whole to CPCN's WeChat pay, after payType 2 is saved in SPUtils and this activity is
     * stored on WXEntryActivity. Otherwise payInfo is parsed as JSON into PayInfoOldBean, and its
     * fields fill a PayReq that is sent through the WeChat SDK, with this activity stored on
     * WXPayEntryActivity.
     */
    public void startupWxPay(String payInfo) {
        if (TextUtils.isEmpty(payInfo)) {
            ToastUtils.showShort("支付订单数据为空");
            return;
        }
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);

        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        if (code == 1) {
            WXEntryActivity.activity = this;
            SPUtils.getInstance().put("payType", 2);
            CPCNPay.weixinPay(this, "YOUR_WECHAT_APP_ID", payInfo);
        } else {
            WXPayEntryActivity.activity = this;
            PayInfoOldBean info = GsonUtil.stringToBean(payInfo, PayInfoOldBean.class);
            msgApi.registerApp(info.getAppid());
            final PayReq req = new PayReq();
            req.appId = info.getAppid();
            req.partnerId = info.getPartnerid();
            req.prepayId = info.getPrepayid();
            req.nonceStr = info.getNoncestr();
            req.timeStamp = info.getTimestamp();
            // Fixed package value for this request; every other field comes from the parsed server
            // data.
            req.packageValue = "Sign=WXPay";
            req.sign = info.getSign();
            msgApi.sendReq(req);
        }
    }

    /**
     * Opens CzSuccessActivity and finishes this screen, so going back does not return to the
     * recharge form.
     */
    private void afterPay() {
        startActivity(new Intent(UserYueActivity.this, CzSuccessActivity.class));
        finish();
    }

    @Override
    public void initData() {
        // On success the data and the pay version code are stored before refreshView, so later pay
        // clicks take the matching flow. toLogin hands the message to AllUtils.toLogin.
        showLoadingSmallToast();
        ApiFactory.gitUserAPI().getPayMoneyindex().enqueue(new BaseMyCallBack<UserChongZEntity>() {
            @Override
            public void onSuccess(Response<UserChongZEntity> response) {
                hideLoadingSmallToast();
                if (response.body() == null)
                    return;
                mDataBean = response.body().getData();
                code = mDataBean.getPayVersion().getCode();
                refreshView(mDataBean);
            }

            @Override
            public void onFail(String message) {
                hideLoadingSmallToast();
                ToastUtils.showShort(message);
            }

            @Override
            public void toLogin(String message) {
                hideLoadingSmallToast();
                AllUtils.toLogin(UserYueActivity.this, message);
            }
        });
    }

    /**
     * Missing or empty available money is shown as "0.00" and frozen money as "0.0". Both lists
     * are replaced with setNewInstance, and the fields are pointed at the same lists. Selection
     * state such as pay_code and currentPosition is not reset here.
     */
    private void refreshView(UserChongZEntity.DataBean data) {
        tvYue.setText(AllUtils.setFirstCharScale(String.valueOf(data.getMoney()), getResources().getDimension(R.dimen.textSize17), -1));
        String availableMoney = data.getAvailable_money();
        String frozenMoeny = data.getFrozen_moeny();
        tvAvailable.setText(AllUtils.setFirstCharScale(String.valueOf((
                (availableMoney != null && !availableMoney.isEmpty()) ?
                        data.getAvailable_money() : "0.00")), getResources().getDimension(R.dimen.textSize17), -1));
        tvFrozen.setText(AllUtils.setFirstCharScale(String.valueOf((
                (frozenMoeny != null && !frozenMoeny.isEmpty()) ?
                        data.getFrozen_moeny() : "0.0")), getResources().getDimension(R.dimen.textSize17), -1));
        tvCzTips.setText(data.getFoot_msg());
        payinfoBeanList = data.getPayinfo();
        paytypeAdapter.setNewInstance(payinfoBeanList);
        giveModelsBeanList = data.getGive_models();
        userCzHdAdapter.setNewInstance(giveModelsBeanList);
    }

    /**
     * Message tag for the Alipay result posted from the getPayInfo thread.
     */
    private static final int SDK_PAY_FLAG = 1;
    @SuppressLint("HandlerLeak")
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case SDK_PAY_FLAG: {
                    @SuppressWarnings("unchecked")
                    PayResult payResult = new PayResult((Map<String, String>) msg.obj);
                    payResult.getResult();
                    String resultStatus = payResult.getResultStatus();
                    // 判断resultStatus 为9000则代表支付成功
                    if (TextUtils.equals(resultStatus, "9000")) {
                        ToastUtils.showShort("支付成功");
                        afterPay();
                    } else {
                        ToastUtils.showShort("支付失败");
                    }
                    break;
                }
                default:
                    break;
            }
        }
    };

    /**
     * Builds the mini-program path from mDataBean: the configured path, then master_order_sn,
     * pay_code, user_id and mode, with amount added only when mode is 2. For example, path
     * "pages/pay", order A1, pay_code AppWeixinPay, user 7, mode 2 and amount 50 give
     * "pages/pay?master_order_sn=A1&pay_code=AppWeixinPay&user_id=7&mode=2&amount=50". Unlike the
     * overload, it does not set WXEntryActivity.activity.
     */
    private void startupMiniWxPay() {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        StringBuilder path = new StringBuilder();
        path.append(mDataBean.getMiniProgram().getPath());
        path.append("?master_order_sn=");
        path.append(mDataBean.getOrder_sn());
        path.append("&pay_code=");
        path.append(pay_code);
        path.append("&user_id=");
        path.append(mDataBean.getMiniProgram().getUser_id());
        path.append("&mode=");
        path.append(mDataBean.getMiniProgram().getMode());
        if (mDataBean.getMiniProgram().getMode() == 2) {//充值的时候传入money到path里
            path.append("&amount=");
            path.append(editCzMoney.getText().toString());
        }
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mDataBean.getMiniProgram().getUserName(); // 填小程序原始id
        req.path = path.toString();                  //拉起小程序页面的可带参路径
        req.miniprogramType = mDataBean.getMiniProgram().getMiniprogramType();// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    /**
     * Launches the mini program exactly as the server reply describes it, with no added query
     * parameters, after storing this activity on WXEntryActivity.
     */
    private void startupMiniWxPay(CzPayInfo.DataBean.MinProgram miniProgram) {
        IWXAPI msgApi = WXAPIFactory.createWXAPI(this, null);
        if (!msgApi.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }
        WXEntryActivity.activity = this;
        msgApi.registerApp("YOUR_WECHAT_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = miniProgram.getUserName(); // 填小程序原始id
        req.path = miniProgram.getPath();                  //拉起小程序页面的可带参路径
        req.miniprogramType = miniProgram.getMiniprogramType();// 可选打开 开发版，体验版和正式版
        msgApi.sendReq(req);
    }

    private boolean isAliPayInstalled() {
        // Reports whether any installed app handles the alipays scheme; getNewPayInfo falls back
        // to a web view when none does.
        Uri uri = Uri.parse("alipays://platformapi/startapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(getPackageManager()) != null;
    }
}
