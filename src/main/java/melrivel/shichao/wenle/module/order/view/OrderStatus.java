/*
 * Maps numeric order status codes to display labels. Each constant pairs a code from 1 to 14 with
 * a label, and getName finds a label by scanning every constant.
 */
package melrivel.shichao.wenle.module.order.view;

/**
 * 返回订单状态
 */
public enum OrderStatus {
    WAIT_PAY(1, "付款"),
    CANCEL_ORDER(2, "取消订单"),
    RECEIVE_ORDER(3, "接单"),
    REMIND_ORDER(4, "提醒接单"),
    REFUND(5, "申请退款"),
    AGREE_REFUND(6, "同意退款"),
    REFUSED_REFUND(7, "拒绝退款"),
    APPRAISE_ORDER(8, "评价"),
    APPOINTMENT_TIME(9, "预约时间"),
    REPLY_ORDER(10, "回复评价"),
    LOOK_APPLY_FOR(11, "查看预约申请"),
    CANCELS_REFUND(12, "用户取消退款申请"),
    COMPLETE(13,"完成"),
    LOOK_REFUND(14,"查看退款申请");

    /**
     * Codes are distinct across constants, so at most one constant can match in getName.
     */
    public int type;
    public String name;

    OrderStatus(int type, String name) {
        this.type = type;
        this.name = name;
    }

    public static String getName(Integer orderStatus) {
        String name = "";
        OrderStatus[] data = OrderStatus.values();
        for (OrderStatus status : data) {
            // orderStatus is unboxed for this comparison, so a null argument throws
            // NullPointerException. A code with no constant, such as 0 or 15, leaves name empty.
            if (orderStatus == status.type) {
                name = status.name;
            }
        }
        return name;
    }
}
