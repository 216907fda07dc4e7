/*
 * Builds one Retrofit instance per object, wiring an OkHttp client, the shop API base URL and two
 * response converters.
 */
package com.melnotro.shop.http;

import com.hjq.gson.factory.GsonFactory;
import com.melnotro.shop.http.factory.OKHttpFactory;

import retrofit2.Retrofit;
import retrofit2.converter.gson.GsonConverterFactory;

public class RetrofitClient {

    private  final Retrofit retrofit;
    public RetrofitClient(){

       retrofit = new Retrofit.Builder()
                .client(new OKHttpFactory().getOkHttpClient())//网络请求客户端okhttp客户端
                .baseUrl(ApiContants.LYLP_BASEURL)//网络请求基地
                .addConverterFactory(StringConverter.create())//这里转换成string格式
                .addConverterFactory(GsonConverterFactory.create(GsonFactory.getSingletonGson()))//解析的转换器，这里转换成gson的
                .build();
    }


    public Retrofit getRetrofit(){
        return retrofit;
    }
}
