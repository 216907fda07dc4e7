/*
 * Declares the Retrofit endpoints for login, accounts, payments, orders, addresses, notices,
 * collections, identification and courses. Retrofit turns each method into a Call whose body is
 * parsed into the declared entity type. Paths are relative to the base URL of the Retrofit
 * instance that creates the proxy, which ApiFactory.gitUserAPI does. Methods marked
 * @FormUrlEncoded with @FieldMap send every map entry as a form field. @Multipart methods send one
 * file part. Methods taking @Url use the string given at call time instead of a fixed path.
 */
package com.melnotro.shop.http.userapi;

import com.fenbevan.entity.home.base.BaseCallbackBean;
import com.fenbevan.entity.home.global.UploadDataEntity;
import com.fenbevan.entity.home.order.OrderdetailEntity;
import com.fenbevan.entity.home.shop.GoodsArrivalNoticeEntity;
import com.fenbevan.entity.home.topic.CourseChapterEntity;
import com.fenbevan.entity.home.topic.CourseDetailEntity;
import com.fenbevan.entity.home.topic.CourseListModelEntity;
import com.fenbevan.entity.home.topic.TaskTopicEntity;
import com.fenbevan.entity.home.user.BrowhistoryEntity;
import com.fenbevan.entity.home.user.CertifyStatusEntity;
import com.fenbevan.entity.home.user.CzPayInfo;
import com.fenbevan.entity.home.user.IdentifyEntity;
import com.fenbevan.entity.home.user.LocationEntity;
import com.fenbevan.entity.home.user.MemberEntity;
import com.fenbevan.entity.home.user.MemberRecordEntity;
import com.fenbevan.entity.home.user.MyCollectEntity;
import com.fenbevan.entity.home.user.MyYueEntity;
import com.fenbevan.entity.home.user.NoticeConfigEntity;
import com.fenbevan.entity.home.user.NoticeCountEntity;
import com.fenbevan.entity.home.user.NoticeEntity;
import com.fenbevan.entity.home.user.NoticeListEntity;
import com.fenbevan.entity.home.user.OrderListModelEntity;
import com.fenbevan.entity.home.user.RaffleGoodsEntity;
import com.fenbevan.entity.home.user.RegionEntity;
import com.fenbevan.entity.home.user.UserAddressEntity;
import com.fenbevan.entity.home.user.UserChongZEntity;
import com.fenbevan.entity.home.user.UserFragEntity;
import com.fenbevan.entity.home.user.UserInfoEntity;

import java.util.Map;

import okhttp3.MultipartBody;

import retrofit2.Call;
import retrofit2.http.FieldMap;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.Multipart;
import retrofit2.http.POST;
import retrofit2.http.Part;
import retrofit2.http.Url;

public interface UserApi {
    /**
     * 友盟第三方登录接口
     */
    @FormUrlEncoded
    @POST("Api/UserAccount/UmengLogin")
    Call<UserInfoEntity> toUmengLogin(@FieldMap Map<String, String> params);

    /**
     * 账号登录
     */
    @FormUrlEncoded
    @POST("Api/UserAccount/login")
    Call<UserInfoEntity> toLogin(@FieldMap Map<String, String> params);

    /**
     * 手机号快捷登录
     */
    @FormUrlEncoded
    @POST("Api/UserAccount/loginMobile")
    Call<UserInfoEntity> loginMobile(@FieldMap Map<String, String> map);

    /**
     * 退出登陆
     */
    @GET("Api/UserAccount/loginout")
    Call<BaseCallbackBean> loginOut();

    /**
     * 订单操作
     */
    @GET
    Call<BaseCallbackBean> dealOrder(@Url String url);

    /**
     * 到货通知
     */
    @FormUrlEncoded
    @POST("Api/Goods/goodsArrivalNotice")
    Call<GoodsArrivalNoticeEntity> goodsArrivalNotice(@FieldMap Map<String, String> params);

    /**
     * 获取充值支付参数
     */
    @FormUrlEncoded
    @POST("Api/PayMoney/getPayParam")
    Call<CzPayInfo> getPayPayMoneyParam(@FieldMap Map<String, String> map);

