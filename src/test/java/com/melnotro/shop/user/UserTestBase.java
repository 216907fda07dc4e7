package com.melnotro.shop.user;

import android.app.Activity;
import android.os.Looper;
import android.util.DisplayMetrics;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;

import com.melnotro.shop.MainActivity;
import com.melnotro.shop.R;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.http.factory.ApiFactory;

import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** The mine tab, taps on list rows, and input given through the app's own API services. */
@Config(qualifiers = "w360dp-h640dp-xxhdpi")
abstract class UserTestBase extends ShopTestBase {

    /** Logs in and opens the launcher's mine tab, once the user centre has arrived. */
    static MainActivity mineTab(String phone) throws Exception {
        login(phone);
        MainActivity main = (MainActivity) launch().get();
        click(main.findViewById(R.id.tv_tab_mine));
        RecyclerView service = main.findViewById(R.id.recycler_service);
        waitUntil(() -> service.getAdapter() != null && service.getAdapter().getItemCount() > 0);
        return main;
    }

    /** Taps the view a while after the last tap, as the app's double-tap guard wants. */
    static void tap(View view) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        click(view);
    }

    /** Lays the screen out at the display's size, so that lists make the rows shown. */
    static void layout(Activity activity) {
        View root = activity.getWindow().getDecorView();
        DisplayMetrics display = activity.getResources().getDisplayMetrics();
        root.measure(View.MeasureSpec.makeMeasureSpec(display.widthPixels, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(display.heightPixels, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, display.widthPixels, display.heightPixels);
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** The row of a list that shows the text, laid out. */
    static View row(Activity activity, String text) {
        layout(activity);
        View shown = withText(activity.getWindow().getDecorView(), text);
        assertNotNull("no row shows " + text, shown);
        View v = shown;
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first view under root that shows the text (depth first), or null. */
    static View withText(View root, String text) {
        if (root.getVisibility() != View.VISIBLE) return null;
        if (root instanceof TextView && ((TextView) root).getText().toString().equals(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** The text of the latest toast, also when ToastUtils shows it in a view of its own. */
    static String toast() {
        Toast toast = ShadowToast.getLatestToast();
        if (toast == null) return null;
        if (toast.getView() == null) return ShadowToast.getTextOfLatestToast();
        return ((TextView) toast.getView().findViewById(android.R.id.message)).getText().toString();
    }

    static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /** As waitUntil, letting the clock run too (delayed posts, refresh animations). */
    static void runUntil(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 15000;
        while (!condition.getAsBoolean() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100));
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                Thread.currentThread().interrupt();
            }
        }
        assertTrue("condition not met in time", condition.getAsBoolean());
    }

    /** Buys the member package (gear) by balance, as the shop's server allows; its order number. */
    static String buyMemberByBalance(String gear, String amount) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("pay_code", "lpPay");
        map.put("amount", amount);
        map.put("from", "member");
        map.put("extra", gear);
        map.put("order_sn", "");
        return ApiFactory.gitUserAPI().getPayPayMoneyParam(map).execute().body().getData().getOrder_sn();
    }
}
