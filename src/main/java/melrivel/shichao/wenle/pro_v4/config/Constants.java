/*
 * Central table of names shared across the app: String tags and keys, small int codes, and a large
 * set of event keys typed as Object. There are no methods and no mutable state, and every field is
 * static final. The fields are grouped by feature in static nested classes such as Order, IM and
 * Status, which are reached through the enclosing class, e.g.
 * Constants.Order.C.EVENT_C_AGREE_TIME. The String and int fields are compile-time constants whose
 * values are copied into the classes that read them. The Object fields are ordinary static
 * references that are read at run time.
 */
package melrivel.shichao.wenle.pro_v4.config;

public class Constants {

    /**
     * Two int codes, 1 and 2. Because they are static final ints, the compiler copies them into
     * callers, so a caller built against older values keeps those values until it is recompiled.
     */
    public static final class EmojiType{
        public static final int EMOJI_TYPE_01 = 1,EMOJI_TYPE_02 = 2;
    }

    /**
     * This id and the secret below are String compile-time constants, so their text is copied into
     * each reading class at build time; changing either needs those classes recompiled, not just
     * this one.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";
    public static final String WX_APP_SETREC = "YOUR_WX_APP_SECRET";




    // 首页常量 home 普通用户  home_b 商家用户
    public static final String HOME_TAG = "home";
    public static final String BHOME_TAG = "home_b";

    /**
     * Follows the same pairing as the home tags above: a plain tag and a variant with the _b
     * suffix.
     */
    public static final String MINE_TAG = "mine";
    public static final String BMINE_TAG = "mine_b";

    public static final String IM_TAG = "im";

    //圈子页面
    public static final String SOCIAL_TAG = "social";

    public static final String USERINFO = "userinfo";

    public static final String History_Save_List_Key = "history_save_list_key";

    // 每页条数
    public static final String PAGE_RN = "20";

    // 评论类型
    public static final class CommentType{
        /**
         * Comment kinds are int codes starting at 0, so an int field that was never assigned also
         * reads as COMMENT_TYPE_SINGLE.
         */
        public static final int COMMENT_TYPE_SINGLE = 0; // 单一1级评论
        public static final int COMMENT_TYPE_REPLY = 1; // 回复
    }


    // 普通事件  普通用户未登录事件
    public static final Object EVENT_KEY_COMMON_NOLOGIN = "EVENT_KEY_COMMON_NOLOGIN";
    /**
     * From here on, event keys are String literals declared as Object. This keeps them out of
     * compile-time inlining, and they can be passed wherever an Object key is taken. equals on
     * them still compares their text.
     */
    public static final Object EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS";
    public static final Object EVENT_UPLOAD_STATE = "EVENT_UPLOAD_STATE"; // 图片上传状态
    public static final Object UOLOAD_ERROR = "UOLOAD_ERROR"; // 图片上传失败
    public static final Object DIALOG_KEY_UP_GOOD_STATE = "DIALOG_KEY_UP_GOOD_STATE"; // 上架商品完成


    // 首页模块
    public static final Object EVENT_KEY_GOOD_TATTOOIST_DATA = "EVENT_KEY_GOOD_TATTOOIST_DATA";
    public static final Object EVENT_KEY_GOOD_COUPON_DATA = "EVENT_KEY_GOOD_COUPON_DATA";

    public static final Object EVENT_KEY_HOME = "EVENT_KEY_HOME";
    public static final Object EVENT_KEY_LOGIN_STATE = "EVENT_KEY_SMS_STATE";
    public static final Object EVENT_KEY_HOME_STATE = "EVENT_KEY_HOME_STATE";
    public static final Object EVENT_KEY_HOME_WORK_MORE_DATA = "EVENT_KEY_HOME_WORK_MORE_DATA";

    public static final Object EVENT_KEY_BSTORE_STATE = "EVENT_KEY_BSTORE_STATE";
    public static final Object EVENT_KEY_BSTORE_DATA = "EVENT_KEY_BSTORE_DATA";
    /**
     * Unlike its uppercase neighbours, this key's text is lowercase. String equals is
     * case-sensitive, so a match has to use this exact text, not the field name written in
     * capitals.
     */
    public static final Object EVENT_KEY_COLLECT_STORE_DATA = "event_key_collect_store_data";