    /**
     * 充值方案
     */
    @GET("Api/PayMoney/index")
    Call<UserChongZEntity> getPayMoneyindex();

    /**
     * 获取聚合支付参数
     */
    @FormUrlEncoded
    @POST("Api/PayMoney/getPayParamUnion")
    Call<CzPayInfo> getPayParamUnion(@FieldMap Map<String, String> params);

    /**
     * 个人收藏商品
     */
    @GET("Api/UserCollection/getList")
    Call<MyCollectEntity> getUserCollectionList();

    /**
     * 地区列表
     */
    @FormUrlEncoded
    @POST("Api/CoreRegion/getList")
    Call<RegionEntity> getCoreRegionList(@FieldMap Map<String, String> params);

    /**
     * 订单列表
     */
    @FormUrlEncoded
    @POST("Api/Order/getList")
    Call<OrderListModelEntity> getOrderList(@FieldMap Map<String, Object> params);

    /**
     * 订单详情
     */
    @FormUrlEncoded
    @POST("Api/Order/getOrderInfo")
    Call<OrderdetailEntity> getOrderInfo(@FieldMap Map<String, String> map);

    /**
     * 鉴定审核状态
     */
    @GET("Api/UserIdentification/checkData")
    Call<CertifyStatusEntity> checkData();

    /**
     * 启动用户鉴定接口
     */
    @FormUrlEncoded
    @POST("Api/UserIdentification/identificationStart")
    Call<BaseCallbackBean> identificationStart(@FieldMap Map<String, String> map);

    /**
     * 提交鉴定审核资料数据接口
     */
    @FormUrlEncoded
    @POST("Api/UserIdentification/identificationEnd")
    Call<BaseCallbackBean> identificationEnd(@FieldMap Map<String, String> map);

    /**
     * 用户鉴定信息
     */
    @GET("Api/UserIdentification/index")
    Call<IdentifyEntity> userIdentification();

    /**
     * 上传用户头像
     */
    @Multipart
    @POST("Api/UserCenter/uploadHeadPic")
    Call<UploadDataEntity> uploadHeadPic(@Part MultipartBody.Part image);

    /**
     * 用户中心首页
     */
    @GET("Api/UserCenter/index")
    Call<UserFragEntity> getUserCenter();

    /**
     * 保存用户头像
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/updateHeadPic")
    Call<BaseCallbackBean> updateHeadPic(@FieldMap Map<String, String> params);

    /**
     * 修改密码
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/modifyPassword")
    Call<BaseCallbackBean> modifyPassword(@FieldMap Map<String, String> params);

    /**
     * 修改手机号
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/modifyMobile")
    Call<BaseCallbackBean> modifyMobile(@FieldMap Map<String, String> params);

    /**
     * 修改用户名称
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/modifyNickname")
    Call<BaseCallbackBean> modifyNickname(@FieldMap Map<String, String> params);

    /**
     * 发送验证码
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/sendSmsCode")
    Call<BaseCallbackBean> sendSmsCode(@FieldMap Map<String, String> map);

    /**
     * 检测验证码
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/checkSmsCode")
    Call<BaseCallbackBean> checkSmsCode(@FieldMap Map<String, String> map);

    /**
     * 获取会员中心数据
     */
    @GET("Api/UserCenter/myCenter")
    Call<MemberEntity> getMemberCenter();

    /**
     * 会员记录
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/getMyRecordList")
    Call<MemberRecordEntity> getRecordList(@FieldMap Map<String, String> params);


    /**
     * 收货地址列表
     */
    @POST("Api/UsersAddress/getList")
    Call<UserAddressEntity> getAddressList();

    /**
     * 删除地址
     */
    @FormUrlEncoded
    @POST("Api/UsersAddress/delete")
    Call<UserAddressEntity> deleteAddress(@FieldMap Map<String, String> params);

    /**
     * 设置默认地址
     */
    @FormUrlEncoded
    @POST("Api/UsersAddress/modify")
    Call<UserAddressEntity> setDefaultAddress(@FieldMap Map<String, String> params);

    /**
     * 根据定位获取地址
     */
    @FormUrlEncoded
    @POST("Api/Home/getAddressByLocation")
    Call<LocationEntity> getAddressByLocation(@FieldMap Map<String, String> params);

