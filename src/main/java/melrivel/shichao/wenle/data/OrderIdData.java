/*
 * Carries only the new order's id; getId returns 0 if none was set.
 */
package melrivel.shichao.wenle.data;

/**
 * 下单后的订单 id
 */
public class OrderIdData {

    private int id;

    public int getId() {
        return id;
    }
}
