/*
 * Holds the server addresses and request paths the app uses, as compile-time String constants on
 * an interface, grouped partly into nested interfaces by feature and partly left at the top level.
 * Three base addresses come first, and almost every other entry is a path meant to be joined after
 * one of them. A few entries are full addresses used as they stand. No code runs here: callers
 * read a constant, fill any brace placeholder, and append query text to entries that end in a
 * question mark.
 */
package melrivel.shichao.wenle.module.config;

/**
 * Every field in an interface is implicitly public, static and final, and every nested interface
 * is implicitly static, so callers reference entries such as URL.Login.SEND_SMS without any
 * instance.
 */
public interface URL {
    // 1:测试环境    2:演示环境     3:生产环境
    String BASE_URL9001 = "http://api.app.example/";//1:测试环境
    /**
     * BASE_URL9001 and BASE_URL9002 hold the same string, so choosing between the test and demo
     * environments changes nothing unless one of them is edited; only BASE_URL9003 differs, with
     * https and another host. All three end in a slash, so relative paths without a leading slash
     * can be appended directly.
     */
    String BASE_URL9002 = "http://api.app.example/";//2:演示环境
    String BASE_URL9003 = "https://back.app.example/";//3:生产环境

    /**
     * Unlike the paths below, imgurl is a complete image address with scheme and host, so it is
     * used without joining it to a base address.
     */
    String imgurl = "http://img5.duitang.com/uploads/item/201602/21/20160221133053_UM82F.jpeg";


    /**
     * Entries ending in '?' are prefixes for a query string: the caller appends parameters right
     * after the question mark, with no further separator.
     */
    interface Commom {
        String FIRST_SCREEN = "v1/banner/firstScreen";//APP开屏接口
        String BANNER = "v1/banner/query?";//轮播图
        String LOAD_TOKEN = "v1/bases/uploadToken?";//上传图片 获取token
        String SHIELDED_WORD = "v1/blacklist/list?";  //屏蔽词接口
    }

    // 首页
    interface Home {
        String RECOMMEND = "v1/authenticates/recommendListByF?";//获取推荐  (1美图 2推荐 3订阅)
        String RECOMMEND_WORK = "v1/works/queryWithCoupon?";//美图推荐
    }

    interface News {
        String NEWS = "v1/article/articleList?";//资讯
    }

    interface Store{
        /**
         * Same string as the top-level USER_FOVAR_STORE_LIST, so both names reach one endpoint and
         * an edit to one does not carry over to the other.
         */
        String FAVORS_STORES = "v1/stores/favors?";//获取收藏的工作室
        /**
         * Store.STORE_INFO and the top-level STORE_INFO are different constants with different
         * paths. Code inside URL, or in a class implementing it, that writes plain STORE_INFO gets
         * the top-level one, so the Store qualifier is required for this path.
         */
        String STORE_INFO = "v1/stores/queryByUid?";//获取工作室信息
        String STORE_INFO_P4 = "v1/plate/getStoreHome";//工作室首页信息
        /**
         * {storeId} is a placeholder, not a literal segment: the store id must be substituted
         * before the request is sent. The same brace form appears in Pay_Token, Good_PageViews,
         * DEPOT_DETAILS, EDIT_WORK, WORK_DETAIL, GET_COMMENT, MY_DEPOT and USER_PROFILE.
         */
        String STORE_VIEW_PLATE= "v1/plate/viewPlate/{storeId}";//点击量8
        String STORE_CLICK_INCREASE = "v1/bases/addStorePageviews";//点击量
        String STORE_CLICK_DVISORY ="v1/bases/addAdvisorys";//点击量39
        String STORE_MODEL_PLATE = "v1/works/plateWork";//模块作品
        String STORE_FAVORS = "v1/favors/store";//店铺收藏
        String STORE_FAVORS_CANCEL = "v1/favors/store/delete";//店铺取消收藏
        String BIND_ALIPAY = "v1/stores/addAliId";//绑定提现支付宝
    }
    interface BHome {
        String STAT_STORE_INFO = "v1/stores/storeCount?";
    }


