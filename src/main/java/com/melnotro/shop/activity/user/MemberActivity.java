/*
 * Shows the member-center screen and takes the user through buying a membership package. initData
 * loads the member data and fills the header, the package grid and the gift row. Tapping a package
 * goes through showSetMeal, which records its gear and amount; the agreement toggle enables the
 * button only for users who are not yet valid members. The button dispatches on the server's pay
 * platform to one of two order endpoints or a WeChat mini program, which then launch WeChat pay,
 * the Alipay SDK, the CPCN SDK or an Alipay QR link. Success reported back here by the Alipay SDK
 * result, the CPCN result, the status query or payType 1 reloads the screen through initData.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.alipay.sdk.app.PayTask;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.cpcn.cpcn_pay_sdk.CPCNPay;
import com.cpcn.cpcn_pay_sdk.ZhifubaoCallback;
import com.fenbevan.entity.home.PayResult;
import com.fenbevan.entity.home.TransactionStatusEntity;
import com.fenbevan.entity.home.order.PayInfoOldBean;
import com.fenbevan.entity.home.user.CzPayInfo;
import com.fenbevan.entity.home.user.MemberEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.adapter.user.MemberComboAdapter;
import com.melnotro.shop.adapter.user.MemberGiftAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.DividerItemDecoration;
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
 * description : 我的 - 开通会员
 */
public class MemberActivity extends BaseActivity implements View.OnClickListener, OnItemClickListener {

    @BindView(R.id.img_left) ImageView imgLeft;                             // 返回
    @BindView(R.id.iv_record) ImageView ivRecord;                           // 开通记录
    @BindView(R.id.iv_head) ImageView ivHead;                               // 头像
    @BindView(R.id.iv_crown) ImageView ivCrown;                             // 皇冠
    @BindView(R.id.tv_name) TextView tvName;                                // 名称
    @BindView(R.id.tv_date) TextView tvDate;                                // 时间
    @BindView(R.id.rv_combo) RecyclerView rvCombo;                          // 套餐
    @BindView(R.id.cl_layout_gift) ConstraintLayout clLayoutGift;           // 选择赠送布局
    @BindView(R.id.tv_giveaway) TextView tvGiveaway;                        // 赠送
    @BindView(R.id.tv_giveaway_hint) TextView tvGiveawayHint;               // 赠送提示
    @BindView(R.id.rv_gift) RecyclerView rvGift;                            // 选择赠送
    @BindView(R.id.cl_layout_wei) ConstraintLayout clLayoutWei;             // 微信支付
    @BindView(R.id.iv_select_wei) ImageView ivSelectWei;                    // 选中
    @BindView(R.id.cl_layout_ali) ConstraintLayout clLayoutAli;             // 支付宝支付
    @BindView(R.id.iv_select_ali) ImageView ivSelectAli;                    // 选中
    @BindView(R.id.cl_agreement) ConstraintLayout clAgreement;              // 协议
    @BindView(R.id.iv_agreement) ImageView ivAgreement;                     // 选中
    @BindView(R.id.tv_service) TextView tvService;                          // 服务条款
    @BindView(R.id.tv_button) TextView tvButton;                            // 按钮

    private MemberComboAdapter mcAdapter;
    private MemberGiftAdapter mgAdapter;

    /**
     * Null until the first successful initData response; the agreement toggle and the service-link
     * click check for this.
     */
    private MemberEntity.MemberData mMemberData;
    /**
     * Gear and amount of the selected package, set in showSetMeal. Every order request sends them
     * as "extra" and "amount", and the mini-program path uses them too.
     */
    private int mGear = 0;
    private double mAmount = 0;
    /**
     * Order number returned by the QR-code Alipay branch of getNewPayInfo; newPayStatus queries
     * with it after the Alipay app returns.
     */
    private String order_sn = "";
    /**
     * Starts as Alipay. The two pay-method rows switch it, and it chooses branches in onClick,
     * getNewPayInfo and the mini-program path.
     */
    private String pay_code = "AppAlipay";
    /**
     * Start as empty lists handed to the adapters; initData and showSetMeal later replace them
     * with the lists from the response.
     */
    private List<MemberEntity.MemberData.UserPackage> mUserPackages = new ArrayList<>();
    private List<MemberEntity.MemberData.UserPackage.Gift> mGifts = new ArrayList<>();

