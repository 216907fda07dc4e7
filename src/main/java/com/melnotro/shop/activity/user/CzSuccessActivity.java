/*
 * Shows a success screen that both of its buttons simply close; nothing else is loaded or sent.
 */
package com.melnotro.shop.activity.user;

import android.os.Bundle;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;

public class CzSuccessActivity extends BaseActivity {
    @BindView(R.id.tv_finish)
    TextView tvFinish;
    @BindView(R.id.tv_sure)
    TextView tvSure;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_cz_succrss);
        // The bound fields are not read anywhere else here; binding mainly attaches the click
        // handler.
        ButterKnife.bind(this);

    }

    /**
     * Both ids share one handler with no View parameter, since either button only finishes the
     * activity.
     */
    @OnClick({R.id.tv_finish, R.id.tv_sure})
    void setTvFinish() {
        finish();
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initView() {

    }
}
