package com.melnotro.shop.product;

import android.app.Activity;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.http.factory.ApiFactory;

import org.robolectric.annotation.Config;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BooleanSupplier;

import static org.robolectric.Shadows.shadowOf;

/**
 * On a tall screen, so that lists show all their rows: the launcher for a logged-in user; what the
 * server holds, asked through the app's own API services; finding rows.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class ProductTestBase extends ShopTestBase {
    /** Logs in, then starts the launcher (on its home tab) once its page has arrived. */
    Activity home(String phone) throws Exception {
        login(phone);
        Activity main = launch().get();
        settle();
        return main;
    }

    /** Waits as waitUntil does, letting the screen draw its frames meanwhile (lists lay out rows in them). */
    static void waitDrawn(BooleanSupplier condition) {
        waitUntil(() -> {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return condition.getAsBoolean();
        });
    }

    /** The row of a list that shows the text, once the list has laid it out. */
    static View row(RecyclerView list, String text) {
        waitDrawn(() -> withText(list, text) != null);
        View v = withText(list, text);
        while (!(v.getParent() instanceof RecyclerView)) v = (View) v.getParent();
        return v;
    }

    /** The first view under root (depth first) whose text contains the given text, or null. */
    static View withText(View root, String text) {
        if (root instanceof TextView && ((TextView) root).getText().toString().contains(text)) return root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                View found = withText(((ViewGroup) root).getChildAt(i), text);
                if (found != null) return found;
            }
        }
        return null;
    }

    /** Pieces of the product in the logged-in user's cart, as the server holds them. */
    static int inCart(String spu) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", spu);
        return ApiFactory.gitHubAPI().getGoodSpuInfo(map).execute().body().getData().getCart_count();
    }

    static boolean collected(String spu) throws Exception {
        List<ShopEntity> list = ApiFactory.gitUserAPI().getUserCollectionList().execute().body().getData().getList();
        if (list != null) for (ShopEntity e : list) if (spu.equals(e.getGoods_spu_id())) return true;
        return false;
    }
}
