/*
 * Static helpers with a single piece of shared state, lastClickTime, which isClickAllowed shares
 * across every caller. The navigation helpers all end in start, which adds FLAG_ACTIVITY_NEW_TASK
 * when the context is not an Activity. jumpNext turns a server jump setting (a tpl plus a JSON
 * param) into an Intent, and pushToPage feeds push extras into the same path. The login that addSp
 * writes to the default SPUtils store is read back here by initOss. The span helpers add a ¥ or 元
 * to a number and lay size and color spans over it.
 */
package com.melnotro.shop.utils;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.SystemClock;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextUtils;
import android.text.style.AbsoluteSizeSpan;
import android.text.style.ForegroundColorSpan;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.alibaba.sdk.android.oss.OSSClient;
import com.alibaba.sdk.android.oss.common.auth.OSSPlainTextAKSKCredentialProvider;
import com.blankj.utilcode.util.ActivityUtils;
import com.blankj.utilcode.util.AppUtils;
import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.blankj.utilcode.util.SizeUtils;
import com.blankj.utilcode.util.ToastUtils;
import com.blankj.utilcode.util.UriUtils;
import com.fenbevan.entity.home.global.JumpParamBean;
import com.fenbevan.entity.home.global.JumpSetBean;
import com.fenbevan.entity.home.user.UserInfoEntity;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.activity.SearchShopActivity;
import com.melnotro.shop.activity.aftersale.AfterSaleDetailActivity;
import com.melnotro.shop.activity.aftersale.AfterSaleListActivity;
import com.melnotro.shop.activity.aftersale.CommitTuikuanActivity;
import com.melnotro.shop.activity.certification.CertifyStatusActivity;
import com.melnotro.shop.activity.imagepreview.PreviewImageActivity;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.login.LoginCodeActivity;
import com.melnotro.shop.activity.login.LoginUmActivity;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.BuyOftenActivity;
import com.melnotro.shop.activity.order.CouponsCenterActivity;
import com.melnotro.shop.activity.order.CouponsProductActivity;
import com.melnotro.shop.activity.order.OrderDetailActivity;
import com.melnotro.shop.activity.order.OrderListActivity;
import com.melnotro.shop.activity.order.OrderPayActivity;
import com.melnotro.shop.activity.order.YouhuiquanActivity;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.activity.topic.BrandListActivity;
import com.melnotro.shop.activity.topic.BrandTopicActivity;
import com.melnotro.shop.activity.topic.CombinedActivity;
import com.melnotro.shop.activity.topic.CourseListActivity;
import com.melnotro.shop.activity.topic.DiscountActivity;
import com.melnotro.shop.activity.topic.FullGiftActivity;
import com.melnotro.shop.activity.topic.MoreGiftActivity;
import com.melnotro.shop.activity.topic.SpikeActivity;
import com.melnotro.shop.activity.topic.TaskTopicActivity;
import com.melnotro.shop.activity.topic.TopicActivity;
import com.melnotro.shop.activity.topic.VendorHomeActivity;
import com.melnotro.shop.activity.topic.XianshiActivity;
import com.melnotro.shop.activity.user.BrowHistoryActivity;
import com.melnotro.shop.activity.user.MemberActivity;
import com.melnotro.shop.activity.user.MessageCenterActivity;
import com.melnotro.shop.activity.user.MyCollectActivity;
import com.melnotro.shop.activity.user.MyGiftActivity;
import com.melnotro.shop.activity.user.MyTaskActivity;
import com.melnotro.shop.activity.user.SettingActivity;
import com.melnotro.shop.activity.user.UserYueActivity;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.base.BaseActivity;
import com.melnotro.shop.http.ApiContants;
import com.umeng.message.entity.UMessage;

import java.io.File;
import java.util.ArrayList;
import java.util.Locale;

/**
 * The app's shared helpers: navigation (login, jump settings, pushes, web pages), the stored
 * login, text and drawable helpers for prices and tags, and small device actions.
 */
