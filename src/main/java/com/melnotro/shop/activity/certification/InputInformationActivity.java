/*
 * Runs a two-step shop certification form. onCreate binds the views and calls initView, then
 * initData, then initEvent; on Android M and later it also reads the device's last known position.
 * initData loads the picker option lists, example images and any saved answers from the server,
 * and pre-fills the form with them. Step one sends the chosen store, shop type and salesman code
 * through identificationStart. On success the step flag is set and the second panel is shown. Step
 * two needs a region from the map picker and two images uploaded to OSS, and sends everything
 * through identificationEnd. Permission grants, camera, gallery and map results return through the
 * two callbacks, keyed by the request-code constants.
 */
package com.melnotro.shop.activity.certification;

import android.Manifest;
import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Color;
import android.location.Location;
import android.location.LocationManager;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.util.Log;
import android.view.View;
import android.view.animation.AnimationUtils;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.baidu.mapapi.search.core.PoiInfo;
import com.blankj.utilcode.util.KeyboardUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.fenbevan.entity.home.user.IdentifyEntity;
import com.fenbevan.entity.home.user.LocationEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.SelectMapActivity;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogSelectAddress;
import com.melnotro.shop.dialog.DialogSelectStore;
import com.melnotro.shop.dialog.DialogTakephoto;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.CompressHelper;
import com.melnotro.shop.utils.GlobalUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * One activity holds both form steps as sibling panels, linearStepOne and linearStepTwo, and shows
 * one at a time, so all state lives in its fields across both steps.
 */
public class InputInformationActivity extends BaseActivity {
    @BindView(R.id.checkbox_certify)
    CheckBox checkboxCertify;
    @BindView(R.id.tv_treaty)
    TextView tvTreaty;
    @BindView(R.id.linear_certify)
    LinearLayout linearCertify;
    @BindView(R.id.tv_login)
    TextView tvLogin;
    @BindView(R.id.linear_store_type)
    LinearLayout linearStoreType;
    @BindView(R.id.tv_store_type)
    TextView tvStoreType;
    @BindView(R.id.linear_step_one)
    LinearLayout linearStepOne;
    @BindView(R.id.relative_mentou)
    RelativeLayout relativeMentou;
    @BindView(R.id.relative_yingye)
    RelativeLayout relativeYingye;
    @BindView(R.id.edit_store_name)
    EditText editStoreName;
    @BindView(R.id.linear_area)
    LinearLayout linearArea;
    @BindView(R.id.edit_detail_address)
    EditText editDetailAddress;
    @BindView(R.id.linear_quyu)
    LinearLayout linearQuyu;
    @BindView(R.id.linear_mianji)
    LinearLayout linearMianji;
    @BindView(R.id.linear_store_name)
    LinearLayout linearStoreName;
    @BindView(R.id.img_show_mentou)
    ImageView imgShowMentou;
    @BindView(R.id.img_show_yingye)
    ImageView imgShowYingye;
    @BindView(R.id.exampleGate)
    Button exampleGate;
    @BindView(R.id.exampleLicense)
    Button exampleLicense;
    @BindView(R.id.edit_command_code)
    EditText editCommandCode;
    @BindView(R.id.tv_commit)
    TextView tvCommit;
    @BindView(R.id.tv_area)
    TextView tvArea;
    @BindView(R.id.tv_area_store)
    TextView tvAreaStore;
    @BindView(R.id.tv_mianji)
    TextView tvMianji;
    @BindView(R.id.edit_shou_people)
    EditText editShouPeople;
    @BindView(R.id.edit_shou_phone)
    EditText editShouPhone;
    @BindView(R.id.edit_bei_phone)
    EditText editBeiPhone;
    @BindView(R.id.linear_step_two)
    LinearLayout linearStepTwo;
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;
    /**
     * Options for the step-one store picker. initData replaces the whole list, and refreshview
     * preselects the first entry whose selected flag is 1.
     */
    List<CommonParamEntity> storeQuyu = new ArrayList<>();
    /**
     * One picker instance is shared by the store, shop-type and area lists. Each open dismisses
     * and drops the previous picker before building a new one, so at most one is showing, and
     * onDestroy dismisses whatever is left.
     */
    private DialogSelectStore dialogSelectStore;
    /**
     * Built in initData from the plain shop type strings, using the list index as the key. For
     * ["a","b"] it holds (0,"a") and (1,"b"); picking one stores its name, not the key.
     */
    List<CommonParamEntity> storeType = new ArrayList<>();
    /**
     * store_quyu_id holds the picked entry's key as a string and is sent as store_id.
     * store_type_id and store_mianji_id hold the picked names and are sent as shop_type and
     * shop_area.
     */
    private String store_quyu_id;
    private String store_type_id;
    private String store_mianji_id;
    /**
     * Region ids come either from saved data in refreshview or from getAddressByLocation after a
     * map pick. Submitting requires province_id to be non-empty and not "0".
     */
    private String province_id;
    private String city_id;
    private String district_id;
    /**
     * Image URLs sent in step two. They come from a finished OSS upload or from saved data, and
     * submitting is blocked while either is empty.
     */
    private String img_shop_head;
    private String img_shop_cert;
    List<CommonParamEntity> storeMianji = new ArrayList<>();
    /**
     * Created on first use in startSelect and kept, so later taps reuse the same dialog.
     */
    private DialogTakephoto dialogTakephoto;

