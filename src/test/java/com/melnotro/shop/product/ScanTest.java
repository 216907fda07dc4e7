/*
 * Opens the scanner from the home tab's logo button with the camera granted, then feeds it a code
 * through RemoteView.deliverScanResult. It follows either the result page or the scan record page.
 * Each test logs in with its own phone number, so server-side carts and scan records start apart.
 * Each case is checked in the UI, through rows and the cart badge, and then on the server through
 * inCart or the ApiFactory services.
 */
package com.melnotro.shop.product;

import android.Manifest;
import android.app.Activity;
import android.view.View;

import com.huawei.hms.hmsscankit.RemoteView;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.camera.ScanActivity;
import com.melnotro.shop.activity.camera.ScanRecordActivity;
import com.melnotro.shop.activity.camera.ScanResultActivity;
import com.melnotro.shop.http.factory.ApiFactory;
import com.scwang.smart.refresh.layout.SmartRefreshLayout;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ScanTest extends ProductTestBase {

    /** The home tab's scan entry, with the camera allowed. */
    private ScanActivity scanner(String phone) throws Exception {
        // Granted before home() launches, so opening ScanActivity does not stop at a permission
        // request.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        Activity main = home(phone);
        click(main.findViewById(R.id.img_logo));
        return next(main, ScanActivity.class);
    }

    @Test
    public void scannedCodeShowsItsProductWhichGoesToTheCart() throws Exception {
        ScanActivity scan = scanner("13900000201");
        // The returned flag must be true for a known code, and its result page must list exactly
        // one product.
        assertTrue(RemoteView.deliverScanResult("6900000000108"));
        ScanResultActivity result = next(scan, ScanResultActivity.class);
        waitUntil(() -> count(result.findViewById(R.id.recycler_scan_result)) == 1);
        assertEquals(View.VISIBLE, result.findViewById(R.id.smart_refresh_layout).getVisibility());

        click(row(result.findViewById(R.id.recycler_scan_result), "金谷花生油").findViewById(R.id.tv_qianggou));
        waitUntil(() -> text(result, R.id.back_cart).contains("1"));
        // The server, not just the badge, must hold one piece of SPU "108".
        assertEquals(1, inCart("108"));
    }

    @Test
    public void unknownCodeShowsRecommendationsToAdd() throws Exception {
        ScanActivity scan = scanner("13900000202");
        // Here the return value is not asserted; the unknown code still leads to the result page.
        RemoteView.deliverScanResult("123");
        ScanResultActivity result = next(scan, ScanResultActivity.class);
        waitUntil(() -> count(result.findViewById(R.id.searchResultRv)) > 0);
        // For an unknown code the no-product block shows, and the recommendations list fills
        // instead of the result list.
        assertEquals(View.VISIBLE, result.findViewById(R.id.noProductLinearLayout).getVisibility());
        // The scanned code itself appears in the header text.
        assertTrue(text(result, R.id.tvShopName).contains("123"));

        click(row(result.findViewById(R.id.searchResultRv), "可乐堡可乐").findViewById(R.id.tv_qianggou));
        waitUntil(() -> text(result, R.id.back_cart).contains("1"));
        assertEquals(1, inCart("103"));
    }

    @Test
    public void scanRecordListsPastScansAndDeletesThem() throws Exception {
        ScanActivity scan = scanner("13900000203");
        Map<String, String> map = new HashMap<>();
        map.put("key_word", "6900000000105");
        map.put("type", "3");
        // The search records the code on the server, so the record page already has one past scan
        // when it opens; the response is not read.
        ApiFactory.gitHubAPI().getSearchProductList(map).execute();

        click(scan.findViewById(R.id.text_record));
        ScanRecordActivity record = next(scan, ScanRecordActivity.class);
        waitUntil(() -> count(record.findViewById(R.id.recycler_scan_record)) == 1);
        assertTrue(containing(record.findViewById(R.id.recycler_scan_record), "麦香园苏打饼干") != null);

        click(record.findViewById(R.id.linear_delete));
        // Deleting asks for confirmation, and tv_continue on that dialog goes ahead with it.
        click(dialog().findViewById(R.id.tv_continue));
        waitUntil(() -> count(record.findViewById(R.id.recycler_scan_record)) == 0);
        // The same map is reused to ask the server for scan results, which must be empty after the
        // delete.
        assertEquals(0, ApiFactory.gitHubAPI().getCameScanResult(map).execute().body().getData().size());

        // Records the code on the server again, then pulls to refresh so that the page must fetch
        // it.
        ApiFactory.gitHubAPI().getSearchProductList(map).execute();
        ((SmartRefreshLayout) record.findViewById(R.id.smart_refresh_layout)).autoRefresh();
        // Polls with runUntil until the refreshed list has its one row again.
        runUntil(() -> count(record.findViewById(R.id.recycler_scan_record)) == 1);
        // After the refresh, the 清空失效商品 entry must show again rather than stay hidden since the
        // delete.
        assertTrue("清空失效商品 shown again", withText(record, "清空失效商品") != null);
    }
}