    // 权限
    interface Permission {
        String AUTH_GRADE = "v1/authenticates/grade?";// 获取我的等级
        String AUTH_STATUS = "v1/authenticates/status?";// 获取我的认证状态
        String USER_AUTH = "v1/userAuth/status";// 用户认证
        String PROHIBITION = "v1/prohibition/getProhibitionStatus?";//获取禁止状态
    }

    // 登录注册
    interface Login {
        String LOGIN_APP = "v1/users/userLogin";   // 登录
        String LOGIN_APP_V4 = "v1/users/loginAndReg"; // 登录接口
        String SOCIAL_LOGIN = "v1/users/userSocialLogin";//第三方登录注册
        String NEW_PASSWORD = "v1/users/setNewPw";
        String SEND_SMS = "v1/users/sms";// 短信验证
        String CHECK_CODE="v1/users/validateCode";
        String CHECK_BANDING_INFO="v1/users/userCheckByCode";//检查第三方是否授权手机号

        String BINDING_PHONE="v1/users/bindingPhone";//绑定手机号
    }

    // 用户信息
    interface User {
        String IM_USER_INFO = "v1/users/userInfo?";  //云信批量查询用户信息
        String NOTIFICATION_INFO = "v1/msgs/interaction?";   // 获取云信信息
        String NOTIFICATION_MSG = "v1/msgs?";
    }


    // 订单
    interface Order {
        String ORDER_DETAIL = "v1/orders/orderDetail";//订单详情
        String TAKING_ORDER = "v1/orders/orderTaking";//接单
        String SELLER_APPOINTMENT_DEAL = "v1/orders/sellerAppointmentDeal";//工作室处理预约时间
        String ADD_ORDER_MANUSCRIPT = "v1/orders/addOrderManuscript";//添加草稿稿费
        String OPERATE_ORDER_SKETCH = "v1/orders/manuscriptApplyDeal";//处理草稿稿费
        String STORE_REFUND_DEAL = "v1/orders/refundDeal" ;//处理退款
        String ORDER_COMMENT = "v1/orders/comment" ;//评价
        String SET_APPOINTMENT_SUBSCRIBE= "v1/orders/addAppointment" ;//设置预约
        String MODIFY_APPOINTMENT_SUBSCRIBE= "v1/orders/modifyAppointment" ;//修改预约
        String APPLY_ORDER_REFUND = "v1/orders/refundApply";//用户退款申请
        String CANCEL_REFUND_ORDER="v1/orders/cancelRefundOrder";//取消退款
        String DONE_ORDER ="v1/orders/orderDone";//确认完成
        String APPOINTMENT_ORDER_TIME = "v1/orders/userAppointment";//用户再次预约时间
        String ORDER_STATE = "v1/orders/orderState";//订单状态
        String QUERY_USER_ORDER = "v1/orders/queryUserOrder";//用户订单
        String QUERY_STORE_ORDER = "v1/orders/querySellerOrder?";//工作室订单
        String ORDER_APPOINTMENT_TIME = "v1/orders/userAppointmentDeal";//预约时间
        String APPLY_FOR_REVISIONS = "v1/orders/manuscriptState";//申请修改
    }

    // 支付
    interface Payment {
        String PAY_COUPON ="v1/coupon/queryPayCoupon";//查询订单可用优惠券
        String Calculation_Coupon = "v1/orders/orderCoupon";//优惠券金额计算
        /**
         * Payment.PAYMENT_ORDER and the top-level PAYMENT_ORDER share a name but not a path, so
         * the same qualifier rule as for STORE_INFO applies.
         */
        String PAYMENT_ORDER = "v1/orders";//创建订单
        /**
         * {p_OrderId} is replaced with the order id, and the trailing pay segment stays as
         * written.
         */
        String Pay_Token = "v1/orders/{p_OrderId}/pay";//货到付款
        String Pay_Balance_Token = "v1/orders/balancePay";//余额支付
        String Cancel_Order = "v1/orders/cancelOrder";//取消订单 仅待付款状态
    }



    /**
     * 优惠卷
     */
    interface Coupon {
        String USER_COUPON = "v1/coupon/userCoupon";  //用户优惠券列表
        String RECEIVE_COUPON = "v1/coupon/receiveCoupon";//领取优惠券
    }



