/*
 * Drives a refund-only after-sale form: it loads the order line's refund limits and option lists,
 * lets the user pick a reason and a method, edit a quantity and amount, add up to three proof
 * pictures, and submits the request. initData fetches the refund info and refreshView fills the
 * views and option lists. The submit tap either posts the form directly or first uploads the
 * picked pictures to OSS on a worker thread and posts once every URL is back. Text watchers keep
 * the quantity and amount within the server's maxima and derive the amount from quantity times
 * unit price.
 */
package com.melnotro.shop.activity.aftersale;

import android.Manifest;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.graphics.Color;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.core.app.ActivityCompat;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.alibaba.sdk.android.oss.ClientException;
import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.ServiceException;
import com.alibaba.sdk.android.oss.model.PutObjectRequest;
import com.blankj.utilcode.util.PermissionUtils;
import com.blankj.utilcode.util.TimeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemChildClickListener;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.fenbevan.entity.home.order.CommitTuiEntity;
import com.fenbevan.entity.home.order.CommitTuihuoEntity;
import com.fenbevan.entity.home.user.CommonParamEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.adapter.oneimage.ImgDeleteAdapter;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.dialog.DialogCommon;
import com.melnotro.shop.dialog.DialogSelectStore;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.utils.CompressHelper;
import com.melnotro.shop.utils.FileUtil;
import com.melnotro.shop.utils.GlideEngineUtil;
import com.melnotro.shop.utils.GsonUtil;
import com.melnotro.shop.utils.MyStatusBarUtil;
import com.zhihu.matisse.Matisse;
import com.zhihu.matisse.MimeType;
import com.zhihu.matisse.internal.entity.CaptureStrategy;

import java.io.File;
import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

/**
 * 仅退款
 */
public class CommitTuikuanActivity extends BaseActivity {

    /**
     * Rebuilt on every reason or method tap and dismissed in onDestroy; it holds only the most
     * recent dialog.
     */
    private DialogSelectStore dialogSelectStore;
    /**
     * Server payload from initData; null until that call succeeds, so phone and refresh code check
     * it first.
     */
    private CommitTuiEntity.DataBean dataBean;
    @BindView(R.id.recycler_img)
    RecyclerView recyclerImg;
    private ImgDeleteAdapter imgDeleteAdapter;
    /**
     * Same list object the adapter shows after each reassignment; an empty string entry is the
     * "add picture" slot and is kept last because picks are inserted at index 0.
     */
    private List<String> stringList = new ArrayList<>();
    /**
     * Public URLs of uploaded pictures, filled on the upload thread and sent as JSON in
     * commitData; empty unless upLoadImg has filled it.
     */
    private List<String> images = new ArrayList<>();


    @BindView(R.id.linear_call_phone)
    LinearLayout linearCallPhone;
    @BindView(R.id.linear_link_kefu)
    LinearLayout linearLinkKefu;
    @BindView(R.id.img_product)
    ImageView imgProduct;
    @BindView(R.id.tv_product_name)
    TextView tvProductName;
    @BindView(R.id.tv_spec)
    TextView tvSpec;
    @BindView(R.id.tv_tuikuan_reason)
    TextView tvTuikuanReason;
    @BindView(R.id.linear_tuikuan)
    LinearLayout linearTuikuan;
    @BindView(R.id.tv_tips_total)
    TextView tvTipsTotal;
    @BindView(R.id.tv_tips_total_num)
    TextView tvTipsTotalNum;
    @BindView(R.id.edit_total_price)
    EditText editTotalPrice;
    @BindView(R.id.edit_total_num)
    EditText editTotalNum;
    @BindView(R.id.tv_tui_method)
    TextView tvTuiMethod;
    @BindView(R.id.linear_tui_method)
    LinearLayout linearTuiMethod;
    @BindView(R.id.edit_miaoshu)
    EditText editMiaoshu;
    @BindView(R.id.tv_change_ziliao)
    TextView tvChangeZiliao;
    @BindView(R.id.tv_num_content)
    TextView tvNumContent;

    @BindView(R.id.img_left)
    ImageView imgLeft;
    @BindView(R.id.tv_title)
    TextView tvTitle;

