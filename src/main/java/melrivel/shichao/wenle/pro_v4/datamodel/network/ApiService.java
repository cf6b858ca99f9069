/*
 * Declares the app's backend HTTP calls as a Retrofit interface, where every method returns an
 * RxJava Flowable that Retrofit implements at runtime. Callers supply a header map on every call,
 * plus whatever ids, paging values and signature strings the endpoint reads. Most older endpoints
 * put everything in the query string, even on POST; only the two form-encoded calls send fields in
 * a body. Endpoints under v2 also take nonce_str and timestamp next to sign. Several methods share
 * one URL and differ only in the declared response type or in which query parameters they send.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.network;

import io.reactivex.Flowable;

import java.util.List;
import java.util.Map;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.images.data.AllComment;
import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.ColorVo;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.images.data.ElementVo;
import melrivel.shichao.wenle.module.images.data.GalleryVo;
import melrivel.shichao.wenle.module.images.data.PartVo;
import melrivel.shichao.wenle.module.images.data.RecommendPhotoVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.data.WorkDetailVo;
import melrivel.shichao.wenle.module.main.home.data.PicListVo;
import melrivel.shichao.wenle.module.manage.data.AccountInfoVo;
import melrivel.shichao.wenle.module.manage.data.EditTattooVo;
import melrivel.shichao.wenle.module.manage.data.MyDepotVo;
import melrivel.shichao.wenle.module.manage.data.StoreWorkPlateVo;
import melrivel.shichao.wenle.module.manage.data.TattooAddListVo;
import melrivel.shichao.wenle.module.manage.data.WithdrawLogPageVo;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.data.MoOrderVo;
import melrivel.shichao.wenle.module.order.data.NewStoreInfoVo;
import melrivel.shichao.wenle.module.order.data.OrderCountMoneyResultVo;
import melrivel.shichao.wenle.module.order.data.PaymentOrderVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.store.data.CouponMergeVo2;
import melrivel.shichao.wenle.module.store.data.DelCommentListVo;
import melrivel.shichao.wenle.module.store.data.FavorCountsVo;
import melrivel.shichao.wenle.module.store.data.FavorListVo;
import melrivel.shichao.wenle.module.store.data.FindNewWorkByCityVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByAreaVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByCityVo;
import melrivel.shichao.wenle.module.store.data.GetApplyRefundVo;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.data.GetStoreRuleVo;
import melrivel.shichao.wenle.module.store.data.GetUserServiceVo;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.NearShopVo;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.ReplyCommentVo;
import melrivel.shichao.wenle.module.store.data.StoreAppointmentOrderVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.module.store.data.TattooStyleVo;
import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.module.store.data.UserApplyRefundVo;
import melrivel.shichao.wenle.module.store.data.UserCanelOrderVo;
import melrivel.shichao.wenle.module.store.data.UserCommentVo;
import melrivel.shichao.wenle.module.store.data.UserCouponVo2;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;
import melrivel.shichao.wenle.module.store.data.UserViewAppointmentVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.SearchImageDepotVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.apk.UpLoadApkVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.UserCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeHotPicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.IMUserVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.NotificationVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im.SystemMsgVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.login.UserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderStatusVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderTimeSetVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.CalculationCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PaymentCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.AuthStatusVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.ProhibitionVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.pictures.PictureVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.AllSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.CircleSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.StoreSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.WorkSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.CommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.PersonSocailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocailUserInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommonVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.solo.PopularStoreLabelVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.splash.SplashVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreViewPlate;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.CreateTopicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoImagesVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.TopicInfoVo;

import retrofit2.http.Field;
import retrofit2.http.FormUrlEncoded;
import retrofit2.http.GET;
import retrofit2.http.HeaderMap;
import retrofit2.http.POST;
import retrofit2.http.Path;
import retrofit2.http.Query;

public interface ApiService {


    /**
     * Sends workId, uid and sign as query parameters on a POST with an empty body, so the server
     * reads everything from the URL. Because all three are Strings, passing null for any of them
     * drops that key from the URL instead of sending an empty value. The sign value is computed by
     * the caller and passed in as is; this interface never builds or checks it. The response is
     * converted straight into a CommodityVo by whatever converter the Retrofit instance was built
     * with.
     */
    @POST("v1/works/detail")
    Flowable<CommodityVo> commodityDetail(@HeaderMap Map<String, String> headers, @Query("workId") String workId, @Query("uid") String userID, @Query("sign") String sign);

    /**
     * Takes no parameters except the header map, so every call sends an identical request apart
     * from the headers. The path has no leading slash, so it is appended to the base URL path
     * rather than to the host root.
     */
    @GET("v1/banner/firstScreen")
    Flowable<SplashVo> getSplashScreen(@HeaderMap Map<String, String> headers);

    /**
     * 获取轮播图
     */
    @GET("v1/banner/query?")
    Flowable<List<BannerVo>> getBanner(@HeaderMap Map<String, String> headers, @Query("limit") String limit);

    /**
     * 用户手机号登录
     */
    @POST("v1/users/loginAndReg")
    Flowable<UserInfoVo> login(@HeaderMap Map<String, String> headers, @Query("phone") String phone,
                               @Query("code") String code,
                               @Query("device") String device,
                               @Query("platform") String platform,
                               @Query("sign") String sign);

    /**
     * 用户账号登录
     */
    @POST("v1/users/userLogin")
    Flowable<UserInfoVo> login(@HeaderMap Map<String, String> headers, @Query("account") String account,
                               @Query("platform") String platform,
                               @Query("device") String device,
                               @Query("loginType") String loginType,
                               @Query("password") String password,
                               @Query("code") String code,
                               @Query("sign") String sign);

    /**
     * 授权登录
     */
    @POST("v1/users/userSocialLogin")
    Flowable<UserInfoVo> authorizationLogin(@HeaderMap Map<String, String> headers, @Query("socialId") String socialId,
                                            @Query("socialType") String socialType,
                                            @Query("nickname") String nickname,
                                            @Query("avatar") String avatar,
                                            @Query("device") String device,
                                            @Query("platform") String platform,
                                            @Query("sign") String sign);

    /**
     * 设置个性化标签
     */
    @POST("v1/users/setPersonality")
    Flowable<UserInfoVo> revisePersonality(@HeaderMap Map<String, String> headers, @Query("styles") String styles,
                                           @Query("optionalCity") String optionalCity,
                                           @Query("skip") int skip,
                                           @Query("uid") String uid,
                                           @Query("sign") String sign);

    /**
     * 绑定新手机号
     */
    @POST("v1/users/bindingPhone")
    Flowable<UserInfoVo> bindingPhone(@HeaderMap Map<String, String> headers, @Query("phone") String phone,
                                      @Query("code") String code,
                                      @Query("socialId") String socialId,
                                      @Query("socialType") String socialType,
                                      @Query("coverStatus") String coverStatus,
                                      @Query("sign") String sign);

    /**
     * 获取短信验证码
     */
    @POST("v1/users/sms")
    Flowable<ResponseBody> sendSms(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("smsType") String smCode);

    /**
     * 校验验证码
     */
    @POST("v1/users/validateCode")
    Flowable<ResponseBody> checkCode(@HeaderMap Map<String, String> headers, @Query("phone") String phone, @Query("code") String code);

    /**
     * 设置新密码
     */
    @POST("v1/users/setNewPw")
    Flowable<ResponseBody> setNewPas(@HeaderMap Map<String, String> headers, @Query("phone") String phone,
                                     @Query("password") String password,
                                     @Query("sign") String sign);

    /**
     * 获取首页数据
     */
    @POST("v1/stores/fractionStore")
    Flowable<HomeStoreVo> loadHomeStore(@HeaderMap Map<String, String> headers,
                                        @Query("cityName") String cityName,
                                        @Query("lng") String lng,
                                        @Query("lat") String lat);

    /**
     * 获取热门店铺
     */
    @POST("v1/stores/storeCountList")
    Flowable<PopularStoreLabelVo> loadPopularStore(@HeaderMap Map<String, String> headers);

    /**
     * 访问店铺
     */
    @GET("v1/stores/pageViews?")
    Flowable<ResponseBody> addStoreViews(@HeaderMap Map<String, String> headers,
                                         @Query("uid") String userID,
                                         @Query("storeId") String storeID,
                                         @Query("sign") String sign);

    /**
     * 浏览店铺潮图作品
     */
    @GET("v1/works/pageViews/{p_id}?")
    Flowable<ResponseBody> addGoodPageViews(@Path("p_id") String goodID, @HeaderMap Map<String, String> headers,
                                            @Query("uid") int userID,
                                            @Query("sign") String sign);

    /**
     * 我的收藏 -> 关注店铺
     */
    @GET("v1/stores/favors?")
    Flowable<List<CollectStoreVo>> queryFavorsStore(@HeaderMap Map<String, String> headers,
                                                    @Query("uid") String userID,
                                                    @Query("limit") String limit,
                                                    @Query("offset") String offset);

    /**
     * 我的收藏 -> 关注店铺
     */
    @GET("v1/stores/favors?")
    Flowable<List<FollowStoreVo>> getFollowStoreData(@HeaderMap Map<String, String> headers,
                                                     @Query("uid") String userID,
                                                     @Query("offset") int offset,
                                                     @Query("limit") int limit);

    /**
     * 关注某个用户
     */
    @GET("v1/favors/userFavor?")
    Flowable<NoBodyVo> favorsUser(@HeaderMap Map<String, String> headers,
                                  @Query("uid") String userID,
                                  @Query("targetId") String targetID,
                                  @Query("sign") String sign);

    /**
     * 取消关注某个用户
     */
    @GET("v1/favors/userFavor/delete?")
    Flowable<NoBodyVo> deleteFavorsUser(@HeaderMap Map<String, String> headers,
                                        @Query("uid") String userID,
                                        @Query("targetId") String targetID,
                                        @Query("sign") String sign);

    /**
     * 我的关注(用户)
     */
    @GET("v1/favors/favor/user/list?")
    Flowable<FollowAiVo> getFollowUser(@HeaderMap Map<String, String> headers,
                                       @Query("uid") String userID,
                                       @Query("offset") int offset,
                                       @Query("limit") int limit,
                                       @Query("sign") String sign);

    /**
     * 我的收藏 -> 收藏的作品
     */
    @GET("v1/works/favors?")
    Flowable<List<CollectGoodVo>> queryFavorsGood(@HeaderMap Map<String, String> headers,
                                                  @Query("uid") String userID,
                                                  @Query("lat") String lat,
                                                  @Query("lng") String lng,
                                                  @Query("limit") String limit,
                                                  @Query("offset") String offset);


    /**
     * 获取店铺指定类型的所有系列
     */
    @POST("v1/style/listAll")
    Flowable<TattooStyleVo> getStyle(@HeaderMap Map<String, String> headers,
                                     @Query("styleType") String styleType);

    /**
     * 根据市区获取潮图作品
     */
    @POST("v1/works/picList")
    Flowable<PicListVo> picList(@HeaderMap Map<String, String> headers,
                                @Query("styleName") String styleName,
                                @Query("offset") int offset,
                                @Query("limit") int limit,
                                @Query("sortId") int sortId);

    /**
     * 店铺发布新作品
     */
    @POST("v1/works/addWork")
    Flowable<ResponseBody> upLoadGood(@HeaderMap Map<String, String> headers,
                                      @Query("imgs") String imgs,
                                      @Query("content") String content,
                                      @Query("price") String price,
                                      @Query("deposit") String deposit,
                                      @Query("pricePayable") String pricePayable,
                                      @Query("depositPayable") String depositPayable,
                                      @Query("refundable") String refundable,
                                      @Query("storeId") String storeId,
                                      @Query("styleId") String styleId,
                                      @Query("operUid") String operUid,
                                      @Query("introduction") String introduction,
                                      @Query("authIds") String authIds,
                                      @Query("couponIds") String couponIds,
                                      @Query("styleName") String styleName,
                                      @Query("video") String video,
                                      @Query("videoTime") String videoTime,
                                      @Query("shelves") String shelves,
                                      @Query("sign") String sign);

    /**
     * 获取指定店铺所有显示的作品
     */
    @POST("v1/works/workAllList")
    Flowable<WorkAllListVo> workAllList(@HeaderMap Map<String, String> headers,
                                        @Query("storeId") int storeId,
                                        @Query("shelves") int shelves,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit);

    /**
     * 下架资源
     */
    @POST("v1/works/updateWork")
    Flowable<ResponseBody> upEditGood(@HeaderMap Map<String, String> headers,
                                      @Query("uid") int uid,
                                      @Query("workId") int workId,
                                      @Query("price") double price,
                                      @Query("content") String content,
                                      @Query("deposit") double deposit,
                                      @Query("storeId") int storeId,
                                      @Query("listStyle") String listStyle,
                                      @Query("imgs") String imgs,
                                      @Query("introduction") String introduction,
                                      @Query("shelves") int shelves,
                                      @Query("video") String video,
                                      @Query("videoTime") int videoTime,
                                      @Query("authIds") String authIds,
                                      @Query("operUid") int operUid);

    /**
     * 全局标签
     */
    @GET("v1/tags?")
    Flowable<List<AllSearchVo>> loadAllSearchTag(@HeaderMap Map<String, String> headers, @Query("uid") String UserID);

    /**
     * 获取私聊
     */
    @GET("v1/users/userInfo?")
    Flowable<IMUserVo> getImUserInfo(@HeaderMap Map<String, String> headers,
                                     @Query("queryUid") String queryUid,
                                     @Query("uid") String UserID,
                                     @Query("sign") String sign);

    /**
     * 获取通知
     */
    @GET("v1/msgs/interaction?")
    Flowable<List<NotificationVo>> getNotification(@HeaderMap Map<String, String> headers,
                                                   @Query("limit") String limit,
                                                   @Query("offset") String offset,
                                                   @Query("uid") String UserID,
                                                   @Query("sign") String sign);

    /**
     * 聊天首页-》系统消息
     */
    @GET("v1/msgs?")
    Flowable<List<SystemMsgVo>> getSystemMsg(@HeaderMap Map<String, String> headers, @Query("limit") String limit,
                                             @Query("offset") String offset,
                                             @Query("uid") String UserID);

    /**
     * 点击"TA的店铺"获取店铺信息
     */
    @GET("v1/stores/queryByUid?")
    Flowable<StoreInfoVo> getStoreInfo(@HeaderMap Map<String, String> headers, @Query("queryUid") String queryUid);

    /**
     * 获取广场列表数据
     */
    @GET("v1/theme/themeList2")
    Flowable<SocialVo> loadSocailData(@HeaderMap Map<String, String> headers,
                                      @Query("uid") String userID,
                                      @Query("offset") int offset,
                                      @Query("limit") int limit,
                                      @Query("searchType") int type,
                                      @Query("lat") String lat,
                                      @Query("lng") String lng,
                                      @Query("sortId") int sortId);

    /**
     * 广场用户详情信息
     */
    @GET("v1/theme/themeUserInfo2?")
    Flowable<SocailUserInfoVo> loadUserInfoData(@HeaderMap Map<String, String> headers,
                                                @Query("uid") String userID,
                                                @Query("tuid") String targetUserID);

    /**
     * 广场用户个人主页动态列表数据
     */
    @GET("v1/theme/themeList?")
    Flowable<List<PersonSocailVo>> getUserSocail(@HeaderMap Map<String, String> headers,
                                                 @Query("sort") String sort,
                                                 @Query("uid") String userID,
                                                 @Query("tid") int tid,
                                                 @Query("limit") int limit,
                                                 @Query("minId") int minID,
                                                 @Query("city") String city,
                                                 @Query("lng") String lng,
                                                 @Query("lat") String lat,
                                                 @Query("tuid") String targetUserID,
                                                 @Query("sign") String sign);

    /**
     * 广场话题列表数据
     */
    @GET("v1/theme/getFocusThemeTopic?")
    Flowable<SearchTopicResultVo> getLoadTopicData(@HeaderMap Map<String, String> headers,
                                                   @Query("uid") String
                                                           userID,
                                                   @Query("offset") int offset,
                                                   @Query("limit") String limit,
                                                   @Query("sign") String sign);

    /**
     * 话题详情内容
     */
    @POST("v1/theme/topicDetail")
    Flowable<TopicInfoVo> postLoadInfo(@HeaderMap Map<String, String> headers,
                                       @Query("uid") String userID,
                                       @Query("topicId") String topicID);

    /**
     * 话题详情动态列表
     */
    @GET("v1/theme/topicThemeList")
    Flowable<TopicInfoImagesVo> getLoadTopicImagesData(@HeaderMap Map<String, String> headers,
                                                       @Query("topicId") String topicID,
                                                       @Query("sortId") int sortId,
                                                       @Query("offset") int offset,
                                                       @Query("limit") int limit);

    /**
     * 搜索广场话题
     */
    @GET("v1/theme/topicList2?")
    Flowable<SearchTopicResultVo> getLoadSearchResult(@HeaderMap Map<String, String> headers,
                                                      @Query("word") String
                                                              word,
                                                      @Query("offset") int offset,
                                                      @Query("limit") int limit);

    /**
     * 广场-》创建话题
     */
    @POST("v1/theme/addThemeTopic")
    Flowable<CreateTopicVo> postCreateTopicData(@HeaderMap Map<String, String> headers,
                                                @Query("name") String name,
                                                @Query("url") String url,
                                                @Query("uid") String userID,
                                                @Query("sign") String sign);

    /**
     * 广场发布评论
     */
    @FormUrlEncoded
    @POST("v1/themeComment/addComment")
    Flowable<SocialCommentVo> addSocialComment(@HeaderMap Map<String, String> headers,
                                               @Field("comContent") String userComContent,
                                               @Field("uid") String userID,
                                               @Field("themeId") String socailID,
                                               @Field("aitUser") String userAitString,
                                               @Field("imgs") String imageString,
                                               @Field("storeId") String storeID,
                                               @Field("storeName") String storeName,
                                               @Field("parentNode") String parentNodeID,
                                               @Field("childNode") String childNodeID,
                                               @Field("sign") String sign);

    /**
     * 广场点赞评论
     */
    @POST("v1/themeComment/commont/addFavor")
    Flowable<SocialCommonVo> postFavorCommnet(@HeaderMap Map<String, String> headers,
                                              @Query("id") String commentID,
                                              @Query("uid") String userID,
                                              @Query("sign") String sign);

    /**
     * 发布广场点赞，动态，取消点赞
     */
    @POST("v1/theme/commont/addFavor")
    Flowable<SocialCommonVo> postThumbUpCircle(@HeaderMap Map<String, String> headers,
                                               @Query("id") String commentID,
                                               @Query("uid") String userID,
                                               @Query("sign") String sign);

    /**
     * 删除动态
     */
    @POST("v1/theme/deleteTheme")
    Flowable<ResponseBody> deleteTheme(@HeaderMap Map<String, String> headers,
                                       @Query("id") String
                                               themeID,
                                       @Query("sign") String sign);

    /**
     * 广场-》搜索圈子
     */
    @POST("v1/search")
    Flowable<CircleSearchVo> postSearchCircleData(@HeaderMap Map<String, String> headers,
                                                  @Query("keyword") String
                                                          name,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit,
                                                  @Query("searchType") int searchType,
                                                  @Query("sortId") int sortId);

    /**
     * 广场-》搜索店铺
     */
    @POST("v1/search")
    Flowable<StoreSearchVo> postSearchStoreData(@HeaderMap Map<String, String> headers,
                                                @Query("keyword") String
                                                        name,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit,
                                                @Query("searchType") int searchType,
                                                @Query("sortId") int sortId);

    /**
     * 广场-》搜索潮图
     */
    @POST("v1/search")
    Flowable<WorkSearchVo> postSearchWorkData(@HeaderMap Map<String, String> headers,
                                              @Query("keyword") String
                                                      name,
                                              @Query("offset") int offset,
                                              @Query("limit") int limit,
                                              @Query("searchType") int searchType,
                                              @Query("sortId") int sortId);

    /**
     * 广场-》搜索结果详情
     */
    @GET("v1/theme/themeDetail")
    Flowable<SocialDetailVo> getSocialDetailData(@HeaderMap Map<String, String> headers,
                                                 @Query("themeId") String
                                                         themeID,
                                                 @Query("uid") String userID);


    /**
     * 获取广场评论列表（包括评论的回复）
     */
    @GET("v1/themeComment/queryComment2")
    Flowable<CommentVo> getLoadSocailComment(@HeaderMap Map<String, String> headers,
                                             @Query("themeId") String socialID,
                                             @Query("offset") int offset,
                                             @Query("limit") int limit,
                                             @Query("sortId") int sortId);

    /**
     * 发表动态
     */
    @FormUrlEncoded
    @POST("v1/theme/addTheme")
    Flowable<ResponseBody> getSendTheme(@HeaderMap Map<String, String> headers,
                                        @Field("uid") String
                                                uid,
                                        @Field("content") String content,
                                        @Field("tids") String tids,
                                        @Field("aitsids") String aitsids,
                                        @Field("imgs") String imgs,
                                        @Field("aitCoordinates") String aitCoordinates,
                                        @Field("sign") String sign);

    /**
     * 版本更新
     */
    @GET("v1/version/0?")
    Flowable<UpLoadApkVo> getApkVersion(@HeaderMap Map<String, String> headers, @Query("type") int type);

    /**
     * 获取资讯列表
     */
    @GET("v1/article/articleList?")
    Flowable<List<NewsVo>> getNewsList(@HeaderMap Map<String, String> headers,
                                       @Query("limit") String limit,
                                       @Query("typeId") String typeId,
                                       @Query("offset") String offset);

    /**
     * 获取推荐列表
     */
    @GET("v1/authenticates/recommendListByF?")
    Flowable<List<HomeRecommendVo>> getHomeRecommend(@HeaderMap Map<String, String> headers,
                                                     @Query("cityName") String cityName,
                                                     @Query("lng") String lng,
                                                     @Query("lat") String lat,
                                                     @Query("sort") String sort,
                                                     @Query("offset") String offset,
                                                     @Query("limit") String limit,
                                                     @Query("uid") String userID);

    /**
     * 获取推荐作品列表
     */
    @GET("v1/works/queryWithCoupon?")
    Flowable<List<HomeRecommendWorkVo>> getHomeRecommendWork(@HeaderMap Map<String, String> headers,
                                                             @Query("cityName") String cityName,
                                                             @Query("lng") String lng,
                                                             @Query("lat") String lat,
                                                             @Query("offset") String offset,
                                                             @Query("limit") String limit,
                                                             @Query("uid") String userID,
                                                             @Query("type") String type);

    /**
     * 获取图片列表
     */
    @GET("v1/works/queryWithCoupon?")
    Flowable<List<PictureVo>> getPicture(@HeaderMap Map<String, String> headers,
                                         @Query("cityName") String cityName,
                                         @Query("lng") String lng,
                                         @Query("lat") String lat,
                                         @Query("offset") String offset,
                                         @Query("limit") String limit,
                                         @Query("uid") String userID,
                                         @Query("type") String type);

    /**
     * （id查询）获取店铺信息
     */
    @POST("v1/plate/getStoreHomes")
    Flowable<StoreInfoVoV4> loadStoreHomeData(@HeaderMap Map<String, String> headers,
                                              @Query("uid") int
                                                      userID,
                                              @Query("storeId") String storeID);

    /**
     * （店铺ID）查询操作人
     */
    @GET("v1/plate/getStoreHome")
    Flowable<StoreInfoVo_p4> getStoreInfoP4(@HeaderMap Map<String, String> headers,
                                            @Query("uid") String
                                                    userID,
                                            @Query("storeId") String storeID);

    /**
     * （店铺ID）查询操作人(v4)
     */
    @GET("v1/plate/getStoreHomes")
    Flowable<StoreInfoVoV4> getStoreInfoV4(@HeaderMap Map<String, String> headers,
                                           @Query("uid") String
                                                   userID,
                                           @Query("storeId") String storeID);

    /**
     * 获取默认精选版块
     */
    @POST("v1/works/plateWork")
    Flowable<GoodsVo> loadStorePlateGoods(@HeaderMap Map<String, String> headers,
                                          @Query("plateId") String
                                                  plateID,
                                          @Query("storeId") String storeID,
                                          @Query("offset") String offset,
                                          @Query("limit") String limit);

    /**
     * 获取版块
     */
    @POST("v1/works/plateWork")
    Flowable<GoodsVo> loadStorePlateGoods(@HeaderMap Map<String, String> headers,
                                          @Query("plateId") String
                                                  plateId,
                                          @Query("storeId") String storeId,
                                          @Query("offset") String offset,
                                          @Query("limit") String limit,
                                          @Query("shelves") int shelves);

    /**
     * 获取店铺版块
     */
    @POST("v1/plate/viewPlate/{storeId}")
    Flowable<StoreViewPlate> getStoreViewPlate(@Path("storeId") String storeID,
                                               @HeaderMap Map<String, String> headers);

    /**
     * 编辑店铺信息
     */
    @POST("v1/stores/v1/editStore")
    Flowable<CommonVo> editStore(@HeaderMap Map<String, String> headers,
                                 @Query("storeId") int storeId,
                                 @Query("name") String name,
                                 @Query("avatar") String avatar,
                                 @Query("province") String province,
                                 @Query("city") String city,
                                 @Query("area") String area,
                                 @Query("address") String address,
                                 @Query("lng") double lng,
                                 @Query("lat") double la,
                                 @Query("introduce") String introduce,
                                 @Query("phone") String phone);

    /**
     * 获取店铺规则
     */
    @POST("v1/plate/getStoreRule")
    Flowable<GetStoreRuleVo> getStoreRule(@HeaderMap Map<String, String> headers,
                                          @Query("storeId") int
                                                  storeId);

    /**
     * 获取店铺纹身师列表
     */
    @POST("v1/plate/getTattooList")
    Flowable<TattooistListVo> loadGoodTattooist(@HeaderMap Map<String, String> headers, @Query("storeId") String storeID);

    /**
     * 获取推荐店铺
     */
    @POST("v1/stores/findLikeStore")
    Flowable<NearShopVo> loadNearShop(@HeaderMap Map<String, String> headers,
                                      @Query("storeId") String storeID,
                                      @Query("uid") int userID,
                                      @Query("lng") String lng,
                                      @Query("lat") String lat,
                                      @Query("cityName") String cityName);

    /**
     * 删除评论列表
     */
    @POST("v1/orderComment/delCommentList")
    Flowable<DelCommentListVo> delCommentList(@HeaderMap Map<String, String> headers,
                                              @Query("id") int
                                                      id);

    /**
     * 获取指定店铺评论列表
     */
    @POST("v1/orderComment/getCommentList")
    Flowable<GetCommentListVo> getCommentList(@HeaderMap Map<String, String> headers,
                                              @Query("storeId") int
                                                      storeId,
                                              @Query("limit") int limit,
                                              @Query("offset") int offset);

    /**
     * 收藏作品/点赞
     */
    @POST("v1/favors")
    Flowable<ResponseBody> favorsGood(@HeaderMap Map<String, String> headers,
                                      @Query("uid") String
                                              uid,
                                      @Query("targetId") String targetID,
                                      @Query("sign") String sign);

    /**
     * 取消收藏
     */
    @POST("v1/favors/delete")
    Flowable<ResponseBody> deleteFavorsGood(@HeaderMap Map<String, String> headers,
                                            @Query("uid") String
                                                    uid,
                                            @Query("targetId") String targetID, @Query("sign") String sign);

    /**
     * 收藏店铺
     */
    @POST("v1/favors/store")
    Flowable<ResponseBody> favorsStore(@HeaderMap Map<String, String> headers,
                                       @Query("uid") String
                                               uid,
                                       @Query("targetId") String targetID,
                                       @Query("sign") String sign);

    /**
     * 取消收藏店铺
     */
    @POST("v1/favors/store/delete")
    Flowable<ResponseBody> favorsCancelStore(@HeaderMap Map<String, String> headers,
                                             @Query("uid") String
                                                     uid,
                                             @Query("targetId") String targetID,
                                             @Query("sign") String sign);

    /**
     * 获取地理位置的所有店铺
     */
    @GET("v1/authenticates/recommendListInte?")
    Flowable<List<HomeAllStoreVo>> loadAllStore(@HeaderMap Map<String, String> headers,
                                                @Query("cityName") String cityName,
                                                @Query("lng") String lng,
                                                @Query("lat") String lat,
                                                @Query("sort") String
                                                        sort,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit,
                                                @Query("uid") String userID);

    /**
     * 获取一场新作品按城市
     */
    @GET("v1/works/findNewWorkByCity")
    Flowable<FindNewWorkByCityVo> findNewWorkByCity(@HeaderMap Map<String, String> headers,
                                                    @Query("city") String city,
                                                    @Query("offset") int offset,
                                                    @Query("limit") int limit);

    /**
     * 搜索店铺
     */
    @GET("v1/stores/findStoreByCity")
    Flowable<FindStoreByCityVo> findStoreByCity(@HeaderMap Map<String, String> headers,
                                                @Query("city") String city,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    /**
     * 按区域搜索店铺
     */
    @GET("/v1/works/findStoreByArea")
    Flowable<FindStoreByAreaVo> findStoreByArea(@HeaderMap Map<String, String> headers,
                                                @Query("city") String city,
                                                @Query("offset") int offset,
                                                @Query("limit") int limit);

    /**
     * 订单和纹身师预约流程
     */
    @POST("v1/adorder/storeAppointmentOrder")
    Flowable<StoreAppointmentOrderVo> storeAppointmentOrder(@HeaderMap Map<String, String> headers,
                                                            @Query("storeId") int storeId,
                                                            @Query("uid") int uid,
                                                            @Query("orderId") int orderId,
                                                            @Query("date") String date,
                                                            @Query("sign") String sign);

    /**
     * 修改预约时间
     */
    @POST("v1/orders/modifyAppointment")
    Flowable<OrderTimeSetVo> modifyAppointOrderTime(@HeaderMap Map<String, String> headers,
                                                    @Query("orderId") String
                                                            orderId,
                                                    @Query("address") String address,
                                                    @Query("phone") String phone,
                                                    @Query("appointmentDate") String appointmentDate,
                                                    @Query("appointment") String appointment,
                                                    @Query("uid") String userID,
                                                    @Query("lng") String lng,
                                                    @Query("lat") String lat,
                                                    @Query("sign") String sign);


    /**
     * 修改头像链接
     */
    @POST("v1/users/{id}/profile")
    Flowable<ResponseBody> reviseHead(@Path("id") String id, @HeaderMap Map<String, String> headers,
                                      @Query("avatar") String
                                              avatar,
                                      @Query("sign") String sign);

    /**
     * 修改昵称
     */
    @POST("v1/users/{id}/profile")
    Flowable<ResponseBody> reviseNickname(@Path("id") String id, @HeaderMap Map<String, String> headers,
                                          @Query("nickname") String
                                                  nickname,
                                          @Query("sign") String sign);

    /**
     * 我的--》优惠券列表
     */
    @POST("v1/coupon/userCoupon")
    Flowable<UserCouponVo> queryUserCoupon(@HeaderMap Map<String, String> headers,
                                           @Query("uid") String
                                                   uid,
                                           @Query("sign") String sign);

    /**
     * 我的--》优惠券列表(2)
     */
    @POST("v1/coupon/userCoupon2")
    Flowable<UserCouponVo2> queryUserCoupon2(@HeaderMap Map<String, String> headers,
                                             @Query("uid") int uid,
                                             @Query("sign") String sign);

    /**
     * 修改性别
     */
    @POST("v1/users/{id}/profile")
    Flowable<ResponseBody> reviseSex(@Path("id") String id, @HeaderMap Map<String, String> headers,
                                     @Query("gender") int gender, @Query("sign") String sign);

    /**
     * 确认支付
     */
    @POST(" v1/orders/{p_OrderId}/pay")
    Flowable<PayTokenVo> getPayToken(@Path("p_OrderId") String orderId, @HeaderMap Map<String, String> headers,
                                     @Query("pOrderId") String
                                             payOrderId,
                                     @Query("payType") String
                                             payType,
                                     @Query("sign") String sign);

    /**
     * 余额支付
     */
    @POST("v1/orders/balancePay")
    Flowable<PayTokenVo> getPayBalanceToken(@HeaderMap Map<String, String> headers,
                                            @Query("orderId") String orderId,
                                            @Query("payType") int payType,
                                            @Query("sign") String sign);

    /**
     * 取消订单
     */
    @POST("v1/orders/cancelOrder")
    Flowable<ResponseBody> cancelOrder(@HeaderMap Map<String, String> headers,
                                       @Query("orderId") String
                                               orderId,
                                       @Query("sign") String sign);

    /**
     * 绑定信息验证
     */
    @POST("v1/users/userCheckByCode")
    Flowable<ResponseBody> checkBindingInfo(@HeaderMap Map<String, String> headers,
                                            @Query("account") String
                                                    account,
                                            @Query("code") String code,
                                            @Query("platform") String platform,
                                            @Query("socialId") String socialID,
                                            @Query("socialType") String
                                                    socialType,
                                            @Query("device") String
                                                    device,
                                            @Query("sign") String sign);

    /**
     * 获取店铺作品，优惠券和门市价
     */
    @POST("v1/coupon/queryPayCoupon")
    Flowable<PaymentCouponVo> loadPaymentCoupon(@HeaderMap Map<String, String> headers,
                                                @Query("uid") String
                                                        uid,
                                                @Query("workId") String workId,
                                                @Query("storeId") String storeID,
                                                @Query("sign") String sign);

    /**
     * 生成预约订单
     */
    @POST("v1/orders")
    Flowable<GenerateOrderInfoVo> loadPaymentOrderInfo(@HeaderMap Map<String, String> headers,
                                                       @Query("sellerId") String
                                                               sellerID,
                                                       @Query("buyerId") String
                                                               buyerID,
                                                       @Query("goodId") String workID,
                                                       @Query("orderType") String
                                                               orderType,
                                                       @Query("totalPrice") String
                                                               moneyPrice,
                                                       @Query("couponMoney") String moneyCoupon,
                                                       @Query("realPrice") String
                                                               realPrice,
                                                       @Query("unpaidPrice") String
                                                               waitPayPrice,
                                                       @Query("couponLogId") String
                                                               couponLogID,
                                                       @Query("goodType") String
                                                               goodType,
                                                       @Query("addressId") String
                                                               addressID,
                                                       @Query("comment") String
                                                               remark,
                                                       @Query("payType") String
                                                               payType,
                                                       @Query("aid") String appID,
                                                       @Query("sign") String sign);

    /**
     * 支付时计算优惠券价格
     */
    @POST("v1/orders/orderCoupon")
    Flowable<CalculationCouponVo> calculationPayment(@HeaderMap Map<String, String> headers,
                                                     @Query("workId") String
                                                             workID,
                                                     @Query("wenleCouponId") String yueduCouponID,
                                                     @Query("storeCouponId") String storeCouponID,
                                                     @Query("payType") String
                                                             payType,
                                                     @Query("sign") String sign);

    /**
     * 敏感词汇
     */
    @GET("v1/blacklist/list?")
    Flowable<List<String>> getShieldedWord(@HeaderMap Map<String, String> headers,
                                           @Query("blackType") String typeId);

    /**
     * 获取纹身作品
     */
    @POST("v1/plate/getWorkPlate")
    Flowable<GetWorkPlateVo> getWorkPlate(@HeaderMap Map<String, String> headers, @Query("storeId") int storeID);

    /**
     * 获取指定纹身师作品
     */
    @POST("v1/plate/plateWorkData")
    Flowable<PlateWorkDataVo> plateWorkData(@HeaderMap Map<String, String> headers,
                                            @Query("storeId") int storeId,
                                            @Query("plateId") int plateId,
                                            @Query("offset") int offset,
                                            @Query("limit") int limit);

    /**
     * 图片推荐
     */
    @GET("v1/works/hotPic")
    Flowable<HomeHotPicVo> loadHomeHotPic(@HeaderMap Map<String, String> headers);

    /**
     * 获取店铺中用户的优惠券
     */
    @POST("v1/coupon/queryPayCoupon2")
    Flowable<StoreInfoVo> placeOrderCoupon(@HeaderMap Map<String, String> headers,
                                           @Query("workId") int workId,
                                           @Query("uid") String userID,
                                           @Query("sign") String sign);

    /**
     * 非墨印作品——》计算优惠价格
     */
    @POST("v1/adorder/orderCoupon")
    Flowable<OrderCountMoneyResultVo> orderCountMoney(@HeaderMap Map<String, String> headers,
                                                      @Query("uid") int uid,
                                                      @Query("sign") String sign,
                                                      @Query("goodId") int goodId,
                                                      @Query("goodType") int goodType,
                                                      @Query("priceType") int priceType,
                                                      @Query("storeId") int storeId,
                                                      @Query("tattooId") int tattooId,
                                                      @Query("storeCouponLogId") int storeCouponId,
                                                      @Query("wenleCouponLogId") int wenleCouponId,
                                                      @Query("ecCouponLogId")int ecCouponId);

    /**
     * 创建预约订单2
     */
    @POST("v1/adorder/createOrder2")
    Flowable<PlateOrderVo> plateOrder(@HeaderMap Map<String, String> headers,
                                      @Query("uid") String uid,
                                      @Query("goodId") String goodId,
                                      @Query("goodType") int goodType,
                                      @Query("priceType") int priceType,
                                      @Query("storeId") String storeId,
                                      @Query("tattooId") String tattooId,
                                      @Query("storeCouponLogId") String storeCouponLogId,
                                      @Query("wenleCouponLogId") String wenleCouponLogId,
                                      @Query("appointmentTime") String appointmentTime,
                                      @Query("remark") String remark,
                                      @Query("sign") String sign,
                                      @Query("ecCouponLogId")int ecCouponId);

    /**
     * 非墨印作品——》订单支付
     */
    @POST("v1/adorder/pay")
    Flowable<PaymentOrderVo> paymentOrder(@HeaderMap Map<String, String> headers,
                                          @Query("uid") int uid,
                                          @Query("orderId") int orderId,
                                          @Query("payType") int payType,
                                          @Query("sign") String sign);

    /**
     * 用户评价
     */
    @POST("v1/orderComment/getComment")
    Flowable<UserCommentVo> getComment(@HeaderMap Map<String, String> headers,
                                       @Query("orderId") int orderId,
                                       @Query("uid") int uid);

    /**
     * 评论订单
     */
    @POST("v1/orders/comment")
    Flowable<ResponseBody> commentOrder(@HeaderMap Map<String, String> headers,
                                        @Query("orderId") String
                                                orderID,
                                        @Query("comment") String commentContent,
                                        @Query("commentType") int commentType,
                                        @Query("sign") String sign);

    /**
     * 回复评论
     */
    @POST("v1/orderComment/replyComment")
    Flowable<ReplyCommentVo> replyComment(@HeaderMap Map<String, String> headers,
                                          @Query("id") int id,
                                          @Query("replyId") int replyId,
                                          @Query("replyComment") String
                                                  replyComment);

    /**
     * 墨印评论
     */
    @POST("v1/orderComment/commentOrder")
    Flowable<CommonVo> commentOrder(@HeaderMap Map<String, String> headers,
                                    @Query("uid") int uid,
                                    @Query("storeId") int storeId,
                                    @Query("uname") String uName,
                                    @Query("orderId") int orderId,
                                    @Query("comment") String commentContent,
                                    @Query("servicScore") int servicScore,
                                    @Query("communication") int communication,
                                    @Query("storeEnvironment") int storeEnvironment,
                                    @Query("anonymityType") int anonymityType);

    /**
     * 检查用户状态
     */
    @GET("v1/prohibition/getProhibitionStatus?")
    Flowable<ProhibitionVo> loadProhibition(@HeaderMap Map<String, String> headers,
                                            @Query("uid") String userID);

    /**
     * 认证状态
     */
    @GET("v1/authenticates/status?")
    Flowable<AuthStatusVo> loadAuthStatus(@HeaderMap Map<String, String> headers,
                                          @Query("uid") String userID);

    /**
     * 用户认证状态
     */
    @GET("v1/userAuth/status")
    Flowable<AuthStatusVo> userAuth(@HeaderMap Map<String, String> headers,
                                    @Query("uid") String userID);

    /**
     * 认证等级
     */
    @GET("v1/authenticates/grade?")
    Flowable<GradeVo> loadGrade(@HeaderMap Map<String, String> headers,
                                @Query("uid") String userID,
                                @Query("sign") String sign);

    /**
     * 订单操作--顾客到店
     */
    @POST("v1/orders/orderTaking")
    Flowable<ResponseBody> takingOrder(@HeaderMap Map<String, String> headers,
                                       @Query("orderId") String
                                               orderId,
                                       @Query("status") String status,
                                       @Query("sign") String sign);

    /**
     * 用户查询订单房前状态
     */
    @POST("v1/orders/orderState")
    Flowable<OrderStatusVo> queryOrderState(@HeaderMap Map<String, String> headers,
                                            @Query("uid") String uid,
                                            @Query("sign") String sign);

    /**
     * 订单操作 -- 通知完成订单
     */
    @POST("v1/orders/orderDone")
    Flowable<ResponseBody> doneOrder(@HeaderMap Map<String, String> headers,
                                     @Query("orderId") String
                                             orderId, @Query("sign") String sign);

    /**
     * 查询用户店铺订单
     */
    @GET("v1/orders/querySellerOrder?")
    Flowable<List<StoreOrderVo>> loadStoreOrder(@HeaderMap Map<String, String> headers,
                                                @Query("storeId") String storeId,
                                                @Query("status") String status,
                                                @Query("offset") String offset,
                                                @Query("limit") String limit,
                                                @Query("sign") String sign);

    /**
     * 查询用户订单
     */
    @GET("v1/orders/queryUserOrder")
    Flowable<List<UserOrderVo>> loadUserOrder(@HeaderMap Map<String, String> headers,
                                              @Query("uid") String uid,
                                              @Query("status") String status,
                                              @Query("offset") String offset,
                                              @Query("limit") String limit,
                                              @Query("sign") String sign);

    /**
     * 申请作品草稿
     */
    @POST("v1/orders/addOrderManuscript")
    Flowable<ResponseBody> addOrderManuscript(@HeaderMap Map<String, String> headers,
                                              @Query("orderId") String
                                                      orderId,
                                              @Query("pics") String pics,
                                              @Query("message") String message,
                                              @Query("sign") String sign);

    /**
     * 作品草稿申请修改
     */
    @POST("v1/orders/manuscriptState")
    Flowable<ResponseBody> applyForRevisions(@HeaderMap Map<String, String> headers, @Query("orderId") String orderId,
                                             @Query("status") String status,
                                             @Query("sign") String sign);


    /**
     * 订单操作 -- 申请退款
     */
    @POST("v1/orders/refundApply")
    Flowable<ResponseBody> applyOrderRefund(@HeaderMap Map<String, String> headers,
                                            @Query("orderId") String
                                                    orderId,
                                            @Query("reason") String reason,
                                            @Query("refundType") String refundType,
                                            @Query("reasonType") String reasonType,
                                            @Query("sign") String sign);

    /**
     * 商品详情显示指定的优惠卷
     */
    @POST("v1/coupon/workDetailCoupons2")
    Flowable<CouponMergeVo> loadCommodityDetailCoupon(@HeaderMap Map<String, String> headers,
                                                      @Query("workId") String workId,
                                                      @Query("uid") String uid,
                                                      @Query("sign") String sign);

    /**
     * 商品详情显示指定的优惠卷
     */
    @POST("v1/coupon/workDetailCoupons2")
    Flowable<CouponMergeVo2> loadCommodityDetailCoupon2(@HeaderMap Map<String, String> headers,
                                                        @Query("workId") int workId,
                                                        @Query("uid") int uid,
                                                        @Query("sign") String sign);

    /**
     * 作品配置的优惠卷
     */
    @POST("v1/coupon/workConpons")
    Flowable<ConfCouponMergeVo> loadGoodConfCoupon(@HeaderMap Map<String, String> headers,
                                                   @Query("workId") String workId,
                                                   @Query("storeId") String storeId,
                                                   @Query("sign") String sign);

    /**
     * 订单取消退款
     */
    @POST("v1/orders/cancelRefundOrder")
    Flowable<ResponseBody> cancelRefundOrder(@HeaderMap Map<String, String> headers,
                                             @Query("orderId") String
                                                     orderId,
                                             @Query("sign") String sign);

    /**
     * 店铺处理退款
     */
    @POST("v1/orders/refundDeal")
    Flowable<ResponseBody> storeRefundDeal(@HeaderMap Map<String, String> headers,
                                           @Query("orderId") String orderId,
                                           @Query("status") String statusCode,
                                           @Query("refuseReason") String refuseReason,
                                           @Query("sign") String sign);

    /**
     * 处理作品草稿申请
     */
    @POST("v1/orders/manuscriptApplyDeal")
    Flowable<ResponseBody> operateOrderSketch(@HeaderMap Map<String, String> headers,
                                              @Query("orderId") String orderId,
                                              @Query("status") String statusCode,
                                              @Query("sign") String sign);

    /**
     * 查询订单详情
     */
    @POST("v1/orders/orderDetail")
    Flowable<OrderDetailVo> queryOrderDetail(@HeaderMap Map<String, String> headers,
                                             @Query("orderId") String orderID,
                                             @Query("sign") String sign);

    /**
     * 根据ID获取作品详情
     */
    @POST("v1/works/workNewInfo")
    Flowable<CommodityVo> loadCommodityDetail(@HeaderMap Map<String, String> headers, @Query("id") int id);

    /**
     * 发布操作 -- 顾客预约 (墨印店铺)
     */
    @POST("v1/orders/userAppointmentDeal")
    Flowable<ResponseBody> userAppointmentTime(@HeaderMap Map<String, String> headers,
                                               @Query("orderId") String
                                                       orderId,
                                               @Query("status") String status,
                                               @Query("sign") String sign);

    /**
     * 发布操作 -- 顾客确认 （墨印店铺）
     */
    @POST("v1/orders/sellerAppointmentDeal")
    Flowable<ResponseBody> sellerAppointmentDeal(@HeaderMap Map<String, String> headers,
                                                 @Query("orderId") String
                                                         orderId,
                                                 @Query("status") String status,
                                                 @Query("sign") String sign);

    /**
     * 通知用户可以确认订单时间
     */
    @POST("v1/orders/userAppointment")
    Flowable<ResponseBody> appointmentOrderTime(@HeaderMap Map<String, String> headers,
                                                @Query("orderId") String
                                                        orderId,
                                                @Query("sign") String sign);

    /**
     * 店铺取单
     */
    @POST("v1/adorder/storeTakeOrder")
    Flowable<CommonVo> storeTakeOrder(@HeaderMap Map<String, String> headers,
                                      @Query("uid") int uid,
                                      @Query("storeId") int storeId,
                                      @Query("orderId") int orderId,
                                      @Query("sign") String sign);

    /**
     * 店铺拒单
     */
    @POST("v1/adorder/storeRefuseOrder")
    Flowable<CommonVo> storeRefuseOrder(@HeaderMap Map<String, String> headers,
                                        @Query("storeId") int storeId,
                                        @Query("orderId") int orderId);

    /**
     * 订单提交申请预约
     */
    @POST("v1/orders/addAppointment")
    Flowable<OrderTimeSetVo> setAppointOrderTime(@HeaderMap Map<String, String> headers,
                                                 @Query("orderId") String orderId,
                                                 @Query("address") String address,
                                                 @Query("phone") String phone,
                                                 @Query("appointmentDate") String appointmentDate,
                                                 @Query("appointment") String appointment,
                                                 @Query("uid") String userID,
                                                 @Query("lng") String lng,
                                                 @Query("lat") String lat,
                                                 @Query("sign") String sign);

    /**
     * 作品详情
     */
    @GET("/v2/work/{id}")
    Flowable<WorkDetailVo> workDetail(@Path("id") int id, @HeaderMap Map<String, String> headers,
                                      @Query("nonce_str") String nonceStr,
                                      @Query("timestamp") String timestamp,
                                      @Query("sign") String sign);

    /**
     * 上传店铺头图
     */
    @POST("v1/stores/updateStoreHeadUrl")
    Flowable<NoBodyVo> uploadStoreHead(@HeaderMap Map<String, String> headers,
                                       @Query("storeId") String storeID,
                                       @Query("headUrl") String headUrl,
                                       @Query("sign") String signCode);

    /**
     * 店铺订单列表
     */
    @POST("v1/adorder/storeOrderList")
    Flowable<MoOrderVo> uploadStoreOrder(@HeaderMap Map<String, String> headers,
                                         @Query("uid") int uid,
                                         @Query("storeId") String storeID,
                                         @Query("orderStatusType") int
                                                 orderStatusType,
                                         @Query("offset") int offset,
                                         @Query("limit") int limit,
                                         @Query("sign") String sign);

    /**
     * 获取店铺所有作品版块
     */
    @POST("v1/plate/getAllWorkPlate")
    Flowable<StoreWorkPlateVo> uploadStoreWorkData(@HeaderMap Map<String, String> headers,
                                                   @Query("storeId") String storeID,
                                                   @Query("sign") String sign);

    /**
     * 发布操作 -- 顾客取消 （墨印店铺）
     */
    @POST("v1/adorder/userCanelOrder")
    Flowable<UserCanelOrderVo> userCancelOrder(@HeaderMap Map<String, String> headers,
                                               @Query("uid") int uid,
                                               @Query("orderId") int orderId,
                                               @Query("sign") String sign);

    /**
     * 用户收藏和关注过的店铺
     */
    @POST("v1/favors/favorCounts")
    Flowable<FavorCountsVo> favorCounts(@HeaderMap Map<String, String> headers, @Query("uid") int uid);

    /**
     * 收藏列表
     */
    @GET("v1/favors/user/favor/list")
    Flowable<FavorListVo> favorList(@HeaderMap Map<String, String> headers, @Query("uid") int uid,
                                    @Query("offset") int offset,
                                    @Query("limit") int limit);

    /**
     * 关注用户列表
     */
    @GET("v1/favors/favor/user/list?")
    Flowable<FavorListVo> userList(@HeaderMap Map<String, String> headers, @Query("uid") int uid,
                                   @Query("offset") int offset,
                                   @Query("limit") int limit,
                                   @Query("sign") String sign);


    /**
     * 用户发起确认预约
     */
    @POST("v1/adorder/userOperatorAppointmentOrder")
    Flowable<UserOperatorAppointmentOrderVo> userOperatorAppointmentOrder(@HeaderMap Map<String, String> headers,
                                                                          @Query("uid") int uid,
                                                                          @Query("appointId") int appointId,
                                                                          @Query("appointmentStatus") int
                                                                                  appointmentStatus,
                                                                          @Query("sign") String sign);

    /**
     * 用户查看预约
     */
    @POST("v1/adorder/userViewAppointment")
    Flowable<UserViewAppointmentVo> userViewAppointment(@HeaderMap Map<String, String> headers,
                                                        @Query("orderId") int orderId,
                                                        @Query("sign") String sign);


    /**
     * 用户订单列表
     */
    @POST("v1/adorder/userOrderList")
    Flowable<MoOrderVo> uploadUserOrder(@HeaderMap Map<String, String> headers,
                                        @Query("uid") String uid,
                                        @Query("orderStatusType") int orderStatusType,
                                        @Query("offset") int offset,
                                        @Query("limit") int limit,
                                        @Query("sign") String sign);

    /**
     * 纹身资质申请状态
     */
    @GET("v1/bhAuth/queryTattooAddList")
    Flowable<TattooAddListVo> queryTattooAddList(@HeaderMap Map<String, String> headers,
                                                 @Query("storeId") int storeId);

    /**
     * 店铺拒绝退款
     */
    @POST("v1/adorder/storeDealRefund")
    Flowable<CommonVo> storeDealRefund(@HeaderMap Map<String, String> headers,
                                       @Query("uid") int uid,
                                       @Query("orderId") int orderId,
                                       @Query("dealStatus") int dealStatus,
                                       @Query("refusedReason") String refusedReason);

    /**
     * 用户申请退款
     */
    @POST("v1/adorder/userApplyRefund")
    Flowable<UserApplyRefundVo> userApplyRefund(@HeaderMap Map<String, String> headers,
                                                @Query("uid") int uid,
                                                @Query("orderId") int orderId,
                                                @Query("sign") String sign,
                                                @Query("reason") String reason,
                                                @Query("note") String note);

    /**
     * 获取退款申请
     */
    @POST("v1/adorder/getApplyRefund")
    Flowable<GetApplyRefundVo> getApplyRefund(@HeaderMap Map<String, String> headers,
                                              @Query("uid") int uid,
                                              @Query("storeId") int storeId,
                                              @Query("orderId") int orderId);

    /**
     * 获取订单详情
     */
    @POST("v1/adorder/getAdOrderList")
    Flowable<COrderDetail> getOrderList(@HeaderMap Map<String, String> headers,
                                        @Query("orderId") int orderId);

    /**
     * 发布作品
     */
    @POST("v1/works/addWorks")
    Flowable<CommonVo> addWorks(@HeaderMap Map<String, String> headers,
                                @Query("uid") int uid,
                                @Query("price") double price,
                                @Query("content") String content,
                                @Query("deposit") double deposit,
                                @Query("storeId") int storeId,
                                @Query("listStyle") String listStyle,
                                @Query("imgs") String imgs,
                                @Query("introduction") String introduction,
                                @Query("shelves") int shelves,
                                @Query("video") String video,
                                @Query("videoTime") int videoTime,
                                @Query("authIds") String authIds,
                                @Query("operUid") int operUid);

    /**
     * 店铺流水
     */
    @POST("v1/storeWallet/accountInfo")
    Flowable<AccountInfoVo> accountInfo(@HeaderMap Map<String, String> headers,
                                        @Query("storeId") int storeId);

    /**
     * 提现
     */
    @POST("v1/storeWallet/withdraws")
    Flowable<CommonVo> withdraws(@HeaderMap Map<String, String> headers,
                                 @Query("storeId") int storeId,
                                 @Query("operUid") int operUid,
                                 @Query("withdraw") double withdraw,
                                 @Query("aliId") String aliId,
                                 @Query("wxId") String wxId,
                                 @Query("password") String password);

    /**
     * 提现列表
     */
    @POST("v1/storeWallet/withdrawLogPage")
    Flowable<WithdrawLogPageVo> withdrawLogPage(@HeaderMap Map<String, String> headers,
                                                @Query("storeId") int storeId,
                                                @Query("countPage") int countPage,
                                                @Query("pageSize") int pageSize);

    /**
     * 纹身师编辑
     */
    @POST("v1/bhAuth/editTattooChargeForApp")
    Flowable<EditTattooVo> editTattooCharge(@HeaderMap Map<String, String> headers,
                                            @Query("storeId") int storeId,
                                            @Query("uid") int uid,
                                            @Query("hourlyRate") double hourlyRate,
                                            @Query("largestVolume") int largestVolume,
                                            @Query("powerCodes") String powerCodes);

    /**
     * 用户取消退款申请
     */
    @POST("v1/adorder/userCanelApplyRefund")
    Flowable<CommonVo> userCanelApplyRefund(@HeaderMap Map<String, String> headers,
                                            @Query("uid") int uid,
                                            @Query("orderId") int orderId);

    /**
     * 用户完成
     */
    @POST("v1/adorder/userComplete")
    Flowable<CommonVo> userComplete(@HeaderMap Map<String, String> headers,
                                    @Query("uid") int uid,
                                    @Query("orderId") int orderId);

    /**
     * 获取店铺服务
     */
    @POST("v1/plate/getUserService")
    Flowable<GetUserServiceVo> getUserService(@HeaderMap Map<String, String> headers,
                                              @Query("storeId") int storeId);

    /**
     * 获取纹身师日常安排
     */
    @POST("v1/plate/getUserTattoo")
    Flowable<UserTattooVo> getTattoo(@HeaderMap Map<String, String> headers,
                                     @Query("storeId") int storeId,
                                     @Query("coreId") int coreId);

    /**
     * 获取纹身师
     */
    @POST("v1/plate/getUserTattoo")
    Flowable<GetUserTattooVo> getUserTattoo(@HeaderMap Map<String, String> headers,
                                            @Query("storeId") int storeId,
                                            @Query("coreId") int coreId);

    /**
     * 领取优惠券
     */
    @POST("v1/coupon/receiveCoupon")
    Flowable<NoBodyVo> receiveCoupon(@HeaderMap Map<String, String> headers,
                                     @Query("uid") String uid,
                                     @Query("couponId") String couponId,
                                     @Query("sign") String sign);

    /**
     * 访问店铺（量）
     */
    @POST("v1/bases/addStorePageviews")
    Flowable<ResponseBody> storeClickIncrease(@HeaderMap Map<String, String> headers,
                                              @Query("storeId") String storeID,
                                              @Query("sign") String sign);

    /**
     * 咨询店铺（量）
     */
    @POST("v1/bases/addAdvisorys")
    Flowable<ResponseBody> storeClickDvisory(@HeaderMap Map<String, String> headers,
                                             @Query("storeId") String storeID,
                                             @Query("sign") String sign);

    /**
     * 关注话题
     */
    @GET("v1/favors/topicFavor?")
    Flowable<NoBodyVo> favorTopic(@HeaderMap Map<String, String> headers,
                                  @Query("targetId") String targetID,
                                  @Query("uid") String userID,
                                  @Query("headUrl") String headUrl,
                                  @Query("sign") String sign);

    /**
     * 取消关注话题
     */
    @GET("v1/favors/topicFavor/delete?")
    Flowable<NoBodyVo> cancelFavorTopic(@HeaderMap Map<String, String> headers,
                                        @Query("targetId") String targetID,
                                        @Query("uid") String userID,
                                        @Query("sign") String sign);

    /**
     * 获取七牛上传Token
     */
    @GET("v1/bases/uploadToken?")
    Flowable<QiNiuTokenVo> loadQiniuToken(@HeaderMap Map<String, String> headers);

    /**
     * 店铺统计数据
     */
    @GET("v1/stores/storeCount?")
    Flowable<StatStoreInfoVo> getStatStoreInfoData(@HeaderMap Map<String, String> headers,
                                                   @Query("storeId") String storeId,
                                                   @Query("sign") String sign);

    /**
     * 发布作品 （信手拈来）
     */
    @POST("/v2/work")
    Flowable<BaseVo> addWork(@HeaderMap Map<String, String> headers,
                             @Query("nonce_str") String nonceStr,
                             @Query("timestamp") String timestamp,
                             @Query("sign") String sign,
                             @Query("imgs") String imgs,
                             @Query("content") String content,
                             @Query("price") double price,
                             @Query("tags") String tags,
                             @Query("uid") int uid,
                             @Query("storeId") int storeId,
                             @Query("introduction") String introduction,
                             @Query("deposit") double deposit,
                             @Query("authIds") String authIds,
                             @Query("couponIds") String couponIds,
                             @Query("styleIds") String styleIds,
                             @Query("element") String element,
                             @Query("elementId") int elementId,
                             @Query("partId") int partId,
                             @Query("colourId") int colourId,
                             @Query("syncGallery") boolean syncGallery);

    /**
     * 编辑作品 （信手拈来）
     */
    @POST("/v2/work/{id}")
    Flowable<BaseVo> editWork(@Path("id") int id, @HeaderMap Map<String, String> headers,
                             @Query("nonce_str") String nonceStr,
                             @Query("timestamp") String timestamp,
                             @Query("sign") String sign,
                             @Query("imgs") String imgs,
                             @Query("content") String content,
                             @Query("price") double price,
                             @Query("tags") String tags,
                             @Query("uid") int uid,
                             @Query("storeId") int storeId,
                             @Query("introduction") String introduction,
                             @Query("deposit") double deposit,
                             @Query("authIds") String authIds,
                             @Query("couponIds") String couponIds,
                             @Query("styleIds") String styleIds,
                             @Query("element") String element,
                             @Query("elementId") int elementId,
                             @Query("partId") int partId,
                             @Query("colourId") int colourId);

    /**
     * 获取款式
     */
    @GET("/v2/gallery/style")
    Flowable<StyleVo> getImageStyle(@HeaderMap Map<String, String> headers,
                                    @Query("nonce_str") String nonceStr,
                                    @Query("timestamp") String timestamp,
                                    @Query("sign") String sign);

    /**
     * 获取元素
     */
    @GET("/v2/gallery/element")
    Flowable<ElementVo> getElement(@HeaderMap Map<String, String> headers,
                                    @Query("nonce_str") String nonceStr,
                                    @Query("timestamp") String timestamp,
                                    @Query("sign") String sign);

    /**
     * 获取部位
     */
    @GET("/v2/gallery/part")
    Flowable<PartVo> getPart(@HeaderMap Map<String, String> headers,
                              @Query("nonce_str") String nonceStr,
                              @Query("timestamp") String timestamp,
                              @Query("sign") String sign);

    /**
     * 获取颜色
     */
    @GET("/v2/gallery/colour")
    Flowable<ColorVo> getColor(@HeaderMap Map<String, String> headers,
                             @Query("nonce_str") String nonceStr,
                             @Query("timestamp") String timestamp,
                             @Query("sign") String sign);

    /**
     * 获取推荐图库
     */
    @GET("/v2/gallery/recommendPhoto")
    Flowable<RecommendPhotoVo> recommendPhoto(@HeaderMap Map<String, String> headers,
                               @Query("nonce_str") String nonceStr,
                               @Query("timestamp") String timestamp,
                               @Query("sign") String sign);

    /**
     * 获取图库
     */
    @GET("/v2/gallery")
    Flowable<GalleryVo> getGallery(@HeaderMap Map<String, String> headers,
                                   @Query("nonce_str") String nonceStr,
                                   @Query("timestamp") String timestamp,
                                   @Query("sign") String sign,
                                   @Query("styleId") int styleId,
                                   @Query("minPrice") double minPrice,
                                   @Query("maxPrice") double maxPrice,
                                   @Query("offset") int offset,
                                   @Query("limit") int limit,
                                   @Query("uid") int uid);

    /**
     * 获取老铁图库
     */
    @GET("/v2/gallery")
    Flowable<GalleryVo> getImageDepot(@HeaderMap Map<String, String> headers,
                                   @Query("nonce_str") String nonceStr,
                                   @Query("timestamp") String timestamp,
                                   @Query("sign") String sign,
                                   @Query("styleId") int styleId,
                                   @Query("offset") int offset,
                                   @Query("limit") int limit,
                                   @Query("uid") int uid);

    /**
     * 云店地址
     */
    @POST("/feign/bh/v1/storeInfo")
    Flowable<NewStoreInfoVo> storeInfo(@HeaderMap Map<String, String> headers,
                                   @Query("storeId") int storeId);

    /**
     * 图库详情
     */
    @GET("/v2/gallery/{id}")
    Flowable<DepotDetailsVo> depotDetails(@Path("id") int id,
                                          @HeaderMap Map<String, String> headers,
                                          @Query("nonce_str") String nonceStr,
                                          @Query("timestamp") String timestamp,
                                          @Query("sign") String sign,
                                          @Query("uid") int uid);

    /**
     * 评论
     */
    @POST("v2/common-comment")
    Flowable<CommonVo> sendComment(@HeaderMap Map<String, String> headers,
                                   @Query("nonce_str") String nonceStr,
                                   @Query("timestamp") String timestamp,
                                   @Query("sign") String sign,
                                   @Query("targetType") int targetType,
                                   @Query("targetId") int targetId,
                                   @Query("uid") int uid,
                                   @Query("pid") int pid,
                                   @Query("commentType") int commentType,
                                   @Query("content") String content);

    /**
     * 获取评论
     */
    @GET("/v2/common-comment/{id}")
    Flowable<AllComment> getComment(@Path("id") int id,
                                    @HeaderMap Map<String, String> headers,
                                    @Query("nonce_str") String nonceStr,
                                    @Query("timestamp") String timestamp,
                                    @Query("sign") String sign,
                                    @Query("targetType") int targetType,
                                    @Query("offset") int offset,
                                    @Query("limit") int limit);

    /**
     * 删除图库
     */
    @POST("/v2/gallery/delete")
    Flowable<BaseVo> deleteDepot(@HeaderMap Map<String, String> headers,
                            @Query("nonce_str") String nonceStr,
                            @Query("timestamp") String timestamp,
                            @Query("sign") String sign,
                            @Query("id") int id,
                            @Query("uid") int uid);

    /**
     * 点赞
     */
    @POST("/v2/like")
    Flowable<BaseVo> like(@HeaderMap Map<String, String> headers,
                           @Query("nonce_str") String nonceStr,
                           @Query("timestamp") String timestamp,
                           @Query("sign") String sign,
                           @Query("likeType") int likeType,
                           @Query("likeId") int likeId,
                           @Query("uid") int uid);

    /**
     * 取消点赞
     */
    @POST("/v2/like/delete")
    Flowable<BaseVo> unLike(@HeaderMap Map<String, String> headers,
                          @Query("nonce_str") String nonceStr,
                          @Query("timestamp") String timestamp,
                          @Query("sign") String sign,
                          @Query("likeType") int likeType,
                          @Query("likeId") int likeId,
                          @Query("uid") int uid);

    /**
     * 我的图库
     */
    @GET("/v2/gallery/my/{uid}")
    Flowable<MyDepotVo> myDepot(@Path("uid") int uid,
                                @HeaderMap Map<String, String> headers,
                                @Query("nonce_str") String nonceStr,
                                @Query("timestamp") String timestamp,
                                @Query("sign") String sign);

    /**
     * 查询向搜索图片库
     */
    @GET("/v2/gallery/search")
    Flowable<SearchImageDepotVo> searchImageDepot(@HeaderMap Map<String, String> headers,
                                             @Query("nonce_str") String nonceStr,
                                             @Query("timestamp") String timestamp,
                                             @Query("sign") String sign,
                                                  @Query("key") String key,
                                                  @Query("uid") int uid,
                                                  @Query("offset") int offset,
                                                  @Query("limit") int limit);


    /**
     * 我的-》优惠券列表
     */
    @POST("/v2/coupon/getUserAllCoupon")
    Flowable<UserAllCouponVo> getUserAllCoupon(@HeaderMap Map<String, String> headers,
                                               @Query("nonce_str") String nonceStr,
                                               @Query("timestamp") String timestamp,
                                               @Query("sign") String sign,
                                               @Query("uid") int uid);

    /**
     * 获取可用优惠券
     */
    @POST("/v2/coupon/getUserUsableCoupon")
    Flowable<UserUsableCouponVo> getUserUsableCoupon(@HeaderMap Map<String, String> headers,
                                                     @Query("nonce_str") String nonceStr,
                                                     @Query("timestamp") String timestamp,
                                                     @Query("sign") String sign,
                                                     @Query("uid") int uid,
                                                     @Query("storeId") int storeId,
                                                     @Query("city") String city);

    /**
     * 新建老铁纹身图库
     */
    @POST("/v2/gallery")
    Flowable<BaseVo> cAddImageDepot(@HeaderMap Map<String, String> headers,
                                   @Query("nonce_str") String nonceStr,
                                   @Query("timestamp") String timestamp,
                                   @Query("sign") String sign,
                                   @Query("name") String name,
                                   @Query("price") double price,
                                   @Query("introduction") String introduction,
                                   @Query("styleIds") String styleIds,
                                   @Query("elementId") int elementId,
                                   @Query("element") String element,
                                   @Query("partId") int partId,
                                   @Query("colourId") int colourId,
                                   @Query("uid") int uid,
                                   @Query("addWord") int addWord,
                                   @Query("url") String url,
                                   @Query("syncWork") boolean syncWork);

    /**
     * 新建老铁纹身图库
     */
    @POST("/v2/gallery")
    Flowable<BaseVo> bAddImageDepot(@HeaderMap Map<String, String> headers,
                                    @Query("nonce_str") String nonceStr,
                                    @Query("timestamp") String timestamp,
                                    @Query("sign") String sign,
                                    @Query("name") String name,
                                    @Query("price") double price,
                                    @Query("deposit") double deposit,
                                    @Query("introduction") String introduction,
                                    @Query("styleIds") String styleIds,
                                    @Query("elementId") int elementId,
                                    @Query("element") String element,
                                    @Query("partId") int partId,
                                    @Query("colourId") int colourId,
                                    @Query("uid") int uid,
                                    @Query("tattooId") String tattooId,
                                    @Query("addWord") int addWord,
                                    @Query("url") String url,
                                    @Query("storeId") int storeId,
                                    @Query("syncWork") boolean syncWork);
}