    // 作品商品
    interface Good {
        String GOOD_UP_LOAD_GOOD = "v1/works/addWork";//上架作品
        String GOOD_UP_EDIT_GOOD = "v1/works/updateWork";//编辑作品
        String GOOD_TATTOOIST = "v1/plate/getTattooList";//获取店铺纹身作品
        String GOOD_CONPONS = "v1/coupon/workConpons";//获取作品优惠信息
        String GOOD_FAVORS = "v1/favors";//收藏作品
        String GOOD_DELETE_FAVORS = "v1/favors/delete";//取消收藏作品
        String FAVORS_GOOD = "v1/works/favors?";//获取收藏的作品
        String GOOD_DETAIL = "v1/works/detail";//获取作品详情
        /**
         * Combines both conventions: the id replaces {p_id} in the path, and any query parameters
         * go after the trailing '?'.
         */
        String Good_PageViews = "v1/works/pageViews/{p_id}?";//作品点击量
        /**
         * Same string as the top-level GOOD_DETAIL_COUPON2.
         */
        String GOOD_DETAIL_COUPON = "v1/coupon/workDetailCoupons2";//工作室优惠券

        String GOOD_AUTH = "v1/users/queryAuthList";//获取用户已通过的认证订单

    }

    interface BUser{
        String ADD_AUTH = "v1/bhAuth/addAuth";//B端发起用户认证
    }

    /**
     * From here on, constants sit directly on URL rather than in a nested group, so they are
     * referenced as URL.NAME.
     */
    String ACCOUNT_INFO = "v1/storeWallet/accountInfo";//工作室账户信息
    String WITHDRAW_LOG_PAGE = "v1/storeWallet/withdrawLogPage";//提现记录
    String WITHDRAWS = "v1/storeWallet/withdraws";//提现
    String USER_TATTOO = "v1/plate/getUserTattoo";//用户纹身作品
    String USER_SERVICE = "v1/plate/getUserService";//用户服务
    String POST_DELETE_THEME = "v1/theme/deleteTheme";//删除动态
    String POST_ADD_TOPIC = "v1/theme/addThemeTopic";//添加话题
    String WORK_LIST= "v1/works/workAllList";//作品列表
    String WORK_PLATE = "v1/plate/getWorkPlate";//作品模块
    String USER_SOCAIL_INFO = "v1/theme/themeUserInfo2?";//获取社交用户信息
    String EDIT_TATTOO_CHARGE = "v1/bhAuth/editTattooChargeForApp";//修改手稿费
    String WORK_NEW_INFO = "v1/works/workNewInfo";//作品信息
    String TOPIC_DETAIL_V401 = "v1/theme/topicDetail";//话题详情
    String TOPIC_THEME_PIC_LIST_V401 = "v1/theme/topicThemeList";//话题动态图
    String ALL_SEARCH_TAGS = "v1/tags?";//搜索标签
    String GET_SEND_THEME = "v1/theme/addTheme";
    String GET_FOCUS_TOPIC = "v1/theme/getFocusThemeTopic?";
    String GET_SEARCH_TOPIC_RESULT = "v1/theme/topicList2?";
    String QUERY_TATTOO_ADD_LIST="v1/bhAuth/queryTattooAddList";//用户指定认证 纹身店列表
    String PLATE_WORK_DATA = "v1/plate/plateWorkData";