public class AllUtils {
    /**
     * Taps closer together than this (ms) count as one.
     */
    private static final long MIN_CLICK_DELAY = 500;
    /**
     * One value for the whole app, so a tap on one screen blocks a tap on another within the
     * delay. A value of 0 means no tap has gone through yet.
     */
    private static long lastClickTime;

    /**
     * Opens the login page for a code that asks for one (-1001 no or lapsed session, -1002,
     * -1003). Nothing opens while a login page is already on top.
     */
    public static void toLogin(Context context, String code) {
        if (context == null) return;
        // Checking the top activity keeps several failing requests from stacking up login pages.
        Activity top = ActivityUtils.getTopActivity();
        if (top instanceof LoginAllActivity || top instanceof LoginCodeActivity || top instanceof LoginUmActivity) {
            return;
        }
        start(context, new Intent(context, LoginAllActivity.class));
    }

    /**
     * Stores a login: the user as JSON ("userinfo"), "userid", the session sent with every request
     * ("sessionid") and "login_status".
     */
    public static void addSp(UserInfoEntity userInfoEntity) {
        // Nothing is written when there is no data, so an empty response leaves the previously
        // stored login in place.
        if (userInfoEntity == null || userInfoEntity.getData() == null) return;
        SPUtils.getInstance().put("userinfo", GsonUtil.beanToString(userInfoEntity));
        SPUtils.getInstance().put("userid", userInfoEntity.getData().getUser_id());
        SPUtils.getInstance().put("sessionid", userInfoEntity.getData().getSessionid());
        SPUtils.getInstance().put("login_status", true);
    }

