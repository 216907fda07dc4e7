/*
 * Gives the product tests a logged-in launcher and two ways to read the server's own state. home
 * logs in, launches and settles, while inCart and collected call the app's API services
 * synchronously. A test can therefore drive the UI and then check that the server changed too.
 */
package com.melnotro.shop.product;

import android.app.Activity;

import com.fenbevan.entity.home.shop.ShopEntity;
import com.melnotro.shop.ShopTestBase;
import com.melnotro.shop.http.factory.ApiFactory;

import org.robolectric.annotation.Config;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * On a tall screen, so that lists show all their rows: the launcher for a logged-in user; what the
 * server holds, asked through the app's own API services.
 */
@Config(qualifiers = "w400dp-h4000dp")
abstract class ProductTestBase extends ShopTestBase {
    /** Logs in, then starts the launcher (on its home tab) once its page has arrived. */
    Activity home(String phone) throws Exception {
        login(phone);
        Activity main = launch().get();
        // Settling after launch lets the home page's data arrive before callers look up its views.
        settle();
        return main;
    }

    /** Pieces of the product in the logged-in user's cart, as the server holds them. */
    static int inCart(String spu) throws Exception {
        Map<String, String> map = new HashMap<>();
        map.put("goods_spu_id", spu);
        // goods_spu_id is the only query field, and the cart count comes from the product's info
        // reply.
        return ApiFactory.gitHubAPI().getGoodSpuInfo(map).execute().body().getData().getCart_count();
    }

    static boolean collected(String spu) throws Exception {
        List<ShopEntity> list = ApiFactory.gitUserAPI().getUserCollectionList().execute().body().getData().getList();
        // A null list counts as nothing collected, and matching is by exact goods_spu_id.
        if (list != null) for (ShopEntity e : list) if (spu.equals(e.getGoods_spu_id())) return true;
        return false;
    }
}