    /**
     * 定位
     */
    private double latitude;
    /**
     * Both start at 0.0. getLocationLL overwrites them with the device's last fix and a map pick
     * overwrites them again. commitTwo sends whatever is held, so with neither source the string
     * "0.0" is sent.
     */
    private double longitude;


    /**
     * Created in initEvent. upLoadImage tries to create it again when it is null, without
     * uploading on that tap.
     */
    private OSSClient oss;
    /**
     * Agreement page URL from initData. It stays null until that request succeeds, and is passed
     * to the web view as is.
     */
    private String treatUrl;
    private DialogSelectAddress dialogSelectAddress;
    private DialogCommon dialogCommon;
    private DialogCommon dialogCommonTitle;
    /**
     * False while the step-one panel shows. It becomes true only after identificationStart
     * succeeds, and the back arrow uses it to go back a step instead of closing.
     */
    private boolean step = false;
    /**
     * Example image URLs from the server, shown by the two example buttons. They are separate from
     * img_shop_head and img_shop_cert, which hold the uploaded images.
     */
    private String imgShopHead;
    private String imgShopCert;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_input_information);
        // Binding must come before initView, which touches the bound checkbox and button.
        ButterKnife.bind(this);
        initView();
        initData();
        initEvent();
        // getLocation calls the Activity's requestPermissions, which exists only from API 23, so
        // older devices skip reading a position.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            getLocation();
        }
    }

    @OnClick({R.id.img_left, R.id.linear_store_type, R.id.relative_mentou, R.id.relative_yingye, R.id.linear_quyu, R.id.linear_mianji,
            R.id.tv_login, R.id.tv_treaty, R.id.tv_commit, R.id.linear_area,R.id.exampleLicense,R.id.exampleGate})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.exampleGate:
                // The preview opens only once initData has delivered a non-empty example URL;
                // before that the tap does nothing.
                if(imgShopHead!=null&&!imgShopHead.equals("")){
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(imgShopHead);
                    AllUtils.jumpPreviewImage(this,imgUrls);
                }
                break;
            case R.id.exampleLicense:
                if(imgShopCert!=null&&!imgShopCert.equals("")){
                    ArrayList<String> imgUrls = new ArrayList<>();
                    imgUrls.add(imgShopCert);
                    AllUtils.jumpPreviewImage(this,imgUrls);
                }
                break;
            case R.id.img_left:
                // With step two showing, the back arrow restores step one and clears the flag;
                // otherwise it closes the activity.
                if (step) {
                    linearStepOne.setVisibility(View.VISIBLE);
                    linearStepTwo.setVisibility(View.GONE);
                    tvTitle.setText("填写资料");
                    step = false;
                } else {
                    finish();
                }
                break;
            case R.id.linear_area:
                getLocationMap();
                break;
            case R.id.linear_mianji:
                // Drops any open picker so two picker dialogs never stack.
                if (dialogSelectStore != null) {
                    dialogSelectStore.dismiss();
                    dialogSelectStore = null;
                }
                dialogSelectStore = new DialogSelectStore(this, storeMianji);
                dialogSelectStore.setGetStoreName(new DialogSelectStore.GetStoreName() {
                    @Override
                    public void getname(CommonParamEntity entity) {
                        tvMianji.setText(entity.getName());
                        // The area name itself, not its key, is kept and later sent as shop_area.
                        store_mianji_id = entity.getName();
                    }
                });
                dialogSelectStore.show();
                break;
            case R.id.linear_quyu:
                if (dialogSelectStore != null) {
                    dialogSelectStore.dismiss();
                    dialogSelectStore = null;
                }
                dialogSelectStore = new DialogSelectStore(this, storeQuyu);
                dialogSelectStore.setGetStoreName(new DialogSelectStore.GetStoreName() {
                    @Override
                    public void getname(CommonParamEntity entity) {
                        tvAreaStore.setText(entity.getName());
                        tvAreaStore.setTextColor(getResources().getColor(R.color.common_black));
                        // The numeric key is stored as a string, e.g. key 7 becomes "7", and sent
                        // as store_id.
                        store_quyu_id = String.valueOf(entity.getKey());
                    }
                });
                dialogSelectStore.show();
                break;
            case R.id.linear_store_type:
                if (dialogSelectStore != null) {
                    dialogSelectStore.dismiss();
                    dialogSelectStore = null;
                }
                dialogSelectStore = new DialogSelectStore(this, storeType);
                dialogSelectStore.setGetStoreName(new DialogSelectStore.GetStoreName() {
                    @Override
                    public void getname(CommonParamEntity entity) {
                        tvStoreType.setText(entity.getName());
                        tvStoreType.setTextColor(getResources().getColor(R.color.common_black));
                        store_type_id = entity.getName();
                    }
                });
                dialogSelectStore.show();
                break;
            case R.id.relative_mentou:
                // currentImg picks both the camera file name and which image field gets the
                // upload. It is read again when the result returns and when the upload ends, so
                // the value at that moment decides the target.
                currentImg = 1;
                startSelect();
                break;
            case R.id.relative_yingye:
                currentImg = 2;
                startSelect();
                break;
            case R.id.tv_commit:
                // Checks run in screen order. The first empty field is shaken, a toast names it,
                // and the method returns, so at most one message appears per tap.
                KeyboardUtils.hideSoftInput(this);
                if (TextUtils.isEmpty(editStoreName.getText().toString())) {
                    editStoreName.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_input_shop_name);
                    return;
                }
                // tvArea is filled only from a map pick or saved data, so this passes once either
                // has supplied a region.
                if (TextUtils.isEmpty(tvArea.getText().toString())) {
                    tvArea.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_select_shop_address);
                    return;
                }

                if (TextUtils.isEmpty(editDetailAddress.getText().toString())) {
                    editDetailAddress.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_input_shop_detail_address);
                    return;
                }

                if (TextUtils.isEmpty(tvMianji.getText().toString())) {
                    tvMianji.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_select_shop_area);
                    return;
                }
                if (TextUtils.isEmpty(editShouPeople.getText().toString())) {
                    editShouPeople.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_input_receiver);
                    return;
                }
                if (TextUtils.isEmpty(editShouPhone.getText().toString())) {
                    editShouPhone.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_input_receive_phone);
                    return;
                }

                // A region text alone is not enough; a province id of "0" counts as unset.
                if (TextUtils.isEmpty(province_id) || "0".equals(province_id)) {
                    tvArea.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort(R.string.please_select_area);
                    return;
                }
                if (TextUtils.isEmpty(img_shop_cert) || img_shop_cert == null) {
                    relativeYingye.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort("请上传营业执照");
                    return;
                }
                if (TextUtils.isEmpty(img_shop_head) || img_shop_head == null) {
                    relativeMentou.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort("请上传门头图片");
                    return;
                }

                // Reached only when every field, the province id and both uploaded images are
                // present.
                commitTwo();
                break;
            case R.id.tv_login:
                KeyboardUtils.hideSoftInput(editCommandCode);
                // The agreement checkbox is checked at tap time; initView only changes the
                // button's look.
                if (!checkboxCertify.isChecked()) {
                    linearCertify.startAnimation(AnimationUtils.loadAnimation(this, R.anim.shake_anim));
                    ToastUtils.showShort("请阅读并同意服务协议!");
                    return;
                }
                // Both pickers must hold a value; the salesman code is optional and is sent even
                // when empty.
                if (TextUtils.isEmpty(store_quyu_id) || TextUtils.isEmpty(store_type_id)) {
                    ToastUtils.showShort("请选择店铺信息");
                    return;
                }
                commitOne();
                break;
            case R.id.tv_treaty:
                Intent intent = new Intent(this, WebviewCommonActivity.class);
                // treatUrl may still be null if initData has not returned yet.
                intent.putExtra("url", treatUrl);
                startActivity(intent);
                break;
        }
    }

    /**
     * 获取地图
     */
    private void getLocationMap() {
        // Opens the map picker directly when granted; otherwise asks with MAP_LOCATION_REQ_CODE,
        // whose result reopens the picker.
        if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            Intent intent = new Intent(this, SelectMapActivity.class);
            startActivityForResult(intent, SELECT_MAP_RESULT);
        } else {
            dialogCommon = new DialogCommon(this);
            dialogCommon.setTitle("需要授予笑拼购位置权限，方便为您提供精准的物流配送服务以及个性化推荐等功能。")
                    .toExit("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .toContinue("去授权", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
                                requestPermissions(perms, MAP_LOCATION_REQ_CODE);
                            }
                        }
                    })
                    .show();
        }
    }

    /**
     * Sends the step-one choices. BaseMyCallBack routes the result to onSuccess, onFail or
     * toLogin, and only a non-null success body moves the form on.
     */
    private void commitOne() {
        Map<String, String> map = new HashMap<>();
        map.put("store_id", store_quyu_id);
        map.put("shop_type", store_type_id);
        map.put("salesman_code", editCommandCode.getText().toString());
        ApiFactory.gitUserAPI().identificationStart(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        // Setting step lets the back arrow return to step one instead of closing.
                        step = true;
                        linearStepOne.setVisibility(View.GONE);
                        linearStepTwo.setVisibility(View.VISIBLE);
                        tvTitle.setText("店铺认证");
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void toLogin(String code) {
                        AllUtils.toLogin(InputInformationActivity.this, code);
                    }
                });
    }

    /**
     * Collects every step-two value into the request map. mobile_spare may be an empty string, and
     * the coordinates become text through string concatenation, e.g. 30.5 becomes "30.5".
     */
    private void commitTwo() {
        Map<String, String> map = new HashMap<>();
        map.put("img_shop_head", img_shop_head);
        map.put("img_shop_cert", img_shop_cert);
        map.put("shop_name", editStoreName.getText().toString());
        map.put("province", province_id);
        map.put("city", city_id);
        map.put("district", district_id);
        map.put("address", editDetailAddress.getText().toString());
        map.put("shop_area", store_mianji_id);
        map.put("consignee", editShouPeople.getText().toString());
        map.put("mobile", editShouPhone.getText().toString());
        map.put("mobile_spare", editBeiPhone.getText().toString());
        map.put("longitude", longitude + "");
        map.put("latitude", latitude + "");

        ApiFactory.gitUserAPI().identificationEnd(map)
                .enqueue(new BaseMyCallBack<BaseCallbackBean>() {
                    @Override
                    public void onSuccess(Response<BaseCallbackBean> response) {
                        if (response.body() == null) {
                            return;
                        }
                        ToastUtils.showShort(response.body().msg);
                        // The status screen opens and this activity finishes, so going back from
                        // it does not return to the filled form.
                        Intent intent = new Intent(InputInformationActivity.this, CertifyStatusActivity.class);
                        startActivity(intent);
                        finish();
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void toLogin(String code) {
                        AllUtils.toLogin(InputInformationActivity.this, code);
                    }
                });
    }


    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        checkboxCertify.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.bac_solid_fd4316_5r));
                } else {
                    tvLogin.setBackground(getResources().getDrawable(R.drawable.bac_solid_cccccc_5r));
                }
            }
        });
    }

    /**
     * 打开相机选择弹窗
     */
    private void startSelect() {
        if (dialogTakephoto == null) {
            dialogTakephoto = new DialogTakephoto(this);
        }
        dialogTakephoto.takePhoto(new View.OnClickListener()
                                           {
                                               @Override
                                               public void onClick(View v) {
                                                   if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                       takePhoto();
                                                   } else {
                                                       // dialogCommon is one field shared by every
                                                       // explanation dialog, so each new dialog replaces
                                                       // the reference that onDestroy dismisses.
                                                       dialogCommon = new DialogCommon(InputInformationActivity.this);
                                                       dialogCommon.setTitle("需要授予笑拼购相机权限，用于拍摄照片，方便您上传头像、反馈问题以及扫码找商品等功能。")
                                                               .toExit("取消", new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                   }
                                                               })
                                                               .toContinue("去授权", new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       String[] perms = {Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                                       ActivityCompat.requestPermissions(InputInformationActivity.this, perms, CAMERA_PERMISSION);
                                                                   }
                                                               })
                                                               .show();
                                                   }
                                               }
                                           }
        ).selectPhoto(new View.OnClickListener()

                                           {
                                               @Override
                                               public void onClick(View v) {
                                                   if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                                                       selectPhoto();
                                                   } else {
                                                       dialogCommon = new DialogCommon(InputInformationActivity.this);
                                                       dialogCommon.setTitle("需要授予笑拼购电话和存储权限，用于访问您设备上的图片以及读取手机识别码，方便为您提供文件下载、数据存储等服务。")
                                                               .toExit("取消", new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                   }
                                                               })
                                                               .toContinue("去授权", new View.OnClickListener() {
                                                                   @Override
                                                                   public void onClick(View v) {
                                                                       String[] perms = {Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                                                       ActivityCompat.requestPermissions(InputInformationActivity.this, perms, WRITE_EXTERNAL_STORAGE_PERMISSION);
                                                                   }
                                                               })
                                                               .show();
                                                   }
                                               }

                                           }
        ).

                show();
    }

    //选择相册
    private void selectPhoto() {
        // Opens the system image picker on external media; the chosen content URI returns in
        // onActivityResult under REQUEST_CODE_PHOTO.
        Intent pickIntent = new Intent(Intent.ACTION_PICK, null);
        pickIntent.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(pickIntent, REQUEST_CODE_PHOTO);
    }

    //拍照
    private void takePhoto() {
        // Writes the capture to a fixed name per target: "mentou.jpg" when currentImg is 1, and
        // "yingyezhizhao.jpg" otherwise. onActivityResult rebuilds the same path, so the two name
        // choices must stay in step.
        File dir = new File(GlobalUtil.PATH_CAMERA_IMAGE);
        File imageFile;
        if (currentImg == 1) {
            imageFile = new File(dir, "mentou.jpg");
        } else {
            imageFile = new File(dir, "yingyezhizhao.jpg");
        }
        try {
            // Deletes an earlier capture so the upload cannot pick up the old image if the camera
            // writes nothing.
            if (imageFile.exists()) {
                imageFile.delete();
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.melnotro.shop.fileprovider", imageFile);
            } else {
                imageUri = Uri.fromFile(imageFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Without a URI the camera is not launched, so nothing comes back for this tap.
            return;
        }
        try {
            Intent intent = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intent.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intent, REQUEST_CODE_CAMERA);
        } catch (SecurityException e) {
            ToastUtils.showShort("相机权限受限，请在设置中打开");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private Uri imageUri;
    /**
     * REQUEST_CODE_CAMERA, REQUEST_CODE_PHOTO and SELECT_MAP_RESULT tag activity results. The
     * codes 3, 4, 111 and 123 tag permission results. All of them must stay distinct.
     */
    private static final int REQUEST_CODE_CAMERA = 1;// 拍照请求码
    private static final int REQUEST_CODE_PHOTO = 2;// 选取照片请求码
    private static final int CAMERA_PERMISSION = 3;
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 4;
    public static final int MAP_LOCATION_REQ_CODE = 111;
    public static final int LOCATION_REQ_CODE = 123;
    public static final int SELECT_MAP_RESULT = 1234;
    /**
     * 1 sends the result to img_shop_head and imgShowMentou, and 2 sends it to img_shop_cert and
     * imgShowYingye.
     */
    private int currentImg = 1;//1:门头图片2：营业执照图片

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                takePhoto();
            } else {
                ToastUtils.showShort("缺少必要的权限,请至手机设置页面打开权限");
            }
        } else if (requestCode == WRITE_EXTERNAL_STORAGE_PERMISSION) {
            if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
                selectPhoto();
            } else {
                ToastUtils.showShort("缺少必要的权限,请至手机设置页面打开权限");
            }
        } else if (requestCode == LOCATION_REQ_CODE) {
            if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {
                Log.e("hhh", "同意定位权限");
                getLocationLL();
            } else {
                ToastUtils.showShort("未同意获取定位权限");
            }
        } else if (requestCode == MAP_LOCATION_REQ_CODE) {
            // A grant continues straight into the map picker, so the user does not have to tap the
            // area row again.
            if (PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
                Intent intentLoc = new Intent(this, SelectMapActivity.class);
                startActivityForResult(intentLoc, SELECT_MAP_RESULT);
            } else {
                // After a denial, a false rationale flag means the system will not ask again, so
                // the only way left is app settings. A plain denial shows nothing.
                if (!ActivityCompat.shouldShowRequestPermissionRationale(this, Manifest.permission.ACCESS_FINE_LOCATION)) {
                    dialogCommonTitle = new DialogCommon(this);
                    dialogCommonTitle.setTitle("权限申请")
                            .setTips("在设置-应用-笑拼购-权限中开启位置权限，以正常为您提供精准的物流配送服务以及个性化推荐等功能。")
                            .toExit("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .toContinue("去设置", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    PermissionUtils.launchAppDetailsSettings();
                                }
                            })
                            .show();
                }
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            case REQUEST_CODE_CAMERA://拍照
                if (resultCode == RESULT_OK) {
                    File dir = new File(GlobalUtil.PATH_CAMERA_IMAGE);
                    File imageFile;
                    if (currentImg == 1) {
                        imageFile = new File(dir, "mentou.jpg");
                    } else {
                        imageFile = new File(dir, "yingyezhizhao.jpg");
                    }
                    upLoadImage(imageFile);
                }
                break;
            case REQUEST_CODE_PHOTO:
                if (resultCode == RESULT_OK) {
                    // data is read only after RESULT_OK; AllUtils turns the content URI into a
                    // file path for upload.
                    String filePathByUri = AllUtils.getFilePathByUri(this, data.getData());
                    upLoadImage(new File(filePathByUri));
                }
                break;
            case SELECT_MAP_RESULT:
                if (resultCode == Activity.RESULT_OK) {
                    if(data != null) {
                        // The map picker returns its choice in the "poiInfoSelect" extra; a
                        // missing intent or extra leaves the form unchanged.
                        PoiInfo poiInfo = data.getParcelableExtra("poiInfoSelect");
                        if(poiInfo != null) {
                            getAddressByLocation(poiInfo);
                        }
                    }
                }
                break;
        }
    }

    /**
     * 根据经纬度获取省市区
     */
    private void getAddressByLocation(PoiInfo poiInfoSelect) {
        final Map<String, String> map = new HashMap<>();
        latitude = poiInfoSelect.location.latitude;
        longitude = poiInfoSelect.location.longitude;
        map.put("latitude", Double.toString(latitude));
        map.put("longitude", Double.toString(longitude));

        ApiFactory.gitUserAPI().getAddressByLocation(map)
                .enqueue(new BaseMyCallBack<LocationEntity>() {
                    @Override
                    public void onSuccess(Response<LocationEntity> response) {
                        if(response.body() == null || response.body().getData() == null) {
                            return;
                        }
                        LocationEntity.DataBean data = response.body().getData();
                        // The server turns coordinates into region ids and names. The names are
                        // joined as "province-city-district", e.g. "A-B-C", and the POI name
                        // replaces the detail address.
                        province_id = data.getProvince_region_id();
                        city_id = data.getCity_region_id();
                        district_id = data.getDistrict_region_id();

                        tvArea.setText(data.getProvince_name() + "-" + data.getCity_name() + "-" + data.getDistrict_name());
                        editDetailAddress.setText((poiInfoSelect.name));
                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShort(message);
                    }

                    @Override
                    public void toLogin(String code) {
                        AllUtils.toLogin(InputInformationActivity.this, code);
                    }
                });
    }

    private void upLoadImage(File file) {
        showLoadingSmallToast();
        File compressedFile = CompressHelper.getDefault(this).compressToFile(file);
        String[] nameStr = file.getPath().split("/");
        String userid = SPUtils.getInstance().getString("userid");
        String date = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMM"));
        // The split on "/" takes the last path segment, so the uploaded name is the source file's
        // name, not the compressed file's.
        String objectKeyNew = "userinfo_img/" + date + "/" + userid + "/" + nameStr[nameStr.length - 1];
        PutObjectRequest put = new PutObjectRequest("img-higogoods-cn", objectKeyNew, compressedFile.getPath());
        // With no client the tap ends with a toast and the client is rebuilt. The user has to pick
        // the image again, since this file is not queued.
        if (oss == null) {
            hideLoadingSmallToast();
            ToastUtils.showShort("oss初始化失败，请重试");
            oss = AllUtils.initOss(this);
            return;
        }
        // putObject is the OSS SDK's blocking network call, so the upload runs on a worker thread
        // and the image fields below are only set, back on the UI thread, once it has returned
        // without an exception.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    oss.putObject(put);
                    final String presignPublicObjectURL = oss.presignPublicObjectURL("img-higogoods-cn", objectKeyNew);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingSmallToast();
                            // Glide.with rejects a destroyed activity, so a late result after
                            // leaving the screen is dropped; the loading toast is hidden first
                            // either way.
                            if (isDestroyed()) {
                                return;
                            }
                            if (currentImg == 1) {
                                img_shop_head = presignPublicObjectURL;
                                Glide.with(InputInformationActivity.this).load(img_shop_head).fitCenter().into(imgShowMentou);
                            } else {
                                img_shop_cert = presignPublicObjectURL;
                                Glide.with(InputInformationActivity.this).load(img_shop_cert).fitCenter().into(imgShowYingye);
                            }
                        }
                    });
                } catch (ClientException | ServiceException e) {
                    e.printStackTrace();
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingSmallToast();
                        }
                    });
                }
            }
        }).start();
    }

    @Override
    public void initEvent() {
        // OSS client creation is kept apart from upLoadImage, which can create it again if it is
        // still null.
        oss = AllUtils.initOss(this);
    }

    @Override
    public void initData() {
        ApiFactory.gitUserAPI().userIdentification()
                .enqueue(new BaseMyCallBack<IdentifyEntity>() {
                    @Override
                    public void onSuccess(Response<IdentifyEntity> response) {
                        if (response.body() == null) {
                            return;
                        }
                        if (response.body().getData() == null) {
                            return;
                        }
                        storeQuyu = response.body().getData().getPart_one().getStore_id();
                        List<String> shop_type_list = response.body().getData().getPart_one().getShop_type_list();
                        for (int i = 0; i < shop_type_list.size(); i++) {
                            storeType.add(new CommonParamEntity(i, shop_type_list.get(i)));
                        }
                        List<String> shop_area_list = response.body().getData().getPart_two().getShop_area_list();

                        // Example URLs are kept only when non-empty, so the example buttons stay
                        // inactive otherwise.
                        if(response.body().getData().getPart_two().getImg_shop_head_exp() != null&&!response.body().getData().getPart_two().getImg_shop_head_exp().equals("")){
                            imgShopHead = response.body().getData().getPart_two().getImg_shop_head_exp();
                        }
                        if(response.body().getData().getPart_two().getImg_shop_cert_exp() != null&&!response.body().getData().getPart_two().getImg_shop_cert_exp().equals("")){
                            imgShopCert = response.body().getData().getPart_two().getImg_shop_cert_exp();
                        }
                        for (int i = 0; i < shop_area_list.size(); i++) {
                            storeMianji.add(new CommonParamEntity(i, shop_area_list.get(i)));
                        }
                        // The agreement block may be absent, which leaves treatUrl null.
                        if (response.body().getData().getPart_one().getTreaty() != null) {
                            treatUrl = response.body().getData().getPart_one().getTreaty().getUrl();
                        }
                        refreshview(response.body().getData());

                    }

                    @Override
                    public void onFail(String message) {
                        ToastUtils.showShort(message);
                        // This exact server message means certification is already done. The toast
                        // is shown, and after a half-second pause the activity closes.
                        if ("您已完成认证".equals(message)) {
                            try {
                                Thread.sleep(500);
                                finish();
                            } catch (InterruptedException e) {
                                e.printStackTrace();
                            }
                        }
                    }

                    @Override
                    public void toLogin(String code) {
                        AllUtils.toLogin(InputInformationActivity.this, code);
                    }
                });
    }

    /**
     * Preselects the first store entry flagged 1 and restores the saved answers. Image, name,
     * region, id and address values are applied only when non-empty, so blank saved values keep
     * what is on screen. Shop area, consignee and phone values are checked only for null, so an
     * empty string does overwrite the field.
     */
    private void refreshview(IdentifyEntity.DataBean data) {
        for (int i = 0; i < storeQuyu.size(); i++) {
            if (storeQuyu.get(i).getSelected() == 1) {
                tvAreaStore.setText(storeQuyu.get(i).getName());
                tvAreaStore.setTextColor(getResources().getColor(R.color.common_black));
                store_quyu_id = String.valueOf(storeQuyu.get(i).getKey());
                break;
            }
        }

        // A saved salesman code pre-fills the optional field sent in step one.
        if(data.getPart_one().getSalesman_code() != null) {
            editCommandCode.setText(data.getPart_one().getSalesman_code());
        }

        if(!TextUtils.isEmpty(data.getPart_two().getImg_shop_head())) {
            img_shop_head = data.getPart_two().getImg_shop_head();
            Glide.with(this).load(data.getPart_two().getImg_shop_head()).fitCenter().into(imgShowMentou);
        }

        if(!TextUtils.isEmpty(data.getPart_two().getImg_shop_cert())) {
            img_shop_cert = data.getPart_two().getImg_shop_cert();
            Glide.with(this).load(data.getPart_two().getImg_shop_cert()).fitCenter().into(imgShowYingye);
        }

        if(!TextUtils.isEmpty(data.getPart_two().getShop_name())) {
            editStoreName.setText(data.getPart_two().getShop_name());
        }

        if(!TextUtils.isEmpty(data.getPart_two().getRegion())) {
            tvArea.setText(data.getPart_two().getRegion());
        }

        // Saved region ids let a returning user submit without opening the map again.
        if(!TextUtils.isEmpty(data.getPart_two().getProvince())) {
            province_id = data.getPart_two().getProvince();
        }
        if(!TextUtils.isEmpty(data.getPart_two().getCity())) {
            city_id = data.getPart_two().getCity();
        }
        if(!TextUtils.isEmpty(data.getPart_two().getDistrict())) {
            district_id = data.getPart_two().getDistrict();
        }

        if(!TextUtils.isEmpty(data.getPart_two().getAddress())) {
            editDetailAddress.setText(data.getPart_two().getAddress());
        }
        if(data.getPart_two().getShop_area() != null) {
            tvMianji.setText(data.getPart_two().getShop_area());
            // The saved area name is also the value sent as shop_area, matching what the picker
            // stores.
            store_mianji_id = data.getPart_two().getShop_area();
        }

        if(data.getPart_two().getConsignee() != null) {
            editShouPeople.setText(data.getPart_two().getConsignee());
        }
        if(data.getPart_two().getMobile() != null) {
            editShouPhone.setText(data.getPart_two().getMobile());
        }
        if(data.getPart_two().getMobile_spare() != null) {
            editBeiPhone.setText(data.getPart_two().getMobile_spare());
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        if (dialogSelectStore != null) {
            dialogSelectStore.dismiss();
            dialogSelectStore = null;
        }
        if (dialogTakephoto != null) {
            dialogTakephoto.dismiss();
            dialogTakephoto = null;
        }
        if(dialogSelectAddress != null) {
            dialogSelectAddress.dismiss();
            dialogSelectAddress = null;
        }
        if(dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }

        if(dialogCommonTitle != null) {
            dialogCommonTitle.dismiss();
            dialogCommonTitle = null;
        }
    }

    /*
     * 检查定位权限
     * */
    private void getLocation() {
        List<String> locationPermissonsList = new ArrayList<>();
        if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            locationPermissonsList.add(Manifest.permission.ACCESS_FINE_LOCATION);
        }
        // The location is read at once when fine location is already granted; otherwise a dialog
        // explains why before asking with LOCATION_REQ_CODE.
        if (locationPermissonsList.size() == 0) { // 已经获得了所有的权限，开始定位
            getLocationLL();
        } else if (!PermissionUtils.isGranted(Manifest.permission.ACCESS_FINE_LOCATION)) {
            dialogCommon = new DialogCommon(this);
            dialogCommon.setTitle("需要授予笑拼购位置权限，方便为您提供精准的物流配送服务以及个性化推荐等功能。")
                    .toExit("取消", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .toContinue("去授权", new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            String[] perms = {Manifest.permission.ACCESS_FINE_LOCATION};
                            requestPermissions(perms, LOCATION_REQ_CODE);
                        }
                    })
                    .show();
        }
    }

    /**
     * 获取经纬度
     */
    private void getLocationLL() {
        Location location = getLastKnownLocation();
        if (location != null) {
            longitude = location.getLongitude();
            latitude = location.getLatitude();
        }
    }

    /**
     * 获取最好的定位
     */
    private Location getLastKnownLocation() {
        LocationManager mLocationManager = (LocationManager) getApplicationContext().getSystemService(Context.LOCATION_SERVICE);
        List<String> providers = mLocationManager.getProviders(true);
        Location bestLocation = null;
        for (String provider : providers) {
            if (ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED && ActivityCompat.checkSelfPermission(this, Manifest.permission.ACCESS_COARSE_LOCATION) != PackageManager.PERMISSION_GRANTED) {

            }
            Location l = mLocationManager.getLastKnownLocation(provider);
            if (l == null) {
                continue;

            }
            // getAccuracy is a radius in metres, so a smaller value means a more precise fix.
            if (bestLocation == null || l.getAccuracy() < bestLocation.getAccuracy()) {
                bestLocation = l;
            }
        }
        return bestLocation;
    }
}
