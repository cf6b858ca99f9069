package melrivel.shichao.wenle.module.order.data;

import java.io.Serializable;

/**
 * Order detail reply. It is Serializable, so it can be put into an Intent or Bundle extra.
 */
public class COrderDetail implements Serializable {

    public DataBean data;
    public boolean success;
    public String code;
    public String message;

    public static class DataBean implements Serializable {

        public int adOrderAppointmentLogId;
        public int applyRefundStatus;   //是否申请退款   判断此条订单是否是查看预约
        public String applyRefundTime;
        public int areAppoint;  //是否已预约
        public int buyerId;     //购买人id
        /**
         * createTime, appointTime and payTime are longs, but applyRefundTime and completeTime are
         * Strings, so the two groups need different formatting.
         */
        public long createTime; //创建时间
        public int goodType;     //0 商品 1 非乐社 2 刺青
        public int orderId;      //订单id
        public String orderNum;  //订单编号
        public int orderStatus;
        public int payStatus;    //订单付款状态  0 定金  未付款   1 定金付款   2 全款   3 全款已付
        public int payType;      //0 定金  1 全款
        public int refundStatus;    //是否有退款       退款申请  0 是  1否
        public String refusedReason;
        public long appointTime;    //约定时间,
        public String completeTime;
        public String note;  //例如   所在地,效果图,
        public String reason;
        public int replys;
        public String remark;  //人群  人群属性 例如(成年人)
        public int appointmentStatus; //刺青是否已约
        public long payTime; //定金支付时间
        public int storeId;//店id
    }
}
