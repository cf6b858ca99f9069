/*
 * Declares an empty class with no fields, constructors or methods.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.coupon;

public class StoreCouponTitleVo {

}
