/*
 * Shows the account cancellation entry screen, where the user can close it, open an info page in a
 * web view, tick or untick an agreement box, and go on to code verification. A single click
 * handler sorts every button by view id, and the hasAgreed flag it keeps decides whether the next
 * step may proceed.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.ApiContants;

public class AccountAssociationActivity extends BaseActivity {
    @BindView(R.id.img_is_select)
    ImageView imgIsSelect;

    /**
     * Starts true, so the agreement box counts as ticked until the user first taps it; the
     * next-step button proceeds only while this is true.
     */
    public boolean hasAgreed = true;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_account_ass);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
    }

    @OnClick({R.id.nextStepTv, R.id.img_left, R.id.img_is_select, R.id.notNowTv, R.id.destroyLl})
    void toSetting(View view) {
        switch (view.getId()) {
            case R.id.img_left:
            case R.id.notNowTv:
                finish();
                break;
            case R.id.img_is_select:
                // The icon is set for the state being switched to before the flag flips: with
                // hasAgreed true, a tap shows the unselected icon and leaves hasAgreed false.
                if (hasAgreed) {
                    imgIsSelect.setImageResource(R.mipmap.icon_cart_notselect);
                } else {
                    imgIsSelect.setImageResource(R.mipmap.icon_cart_product_selected);
                }
                hasAgreed = !hasAgreed;
                break;
            case R.id.destroyLl:
                Intent intent = new Intent(AccountAssociationActivity.this, WebviewCommonActivity.class);
                // The web page gets its address through the url extra and is told to hide its
                // title bar.
                intent.putExtra("url", ApiContants.Destroy_URL);
                intent.putExtra("showTitle", false);
                startActivity(intent);
                break;
            case R.id.nextStepTv:
                if (!hasAgreed) {
                    ToastUtils.showShort("请阅读并同意《笑拼购账号注销须知》");
                } else {
                    startActivity(new Intent(AccountAssociationActivity.this, AuthenticationActivity.class));
                }
                break;
        }
    }


    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }
}
