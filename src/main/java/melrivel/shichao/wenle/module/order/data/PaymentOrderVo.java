/*
 * A response envelope whose data holds an orderId, a payToken, a title and a payType for a
 * payment.
 */
package melrivel.shichao.wenle.module.order.data;

public class PaymentOrderVo {

    public DataVo data;
    public boolean success;
    public String code;
    public String message;

    public static class DataVo {

        public int orderId;
        public String payToken;
        public String title;
        public int payType;
    }
}
