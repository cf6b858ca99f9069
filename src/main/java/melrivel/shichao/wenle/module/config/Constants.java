/*
 * Collects fixed identifiers shared across the app in one class: String keys for local storage and
 * view tags, and a large set of event keys declared as Object but holding String values. Nothing
 * here has behaviour. Other code reads these fields so that a sender and a receiver name the same
 * event or stored item, and they agree only if both use the same field or an equal string. The
 * nested classes Order, Order.C, CommentType and IM only group related keys under a longer
 * qualified name.
 */
package melrivel.shichao.wenle.module.config;

/**
 * 常量定义类, 常量统一在这里定义
 */
public class Constants {

    /**
     * A static final String set from a literal is a compile-time constant, so its value is inlined
     * into every class that reads it. Changing it means recompiling those readers, not just this
     * class.
     */
    public static final String WX_APP_ID = "YOUR_WX_APP_ID";

    /**
     * Held as the String "20" rather than an int, so any caller that needs a number has to parse
     * it first.
     */
    public final static String PAGE_RN = "20";

    /**
     * The field name is mixed case but the value is lowercase. Any stored entry is keyed by the
     * value, not by the field name.
     */
    public static final String History_Save_List_Key = "history_save_list_key";
    public static final String IM_TAG               = "im";

    /**
     * Event keys are typed Object, so unlike the String fields above they are not compile-time
     * constants and are read from this class at run time. Two keys match only when their string
     * contents are equal, for example under equals.
     */
    public static final Object EVENT_KEY_COMMON_NOLOGIN = "EVENT_KEY_COMMON_NOLOGIN";
    public static final Object EVENT_LOGIN_SUCCESS = "EVENT_LOGIN_SUCCESS";

    public static final String USERINFO = "userinfo";//保存本地用户信息key名

    public static final String OutLoginMain = "outloginmain";//key名

    //首页
    public static final Object EVENT_KEY_HOME = "EVENT_KEY_HOME";
    /**
     * Most event keys come in pairs, one ending in STATE or STATUS and one ending in DATA. Each
     * feature therefore has two separate keys with different values.
     */
    public static final Object EVENT_KEY_HOME_STATE = "EVENT_KEY_HOME_STATE";
    public static final Object EVENT_KEY_HOME_WORK_MORE_DATA = "EVENT_KEY_HOME_WORK_MORE_DATA";

    //b首页
    public static final Object EVENT_KEY_BSTORE_STATE = "EVENT_KEY_BSTORE_STATE";
    public static final Object EVENT_KEY_BSTORE_DATA = "EVENT_KEY_BSTORE_DATA";
    /**
     * Unlike its neighbours this value is lowercase, so it equals neither
     * EVENT_KEY_COLLECT_USER_STORE_DATA nor any uppercase key, despite the similar name.
     */
    public static final Object EVENT_KEY_COLLECT_STORE_DATA = "event_key_collect_store_data";
    public static final Object EVENT_KEY_BSTORE_STORE_INFO_STATE = "EVENT_KEY_BSTORE_STORE_INFO_STATE";
    public static final Object EVENT_KEY_STORE_PLATE_GOOD_STATUS = "EVENT_KEY_STORE_PLATE_GOOD_STATUS";
    public static final Object EVENT_KEY_STORE_PLATE_GOOD_DATA = "EVENT_KEY_STORE_PLATE_GOOD_DATA";

    /**
     * These two are not a matching pair: the STORE key has a STATE suffix and the USER key has a
     * DATA suffix.
     */
    public static final Object EVENT_KEY_STORE_COUPON_STATE = "EVENT_KEY_STORE_COUPON_STATE";
    public static final Object EVENT_KEY_USER_COUPON_DATA = "EVENT_KEY_USER_COUPON_DATA";

    public static final Object EVENT_KEY_BHOME_DATA_BANNER = "EVENT_KEY_BHOME_DATA_BANNER";
    public static final Object EVENT_KEY_BHOME_ORDER_INFO_STATUS = "EVENT_KEY_BHOME_ORDER_INFO_STATUS";
    public static final Object EVENT_KEY_BHOME_ORDER_INFO_DATA = "EVENT_KEY_BHOME_ORDER_INFO_DATA";

    //Im
    public static final Object EVENT_KEY_IM_NOTIFICATION_STATUS = "EVENT_KEY_IM_NOTIFICATION_STATUS";
    public static final Object EVENT_KEY_IM_NOTIFICATION_DATA = "EVENT_KEY_IM_NOTIFICATION_DATA";
    public static final Object EVENT_KEY_IM_UNREAD_MESSAGE_DATA = "EVENT_KEY_IM_UNREAD_MESSAGE_DATA";//unread message


