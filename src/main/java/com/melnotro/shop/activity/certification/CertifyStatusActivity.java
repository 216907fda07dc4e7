/*
 * Shows a record fetched with the user API's checkData call: names, address, phones, area, a tips
 * text, an optional abort reason and a header image. onCreate binds the layout, makes the status
 * bar transparent and enqueues the request. Only a successful reply that has a body and data
 * stores the record in dataBean and calls initView, which copies the values into the views.
 * Clicking the back image closes the screen, and clicking tvChangeZiliao opens
 * InputInformationActivity.
 */
package com.melnotro.shop.activity.certification;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.user.CertifyStatusEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;

import retrofit2.Response;

public class CertifyStatusActivity extends BaseActivity {

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_tips)
    TextView tvTips;
    @BindView(R.id.tv_store_name)
    TextView tvStoreName;
    @BindView(R.id.linear_quyu)
    LinearLayout linearQuyu;
    @BindView(R.id.tv_store_address)
    TextView tvStoreAddress;
    @BindView(R.id.linear_store_type)
    LinearLayout linearStoreType;
    @BindView(R.id.tv_store_mianji)
    TextView tvStoreMianji;
    @BindView(R.id.tv_change_ziliao)
    TextView tvChangeZiliao;
    @BindView(R.id.tv_shou_people)
    TextView tvShouPeople;
    @BindView(R.id.tv_shou_phone)
    TextView tvShouPhone;
    @BindView(R.id.tv_bei_phone)
    TextView tvBeiPhone;
    @BindView(R.id.tv_store_quan)
    TextView tvStoreQuan;
    @BindView(R.id.tv_store_city)
    TextView tvStoreCity;
    @BindView(R.id.tv_tips_reason)
    TextView tvTipsReason;

    /**
     * Null until the first usable reply. initView reads it without a check, so initView runs only
     * after this field is set.
     */
    private CertifyStatusEntity.DataBean dataBean;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The content view must be set before ButterKnife.bind, because bind looks up each
        // @BindView id in the window and throws if one is missing.
        setContentView(R.layout.activity_certifystatus);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(CertifyStatusActivity.this);
        // The request is asynchronous, so the views show the layout's defaults until a reply
        // arrives.
        initData();
    }

    /**
     * One handler serves both ids. Any other view passed in does nothing.
     */
    @OnClick({R.id.img_left, R.id.tv_change_ziliao})
    void setClickView(View view){
        if(view.getId()==R.id.img_left){
            finish();
        }else if(view.getId()==R.id.tv_change_ziliao){
            // The intent carries no extras, and this screen stays on the back stack beneath the
            // new one.
            Intent intent=new Intent(this,InputInformationActivity.class);
            startActivity(intent);
        }
    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {
        tvTitle.setText(dataBean.getTitle());
        tvStoreAddress.setText(dataBean.getAddress());
        tvShouPeople.setText(dataBean.getConsignee());
        tvShouPhone.setText(dataBean.getMobile());
        tvBeiPhone.setText(dataBean.getMobile_spare());
        tvStoreMianji.setText(dataBean.getShop_area());
        tvTips.setText(dataBean.getContent());
        tvStoreName.setText(dataBean.getShop_name());
        tvStoreQuan.setText(dataBean.getTa_name());
        tvStoreCity.setText(dataBean.getStore_name());
        // A null or empty reason hides the line entirely instead of leaving a blank gap.
        if(dataBean.getSh_abort_reason()==null || dataBean.getSh_abort_reason().equals("")){
            tvTipsReason.setVisibility(View.GONE);
        }else{
            tvTipsReason.setText(dataBean.getSh_abort_reason());
            tvTipsReason.setVisibility(View.VISIBLE);
        }
        // Comparing from the literal side means a null status gives false instead of throwing. So
        // null, like any value other than "2", shows the change link.
        if("2".equals(dataBean.getStatus())){
            tvChangeZiliao.setVisibility(View.GONE);
        }else{
            tvChangeZiliao.setVisibility(View.VISIBLE);
        }
        // Glide.with(this) ties the image request to this activity's lifecycle.
        Glide.with(this).load(dataBean.getIcon()).into(imgHeader);
    }

    @Override
    public void initData() {
        ApiFactory.gitUserAPI().checkData().enqueue(new BaseMyCallBack<CertifyStatusEntity>() {
            @Override
            public void onSuccess(Response<CertifyStatusEntity> response) {
                // A missing body or missing data, or a reply after the screen closed, leaves the
                // screen as the layout drew it, and initView never runs.
                if(response.body()==null || isDestroyed()){
                    return;
                }
                if(response.body().getData()==null){
                    return;
                }

                // Set before initView, which reads every displayed value from this field.
                dataBean=response.body().getData();
                initView();
            }

            @Override
            public void onFail(String message) {

            }

            @Override
            public void toLogin(String message) {

            }
        });
    }
}