    private static final int SDK_PAY_FLAG = 1;
    /**
     * Built on the thread that creates the activity, so a result posted from the Alipay worker
     * thread in getPayInfo is handled back on that thread, where views and toasts can be touched.
     */
    private Handler mHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            if (message.what == SDK_PAY_FLAG) {
                @SuppressWarnings("unchecked")
                PayResult payResult = new PayResult((Map<String, String>) message.obj);
                String resultInfo = payResult.getResult(); // 同步返回需要验证的信息
                String resultStatus = payResult.getResultStatus();
                // 判断resultStatus 为9000则代表支付成功
                if (TextUtils.equals(resultStatus, "9000")) {
                    ToastUtils.showShort("支付成功");
                    initData();
                } else {
                    ToastUtils.showShort("支付失败");
                }
            }
        }
    };

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_member);
        // Binding must come before initView and initEvent, which use the bound views.
        ButterKnife.bind(this);
        //设置状态栏透明
        BarUtils.transparentStatusBar(this);
        //显示刷新
        showLoadingSmallToast();
        // Adapters are created before initData, because its callback hands them new lists.
        initView();
        initEvent();
        initData();
    }

    @Override
    public void initView() {
        // 套餐列表
        DividerItemDecoration comboDecoration = new DividerItemDecoration(this, 8, DividerItemDecoration.SINGLE_LINE_MULTI_ROW);
        // Three columns; initData pads short package lists with null slots.
        GridLayoutManager comboLayoutManager = new GridLayoutManager(this, 3);
        rvCombo.setLayoutManager(comboLayoutManager);
        rvCombo.addItemDecoration(comboDecoration);
        mcAdapter = new MemberComboAdapter(R.layout.item_member_combo, mUserPackages);
        rvCombo.setAdapter(mcAdapter);
        mcAdapter.setOnItemClickListener(this);

        // 礼品列表
        DividerItemDecoration giftDecoration = new DividerItemDecoration(this, 8, DividerItemDecoration.SINGLE_LINE_MULTI_ROW);
        LinearLayoutManager giftLayoutManager = new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false);
        rvGift.setLayoutManager(giftLayoutManager);
        rvGift.addItemDecoration(giftDecoration);
        mgAdapter = new MemberGiftAdapter(R.layout.item_member_gift, mGifts);
        rvGift.setAdapter(mgAdapter);
    }

    @Override
    public void initEvent() {
        imgLeft.setOnClickListener(this);
        ivRecord.setOnClickListener(this);
        clLayoutWei.setOnClickListener(this);
        clLayoutAli.setOnClickListener(this);
        clAgreement.setOnClickListener(this);
        tvService.setOnClickListener(this);
        tvButton.setOnClickListener(this);
    }

    @Override
    public void initData() {
        // Sets the Boolean tag that the agreement click reads and flips. Setting it on every
        // reload also unticks the agreement after a payment succeeds.
        clAgreement.setTag(false);
        ApiFactory.gitUserAPI().getMemberCenter()
                .enqueue(new BaseMyCallBack<MemberEntity>() {
                    @Override
                    public void onSuccess(Response<MemberEntity> response) {
                        hideLoadingSmallToast();
                        // If the body or data is missing, the screen keeps whatever it showed
                        // before.
                        if (response.body() == null || response.body().getData() == null) return;

                        mMemberData = response.body().getData();

                        MemberEntity.MemberData.UserInfo userInfo = mMemberData.getUser_info();

                        Glide.with(getBaseContext()).load(userInfo.getImg_shop_head())
                                .circleCrop()
                                .placeholder(R.mipmap.icon_default_header)
                                .error(R.mipmap.icon_default_header)
                                .into(ivHead);
                        tvName.setText(userInfo.getShop_name());                          // 用户昵称
                        tvDate.setText(userInfo.getValid_time());                          // 到期时间
                        ivCrown.setVisibility(userInfo.getIs_valid() == 1 ? View.VISIBLE : View.GONE); // 是否开通会员
                        ivAgreement.setImageResource(R.mipmap.icon_member_agreement_unselected);
                        tvButton.setBackgroundResource(R.drawable.shape_gradient_50r_gray);
                        // The button starts disabled on every load; only ticking the agreement in
                        // onClick can enable it.
                        tvButton.setEnabled(false);

                        // The response list itself becomes the adapter's list, so positions in
                        // onItemClick index this same list.
                        mUserPackages = mMemberData.getUser_package();
                        if (mUserPackages != null) {
                            // The bound is rechecked after each add, and each add grows the list.
                            // A list of 0 gets two nulls (0→1→2), a list of 1 gets one (1→2), a
                            // list of 2 gets one (2→3), and 3 or more get none.
                            for (int i = 0; i < (3 - mUserPackages.size()); i++) {
                                mUserPackages.add(null);
                            }
                            mcAdapter.setNewInstance(mUserPackages);
                            // The first slot is displayed. If the server sent no packages, that
                            // slot is a null pad and showSetMeal returns at once.
                            showSetMeal(mUserPackages.get(0));
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void toLogin(String loginDialog) {
                        hideLoadingSmallToast();
                        AllUtils.toLogin(MemberActivity.this, loginDialog);
                    }
                });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 201 is the request code getNewPayInfo uses when it opens the Alipay app. On return the
        // result is read from the server by order number, not from the returned intent.
        if (requestCode == 201) {
            showLoadingSmallToast();
            newPayStatus();
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
        // setIndex runs for any position, including a null pad slot. showSetMeal ignores such a
        // slot, so the earlier gear and amount stay in place.
        mcAdapter.setIndex(position);
        showSetMeal(mUserPackages.get(position));
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.iv_record:
                startActivity(new Intent(getBaseContext(), MemberRecordActivity.class));
                break;
            case R.id.cl_layout_wei:
                // Only the code and the icons change; nothing is sent until the button is tapped.
                pay_code = "AppWeixinPay";
                ivSelectWei.setImageResource(R.mipmap.icon_member_pay_selected);
                ivSelectAli.setImageResource(R.mipmap.icon_member_pay_unselected);
                break;
            case R.id.cl_layout_ali:
                pay_code = "AppAlipay";
                ivSelectAli.setImageResource(R.mipmap.icon_member_pay_selected);
                ivSelectWei.setImageResource(R.mipmap.icon_member_pay_unselected);
                break;
            case R.id.cl_agreement:
                // Flips the Boolean tag set in initData; the cast and unboxing depend on initData
                // having set it first.
                boolean agreement = !(boolean) clAgreement.getTag(); // 是否选择协议
                ivAgreement.setImageResource(agreement ? R.mipmap.icon_member_agreement_selected : R.mipmap.icon_member_agreement_unselected);
                clAgreement.setTag(agreement);
                // Example: ticked with is_valid 0 enables the red button. Ticked with is_valid 1,
                // or before data has loaded, leaves it gray and disabled.
                boolean isMember = agreement && mMemberData != null && mMemberData.getUser_info().getIs_valid() != 1; // 是否开通会员未选择协议：按钮置灰
                tvButton.setBackgroundResource(isMember ? R.drawable.bac_ff4756_fd614a_radius_50r : R.drawable.shape_gradient_50r_gray);
                tvButton.setEnabled(isMember);
                break;
            case R.id.tv_service:
                if (mMemberData == null) break;
                Intent intent = new Intent(this, WebviewCommonActivity.class);
                intent.putExtra("url", mMemberData.getLink());
                startActivity(intent);
                break;
            case R.id.tv_button:
                // Pay platform 1 uses the older endpoint and 2 and 4 the union endpoint. Platform
                // 3 opens the member-data mini program for WeChat and uses the union endpoint
                // otherwise. Any other value does nothing.
                switch (mMemberData.getPayPlatform()) {
                    case 1:
                        getPayInfo();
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
            default:
                break;
        }
    }


    /**
     * Returns on null so that the padding slots in the grid do nothing when shown or tapped.
     */
    private void showSetMeal(MemberEntity.MemberData.UserPackage userPackage) {
        if (userPackage == null) return;

        // The order requests send these two values, so the last non-null package shown is the one
        // paid for.
        mGear = userPackage.getGear();
        mAmount = userPackage.getAmount();

        String description = userPackage.getDescritpion();
        // A null or empty description hides both the label and the hint.
        if (description == null || description.isEmpty()) {
            tvGiveawayHint.setText(description);
            tvGiveaway.setVisibility(View.GONE);
            tvGiveawayHint.setVisibility(View.GONE);
        } else {
            tvGiveawayHint.setText(description);
            tvGiveaway.setVisibility(View.VISIBLE);
            tvGiveawayHint.setVisibility(View.VISIBLE);
        }

        mGifts = userPackage.getGift();
        // With no gifts the section is hidden, but the gift adapter keeps its former list.
        if (mGifts != null && mGifts.size() > 0) {
            mgAdapter.setNewInstance(mGifts);
            clLayoutGift.setVisibility(View.VISIBLE);
        } else {
            clLayoutGift.setVisibility(View.GONE);
        }

        String text = String.valueOf(userPackage.getAmount());
        // Example: an amount of 99.0 gives "¥99.0 确认协议并开通", since String.valueOf on a double
        // always keeps the decimal part.
        SpannableString ss = new SpannableString("¥" + text + " " + "确认协议并开通");
        // Only index 0, the currency sign, gets 15; the true flag makes the size dip units.
        AbsoluteSizeSpan ass = new AbsoluteSizeSpan(15, true);
        ss.setSpan(ass, 0, 1, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        tvButton.setText(ss);
    }

    /**
     * 获取支付信息
     */
    private void getNewPayInfo() {
        // Posts the selected method, amount and gear plus the member data's from and order_sn to
        // the union endpoint. The reply then picks one of four launch paths.
        showLoadingSmallToast();

        Map<String, String> parmas = new HashMap<>();
        parmas.put("pay_code", pay_code);
        parmas.put("amount", String.valueOf(mAmount));
        parmas.put("from", mMemberData.getFrom());
        parmas.put("extra", String.valueOf(mGear));
        parmas.put("order_sn", mMemberData.getOrder_sn());//订单号

        ApiFactory.gitUserAPI().getPayParamUnion(parmas).enqueue(new BaseMyCallBack<CzPayInfo>() {
            @Override
            public void onSuccess(Response<CzPayInfo> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                CzPayInfo.DataBean dataBean = response.body().getData();
                // Alipay takes the QR route when the member data says platform 3 or the reply says
                // platform 4; either condition alone is enough.
                if (pay_code.equals("AppAlipay") && (mMemberData.getPayPlatform() == 3 || dataBean.getPayPlatform() == 4)) {
                    // Saved so newPayStatus can query this order when the Alipay app returns with
                    // request code 201.
                    order_sn = dataBean.getOrder_sn();
                    String qr_code = dataBean.getQr_code();//官网支付链接
                    String url = "alipays://platformapi/startapp?saId=10000007&qrcode=" + qr_code;
                    // Without the Alipay app, the link opens in the web view through plain
                    // startActivity. onActivityResult then never sees 201, and no status query
                    // follows.
                    if (isAliPayInstalled()) {
                        Intent intent = new Intent();
                        intent.setAction(Intent.ACTION_VIEW);
                        Uri content_url = Uri.parse(url);
                        intent.setData(content_url);
                        startActivityForResult(intent, 201);
                    } else {
                        Intent intent = new Intent(MemberActivity.this, WebviewCommonActivity.class);
                        intent.putExtra("url", qr_code);
                        startActivity(intent);
                    }
                } else if (pay_code.equals("AppWeixinPay") && dataBean.getPayPlatform() == 4) {
                    startupMiniWxPay(dataBean.getMinProgram());
                } else {
                    // payType 2 is WeChat app pay and 3 the CPCN Alipay SDK. 1 only shows the
                    // server message and reloads. Other values do nothing.
                    switch (dataBean.getPayType()) {
                        case 2:
                            startupWxPay(dataBean.getPayInfo());
                            break;
                        case 3:
                            CPCNPay.zhifubaoPay(MemberActivity.this, dataBean.getPayInfo(), new ZhifubaoCallback() {
                                @Override
                                public void onResult(com.cpcn.cpcn_pay_sdk.PayResult payResult) {
                                    String resultStatus = payResult.getResultStatus();
                                    if (TextUtils.equals(resultStatus, "9000")) { // 判断resultStatus 为9000则代表支付成功
                                        ToastUtils.showShort("支付成功");
                                        initData();
                                    } else {
                                        // On failure the toast shows the result and the memo
                                        // joined with no separator.
                                        ToastUtils.showShort(payResult.getResult() + payResult.getMemo());
                                    }
                                }
                            });
                            break;
                        case 1:
                            ToastUtils.showShort(response.body().msg);
                            initData();
                            break;
                    }
                }
            }

            @Override
            public void onFail(String error) {
                hideLoadingSmallToast();
                ToastUtils.showShort(error);
            }

            @Override
            public void toLogin(String loginDialog) {
                // Unlike initData, a login prompt here only hides the loader and does not
                // redirect.
                hideLoadingSmallToast();
            }
        });

    }


    /**
     * 获取支付信息
     */
    private void getPayInfo() {
        // Same parameters as getNewPayInfo, but posted to the older endpoint and without the QR
        // and mini-program branches.
        showLoadingSmallToast();

        Map<String, String> parmas = new HashMap<>();
        parmas.put("pay_code", pay_code);
        parmas.put("amount", String.valueOf(mAmount));
        parmas.put("from", mMemberData.getFrom());
        parmas.put("extra", String.valueOf(mGear));
        parmas.put("order_sn", mMemberData.getOrder_sn());//订单号

        ApiFactory.gitUserAPI().getPayPayMoneyParam(parmas).enqueue(new BaseMyCallBack<CzPayInfo>() {
            @Override
            public void onSuccess(Response<CzPayInfo> response) {
                hideLoadingSmallToast();
                if (response.body() == null) return;
                CzPayInfo.DataBean dataBean = response.body().getData();

                switch (dataBean.getPayType()) {
                    case 2:
                        startupWxPay(dataBean.getPayInfo());
                        break;
                    case 3:
                        final String alipayInfo = dataBean.getPayInfo();
                        // payV2 blocks until the Alipay flow ends, so it runs on its own thread.
                        // The result map goes back through mHandler under SDK_PAY_FLAG.
                        Runnable payRunnable = () -> {
                            PayTask alipay = new PayTask(MemberActivity.this);
                            Map<String, String> result = alipay.payV2(alipayInfo, true);
                            Message msg = new Message();
                            msg.what = SDK_PAY_FLAG;
                            msg.obj = result;
                            mHandler.sendMessage(msg);
                        };
                        // 必须异步调用
                        Thread payThread = new Thread(payRunnable);
                        payThread.start();
                        break;
                    case 1:
                        ToastUtils.showShort(response.body().msg);
                        initData();
                        break;
                }

            }

            @Override
            public void onFail(String error) {
                // Failure only hides the loader; unlike getNewPayInfo, no message is shown.
                hideLoadingSmallToast();
            }

            @Override
            public void toLogin(String loginDialog) {
                hideLoadingSmallToast();
            }
        });

    }

    /**
     * Opens the mini program named in the member data. The order, pay code, user, mode, from and
     * gear are passed as a query string built onto its path.
     */
    private void startupMiniWxPay() {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        StringBuilder sb = new StringBuilder();
        sb.append(mMemberData.getMiniProgram().getPath())
                .append("?master_order_sn=").append(mMemberData.getOrder_sn())
                .append("&pay_code=").append(pay_code)
                .append("&user_id=").append(mMemberData.getMiniProgram().getUser_id())
                .append("&mode=").append(mMemberData.getMiniProgram().getMode())
                .append("&from=").append(mMemberData.getFrom())
                .append("&extra=").append(mGear);
        // Amount is appended only in mode 2. Example: mode 2 with gear 3 and amount 99.0 ends the
        // path in "&extra=3&amount=99.0", while other modes stop at extra.
        if (mMemberData.getMiniProgram().getMode() == 2) {
            sb.append("&amount=").append(mAmount);
        }

        api.registerApp("YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = mMemberData.getMiniProgram().getUserName();
        req.path = sb.toString();
        req.miniprogramType = mMemberData.getMiniProgram().getMiniprogramType();

        api.sendReq(req);
    }

    private void startupMiniWxPay(CzPayInfo.DataBean.MinProgram minProgram) {
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        // Unlike the no-argument variant, this one stores the activity in WXEntryActivity.activity
        // before launching.
        WXEntryActivity.activity = this;

        api.registerApp("YOUR_WX_APP_ID");
        WXLaunchMiniProgram.Req req = new WXLaunchMiniProgram.Req();
        req.userName = minProgram.getUserName();
        // The path comes from the reply unchanged; no query string is built here.
        req.path = minProgram.getPath();
        req.miniprogramType = minProgram.getMiniprogramType();

        api.sendReq(req);
    }

    /**
     * Launches WeChat app pay from a JSON payload. It stops with a toast when the payload is empty
     * or WeChat is not installed.
     */
    public void startupWxPay(String wxPayInfo) {
        if (TextUtils.isEmpty(wxPayInfo)) {
            ToastUtils.showShort("支付订单数据为空");
            return;
        }
        IWXAPI api = WXAPIFactory.createWXAPI(this, null);
        if (!api.isWXAppInstalled()) {
            ToastUtils.showShort("请安装微信");
            return;
        }

        WXPayEntryActivity.activity = this;

        // The payload's appid both registers the API and fills the request.
        PayInfoOldBean payInfo = GsonUtil.stringToBean(wxPayInfo, PayInfoOldBean.class);
        api.registerApp(payInfo.getAppid());

        PayReq request = new PayReq();
        request.appId = payInfo.getAppid();
        request.partnerId = payInfo.getPartnerid();
        request.prepayId = payInfo.getPrepayid();
        request.nonceStr = payInfo.getNoncestr();
        request.timeStamp = payInfo.getTimestamp();
        // Fixed package value for WeChat app pay; every other field comes from the server payload.
        request.packageValue = "Sign=WXPay";
        request.sign = payInfo.getSign();

        api.sendReq(request);
    }

    private void newPayStatus() {
        Map<String, String> params = new HashMap<>();
        // Uses the order_sn saved in the QR branch of getNewPayInfo and the currently selected
        // pay_code.
        params.put("order_sn", order_sn);
        params.put("pay_code", pay_code);
        ApiFactory.getCartApi().getTransactionStatus(params)
                .enqueue(new BaseMyCallBack<TransactionStatusEntity>() {
                    @Override
                    public void onSuccess(Response<TransactionStatusEntity> response) {
                        hideLoadingSmallToast();
                        if (response.body() == null) return;
                        TransactionStatusEntity.DataBean dataBean = response.body().getData();
                        // Only status "S" counts as paid; any other status shows the server's
                        // message and leaves the screen as it is.
                        if ("S".equals(dataBean.getStatus())) {
                            ToastUtils.showShort("支付成功");
                            initData();
                        } else {
                            ToastUtils.showShort(dataBean.getMsg());
                        }
                    }

                    @Override
                    public void onFail(String error) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(error);
                    }

                    @Override
                    public void toLogin(String loginDialog) {
                        hideLoadingSmallToast();
                    }
                });
    }

    private boolean isAliPayInstalled() {
        // Checks whether any installed activity handles the alipays scheme, rather than looking up
        // a package name.
        Uri uri = Uri.parse("alipays://platformapi/startapp");
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        return intent.resolveActivity(getPackageManager()) != null;
    }
}
