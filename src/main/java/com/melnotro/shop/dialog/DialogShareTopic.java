/*
 * Shows a share sheet anchored to the bottom of the screen for a topic page. Its poster area holds
 * the topic icon and title, up to three product thumbnails with price per unit, and a mini-program
 * code image fetched from the server. The constructor inflates and binds the layout, fills it from
 * the ZhuantiEntity and product list, and wires the buttons. It then starts the image-code
 * request, whose callback fills miniAppImageView later. Each share button records an analytics
 * event and dismisses the dialog. It then shares a snapshot of shareLinearLayout to WeChat
 * Moments, shares a mini-program card to WeChat, or saves the poster.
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
import com.fenbevan.entity.home.ZhuantiEntity;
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

/**
 * The Context passed in must be an Activity, because the share actions and the permission request
 * cast it to one.
 */
public class DialogShareTopic extends Dialog {
    private View view;
    private Display display;
    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Topic data; its getData() result supplies the page ID, icon and title used in the views, the
     * image-code request and every analytics event.
     */
    private ZhuantiEntity dataBean;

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

    @BindView(R.id.firstLinearLayout)
    LinearLayout firstLinearLayout;
    @BindView(R.id.firstImageView)
    ImageView firstImageView;
    @BindView(R.id.firstTextView)
    TextView firstTextView;

    @BindView(R.id.secondLinearLayout)
    LinearLayout secondLinearLayout;
    @BindView(R.id.secondImageView)
    ImageView secondImageView;
    @BindView(R.id.secondTextView)
    TextView secondTextView;

    @BindView(R.id.thirdLinearLayout)
    LinearLayout thirdLinearLayout;
    @BindView(R.id.thirdImageView)
    ImageView thirdImageView;
    @BindView(R.id.thirdTextView)
    TextView thirdTextView;

    @BindView(R.id.topicNameTextView)
    TextView topicNameTextView;

    /**
     * Products for the thumbnail slots; it must not be null, and only its first three entries are
     * shown.
     */
    private List<ShopEntity> shopEntityList;


    /**
     * Shared by the topic icon and every product thumbnail: centre-crop first, then
     * GlideRoundTransform with radius 5.
     */
    RequestOptions myOptions = new RequestOptions()
            .centerCrop()
            .transform(new GlideRoundTransform(mContext, 5));

