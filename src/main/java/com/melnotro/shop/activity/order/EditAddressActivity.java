/*
 * Lets the user add a delivery address or edit an existing one, then submits it to the server.
 * onCreate reads the "edit" flag and the optional "beanData" entity from the intent. initView
 * (title and prefilled form) and initEvent (region ids) depend on that choice, so they run after
 * it. Picking a region in DialogSelectAddress updates provinceId, cityId and districtId, which
 * addAddress later sends along with the form after validating it. A location-permission flow with
 * its own dialogs leads to SelectMapActivity, and onDestroy dismisses those dialogs.
 */
package com.melnotro.shop.activity.order;

import android.Manifest;
import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.ToggleButton;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.fenbevan.entity.home.order.AddressEntity;
import com.fenbevan.entity.home.user.UserAddressEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.SelectMapActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogSelectAddress;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.util.HashMap;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * @desc 编辑
 */
public class EditAddressActivity extends BaseActivity {

    /**
     * True when the screen opened in edit mode. It decides the title, whether the form is
     * prefilled, and which API call addAddress uses.
     */
    private boolean isEdit;
    /**
     * Set only in edit mode, from the "beanData" extra.
     */
    private AddressEntity addressEntity = null;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    @BindView(R.id.edit_shouhuo)
    EditText editShouhuo;
    @BindView(R.id.edit_mobile)
    EditText editMobile;
    @BindView(R.id.tv_address)
    TextView tvAddress;
    @BindView(R.id.edit_address)
    EditText editAddress;
    @BindView(R.id.toggle_btn)
    ToggleButton toggleBtn;
    @BindView(R.id.tv_add_new_address)
    TextView tvAddNewAddress;
    @BindView(R.id.tv_save)
    TextView tvSave;
    /**
     * Created on the first tap of the region field and reused afterwards, so the picker keeps its
     * state between openings.
     */
    private DialogSelectAddress dialogSelectAddress;
    private DialogCommon dialogCommon;
    private DialogCommon dialogCommonTitle;


