/*
 * Shows the signed-in user's profile, read from the JSON cached under "userinfo" in shared
 * preferences, and lets the user change phone, password, nickname and avatar. Phone and password
 * changes open other screens. A nickname edit goes to the user API and, on success, is written
 * back into the cached JSON. An avatar comes from the gallery or the camera after a permission
 * check, which may first pass through onRequestPermissionsResult. onActivityResult then hands the
 * file to setHeader, which compresses it, uploads it with the OSS client on a worker thread,
 * caches its public URL and reports that URL to the user API. initView re-reads the cached profile
 * on every resume, so any change saved to it shows up when this screen returns.
 */
package com.melnotro.shop.activity.user;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.provider.MediaStore;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.core.content.FileProvider;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogTakephoto;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.CompressHelper;
import com.melnotro.shop.utils.GsonUtil;

import java.io.File;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class UserMessageActivity extends BaseActivity {
    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.img_header)
    ImageView imgHeader;
    @BindView(R.id.tv_mobile)
    TextView tvMobile;
    @BindView(R.id.tv_nickname)
    TextView tvNickname;
    @BindView(R.id.linear_phone)
    LinearLayout linearPhone;
    @BindView(R.id.linear_header)
    LinearLayout linearHeader;
    @BindView(R.id.linear_user_name)
    LinearLayout linearUserName;
    @BindView(R.id.linear_change_password)
    LinearLayout linearChangePassword;

    /**
     * Request codes: the first two are matched in onActivityResult and the last two in
     * onRequestPermissionsResult, so each value only has to be distinct within its own callback.
     */
    private static final int REQUEST_CODE_CAMERA = 1;
    private static final int REQUEST_CODE_PHOTO = 2;
    private static final int CAMERA_PERMISSION = 3;
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 4;

    private DialogTakephoto dialogTakephoto;
    /**
     * Set by takePhoto to the URI the camera writes its output to; onActivityResult rebuilds the
     * same file path rather than reading this field.
     */
    private Uri imageUri;
    /**
     * Created in initEvent during onCreate; setHeader tries to create it again when it is still
     * null and skips that upload.
     */
    private OSSClient oss;
    /**
     * Holds the most recently created dialog, which may be the rename dialog or either permission
     * prompt; onDestroy dismisses whichever one it holds.
     */
    private DialogCommon dialogCommon;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_user_message);
        ButterKnife.bind(this);
        BarUtils.transparentStatusBar(this);
        // initEvent runs once here, so the OSS client is ready before any avatar upload; filling
        // the views is left to onResume.
        initEvent();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Refreshing on every resume picks up any change written to the cached profile while
        // another screen was on top.
        initView();
    }

    @Override
    public void initView() {
        String userinfo_str = SPUtils.getInstance().getString("userinfo");
        // With no cached profile the views keep their layout defaults.
        if (TextUtils.isEmpty(userinfo_str)) {
            return;
        }
        UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo_str, UserInfoEntity.class);
        tvMobile.setText(userInfoEntity.getData().getMobile());
        // String.valueOf turns a null nickname into the text "null" instead of passing null to
        // setText.
        tvNickname.setText(String.valueOf(userInfoEntity.getData().getNickname()));
        // circleCrop draws the avatar as a circle, and Glide ties the load to this activity's
        // lifecycle.
        Glide.with(this).load(userInfoEntity.getData().getHead_pic()).circleCrop().into(imgHeader);
    }

    /**
     * One handler serves all five clickable views and dispatches on the view id.
     */
    @OnClick({R.id.img_left, R.id.linear_phone, R.id.linear_header, R.id.linear_user_name, R.id.linear_change_password})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_phone:
                // 换绑
                startActivity(new Intent(this, ChangePhoneActivity.class));
                break;
            case R.id.linear_header:
                // 换头像
                startSelect();
                break;
            // Any earlier dialog is dismissed and dropped first, so only one rename dialog is open
            // and dialogCommon points at the one whose text is read on confirm.
            case R.id.linear_user_name:
                // 改名
                if (dialogCommon != null) {
                    dialogCommon.dismiss();
                    dialogCommon = null;
                }
                dialogCommon = new DialogCommon(this);
                dialogCommon.setTitle(getResources().getString(R.string.please_input_new_name))
                        .setEdit(getResources().getString(R.string.please_input_name))
                        .toContinue("确定", new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                // The confirm listener reads dialogCommon when clicked; an empty
                                // entry only shows a toast and sends no request.
                                if (TextUtils.isEmpty(dialogCommon.getEdit())) {
                                    ToastUtils.showShort(R.string.please_input_name);
                                    return;
                                }
                                changeNickName(dialogCommon.getEdit());
                            }
                        }).toExit("取消", new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).show();
                break;
            case R.id.linear_change_password:
                // 改密码
                startActivity(new Intent(this, UserVerifyphoneActivity.class));
                break;
        }
    }

    /**
     * Sends the new name as the single form field "nickname". On success the label and the cached
     * profile are both updated, so a later initView shows the same name.
     */
    private void changeNickName(String nickname) {
        Map<String, String> map = new HashMap<>();
        map.put("nickname", nickname);
        ApiFactory.gitUserAPI().modifyNickname(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                // A missing body counts as no result, and neither the label nor the cache changes.
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
                // The label is updated even with no cached profile. The cache is only rewritten
                // when a profile exists: the whole entity is parsed, its nickname is set, and it
                // is serialised back.
                String userinfo_str = SPUtils.getInstance().getString("userinfo");
                tvNickname.setText(nickname);
                if (!TextUtils.isEmpty(userinfo_str)) {
                    UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo_str, UserInfoEntity.class);
                    userInfoEntity.getData().setNickname(nickname);
                    SPUtils.getInstance().put("userinfo", GsonUtil.beanToString(userInfoEntity));
                }
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void toLogin(String code_1) {
                // Passes the code to the shared login redirect helper, with this activity as
                // context.
                AllUtils.toLogin(UserMessageActivity.this, code_1);
            }
        });
    }


    /**
     * The photo dialog is built once and reused. Each call registers both listeners again and
     * shows the dialog.
     */
    private void startSelect() {
        if (dialogTakephoto == null) {
            dialogTakephoto = new DialogTakephoto(this);
        }
        dialogTakephoto.selectPhoto(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Picking from the gallery needs only the storage permission. Without it a
                // rationale dialog is shown, and its request uses
                // WRITE_EXTERNAL_STORAGE_PERMISSION so that a grant continues in selectPhoto.
                if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 已授权
                    selectPhoto();
                } else {
                    dialogCommon = new DialogCommon(UserMessageActivity.this);
                    dialogCommon.setTitle("需要授予笑拼购电话和存储权限，用于访问您设备上的图片以及读取手机识别码，方便为您提供文件下载、数据存储等服务。")
                            .toExit("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .toContinue("去授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] mPermissionList = new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    ActivityCompat.requestPermissions(UserMessageActivity.this, mPermissionList, WRITE_EXTERNAL_STORAGE_PERMISSION);
                                }
                            }).show();
                }
            }
        }).takePhoto(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The camera path needs the camera and storage permissions together, because the
                // shot is written to a file on external storage. Its request uses
                // CAMERA_PERMISSION, which sends a grant back to takePhoto.
                if (PermissionUtils.isGranted(Manifest.permission.CAMERA) &&  PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {// 已授权
                    takePhoto();
                } else {// 未授权
                    dialogCommon = new DialogCommon(UserMessageActivity.this);
                    dialogCommon.setTitle("需要授予笑拼购相机权限，用于拍摄照片，方便您上传头像、反馈问题以及扫码找商品等功能。")
                            .toExit("取消", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {

                                }
                            })
                            .toContinue("去授权", new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    String[] mPermissionList = new String[]{Manifest.permission.CAMERA ,Manifest.permission.WRITE_EXTERNAL_STORAGE};
                                    ActivityCompat.requestPermissions(UserMessageActivity.this, mPermissionList, CAMERA_PERMISSION);
                                }
                            }).show();
                }
            }
        });
        dialogTakephoto.show();
    }

    private void selectPhoto() {
        // ACTION_PICK over the external images collection, limited to image MIME types; the chosen
        // item comes back as a content URI in onActivityResult.
        Intent intentFromGallery = new Intent(Intent.ACTION_PICK, null);
        intentFromGallery.setDataAndType(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "image/*");
        startActivityForResult(intentFromGallery, REQUEST_CODE_PHOTO);
    }

    private void takePhoto() {
        // The camera writes to one fixed file name, and onActivityResult rebuilds that file by the
        // same name, so both places must keep it identical. Any old copy is removed first so that
        // the file holds only the new capture.
        File imgFile = new File(Environment.getExternalStorageDirectory(), "header.jpg");
        try {
            if (imgFile.exists()) imgFile.delete();
        } catch (Exception e) {
            e.printStackTrace();
        }
        try {
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                imageUri = FileProvider.getUriForFile(this, "com.melnotro.shop.fileprovider", imgFile);
            } else {
                imageUri = Uri.fromFile(imgFile);
            }
        } catch (Exception e) {
            e.printStackTrace();
            return;
        }
        try {
            Intent intentFromCapture = new Intent(MediaStore.ACTION_IMAGE_CAPTURE);
            intentFromCapture.putExtra(MediaStore.EXTRA_OUTPUT, imageUri);
            startActivityForResult(intentFromCapture, REQUEST_CODE_CAMERA);
        } catch (SecurityException e) {
            ToastUtils.showShort("相机权限受限，请在设置中打开");
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        // The outcome is judged by checking the permissions again rather than by reading
        // grantResults, so the camera path goes ahead only when both permissions are now held.
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        if (requestCode == CAMERA_PERMISSION) {
            if (PermissionUtils.isGranted(Manifest.permission.CAMERA) && PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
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
        }
    }

    @Override
    public void initData() {

    }

    @Override
    public void initEvent() {
        // setHeader checks for a null client and calls this again, so this is not the only place
        // the client is created.
        oss = AllUtils.initOss(this);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        switch (requestCode) {
            // Only RESULT_OK is handled; a cancelled camera or picker leaves the avatar unchanged.
            case REQUEST_CODE_CAMERA:
                if (resultCode == Activity.RESULT_OK) {
                    File imgFile = new File(Environment.getExternalStorageDirectory(), "header.jpg");
                    setHeader(imgFile);
                }
                break;
            case REQUEST_CODE_PHOTO:
                if (resultCode == Activity.RESULT_OK) {
                    // The picker returns a content URI, and a helper resolves it to a file path
                    // before the upload.
                    File file = new File(AllUtils.getFilePathByUri(this, data.getData()));
                    setHeader(file);
                }
                break;
        }
    }

    /**
     * The object key is header_img/<yyMM>/<userid>/<name of the original file>, while the uploaded
     * bytes come from the compressed copy. For example, a file at .../DCIM/a.jpg for user 42 gets
     * the key header_img/<yyMM>/42/a.jpg.
     */
    private void setHeader(File file) {
        // The loading indicator is shown before compression, so every exit below hides it: the
        // null-client return and both outcomes of the worker thread.
        showLoadingSmallToast();
        File destFile_1 = CompressHelper.getDefault(this).compressToFile(file);
        String[] thumbs = file.getPath().split("/");
        String userid = SPUtils.getInstance().getString("userid");
        String yyyyMM = TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMM"));
        // 存个人头像的路径
        String thumbKey_1 = "header_img/" + yyyyMM + "/" + userid + "/" + thumbs[thumbs.length - 1];
        PutObjectRequest put = new PutObjectRequest("img-higogoods-cn", thumbKey_1, destFile_1.getPath());
        // The request is built before this check. With no client the upload is dropped, the client
        // is created again for the next attempt, and the user is asked to retry.
        if (oss == null) {
            hideLoadingSmallToast();
            ToastUtils.showShort("oss初始化失败，请重试");
            oss = AllUtils.initOss(this);
            return;
        }
        // putObject blocks on the network, so the upload runs on a worker thread and the results
        // are shown back on the UI thread.
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    oss.putObject(put);
                    // The public URL is derived from the bucket and key rather than fetched. It is
                    // the value that gets cached, shown and sent to the server.
                    final String thumb_html = oss.presignPublicObjectURL("img-higogoods-cn", thumbKey_1);
                    runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            hideLoadingSmallToast();
                            String userinfo_str = SPUtils.getInstance().getString("userinfo");
                            if (!TextUtils.isEmpty(userinfo_str)) {
                                UserInfoEntity userInfoEntity = GsonUtil.stringToBean(userinfo_str, UserInfoEntity.class);
                                userInfoEntity.getData().setHead_pic(thumb_html);
                                SPUtils.getInstance().put("userinfo", GsonUtil.beanToString(userInfoEntity));
                            }
                            // The upload can outlast the activity, and Glide throws when given a
                            // destroyed activity. In that case the image load is skipped, but the
                            // cache and server updates still go ahead.
                            if (!isDestroyed()) {
                                Glide.with(UserMessageActivity.this).load(thumb_html).circleCrop().into(imgHeader);
                            }
                            commitHeaderUrl(thumb_html);
                        }
                    });
                } catch (ClientException | ServiceException e) {
                    // On a client or service error only the indicator is hidden: nothing is cached
                    // or sent and no message is shown.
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

    /**
     * Reports the uploaded avatar URL as the form field "head_pic" and toasts the server's message
     * on success; toLogin does nothing here.
     */
    private void commitHeaderUrl(String url) {
        Map<String, String> map = new HashMap<>();
        map.put("head_pic", url);
        ApiFactory.gitUserAPI().updateHeadPic(map).enqueue(new BaseMyCallBack<BaseCallbackBean>() {
            @Override
            public void onSuccess(Response<BaseCallbackBean> response) {
                if (response.body() == null) {
                    return;
                }
                ToastUtils.showShort(response.body().msg);
            }

            @Override
            public void onFail(String errorMsg) {
                ToastUtils.showShort(errorMsg);
            }

            @Override
            public void toLogin(String code_1) {
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Both dialogs are dismissed here so that neither outlives the activity's window, then
        // nulled so they can be collected.
        if (dialogTakephoto != null) {
            dialogTakephoto.dismiss();
            dialogTakephoto = null;
        }
        if (dialogCommon != null) {
            dialogCommon.dismiss();
            dialogCommon = null;
        }
    }
}
