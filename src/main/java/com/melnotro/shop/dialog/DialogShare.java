/*
 * Shows a bottom sheet for sharing one product: its image, name, price and unit beside a
 * mini-program code fetched from the server, plus three share actions. The constructor first
 * builds the view and wires the buttons, then starts the code request, whose callback fills
 * miniAppImageView later. Each action logs an analytics event and closes the sheet. It then either
 * shares a WeChat mini-program card, snapshots shareLinearLayout and shares it to WeChat Moments,
 * or snapshots it and saves it. mContext is cast to Activity for sharing and permission requests,
 * so the dialog needs an Activity context.
 */
package com.melnotro.shop.dialog;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.view.Display;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.bumptech.glide.Glide;
import com.fenbevan.entity.home.shop.ImageCodeEntity;
import com.fenbevan.entity.home.shop.ProductDetailEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.SavePhoto;
import com.umeng.analytics.MobclickAgent;
import com.umeng.socialize.ShareAction;
import com.umeng.socialize.UMShareListener;
import com.umeng.socialize.bean.SHARE_MEDIA;
import com.umeng.socialize.media.UMImage;
import com.umeng.socialize.media.UMMin;

import java.text.ParseException;
import java.util.HashMap;
import java.util.Map;

import retrofit2.Response;

public class DialogShare extends Dialog {
    @BindView(R.id.productImageView)
    ImageView productImageView;
    @BindView(R.id.productNameTextView)
    TextView productNameTextView;
    @BindView(R.id.priceTextView)
    TextView priceTextView;
    @BindView(R.id.specsTextView)
    TextView specsTextView;
    @BindView(R.id.miniAppImageView)
    ImageView miniAppImageView;
    @BindView(R.id.cancelTextView)
    TextView cancelTextView;
    @BindView(R.id.shareLinearLayout)
    LinearLayout shareLinearLayout;
    @BindView(R.id.circleLinearLayout)
    LinearLayout circleLinearLayout;
    @BindView(R.id.wechatLinearLayout)
    LinearLayout wechatLinearLayout;
    @BindView(R.id.downloadLinearLayout)
    LinearLayout downloadLinearLayout;

    private Context mContext;
    private Display display;
    private View view;
    private LayoutInflater inflater;
    /**
     * The product shown and shared. It is read in initView, initData and the three share handlers,
     * so it must be non-null.
     */
    private ProductDetailEntity.DataBean dataBean;