    /**
     * Opens the page a jump setting names: tpl is the page, param a JSON JumpParamBean with what
     * it needs. tpl "Api" is a server action that the callers run themselves; an unknown tpl does
     * nothing.
     */
    public static void jumpNext(Context context, JumpSetBean jumpSet) {
        if (context == null || jumpSet == null || TextUtils.isEmpty(jumpSet.getTpl())) return;
        JumpParamBean param = null;
        // A missing param, or one the catch below rejects, falls back to an empty JumpParamBean.
        // The page then opens with null extras instead of the jump being dropped.
        if (!TextUtils.isEmpty(jumpSet.getParam())) {
            try {
                param = GsonUtil.stringToBean(jumpSet.getParam(), JumpParamBean.class);
            } catch (Exception e) {
                param = null;
            }
        }
        if (param == null) param = new JumpParamBean();
        Intent intent;
        // A switch on a String compares with equals, so case matters: "home" matches nothing and
        // falls to default.
        switch (jumpSet.getTpl()) {
            case "Home":
                // Tab indices 0 to 3 are home, category, cart and mine, passed to MainActivity as
                // the "index" extra.
                intent = mainTab(context, 0);
                break;
            case "CategoryGoodsList":
                // ShopFragment picks the category up from "Cate_id" when it is shown.
                SPUtils.getInstance().put("Cate_id", param.getCateId() == null ? "" : param.getCateId());
                intent = mainTab(context, 1);
                break;
            case "Cart":
                intent = mainTab(context, 2);
                break;
            case "Mine":
                intent = mainTab(context, 3);
                break;
            // Goods, more-gift, often-buy, order-detail and after-sale-apply pages all take
            // param.getId, each under its own extra name.
            case "GoodsDetail":
                intent = new Intent(context, ProductDetailActivity.class);
                intent.putExtra("goods_spu_id", param.getId());
                break;
            case "Search":
                intent = new Intent(context, SearchShopActivity.class);
                break;
            case "Topic":
                intent = new Intent(context, TopicActivity.class);
                intent.putExtra("page_id", param.getPage_id());
                break;
            case "FullGift":
                intent = new Intent(context, FullGiftActivity.class);
                intent.putExtra("page_id", param.getPage_id());
                break;
            case "CouponsProduct":
                intent = new Intent(context, CouponsProductActivity.class);
                intent.putExtra("page_id", param.getPage_id());
                break;
            case "Combined":
                intent = new Intent(context, CombinedActivity.class);
                break;
            case "Xianshi":
                intent = new Intent(context, XianshiActivity.class);
                break;
            case "Seckill":
                intent = new Intent(context, SpikeActivity.class);
                break;
            case "Discount":
                intent = new Intent(context, DiscountActivity.class);
                break;
            case "Brand":
                intent = new Intent(context, BrandTopicActivity.class);
                intent.putExtra("brand_id", param.getBrand_id());
                break;
            case "BrandList":
                intent = new Intent(context, BrandListActivity.class);
                intent.putExtra("brand_id", param.getBrand_id());
                break;
            case "Vendor":
                intent = new Intent(context, VendorHomeActivity.class);
                intent.putExtra("shop_id", param.getShop_id());
                break;
            case "MoreGift":
                intent = new Intent(context, MoreGiftActivity.class);
                intent.putExtra("gift_activity_id", param.getId());
                break;
            case "OftenBuy":
                intent = new Intent(context, BuyOftenActivity.class);
                intent.putExtra("often_type", param.getId());
                break;
            case "TaskCenter":
                intent = new Intent(context, TaskTopicActivity.class);
                break;
            case "CourseList":
                intent = new Intent(context, CourseListActivity.class);
                break;
            case "OrderList":
                intent = new Intent(context, OrderListActivity.class);
                intent.putExtra("ordertype", param.getOrder_type());
                break;
            case "OrderDetail":
                intent = new Intent(context, OrderDetailActivity.class);
                intent.putExtra("order_id", param.getId());
                break;
            case "OrderPay":
                intent = new Intent(context, OrderPayActivity.class);
                intent.putExtra("master_order_sn", param.getMaster_order_sn());
                break;
            case "AfterSaleList":
                intent = new Intent(context, AfterSaleListActivity.class);
                break;
            case "AfterSaleDetail":
                intent = new Intent(context, AfterSaleDetailActivity.class);
                intent.putExtra("refund_id", param.getRefund_id());
                break;
            case "AfterSaleApply":
                intent = new Intent(context, CommitTuikuanActivity.class);
                intent.putExtra("tui_id", param.getId());
                break;
            case "CouponsCenter":
                intent = new Intent(context, CouponsCenterActivity.class);
                break;
            case "MyCoupon":
                intent = new Intent(context, YouhuiquanActivity.class);
                break;
            case "Member":
                intent = new Intent(context, MemberActivity.class);
                break;
            case "Balance":
                intent = new Intent(context, UserYueActivity.class);
                break;
            case "MessageCenter":
                intent = new Intent(context, MessageCenterActivity.class);
                break;
            case "MyCollect":
                intent = new Intent(context, MyCollectActivity.class);
                break;
            case "BrowHistory":
                intent = new Intent(context, BrowHistoryActivity.class);
                break;
            case "MyGift":
                intent = new Intent(context, MyGiftActivity.class);
                break;
            case "MyTask":
                intent = new Intent(context, MyTaskActivity.class);
                break;
            case "Certify":
                intent = new Intent(context, CertifyStatusActivity.class);
                break;
            case "Address":
                intent = new Intent(context, AddressManageActivity.class);
                break;
            case "Setting":
                intent = new Intent(context, SettingActivity.class);
                break;
            case "Web":
                intent = new Intent(context, WebviewCommonActivity.class);
                intent.putExtra("url", param.getUrl());
                break;
            default:
                return;
        }
        start(context, intent);
    }

    /**
     * A tapped push: its extras "tpl" and "param" are a jump setting.
     */
    public static void pushToPage(Context context, UMessage uMessage) {
        if (uMessage == null || uMessage.extra == null) return;
        JumpSetBean jumpSet = new JumpSetBean();
        // A missing "tpl" key gives null, which jumpNext rejects before doing anything.
        jumpSet.setTpl(uMessage.extra.get("tpl"));
        jumpSet.setParam(uMessage.extra.get("param"));
        jumpNext(context, jumpSet);
    }

