/*
 * Covers the SMS-code login: reaching it from a screen that needs a login, refusing empty, short
 * or malformed numbers and a wrong code, offering the agreements when they are unticked, and
 * falling back from one-click login to the code login. Each case checks both the app side (stored
 * login_status, started screens, toasts) and the server side (sessions, codes sent).
 */
package com.melnotro.shop.account;

import com.blankj.utilcode.util.BarUtils;
import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.R;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.login.LoginCodeActivity;
import com.melnotro.shop.activity.login.LoginUmActivity;
import com.melnotro.shop.activity.user.SettingActivity;
import com.melnotro.shop.activity.user.UserMessageActivity;
import com.melnotro.shop.activity.web.WebviewCommonActivity;
import com.melnotro.shop.http.ApiContants;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowToast;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

public class LoginTest extends AccountTestBase {

    @Test
    public void loginBySmsCodeFromAPageThatNeedsIt() {
        // Not logged in, so the user message entry leads to the login screens instead of the
        // profile.
        SettingActivity settings = Robolectric.buildActivity(SettingActivity.class).setup().get();
        click(settings.findViewById(R.id.linear_user_message));
        LoginAllActivity loginAll = next(settings, LoginAllActivity.class);
        type(loginAll, R.id.edit_mobile, "13800000001");
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(loginAll).peekNextStartedActivity() != null);
        LoginCodeActivity code = next(loginAll, LoginCodeActivity.class);
        // Laid out so window positions are real. The title must start below the status bar, not
        // under it.
        layout(code);
        int[] title = new int[2];
        withText(code, "验证码登录").getLocationInWindow(title);
        assertTrue(title[1] >= BarUtils.getStatusBarHeight());
        // The code goes into the field that keeps the id edit_mobile.
        type(code, R.id.edit_mobile, server().lastCode("13800000001"));
        click(code.findViewById(R.id.tv_login));
        waitUntil(code::isFinishing);

        assertTrue(SPUtils.getInstance().getBoolean("login_status"));
        // Exactly one session on the server, from the one login made.
        assertEquals(1, server().account("13800000001").get("sessions"));
        // The same entry, now logged in, opens the profile.
        click(settings.findViewById(R.id.linear_user_message));
        UserMessageActivity profile = next(settings, UserMessageActivity.class);
        assertEquals("13800000001", text(profile, R.id.tv_mobile));
        // The nickname the server gives for this number.
        assertEquals("用户0001", text(profile, R.id.tv_nickname));
    }

    @Test
    public void emptyAndMalformedNumbersAreRefused() {
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        // An empty number is refused before any request.
        waitForToast("请输入手机号");
        // Seven digits, too short.
        type(loginAll, R.id.edit_mobile, "1380000");
        click(loginAll.findViewById(R.id.tv_login));
        waitForToast("请输入正确的手机号");
        // Eleven digits with a leading 2, also refused.
        type(loginAll, R.id.edit_mobile, "23800000002");
        click(loginAll.findViewById(R.id.tv_login));
        // The third toast repeats the second's text, so waiting for the text alone would pass on
        // the earlier toast. Waiting for a count of 3 makes sure the new one was shown.
        waitUntil(() -> ShadowToast.shownToastCount() == 3);
        waitForToast("请输入正确的手机号");
        assertNull(shadowOf(loginAll).getNextStartedActivity());
        // No code was sent for the refused number.
        assertNull(server().lastCode("23800000002"));
    }

    @Test
    public void aWrongCodeIsRefused() {
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        type(loginAll, R.id.edit_mobile, "13800000003");
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(loginAll).peekNextStartedActivity() != null);
        LoginCodeActivity code = next(loginAll, LoginCodeActivity.class);
        String right = server().lastCode("13800000003");
        // Any code but the right one: 000000, or 111111 if 000000 happens to be right.
        type(code, R.id.edit_mobile, right.equals("000000") ? "111111" : "000000");
        click(code.findViewById(R.id.tv_login));
        waitForToast("验证码错误");
        // The code screen stays open and the user stays logged out.
        assertFalse(code.isFinishing());
        assertFalse(SPUtils.getInstance().getBoolean("login_status"));
    }

    @Test
    public void untickedAgreementsAreOfferedBeforeTheCodeGoesOut() {
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        type(loginAll, R.id.edit_mobile, "13800000004");
        // With the agreement unticked, login opens a dialog offering the agreements.
        click(loginAll.findViewById(R.id.tv_login));
        click(dialog().findViewById(R.id.tv_zhuce));
        WebviewCommonActivity web = next(loginAll, WebviewCommonActivity.class);
        // The page opened carries the user agreement's URL as its url extra.
        assertEquals(ApiContants.User_Agreement, web.getIntent().getStringExtra("url"));
        // Reading the agreement sends no code yet.
        assertNull(server().lastCode("13800000004"));
        // The agreement dialog is still the latest one. Continuing from it sends the code and
        // opens the code screen.
        click(dialog().findViewById(R.id.tv_continue));
        waitUntil(() -> shadowOf(loginAll).peekNextStartedActivity() != null);
        assertEquals(LoginCodeActivity.class.getName(), shadowOf(loginAll).getNextStartedActivity().getComponent().getClassName());
        assertTrue(server().lastCode("13800000004") != null);
    }

    @Test
    public void oneClickLoginWithoutATokenGoesOnToTheCodeLogin() {
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        click(loginAll.findViewById(R.id.tv_to_login_secret));
        LoginUmActivity um = next(loginAll, LoginUmActivity.class);
        // Without a token the one-click screen closes itself and reopens the code login; settle
        // gives it time to do so.
        settle();
        assertTrue(um.isFinishing());
        next(um, LoginAllActivity.class);
        // Nothing else was started after the code login.
        assertNull(shadowOf(um).getNextStartedActivity());
    }
}
