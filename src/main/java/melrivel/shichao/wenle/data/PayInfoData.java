/*
 * Holds only an order id, as an int that reads 0 when unset.
 */
package melrivel.shichao.wenle.data;

/**
 * 下单的回答
 */
public class PayInfoData {

    private int orderId;

    public int getOrderId() {
        return orderId;
    }
}
