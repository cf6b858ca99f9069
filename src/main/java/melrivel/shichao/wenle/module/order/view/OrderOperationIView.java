/*
 * Callbacks for an order operation screen: the loaded COrderDetail and the result of
 * storeAppointmentOrder, each paired with a ViewStatus.
 */
package melrivel.shichao.wenle.module.order.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.store.data.StoreAppointmentOrderVo;

public interface OrderOperationIView {

    void getOrderDetail(ViewStatus viewStatus, COrderDetail orderDetail);

    void storeAppointmentOrder(ViewStatus viewStatus, StoreAppointmentOrderVo vo);

}
