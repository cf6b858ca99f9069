/*
 * Forwards four requests that take only an order id to OrderSubscribeTimeRepository: agree to or
 * refuse an appointment, load the detail, and mark the order complete by the user. The
 * OrderSubscribeTimeIView registered through the setter has four callbacks named after these four
 * requests.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.OrderSubscribeTimeRepository;
import melrivel.shichao.wenle.module.order.view.OrderSubscribeTimeIView;

public class OrderSubscribeTimeViewModel extends AbsViewModel<OrderSubscribeTimeRepository> {

    public OrderSubscribeTimeViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderSubscribeTimeIView(OrderSubscribeTimeIView subscribeTimeIView) {
        mRepository.setOrderSubscribeTimeIView(subscribeTimeIView);
    }

    /**
     * orderId is the only input. Unlike OrderOperationViewModel.storeAppointmentOrder, no store or
     * user id is passed.
     */
    public void agreeAppointment(int orderId) {
        mRepository.agreeAppointment(orderId);
    }

    public void refuseAppointment(int orderId) {
        mRepository.refuseAppointment(orderId);
    }

    public void getOrderDetail(int orderId) {
        mRepository.getOrderDetail(orderId);
    }

    public void userComplete(int orderId) {
        mRepository.userComplete(orderId);
    }

}