    //c订单
    public static final Object EVENT_KEY_UESR_ORDER_DATA = "EVENT_KEY_UESR_ORDER_DATA";
    public static final Object EVENT_KEY_UESR_ORDER_STATUS = "EVENT_KEY_UESR_ORDER_STATUS";
    public static final Object EVENT_KEY_ORDER_REFUND_STATUS = "EVENT_KEY_ORDER_REFUND_STATUS";
    public static final Object EVENT_KEY_ORDER_DETAIL_STATUS = "EVENT_KEY_ORDER_DETAIL_STATUS";
    public static final Object EVENT_KEY_ORDER_DETAIL_DATA = "EVENT_KEY_ORDER_DETAIL_DATA";
    public static final Object EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS = "EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS";
    public static final Object EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA = "EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA";

    /**
     * The IM order-detail pair has different values from the order-detail pair above, so the two
     * pairs are distinct keys.
     */
    public static final Object EVENT_KEY_ORDER_IM_DETAIL_STATUS = "EVENT_KEY_ORDER_IM_DETAIL_STATUS";
    public static final Object EVENT_KEY_ORDER_IM_DETAIL_DATA = "EVENT_KEY_ORDER_IM_DETAIL_DATA";


    //b 订单
    public static final Object EVENT_KEY_STORE_ORDER_DATA = "EVENT_KEY_STORE_ORDER_DATA";
    public static final Object EVENT_KEY_STORE_ORDER_STATUS = "EVENT_KEY_STORE_ORDER_STATUS";


    /**
     * Callers reference these as Constants.Order.EVENT_REFRESH_DATA and
     * Constants.Order.C.EVENT_C_CANCEL_ORDER. The nesting only qualifies the names and adds no
     * behaviour.
     */
    public static class Order {
        public static final Object EVENT_REFRESH_DATA = "EVENT_REFRESH_DATA";
        public static class C{
            public static final Object EVENT_C_CANCEL_ORDER = "EVENT_C_CANCEL_ORDER";
            public static final Object EVENT_C_APPLY_FOR_REVISIONS = "EVENT_C_APPLY_FOR_REVISIONS";
        }
    }

    public static final Object EVENT_KEY_COMMODITY_STATUS = "EVENT_KEY_COMMODITY_STATUS";
    public static final Object EVENT_KEY_COMMODITY_DATA = "EVENT_KEY_COMMODITY_DATA";

    public static final Object EVENT_KEY_FAVORS_DATA = "EVENT_KEY_FAVORS_DATA";//点赞
    public static final Object EVENT_KEY_DELETE_FAVORS_DATA = "EVENT_KEY_DELETE_FAVORS_DATA";//删除点赞

    public static final Object EVENT_KEY_PAYMENT_COUPON_DATA = "EVENT_KEY_PAYMENT_COUPON_DATA";//支付
    public static final Object EVENT_KEY_PAYMENT_CALCULATION_DATA = "EVENT_KEY_PAYMENT_CALCULATION_DATA";//计算服务窗价格
    public static final Object EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA = "EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA";//生成服务窗订单
    public static final Object EVENT_KEY_PAYMENT_TOKEN_DATA = "EVENT_KEY_PAYMENT_TOKEN_DATA";//tonken
    public static final Object EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA = "EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA";//余额tonken

    public static final Object EVENT_KEY_APPOINT_ORDER_TIME_STATUS = "EVENT_KEY_APPOINT_ORDER_TIME_STATUS";//订单申请时间

    public static final Object EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS = "EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS";//接单发送稿件

    public static final Object EVENT_KEY_COLLECT_USER_STORE_STATUS = "EVENT_KEY_COLLECT_USER_STORE_STATUS";//获取收藏商店
    public static final Object EVENT_KEY_COLLECT_USER_STORE_DATA = "EVENT_KEY_COLLECT_USER_STORE_DATA";//获取收藏商店
    public static final Object EVENT_KEY_COLLECT_USER_GOOD_STATUS = "EVENT_KEY_COLLECT_USER_GOOD_STATUS";//获取收藏好物
    public static final Object EVENT_KEY_COLLECT_USER_GOOD_DATA = "EVENT_KEY_COLLECT_USER_GOOD_DATA";//获取收藏好物