    String ADD_COMMENT_V401 = "v1/themeComment/addComment";
    String CIRCLE_FAVOR_V401 = "v1/theme/commont/addFavor";
    String CIRCLE_COMMENT_FAVOR_V401 = "v1/themeComment/commont/addFavor";
    String THEME_LIST_V401 = "v1/theme/themeList2";
    String HOT_PIC_V401 = "v1/works/hotPic";
    String PAGE_VIEWS_V401 = "v1/stores/pageViews?";//访客数。点赞数，动态数，关注数
    String QUERY_COMMENT_V401 = "v1/themeComment/queryComment2";//查询动态评论
    /**
     * HOT_SEARCH_STORE_V401 and HOT_STORE_COUNT_V401 hold one path, as do HOT_STORES_v401 and
     * SEARCH_FRACTION_STORE; editing one name leaves its twin pointing at the old path.
     */
    String HOT_SEARCH_STORE_V401 = "v1/stores/storeCountList";//获取热搜榜单的店铺
    String HOT_STORES_v401 = "v1/stores/fractionStore";
    String HOT_STORE_COUNT_V401 = "v1/stores/storeCountList";
    /**
     * These begin with a slash while most entries do not, and SEND_COMMENT below is a /v2 path
     * without one. A leading slash therefore cannot be inferred from the version prefix, so copy
     * the exact form when adding or changing an entry.
     */
    String STYLE="/v2/gallery/style";
    String ELEMENT="/v2/gallery/element";
    String COLOR="/v2/gallery/colour";
    String PART="/v2/gallery/part";
    String SEARCH_V401="v1/search";
    String LIST_ALL = "v1/style/listAll";

    // 登录认证v2
    String APP_VERSION = "v1/version/0?";//服务器端获取版本


    //主页推荐
    String RECOMMEND_PHOTO="/v2/gallery/recommendPhoto";
    String GALLERY = "/v2/gallery";
    String DEPOT_DETAILS ="/v2/gallery/{id}";
    String DELETE_DEPOT ="/v2/gallery/delete";
    /**
     * Equal to GALLERY; the two names only let call sites say which operation they mean, and any
     * difference lies in how the caller sends the request.
     */
    String ADD_IMAGE_DEPOT ="/v2/gallery";
    String SEARCH_IMAGE_DEPOT="/v2/gallery/search";
    String ADD_WORK ="/v2/work";
    String EDIT_WORK ="/v2/work/{id}";// http://localhost:8081/v2/work/12
    /**
     * Same string as EDIT_WORK, so as with GALLERY and ADD_IMAGE_DEPOT the path alone does not
     * tell the two operations apart.
     */
    String WORK_DETAIL="/v2/work/{id}";// http://localhost:8081/v2/work/12
    String COMMENT_ORDER="v1/orderComment/commentOrder";//评论工作室
    String COMMENT_LIST="v1/orderComment/getCommentList";//评论列表
    String USER_COMMENT="v1/orderComment/getComment";//单个评论
    String DEL_COMMENT_LIST="v1/orderComment/delCommentList";//删除评论
    String REPLY_COMMENT="v1/orderComment/replyComment";//回复评论

    String LIKE = "/v2/like";// http://localhost:8081/v2/like
    String UNLIKE = "/v2/like/delete";// http://localhost:8081/v2/like/delete
    String SEND_COMMENT = "v2/common-comment";
    String GET_COMMENT = "/v2/common-comment/{id}";
    String MY_DEPOT = "/v2/gallery/my/{uid}";

    /**
     * SHARE2019A and SHARE2019AW are complete addresses with their own scheme and host,
     * independent of the BASE_URL choice, so switching environments does not change them.
     */
    String SHARE2019A = "https://back.app.example/wx/store/";
    String SHARE2019AW = "http://wx.app.example/works/";

