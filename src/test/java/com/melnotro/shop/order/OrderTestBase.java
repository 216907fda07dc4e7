package com.melnotro.shop.order;

import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import com.blankj.utilcode.util.SPUtils;
import com.melnotro.shop.ShopTestBase;

import org.junit.Before;
import java.time.Duration;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

/**
 * On a phone-sized screen. SPUtils keeps its stored values in a static cache across the tests of
 * a JVM, so a login of an earlier test would make login() return before this test's session is
 * stored: each test starts logged out.
 */
@Config(qualifiers = "w360dp-h800dp")
public abstract class OrderTestBase extends ShopTestBase {
    @Before
    public void startLoggedOut() {
        SPUtils.getInstance().clear();
    }

    /** Like waitUntil, while the clock runs on too (delayed posts, animations, countdowns). */
    static void waitTicking(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        waitUntil(condition);
    }

    /** The text of the latest toast; ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast t = ShadowToast.getLatestToast();
        if (t == null) return null;
        if (t.getView() == null) return ShadowToast.getTextOfLatestToast();
        TextView text = firstText(t.getView());
        return text == null ? null : text.getText().toString();
    }

    private static TextView firstText(View v) {
        if (v instanceof TextView) return (TextView) v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                TextView found = firstText(((ViewGroup) v).getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
