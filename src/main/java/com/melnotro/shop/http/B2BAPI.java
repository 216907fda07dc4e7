/*
 * Declares the shop's catalog, search, promotion, coupon, refund and task endpoints as a Retrofit
 * service interface, whose implementation Retrofit generates; each method only builds a Call that
 * the caller must execute or enqueue. Relative paths resolve against the base URL the Retrofit
 * instance was built with, and the converters registered there parse each response body into the
 * declared entity. Most methods send their parameters as a form-encoded POST body taken from a
 * caller-filled map. The GET methods carry no parameters or take the whole URL as an argument.
 */
package com.melnotro.shop.http;

import com.fenbevan.entity.home.BrandInfoBean;
import com.fenbevan.entity.home.CategoryBrandEntity;
import com.fenbevan.entity.home.CategoryBrandLetterEntity;
import com.fenbevan.entity.home.CategoryListEntity;
import com.fenbevan.entity.home.GoodsTaPriceEntity;
import com.fenbevan.entity.home.HomeDataEntity;
import com.fenbevan.entity.home.SearchWordsEntity;
import com.fenbevan.entity.home.ZhuantiEntity;
import com.fenbevan.entity.home.ZhuantiSubEntity;
import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.base.BaseErrorCallbackBean;
import com.fenbevan.entity.home.global.UpdateDataEntity;
import com.fenbevan.entity.home.order.CommitTuiEntity;
import com.fenbevan.entity.home.order.CommitTuihuoEntity;
import com.fenbevan.entity.home.order.CouponsCenterEntity;
import com.fenbevan.entity.home.order.CouponsUseEntity;
import com.fenbevan.entity.home.order.GetCouponsEntity;
import com.fenbevan.entity.home.order.RedpacListEntity;
import com.fenbevan.entity.home.order.ShouhouDetailEntity;
import com.fenbevan.entity.home.order.SpikeCategoryEntity;
import com.fenbevan.entity.home.order.SpikeEntity;
import com.fenbevan.entity.home.order.XianshiEntity;
import com.fenbevan.entity.home.order.YouhuiquanEntity;
import com.fenbevan.entity.home.shop.AddGoodsEntity;
import com.fenbevan.entity.home.shop.BarcodeSearchEntity;
import com.fenbevan.entity.home.shop.BuyOftenEntity;
import com.fenbevan.entity.home.shop.CameScanResultEntity;
import com.fenbevan.entity.home.shop.GoodsNoticeEntity;
import com.fenbevan.entity.home.shop.HotWordsBean;
import com.fenbevan.entity.home.shop.ImageCodeEntity;
import com.fenbevan.entity.home.shop.MoreGiftEntity;
import com.fenbevan.entity.home.shop.ProductDetailEntity;
import com.fenbevan.entity.home.shop.ProductListEntity;
import com.fenbevan.entity.home.shop.ShopInfoEntity;
import com.fenbevan.entity.home.shop.ShopListEntity;
import com.fenbevan.entity.home.topic.BrandListEntity;
import com.fenbevan.entity.home.topic.TaskTopicEntity;
import com.fenbevan.entity.home.user.CityEntity;

import java.util.Map;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.POST;
import retrofit2.http.Url;

public interface B2BAPI {
    /**
     * Each map entry becomes one form field; Retrofit throws IllegalArgumentException on a null
     * map, key or value, so callers must drop absent parameters instead of passing null.
     */
    @FormUrlEncoded
    @POST("Api/Home/classicTabsGoodslist")
    Call<ShopListEntity> classicTabsGoodslist(@FieldMap Map<String, String> map);

    /**
     * A parameterless GET sends only the fixed path, so the result depends on server-side state
     * and any headers the HTTP client adds.
     */
    @GET("Api/Home/index")
    Call<HomeDataEntity> getHome();

    @GET
    Call<ShopInfoEntity>  getShopInfo(@Url String url);