    /**
     * Layout setup runs before the network request, so the request's callback always finds
     * miniAppImageView already bound.
     */
    public DialogShareTopic(Context context, ZhuantiEntity dataBean, List<ShopEntity>shopEntityList) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        inflater = LayoutInflater.from(context);
        mContext = context;
        this.dataBean = dataBean;
        this.shopEntityList = shopEntityList;
        // initView reads this display's width for the dialog width, so it must be assigned before
        // initView runs.
        display = ((WindowManager) mContext.getSystemService(Context.WINDOW_SERVICE)).getDefaultDisplay();
        initView();
        initData();
    }

    private void initData() {
        Map<String, String> map = new HashMap<>();
        // The request asks for this page's image code with type "2", the user ID stored under
        // "userid" in the default SPUtils store, and the topic's page ID.
        map.put("type", "2");
        map.put("user_id", SPUtils.getInstance().getString("userid"));
        map.put("id", dataBean.getData().getPage_id());

        ApiFactory.gitHubAPI().buildImageCode(map).enqueue(new BaseMyCallBack<ImageCodeEntity>() {

            @Override
            public void onSuccess(Response<ImageCodeEntity> response) {
                // Each level is checked because the body, its data or the image URL can be absent.
                // If any of them is, the code image view keeps what the layout shows.
                if (response.body() != null) {
                    if (response.body().getData() != null) {
                        if (response.body().getData().getWechat_image_code() != null) {
                            Glide.with(mContext).load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
                        }
                    }
                }
            }

            @Override
            public void onFail(String msg) {
                // On failure the message is only shown as a toast; the dialog stays usable without
                // the code image.
                ToastUtils.showShort(msg);
            }

            // Login-required responses are ignored here.
            @Override
            public void toLogin(String msg) {

            }
        });


    }

    private void initView() {
        // The layout is inflated without a parent and then bound with ButterKnife, so every
        // @BindView field is set before anything below uses it.
        view = inflater.inflate(R.layout.dialog_topic_second_kill_share, null);
        setContentView(view);
        ButterKnife.bind(this, view);
        Window dialogWindow = getWindow();
        dialogWindow.setGravity(Gravity.BOTTOM); // 此处可以设置dialog显示的位置
        WindowManager.LayoutParams lp = dialogWindow.getAttributes(); // 获取对话框当前的参数值
        // The full display width makes the sheet span the screen at the bottom.
        lp.width = (int) display.getWidth(); // 宽度
        lp.alpha = 1.0f; // 透明度
        dialogWindow.setAttributes(lp);
        // 设置点击外围解散
        setCanceledOnTouchOutside(true);

        Glide.with(mContext).load(dataBean.getData().getIcon()).apply(myOptions)
                .placeholder(R.mipmap.icon_default_product)
                .into(topicImageView);
        topicNameTextView.setText(dataBean.getData().getTitle());


        List<ShopEntity>newShopList = new ArrayList<>();
        // With fewer than three products the list is used as is, and empty slots are made
        // INVISIBLE, which keeps their space so filled slots stay in place. For example, two
        // products leave only the third slot hidden, and zero products hide all three.
        if (shopEntityList.size() < 3){
            newShopList = shopEntityList;

            switch (newShopList.size()) {
                case 0:
                    firstLinearLayout.setVisibility(View.INVISIBLE);
                    secondLinearLayout.setVisibility(View.INVISIBLE);
                    thirdLinearLayout.setVisibility(View.INVISIBLE);
                    break;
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
            }

        }else {
            // With three or more products, a subList view of the first three is used and slot
            // visibility is left as the layout defines it; for five products, items 0 to 2 are
            // shown.
            newShopList = shopEntityList.subList(0,3);
        }

        // These parallel lists let the loop address slot i by index, so their order must stay
        // first, second, third to match the product order.
        List<ImageView>imageViews = new ArrayList<>();
        imageViews.add(firstImageView);
        imageViews.add(secondImageView);
        imageViews.add(thirdImageView);

        List<TextView>textViews = new ArrayList<>();
        textViews.add(firstTextView);
        textViews.add(secondTextView);
        textViews.add(thirdTextView);

        // The loop runs once per chosen product, at most three times, so the index never exceeds
        // the three slots.
        for (int i = 0; i < newShopList.size(); i++) {
            Glide.with(mContext).load(newShopList.get(i).getOriginal_img()).apply(myOptions)
                    .placeholder(R.mipmap.icon_default_product)
                    .into(imageViews.get(i));
            // The text joins the store price and the unit; for example, price 12.5 and unit box
            // give "￥12.5/box".
            textViews.get(i).setText("￥"+newShopList.get(i).getStore_price()+"/"+newShopList.get(i).getGoods_unit());
        }




        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // 分享到朋友圈
        circleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {

                // All three share buttons log the same "Topic-share" event with the button label,
                // page ID and user ID before acting.
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "朋友圈");
                map.put("page_id", dataBean.getData().getPage_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);

                // The dialog is dismissed first, then the poster is captured from
                // shareLinearLayout's drawing cache and shared to Moments.
                dismiss();
                viewSnapshot(shareLinearLayout, true);
            }
        });

        // 分享到微信好友小程序
        wechatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "微信好友");
                map.put("page_id", dataBean.getData().getPage_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);

                dismiss();

                // The mini-program card carries the topic icon as thumbnail and the topic title,
                // and its page path embeds the page ID and the stored user ID.
                UMMin umMin = new UMMin(ApiContants.Download_URL);
                umMin.setThumb(new UMImage(mContext, dataBean.getData().getIcon()));
                umMin.setTitle(dataBean.getData().getTitle()); // 标题
                umMin.setDescription("小程序描述"); // 描述

                umMin.setPath("pages_sub/pages/gridList/index?page_id="+dataBean.getData().getPage_id()+"?user_id="+ SPUtils.getInstance().getString("userid")); // 设置小程序页面路径
                umMin.setUserName("MINI_PROGRAM_ORIGINAL_ID"); // 设置小程序原始id

                // Only this share registers shareListener, so its toasts follow mini-program
                // shares only; the Moments share in viewSnapshot sets no callback.
                new ShareAction((Activity) mContext)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener)
                        .share();
            }
        });

        // 下载海报
        downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Map<String, String> map = new HashMap<>();
                map.put("clickType", "下载海报");
                map.put("page_id", dataBean.getData().getPage_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Topic-share", map);

                dismiss();
                viewSnapshot(shareLinearLayout, false);
            }
        });
    }

    /**
     * Reports the outcome of the mini-program share with a long toast; onStart does nothing.
     */
    private UMShareListener shareListener = new UMShareListener() {
        @Override
        public void onStart(SHARE_MEDIA share_media) {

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

    /**
     * Renders view through its drawing cache, then either shares the image to WeChat Moments when
     * isCircle is true or saves the poster otherwise. A null cache leads only to a failure toast.
     */
    private void viewSnapshot(View view, boolean isCircle) {
        // 启用绘图缓存
        view.setDrawingCacheEnabled(true);
        // 调用下面这个方法才生成图片
        Bitmap cache = view.getDrawingCache();
        // The cache is copied because turning the cache off on the next line releases the cached
        // bitmap; a null cache leaves bitmap null.
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        // 禁用绘图缓存,释放内存
        view.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            if (isCircle) {
                UMImage image = new UMImage(mContext, bitmap);//bitmap文件
                new ShareAction((Activity) mContext).setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE).withMedia(image).share();
            } else {// 下载图片

                // Write permission is checked and requested if missing. requestPermissions returns
                // at once, so the save below runs in this same call before the user answers.
                String[] PERMISSIONS = {Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE};
                int permission = ContextCompat.checkSelfPermission(mContext,
                        Manifest.permission.WRITE_EXTERNAL_STORAGE);
                if (permission != PackageManager.PERMISSION_GRANTED) {
                    ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS, 1);
                }
                try {
                    // SavePhoto renders shareLinearLayout itself rather than the copied bitmap,
                    // which here only decides whether a save is attempted.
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
