/*
 * Callbacks for an order detail screen: the loaded detail, the results of the store's take and
 * refuse requests, and an appointment-order result. Three of the four pair a ViewStatus with any
 * data; the appointment callback gets the value object alone.
 */
package melrivel.shichao.wenle.module.order.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;

public interface OrderDetailsIView {

    void getOrderDetail(ViewStatus viewStatus, COrderDetail orderDetail);

    void storeTakeOrder(ViewStatus viewStatus);

    void userOperatorAppointmentOrderVo(UserOperatorAppointmentOrderVo vo);

    void storeRefuseOrder(ViewStatus viewStatus);
}
