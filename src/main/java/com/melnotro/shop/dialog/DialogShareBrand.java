/*
 * Shows a sheet pinned to the bottom of the screen that previews a brand banner, up to three of
 * its products and a WeChat mini-program code, then shares or saves that preview. The constructor
 * stores the banner and product list and reads the default display. It then runs initView, which
 * inflates and fills the layout and wires the buttons, and initData, which fetches the code image
 * asynchronously. Each share button logs an analytics event and dismisses the dialog before
 * acting. The context passed in is cast to Activity for sharing and permission requests.
 */
package com.melnotro.shop.dialog;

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
import com.fenbevan.entity.home.HomeDataEntity;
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

public class DialogShareBrand extends Dialog {

    private LayoutInflater inflater;
    private Context mContext;
    /**
     * Root of the inflated layout, set in initView and used as the source for view binding.
     */
    private View view;
    private Display display;
    /**
     * Banner that supplies the image, title and brand id used by the caption, the image-code
     * request, the analytics events and the mini-program card.
     */
    private HomeDataEntity.DataBean.BannersBean dataBean;
    /**
     * Products for the preview row; initView reads at most the first three entries.
     */
    private List<ShopEntity>  shopEntityList;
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
    @BindView(R.id.brandImageView)
    ImageView brandImageView;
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
    @BindView(R.id.brandTextView)
    TextView brandTextView;


    /**
     * Center-crops each product thumbnail and applies GlideRoundTransform with a value of 5; it is
     * shared by all three thumbnails in initView.
     */
    RequestOptions myOptions = new RequestOptions().centerCrop().
            transform(new GlideRoundTransform(this.mContext, 5));


    /**
     * Order matters here: display must be set before initView reads its width, and initView must
     * bind the views before initData's callback can load into miniAppImageView.
     */
    public DialogShareBrand(Context context, HomeDataEntity.DataBean.BannersBean dataBean, List<ShopEntity> shopEntityList) {
        super(context, R.style.ActionSheetDialogStyleNoAni);
        this.inflater = LayoutInflater.from(context);
        this.mContext = context;
        this.dataBean = dataBean;
        this.shopEntityList = shopEntityList;

        WindowManager windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        Display display = windowManager.getDefaultDisplay();
        this.display = display;
        initView();
        initData();

    }

    /**
     * Posts type "4" with the stored user id and brand id to buildImageCode. The response loads
     * into miniAppImageView only when the body, its data and the image code are all non-null;
     * otherwise the view stays unchanged.
     */
    private void initData() {
        Map<String, String> map = new HashMap<>();
        map.put("type", "4");
        map.put("user_id", SPUtils.getInstance().getString("userid"));
        map.put("id", dataBean.getBrand_id());
        ApiFactory.gitHubAPI().buildImageCode(map).
                enqueue(new BaseMyCallBack<ImageCodeEntity>() {
                    @Override
                    public void onSuccess(Response<ImageCodeEntity> response) {
                        if (response.body() != null && response.body().getData() != null &&
                                response.body().getData().getWechat_image_code() != null) {
                            Glide.with(mContext).load(response.body().getData().getWechat_image_code()).into(miniAppImageView);
                        }
                    }

                    @Override
                    public void onFail(String errmsg) {
                        // A failure shows the server's error message as a short toast, and toLogin
                        // below does nothing.
                        ToastUtils.showShort(errmsg);
                    }

                    @Override
                    public void toLogin(String str) {

                    }
                });
    }

