/*
 * Lists refund reasons with ids 0 to 5 and their Chinese texts. getDes(Integer) finds the text for
 * an id, and getDes() returns the constant's own text.
 */
package melrivel.shichao.wenle.module.config;

/**
 * 退款
 */
public enum  RefundReasonEnum {
    NO_TAKE_ORDER(0, "商家未接单"), NO_DELIVERY(1, "未交付设计稿"), NO_TIME(2, "商家无空闲档期"),
    NO_TATTOO(3, "买家原因，不想纹了"), NO_SERVICE(4, "服务质量不满意"), OHTER(5, "其他");


    public int id;
    public String des;
    public String getDes() {
        return des;
    }
    RefundReasonEnum(int id, String des) {
        this.id  = id;
        this.des = des;
    }

    /**
     * Ids outside 0 to 5 give 未知状态. A null argument throws NullPointerException.
     */
    public static String getDes(Integer integer){
        for(RefundReasonEnum rre : values()){
            if(integer.equals(rre.id)){
                return rre.des;
            }
        }
        return "未知状态";
    }
}
