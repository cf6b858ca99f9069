/*
 * Serializable record of one refund request on an order, with its type, reason, amount, status and
 * refusal reason all held as Strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;

public class OrderRefundsVo implements Serializable {

    public String id;
    public String orderId;
    public String uid;
    public String refundType;
    public String reason;
    public String reasonType;
    public String money;
    public String status;
    public String refuseReason;
    public String created;
    public String updated;
    public String deleted;
}
