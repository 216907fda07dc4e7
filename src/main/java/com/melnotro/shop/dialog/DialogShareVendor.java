/*
 * Builds a bottom-anchored share sheet for one shop and drives three ways of sharing it. The
 * constructor inflates the layout, binds the views and wires the buttons in initView. It then
 * calls initData, which asks the server for a mini-program code image and loads it into the card.
 * The WeChat-friend button sends a mini-program card through ShareAction. The moments and download
 * buttons dismiss the dialog and hand shareLinearLayout to viewSnapshot, which either shares a
 * bitmap of it to WeChat moments or saves it. Every handler reads the shop passed to the
 * constructor, and the Context must be an Activity because the share and permission calls cast it.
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
import com.bumptech.glide.request.RequestOptions;
import com.fenbevan.entity.home.shop.ImageCodeEntity;
import com.fenbevan.entity.home.shop.ShopInfoEntity;
import com.mobile.auth.gatewayauth.utils.ReflectionUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.http.ApiContants;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.utils.GlideRoundTransform;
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

public class DialogShareVendor extends Dialog {
    private View view;
    private LayoutInflater inflater;
    /**
     * Cast to Activity for ShareAction and requestPermissions, so passing a non-Activity Context
     * fails with ClassCastException on those paths.
     */
    private Context mContext;
    @BindView(R.id.circleLinearLayout)
    LinearLayout circleLinearLayout;
    @BindView(R.id.wechatLinearLayout)
    LinearLayout wechatLinearLayout;
    @BindView(R.id.downloadLinearLayout)
    LinearLayout downloadLinearLayout;
    @BindView(R.id.cancelTextView)
    TextView cancelTextView;
    @BindView(R.id.miniAppImageView)
    ImageView miniAppImageView;
    @BindView(R.id.shareLinearLayout)
    LinearLayout shareLinearLayout;
    @BindView(R.id.topicImageView)
    ImageView topicImageView;
    @BindView(R.id.topicNameTextView)
    TextView topicNameTextView;
    @BindView(R.id.seeMoreTv)
    TextView seeMoreTv;
    /**
     * Read only in initView, where its width sets the dialog window to full screen width.
     */
    private Display display;
    /**
     * Every handler and the image request call getShop_data() on this, so both it and its shop
     * data must be non-null.
     */
    private ShopInfoEntity.ShopInfoData shopInfoData;
    /**
     * Applied only to the shop head image: it center-crops first, then runs GlideRoundTransform
     * with a radius argument of 5.
     */
    RequestOptions myOptions = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(mContext, 5));

    /**
     * The fields are assigned before initView because it reads inflater, display and shopInfoData.
     * initData runs after initView because its callback writes into miniAppImageView, and
     * ButterKnife only binds that view inside initView.
     */
    public DialogShareVendor(Context context, ShopInfoEntity.ShopInfoData shopInfoData) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.shopInfoData = shopInfoData;
        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        display = windowManager.getDefaultDisplay();

        initView();
        initData();
    }

    /**
     * 获取小程序二维码
     */
    private void initData() {
        // The request sends type "6", the user id cached in SPUtils under "userid", and the shop
        // id.
        Map<String, String> map = new HashMap<>();
        map.put("type", "6");
        map.put("user_id", SPUtils.getInstance().getString("userid"));
        map.put("id", shopInfoData.getShop_data().getShop_id());
        // The call is enqueued asynchronously, so onSuccess can arrive after the dialog has been
        // dismissed.
        ApiFactory.gitHubAPI().buildImageCode(map)
                .enqueue(new BaseMyCallBack<ImageCodeEntity>() {
                    @Override
                    public void onSuccess(Response<ImageCodeEntity> response) {
                        // The body, its data and wechat_image_code are each checked for null. If
                        // any of them is missing, miniAppImageView keeps whatever the layout gives
                        // it.
                        if (response.body() != null) {
                            if (response.body().getData() != null && response.body().getData().getWechat_image_code() != null) {
                                Glide.with(mContext)
                                        .load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
                            }
                        }
                    }

                    @Override
                    public void onFail(String msg) {
                        // A failure message is shown as a short toast. toLogin is left empty, so a
                        // login-required response shows nothing.
                        ToastUtils.showShort(msg);
                    }

                    @Override
                    public void toLogin(String msg) {
                    }
                });
    }


    private void initView() {
        // The layout is inflated with a null parent, so the XML root's layout params are not
        // applied; the window size is set on the LayoutParams below instead.
        view = inflater.inflate(R.layout.dialog_topic_second_kill_share, null);
        //设置对话框布局
        setContentView(view);
        //ButterKnife绑定
        ButterKnife.bind(this, view);
        // 获取当前Activity所在的窗体
        Window dialogWindow = getWindow();
        //设置Dialog从窗体底部弹出
        dialogWindow.setGravity(Gravity.BOTTOM);
        //获得窗体的属性
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        //窗口宽度为屏幕宽度
        lp.width = display.getWidth();
        //设置窗口透明度
        lp.alpha = 1f;
        //将属性设置给窗体
        dialogWindow.setAttributes(lp);
        //点阴影区域取消
        setCanceledOnTouchOutside(true);
        // The placeholder icon shows until the head image loads, and it remains if the URL fails.
        Glide.with(mContext).load(shopInfoData.getShop_data().getHead_img())
                .apply(myOptions)
                .placeholder(R.mipmap.icon_default_product)
                .into(topicImageView);
        topicNameTextView.setGravity(Gravity.CENTER);
        seeMoreTv.setVisibility(View.GONE);
        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                DialogShareVendor.this.dismiss();
            }
        });

        // Each share button logs a "Topic-share" event whose clickType tells the buttons apart.
        // The dialog is dismissed before viewSnapshot reads the drawing cache of
        // shareLinearLayout. If that cache comes back null, the failure toast is shown instead of
        // a share.
        circleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "朋友圈");
                map.put("shop_id", shopInfoData.getShop_data().getShop_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                // The event is reported against ReflectionUtils.getActivity() rather than
                // mContext, with keys clickType, shop_id and uid.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);
                DialogShareVendor.this.dismiss();
                viewSnapshot(shareLinearLayout, true);
            }
        });

        wechatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "微信好友");
                map.put("shop_id", shopInfoData.getShop_data().getShop_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);
                DialogShareVendor.this.dismiss();
                // The mini-program card passes Download_URL to the UMMin constructor and uses the
                // shop head image URL as its thumbnail and the shop name as its title. Its path
                // opens supplierDetail for this shop; for example, shop_id 42 gives
                // pages_sub/pages/supplierDetail/index?id=42.
                UMMin umMiniProgram = new UMMin(ApiContants.Download_URL);
                umMiniProgram.setThumb(new UMImage(mContext, shopInfoData.getShop_data().getHead_img()));
                umMiniProgram.setTitle(shopInfoData.getShop_data().getName());
                umMiniProgram.setDescription("小程序描述");
                //小程序页面路径
                umMiniProgram.setPath("pages_sub/pages/supplierDetail/index?id=" + shopInfoData.getShop_data().getShop_id());
                umMiniProgram.setUserName("MINI_PROGRAM_ORIGINAL_ID");      //原始ID
                // Only this share attaches shareListener, so it is the only share that reports
                // success, failure or cancel through toasts.
                new ShareAction((Activity) mContext).withMedia(umMiniProgram)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();
            }
        });

        // Same analytics and dismiss as the moments button, but viewSnapshot is called with
        // isWechat false, which takes the save branch.
        downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //下载海报
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "下载海报");
                map.put("shop_id", shopInfoData.getShop_data().getShop_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);
                DialogShareVendor.this.dismiss();
                viewSnapshot(shareLinearLayout, false);
            }
        });
    }


    /**
     * onStart does nothing. The other callbacks show long toasts, and onError appends the
     * Throwable message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {
        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext, "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext, "取消了", Toast.LENGTH_LONG).show();
        }
    };

    //截图，保存图片
    private void viewSnapshot(View view, boolean isWechat) {
        // The view's drawing cache bitmap is owned by the view and released when the cache is
        // disabled, so Bitmap.createBitmap copies it before the next line turns the cache off.
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.setDrawingCacheEnabled(false);

        // A null cache, which can happen for a view that has no size yet, gives a null bitmap and
        // shows the failure toast.
        if (bitmap != null) {
            if (isWechat) {
                //分享微信朋友圈
                UMImage image = new UMImage(mContext, bitmap);//bitmap文件
                // The moments share uses the copied bitmap as the image and sets no callback.
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();

            } else {
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};

                //检查权限（NEED_PERMISSION）是否被授权 PackageManager.PERMISSION_GRANTED表示同意授权
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    // requestPermissions returns at once with request code 1, and the save below
                    // runs in the same click whatever the user answers.
                    ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE, 1);
                }
                try {
                    // SavePhoto is given shareLinearLayout itself, not the copied bitmap, so on
                    // this branch the bitmap only serves as the non-null check.
                    new SavePhoto(mContext).SaveBitmapFromView(shareLinearLayout);
                } catch (ParseException e) {
                    // A ParseException is printed and not rethrown, and execution continues to the
                    // toast.
                    e.printStackTrace();
                }
                ToastUtils.showShort("下载图片 成功");
            }
        } else {
            ToastUtils.showShort("生成图片失败");
        }
    }
}
