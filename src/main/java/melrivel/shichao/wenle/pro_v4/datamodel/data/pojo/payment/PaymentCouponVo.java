/*
 * Models a coupon-list response: data holds the coupon lists, next to a message, an int code and a
 * success flag. The sample shows code 0 together with success true.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponVo;

/*************
 * 功能：我的优惠券Vo
 **************/
public class PaymentCouponVo implements Serializable {


    /**
     * data : {"wenleCoupons":[{"couponType":0,"usableProductName":"红包","type":0,"productId":0,"id":1,"amount":999,"couponName":"饿了么红包","createDate":1542617803000,"nums":1,"storeId":0}],"storeCoupons":[{"couponType":0,"usableProductName":"红包","type":0,"productId":0,"id":1,"amount":199999,"couponName":"套装优惠券","createDate":1542617834000,"nums":1,"storeId":10}]}
     * message : 
     * code : 0
     * success : true
     */

    public DataBean data;
    public String message;
    public int code;
    public boolean success;

    /**
     * DataBean splits coupons into two ConfCouponVo lists, wenleCoupons and storeCoupons; in the
     * sample only the store list's coupon has a non-zero storeId. Because it is non-static, each
     * DataBean instance belongs to an enclosing PaymentCouponVo.
     */
    public class DataBean {
        public List<ConfCouponVo> wenleCoupons;
        public List<ConfCouponVo> storeCoupons;
    }
}
