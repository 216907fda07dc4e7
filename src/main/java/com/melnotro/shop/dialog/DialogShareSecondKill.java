/*
 * Builds a bottom sheet for sharing a flash-sale topic. The constructor inflates and binds the
 * layout, shows the caller's bitmap and up to three products from dataBean, and wires the share
 * buttons. It then requests a mini-program code image for the current user. The picture and the
 * WeChat-friend thumbnail both come from the passed bitmap, so that share does not wait on the
 * network. Each share button logs an analytics event and dismisses. It then snapshots
 * shareLinearLayout for posting or saving, or sends a mini-program card whose path carries the
 * user id.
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
import com.fenbevan.entity.home.order.SpikeEntity;
import com.fenbevan.entity.home.shop.ImageCodeEntity;
import com.fenbevan.entity.home.shop.ShopEntity;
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
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import retrofit2.Response;

public class DialogShareSecondKill extends Dialog {
    private Context mContext;
    private LayoutInflater inflater;
    private View view;
    private Display display;
    private String topicName;
    /**
     * dataBean.getData().getSlist() is read in initView and must be non-null there.
     */
    private SpikeEntity dataBean;
    /**
     * Caller-supplied picture, used both as the topic image and as the mini-program card
     * thumbnail.
     */
    private Bitmap bitmap;
    /**
     * Applied to the topic image and each product image: center crop, then rounded corners with a
     * radius argument of 5.
     */
    RequestOptions myOptions = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(mContext, 5));

    @BindView(R.id.secondTextView)
    TextView secondTextView;
    @BindView(R.id.thirdLinearLayout)
    LinearLayout thirdLinearLayout;
    @BindView(R.id.shareLinearLayout)
    LinearLayout shareLinearLayout;
    @BindView(R.id.downloadLinearLayout)
    LinearLayout downloadLinearLayout;
    @BindView(R.id.topicImageView)
    ImageView topicImageView;
    @BindView(R.id.topicNameTextView)
    TextView topicNameTextView;
    @BindView(R.id.firstImageView)
    ImageView firstImageView;
    @BindView(R.id.secondImageView)
    ImageView secondImageView;
    @BindView(R.id.thirdImageView)
    ImageView thirdImageView;
    @BindView(R.id.firstTextView)
    TextView firstTextView;
    @BindView(R.id.thirdTextView)
    TextView thirdTextView;
    @BindView(R.id.wechatLinearLayout)
    LinearLayout wechatLinearLayout;
    @BindView(R.id.cancelTextView)
    TextView cancelTextView;
    @BindView(R.id.miniAppImageView)
    ImageView miniAppImageView;
    @BindView(R.id.circleLinearLayout)
    LinearLayout circleLinearLayout;
    @BindView(R.id.firstLinearLayout)
    LinearLayout firstLinearLayout;
    @BindView(R.id.secondLinearLayout)
    LinearLayout secondLinearLayout;

    /**
     * display must be set before initView reads its width; initView runs before initData so
     * miniAppImageView is bound before the callback loads into it.
     */
    public DialogShareSecondKill(Context context, SpikeEntity dataBean, String topicName, Bitmap bitmap) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.dataBean = dataBean;
        this.topicName = topicName;
        this.bitmap = bitmap;
        display = ((WindowManager) context.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
        initData();
    }

    /**
     * Sends type "3" and the stored user id, with no item id; the request is asynchronous and its
     * callback runs after the constructor returns.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "3");
        map.put("user_id", SPUtils.getInstance().getString("userid"));
        ApiFactory.gitHubAPI().buildImageCode(map).enqueue(new BaseMyCallBack<ImageCodeEntity>() {
            @Override
            public void onSuccess(Response<ImageCodeEntity> response) {
                // The code image loads only when body, data and the code image URL are all
                // non-null; otherwise the view keeps its layout content.
                if (response.body() != null && response.body().getData() != null)
                    if (response.body().getData().getWechat_image_code() != null)
                        Glide.with(mContext).load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
            }

            @Override
            public void onFail(String s) {
                // A failed request only shows a short toast, and the dialog stays usable without
                // the code image.
                ToastUtils.showShort(s);
            }

            @Override
            public void toLogin(String s) {

            }
        });
    }

    private void initView() {
        // Inflated with no parent, so setContentView supplies the layout params; ButterKnife.bind
        // must follow so the @BindView fields exist before the code below.
        view = inflater.inflate(R.layout.dialog_topic_second_kill_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);

        // Anchors the sheet to the bottom edge at the full display width and full opacity.
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = dialogWindow.getAttributes();
        lp.width = display.getWidth();
        lp.alpha = 1f;
        dialogWindow.setAttributes(lp);
        setCanceledOnTouchOutside(true);

        // Glide shows the product placeholder until the bitmap is ready.
        Glide.with(mContext).load(bitmap).apply(myOptions).placeholder(R.mipmap.icon_default_product).into(topicImageView);
        // The headline is fixed text and does not use topicName.
        topicNameTextView.setText("前方高能-限时秒杀-手快有手慢无");

        List<ShopEntity> slist = dataBean.getData().getSlist();
        List<ShopEntity> newSlist = new ArrayList<>();
        // With fewer than three products the unused slots become INVISIBLE, which keeps their
        // space so the shown cards stay in place. For example, 2 products hide only the third
        // slot. With three or more, the slots keep the visibility set in the layout.
        if (slist.size() < 3) {
            switch (slist.size()) {
                case 1:
                    firstLinearLayout.setVisibility(View.VISIBLE);
                    secondLinearLayout.setVisibility(View.INVISIBLE);
                    thirdLinearLayout.setVisibility(View.INVISIBLE);
                    break;
                case 2:
                    firstLinearLayout.setVisibility(View.VISIBLE);
                    secondLinearLayout.setVisibility(View.VISIBLE);
                    thirdLinearLayout.setVisibility(View.INVISIBLE);
                    break;
                case 0:
                    firstLinearLayout.setVisibility(View.INVISIBLE);
                    secondLinearLayout.setVisibility(View.INVISIBLE);
                    thirdLinearLayout.setVisibility(View.INVISIBLE);
            }
        } else {
            // The list is cut to the first three, e.g. 5 products give indices 0 to 2, so the loop
            // never runs past the three slots.
            slist = slist.subList(0, 3);
        }

        // Slot i is filled by imageViews.get(i) and textViews.get(i) in matching order: first,
        // second, third.
        List<ImageView> imageViews = new ArrayList<>();
        imageViews.add(firstImageView);
        imageViews.add(secondImageView);
        imageViews.add(thirdImageView);
        List<TextView> textViews = new ArrayList<>();
        textViews.add(firstTextView);
        textViews.add(secondTextView);
        textViews.add(thirdTextView);
        for (int i = 0; i < slist.size(); i++) {
            Glide.with(mContext)
                    .load(slist.get(i).getOriginal_img())
                    .apply(myOptions)
                    .placeholder(R.mipmap.icon_default_product)
                    .into(imageViews.get(i));
            // The label joins the flash-sale price and the unit, e.g. price 9.9 and unit "kg" give
            // "￥9.9/kg".
            textViews.get(i).setText("￥" + slist.get(i).getSeckil_price() + "/" + slist.get(i).getGoods_unit());
        }

        cancelTextView.setOnClickListener(v -> {
            dismiss();
        });

        circleLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "朋友圈");
            map.put("uid", SPUtils.getInstance().getString("userid"));
            // All three buttons log under the same event name and tell themselves apart only by
            // clickType; no item id is sent.
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Seckill-share", map);
            dismiss();
            // The snapshot is taken after dismiss, from the still-inflated shareLinearLayout.
            viewSnapshot(shareLinearLayout, true);
        });

        wechatLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "微信好友");
            map.put("uid", SPUtils.getInstance().getString("userid"));
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Seckill-share", map);
            dismiss();
            UMMin umMin = new UMMin(ApiContants.Download_URL);
            // The thumbnail is the constructor's bitmap, so it is available without waiting for
            // initData.
            umMin.setThumb(new UMImage(mContext, bitmap));
            umMin.setTitle(topicName);
            umMin.setDescription("小程序描述");
            // The path carries the sharer's user id, e.g. a stored userid "1001" gives
            // "pages_sub/pages/miaosha/miaosha?user_id=1001".
            umMin.setPath("pages_sub/pages/miaosha/miaosha?user_id=" + SPUtils.getInstance().getString("userid"));
            umMin.setUserName("MINI_PROGRAM_ID_PLACEHOLDER");
            // mContext must be an Activity, or the cast throws ClassCastException; only this share
            // reports through shareListener.
            new ShareAction((Activity) mContext).withMedia(umMin).setPlatform(SHARE_MEDIA.WEIXIN).setCallback(shareListener).share();
        });


        downloadLinearLayout.setOnClickListener(v -> {
            Map<String, String> map = new HashMap<>();
            map.put("clickType", "下载海报");
            map.put("uid", SPUtils.getInstance().getString("userid"));
            MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Seckill-share", map);
            dismiss();
            viewSnapshot(shareLinearLayout, false);
        });
    }

    /**
     * Shows a long toast for success, failure (with the throwable's message) and cancel, and does
     * nothing on start.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA platform) {

        }

        @Override
        public void onResult(SHARE_MEDIA platform) {
            Toast.makeText(mContext,  "成功了", Toast.LENGTH_LONG).show();
        }

        @Override
        public void onError(SHARE_MEDIA platform, Throwable t) {
            Toast.makeText(mContext,  "失败" + t.getMessage(), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onCancel(SHARE_MEDIA platform) {
            Toast.makeText(mContext,  "取消了", Toast.LENGTH_LONG).show();
        }
    };


    // Renders the view to a bitmap, then shares it to WeChat Moments or saves it as a poster
    private void viewSnapshot(View view, boolean toCircle) {
        // The drawing cache is switched on only long enough to copy it; turning it off destroys
        // the cached bitmap, so createBitmap copies it first. This local bitmap shadows the field
        // of the same name.
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.setDrawingCacheEnabled(false);
        // A null cache, for instance from a view with zero width or height, leads to the failure
        // toast.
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
