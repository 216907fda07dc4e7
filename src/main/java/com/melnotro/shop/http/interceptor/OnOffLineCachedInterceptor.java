/*
 * Chooses between network and cache by connectivity. Offline requests are forced to the cache.
 * Each response's Cache-Control is rewritten to a 60-second max-age when online, or an
 * only-if-cached 28-day max-stale when offline.
 */
package com.melnotro.shop.http.interceptor;

import com.blankj.utilcode.util.NetworkUtils;

import java.io.IOException;

import okhttp3.CacheControl;
import okhttp3.Interceptor;
import okhttp3.Request;
import okhttp3.Response;

public class OnOffLineCachedInterceptor implements Interceptor {
    private static final int MAX_AGE = 60;
    private static final int MAX_STALE = 60 * 60 * 24 * 28;

    @Override
    public Response intercept(Chain chain) throws IOException {
        Request request = chain.request();

        if (!NetworkUtils.isConnected()) {
            // FORCE_CACHE never touches the network; with no usable cached entry, OkHttp answers
            // with a 504 instead.
            request = request
                    .newBuilder()
                    .cacheControl(CacheControl.FORCE_CACHE)
                    .build();
        }
        Response response = chain.proceed(request);

        // Connectivity is checked again after the call, so the header chosen reflects the state
        // once the response arrives.
        if (NetworkUtils.isConnected()) {
            response = response
                    .newBuilder()
                    .header("Cache-Control", "public, max-age=" + MAX_AGE)
                    .removeHeader("Pragma")
                    .build();
        } else {
            response = response.newBuilder()
                    .header("Cache-Control", "public, only-if-cached, max-stale=" + MAX_STALE)
                    .removeHeader("Pragma")
                    .build();
        }
        return response;
    }
}
