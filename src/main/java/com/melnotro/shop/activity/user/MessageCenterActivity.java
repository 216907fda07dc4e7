package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.content.IntentFilter;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.user.NoticeEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.broadca.SobotMessageReceive;
import com.melnotro.shop.broadca.SobotNotificationClickReceiver;
import com.melnotro.shop.dialog.DialogPersonalize;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;

import java.util.ArrayList;
import java.util.List;

import retrofit2.Response;

public class MessageCenterActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_no_num_message)
    TextView tvNoNumMessage;
    @BindView(R.id.tv_num_message)
    TextView tvNumMessage;
    @BindView(R.id.linear_kefu)
    LinearLayout linearKefu;
    @BindView(R.id.logisticsNumTv)
    TextView logisticsNumTv;
    @BindView(R.id.serveNumTv)
    TextView serveNumTv;
    @BindView(R.id.titleTv)
    TextView titleTv;
    private SobotMessageReceive sobotMessageReceive;
    private SobotNotificationClickReceiver sobotNotificationClickReceiver;

    private List<NoticeEntity.NoticeData> noticeDataList = new ArrayList<>();
    private int allCount = 0;

    private DialogPersonalize dialogPersonalize;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message_center);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        initView();
        initEvent();
    }

    @Override
    protected void onResume() {
        initData();
        super.onResume();
    }

    @Override
    public void initView() {

    }

    @OnClick({R.id.img_left, R.id.linear_kefu, R.id.serveRl, R.id.logisticsRl, R.id.img_set})
    void setClickView(View v){
        switch(v.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.img_set:
                if (dialogPersonalize == null) {
                    dialogPersonalize = new DialogPersonalize(this);
                }
                dialogPersonalize.show();
                break;
            case R.id.linear_kefu:
                linkUsers(0, null, null);
                break;
            case R.id.logisticsRl:
                Intent logisticsIntent = new Intent(this, MessageDetailActivity.class);
                logisticsIntent.putExtra("type","1");
                startActivity(logisticsIntent);
                break;
            case R.id.serveRl:
                Intent intent = new Intent(this, MessageDetailActivity.class);
                intent.putExtra("type","2");
                startActivity(intent);
                break;
        }
    }

    @Override
    public void initEvent() {
        //注册消息
        IntentFilter filter = new IntentFilter();
        if (sobotMessageReceive == null) {
            sobotMessageReceive = new SobotMessageReceive();
        }
        filter.addAction("sobot_unreadCountBrocast");
        registerReceiver(sobotMessageReceive, filter);
        //通知栏点击
        if (sobotNotificationClickReceiver == null) {
            sobotNotificationClickReceiver = new SobotNotificationClickReceiver();
        }
        filter.addAction("sobot_notification_click");
        registerReceiver(sobotNotificationClickReceiver, filter);
    }

    @Override
    public void initData() {
        ApiFactory.gitUserAPI().getNoticeIndex().enqueue(new BaseMyCallBack<NoticeEntity>() {
            @Override
            public void onSuccess(Response<NoticeEntity> response) {
                if (response.body() != null && response.body().getData() != null) {
                    noticeDataList = response.body().getData();
                    setData();
                }
            }

            @Override
            public void onFail(String msg) {
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String msg) {
                AllUtils.toLogin(MessageCenterActivity.this, msg);
            }
        });
    }

    private void setData(){
        allCount = 0;
        logisticsNumTv.setVisibility(View.GONE);
        serveNumTv.setVisibility(View.GONE);
        for (NoticeEntity.NoticeData noticeData : noticeDataList) {
            if(noticeData.getNotice_count() > 0) {
                allCount = allCount + noticeData.getNotice_count();
                if (noticeData.getType() == 1) {
                    logisticsNumTv.setVisibility(View.VISIBLE);
                    logisticsNumTv.setText(noticeData.getNotice_count() + "");
                } else if (noticeData.getType() == 2) {
                    serveNumTv.setVisibility(View.VISIBLE);
                    serveNumTv.setText(noticeData.getNotice_count() + "");
                }
            }
        }
        if(allCount > 0){
            titleTv.setText("消息中心(" + allCount + ")");
        }else{
            titleTv.setText("消息中心");
        }
    }




    @Override
    protected void onDestroy() {
        if(dialogPersonalize != null){
            dialogPersonalize.dismiss();
            dialogPersonalize = null;
        }
        super.onDestroy();
        try {
            if (sobotMessageReceive != null) {
                unregisterReceiver(sobotMessageReceive);
            }
            if (sobotNotificationClickReceiver != null) {
                unregisterReceiver(sobotNotificationClickReceiver);
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }
}
