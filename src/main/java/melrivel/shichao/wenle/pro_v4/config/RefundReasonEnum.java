/*
 * Maps refund reason codes 0 through 5 to display text, with a static lookup that scans every
 * constant for a matching id.
 */
package melrivel.shichao.wenle.pro_v4.config;

public enum RefundReasonEnum {
    NO_TAKE_ORDER(0,"商家未接单"),
    NO_DELIVERY(1,"未交付设计稿"),
    NO_TIME(2,"商家无空闲档期"),
    NO_TATTOO(3,"买家原因，不想纹了"),
    NO_SERVICE(4,"服务质量不满意"),
    OHTER(5,"其他");

    public int id;
    public String des;

    public String getDes() {
        return des;
    }

    RefundReasonEnum(int id, String des) {
        this.id = id;
        this.des = des;
    }

    /**
     * Compares the boxed argument to each constant's int id; a null argument throws
     * NullPointerException, and an unmatched code such as 9 returns the fallback text.
     */
    public static String getDes(Integer integer) {
        for (RefundReasonEnum refundReason : values()) {
            if (integer.equals(refundReason.id)) {
                return refundReason.des;
            }
        }
        return "未知状态";
    }
}
