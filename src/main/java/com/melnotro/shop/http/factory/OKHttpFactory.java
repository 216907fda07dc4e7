/*
 * Builds one OkHttpClient per factory instance with 25-second connect and read timeouts, a
 * response cache, debug-only body logging, Stetho network inspection and a header interceptor.
 * ScApplication.getInstance() must already be available when the constructor runs.
 */
package com.melnotro.shop.http.factory;

import android.content.pm.ApplicationInfo;
import android.util.Log;

import com.facebook.stetho.okhttp3.StethoInterceptor;
import com.melnotro.shop.ScApplication;
import com.melnotro.shop.http.interceptor.MyHeaderInterceptor;

import java.util.concurrent.TimeUnit;

import okhttp3.Cache;
import okhttp3.OkHttpClient;
import okhttp3.logging.HttpLoggingInterceptor;

public class OKHttpFactory {
    private static final int TIMEOUT_CONNECTION = 25;   //连接超时时间
    private static final int TIMEOUT_READ = 25;         //读取超时时间
    private final OkHttpClient okHttpClient;

    public OKHttpFactory(){
        HttpLoggingInterceptor logging = new HttpLoggingInterceptor(new HttpLoggingInterceptor.Logger() {
            @Override
            public void log(String message) {
                Log.e("zws", "ApiServiceHelper.message -> " + message);
            }
        });
        boolean debuggable = (ScApplication.getInstance().getApplicationInfo().flags
                & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
        // BODY logs full request and response bodies, so logging stays at NONE unless the app's
        // FLAG_DEBUGGABLE bit is set.
        logging.setLevel(debuggable ? HttpLoggingInterceptor.Level.BODY : HttpLoggingInterceptor.Level.NONE);
        // 1024*1024*10 = 10,485,760 bytes is the cache's size limit in the app cache directory.
        Cache cache = new Cache(ScApplication.getInstance().getCacheDir(), 1024*1024*10);

        // Application interceptors run in the order they are added, so logging sees the request
        // before MyHeaderInterceptor changes it. Stetho, as a network interceptor, sees what goes
        // over the wire.
        okHttpClient = new OkHttpClient.Builder()
                .addInterceptor(logging)
                .addNetworkInterceptor(new StethoInterceptor())//stetho监听网络请求
                .cache(cache)
                .addInterceptor(new MyHeaderInterceptor())//添加请求头部
                .retryOnConnectionFailure(true)//错误重连
                .readTimeout(TIMEOUT_READ, TimeUnit.SECONDS)
                .connectTimeout(TIMEOUT_CONNECTION,TimeUnit.SECONDS).build();
    }

    public OkHttpClient getOkHttpClient(){
        return okHttpClient;
    }
}
