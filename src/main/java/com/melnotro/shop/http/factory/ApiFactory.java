/*
 * Hands out one lazily created Retrofit proxy per API interface. Each proxy is cached in a static
 * field, so later calls return the same object.
 */
package com.melnotro.shop.http.factory;

import com.melnotro.shop.http.B2BAPI;
import com.melnotro.shop.http.CartApi;
import com.melnotro.shop.http.RetrofitClient;
import com.melnotro.shop.http.userapi.UserApi;

public class ApiFactory {

    private static B2BAPI gitHubAPI;
    private static UserApi gitUserAPI;
    private static CartApi gitCartApi;


    public static B2BAPI gitHubAPI() {
        if (gitHubAPI == null) {
            // A RetrofitClient is constructed only on the first call; the null check skips it
            // afterwards.
            gitHubAPI = new RetrofitClient().getRetrofit().create(B2BAPI.class);
        }
        return gitHubAPI;
    }

    public static UserApi gitUserAPI() {
        if (gitUserAPI == null) {
            gitUserAPI = new RetrofitClient().getRetrofit().create(UserApi.class);
        }
        return gitUserAPI;
    }

    public static CartApi getCartApi() {
        if (gitCartApi == null) {
            gitCartApi = new RetrofitClient().getRetrofit().create(CartApi.class);
        }
        return gitCartApi;
    }

}
