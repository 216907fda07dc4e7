/*
 * Drives store certification through Robolectric for a logged-in account. The status screen opens
 * the two-step input form, which is filled, submitted and checked against the account record that
 * server() holds, and the status screen then shows the submitted store. A second test submits an
 * incomplete form and checks that no record was stored. The steps use AccountTestBase helpers to
 * click, type and wait, and each one relies on the screen the step before it left open, so they
 * must run in the order written.
 */
package com.melnotro.shop.account;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.R;
import com.melnotro.shop.activity.certification.CertifyStatusActivity;
import com.melnotro.shop.activity.certification.InputInformationActivity;
import com.melnotro.shop.activity.user.SelectMapActivity;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.Map;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class CertifyTest extends AccountTestBase {

    @Test
    public void certifyTheStoreAndSeeItsStatus() throws Exception {
        login("13800000301");
        // Granted before the status screen is built, since the address step later uses the map and
        // both photo steps pick pictures.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_FINE_LOCATION, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        CertifyStatusActivity status = Robolectric.buildActivity(CertifyStatusActivity.class).setup().get();
        // The flow starts only once the status title reads as not yet certified; the form's
        // store-type text is awaited the same way before anything on it is touched.
        waitUntil(() -> "未认证".equals(text(status, R.id.tv_title)));
        click(status.findViewById(R.id.tv_change_ziliao));
        InputInformationActivity form = next(status, InputInformationActivity.class);
        waitUntil(() -> "自营仓".equals(text(form, R.id.tv_area_store)));

        // The agreement box is ticked before tv_login is pressed; the second test shows that
        // without it the form stops with a toast about the agreement.
        form.findViewById(R.id.checkbox_certify).performClick();
        click(form.findViewById(R.id.linear_store_type));
        click(dialog().findViewById(R.id.tv_select_other));
        click(form.findViewById(R.id.tv_login));
        // linear_step_two becoming visible marks the move to the second step, and its fields are
        // typed into only after that.
        waitUntil(() -> form.findViewById(R.id.linear_step_two).isShown());

        type(form, R.id.edit_store_name, "老王便利店");
        chooseAddressOnTheMap(form);
        // The area text fills in only after the map's result has come back through receiveResult,
        // so this wait has to follow chooseAddressOnTheMap.
        waitUntil(() -> !text(form, R.id.tv_area).isEmpty());
        click(form.findViewById(R.id.linear_mianji));
        click(dialog().findViewById(R.id.tv_select_other));
        type(form, R.id.edit_shou_people, "王老板");
        type(form, R.id.edit_shou_phone, "13800000301");
        click(form.findViewById(R.id.relative_mentou));
        click(dialog().findViewById(R.id.tv_select_img));
        pickPicture(form);
        // Each picture step waits for its chooser dialog to close, because the next step looks up
        // its own chooser through dialog() again.
        waitUntil(() -> !dialog().isShowing());
        click(form.findViewById(R.id.relative_yingye));
        click(dialog().findViewById(R.id.tv_select_img));
        pickPicture(form);
        waitUntil(() -> !dialog().isShowing());
        click(form.findViewById(R.id.tv_commit));
        // The form finishing marks a successful submit; only then is the account's identification
        // record read.
        waitUntil(form::isFinishing);

        @SuppressWarnings("unchecked")
        Map<String, Object> held = (Map<String, Object>) server().account("13800000301").get("identification");
        assertEquals("老王便利店", held.get("shop_name"));
        // The certificate image must have been uploaded: its stored value has to start with the
        // server url followed by oss/.
        assertTrue(String.valueOf(held.get("img_shop_cert")).startsWith(server().url() + "oss/"));
        CertifyStatusActivity submitted = next(form, CertifyStatusActivity.class);
        waitUntil(() -> "老王便利店".equals(text(submitted, R.id.tv_store_name)));
        assertEquals("审核中", text(submitted, R.id.tv_title));
        // The shown address is the stored region joined directly to the detail address typed in
        // the form, with no separator between them.
        assertEquals(held.get("region") + text(form, R.id.edit_detail_address), text(submitted, R.id.tv_store_address));

        click(submitted.findViewById(R.id.tv_change_ziliao));
        InputInformationActivity again = next(submitted, InputInformationActivity.class);
        // Reopening the form from the submitted status must prefill the store name that was sent.
        waitUntil(() -> "老王便利店".equals(text(again, R.id.edit_store_name)));

        // a status reply that comes after its screen closed is dropped
        Robolectric.buildActivity(CertifyStatusActivity.class).create().destroy();
        awaitRequests();
    }

    @Test
    public void anIncompleteFormIsNotSent() {
        login("13800000302");
        InputInformationActivity form = Robolectric.buildActivity(InputInformationActivity.class).setup().get();
        click(form.findViewById(R.id.tv_login));
        waitForToast("请阅读并同意服务协议!");
        type(form, R.id.edit_store_name, "老王便利店");
        click(form.findViewById(R.id.tv_commit));
        waitForToast(form.getString(R.string.please_select_shop_address));
        // Both attempts stop at a toast before reaching the server, so this account's
        // identification stays null.
        assertEquals(null, server().account("13800000302").get("identification"));
    }

    /** The map picker as the form opens it: the stand-in's location fix, its nearest place, which it preselects. */
    private static void chooseAddressOnTheMap(InputInformationActivity form) {
        click(form.findViewById(R.id.linear_area));
        // The map activity is built from the exact intent the form started, and that same intent
        // is handed back with the map's result so the form can match the result to its request.
        Intent opened = shadowOf(form).getNextStartedActivity();
        SelectMapActivity map = Robolectric.buildActivity(SelectMapActivity.class, opened).setup().get();
        RecyclerView places = map.findViewById(R.id.addressRv);
        // Confirms only once the place list has at least one row to return.
        waitUntil(() -> places.getAdapter() != null && places.getAdapter().getItemCount() > 0);
        click(map.findViewById(R.id.determineTv));
        shadowOf(form).receiveResult(opened, Activity.RESULT_OK, shadowOf(map).getResultIntent());
    }
}
