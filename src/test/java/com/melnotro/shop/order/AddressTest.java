/*
 * Drives the address book and the edit-address screen under Robolectric, then checks what the
 * server saved through the user API's address list. Each test logs in with its own phone number,
 * so the addresses it creates stay apart from other tests' addresses. The region dialog is filled
 * one tier at a time with pickRegion: province, then city, then district. Each tier's rows appear
 * only after the previous pick. The tests then save an address, make one the default, delete one,
 * or check the refusal toasts.
 */
package com.melnotro.shop.order;

import android.app.Dialog;
import android.widget.EditText;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.order.AddressEntity;
import com.fenbevan.entity.home.user.RegionEntity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.order.AddressManageActivity;
import com.melnotro.shop.activity.order.EditAddressActivity;
import com.melnotro.shop.http.factory.ApiFactory;

import org.junit.Test;
import org.robolectric.Robolectric;

import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

public class AddressTest extends OrderTestBase {

    /**
     * Runs the request synchronously with Retrofit's execute(). The tests read index 0 as the
     * first address added and index 1 as the second, so they rely on the server keeping creation
     * order, even after a default is set.
     */
    static List<AddressEntity> addresses() throws Exception {
        return ApiFactory.gitUserAPI().getAddressList().execute().body().getData().getList();
    }

    /**
     * Waits for the named row first, since each tier's list loads only after the previous pick.
     * The row is then looked up again so the click lands on the view present after the wait.
     */
    static void pickRegion(Dialog dialog, String name) {
        waitUntil(() -> withText(dialog.findViewById(R.id.recycler_data), name) != null);
        click(rowOf(withText(dialog.findViewById(R.id.recycler_data), name)));
    }

    @Test
    public void addThroughTheRegionDialogSetDefaultAndDelete() throws Exception {
        login("13500000041");
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        click(manage.findViewById(R.id.tv_add_new_address));
        EditAddressActivity edit = next(manage, EditAddressActivity.class);
        type(edit, R.id.edit_shouhuo, "陈一");
        type(edit, R.id.edit_mobile, "13500004141");
        click(edit.findViewById(R.id.tv_address));
        // The same dialog stays open for all three picks, and each pick fills recycler_data with
        // the next tier.
        Dialog regions = dialog();
        pickRegion(regions, "广东省");
        pickRegion(regions, "广州市");
        pickRegion(regions, "天河区");
        ((EditText) edit.findViewById(R.id.edit_address)).append("体育西路8号");
        click(edit.findViewById(R.id.tv_save));
        waitUntil(edit::isFinishing);
        assertEquals("440106", addresses().get(0).getDistrict());
        assertEquals("广东省广州市天河区体育西路8号", addresses().get(0).getAddress());
        // A second address gives the default toggle somewhere to move to.
        addAddress("陈二");

        // A fresh screen is built so that its list loads both addresses.
        AddressManageActivity again = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        RecyclerView list = again.findViewById(R.id.recycler_address);
        waitUntil(() -> withText(list, "陈二") != null);
        click(withText(rowOf(withText(list, "陈二")), "设为默认"));
        // Both conditions are needed: 已设为默认 must be present, and it must sit in 陈二's own row.
        waitUntil(() -> withText(list, "已设为默认") != null && withText(rowOf(withText(list, "陈二")), "已设为默认") != null);
        assertEquals("1", addresses().get(1).getIs_default());
        click(rowOf(withText(list, "陈二")));
        // Opened without a choosing request, the book stays open when a row is tapped.
        // CheckoutTest covers the case where a tap hands the address back.
        assertFalse("opened from the mine tab, a row does not choose", again.isFinishing());

        // Delete asks for confirmation first, and only tv_continue goes ahead. Of the two
        // addresses, one is left afterwards.
        click(rowOf(withText(list, "陈一")).findViewById(R.id.tv_delete));
        click(dialog().findViewById(R.id.tv_continue));
        waitUntil(() -> withText(list, "陈一") == null);
        assertEquals(1, addresses().size());
    }

    /** After another province is picked, the district tab no longer offers the old city's districts. */
    @Test
    public void anotherProvinceDropsTheOldCitysDistricts() throws Exception {
        // Nothing is typed, because only the region dialog is under test here.
        login("13500000043");
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        click(manage.findViewById(R.id.tv_add_new_address));
        EditAddressActivity edit = next(manage, EditAddressActivity.class);
        click(edit.findViewById(R.id.tv_address));
        Dialog regions = dialog();
        RecyclerView list = regions.findViewById(R.id.recycler_data);
        pickRegion(regions, "广东省");
        pickRegion(regions, "广州市");
        waitUntil(() -> withText(list, "天河区") != null);
        // Going back to the province tab and picking another province must clear the city and
        // district chosen under the old one.
        click(regions.findViewById(R.id.linear_sheng));
        pickRegion(regions, "北京市");
        // 广东省 disappearing shows that the list has moved on from the province tier to the next
        // one.
        waitUntil(() -> withText(list, "广东省") == null);
        click(regions.findViewById(R.id.linear_qu));
        // rows() is read as RegionSubEntity items, so the cast fails if the tab holds anything
        // else.
        assertTrue("the district tab still lists 天河区", rows(list).stream().noneMatch(r -> "天河区".equals(((RegionEntity.RegionSubEntity) r).getName())));
    }

    @Test
    public void aMissingNameOrPhoneIsRefused() {
        login("13500000042");
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        // With only the phone filled, saving is refused with the first message. With the name
        // filled and the phone cleared, it is refused with the second; each toast text is compared
        // exactly.
        type(edit, R.id.edit_mobile, "13500004242");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请填写收货地址", toast());
        type(edit, R.id.edit_shouhuo, "陈三");
        type(edit, R.id.edit_mobile, "");
        click(edit.findViewById(R.id.tv_save));
        assertEquals("请填写手机号码", toast());
    }
}
