/*
 * Shows a service description screen with three clickable rows bound through ButterKnife's
 * @OnClick. The rows open account association, close the screen, or open the privacy policy in a
 * web view.
 */
package com.melnotro.shop.activity.user;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.BarUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.ApiContants;

public class ServiceDescriptionActivity extends BaseActivity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_service_des);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);

    }

    /**
     * onCreate never calls these BaseActivity hooks, and all three are empty.
     */
    @Override
    public void initView() {

    }

    @Override
    public void initEvent() {

    }

    @Override
    public void initData() {

    }

    /**
     * One handler serves all three ids and dispatches on the clicked view's id; any other id does
     * nothing.
     */
    @OnClick({R.id.accountAssLl,R.id.img_left,R.id.linear_private})
    void  toSetting(View v){
        switch (v.getId()) {
            case R.id.accountAssLl:
                startActivity(new Intent(this, AccountAssociationActivity.class));
                break;
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_private:
                // The privacy policy address is passed to the web view under the "url" extra.
                Intent intent = new Intent(this, WebviewCommonActivity.class);
                intent.putExtra("url", ApiContants.Privacy_Policy);
                startActivity(intent);
                break;
        }
    }
}
