package com.melnotro.shop;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;


import android.widget.EditText;

import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.activity.login.LoginAllActivity;
import com.melnotro.shop.activity.login.LoginCodeActivity;
import com.melnotro.shop.fragment.BuyOftenFragment;
import com.melnotro.shop.fragment.CartFragment;
import com.melnotro.shop.fragment.HomeFragment;
import com.melnotro.shop.fragment.MineFragment;
import com.melnotro.shop.fragment.ShopFragment;
import com.melnotro.shop.utils.AllUtils;
import com.melnotro.shop.standin.ShopServer;
import com.melnotro.shop.testhost.ShopTestRunner;

import org.junit.Before;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.LooperMode;
import org.robolectric.shadows.ShadowLog;

import java.lang.reflect.Field;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Starts the shop server's stand-in once per test JVM and points the app at it through the
 * "shop.server" setting; helpers to start screens and wait for the server's replies.
 */
@RunWith(ShopTestRunner.class)
@LooperMode(LooperMode.Mode.PAUSED)
public abstract class ShopTestBase {
    protected static ShopServer server() {
        return ShopTestRunner.server();
    }

    {
        if (System.getenv("SHOP_LOG") != null) ShadowLog.stream = System.out;
    }

    /**
     * Each test starts the app afresh: the app keeps its tabs and the buy-often page as static
     * singletons, the double-tap guard its last tap and SPUtils its stored values, all of which
     * would otherwise outlive the test that set them in one test JVM.
     */
    @Before
    public void freshStart() throws Exception {
        SPUtils.getInstance().clear();
        reset(AllUtils.class, "lastClickTime", 0L);
        for (Class<?> single : new Class<?>[]{HomeFragment.class, ShopFragment.class, CartFragment.class,
                MineFragment.class, BuyOftenFragment.class}) {
            reset(single, "mFragment", null);
        }
    }

    private static void reset(Class<?> owner, String name, Object value) throws Exception {
        Field field = owner.getDeclaredField(name);
        field.setAccessible(true);
        field.set(null, value);
    }

    /** Runs the main looper until the condition holds, while the server's replies arrive. */
    protected static void waitUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) return;
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Lets pending replies arrive and be handled. */
    protected static void settle() {
        long end = System.currentTimeMillis() + 1500;
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle();
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The launcher activity as the manifest names it, started as the home screen would. */
    protected static ActivityController<? extends Activity> launch() throws ClassNotFoundException {
        android.content.Context context = RuntimeEnvironment.getApplication();
        Intent intent = context.getPackageManager().getLaunchIntentForPackage(context.getPackageName());
        @SuppressWarnings("unchecked")
        Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
        return Robolectric.buildActivity(cls, intent).setup();
    }

    /** The screen that the given activity started last, built and shown. */
    protected static <T extends Activity> T next(Activity from, Class<T> expected) {
        Intent started = shadowOf(from).getNextStartedActivity();
        assertTrue("no screen was started", started != null);
        assertTrue("started " + started.getComponent(), expected.getName().equals(started.getComponent().getClassName()));
        return Robolectric.buildActivity(expected, started).setup().get();
    }

    /** Logs in through the app's own login screens: the number, the SMS code, the login. */
    protected static void login(String phone) {
        LoginAllActivity loginAll = Robolectric.buildActivity(LoginAllActivity.class).setup().get();
        ((EditText) loginAll.findViewById(R.id.edit_mobile)).setText(phone);
        click(loginAll.findViewById(R.id.icon_xieyi));
        click(loginAll.findViewById(R.id.tv_login));
        waitUntil(() -> shadowOf(loginAll).peekNextStartedActivity() != null);
        LoginCodeActivity code = next(loginAll, LoginCodeActivity.class);
        ((EditText) code.findViewById(R.id.edit_mobile)).setText(server().lastCode(phone));
        click(code.findViewById(R.id.tv_login));
        waitUntil(() -> SPUtils.getInstance().getBoolean("login_status"));
    }

    protected static void click(View view) {
        assertTrue(view.performClick());
        shadowOf(Looper.getMainLooper()).idle();
    }
}