    /**
     * 添加收货地址
     */
    @FormUrlEncoded
    @POST("Api//UsersAddress/add")
    Call<UserAddressEntity> addUsersAddress(@FieldMap Map<String, String> params);

    /**
     * 消息页面获取信息
     */
    @GET("Api/Notice/index")
    Call<NoticeEntity> getNoticeIndex();

    /**
     * 设置通知消息配置
     */
    @FormUrlEncoded
    @POST("Api/Notice/setConfig")
    Call<BaseCallbackBean> setConfig(@FieldMap Map<String, String> params);

    /**
     * 获取通知消息配置
     */
    @GET("Api/Notice/config")
    Call<NoticeConfigEntity> getConfig();

    /**
     * 获取通知消息列表
     */
    @GET
    Call<NoticeListEntity> getUserNoticeList(@Url String url);

    /**
     * 设置消息已读
     */
    @FormUrlEncoded
    @POST("Api/Notice/read")
    Call<BaseCallbackBean> setNoticeRead(@FieldMap Map<String, String> params);

    /**
     * 删除浏览历史
     */
    @FormUrlEncoded
    @POST("Api//UserBrowsingHistory/delete")
    Call<BaseCallbackBean> deleteBrowsingHistory(@FieldMap Map<String, String> params);

    /**
     * 添加收藏
     */
    @FormUrlEncoded
    @POST("Api/UserCollection/add")
    Call<BaseCallbackBean> addUserCollection(@FieldMap Map<String, String> params);

    /**
     * 删除收藏
     */
    @FormUrlEncoded
    @POST("Api/UserCollection/delete")
    Call<BaseCallbackBean> deleteUserCollection(@FieldMap Map<String, String> params);

    /**
     * 查看未读消息数
     */
    @GET("Api/Notice/noticCount")
    Call<NoticeCountEntity> getNoticeCount();

    /**
     * 查看浏览历史
     */
    @GET("Api/UserBrowsingHistory/getList")
    Call<BrowhistoryEntity> getHistoryList();

    /**
     * 余额记录
     */
    @FormUrlEncoded
    @POST("Api/UserCenter/getMoneyLog")
    Call<MyYueEntity> getMoneyLog(@FieldMap Map<String, String> params);

    /**
     * 课程详情
     */
    @FormUrlEncoded
    @POST("Api/Learning/getLearningProjectInfo")
    Call<CourseDetailEntity> getCourseDetail(@FieldMap Map<String, String> map);

    /**
     * 课程章节视频列表
     */
    @FormUrlEncoded
    @POST("Api/Learning/getLearningProjectVideoList")
    Call<CourseChapterEntity> getCourseChapter(@FieldMap Map<String, String> map);

    /**
     * 用户销毁接口
     */
    @FormUrlEncoded
    @POST("Api/UserAccount/destroy")
    Call<BaseCallbackBean> destroyUser(@FieldMap Map<String, String> map);

    /**
     * 完成课程视频学习
     */
    @FormUrlEncoded
    @POST("Api/Learning/finshLearningOrder")
    Call<BaseCallbackBean> finishCourseVideo(@FieldMap Map<String, String> map);

    /**
     * 推荐课程列表
     */
    @GET("Api/Learning/getRcommendLearningProject")
    Call<CourseListModelEntity> getCourseListModel();

    /**
     * 我的抽奖商品
     */
    @POST("Api/Raffle/myRaffleList")
    Call<RaffleGoodsEntity> myRaffleGoods();

    /**
     * 我的任务
     */
    @GET("Api/Job/myJob")
    Call<TaskTopicEntity> myJob();

    /**
     * 上传用户鉴定商品图片
     */
    @Multipart
    @POST("Api/UserIdentification/uploadImgShopHead")
    Call<UploadDataEntity> uploadImgShopHead(@Part MultipartBody.Part image);

    /**
     * 上传用户鉴定证书图片
     */
    @Multipart
    @POST("Api/UserIdentification/uploadImgShopCert")
    Call<UploadDataEntity> uploadImgShopCert(@Part MultipartBody.Part image);

}