    public static final Object HOME_SKIP = "HOME_SKIP";//活动指定跳转

    public static final Object EVENT_BSTORE_ONCLICK_JUMP = "EVENT_BSTORE_ONCLICK_JUMP";//Bstore 相关跳转



    /**
     * Tab tags are short lowercase Strings. The B variants add "_b", so "home" and "home_b" stay
     * distinct wherever tags are compared or used as keys.
     */
    public final static String HOME_TAG = "home"; // 首页tag
    public final static String MINE_TAG = "mine";
    public final static String SOCIAL_TAG = "social";
    public final static String BHOME_TAG = "home_b";
    public final static String BMINE_TAG = "mine_b";

    /**
     * From here on the event values are lowercase copies of their field names, so none of them
     * equals an uppercase EVENT_KEY_ value above.
     */
    public static final Object EVENT_BANNER_DATA = "event_banner_data";

    public static final Object EVENT_HOT_STORE_DATA = "event_hot_store_data";
    public static final Object EVENT_HOT_PIC_DATA = "event_hot_pic_data";
    public static final Object EVENT_HOME_ALL_STORE = "event_home_all_store";


    public static final Object EVENT_SOCAIL_DATA_STATE = "event_socail_data_state";
    public static final Object EVENT_SOCAIL_DATA = "event_socail_data";
    public static final Object EVENT_SOCAIL_UP_DATA = "event_socail_up_data";
    public static final Object EVENT_ATTENTION_TOPIC_DATA = "event_attention_topic_data";
    public static final Object EVENT_SEARCH_TOPIC_DATA = "event_search_topic_data";
    public static final Object EVENT_CREATE_TOPIC_DATA = "event_create_topic_data";
    public static final Object EVENT_SEND_THEME_DATA = "event_send_theme_data";

    public static final Object EVENT_ALL_PICTURE_STATE = "event_all_picture_state";
    public static final Object EVENT_ALL_PICTURE_DATA = "event_all_picture_data";

    public static final Object EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE = "event_search_store_circle_result_state";
    public static final Object EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA = "event_search_store_circle_result_data";

    public static final Object EVENT_ADD_COMMENT_SOCIAL_DATA = "event_add_comment_social_data";


    public static final Object EVENT_SOCAIL_DETAIL_STATE = "event_socail_detail_state";
    public static final Object EVENT_SOCAIL_DETAIL_DATA = "event_socail_detail_data";

    public static final Object EVENT_SOCAIL_LIKE_DATA = "event_socail_like_data";
    public static final Object EVENT_SOCAIL_COMMENT_DATA = "event_socail_comment_data";


    public static final Object EVENT_TOPIC_INFO_STATE = "event_topic_info_state";
    public static final Object EVENT_TOPIC_INFO_DATA = "event_topic_info_data";
    public static final Object EVENT_TOPIC_IMAGE_DATA = "event_topic_image_data";

    /**
     * These values carry a _v401 suffix, so they are separate keys from EVENT_TOPIC_INFO_STATE and
     * EVENT_TOPIC_INFO_DATA, and both pairs can be used side by side.
     */
    public static final Object EVENT_TOPIC_INFO_STATE_V401 = "event_topic_info_state_v401";
    public static final Object EVENT_TOPIC_INFO_DATA_V401 = "event_topic_info_data_v401";


    /**
     * Unlike the surrounding keys these are int codes. Only COMMENT_TYPE_SINGLE, with value 0, is
     * defined.
     */
    public static final class CommentType {
        public static final int COMMENT_TYPE_SINGLE = 0;




    }

    public static final Object EVENT_USER_SOCAIL_LIST_DATA = "event_user_socail_list_data";


    /**
     * Callers reach these keys as Constants.IM.IM_SEND_MSG_TO_SET_TIME_DATA and so on. The
     * top-level IM_TAG is a separate String and is not part of this group.
     */
    public static class IM {

        public static final Object IM_SEND_MSG_TO_SET_TIME_DATA = "IM_SEND_MSG_TO_SET_TIME_DATA";
        public static final Object IM_SEND_MSG_CONFIRM_TIME_DATA = "IM_SEND_MSG_CONFIRM_TIME_DATA";

        public static final Object IM_SEND_MSG_USER_OPERATION_SKETCH = "IM_SEND_MSG_USER_OPERATION_SKETCH";

        public static final Object IM_SEND_MSG_USER_OPERATION_ORDER_TIME = "IM_SEND_MSG_USER_OPERATION_ORDER_TIME";





    }
}
