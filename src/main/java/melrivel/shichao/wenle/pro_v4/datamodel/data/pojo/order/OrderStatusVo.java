/*
 * Holds the seller and user read states as ints, both zero by default.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

public class OrderStatusVo {

    public int sellerReadState;
    public int userReadState;
}