    public static void jumpToWebview(Context context, String url) {
        Intent intent = new Intent(context, WebviewCommonActivity.class);
        intent.putExtra("url", url);
        start(context, intent);
    }

    public static void jumpPreviewImage(Context context, ArrayList<String> urlList) {
        Intent intent = new Intent(context, PreviewImageActivity.class);
        intent.putStringArrayListExtra("urlList", urlList);
        start(context, intent);
    }

    private static Intent mainTab(Context context, int index) {
        Intent intent = new Intent(context, MainActivity.class);
        intent.putExtra("index", index);
        // CLEAR_TOP with SINGLE_TOP reuses a running MainActivity and closes the pages above it.
        // That instance then receives the new index through onNewIntent instead of being
        // recreated.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        return intent;
    }

    private static void start(Context context, Intent intent) {
        // Starting an activity from a non-Activity context needs a new task; an Activity context
        // starts it in the caller's own task.
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }

    /**
     * True when the tap may go through: the first tap, or one at least MIN_CLICK_DELAY after the
     * last one that went through.
     */
    public static boolean isClickAllowed() {
        long now = SystemClock.elapsedRealtime();
        // elapsedRealtime is monotonic and counts through sleep, so the gap cannot go negative.
        // For example, with taps at 1000, 1300 and 1600 ms, the first passes, the second is
        // refused and the third passes, since 600 ms have gone by since 1000.
        if (lastClickTime != 0 && now - lastClickTime < MIN_CLICK_DELAY) {
            return false;
        }
        // Only allowed taps move the mark, so steady tapping still gets one tap through every 500
        // ms.
        lastClickTime = now;
        return true;
    }

    /**
     * The environment chosen in ChangeSceneActivity: 1 production (also when none was chosen),
     * 2 development, 3 test, 4 UAT.
     */
    public static int getScene(Context context) {
        // Mode 0 is MODE_PRIVATE. A stored 0 and a missing key both read as production.
        int scene = context.getSharedPreferences("new_change_scene", 0).getInt("newofficial", 0);
        return scene == 0 ? 1 : scene;
    }

    /**
     * An upload client for the shop's server, whose object store lies under "oss/", or null when
     * it cannot be made.
     */
    public static OSSClient initOss(Context context) {
        try {
            // "oss" is appended to the base URL without a separator. The credentials come from the
            // stored session, which SPUtils returns as an empty string when no one has logged in.
            return new OSSClient(context.getApplicationContext(), ApiContants.LYLP_BASEURL + "oss",
                    new OSSPlainTextAKSKCredentialProvider(SPUtils.getInstance().getString("sessionid"), ""));
        } catch (Exception e) {
            // Any failure while building the client gives null, so callers must check the result.
            return null;
        }
    }

    /**
     * Opens the dialer with the number filled in.
     */
    public static void callPhone(Context context, String phone) {
        if (context == null || TextUtils.isEmpty(phone)) return;
        // ACTION_DIAL only fills in the number and the user still presses call, so no call
        // permission is needed.
        start(context, new Intent(Intent.ACTION_DIAL, Uri.parse("tel:" + phone)));
    }

    public static void copyText(Context context, String label, String text) {
        ClipboardManager clipboard = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        // With no clipboard service, nothing is copied and no toast is shown.
        if (clipboard == null) return;
        clipboard.setPrimaryClip(ClipData.newPlainText(label, text));
        // The toast is shown only after the clip has been set.
        ToastUtils.showShort("复制成功");
    }

    public static void installApk(File file, Context context) {
        AppUtils.installApp(file);
    }

    /**
     * The file behind a picked Uri; "" when it cannot be had.
     */
    public static String getFilePathByUri(Context context, Uri uri) {
        File file = uri == null ? null : UriUtils.uri2File(uri);
        // Callers get "" rather than null, both for a null Uri and for one that UriUtils cannot
        // turn into a file.
        return file == null ? "" : file.getAbsolutePath();
    }

