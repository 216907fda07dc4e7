/*
 * Tests the product detail screen, opened either by tapping a product image on the home tab
 * (fromHome) or directly with an SPU id. It checks prices, labels, the service and gift dialogs,
 * and choosing a spec and quantity. It also covers adding to the cart, collecting and
 * uncollecting, an arrival notice on a sold-out product, sharing, and calling service. Cart and
 * collection results are confirmed on the server through inCart and collected, not only on screen.
 */
package com.melnotro.shop.product;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.webkit.WebView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.product.ProductDetailActivity;
import com.melnotro.shop.dialog.DialogSelectGuige;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProductDetailTest extends ProductTestBase {

    /** The bottom bar's cart count (rows of the page's lists carry the same id). */
    private static TextView cartCount(Activity detail) {
        // Rows of the page's lists carry tv_num_cart too. The bottom bar's count is therefore
        // found beside tv_acrt, inside the same parent, rather than by the first id match in the
        // activity.
        return ((View) detail.findViewById(R.id.tv_acrt).getParent()).findViewById(R.id.tv_num_cart);
    }

    /** A product of the home tab's goods list, tapped. */
    private ProductDetailActivity fromHome(String phone, String name) throws Exception {
        Activity main = home(phone);
        RecyclerView goods = main.findViewById(R.id.recycler_sub);
        click(row(goods, name).findViewById(R.id.img_product));
        ProductDetailActivity detail = next(main, ProductDetailActivity.class);
        // The product's name appearing in tv_product_name marks that the detail has loaded.
        waitUntil(() -> text(detail, R.id.tv_product_name).equals(name));
        return detail;
    }

    @Test
    public void homeProductShowsTheStandInsProduct() throws Exception {
        ProductDetailActivity detail = fromHome("13900000301", "麦香园苏打饼干");
        // The price is checked with contains, so the symbols and decimals around 66 don't matter.
        assertTrue(text(detail, R.id.tv_price).contains("66"));
        assertEquals(View.VISIBLE, detail.findViewById(R.id.secondRl).getVisibility());
        assertEquals("¥11.00", text(detail, R.id.provincialTv));
        assertEquals("¥72.00", text(detail, R.id.tv_click_count));
        assertEquals("/箱", text(detail, R.id.tv_unit));
        assertEquals("品牌：麦香园", text(detail, R.id.tv_brand));
        assertEquals("加入购物车", text(detail, R.id.tv_add_cart));
        assertEquals(1, ((RecyclerView) detail.findViewById(R.id.recycler_label)).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, detail.findViewById(R.id.activityLl).getVisibility());
        assertEquals("苏打饼干满2箱赠饮用水1箱", text(detail, R.id.giftTv));
        // The description is loaded into the WebView as data, and the shadow records the last data
        // it loaded.
        assertTrue(shadowOf((WebView) detail.findViewById(R.id.webview_detail)).getLastLoadData().data.contains("麦香园苏打饼干"));

        click(detail.findViewById(R.id.linear_service));
        Dialog services = dialog();
        assertEquals(2, ((RecyclerView) services.findViewById(R.id.recycler_address)).getAdapter().getItemCount());
        // The service dialog is closed before the gift row is tapped so that it does not cover the
        // gift dialog.
        services.dismiss();
        click(detail.findViewById(R.id.giftLl));
        assertEquals("买饼干送水", text(dialog().findViewById(R.id.tv_title)));
    }

    @Test
    public void chosenSpecAndQuantityGoToTheCart() throws Exception {
        ProductDetailActivity detail = fromHome("13900000302", "清泉饮用天然水");
        click(detail.findViewById(R.id.linear_current_spec));
        // The spec dialog appears only after loading, so the test waits until the latest dialog is
        // a DialogSelectGuige.
        waitUntil(() -> dialog() instanceof DialogSelectGuige);
        Dialog spec = dialog();
        click(row(spec.findViewById(R.id.recycler_guige), "1.5L*12"));
        click(spec.findViewById(R.id.img_plus));
        // The detail shows the dialog's choice as it changes: picking 1.5L*12 and one plus tap
        // give "1.5L*12 2箱".
        assertEquals("1.5L*12 2箱", text(detail, R.id.tv_current_spec));
        // The toast count is taken before adding, so the wait ends on the new toast whatever its
        // text.
        int toasts = ShadowToast.shownToastCount();
        click(spec.findViewById(R.id.tv_add_cart));
        waitUntil(() -> ShadowToast.shownToastCount() > toasts);
        assertEquals(2, inCart("101"));

        // The bar's own button adds one more of SKU 101, making 3 on the server. The bar's count
        // is expected to read 1.
        click(detail.findViewById(R.id.tv_add_cart));
        waitUntil(() -> "1".equals(cartCount(detail).getText().toString()));
        assertEquals(3, inCart("101"));
    }

    @Test
    public void collectAndUncollect() throws Exception {
        ProductDetailActivity detail = fromHome("13900000303", "清泉饮用天然水");
        click(detail.findViewById(R.id.collectTv));
        waitUntil(() -> "已收藏".equals(text(detail, R.id.collectTv)));
        assertTrue(collected("101"));
        click(detail.findViewById(R.id.collectTv));
        waitUntil(() -> "收藏".equals(text(detail, R.id.collectTv)));
        assertTrue(!collected("101"));
    }

    @Test
    public void soldOutProductTakesAnArrivalNoticeAndRecommendsOthers() throws Exception {
        login("13900000304");
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ProductDetailActivity.class);
        // Opened directly with SPU 107 and an add_cart_source of "3". The similar-goods list
        // filling marks that the page has loaded.
        intent.putExtra("goods_spu_id", "107");
        intent.putExtra("add_cart_source", "3");
        ProductDetailActivity detail = Robolectric.buildActivity(ProductDetailActivity.class, intent).setup().get();
        RecyclerView similar = detail.findViewById(R.id.recyclerSub);
        waitUntil(() -> similar.getAdapter().getItemCount() > 0);
        assertEquals("已售罄", text(detail, R.id.tv_add_cart));

        click(detail.findViewById(R.id.hasProductTv));
        waitUntil(() -> "已设置".equals(text(detail, R.id.hasProductTv)));
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", "107");
        // The server's SPU info must now report is_goods_arrival_notice as 1.
        assertEquals(1, ApiFactory.gitHubAPI().getGoodSpuInfo(map).execute().body().getData().getIs_goods_arrival_notice());

        click(row(similar, "麦香园苏打饼干").findViewById(R.id.img_cart_add));
        // The bar's count has to be visible as well as read "1", so both are waited on.
        waitUntil(() -> cartCount(detail).getVisibility() == View.VISIBLE && "1".equals(cartCount(detail).getText().toString()));
        assertEquals(1, inCart("105"));
    }

    @Test
    public void shareGoesThroughTheShareServiceAndServiceCallsThePhone() throws Exception {
        ProductDetailActivity detail = fromHome("13900000305", "可乐堡可乐");
        click(detail.findViewById(R.id.shareImageView));
        Dialog share = dialog();
        assertEquals("可乐堡可乐", text(share.findViewById(R.id.productNameTextView)));
        click(share.findViewById(R.id.wechatLinearLayout));
        // Sharing to WeChat is expected to end in a toast that starts with 失败.
        assertTrue(toast().startsWith("失败"));

        click(detail.findViewById(R.id.tv_link_users));
        // The service button starts ACTION_DIAL, which opens the dialer without placing the call.
        Intent dial = shadowOf(detail).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
    }
}
