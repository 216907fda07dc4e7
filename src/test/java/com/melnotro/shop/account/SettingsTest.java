/*
 * Exercises the settings page and the pages it reaches: the version check with its update dialog,
 * logout, the permission status page and the hidden scene switch. Tests open settings through
 * settings(phone), each with its own number. The version check compares against whatever release
 * server() advertises, and that release is shared by all tests. The first test raises it and
 * restores it in a finally block, and theSameVersionIsReportedAsLatest relies on the advertised
 * release not being newer than the app.
 */
package com.melnotro.shop.account;

import android.Manifest;
import android.content.Context;
import android.content.Intent;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.ChangeSceneActivity;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.user.PermissionActivity;
import com.melnotro.shop.activity.user.SettingActivity;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.dialog.DialogUpdateApp;
import com.melnotro.shop.http.ApiContants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class SettingsTest extends AccountTestBase {

    @Test
    public void versionCheckOffersTheNewerVersionAndLogoutEndsTheSession() throws Exception {
        SettingActivity settings = settings("13800000101");
        // Advertises a newer release so the check finds an update. The dialog is polled for
        // because the check goes through the server.
        server().release("9.9.9", "修复了一些问题", server().url() + "download/shop.apk");
        try {
            click(settings.findViewById(R.id.linear_version));
            waitUntil(() -> dialog() instanceof DialogUpdateApp);
        } finally {
            server().release("1.0.0", "", "");
        }
        assertEquals("v9.9.9更新内容:", text(dialog().findViewById(R.id.tv_title)));
        assertEquals("修复了一些问题", text(dialog().findViewById(R.id.tv_msg)));
        assertEquals("立即更新", text(dialog().findViewById(R.id.tv_update)));
        assertFalse(dialog().findViewById(R.id.tv_red_tips).isShown());
        // Storage permission is granted before update is tapped. The install intent is started
        // from the application, so the application's shadow is watched rather than the activity's.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(dialog().findViewById(R.id.tv_update));
        waitUntil(() -> shadowOf(RuntimeEnvironment.getApplication()).peekNextStartedActivity() != null);
        Intent install = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        // The intent must carry the APK MIME type, a content URI from the app's file provider
        // pointing at Download/shopapp.apk, and a read grant so the installer can open that URI.
        assertEquals("application/vnd.android.package-archive", install.getType());
        assertTrue(install.getData().toString().matches("content://com.melnotro.shop.utilcode.fileprovider/.*/Download/shopapp.apk"));
        assertTrue((install.getFlags() & Intent.FLAG_GRANT_READ_URI_PERMISSION) != 0);

        // Logout goes through a confirm dialog. Confirming finishes settings and clears both the
        // login flag and the stored sessionid.
        click(settings.findViewById(R.id.tv_login_out));
        click(dialog().findViewById(R.id.tv_continue));
        assertTrue(settings.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        assertEquals("", SPUtils.getInstance().getString("sessionid"));
    }

    @Test
    public void theSameVersionIsReportedAsLatest() throws Exception {
        SettingActivity settings = settings("13800000102");
        // With the advertised release no newer than the app, the check ends in the already-latest
        // toast and opens no update dialog.
        click(settings.findViewById(R.id.linear_version));
        waitForToast("已是最新版本");
    }

    @Test
    public void permissionsPageShowsAndAsks() throws Exception {
        // Camera is granted before settings opens, so the page reads it as allowed when it is
        // created. Storage is never granted here and reads as not enabled.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA);
        SettingActivity settings = settings("13800000103");
        click(settings.findViewById(R.id.linear_permission));
        PermissionActivity permission = next(settings, PermissionActivity.class);
        assertEquals("已允许", text(permission.findViewById(R.id.tv_phone_camera)));
        assertEquals("未开启", text(permission.findViewById(R.id.tv_phone_storage)));

        // Even with a rationale flagged for audio, tapping the row must issue a runtime request
        // whose first permission is RECORD_AUDIO.
        shadowOf(permission.getPackageManager()).setShouldShowRequestPermissionRationale(Manifest.permission.RECORD_AUDIO, true);
        click(permission.findViewById(R.id.linear_audio));
        assertEquals(Manifest.permission.RECORD_AUDIO, shadowOf(permission).getLastRequestedPermission().requestedPermissions[0]);
        // Robolectric does not answer the request itself, so the test grants audio and delivers
        // the result by hand. In the results array, 0 is PackageManager.PERMISSION_GRANTED.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO);
        permission.onRequestPermissionsResult(5, new String[]{Manifest.permission.RECORD_AUDIO}, new int[]{0});
        assertEquals("已允许", text(permission.findViewById(R.id.tv_phone_audio)));

        click(permission.findViewById(R.id.linear_private));
        WebviewCommonActivity web = next(permission, WebviewCommonActivity.class);
        // The WebView is taken as the first child of the container, and its last loaded URL must
        // be the privacy policy address.
        WebView page = (WebView) ((LinearLayout) web.findViewById(R.id.container)).getChildAt(0);
        assertEquals(ApiContants.Privacy_Policy, shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void sceneSwitchStoresTheSceneAndLogsOut() throws Exception {
        // A login attempt with a number the app rejects records a failure under recentFail that
        // mentions sendSmsCode. The debug dialog is later expected to list it.
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        type(loginAll, R.id.edit_mobile, "23800000104");
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        waitUntil(() -> SPUtils.getInstance().getString("recentFail").contains("sendSmsCode"));

        SettingActivity settings = settings("13800000104");
        TextView title = settings.findViewById(R.id.tv_title);
        // Five taps on the title, then a long press, open a password dialog. Confirming it opens
        // the scene page, which starts in the production scene.
        for (int i = 0; i < 5; i++) click(title);
        title.performLongClick();
        ((EditText) dialog().findViewById(R.id.edit_password)).setText("YOUR_TEST_PASSWORD");
        click(dialog().findViewById(R.id.tv_continue));
        ChangeSceneActivity scene = next(settings, ChangeSceneActivity.class);
        assertEquals("当前为生产环境", text(scene.findViewById(R.id.tv_now_state)));

        // A long press on img_set opens a dialog listing the recorded failure. Ticking power and
        // confirming stores showDebug as true.
        scene.findViewById(R.id.img_set).performLongClick();
        TextView recentFail = dialog().findViewById(R.id.recentFail);
        assertTrue(recentFail.isShown() && text(recentFail).contains("请输入正确的手机号"));
        click(dialog().findViewById(R.id.power));
        click(dialog().findViewById(R.id.tv_continue));
        assertTrue(SPUtils.getInstance().getBoolean("showDebug"));

        // Choosing the test scene writes 3 under newofficial in new_change_scene and points
        // ApiContants.LYLP_BASEURL at LYLP_TEST. It also logs out and finishes the page.
        click(scene.findViewById(R.id.tv_test));
        assertEquals(3, scene.getSharedPreferences("new_change_scene", Context.MODE_PRIVATE).getInt("newofficial", 0));
        assertEquals(ApiContants.LYLP_TEST, ApiContants.LYLP_BASEURL);
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
        assertTrue(scene.isFinishing());
    }
}