    /**
     * Whole number of the text; 0 for empty or unreadable text, decimals cut off ("2.5" gives 2).
     */
    public static int StringToInt(String text) {
        if (text == null || text.trim().isEmpty()) return 0;
        try {
            // Whole numbers are tried first. Only if that fails is the text read as a double and
            // cut toward zero: "-2.7" gives -2, "1e3" gives 1000, "3000000000" saturates to
            // 2147483647, and "NaN" gives 0.
            return Integer.parseInt(text.trim());
        } catch (NumberFormatException e) {
            try {
                return (int) Double.parseDouble(text.trim());
            } catch (NumberFormatException e1) {
                return 0;
            }
        }
    }

    /**
     * Moves a view below a see-through status bar: the bar's height is added to its top padding,
     * and to its height when that is fixed.
     */
    public static void addStatusHeightView(View view) {
        if (view == null) return;
        int statusHeight = BarUtils.getStatusBarHeight();
        ViewGroup.LayoutParams params = view.getLayoutParams();
        // Only a fixed positive height grows. MATCH_PARENT (-1) and WRAP_CONTENT (-2) are negative
        // and left alone, and the padding alone then moves the content.
        if (params != null && params.height > 0) {
            params.height += statusHeight;
            view.setLayoutParams(params);
        }
        // Padding is added rather than set, so calling this twice on one view shifts it down by
        // two bar heights.
        view.setPadding(view.getPaddingLeft(), view.getPaddingTop() + statusHeight,
                view.getPaddingRight(), view.getPaddingBottom());
        Activity activity = ActivityUtils.getActivityByContext(view.getContext());
        if (activity instanceof BaseActivity) ((BaseActivity) activity).keepsBelowStatusBar = true;
    }

