/*
 * Sends a cart update through the cart API and maps each of the three callback outcomes onto the
 * matching AddCartHttpInterface method.
 */
package com.melnotro.shop.utils;

import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.melnotro.shop.http.base.BaseMyCallBack;
import com.melnotro.shop.http.factory.ApiFactory;
import com.melnotro.shop.interfa.AddCartHttpInterface;

import java.util.Map;

import retrofit2.Response;

/**
 * Requests shared by several screens.
 */
public class NeedHttpUtil {

    /**
     * Sets a cart line (goods_spu_id, goods_sku_id, total and optionally selected) and reports the
     * outcome to the caller.
     */
    @SuppressWarnings("unchecked")
    public static void addHttpCart(Map map, final AddCartHttpInterface addCartHttpInterface) {
        // The raw map is cast without checks, so callers must use String keys. The call is
        // asynchronous, and the method returns before any callback.
        ApiFactory.getCartApi().addCartNum((Map<String, Object>) map).enqueue(new BaseMyCallBack<AddGoodsEntity>() {
            @Override
            public void onSuccess(Response<AddGoodsEntity> response) {
                addCartHttpInterface.refreshView(response.body());
            }

            @Override
            public void onFail(String message) {
                addCartHttpInterface.failHttp(message);
            }

            @Override
            public void toLogin(String code) {
                // code is handed on unchanged so the caller can decide how to send the user to log
                // in.
                addCartHttpInterface.needLogin(code);
            }
        });
    }
}