    /**
     * initView runs first so that miniAppImageView is bound before the code request is started.
     */
    public DialogShare(Context context, ProductDetailEntity.DataBean dataBean) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataBean = dataBean;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "1");//类型1商品详情页小程序码
        map.put("user_id", SPUtils.getInstance().getString("userid"));//用户id
        map.put("id", dataBean.getGoods_spu_id());//商品id
        ApiFactory.gitHubAPI().buildImageCode(map).enqueue(new BaseMyCallBack<ImageCodeEntity>() {
            @Override
            public void onSuccess(Response<ImageCodeEntity> response) {
                // The image is loaded only when the body, its data and the code URL are all
                // present. Otherwise miniAppImageView keeps what the layout gives it, and no
                // message is shown.
                if (response.body() != null && response.body().getData() != null) {
                    if (response.body().getData().getWechat_image_code() != null) {
                        Glide.with(mContext).load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // A server or network failure only shows its message as a short toast.
                ToastUtils.showShort(msg);
            }

            @Override
            public void toLogin(String err) {

            }
        });
    }

    private void initView() {
        view = inflater.inflate(R.layout.dialog_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        // Only the width is forced, to the screen width, at the bottom of the screen.
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1.0f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        // The placeholder is shown while the remote image loads.
        Glide.with(mContext).load(dataBean.getOriginal_img()).placeholder(R.mipmap.icon_default_product).into(productImageView);
        productNameTextView.setText(dataBean.getGoods_name());
        priceTextView.setText(dataBean.getStore_price());
        // The unit is prefixed with a slash, so a unit of "box" shows as "/box" after the price.
        specsTextView.setText("/" + dataBean.getGoods_unit());

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        circleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                // clickType tells the three share actions apart inside the single
                // GoodsDetail-share event; goods_spu_id and uid tie each event to the product and
                // the user.
                map.put("clickType", "朋友圈");
                map.put("goods_spu_id", dataBean.getGoods_spu_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GoodsDetail-share", map);
                dismiss();
                // Passing true routes the snapshot to a WeChat Moments image share.
                viewSnapshot(shareLinearLayout, true);
            }
        });
        wechatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "微信好友");
                map.put("goods_spu_id", dataBean.getGoods_spu_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GoodsDetail-share", map);
                dismiss();
                // Builds a mini-program card with the product image as thumbnail and the product
                // name as title. Its path string contains the product id and the current user id.
                UMMin umMin = new UMMin(ApiContants.Download_URL);
                umMin.setThumb(new UMImage(mContext, dataBean.getOriginal_img()));
                umMin.setTitle(dataBean.getGoods_name());
                umMin.setDescription("小程序描述");
                umMin.setPath("pages/goodsDetail/goodsDetail?id=" + dataBean.getGoods_spu_id() + "?user_id=" + SPUtils.getInstance().getString("userid"));
                umMin.setUserName("YOUR_MINI_PROGRAM_ID");
                // This is the only share that attaches shareListener, so only this share reports
                // success, failure or cancel by toast.
                new ShareAction((Activity) mContext)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
            }
        });
        downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "下载海报");
                map.put("goods_spu_id", dataBean.getGoods_spu_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "GoodsDetail-share", map);
                dismiss();
                // Passing false routes the snapshot to the save branch.
                viewSnapshot(shareLinearLayout, false);
            }
        });

    }

    /**
     * Receives the result of the mini-program card share started from the WeChat button.
     */
    private UMShareListener shareListener = new UMShareListener() {

        /**

         * @descrption 分享开始的回调

         * @param platform 平台类型

         */

        @Override

        public void  onStart(SHARE_MEDIA platform) {

        }


        /**

         * @descrption 分享成功的回调

         * @param platform 平台类型

         */

        @Override

        public void onResult(SHARE_MEDIA platform) {

            Toast.makeText(mContext,"成功了",Toast.LENGTH_LONG).show();

        }


        /**

         * @descrption 分享失败的回调

         * @param platform 平台类型

         * @param t 错误原因

         */

        @Override

        public void  onError(SHARE_MEDIA platform, Throwable t) {

            Toast.makeText(mContext,"失败"+t.getMessage(),Toast.LENGTH_LONG).show();

        }


        /**

         * @descrption 分享取消的回调

         * @param platform 平台类型

         */

        @Override

        public void onCancel(SHARE_MEDIA platform) {

            Toast.makeText(mContext,"取消了",Toast.LENGTH_LONG).show();


        }

    };

    /**
     * Renders the view through its drawing cache and copies the result. With true it shares that
     * copy to WeChat Moments; with false it asks for storage permission if needed and saves the
     * panel through SavePhoto.
     */
    private void viewSnapshot(View view, boolean isShareWeiXin) {//截屏方法


        view.setDrawingCacheEnabled(true);//启用DrawingCache并创建位图
        Bitmap cache = view.getDrawingCache();
        // The cache bitmap belongs to the view and is released when the cache is disabled in the
        // next step, so it is copied first. A null cache, as from a view with zero size, leads to
        // the failure toast.
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;

        //因为是使用缓存，所以得到位图之后要关闭以下，防止下次调用时得到的是缓存数据
        view.setDrawingCacheEnabled(false);

        if (bitmap != null) {
            if (isShareWeiXin) {
                //分享
                UMImage image = new UMImage(mContext, bitmap);
                // No callback is attached here, so the outcome of the Moments share is not
                // reported.
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE) // 传入平台
                        .withMedia(image) // 传入要分享的图片
                        .share();// 执行分享
            }else {
                String[] PERMISSIONS_STORAGE = {Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                // Only write permission is checked, but both read and write are requested when it
                // is missing.
                int permission = ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    // 没有写的权限，去申请写的权限，会弹出对话框
                    ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE, 1);
                }

                // requestPermissions only starts the system prompt; the save below runs at once,
                // without waiting for the answer.
                try {
                    SavePhoto savePhoto = new SavePhoto(mContext);
                    // Saves from the panel view itself, not from the bitmap copied above. In this
                    // branch that bitmap only confirms that a capture was possible.
                    savePhoto.SaveBitmapFromView(shareLinearLayout);

                } catch (ParseException e) {
                    e.printStackTrace();
                }
                // Shown once the try block finishes, including when a ParseException was caught
                // and printed.
                ToastUtils.showShort("下载图片 成功");
            }
        } else {
            // Reached when the drawing cache gave no bitmap; neither sharing nor saving happens.
            ToastUtils.showShort("生成图片失败");
        }
    }

}
