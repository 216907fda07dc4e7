/*
 * Builds a bottom sheet for sharing a raffle. The constructor inflates and binds the layout and
 * wires the click handlers, then asks the server for a mini-program code image and a share picture
 * for the given raffle id. The server reply fills miniAppImageView and topicImageView and stores
 * topicImage, which the WeChat-friend share later uses as its thumbnail, so that share depends on
 * the request having finished. Each of the three share buttons logs an analytics event carrying
 * the raffle id and user id, then dismisses the dialog. It then either renders shareLinearLayout
 * to a bitmap for posting or saving, or sends a mini-program card.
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

public class DialogShareRaffle extends Dialog {

    private Context mContext;
    private LayoutInflater inflater;
    private View view;
    private Display display;
    /**
     * topicImage stays null until initData's request succeeds with a non-null code image URL.
     */
    private String title, topicImage, raffleId;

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
    @BindView(R.id.titleTv)
    TextView titleTv;
    /**
     * Shared by the image loads below: center crop, then rounded corners with a radius argument of
     * 5.
     */
    RequestOptions myOptions = new RequestOptions().
            centerCrop().
            transform(new GlideRoundTransform(mContext, 5));

    /**
     * Order matters: display must be set before initView reads its width, and initView binds the
     * views that initData's callback later loads images into.
     */
    public DialogShareRaffle(Context context, String title, String raffleId) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.raffleId = raffleId;
        this.title = title;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
        initData();
    }

    /**
     * Sends type "5", the stored user id and this raffle id to buildImageCode asynchronously, so
     * the callback runs only after the constructor has returned.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "5");
        map.put("user_id", SPUtils.getInstance().getString("userid"));
        map.put("id", raffleId);
        ApiFactory.gitHubAPI().buildImageCode(map).enqueue(new BaseMyCallBack<ImageCodeEntity>() {
            @Override
            public void onSuccess(Response<ImageCodeEntity> response) {
                // Both images load only when body, data and the code image URL are all non-null; a
                // missing code image also skips the share picture and leaves topicImage null.
                if (response.body() != null && response.body().getData() != null)
                    if (response.body().getData().getWechat_image_code() != null) {
                        Glide.with(mContext).load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
                        topicImage = response.body().getData().getShare_img();
                        Glide.with(mContext).load(topicImage).apply(myOptions).into(topicImageView);
                    }
            }

            @Override
            public void onFail(String s) {
                // A failed request only shows a short toast, and the dialog stays usable without
                // images.
                ToastUtils.showShort(s);
            }

            @Override
            public void toLogin(String s) {

            }
        });
    }

    private void initView() {
        // Inflated with no parent, so setContentView supplies the layout params; ButterKnife.bind
        // must come next so the @BindView fields are non-null before anything below uses them.
        view = inflater.inflate(R.layout.dialog_raffle_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Anchors the sheet to the bottom edge and stretches it to the full display width at full
        // opacity.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);
        titleTv.setText(title);

        cancelTextView.setOnClickListener(v -> {
            dismiss();
        });

        circleLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "朋友圈");
            map.put("id", raffleId);
            map.put("uid", SPUtils.getInstance().getString("userid"));
            // All three buttons log under the same event name and tell themselves apart only by
            // clickType; the raffle id and user id go along.
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Lottery-share", map);
            dismiss();
            // The snapshot is taken after dismiss, from the still-inflated shareLinearLayout.
            viewSnapshot(shareLinearLayout, true);
        });

        wechatLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "微信好友");
            map.put("id", raffleId);
            map.put("uid", SPUtils.getInstance().getString("userid"));
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Lottery-share", map);

            dismiss();
            // The card's mini-program path carries the raffle id, e.g. raffleId "42" gives
            // "pages_sub/pages/lucky/index?id=42".
            UMMin umMin = new UMMin(ApiContants.Download_URL);
            // topicImage is still null if the share picture request has not succeeded yet.
            umMin.setThumb(new UMImage(mContext, topicImage));
            umMin.setTitle(title);
            umMin.setDescription("小程序描述");
            umMin.setPath("pages_sub/pages/lucky/index?id=" + raffleId);
            umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");

            // mContext must be an Activity here, or the cast throws ClassCastException.
            new ShareAction((Activity) mContext).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        });

        downloadLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "下载海报");
            map.put("id", raffleId);
            map.put("uid", SPUtils.getInstance().getString("userid"));
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Lottery-share", map);
            dismiss();
            viewSnapshot(shareLinearLayout, false);
        });
    }

    /**
     * Only the WeChat-friend share attaches this listener; the Moments share in viewSnapshot sets
     * no callback.
     */
    private UMShareListener shareListener = new UMShareListener() {

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext,  "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            // The throwable's message is appended to the failure text.
            Toast.makeText(mContext,  "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext,  "取消了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onStart(SHARE_MEDIA share_media) {

        }
    };

    // Renders the view to a bitmap, then shares it to WeChat Moments or saves it as a poster
    private void viewSnapshot(View view, boolean toCircle) {
        // The drawing cache is switched on only long enough to copy it; turning it off destroys
        // the cached bitmap, so createBitmap makes the copy first.
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.setDrawingCacheEnabled(false);
        // A null cache, such as for a view with zero width or height, leads to the failure toast
        // instead.
        if (bitmap != null) {
            if (toCircle) {
                UMImage umImage = new UMImage(mContext, bitmap);
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umImage)
                        .share();
            } else {
                // Both storage permissions are requested together with request code 1, but only
                // the write permission is checked.
                String[] PERMISSIONS_STORAGE = {
                        Manifest.permission.READ_EXTERNAL_STORAGE,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE};
                if (ContextCompat.checkSelfPermission(mContext, Manifest.permission.WRITE_EXTERNAL_STORAGE) != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE, 1);
                }
                try {
                    // SavePhoto receives shareLinearLayout itself; a ParseException is only
                    // printed, and the success toast below still shows.
                    new SavePhoto(mContext).SaveBitmapFromView(shareLinearLayout);
                } catch (ParseException e) {
                    e.printStackTrace();
                }
                ToastUtils.showShort("下载图片 成功");
            }
        } else {
            ToastUtils.showShort("生成图片失败");
        }
    }
}