    /**
     * A price "¥" + price, the "¥" in size (px).
     */
    public static SpannableString setFirstCharScale(String price, float size) {
        SpannableString text = new SpannableString("¥" + price);
        // The span 0..1 covers only the "¥". AbsoluteSizeSpan(int) takes px, and size is cut to an
        // int, so 13.7 becomes 13 px.
        text.setSpan(new AbsoluteSizeSpan((int) size), 0, 1, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * As setFirstCharScale, the whole text in color.
     */
    public static SpannableString setFirstCharScale(String price, float size, int color) {
        SpannableString text = setFirstCharScale(price, size);
        // The color covers both the ¥ and the price, and the size span from the inner call stays
        // in place.
        text.setSpan(new ForegroundColorSpan(color), 0, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * As setFirstCharScale, the whole text in a colour given as "#RRGGBB" or "#AARRGGBB".
     */
    public static SpannableString setFirstCharScale(String price, float size, String color) {
        // Color.parseColor throws IllegalArgumentException for a string it cannot parse.
        return setFirstCharScale(price, size, Color.parseColor(color));
    }

    /**
     * As setFirstCharScale, in grey (goods out of stock).
     */
    public static SpannableString setFirstCharScaleGray(String price, float size) {
        return setFirstCharScale(price, size, 0xFF999999);
    }

    /**
     * An amount with "元" after it, the "元" in size (px).
     */
    public static SpannableString setLastCharScale(String money, float size) {
        SpannableString text = new SpannableString(money + "元");
        // The size span covers only the final 元; for "12.50" the text is "12.50元" and only index 5
        // is resized.
        text.setSpan(new AbsoluteSizeSpan((int) size), text.length() - 1, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        return text;
    }

    /**
     * A price "¥" + price with the "¥" and the decimals from the point on in size (px).
     */
    public static SpannableString setFirstAndLast(String price, float size) {
        SpannableString text = setFirstCharScale(price, size);
        // Searched in the text with the ¥ in front, so point is an index into the full string:
        // "¥12.50" gives 3 and resizes ".50". A found point is always above 0 because index 0 is
        // the ¥, and a price with no point gets no second span.
        int point = text.toString().indexOf('.');
        if (point > 0) {
            text.setSpan(new AbsoluteSizeSpan((int) size), point, text.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        }
        return text;
    }

    /**
     * Remaining seconds as text. type 4: "1天02时03分04秒"; type 3: "26时03分04秒", the days
     * counted in the hours.
     */
    public static String formatLongToTimeStr(long seconds, int type) {
        long[] parts = split(seconds);
        if (type == 4) {
            // Locale.CHINA keeps the digits in ASCII whatever the device locale is.
            return String.format(Locale.CHINA, "%d天%02d时%02d分%02d秒", parts[0], parts[1], parts[2], parts[3]);
        }
        // Every type other than 4 takes this branch. For example, 93784 s is 1 d 2 h 3 m 4 s and
        // gives "26时03分04秒".
        return String.format(Locale.CHINA, "%02d时%02d分%02d秒", parts[0] * 24 + parts[1], parts[2], parts[3]);
    }

    /**
     * Remaining seconds as a clock. type 3: "HH : MM : SS", the days counted in the hours (two
     * digits at 0-1, 5-6 and 10-11); type 4: "DD : HH : MM : SS".
     */
    public static String formatLongToTimeStrDian(long seconds, int type) {
        long[] parts = split(seconds);
        if (type == 4) {
            return String.format(Locale.CHINA, "%02d : %02d : %02d : %02d", parts[0], parts[1], parts[2], parts[3]);
        }
        // %02d sets only a minimum width, so 360000 s (4 days 4 hours) gives "100 : 00 : 00" with
        // a three-digit first field.
        return String.format(Locale.CHINA, "%02d : %02d : %02d", parts[0] * 24 + parts[1], parts[2], parts[3]);
    }

    /**
     * Days, hours, minutes and seconds of a count of seconds; negative counts as 0.
     */
    private static long[] split(long seconds) {
        long s = Math.max(0, seconds);
        // For example, 90061 gives {1, 1, 1, 1}, since 86400 + 3600 + 60 + 1 = 90061.
        return new long[]{s / 86400, s % 86400 / 3600, s % 3600 / 60, s % 60};
    }

    /**
     * A rounded rectangle, radius and stroke width in dp: filled with color, or outlined in it.
     */
    public static GradientDrawable getRoundRectDrawable(int radius, int color, boolean isFill, int strokeWidth) {
        GradientDrawable drawable = new GradientDrawable();
        drawable.setShape(GradientDrawable.RECTANGLE);
        // The dp values go through SizeUtils.dp2px, so radius 4 at density 3 becomes 12 px.
        drawable.setCornerRadius(SizeUtils.dp2px(radius));
        if (isFill) {
            drawable.setColor(color);
        } else {
            // A transparent fill, so only the stroke shows.
            drawable.setColor(0x00000000);
            drawable.setStroke(SizeUtils.dp2px(strokeWidth), color);
        }
        return drawable;
    }

    public static void setTextColor(int color, TextView... views) {
        for (TextView view : views) {
            // Null views in the list are skipped, so callers can pass views that may be absent
            // from a layout.
            if (view != null) view.setTextColor(color);
        }
    }

    public static void setBacColor(int drawableRes, View... views) {
        for (View view : views) {
            if (view != null) view.setBackgroundResource(drawableRes);
        }
    }

    /**
     * The "other ways to log in" link shown on the one-tap login page, marginTop dp from the top.
     */
    public static View initSwitchView(int marginTop, Context context) {
        TextView textView = new TextView(context);
        textView.setText("切换其他登录方式");
        textView.setTextColor(0xFF333333);
        // Sized in sp, so the text follows the user's font scale.
        textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(
                RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
        // Only the top margin is set, converted from dp. These RelativeLayout params, including
        // CENTER_HORIZONTAL, take effect only inside a RelativeLayout parent.
        params.setMargins(0, SizeUtils.dp2px(marginTop), 0, 0);
        params.addRule(RelativeLayout.CENTER_HORIZONTAL, RelativeLayout.TRUE);
        textView.setLayoutParams(params);
        return textView;
    }
}
