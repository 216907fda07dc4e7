/*
 * Drives the profile and account-cancellation screens under Robolectric, starting from the
 * settings page that settings(phone) opens for a logged-in number, and checks each change against
 * the test server's account records. Each test logs in with a different number, so the server
 * accounts they change are distinct. The SMS flows share one pattern: tap the send control, poll
 * until server().lastCode returns a code for that number, type it and submit, then wait for the
 * page to finish or to start the next one. Each page opened by the one before is obtained through
 * next(previous, type).
 */
package com.melnotro.shop.account;

import android.Manifest;
import android.content.Intent;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.user.AccountAssociationActivity;
import com.melnotro.shop.activity.user.AuthenticationActivity;
import com.melnotro.shop.activity.user.ChangePasswordActivity;
import com.melnotro.shop.activity.user.ChangePhoneActivity;
import com.melnotro.shop.activity.user.PermissionActivity;
import com.melnotro.shop.activity.user.ServiceDescriptionActivity;
import com.melnotro.shop.activity.user.SettingActivity;
import com.melnotro.shop.activity.user.UserMessageActivity;
import com.melnotro.shop.activity.user.UserVerifyphoneActivity;

import org.junit.Test;
import org.robolectric.RuntimeEnvironment;

import java.io.InputStream;
import java.net.URL;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class ProfileTest extends AccountTestBase {

    /**
     * Opens settings as the given number and taps the user-message row. The password, phone and
     * nickname tests all begin here, while cancellation starts from settings directly.
     */
    private static UserMessageActivity profile(String phone) {
        SettingActivity settings = settings(phone);
        click(settings.findViewById(R.id.linear_user_message));
        return next(settings, UserMessageActivity.class);
    }

    @Test
    public void changePasswordAfterVerifyingThePhone() {
        UserMessageActivity profile = profile("13800000201");
        click(profile.findViewById(R.id.linear_change_password));
        UserVerifyphoneActivity verify = next(profile, UserVerifyphoneActivity.class);
        click(verify.findViewById(R.id.tv_code_status));
        // The code is polled for because it exists only after the send request has reached the
        // server.
        waitUntil(() -> server().lastCode("13800000201") != null);
        type(verify, R.id.edit_code, server().lastCode("13800000201"));
        click(verify.findViewById(R.id.tv_next));
        // The password page is awaited by peeking, which leaves the started intent in place for
        // next() to take.
        waitUntil(() -> shadowOf(verify).peekNextStartedActivity() != null);
        ChangePasswordActivity password = next(verify, ChangePasswordActivity.class);

        // The first entry is typed before the mask check, so the check runs on a field that holds
        // text.
        type(password, R.id.edit_password, "secret88");
        assertTrue(((EditText) password.findViewById(R.id.edit_password)).getTransformationMethod() instanceof PasswordTransformationMethod);
        type(password, R.id.edit_password_two, "secret89");
        click(password.findViewById(R.id.tv_next));
        // A confirmation that differs by one character must be refused with a toast. Only after
        // both fields agree is the page expected to finish.
        waitForToast("两次输入密码不一致");
        type(password, R.id.edit_password_two, "secret88");
        click(password.findViewById(R.id.tv_next));
        waitUntil(password::isFinishing);
        // Finishing alone is not taken as proof: the server's record is read to show that the new
        // password was sent.
        assertEquals("secret88", server().account("13800000201").get("password"));
    }

    @Test
    public void changePhoneWithCodesToTheOldAndTheNewNumber() {
        UserMessageActivity profile = profile("13800000202");
        click(profile.findViewById(R.id.linear_phone));
        ChangePhoneActivity change = next(profile, ChangePhoneActivity.class);
        // The first code goes to the current number. edit_mobile is waited on as shown, which
        // marks the move to the second step.
        click(change.findViewById(R.id.sendCodeTv));
        waitUntil(() -> server().lastCode("13800000202") != null);
        type(change, R.id.edit_code, server().lastCode("13800000202"));
        click(change.findViewById(R.id.tv_next));
        waitUntil(() -> change.findViewById(R.id.edit_mobile).isShown());

        type(change, R.id.edit_mobile, "13800000212");
        // The same send and submit controls now act on the new number, and the code typed must be
        // the one the server issued to it.
        click(change.findViewById(R.id.sendCodeTv));
        waitUntil(() -> server().lastCode("13800000212") != null);
        type(change, R.id.edit_code, server().lastCode("13800000212"));
        click(change.findViewById(R.id.tv_next));
        waitUntil(change::isFinishing);
        // The account moves: the old number's record is gone, one exists under the new number, and
        // the cached userinfo in SPUtils carries the new number.
        assertNull(server().account("13800000202"));
        assertTrue(server().account("13800000212") != null);
        assertTrue(SPUtils.getInstance().getString("userinfo").contains("13800000212"));
    }

    @Test
    public void nicknameAndAvatarReachTheServer() throws Exception {
        UserMessageActivity profile = profile("13800000203");
        // The name row opens a text dialog. dialog() is looked up again for each access rather
        // than held.
        click(profile.findViewById(R.id.linear_user_name));
        ((EditText) dialog().findViewById(R.id.edit_common)).setText("小卖部老王");
        click(dialog().findViewById(R.id.tv_continue));
        // The phone row is checked at once. The name row is polled, since the new name may not
        // show yet when the click returns.
        assertTrue(withText(profile.findViewById(R.id.linear_phone), "13800000203") != null);
        waitUntil(() -> withText(profile.findViewById(R.id.linear_user_name), "小卖部老王") != null);
        assertEquals("小卖部老王", server().account("13800000203").get("nickname"));

        // Storage permission is granted before the header is tapped, so it is already held when
        // the image chooser runs.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.WRITE_EXTERNAL_STORAGE);
        click(profile.findViewById(R.id.linear_header));
        click(dialog().findViewById(R.id.tv_select_img));
        pickPicture(profile);
        // Polls until head_pic is no longer empty. The address must then lie under the server's
        // oss/ path, and reading it must yield at least one byte, so the upload is served back.
        waitUntil(() -> !"".equals(server().account("13800000203").get("head_pic")));
        String url = (String) server().account("13800000203").get("head_pic");
        assertTrue(url.startsWith(server().url() + "oss/"));
        try (InputStream in = new URL(url).openStream()) {
            assertTrue(in.read() >= 0);
        }
    }

    @Test
    public void cancelTheAccount() {
        SettingActivity settings = settings("13800000204");
        click(settings.findViewById(R.id.linear_permission));
        PermissionActivity permission = next(settings, PermissionActivity.class);
        click(permission.findViewById(R.id.serviceLl));
        ServiceDescriptionActivity service = next(permission, ServiceDescriptionActivity.class);
        click(service.findViewById(R.id.accountAssLl));
        AccountAssociationActivity association = next(service, AccountAssociationActivity.class);
        // The agreement label sits beside the checkbox, so it is searched for within the box's
        // parent view.
        assertTrue(containing((View) association.findViewById(R.id.img_is_select).getParent(), "同意《笑拼购账号注销须知》") != null);
        // One tap followed by next is refused with the agreement toast and starts nothing, so the
        // box starts ticked and this tap clears it. The second tap ticks it again, and next then
        // opens authentication.
        click(association.findViewById(R.id.img_is_select));
        click(association.findViewById(R.id.nextStepTv));
        waitForToast("请阅读并同意《笑拼购账号注销须知》");
        assertNull(shadowOf(association).getNextStartedActivity());
        click(association.findViewById(R.id.img_is_select));
        click(association.findViewById(R.id.nextStepTv));
        AuthenticationActivity auth = next(association, AuthenticationActivity.class);

        click(auth.findViewById(R.id.sendCodeTv));
        waitUntil(() -> server().lastCode("13800000204") != null);
        type(auth, R.id.editCodeEt, server().lastCode("13800000204"));
        click(auth.findViewById(R.id.commitTv));
        waitUntil(auth::isFinishing);
        // After a confirmed cancellation the page finishes and starts MainActivity with the extra
        // index set to 3. The server drops the account and SPUtils records the user as logged out.
        Intent main = shadowOf(auth).getNextStartedActivity();
        assertEquals(MainActivity.class.getName(), main.getComponent().getClassName());
        assertEquals(3, main.getIntExtra("index", 0));
        assertNull(server().account("13800000204"));
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
    }
}
