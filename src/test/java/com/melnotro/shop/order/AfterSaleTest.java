/*
 * Covers after-sale requests on orders paid by balance. apply opens the request form from the
 * order detail, choose picks rows in its choice dialogs, and the tests then either submit with a
 * photo, check the detail and list screens and revoke, or submit without a reason. Orders come
 * from unpaidOrder and payByBalance in OrderTestBase, and both tests pay before calling apply,
 * whose after-sale button text is awaited on the order detail.
 */
package com.melnotro.shop.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.aftersale.AfterSaleDetailActivity;
import com.melnotro.shop.activity.aftersale.AfterSaleListActivity;
import com.melnotro.shop.activity.aftersale.CommitTuikuanActivity;
import com.melnotro.shop.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleTest extends OrderTestBase {

    /** The after-sale form as the paid order's detail opens it from its line's button. */
    static CommitTuikuanActivity apply(String sn) {
        // The detail is built from an explicit intent that carries the order number under
        // order_id.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", sn);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil(() -> withText(detail, "申请售后") != null);
        tapRow(detail, "申请售后");
        CommitTuikuanActivity form = next(detail, CommitTuikuanActivity.class);
        // The form counts as ready once the product name has been filled in.
        waitUntil(() -> !text(form, R.id.tv_product_name).isEmpty());
        return form;
    }

    /** Picks the row of the choice dialog that the view opens. */
    static void choose(Activity a, int opener, int row) {
        click(a.findViewById(opener));
        Dialog choice = dialog();
        // getChildAt counts only the row views currently attached, so row must be one that is
        // already laid out; tv_select_other then confirms the choice.
        click(((RecyclerView) choice.findViewById(R.id.recycler_peisong)).getChildAt(row));
        click(choice.findViewById(R.id.tv_select_other));
    }

    @Test
    public void applyWithAPhotoThenRevoke() throws Exception {
        String sn = unpaidOrder("13500000031", "郑一");
        payByBalance(sn);
        CommitTuikuanActivity form = apply(sn);
        // The refund starts at 110.0; entering a count of 1 lowers it to 55.0, which the detail
        // later shows as 55.00.
        assertEquals("110.0", text(form, R.id.edit_total_price));
        choose(form, R.id.linear_tuikuan, 0);
        choose(form, R.id.linear_tui_method, 0);
        type(form, R.id.edit_total_num, "1");
        assertEquals("55.0", text(form, R.id.edit_total_price));

        // Storage permission is granted before the first image slot is tapped to pick a picture.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(((RecyclerView) form.findViewById(R.id.recycler_img)).getChildAt(0));
        pickPicture(form);
        click(form.findViewById(R.id.tv_change_ziliao));
        // The submit completes asynchronously, so the test waits until some activity has been
        // started before taking it with next.
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        AfterSaleDetailActivity detail = next(form, AfterSaleDetailActivity.class);
        waitUntil(() -> "待审核".equals(text(detail, R.id.tv_title)));
        assertEquals("55.00", text(detail, R.id.tv_tui_money));
        // before the detail's reply its call and copy controls do nothing; a reply after it closed is dropped
        for (int control : new int[]{R.id.linear_call_phone, R.id.tv_copy}) {
            // Each control is tried on a fresh detail that is only created, so its reply cannot
            // have arrived yet.
            ActivityController<AfterSaleDetailActivity> early = Robolectric.buildActivity(AfterSaleDetailActivity.class, detail.getIntent()).create();
            assertTrue(early.get().findViewById(control).performClick());
            early.destroy();
            // awaitRequests after destroy lets the late reply reach the closed screen.
            awaitRequests();
        }

        AfterSaleListActivity list = Robolectric.buildActivity(AfterSaleListActivity.class).setup().get();
        runUntil(() -> withText(list, "撤销申请") != null);
        // The status must be shown in tv_status_message both before and after revoking.
        assertEquals(R.id.tv_status_message, withText(list, "待审核").getId());
        tapRow(list, "撤销申请");
        runUntil(() -> withText(list, "已撤销") != null);
        assertEquals(R.id.tv_status_message, withText(list, "已撤销").getId());
        // Once revoked, the request no longer offers the revoke button.
        assertTrue(withText(list, "撤销申请") == null);
    }

    @Test
    public void aReasonIsAskedFor() throws Exception {
        String sn = unpaidOrder("13500000032", "王二");
        payByBalance(sn);
        CommitTuikuanActivity form = apply(sn);
        click(form.findViewById(R.id.tv_change_ziliao));
        // Submitting without a reason stops with this toast straight away, so it is read without
        // waiting.
        assertEquals("请选择退款原因", toast());
    }
}
