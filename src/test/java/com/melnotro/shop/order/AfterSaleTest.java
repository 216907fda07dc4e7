package com.melnotro.shop.order;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.Bitmap;
import android.net.Uri;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.aftersale.AfterSaleDetailActivity;
import com.melnotro.shop.activity.aftersale.AfterSaleListActivity;
import com.melnotro.shop.activity.aftersale.CommitTuikuanActivity;
import com.melnotro.shop.activity.order.OrderDetailActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import java.io.File;
import java.io.FileOutputStream;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class AfterSaleTest extends OrderTestBase {

    /** The after-sale form as the paid order's detail opens it from its line's button. */
    static CommitTuikuanActivity apply(String sn) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), OrderDetailActivity.class);
        intent.putExtra("order_id", sn);
        OrderDetailActivity detail = Robolectric.buildActivity(OrderDetailActivity.class, intent).setup().get();
        waitUntil(() -> OrderListTest.shown(detail, "申请售后") != null);
        OrderListTest.tap(detail, "申请售后");
        CommitTuikuanActivity form = next(detail, CommitTuikuanActivity.class);
        waitUntil(() -> !((TextView) form.findViewById(R.id.tv_product_name)).getText().toString().isEmpty());
        return form;
    }

    /** Picks the row of the choice dialog that the view opens. */
    static void choose(Activity a, int opener, int row) {
        click(a.findViewById(opener));
        Dialog dialog = ShadowDialog.getLatestDialog();
        click(((RecyclerView) dialog.findViewById(R.id.recycler_peisong)).getChildAt(row));
        click(dialog.findViewById(R.id.tv_select_other));
    }

    static File picture() throws Exception {
        File f = new File(RuntimeEnvironment.getApplication().getCacheDir(), "broken.jpg");
        Bitmap b = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888);
        b.eraseColor(0xFFCC3333);
        try (FileOutputStream out = new FileOutputStream(f)) {
            b.compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        return f;
    }

    @Test
    public void applyWithAPhotoThenRevoke() throws Exception {
        login("13500000031");
        Orders.addAddress("郑一");
        String sn = Orders.place("1031", 2);
        Orders.payByBalance(sn);
        CommitTuikuanActivity form = apply(sn);
        assertEquals("104.0", ((EditText) form.findViewById(R.id.edit_total_price)).getText().toString());
        choose(form, R.id.linear_tuikuan, 0);
        choose(form, R.id.linear_tui_method, 0);
        ((EditText) form.findViewById(R.id.edit_total_num)).setText("1");
        assertEquals("52.0", ((EditText) form.findViewById(R.id.edit_total_price)).getText().toString());

        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(((RecyclerView) form.findViewById(R.id.recycler_img)).getChildAt(0));
        Intent picker = shadowOf(form).getNextStartedActivityForResult().intent;
        shadowOf(form).receiveResult(picker, Activity.RESULT_OK, new Intent().setData(Uri.fromFile(picture())));
        click(form.findViewById(R.id.tv_change_ziliao));
        waitUntil(() -> shadowOf(form).peekNextStartedActivity() != null);
        AfterSaleDetailActivity detail = next(form, AfterSaleDetailActivity.class);
        waitUntil(() -> "待审核".equals(((TextView) detail.findViewById(R.id.tv_title)).getText().toString()));
        assertEquals("52.00", ((TextView) detail.findViewById(R.id.tv_tui_money)).getText().toString());

        AfterSaleListActivity list = Robolectric.buildActivity(AfterSaleListActivity.class).setup().get();
        waitTicking(() -> OrderListTest.shown(list, "撤销申请") != null);
        OrderListTest.tap(list, "撤销申请");
        waitTicking(() -> OrderListTest.shown(list, "已撤销") != null);
        assertTrue(OrderListTest.shown(list, "撤销申请") == null);
    }

    @Test
    public void aReasonIsAskedFor() throws Exception {
        login("13500000032");
        Orders.addAddress("王二");
        String sn = Orders.place("1031", 2);
        Orders.payByBalance(sn);
        CommitTuikuanActivity form = apply(sn);
        click(form.findViewById(R.id.tv_change_ziliao));
        assertEquals("请选择退款原因", toast());
    }
}