    /**
     * Built from refund_type strings in refreshView; empty until data arrives, so the dialog then
     * shows no choices.
     */
    private List<CommonParamEntity> tuiReasonList = new ArrayList<>();
    private String tui_id;
    private List<CommonParamEntity> tuiMethodList = new ArrayList<>();
    /**
     * True only while the chosen reason text is exactly "其他原因", which makes the description
     * mandatory in commitData.
     */
    private boolean isOtherReason = false;
    private String order_sn;
    private OSSClient oss;
    /**
     * Set once a reason or method is picked from a dialog; commitData refuses to post while either
     * is false.
     */
    private boolean isEditReason = false;
    private boolean isEditType = false;
    /**
     * Upper bounds and unit price from refund_info; they stay 0 if the server omits the matching
     * block.
     */
    private int maxNum;
    private float maxPrice;
    private float danjia;

    /**
     * Request code tying the Matisse picker result back to onActivityResult.
     */
    private static final int REQUEST_CODE_CHOOSE = 1;

    /**
     * Order matters: initView builds the adapter and placeholder before anything reads stringList,
     * initEvent creates the OSS client used by upLoadImg, and initData's callback later calls
     * refreshView on the bound views.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_commit_tuikuan);
        ButterKnife.bind(this);
        // tui_id stays null when the extra is absent, and is still sent as the id in both
        // requests.
        if (getIntent() != null && getIntent().getStringExtra("tui_id") != null) {
            tui_id = getIntent().getStringExtra("tui_id");
        }
        initView();
        initEvent();
        initData();
    }

    @OnClick({R.id.img_left,  R.id.linear_tui_method, R.id.linear_tuikuan, R.id.tv_change_ziliao,  R.id.linear_call_phone, R.id.linear_link_kefu})
    void setClickView(View view) {
        switch (view.getId()) {
            case R.id.img_left:
                finish();
                break;
            case R.id.linear_call_phone:
                // The phone number only exists after initData succeeded, so taps before that do
                // nothing.
                if (dataBean != null && dataBean.getPhone() != null) {
                    AllUtils.callPhone(this, dataBean.getPhone());
                }

                break;
            case R.id.linear_link_kefu:
                linkUsers(0, null, null);
                break;
            case R.id.linear_tui_method:
                if (dialogSelectStore != null) {
                    dialogSelectStore = null;
                }
                // A fresh dialog gets the current tuiMethodList, so it reflects whatever
                // refreshView added.
                dialogSelectStore = new DialogSelectStore(this, tuiMethodList);
                dialogSelectStore.setGetStoreName(new DialogSelectStore.GetStoreName() {
                    @Override
                    public void getname(CommonParamEntity entity) {
                        // Marks the method as chosen; commitData posts the displayed text, not an
                        // id.
                        isEditType = true;
                        tvTuiMethod.setText(entity.getName());
                        tvTuiMethod.setTextColor(Color.parseColor("#333333"));
                    }
                });
                dialogSelectStore.show();
                break;
            case R.id.linear_tuikuan:
                if (dialogSelectStore != null) {
                    dialogSelectStore = null;
                }
                // Same pattern as the method picker, but over tuiReasonList and driving
                // isEditReason and isOtherReason.
                dialogSelectStore = new DialogSelectStore(this, tuiReasonList);
                dialogSelectStore.setGetStoreName(new DialogSelectStore.GetStoreName() {
                    @Override
                    public void getname(CommonParamEntity entity) {
                        isEditReason = true;
                        tvTuikuanReason.setText(entity.getName());
                        tvTuikuanReason.setTextColor(Color.parseColor("#333333"));
                        // Exact text comparison; any other label clears the flag so a previous
                        // "other" choice no longer forces a description.
                        if ("其他原因".equals(entity.getName())) {
                            isOtherReason = true;
                        } else {
                            isOtherReason = false;
                        }
                    }
                });
                dialogSelectStore.show();
                break;

            case R.id.tv_change_ziliao:
                // This is the submit action; the empty placeholder is filtered out so only real
                // file paths are uploaded.
                List<String> options = new ArrayList<>();
                for (int i = 0; i < stringList.size(); i++) {
                    if (!TextUtils.isEmpty(stringList.get(i))) {
                        options.add(stringList.get(i));
                    }
                }
                // With no pictures the form posts at once; otherwise commitData runs from the
                // upload thread's final success.
                if (options.size() <= 0) {
                    commitData();
                } else {
                    upLoadImg(options);
                }
                break;


        }
    }

    /**
     * Ignores cancelled picks (no data or not RESULT_OK).
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_CODE_CHOOSE && data != null && resultCode == RESULT_OK) {
            List<String> mSelected = Matisse.obtainPathResult(data);
            // Inserting at the front keeps the empty placeholder at the end of the grid.
            imgDeleteAdapter.addData(0, mSelected);
            stringList = imgDeleteAdapter.getData();
            // Size 4 means three pictures plus the placeholder, so the add slot is dropped to cap
            // the grid at three pictures; for example two pictures plus the slot is size 3, one
            // more pick makes 4 and the slot is removed.
            if (stringList.size() >= 4) {
                stringList.remove("");
                imgDeleteAdapter.notifyDataSetChanged();
            }
        }
    }

    /**
     * Uploads each path in order on a background thread; UI calls go back through runOnUiThread.
     */
    private void upLoadImg(final List<String> options) {
        showLoadingSmallToast();
        // drop urls left from an earlier attempt so the count check below can match
        images.clear();
        new Thread(new Runnable() {
            @Override
            public void run() {
                for (int i = 0; i < options.size(); i++) {
                    if (!TextUtils.isEmpty(options.get(i))) {
                        String[] temp = options.get(i).split("/");
                        String path = "goods_refund" + "/" + TimeUtils.getNowString(TimeUtils.getSafeDateFormat("yyMM")) + "/" + order_sn + "/" + temp[temp.length - 1];
                        // Each picture is compressed first and the compressed file is what gets
                        // uploaded.
                        File imageFile = CompressHelper.getDefault(CommitTuikuanActivity.this).compressToFile(FileUtil.getFileByPath(options.get(i)));
                        PutObjectRequest put = new PutObjectRequest("demo-bucket", path, imageFile.getPath());
                        // Without a client the toast and a fresh initOss run on the UI thread and
                        // the whole loop stops; the user has to tap submit again.
                        if (oss == null) {
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingSmallToast();
                                    ToastUtils.showShort("oss初始化失败，请重试");
                                    oss = AllUtils.initOss(CommitTuikuanActivity.this);
                                }
                            });
                            return;
                        }
                        try {
                            oss.putObject(put);
                            String url = oss.presignPublicObjectURL("demo-bucket", path);
                            images.add(url);
                            // commitData runs only when every picture has produced a URL; with 3
                            // pictures it fires after the third success.
                            if (CommitTuikuanActivity.this.images.size() == options.size()) {
                                runOnUiThread(new Runnable() {
                                    @Override
                                    public void run() {
                                        hideLoadingSmallToast();
                                        commitData();
                                    }
                                });
                            }
                        } catch (ClientException e) {
                            // A failed picture only hides the loading toast; the loop continues,
                            // but images can then never reach options.size(), so commitData is not
                            // called for this attempt.
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingSmallToast();
                                }
                            });
                        } catch (ServiceException e) {
                            e.printStackTrace();
                            runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    hideLoadingSmallToast();
                                }
                            });
                        }
                    }
                }
            }
        }).start();
    }

    /**
     * Checks run in a fixed order and stop at the first failure with a toast: reason, method,
     * quantity, amount, then description only for the "other" reason.
     */
    private void commitData() {
        if (!isEditReason) {
            ToastUtils.showShort("请选择退款原因");
            return;
        }
        if (!isEditType) {
            ToastUtils.showShort("请选择退款方式");
            return;
        }
        if (TextUtils.isEmpty(editTotalNum.getText().toString())) {
            ToastUtils.showShort("请填写退货数量");
            return;
        }
        if (TextUtils.isEmpty(editTotalPrice.getText().toString())) {
            ToastUtils.showShort("请填写退款金额");
            return;
        }
        if (isOtherReason) {
            if (TextUtils.isEmpty(editMiaoshu.getText().toString())) {
                ToastUtils.showShort("请填写退款描述!");
                return;
            }
        }
        // Loading is hidden in every callback branch, including toLogin.
        showLoadingSmallToast();
        Map<String, Object> param = new HashMap<>();
        param.put("id", tui_id);
        param.put("refund_num", editTotalNum.getText().toString());
        param.put("refund_price", editTotalPrice.getText().toString());
        // Reason and method are sent as the displayed label text.
        param.put("refund_type", tvTuikuanReason.getText().toString());
        param.put("refund_method", tvTuiMethod.getText().toString());
        param.put("desc", editMiaoshu.getText().toString());
        // images is serialized to a JSON array string; an empty list yields an empty array.
        param.put("voucher_images", GsonUtil.beanToString(images));
        ApiFactory.gitHubAPI()
                .applyGoodsRefund(param)
                .enqueue(new BaseMyCallBack<CommitTuihuoEntity>() {
                    @Override
                    public void onSuccess(Response<CommitTuihuoEntity> response) {
                        hideLoadingSmallToast();
                        if (response.body() == null) {
                            return;
                        }
                        // On success the server's jump settings decide the next screen and this
                        // screen closes; a null body only hides the loading toast.
                        AllUtils.jumpNext(CommitTuikuanActivity.this, response.body().getData().getJumpSet());
                        finish();
                    }

                    @Override
                    public void onFail(String msg) {
                        hideLoadingSmallToast();
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String msg) {
                        hideLoadingSmallToast();
                    }
                });
    }


    /**
     * Sets up a 3-column picture grid that starts with just the placeholder slot, plus the delete,
     * add and description listeners.
     */
    @Override
    public void initView() {
        MyStatusBarUtil.setStatusBarColor(this, Color.WHITE);
        GridLayoutManager layoutManager = new GridLayoutManager(this, 3);
        recyclerImg.setLayoutManager(layoutManager);
        stringList.add("");
        imgDeleteAdapter = new ImgDeleteAdapter(R.layout.item_img_close_single, stringList);
        recyclerImg.setAdapter(imgDeleteAdapter);
        imgDeleteAdapter.addChildClickViewIds(R.id.img_close);
        // Deleting removes the tapped entry from the adapter's list and re-reads it into
        // stringList.
        imgDeleteAdapter.setOnItemChildClickListener(new OnItemChildClickListener() {
            @Override
            public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
                switch (view.getId()) {
                    case R.id.img_close:
                        imgDeleteAdapter.notifyDataSetChanged();
                        imgDeleteAdapter.getData().remove(position);
                        //重新获取数据
                        stringList = imgDeleteAdapter.getData();
                        // The placeholder is restored only when none is present and fewer than
                        // three entries remain; for example deleting one of three pictures leaves
                        // two, so a slot is appended.
                        boolean isAdd = true;
                        for (int i = 0; i < stringList.size(); i++) {
                            if (TextUtils.isEmpty(stringList.get(i))) {
                                isAdd = false;
                                break;
                            }
                        }
                        if (isAdd && stringList.size() < 3) {
                            imgDeleteAdapter.addData("");
                            stringList = imgDeleteAdapter.getData();
                        }
                        break;
                }
            }
        });
        // Only the placeholder slot opens the picker; taps on real pictures do nothing.
        imgDeleteAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                if (TextUtils.isEmpty(stringList.get(position))) {
                    startSelect();
                }
            }
        });
        editMiaoshu.addTextChangedListener(mDescText);
    }

    /**
     * Creates the OSS client up front; upLoadImg recreates it if it is still null.
     */
    @Override
    public void initEvent() {
        oss = AllUtils.initOss(this);
    }

    /**
     * Requests refund info for tui_id; success stores the payload and fills the view, failure
     * toasts, and an auth failure goes through the login helper.
     */
    @Override
    public void initData() {
        Map<String, String> param = new HashMap<>();
        param.put("id", tui_id);
        ApiFactory.gitHubAPI()
                .indexGoodsRefund(param)
                .enqueue(new BaseMyCallBack<CommitTuiEntity>() {
                    @Override
                    public void onSuccess(Response<CommitTuiEntity> response) {
                        if (response.body() == null) {
                            return;
                        }
                        dataBean = response.body().getData();
                        // order_sn is kept for the picture upload key.
                        order_sn = dataBean.getOrder_sn();
                        refreshView();
                    }

                    @Override
                    public void onFail(String msg) {
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String msg) {
                        AllUtils.toLogin(CommitTuikuanActivity.this, msg);
                    }
                });
    }

    /**
     * Each refund_info block is applied only if present; refund_info itself is read without a null
     * check.
     */
    private void refreshView() {
        if (dataBean.getGoods_info() != null) {
            Glide.with(this).load(dataBean.getGoods_info().getOriginal_img()).into(imgProduct);
            tvProductName.setText(dataBean.getGoods_info().getSku_name());
            tvSpec.setText(dataBean.getGoods_info().getSpec_name());
        }
        if (dataBean.getRefund_info().getRefund_type() != null) {
            List<String> data = dataBean.getRefund_info().getRefund_type().getData();
            for (int i = 0; i < data.size(); i++) {
                CommonParamEntity commonParamEntity = new CommonParamEntity();
                commonParamEntity.setName(data.get(i));
                tuiReasonList.add(commonParamEntity);
            }
        }
        if (dataBean.getRefund_info().getRefund_total_price() != null) {
            tvTipsTotal.setText(dataBean.getRefund_info().getRefund_total_price().getMsg());
            maxPrice = dataBean.getRefund_info().getRefund_total_price().getMax();
            // Prefills the amount with the maximum before attaching the watcher, so the prefill
            // itself is not checked or toasted.
            editTotalPrice.setText(maxPrice + "");
            editTotalPrice.setSelection(editTotalPrice.getText().toString().length());//将光标移至文字末尾
            // Attached here, not in initView, so the amount watcher only runs once maxPrice is
            // known.
            editTotalPrice.addTextChangedListener(mPricetext);
        }
        if (dataBean.getRefund_info().getRefund_num() != null) {
            tvTipsTotalNum.setText(dataBean.getRefund_info().getRefund_num().getMsg());
            maxNum = dataBean.getRefund_info().getRefund_num().getMax();
            editTotalNum.setText(String.valueOf(maxNum));
            // A single-unit line cannot have its quantity edited, so it stays at the prefilled 1.
            if (1 == dataBean.getRefund_info().getRefund_num().getMax()) {
                editTotalNum.setFocusable(false);
            }
            // Attached after the prefill for the same reason as the amount watcher.
            editTotalNum.addTextChangedListener(mNumText);
        }

        if (dataBean.getRefund_info().getRefund_method() != null) {
            List<String> data = dataBean.getRefund_info().getRefund_method().getData();
            for (int i = 0; i < data.size(); i++) {
                CommonParamEntity commonParamEntity = new CommonParamEntity();
                commonParamEntity.setName(data.get(i));
                tuiMethodList.add(commonParamEntity);
            }
        }
        // danjia is the per-unit price used by the quantity watcher to recompute the amount.
        if (dataBean.getRefund_info().getRefund_price() != null) {
            // 单价，当输入数量，带入乘数转写
            danjia = dataBean.getRefund_info().getRefund_price().getMax();
        }
    }

    /**
     * Clamps the quantity to maxNum and rewrites the amount as quantity times unit price; empty
     * text is left alone.
     */
    private TextWatcher mNumText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString();
            if (TextUtils.isEmpty(s1)) {
                return;
            }
            int num = 0;
            // Text other than a plain integer makes parseInt throw here.
            num = Integer.parseInt(s1);

            if (num > maxNum) {
                ToastUtils.showShort("超过了最大可退数量");
                num = maxNum;
                // Setting the text re-enters this watcher once; the value then equals maxNum, so
                // no second clamp happens.
                editTotalNum.setText(num + "");
                editTotalNum.setSelection(editTotalNum.getText().length());
            }
            // BigDecimal of the float's string form avoids binary rounding in the product; for
            // example danjia 12.5 and quantity 3 give "37.5". The new text then passes through the
            // amount watcher, which caps it at maxPrice.
            String v = new BigDecimal(String.valueOf(danjia)).multiply(new BigDecimal(num)).toPlainString();
            editTotalPrice.setText(v);
            editTotalPrice.setSelection(editTotalPrice.getText().toString().length());
        }
    };

    /**
     * Caps the typed amount at maxPrice, and resets it to maxPrice when it does not parse as a
     * number; empty text is allowed.
     */
    private TextWatcher mPricetext = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            String s1 = s.toString();
            if (TextUtils.isEmpty(s1)) {
                return;
            }
            try {
                // A value equal to maxPrice passes, so the reset below does not trigger this
                // branch again.
                if (Float.parseFloat(s1) > maxPrice) {
                    ToastUtils.showShort("超过了最大可退金额");
                    editTotalPrice.setText(maxPrice + "");
                    editTotalPrice.setSelection(editTotalPrice.getText().toString().length());
                }

            } catch (Exception e) {
                // Input such as a lone "." fails parseFloat and lands here, restoring the maximum.
                e.printStackTrace();
                ToastUtils.showShort("请输入正确金额");
                editTotalPrice.setText(maxPrice + "");
                editTotalPrice.setSelection(editTotalPrice.getText().toString().length());
            }

        }
    };

    /**
     * Shows the description length as "n/200"; the counter does not limit the text.
     */
    private TextWatcher mDescText = new TextWatcher() {
        @Override
        public void beforeTextChanged(CharSequence s, int start, int count, int after) {

        }

        @Override
        public void onTextChanged(CharSequence s, int start, int before, int count) {

        }

        @Override
        public void afterTextChanged(Editable s) {
            // Counts UTF-16 characters, so 12 typed characters show "12/200".
            tvNumContent.setText(s.toString().length() + "/200");
        }
    };

    /**
     * Request code for the storage permission prompt opened from startSelect.
     */
    private static final int WRITE_EXTERNAL_STORAGE_PERMISSION = 4;


    /**
     * 跳转到文件选择，进行文件选择
     * 获取tf卡权限
     */
    private void startSelect() {
        // With the permission granted, the picker allows 4 minus the current list size; with only
        // the placeholder that is 3, and with two pictures plus the slot it is 1. Without it, an
        // explanation dialog is shown first and the permission is requested only if the user
        // continues.
        if (PermissionUtils.isGranted(Manifest.permission.WRITE_EXTERNAL_STORAGE)) {
            Matisse.from(this)
                    .choose(MimeType.ofImage())
                    .countable(true)//true:选中后显示数字;false:选中后显示对号
                    .capture(false)
                    .captureStrategy(new CaptureStrategy(true, "com.melnotro.shop.fileprovider"))
                    .maxSelectable(4 - stringList.size())//可选的最大数
                    .theme(R.style.Matisse_Dracula)
                    .restrictOrientation(ActivityInfo.SCREEN_ORIENTATION_UNSPECIFIED)
                    .thumbnailScale(0.85f)
                    .imageEngine(new GlideEngineUtil())
                    .forResult(REQUEST_CODE_CHOOSE);
        } else {
            // Cancel does nothing; after granting the permission the user taps the add slot again
            // to open the picker.
            new DialogCommon(this)
                    .setTitle("需要授予乐享商城电话和存储权限，用于访问您设备上的图片以及读取手机识别码，方便为您提供文件下载、数据存储等服务。")
                    .toExit("取消", v -> {

                    })
                    .toContinue("去授权", v -> {
                        //没有通过，动态获取
                        ActivityCompat.requestPermissions(CommitTuikuanActivity.this, new String[]{Manifest.permission.WRITE_EXTERNAL_STORAGE}, WRITE_EXTERNAL_STORAGE_PERMISSION);
                    }).show();
        }
    }


    /**
     * Dismisses any open selection dialog so it does not outlive the window.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Only the latest dialog is tracked, so that is the one dismissed.
        if (dialogSelectStore != null) {
            dialogSelectStore.dismiss();
            dialogSelectStore = null;
        }
    }

}