    public static final Object EVENT_KEY_BSTORE_STORE_INFO_STATE = "EVENT_KEY_BSTORE_STORE_INFO_STATE";
    public static final Object EVENT_KEY_STORE_PLATE_GOOD_STATUS = "EVENT_KEY_STORE_PLATE_GOOD_STATUS";
    public static final Object EVENT_KEY_STORE_PLATE_GOOD_DATA = "EVENT_KEY_STORE_PLATE_GOOD_DATA";
    public static final Object EVENT_KEY_STORE_COUPON_STATE = "EVENT_KEY_STORE_COUPON_STATE";
    public static final Object EVENT_KEY_USER_COUPON_DATA = "EVENT_KEY_USER_COUPON_DATA";

    // 商家主页 首页
    public static final Object EVENT_KEY_BHOME_DATA_BANNER = "EVENT_KEY_BHOME_DATA_BANNER";
    public static final Object EVENT_KEY_BHOME_ORDER_INFO_STATUS = "EVENT_KEY_BHOME_ORDER_INFO_STATUS";
    public static final Object EVENT_KEY_BHOME_ORDER_INFO_DATA = "EVENT_KEY_BHOME_ORDER_INFO_DATA";
    public static final Object EVENT_KEY_IM_NOTIFICATION_STATUS = "EVENT_KEY_IM_NOTIFICATION_STATUS";
    public static final Object EVENT_KEY_IM_NOTIFICATION_DATA = "EVENT_KEY_IM_NOTIFICATION_DATA";
    public static final Object EVENT_KEY_IM_UNREAD_MESSAGE_DATA = "EVENT_KEY_IM_UNREAD_MESSAGE_DATA";


    // 个人中心 全部订单列表
    public static final Object EVENT_KEY_UESR_ORDER_DATA = "EVENT_KEY_UESR_ORDER_DATA";
    public static final Object EVENT_KEY_UESR_ORDER_STATUS = "EVENT_KEY_UESR_ORDER_STATUS";
    public static final Object EVENT_KEY_ORDER_REFUND_STATUS= "EVENT_KEY_ORDER_REFUND_STATUS";

    public static final Object EVENT_KEY_ORDER_DETAIL_STATUS = "EVENT_KEY_ORDER_DETAIL_STATUS";
    public static final Object EVENT_KEY_ORDER_DETAIL_DATA = "EVENT_KEY_ORDER_DETAIL_DATA";
    public static final Object EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS = "EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS";
    public static final Object EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA = "EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA";
    public static final Object EVENT_KEY_ORDER_IM_DETAIL_STATUS = "EVENT_KEY_ORDER_IM_DETAIL_STATUS";
    public static final Object EVENT_KEY_ORDER_IM_DETAIL_DATA = "EVENT_KEY_ORDER_IM_DETAIL_DATA";
    public static final Object EVENT_KEY_ORDER_USER_TATTO_TIME_STATUS = "EVENT_KEY_ORDER_USER_TATTO_TIME_STATUS";


    public static final Object EVENT_KEY_STORE_ORDER_DATA = "EVENT_KEY_STORE_ORDER_DATA";
    public static final Object EVENT_KEY_STORE_ORDER_STATUS = "EVENT_KEY_STORE_ORDER_STATUS";

    public static final Object EVENT_KEY_COMMODITY_STATUS = "EVENT_KEY_COMMODITY_STATUS";
    public static final Object EVENT_KEY_COMMODITY_DATA = "EVENT_KEY_COMMODITY_DATA";

    public static final Object EVENT_KEY_FAVORS_DATA = "EVENT_KEY_FAVORS_DATA";
    public static final Object EVENT_KEY_DELETE_FAVORS_DATA = "EVENT_KEY_DELETE_FAVORS_DATA";
    public static final Object EVENT_KEY_PAYMENT_COUPON_DATA = "EVENT_KEY_PAYMENT_COUPON_DATA";
    public static final Object EVENT_KEY_PAYMENT_CALCULATION_DATA = "EVENT_KEY_PAYMENT_CALCULATION_DATA";
    public static final Object EVENT_KEY_PAYMENT_ORDER_GENERATE_STATUS = "EVENT_KEY_PAYMENT_ORDER_GENERATE_STATUS";
    public static final Object EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA = "EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA";
    public static final Object EVENT_KEY_PAYMENT_TOKEN_DATA = "EVENT_KEY_PAYMENT_TOKEN_DATA";
    public static final Object EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA= "EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA";

