/*
 * Gives account tests a settings screen opened after a real login through the app's screens, built
 * directly and carrying no extras.
 */
package com.melnotro.shop.account;

import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.activity.user.SettingActivity;

import org.robolectric.Robolectric;

/** The account screens' way in: the settings. */
abstract class AccountTestBase extends ShopTestBase {

    /**
     * Logs in, then opens the settings as the mine tab does (its intent carries no extra unless the
     * user centre names a sales contact).
     */
    static SettingActivity settings(String phone) {
        login(phone);
        return Robolectric.buildActivity(SettingActivity.class).setup().get();
    }
}
