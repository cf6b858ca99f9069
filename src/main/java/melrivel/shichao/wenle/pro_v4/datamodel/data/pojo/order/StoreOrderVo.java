/*
 * Serializable summary of one order as listed for a service provider. It has the same party,
 * price, payment and read-state fields as OrderDetailVo but no work, appointment or manuscript
 * list. Every field except orderRefunds is a String, so numbers such as totalPrice or realMoney
 * must be parsed by callers and may be null. No serialVersionUID is declared, so adding, removing
 * or retyping a field changes the computed one, and instances serialized before the change can no
 * longer be read back.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 类的功能描述：服务商订单
 */


public class StoreOrderVo implements Serializable {

    public String updated;
    public String deleted;
    public String aid;
    public String sellerRemainingDays;
    public String buyerGrade;
    public String storeName;
    public String buyerAvatar;
    public String addressId;
    public String address;
    public String sellerId;
    public String sellerNickname;
    public String sellerAvatar;
    public String extraId;
    public String remark;
    public String orderNum;
    public String orderType;
    public String buyerNickname;
    public String comment;
    public String couponMoney;
    public String created;
    public String date;
    public String revisionTimes;
    public String goodImg;
    public String goodId;
    public String goodType;
    public String goodModelIds;
    public String refundApplyTime;
    public String extraNickname;
    public String goodName;
    public String goodModels;
    public String num;
    public String totalPrice;
    public String realPrice;
    public String payTime;
    public String buyerRemainingDays;
    public String refundTime;
    public String payType;
    public String orderId;
    public String realMoney;
    public String userReadState;
    public String extraAvatar;
    public String sellerGrade;
    public String previous;
    public String buyerId;
    public String unpaidPrice;
    public String sellerReadState;
    public String takingTime;
    public String subOrderNum;
    public String manuscriptReadState;
    public String singleId;
    public String status;
    /**
     * The refund entries for this order; null when nothing filled them.
     */
    public List<OrderRefundsVo> orderRefunds;

    public String manuscriptWithBLOBs;

}