    /**
     * This block of v1/adorder paths is separate from the v1/orders paths in the Order and Payment
     * groups. For example, ORDER_PLATE_COUNT_MONEY and Payment.Calculation_Coupon both end in
     * orderCoupon but under different prefixes.
     */
    String ORDER_STORE_DETAIL = "v1/adorder/storeTakeOrder";//接单详情
    String STORE_DEAL_REFUND = "v1/adorder/storeDealRefund";//处理退款
    String ORDER_CREATE = "v1/adorder/createOrder2";//下单
    String ORDER_STORE = "v1/adorder/storeOrderList";//商城接单订单
    String ORDER_USER = "v1/adorder/userOrderList";//用户订单
    String ORDER_PLATE_COUNT_MONEY = "v1/adorder/orderCoupon";//订单金额
    String ORDER_CAN_COUPON = "v1/coupon/queryPayCoupon2";//订单可用优惠券
    String GET_ORDER_LIST = "v1/adorder/getAdOrderList";//订单列表
    String PAYMENT_ORDER = "v1/adorder/pay";//支付订单
    String GET_APPLY_REFUND = "v1/adorder/getApplyRefund";//获取退单
    String USER_APPLY_REFUND = "v1/adorder/userApplyRefund";//用户申请退款
    String USER_CANEL_APPLY_REFUND = "v1/adorder/userCanelApplyRefund";//用户取消退款
    String STORE_APPOINTMENT_ORDER = "v1/adorder/storeAppointmentOrder";//处理预约明细订单
    String USER_VIEW_APPOINTMENT = "v1/adorder/userViewAppointment";//查看预约明细订单
    String USER_OPERATOR_APPOINTMENT_ORDER = "v1/adorder/userOperatorAppointmentOrder";//用户对预约明细订单操作
    String USER_CANCEL_ORDER = "v1/adorder/userCanelOrder";//取消订单
    String STORE_REFUSE_ORDER = "v1/adorder/storeRefuseOrder";//拒绝预约明细订单
    String USER_COMPLETE="v1/adorder/userComplete";//用户完成订单
    String STORE_INFO = "/feign/bh/v1/storeInfo";//工作室信息

    //工作室
    String FAVOR_LIST = "v1/favors/user/favor/list";//收藏列表
    String STORE_RULE = "v1/plate/getStoreRule";//工作室规则
    String STORE_ALL_WORK_PLATE = "v1/plate/getAllWorkPlate";//工作室作品
    String STORE_HOME = "v1/plate/getStoreHomes";//工作室首页
    String EDIT_STORE = "v1/stores/v1/editStore";//编辑工作室
    String UPLOAD_STORE_HEAD = "v1/stores/updateStoreHeadUrl";//更新工作室头像

    String FIND_NEW_WORK_BY_CITY = "v1/works/findNewWorkByCity";//最新作品

    //我的社交相关
    String FIND_STORE_BY_CITY = "v1/stores/findStoreByCity";//查询城市下面的店铺标签
    String FIND_LIKE_STORE = "v1/stores/findLikeStore";//喜欢的工作室
    String OFF_SHELVES_WORK = "v1/works/offShelves";//下架
    String ON_SHELVES_WORK = "v1/works/onShelves";//上架
    String ADD_WORKS = "v1/works/addWorks";
    String GET_USER_SOCAIL = "v1/theme/themeList?";//用户主题
    String SEARCH_STORE_PIC_V301="v1/works/search?";//收索图片
    String PIC_LIST="v1/works/picList";//收索图片
    String FIND_STORE_BY_AREA="/v1/works/findStoreByArea";//根据城市和地区，悬着推荐店铺

    String USER_COUPON2 = "v1/coupon/userCoupon2";//用户优惠券列表
    String GET_USER_ALL_COUPON = "/v2/coupon/getUserAllCoupon";//用户所有优惠券
    String GET_USER_USABLE_COUPON = "/v2/coupon/getUserUsableCoupon";//用户可用优惠券

    String HOME_ALL_STORE = "v1/authenticates/recommendListInte?";//所有店铺
    String FAVORS_USER = "v1/favors/userFavor?";//店铺
    String FAVOR_COUNTS = "v1/favors/favorCounts";//店铺
    String USER_FOVAR_STORE_LIST="v1/stores/favors?";//收藏店铺
    String DELETE_FAVORS_USER = "v1/favors/userFavor/delete?";//删除收藏
    String USER_FOVAR_LIST="v1/favors/favor/user/list?";//收藏动态
    String SEARCH_FRACTION_STORE="v1/stores/fractionStore";//获取搜索结果的店铺
    String USER_TOPIC_FAVOR = "v1/favors/topicFavor?";//收藏话题
    String USER_CANCEL_TOPIC_FAVOR = "v1/favors/topicFavor/delete?";//取消收藏话题

    String GOOD_DETAIL_COUPON2= "v1/coupon/workDetailCoupons2";//获取优惠券

    String USER_PROFILE = "v1/users/{id}/profile";//性格测试
    String USER_SET_PERSONALITY = "v1/users/setPersonality";//性格测试

    String SOCIAL_THEME_DETAIL = "v1/theme/themeDetail";//主题详情
}