    public static final Object EVENT_KEY_APPOINT_ORDER_TIME_STATUS = "EVENT_KEY_APPOINT_ORDER_TIME_STATUS";
    public static final Object EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS = "EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS";
    public static final Object EVENT_KEY_COLLECT_USER_STORE_STATUS = "EVENT_KEY_COLLECT_USER_STORE_STATUS";
    public static final Object EVENT_KEY_COLLECT_USER_STORE_DATA = "EVENT_KEY_COLLECT_USER_STORE_DATA";

    public static final Object EVENT_KEY_COLLECT_USER_GOOD_STATUS = "EVENT_KEY_COLLECT_USER_GOOD_STATUS";
    public static final Object EVENT_KEY_COLLECT_USER_GOOD_DATA = "EVENT_KEY_COLLECT_USER_GOOD_DATA";

    /**
     * Holds one key in its own nested class, with an LC_ prefix in both the name and the text. It
     * is reached as Constants.PaymentStatus.LC_EVENT_KEY_ORDER_PAYMENT_FINISH_STATUS.
     */
    public static class PaymentStatus{
        public static final Object LC_EVENT_KEY_ORDER_PAYMENT_FINISH_STATUS = "LC_EVENT_KEY_ORDER_PAYMENT_FINISH_STATUS";
    }

    /*TODO 首页模块*/
    public static final Object HOME_SKIP = "HOME_SKIP";
    public static final Object EVENT_BSTORE_ONCLICK_JUMP = "EVENT_BSTORE_ONCLICK_JUMP";
    public static final Object EVENT_SEARCH_RESULT_STATUS = "EVENT_SEARCH_RESULT_STATUS";
    /**
     * The home and social keys in this stretch use lowercase text that matches their names only
     * after case folding; for example, EVENT_BANNER_DATA carries event_banner_data.
     */
    public static final Object EVENT_BANNER_DATA = "event_banner_data"; // 首页滚动图广告
    public static final Object EVENT_HOT_STORE_DATA = "event_hot_store_data"; // 首页热门店铺
    public static final Object EVENT_HOT_PIC_DATA = "event_hot_pic_data"; // 热门照片美图
    public static final Object EVENT_HOME_ALL_STORE = "event_home_all_store"; // 全部店铺列表
    public static final Object EVENT_HOME_MORE_ALL_STORE = "event_home_more_all_store"; // 更多店铺列表

    /*TODO 圈子模块*/
    public static final Object EVENT_SOCAIL_DATA_STATE = "event_socail_data_state"; // 圈子首页信息状态
    public static final Object EVENT_SOCAIL_DATA = "event_socail_data"; // 获取圈子首页信息成功
    public static final Object EVENT_ATTENTION_TOPIC_DATA = "event_attention_topic_data"; // 获取关注话题列表
    public static final Object EVENT_SEARCH_TOPIC_DATA = "event_search_topic_data"; // 获取搜索话题列表
    public static final Object EVENT_CREATE_TOPIC_DATA = "event_create_topic_data"; // 创建话题完成
    public static final Object EVENT_SEND_THEME_DATA = "event_send_theme_data"; // 发送帖子完成
    public static final Object EVENT_ALL_PICTURE_STATE = "event_all_picture_state"; // 获取所有美图动态状态
    public static final Object EVENT_ALL_PICTURE_DATA = "event_all_picture_data"; // 获取所有美图动态数据
    public static final Object EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE = "event_search_store_circle_result_state"; // 搜索店铺圈子结果状态
    public static final Object EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA = "event_search_store_circle_result_data"; // 搜索店铺圈子结果数据

    public static final Object EVENT_ADD_COMMENT_SOCIAL_DATA = "event_add_comment_social_data"; // 发送评论
    public static final Object EVENT_SOCAIL_DETAIL_STATE = "event_socail_detail_state"; // 圈子详情状态
    public static final Object EVENT_SOCAIL_DETAIL_DATA = "event_socail_detail_data"; // 圈子详情数据
    public static final Object EVENT_SOCAIL_LIKE_DATA = "event_socail_like_data"; // 更新社区点赞
    public static final Object EVENT_SOCAIL_COMMENT_DATA = "event_socail_comment_data"; // 更新评论列表
    public static final Object EVENT_TOPIC_INFO_STATE = "event_topic_info_state"; // 话题信息状态
    public static final Object EVENT_TOPIC_INFO_DATA = "event_topic_info_data"; // 话题信息数据
    public static final Object EVENT_TOPIC_IMAGE_DATA = "event_topic_image_data"; // 话题图片数据
    /**
     * The _v401 keys have their own distinct text, so comparing with equals against
     * EVENT_TOPIC_INFO_STATE or EVENT_TOPIC_INFO_DATA does not match them; the two pairs stay
     * separate.
     */
    public static final Object EVENT_TOPIC_INFO_STATE_V401 = "event_topic_info_state_v401"; // 获取所关注话题页数据
    public static final Object EVENT_TOPIC_INFO_DATA_V401 = "event_topic_info_data_v401"; // 关注话题数据
    public static final Object EVENT_USER_SOCAIL_LIST_DATA = "event_user_socail_list_data"; // 用户圈子列表数据