    @FormUrlEncoded
    @POST("Api/Goods/getSearchWords")
    Call<SearchWordsEntity> getSearchWords(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Goods/getSearchList")
    Call<BarcodeSearchEntity> getSearchProductList(
            @FieldMap Map<String, String> map);

    @GET("Api/Tags/getSearchHotTagsList")
    Call<HotWordsBean> getSearchHotTagsList();

    @FormUrlEncoded
    @POST("Api/Goods/moreGiftGoods")
    Call<MoreGiftEntity> moreGiftGoods(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsSeckill/goodsNotice")
    Call<GoodsNoticeEntity> goodsNotice(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsSeckill/getListForTime")
    Call<SpikeEntity> getSpikeList(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/AdsPage/getPageInfo")
    Call<ZhuantiEntity> getPageInfo(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsBrand/getBrandInfo")
    Call<BrandInfoBean> getBrandInfo(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/AdsPage/getGoodsList")
    Call<ZhuantiSubEntity> getTopicList(
            @FieldMap Map<String, String> map);

    /**
     * Shares ZhuantiSubEntity with getTopicList and getBrandGoodsList, so changing that entity
     * changes how all three responses are parsed.
     */
    @FormUrlEncoded
    @POST("Api/GoodsTaPrice/getList")
    Call<ZhuantiSubEntity> getGoodsTaPriceGoodsList(
            @FieldMap Map<String, String> map);

    @GET("Api/Home/getCitys")
    Call<CityEntity> getCities();

    @GET("Api/OftenBuy/getList")
    Call<BuyOftenEntity> getOftenBuyList();
    @FormUrlEncoded
    @POST("Api/OftenBuy/getMoreList")
    Call<ProductListEntity> getMoreOftenBuyList(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Coupon/getPageCoupons")
    Call<CouponsCenterEntity> getPageCoupons(
            @FieldMap Map<String, String> map);


    /**
     * Values are Objects, so Retrofit turns each into text through its string conversion before
     * form encoding; the same holds for the other Object-valued maps here.
     */
    @FormUrlEncoded
    @POST("Api/Coupon/getCanUseCoupons")
    Call<CouponsUseEntity> getCanUseCoupons(
            @FieldMap Map<String, Object> map);


    @FormUrlEncoded
    @POST("Api/GoodsCombined/getList")
    Call<XianshiEntity> getCombinedList(
            @FieldMap Map<String, String> map);

    @GET("Api/Coupon/getCouponsList")
    Call<CouponsCenterEntity> getCouponsList();

    @FormUrlEncoded
    @POST("Api/GoodsCategory/getList")
    Call<CategoryListEntity> getCategorylist(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsBrand/getList")
    Call<CategoryBrandEntity> getBrandlist(
            @FieldMap Map<String, String> map);

    /**
     * Posts to the same endpoint as getBrandlist; only the entity the response is parsed into
     * differs, so both entities must stay compatible with what that endpoint returns.
     */
    @FormUrlEncoded
    @POST("Api/GoodsBrand/getList")
    Call<CategoryBrandLetterEntity> getBrandLetterList(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Goods/getList")
    Call<ShopListEntity> getCategoryGoodslist(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsBrand/getBrandGoodsList")
    Call<ZhuantiSubEntity> getBrandGoodsList(
            @FieldMap Map<String, String> map);
    @POST("Api/Goods/sacnOftenGoodsRecommended")
    Call<ProductListEntity> getGoodsRecommendedList();

    @FormUrlEncoded
    @POST("Api/Goods/oftenGoodsRecommended")
    Call<ProductListEntity> oftenGoodsRecommended(
            @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("Api/Goods/similarGoodsRecommended")
    Call<ProductListEntity> getSimilarGoodsRecommended(
            @FieldMap Map<String, String> map);
    @GET("Api/GoodsTaPrice/getPageInfo")
    Call<GoodsTaPriceEntity> getGoodsTaPriceInfo();
    @FormUrlEncoded
    @POST("Api/Goods/getSearchLog")
    Call<CameScanResultEntity> getCameScanResult(
            @FieldMap Map<String, String> map);

    @GET("Api/Goods/getSearchLogDel")
    Call<CameScanResultEntity> getSearchLogDel();

    @FormUrlEncoded
    @POST("Api/Cart/addGoods")
    Call<AddGoodsEntity> addGoods(
            @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("Api/Goods/getSpuInfo")
    Call<ProductDetailEntity> getGoodSpuInfo(
            @FieldMap Map<String, String> map);
    /**
     * Parsed into the generic BaseErrorCallbackBean rather than a dedicated entity, as
     * getGoodsRefunList also is.
     */
    @FormUrlEncoded
    @POST("Api/Goods/getSkuInfo")
    Call<BaseErrorCallbackBean> getSkuInfo(
            @FieldMap Map<String, String> map);
    @GET("Api/Home/checkVersion")
    Call<UpdateDataEntity> checkVersion();
    @FormUrlEncoded
    @POST("Api/WechatCodeShare/buildImageCode")
    Call<ImageCodeEntity> buildImageCode(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/GoodsRefund/index")
    Call<CommitTuiEntity> indexGoodsRefund(
            @FieldMap Map<String, String> map);
    /**
     * Unlike the other refund calls, this one takes Object values, so non-string values are
     * converted to text before encoding.
     */
    @FormUrlEncoded
    @POST("Api/GoodsRefund/apply")
    Call<CommitTuihuoEntity> applyGoodsRefund(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/GoodsRefund/getList")
    Call<BaseErrorCallbackBean> getGoodsRefunList(
            @FieldMap Map<String, String> map);
    @FormUrlEncoded
    @POST("Api/GoodsRefund/getRefundInfo")
    Call<ShouhouDetailEntity> getRefundInfo(
            @FieldMap Map<String, String> map);

    /**
     * As with getShopInfo, the caller supplies the entire request URL, so every parameter must
     * already be in it.
     */
    @GET
    Call<BaseCallbackBean> revokeGoodsRefund(@Url String url);
    @GET("Api/Job/center")
    Call<TaskTopicEntity> taskCenter();

    /**
     * getCanUseRedp and getCanUseList post to the same endpoint; the first takes Object values and
     * parses into RedpacListEntity, while the second takes strings and parses into
     * BaseCallbackBean.
     */
    @FormUrlEncoded
    @POST("Api/RedBag/getCanUseList")
    Call<RedpacListEntity> getCanUseRedp(
            @FieldMap Map<String, Object> map);

    @FormUrlEncoded
    @POST("Api/RedBag/getCanUseList")
    Call<BaseCallbackBean> getCanUseList(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Coupon/getList")
    Call<YouhuiquanEntity> getCouponList(
            @FieldMap Map<String, String> map);

    @FormUrlEncoded
    @POST("Api/Coupon/sendCoupons")
    Call<GetCouponsEntity> sendCoupons(
            @FieldMap Map<String, String> map);
    //秒杀
    @FormUrlEncoded
    @POST("Api/GoodsSeckill/getSecKillPageInfo")
    Call<SpikeCategoryEntity> getSecKillPageInfo(
            @FieldMap Map<String, String> map);
    /**
     * Parsed into XianshiEntity like getCombinedList, so both endpoints' responses must fit that
     * one entity.
     */
    @FormUrlEncoded
    @POST("Api/GoodsSeckill/getList")
    Call<XianshiEntity> getSeckillList(
            @FieldMap Map<String, String> map);

    /**
     * 品牌活动页
     */
    @FormUrlEncoded
    @POST("Api/GoodsBrand/brandAsdPage")
    Call<BrandListEntity> brandAsdPage(
            @FieldMap Map<String, String> map);

}
