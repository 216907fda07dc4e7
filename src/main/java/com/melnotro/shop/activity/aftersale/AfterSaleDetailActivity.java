/*
 * Shows the detail of one after-sale refund, identified by the refund_id extra of the starting
 * Intent. onCreate binds the views, and then initView sets up three lists: a horizontal progress
 * axis, a horizontal row of action buttons and a three-column grid of voucher images. After that,
 * initData requests the refund detail, and refreshView fills the screen from the reply. A button
 * whose jump template is "Api" goes through chexiao, which calls the revoke endpoint and, on
 * success, runs initData again so the screen reloads. dataBean holds the last loaded detail; the
 * phone and copy clicks read it and do nothing until a load has succeeded.
 */
package com.melnotro.shop.activity.aftersale;

import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.ButtonOrderEntity;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.order.ShouhouDetailEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.aftersale.LiuchengAdapter;
import com.melnotro.shop.adapter.mine.OrderButtonAdapter;
import com.melnotro.shop.adapter.oneimage.OneImageAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/*
 *  退款详情
 * */
public class AfterSaleDetailActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.recycler_liucheng)
    RecyclerView recyclerLiucheng;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_reason)
    TextView tvReason;
    @BindView(R.id.tv_tui_money)
    TextView tvTuiMoney;
    @BindView(R.id.tv_time)
    TextView tvTime;
    @BindView(R.id.tv_sn)
    TextView tvSn;
    @BindView(R.id.tv_copy)
    TextView tvCopy;
    @BindView(R.id.linear_link_kefu)
    LinearLayout linearLinkKefu;
    @BindView(R.id.linear_call_phone)
    LinearLayout linearCallPhone;
    @BindView(R.id.recycler_button)
    RecyclerView recyclerButton;
    @BindView(R.id.tv_check_time)
    TextView tvCheckTime;
    @BindView(R.id.linear_check_time)
    LinearLayout linearCheckTime;
    @BindView(R.id.tv_confirm_time)
    TextView tvConfirmTime;
    @BindView(R.id.linear_confirm_time)
    LinearLayout linearConfirmTime;
    @BindView(R.id.tv_refund_time)
    TextView tvRefundTime;
    @BindView(R.id.linear_refund_time)
    LinearLayout linearRefundTime;
    @BindView(R.id.tv_miaoshu)
    TextView tvMiaoshu;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    @BindView(R.id.linear_desc)
    LinearLayout linearDesc;

    /**
     * Sent as the only request parameter of getRefundInfo, and stays null when the Intent carries
     * no such extra.
     */
    private String refund_id;
    private LiuchengAdapter liuchengAdapter;
    /**
     * Starts empty and is replaced by the list from each reply in refreshView, which then hands it
     * to the adapter again.
     */
    private List<ShouhouDetailEntity.DataBean.TimeAxis.TimeAxisBean> beanList = new ArrayList<>();
    /**
     * Replaced on each refresh together with the adapter's data, so the button click listener,
     * which indexes this field by position, reads the same list the adapter shows.
     */
    private List<ButtonOrderEntity> buttonOrderEntityList = new ArrayList<>();
    private OrderButtonAdapter orderButtonAdapter;
    /**
     * Null until the first successful getRefundInfo reply; the call and copy clicks check it
     * before use.
     */
    private ShouhouDetailEntity.DataBean dataBean;

    private OneImageAdapter oneImageAdapter;
    /**
     * Passed to oneImageAdapter once and afterwards only cleared and refilled in place, so the
     * adapter keeps seeing it; assigning a new list here would leave the grid showing the old one.
     */
    private List<HomeDataEntity.DataBean.BannersBean> menuAdList = new ArrayList<>();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_aftersale_detail);
        // The layout must be set before binding, since the binding looks up every view in the
        // window's decor view and fails on a missing id.
        ButterKnife.bind(this);
        if (getIntent() != null) {
            refund_id = getIntent().getStringExtra("refund_id");
        }
        // initView must run before initData, because refreshView pushes data into adapters that
        // initView creates.
        initView();
        initData();
    }

    @OnClick({R.id.img_left, R.id.linear_call_phone, R.id.linear_link_kefu, R.id.tv_copy})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_call_phone:
                // Before the detail arrives there is no phone number, so the tap is ignored.
                if (dataBean == null) break;
                AllUtils.callPhone(this, dataBean.getPhone());
                break;
            case R.id.linear_link_kefu:
                // 联系客服
                linkUsers(0, null, null);
                break;
            case R.id.tv_copy:
                // Copies only when a refund number exists; otherwise nothing happens and no toast
                // is shown, as before the detail has arrived.
                if (dataBean != null && dataBean.getGoods_info() != null) {
                    if (dataBean.getGoods_info().getRefund_sn() != null) {
                        AllUtils.copyText(this, "tuikuanSn", dataBean.getGoods_info().getRefund_sn());
                        ToastUtils.showShort("复制成功");
                    }
                }
                break;
        }
    }

    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        LinearLayoutManager linearLayoutManager = new LinearLayoutManager(AfterSaleDetailActivity.this);
        linearLayoutManager.setOrientation(RecyclerView.HORIZONTAL);
        recyclerLiucheng.setLayoutManager(linearLayoutManager);
        // Bound to the initial empty beanList; refreshView later swaps in the reply's list through
        // setNewInstance.
        liuchengAdapter = new LiuchengAdapter(R.layout.item_liucheng_list, beanList);
        recyclerLiucheng.setAdapter(liuchengAdapter);


        //底部tab栏
        recyclerButton.setHasFixedSize(true);
        LinearLayoutManager layoutManager1 = new LinearLayoutManager(AfterSaleDetailActivity.this);
        layoutManager1.setOrientation(RecyclerView.HORIZONTAL);
        recyclerButton.setLayoutManager(layoutManager1);
        orderButtonAdapter = new OrderButtonAdapter(R.layout.item_order_button, buttonOrderEntityList);
        recyclerButton.setAdapter(orderButtonAdapter);
        orderButtonAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                JumpSetBean jumpSetBean = buttonOrderEntityList.get(position).getJumpSet();
                // Only the exact template "Api" triggers a network action here; every other
                // template, including null, goes to AllUtils.jumpNext.
                if ("Api".equals(jumpSetBean.getTpl())) {
                    //如果是Api时,则产生接口操作
                    chexiao(jumpSetBean);
                } else {
                    AllUtils.jumpNext(AfterSaleDetailActivity.this, jumpSetBean);
                }
            }
        });

        GridLayoutManager gridLayoutManager = new GridLayoutManager(this, 3);
        recyclerImg.setLayoutManager(gridLayoutManager);
        oneImageAdapter = new OneImageAdapter(R.layout.item_one_image, menuAdList);
        recyclerImg.setAdapter(oneImageAdapter);
        oneImageAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The tapped position is not used: the preview always receives every voucher URL,
                // in list order.
                ArrayList<String> stringArrayList = new ArrayList<>();
                for (int s = 0; s < menuAdList.size(); s++) {
                    stringArrayList.add(menuAdList.get(s).getImageUrl());
                }
                AllUtils.jumpPreviewImage(AfterSaleDetailActivity.this, stringArrayList);
            }
        });

    }

    /**
     * Runs the action behind an "Api" button. The button's param string is parsed as JSON into a
     * JumpParamBean, whose url is the endpoint passed to revokeGoodsRefund. A parse failure shows
     * a toast and stops, and a null or empty param stops silently, since there is then no URL to
     * call.
     */
    private void chexiao(JumpSetBean jumpSetBean) {
        JumpParamBean jumpParamBean = null;
        if (jumpSetBean.getParam() != null && !TextUtils.isEmpty(jumpSetBean.getParam())) {
            try {
                jumpParamBean = GsonUtil.stringToBean(jumpSetBean.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                ToastUtils.showShort("无法解析Json字符串");
                return;
            }
        }
        // 没有参数时无法得到接口地址
        if (jumpParamBean == null) {
            return;
        }
        // Each of the three callbacks below hides this loading toast, so it is cleared however the
        // call ends.
        showLoadingSmallToast();
        ApiFactory.gitHubAPI().revokeGoodsRefund(jumpParamBean.getUrl()).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onFail(String failMessage) {
                hideLoadingSmallToast();
                ToastUtils.showShort(failMessage);
            }

            @Override
            public void toLogin(String loginMessage) {
                hideLoadingSmallToast();
                AllUtils.toLogin(AfterSaleDetailActivity.this, loginMessage);
            }

            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                hideLoadingSmallToast();
                // With no body there is no message to show, and the detail is not reloaded.
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // Reloads the detail so the axis, buttons and times show what the server reports
                // after the action.
                initData();
            }
        });
    }

    @Override
    public void initData() {
        // refund_id is the only entry and may be null.
        Map<String, String> map = new HashMap<String, String>();
        map.put("refund_id", refund_id);
        ApiFactory.gitHubAPI().getRefundInfo(map).enqueue(new BaseMyCallBack<ShouhouDetailEntity>() {
            @Override
            public void onFail(String failMessage) {
                ToastUtils.showShort(failMessage);
                // A failed load leaves nothing to show, so the screen closes 1500 ms later, after
                // the toast has appeared.
                new Handler().postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        finish();
                    }
                }, 1500);
            }

            @Override
            public void toLogin(String loginMessage) {
            }

            @Override
            public void onSuccess(Response<ShouhouDetailEntity> response) {
                // A null body leaves the screen as it was; a reply after the screen closed is
                // dropped.
                if (response.body() == null || isDestroyed()) {
                    return;
                }
                dataBean = response.body().getData();
                refreshView(dataBean);
            }
        });
    }

    /**
     * Fills the views from one detail reply. It reads getTime_axis() and its list without null
     * checks, so the reply must carry both.
     */
    private void refreshView(ShouhouDetailEntity.DataBean bean) {
        tvTitle.setText(bean.getTime_axis().getTitle());

        beanList = bean.getTime_axis().getTime_axis();
        // Sets lamp 2 on the entry just before the first lamp-0 entry at index 1 or later, and
        // changes nothing else. For lamps [1, 1, 0, 0] that entry is at index 2, so index 1
        // becomes 2, giving [1, 2, 0, 0]. For [0, 0, 1] index 0 becomes 2. If no entry past index
        // 0 has lamp 0, the list is untouched.
        for (int s = 0; s < beanList.size(); s++) {
            if (beanList.get(s).getLamp() == 0) {
                if (s != 0) {
                    beanList.get(s - 1).setLamp(2);
                    break;
                }
            }
        }

        liuchengAdapter.setNewInstance(beanList);

        // Stored back into the field so the click listener's get(position) matches the new rows.
        buttonOrderEntityList = bean.getButton();
        orderButtonAdapter.setNewInstance(buttonOrderEntityList);

        if (TextUtils.isEmpty(bean.getMsg())) {
            tvTips.setVisibility(View.GONE);
        } else {
            tvTips.setText(bean.getMsg());
        }

        // Everything below, including the three optional time rows and the voucher block, is
        // skipped when goods_info is null, leaving those views as they were.
        if (bean.getGoods_info() != null) {
            tvProductName.setText(bean.getGoods_info().getSku_name());
            tvSpec.setText(bean.getGoods_info().getSpec_name());
            Glide.with(this).load(bean.getGoods_info().getOriginal_img()).into(imgProduct);
            tvTime.setText(bean.getGoods_info().getAdd_time());
            tvSn.setText(bean.getGoods_info().getRefund_sn());
            tvTuiMoney.setText(bean.getGoods_info().getRefund_price());

            // Each optional time row is shown only when its value is non-empty and hidden
            // otherwise, so a reload can also hide a row that was visible.
            if (TextUtils.isEmpty(bean.getGoods_info().getCheck_time())) {
                linearCheckTime.setVisibility(View.GONE);
            } else {
                linearCheckTime.setVisibility(View.VISIBLE);
                tvCheckTime.setText(bean.getGoods_info().getCheck_time());
            }

            if (TextUtils.isEmpty(bean.getGoods_info().getConfirm_time())) {
                linearConfirmTime.setVisibility(View.GONE);
            } else {
                linearConfirmTime.setVisibility(View.VISIBLE);
                tvConfirmTime.setText(bean.getGoods_info().getConfirm_time());
            }

            if (TextUtils.isEmpty(bean.getGoods_info().getRefund_time())) {
                linearRefundTime.setVisibility(View.GONE);
            } else {
                linearRefundTime.setVisibility(View.VISIBLE);
                tvRefundTime.setText(bean.getGoods_info().getRefund_time());
            }

            if (bean.getGoods_info() == null) {
                linearDesc.setVisibility(View.GONE);
            } else {
                linearDesc.setVisibility(View.VISIBLE);
                tvMiaoshu.setText(bean.getGoods_info().getDesc());
                // Voucher images replace menuAdList only when the reply has at least one; with a
                // null or empty list the grid keeps its previous contents.
                if (bean.getGoods_info().getVoucher_img() != null) {
                    if (bean.getGoods_info().getVoucher_img().size() > 0) {
                        menuAdList.clear();
                        for (int j = 0; j < bean.getGoods_info().getVoucher_img().size(); j++) {
                            HomeDataEntity.DataBean.BannersBean bannersBean = new HomeDataEntity.DataBean.BannersBean();
                            bannersBean.setImageUrl(bean.getGoods_info().getVoucher_img().get(j));
                            menuAdList.add(bannersBean);
                        }
                        // The adapter already holds menuAdList, so a change notification is enough
                        // to redraw the grid.
                        oneImageAdapter.notifyDataSetChanged();
                    }
                }
            }
        }


    }


    @Override
    public void initEvent() {
    }

}