    /*TODO 订单状态 专用*/
    public static class Order {
        /**
         * Top-level order keys sit beside the C and B groups. Their text has no _C_ or _B_ marker,
         * so EVENT_REFRESH_DATA differs from both EVENT_C_REFRESH_DATA and EVENT_B_REFRESH_DATA.
         */
        public static final Object EVENT_REFRESH_DATA = "EVENT_REFRESH_DATA"; // 需要刷新商家订单列表页
        public static final Object EVENT_REFRESH_ERROR_STATUS= "EVENT_REFRESH_ERROR_STATUS"; // 刷新失败
        /**
         * Keys for C-side actions on an order; the text of each one starts with EVENT_C_.
         */
        public static class C {
            public static final Object EVENT_C_AGREE_TIME = "EVENT_C_AGREE_TIME"; // C端同意预约时间
            public static final Object EVENT_C_UNAGREE_TIME = "EVENT_C_UNAGREE_TIME"; // C端不同意预约时间
            public static final Object EVENT_C_AGREE_MANUSCRIPTS = "EVENT_C_AGREE_MANUSCRIPTS"; // C端同意稿件
            public static final Object EVENT_C_UNAGREE_MANUSCRIPTS = "EVENT_C_UNAGREE_MANUSCRIPTS"; // C端不同意稿件
            public static final Object EVENT_C_CANCEL_ORDER = "EVENT_C_CANCEL_ORDER"; // C端取消订单
            public static final Object EVENT_C_REFRESH_DATA = "EVENT_C_REFRESH_DATA";// 需要刷新站内消息
            public static final Object EVENT_C_APPLY_FOR_REVISIONS = "EVENT_C_APPLY_FOR_REVISIONS";// C端申请修稿
        }
        /**
         * B-side counterparts whose text starts with EVENT_B_. There are three of them, for
         * taking, refusing and refreshing, and none mirror the C-side time or manuscript replies.
         */
        public static class B {
            public static final Object EVENT_B_TAKING_ORDER = "EVENT_B_TAKING_ORDER";
            public static final Object EVENT_B_REFUSE_ORDER = "EVENT_B_REFUSE_ORDER";
            public static final Object EVENT_B_REFRESH_DATA = "EVENT_B_REFRESH_DATA";// 需要刷新站内消息
        }
    }


    /*TODO IM*/
    public static class IM {
        // 商家IM端发送系统消息 如：下面按钮通知
        public static final Object IM_SEND_MSG_TO_SET_TIME_DATA = "IM_SEND_MSG_TO_SET_TIME_DATA"; //敦促预约计划时间
        /**
         * Like the first key in this group, each IM key's text is the same as its field name.
         */
        public static final Object IM_SEND_MSG_CONFIRM_TIME_DATA = "IM_SEND_MSG_CONFIRM_TIME_DATA"; //确认预约时间
        public static final Object IM_SEND_MSG_USER_OPERATION_SKETCH = "IM_SEND_MSG_USER_OPERATION_SKETCH"; //等待用户 发稿/定稿 操作
        public static final Object IM_SEND_MSG_USER_OPERATION_ORDER_TIME = "IM_SEND_MSG_USER_OPERATION_ORDER_TIME"; //等待用户操作 预约时间

    }

    /*TODO 请求状态*/
    public static class Status {
        /**
         * Request lifecycle markers. The text is START, SUCCEED or FAIL, without the ON_ prefix of
         * the field names, so code that compares against a literal has to use those shorter words.
         */
        public static final Object ON_START = "START"; //发送请求
        public static final Object ON_SUCCEED = "SUCCEED"; // 请求成功
        public static final Object ON_FAIL = "FAIL"; // 请求失败
    }
}