    /**
     * Region ids copied from the edited address or chosen in the picker. They are sent as the
     * province, city and district parameters.
     */
    private String provinceId;
    private String cityId;
    private String districtId;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_edit_address);
        // Must come after setContentView, because binding looks views up in the decor view. It
        // also wires the click handler below.
        ButterKnife.bind(this);

        Intent intent = getIntent();
        // A missing "edit" extra defaults to false, so a plain launch opens in add mode.
        if (intent.getBooleanExtra("edit",false)){
            isEdit = true;
            addressEntity = (AddressEntity) intent.getSerializableExtra("beanData");
        } else {
            isEdit = false;
        }
        // isEdit and addressEntity are set above, before these methods read them.
        initView();
        initEvent();
        initData();
    }

    @OnClick({R.id.img_left, R.id.tv_address,R.id.tv_add_new_address,R.id.tv_save})
    void setClickView(View view){
        switch (view.getId()){
            case R.id.img_left:
                finish();
                break;
            case R.id.tv_add_new_address:
            case R.id.tv_save:
                addAddress();
                break;
            case R.id.tv_address:
                if (dialogSelectAddress==null){
                    dialogSelectAddress = new DialogSelectAddress(EditAddressActivity.this, new DialogSelectAddress.GetAddressSelect() {
                        @Override
                        public void getAddressSelect(String provId, String cityId, String disId,String address) {
                            provinceId = provId;
                            // Qualified because the callback parameter cityId hides the field.
                            EditAddressActivity.this.cityId = cityId;
                            districtId = disId;
                            tvAddress.setText(address);
                            editAddress.setText(address);
                            editAddress.setSelection(address.length());
                        }
                    });
                }
                dialogSelectAddress.show();
                break;
        }
    }

    /**
     * Passed to requestPermissions and matched in onRequestPermissionsResult to recognise the
     * location request.
     */
    public static final int LOCATION_REQ_CODE = 111;

    //获取位置权限
    private void getLocation() {
        // If permission is already granted, goes straight to the map screen. Otherwise a dialog
        // explains the need first, and its continue button starts the system request.
        if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialogCommon = new DialogCommon(EditAddressActivity.this);
            dialogCommon.setTitle("需要授予笑拼购位置权限，方便为您提供精准的物流配送服务以及个性化推荐等功能。").toExit("取消", new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                }
            }).toContinue("去授权", new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                    // Runtime requests exist only from API 23. On older releases the button makes
                    // no request.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                        requestPermissions(perms, LOCATION_REQ_CODE);
                    }
                }
            }).show();
        } else {
            startActivity(new Intent(EditAddressActivity.this, SelectMapActivity.class));
        }
    }
    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == LOCATION_REQ_CODE) {//获取位置权限
            // Checks the permission state itself rather than reading grantResults.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                startActivity(new Intent(EditAddressActivity.this, SelectMapActivity.class));
            } else {
                //勾选禁止后不再询问
                boolean shouldShowRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale(EditAddressActivity.this, Manifest.permission.ACCESS_FINE_LOCATION);
                if (!shouldShowRequestPermissionRationale) {
                    dialogCommonTitle = new DialogCommon(EditAddressActivity.this);
                    dialogCommonTitle.setTitle("权限申请").setTips("在设置-应用-笑拼购-权限中开启位置权限，以正常为您提供精准的物流配送服务以及个性化推荐等功能。").toExit("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    }).toContinue("去设置", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            PermissionUtils.launchAppDetailsSettings();
                        }
                    }).show();
                }
            }
        }
    }

    @Override
    protected void onDestroy() {
        // Dismissed here so the dialogs do not outlive the activity's window.
        if (dialogCommon!=null){
            dialogCommon.dismiss();
            dialogCommon = null;
        }
        if (dialogCommonTitle!=null){
            dialogCommonTitle.dismiss();
            dialogCommonTitle = null;
        }
        super.onDestroy();
    }

    /**
     * 新增或者修改地址
     */
    private void addAddress() {
        // Checks run in this order and stop at the first empty field with a single toast:
        // recipient, mobile, detail address, then region.
        String shouhuo = editShouhuo.getText().toString();
        if (TextUtils.isEmpty(shouhuo)){
            ToastUtils.showShort("请填写收货地址");
            return;
        }
        if (TextUtils.isEmpty(editMobile.getText().toString())){
            ToastUtils.showShort("请填写手机号码");
            return;
        }
        if (TextUtils.isEmpty(editAddress.getText().toString())){
            ToastUtils.showShort("请填写详细地址");
            return;
        }
        if (TextUtils.isEmpty(tvAddress.getText().toString())){
            ToastUtils.showShort("请选择所在区域");
            return;
        }
        // The loading indicator is hidden again in each of the three callbacks below.
        showLoadingSmallToast();

        Map<String,String> map = new HashMap<>();
        map.put("consignee",editShouhuo.getText().toString());
        map.put("province",provinceId);
        map.put("city",cityId);
        map.put("district",districtId);
        map.put("address",editAddress.getText().toString());
        map.put("mobile",editMobile.getText().toString());
        // Checked sends "1" and unchecked sends "0", so an unchecked toggle submits is_default=0.
        if (toggleBtn.isChecked()){
            map.put("is_default","1");
        } else {
            map.put("is_default","0");
        }
        Call<UserAddressEntity> call;
        // Edit mode adds address_id from the passed entity and posts through setDefaultAddress.
        // Add mode posts the same fields through addUsersAddress.
        if (isEdit){ // 编辑
            map.put("address_id",addressEntity.getAddress_id());
            call =ApiFactory.gitUserAPI().setDefaultAddress(map);
        } else { // 新增
            call =ApiFactory.gitUserAPI().addUsersAddress(map);
        }
        call.enqueue(new BaseMyCallBack<UserAddressEntity>() {
            @Override
            public void onSuccess(Response<UserAddressEntity> response) {
                hideLoadingSmallToast();
                // A null body leaves the screen open with no message. Any other body closes it.
                if (response.body() == null) return;
                finish();
            }

            @Override
            public void onFail(String msg) {
                hideLoadingSmallToast();
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String toastMsg) {
                hideLoadingSmallToast();
                // Hands the server's message to AllUtils.toLogin for the login redirect.
                AllUtils.toLogin( EditAddressActivity.this, toastMsg);
            }
        });

    }


    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        if (isEdit) {
            tvTitle.setText("编辑收货地址");
            // The title is set before this return, so a missing entity still shows the edit title
            // with an empty form.
            if (addressEntity==null) return;

            editShouhuo.setText(addressEntity.getConsignee());
            editMobile.setText(addressEntity.getMobile());
            editAddress.setText(addressEntity.getAddress());
            // Shows the names joined by hyphens: province "A", city "B" and district "C" display
            // as "A-B-C". The matching ids are kept separately by initEvent.
            tvAddress.setText(addressEntity.getProvince_name()+"-"+addressEntity.getCity_name()+"-"+addressEntity.getDistrict_name());
            // Only the exact string "1" turns the toggle on; null or any other value leaves it
            // off.
            if ("1".equals(addressEntity.getIs_default())){
                toggleBtn.setChecked(true);
            } else {
                toggleBtn.setChecked(false);
            }
        } else {
            tvTitle.setText("添加收货地址");
        }
    }

    @Override
    public void initEvent() {
        if (isEdit) {
            // Copies the stored ids so that an unchanged region is sent back as it was on save.
            provinceId = addressEntity.getProvince();
            cityId = addressEntity.getCity();
            districtId = addressEntity.getDistrict();
        }
    }

    @Override
    public void initData() {

    }
}