    private void initView() {
        // The layout is inflated with no parent, so the window attributes set below decide its
        // width and position.
        view = inflater.inflate(R.layout.dialog_topic_brand_share, null);
        setContentView(view);
        // Binding comes after inflation because the @BindView fields are looked up inside view.
        ButterKnife.bind(this, view);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        WindowManager.LayoutParams lp = window.getAttributes();
        // Matching the display width makes the sheet span the full screen.
        lp.width = display.getWidth();//宽度为设备宽度
        lp.alpha = 1.0f;//前景色的透明度（1.0完全不透明）
        window.setAttributes(lp);
        //点击Dialog的外部可以消失
        this.setCanceledOnTouchOutside(true);

        Glide.with(mContext).load(dataBean.getImageUrl()).placeholder(R.mipmap.icon_default_product).into(brandImageView);
        // The caption is the banner title with a fixed Chinese suffix appended.
        brandTextView.setText(dataBean.getTitle() + "-大牌驾到");

        // Lists shorter than three are used whole, and each unused slot is set INVISIBLE so the
        // row keeps its spacing; for example, 2 products hide only the third slot. With three or
        // more, subList(0,3) takes the first three as a view over the original list, and slot
        // visibility stays as the layout declares it.
        List<ShopEntity> shopEntityList = new ArrayList<>();
        if (this.shopEntityList.size() < 3 ) {
            shopEntityList = this.shopEntityList;
        switch (shopEntityList.size()){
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
            shopEntityList = this.shopEntityList.subList(0,3);
        }

        // These lists run parallel to shopEntityList, so product i fills slot i; the loop below
        // never passes index 2.
        List<ImageView> imageViewList = new ArrayList<>();
        imageViewList.add(firstImageView);
        imageViewList.add(secondImageView);
        imageViewList.add(thirdImageView);

        List<TextView> textViewList = new ArrayList<>();
        textViewList.add(firstTextView);
        textViewList.add(secondTextView);
        textViewList.add(thirdTextView);


        for (int i = 0; i < shopEntityList.size(); i++) {
            Glide.with(mContext).load(shopEntityList.get(i).getOriginal_img()).apply(myOptions).placeholder(R.mipmap.icon_default_product).into(imageViewList.get(i));
            // The price line joins the price and the unit with a yen sign; for example, price 12.5
            // and unit kg give "￥12.5/kg".
            textViewList.get(i).setText("￥" + shopEntityList.get(i).getStore_price() + "/" + shopEntityList.get(i).getGoods_unit());
        }

        cancelTextView.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });
        // Shares to WeChat Moments: it logs the click, dismisses, then snapshots shareLinearLayout
        // and shares it as an image.
        circleLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                map.put("clickType","朋友圈");
                map.put("brand_id",dataBean.getBrand_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                // The event is reported against ReflectionUtils.getActivity(), not mContext, and
                // carries the click type, brand id and user id.
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Brands-share",map);

                dismiss();
                viewSnapshot(shareLinearLayout ,true);
            }
        });
        wechatLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {

                Map<String,String> map = new HashMap<>();
                map.put("clickType","微信好友");
                map.put("brand_id",dataBean.getBrand_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Brands-share",map);

                dismiss();

                // Sends a mini-program card to a WeChat friend. The banner image is the thumbnail,
                // the banner title is the title, and the page path carries the brand id and user
                // id as query text.
                UMMin umMin = new UMMin(ApiContants.Download_URL);
                UMImage image = new UMImage(mContext, dataBean.getImageUrl());
// 小程序消息封面图片
                umMin.setThumb(image);
// 小程序消息title
                umMin.setTitle(dataBean.getTitle());
// 小程序消息描述
                umMin.setDescription("小程序描述");
// 小程序页面路径
                umMin.setPath("pages_sub/pages/brandList/index?brand_id=" + dataBean.getBrand_id() + "?"+"user_id="+SPUtils.getInstance().getString("userid"));
// 小程序原始id,在微信平台查询
                umMin.setUserName("YOUR_MINI_PROGRAM_ORIGINAL_ID");

                new ShareAction((Activity) mContext)
                        .withMedia(umMin)
                        .setPlatform(SHARE_MEDIA.WEIXIN)
                        .setCallback(shareListener).share();

            }
        });
        // Saves the preview: it logs the click, dismisses, then calls viewSnapshot with isCircle
        // false.
        downloadLinearLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Map<String,String> map = new HashMap<>();
                map.put("clickType","下载海报");
                map.put("brand_id",dataBean.getBrand_id());
                map.put("uid", SPUtils.getInstance().getString("userid"));
                MobclickAgent.onEvent(ReflectionUtils.getActivity(), "Brands-share",map);

                dismiss();
                viewSnapshot(shareLinearLayout ,false);

            }
        });
    }

    /**
     * Takes a bitmap of view from its drawing cache. When isCircle is true, the bitmap is shared
     * to WeChat Moments; otherwise the method checks storage permission and saves through
     * SavePhoto. A null cache, for example from a view with zero size, skips both and shows a
     * toast saying the image could not be made.
     */
    private void viewSnapshot(View view , boolean isCircle) {
        view.setDrawingCacheEnabled(true);
        Bitmap cache = view.getDrawingCache();
        // createBitmap copies the cache so the bitmap remains usable after the cache is disabled
        // on the next line.
        Bitmap bitmap = cache != null ? Bitmap.createBitmap(cache) : null;
        view.setDrawingCacheEnabled(false);
        if (bitmap != null) {
            if(isCircle){
                UMImage umImage = new UMImage(mContext, bitmap);
                new ShareAction((Activity) mContext)
                        .setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
                        .withMedia(umImage)
                        .share();
            }else{
                String[] PERMISSIONS_STORAGE = {
                        "android.permission.READ_EXTERNAL_STORAGE",
                        "android.permission.WRITE_EXTERNAL_STORAGE" };

                if (ContextCompat.checkSelfPermission(mContext,
                        "android.permission.WRITE_EXTERNAL_STORAGE")
                        != PackageManager.PERMISSION_GRANTED) {
                    // Request code 1 is used; the permission request is asynchronous, and the save
                    // below proceeds in the same call.
                    ActivityCompat.requestPermissions((Activity) mContext, PERMISSIONS_STORAGE, 1);
                }
                try {
                    // SavePhoto is given shareLinearLayout itself, so the bitmap taken above only
                    // decides whether this branch runs.
                    new SavePhoto(mContext).SaveBitmapFromView(
                            shareLinearLayout);
                } catch (ParseException e) {
                    // A ParseException is printed with its stack trace and not rethrown.
                    e.printStackTrace();
                }
                ToastUtils.showShort("下载图片 成功");
            }
        }
        else{
            ToastUtils.showShort("生成图片失败");
        }
    }

    /**
     * Each callback except onStart shows a long toast on mContext, and onError appends the
     * throwable's message.
     */
    private UMShareListener shareListener = new UMShareListener() {
        /**
         * @descrption 分享开始的回调
         * @param platform 平台类型
         */
        @Override
        public void onStart(SHARE_MEDIA platform) {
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
        public void onError(SHARE_MEDIA platform, Throwable t) {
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

}
