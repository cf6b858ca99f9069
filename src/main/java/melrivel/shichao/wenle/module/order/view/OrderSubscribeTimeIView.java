/*
 * Callbacks for an appointment-time screen. Agree and refuse results arrive as a
 * UserOperatorAppointmentOrderVo with no ViewStatus, while the detail load and userComplete pair a
 * ViewStatus with their data, COrderDetail and CommonVo.
 */
package melrivel.shichao.wenle.module.order.view;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;

public interface OrderSubscribeTimeIView {

    void agreeAppointment(UserOperatorAppointmentOrderVo agreeAppointmentOrderVo);

    void refuseAppointment(UserOperatorAppointmentOrderVo refuseAppointmentOrderVo);

    void getOrderDetail(ViewStatus viewStatus, COrderDetail orderDetail);

    void userComplete(ViewStatus viewStatus, CommonVo commonVo);
}
