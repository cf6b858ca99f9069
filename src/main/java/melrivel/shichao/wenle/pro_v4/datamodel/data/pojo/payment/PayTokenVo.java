/*
 * Groups an order id with its payment type, payment token and title, all kept as plain strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

public class PayTokenVo {

    public String orderId;
    public String payType;
    public String payToken;
    public String title;
}
