/*
 * Declares the cart, checkout, payment and activity endpoints as a Retrofit interface; each method
 * only builds a Call from a caller-filled map or from no parameters at all. Nothing here orders
 * the calls, so whatever sequence the checkout flow needs is kept by the callers.
 */
package com.melnotro.shop.http;

import com.fenbevan.entity.home.PayInfoEntity;
import com.fenbevan.entity.home.TransactionStatusEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.order.ConfirmOrderEntity;
import com.fenbevan.entity.home.order.CreateOrderEntity;
import com.fenbevan.entity.home.order.PayorderEntity;
import com.fenbevan.entity.home.shop.ActivityListBean;
import com.fenbevan.entity.home.shop.ActivityListNewBean;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.CartListEntity;
import com.fenbevan.entity.home.shop.CartTaskEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;

public interface CartApi {
    @FormUrlEncoded
    @POST("Api/Cart/getListZ")
    Call<CartListEntity> getCartList(@FieldMap Map<String, String> params);

    /**
     * The Object-valued map lets callers pass numbers directly; Retrofit converts each value to
     * text, and a null key or value still throws.
     */
    @FormUrlEncoded
    @POST("Api/Cart/modifyGoods")
    Call<AddGoodsEntity> addCartNum(@FieldMap Map<String, Object> params);

    @FormUrlEncoded
    @POST("Api/Cart/removeGoods")
    Call<BaseCallbackBean> removeCartGoods(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Cart/selectedGoods")
    Call<BaseCallbackBean> selectAllGoods(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Api/Buy/confirmOrder")
    Call<ConfirmOrderEntity> confirmOrder(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Api/ActivityNew/getActivityList")
    Call<ActivityListNewBean> getActivityGoodsNew(@FieldMap Map<String, String> params);

    /**
     * A parameterless GET on the Activity path, separate from the ActivityNew POST above, and
     * parsed into a different bean.
     */
    @GET("Api/Activity/getActivityList")
    Call<ActivityListBean> getActivityGoods();
    @GET("Api/Cart/myTask")
    Call<CartTaskEntity> myCartTask();
    @FormUrlEncoded
    @POST("Api/Buy/createOrder")
    Call<CreateOrderEntity> createOrder(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("Api/Buy/payOrderInfo")
    Call<PayorderEntity> payOrderInfo(@FieldMap Map<String, String> params);
    /**
     * payOrderBuy and payOrderBuyNew hit different endpoints but parse into the same
     * PayInfoEntity, so that entity must fit both responses.
     */
    @FormUrlEncoded
    @POST("Api/Buy/payOrder")
    Call<PayInfoEntity> payOrderBuy(@FieldMap Map<String, String> params);
    @FormUrlEncoded
    @POST("Api/Buy/payOrderUnion")
    Call<PayInfoEntity> payOrderBuyNew(@FieldMap Map<String, String> params);

    @FormUrlEncoded
    @POST("Api/Paymemt/getTransactionStatus")
    Call<TransactionStatusEntity> getTransactionStatus(@FieldMap Map<String, String> map);
}
