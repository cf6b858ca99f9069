/*
 * Callbacks for an order placement screen: usable coupons, the placed order, the computed order
 * amount, and store info for coupon use.
 */
package melrivel.shichao.wenle.module.order.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.OrderCountMoneyResultVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;

public interface PlaceOrderIView {

    void getUserUsableCoupon(UserUsableCouponVo.UserUsableCoupon userUsableCoupon);

    void uploadPlateOrder(PlateOrderVo plateOrderVo);

    /**
     * Only the amount result carries a ViewStatus; the other three callbacks deliver data alone.
     */
    void uploadPlateOrderCountMoney(ViewStatus viewStatus, OrderCountMoneyResultVo orderCountMoneyResultVo);

    void uploadCanCoupon(StoreInfoVo vo);

}
