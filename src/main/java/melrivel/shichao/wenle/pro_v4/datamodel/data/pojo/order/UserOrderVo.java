/*
 * Serializable summary of one order as listed for a buyer, made only of String fields for the
 * parties, goods, prices, payment, read states and timing. It has the same String fields as
 * StoreOrderVo but no orderRefunds list, so refunds are not carried here and conversion between
 * the two is field by field.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;

/**
 * @describe 类的功能描述：用户订单
 */


public class UserOrderVo implements Serializable {

    public String orderNum;
    public String couponMoney;
    public String orderType;
    public String goodModels;
    public String storeName;
    public String created;
    public String goodImg;
    public String sellerId;
    public String date;
    public String revisionTimes;
    public String realPrice;
    public String payTime;
    public String goodName;
    public String remark;
    public String payType;
    public String orderId;
    public String num;
    public String totalPrice;
    public String previous;
    public String sellerGrade;
    public String userReadState;
    public String buyerGrade;
    /**
     * Like the read states, status is a String, so comparisons must be string-based and must
     * handle null.
     */
    public String status;
    public String sellerReadState;
    public String unpaidPrice;
    public String manuscriptReadState;
    public String address;
    public String addressId;
    public String aid;
    public String buyerAvatar;
    public String buyerId;
    public String buyerNickname;
    public String buyerRemainingDays;
    public String comment;
    public String deleted;
    public String extraAvatar;
    public String extraId;
    public String extraNickname;
    public String goodId;
    public String goodModelIds;
    public String goodType;
    /**
     * Only the String form of the manuscript is carried here; there is no manuscript list as in
     * OrderDetailVo.
     */
    public String manuscriptWithBLOBs;
    public String realMoney;
    public String refundApplyTime;
    public String refundTime;
    public String sellerAvatar;
    public String sellerNickname;
    public String sellerRemainingDays;
    public String singleId;
    public String subOrderNum;
    public String takingTime;
    public String updated;


}
