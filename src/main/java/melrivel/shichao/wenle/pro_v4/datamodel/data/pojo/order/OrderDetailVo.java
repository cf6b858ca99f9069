/*
 * Serializable holder for the full detail of one order: buyer, seller and extra party, prices,
 * payment, read states, the manuscript list, refunds, the linked work and an appointment. It
 * carries no logic, and each amount, count and state is a String, so callers parse values such as
 * totalPrice or status and must handle null. The referenced OrderScriptVo, OrderRefundsVo, WorkVo
 * and OrderAppointmentVo types all implement Serializable, so default Java serialization can walk
 * the whole graph when the lists are serializable.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 类的功能描述：订单信息
 */

public class OrderDetailVo implements Serializable {
    public String previous;
    public String orderId;
    public String subOrderNum;
    public String remark;
    public String orderNum;
    public String orderType;
    public String couponName;
    public String couponMoney;
    public String created;
    public String goodImg;
    public String goodName;
    public String goodModels;
    public String storeName;
    public String num;
    public String totalPrice;
    public String realPrice;
    public String payTime;
    public String payType;
    public String realMoney;
    public String userReadState;
    public String status;
    public String sellerGrade;
    public String sellerReadState;
    public String unpaidPrice;
    public String manuscriptReadState;
    public String buyerGrade;


    public String updated;
    public String deleted;
    public String aid;
    public String singleId;
    public String buyerId;
    public String buyerNickname;
    public String buyerAvatar;
    public String sellerId;
    public String sellerNickname;
    public String sellerAvatar;
    public String extraId;
    public String extraNickname;
    public String extraAvatar;
    /**
     * Holds OrderScriptVo entries, while manuscriptWithBLOBs below is a separate String field;
     * this class does not keep the two in step.
     */
    public List<OrderScriptVo> manuscriptWithBLOBsList;
    public String manuscriptWithBLOBs;
    public List<OrderRefundsVo> orderRefunds;
    public String goodId;
    public String comment;
    public String revisionTimes;
    public String refundApplyTime;
    public String refundTime;
    public String aliId;
    public WorkVo work;
    /**
     * Has the same fields as OrderTimeSetVo minus readState and stateVo, yet is a separate type,
     * so values have to be copied field by field.
     */
    public OrderAppointmentVo orderAppointment;
    public String buyerRemainingDays;
    public String sellerRemainingDays;
    public String addressId;
    public String address;
    public String appointmentReadState;
    public String takingTime;
    public String goodType;
    public String goodModelIds;
    public String date;

    public static class OrderAppointmentVo implements Serializable {

        public String id;
        public String uid;
        public String orderId;
        public String address;
        public String appointmentDate;
        public String phone;
        public String appointment;
        public String lng;
        public String lat;
        public String created;
        public String updated;
        public String deleted;
    }

    public static class ManuscriptWithBLOBsListVo {

        public String id;
        public String orderId;
        public String message;
        public String pics;
        public String created;
        public String updated;
        public String deleted;
    }

}
