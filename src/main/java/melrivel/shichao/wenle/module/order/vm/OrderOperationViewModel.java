/*
 * Forwards two order operations to OrderOperationRepository, loading an order's detail and sending
 * an appointment date for it. OrderOperationIView is registered on that same repository, and its
 * callbacks take the matching COrderDetail and StoreAppointmentOrderVo results. The view model
 * keeps no state between calls.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.OrderOperationRepository;
import melrivel.shichao.wenle.module.order.view.OrderOperationIView;

public class OrderOperationViewModel extends AbsViewModel<OrderOperationRepository> {

    public void setOrderOperationIView(OrderOperationIView operationIView) {
        // The view model keeps no reference to the view itself; only the repository receives it.
        mRepository.setOrderOperationIView(operationIView);
    }

    public OrderOperationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getOrderDetail(int orderId) {
        mRepository.getOrderDetail(orderId);
    }

    /**
     * The ids are forwarded unchanged, with no range check here. appointmentDate is the date and
     * time the store proposes.
     */
    public void storeAppointmentOrder(int storeId, int uid, int orderId, String appointmentDate) {
        // No format is checked or imposed on appointmentDate before it is forwarded.
        mRepository.storeAppointmentOrder(storeId, uid, orderId, appointmentDate);
    }
}
