package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.OrderOperationRepository;
import melrivel.shichao.wenle.module.order.view.OrderOperationIView;

public class OrderOperationViewModel extends AbsViewModel<OrderOperationRepository> {

    public void setOrderOperationIView(OrderOperationIView operationIView) {
        mRepository.setOrderOperationIView(operationIView);
    }

    public OrderOperationViewModel(@NonNull Application application) {
        super(application);
    }

    public void getOrderDetail(int orderId) {
        mRepository.getOrderDetail(orderId);
    }

    /**
     * isAgree is forwarded unchanged as an int, with no range check here. desc goes along with the
     * store's answer.
     */
    public void storeAppointmentOrder(int orderId, int storeId, int isAgree, String desc) {
        mRepository.storeAppointmentOrder(orderId, storeId, isAgree, desc);
    }
}
