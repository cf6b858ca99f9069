/*
 * Forwards order detail requests to OrderDetailsRepository: loading a detail, and a store taking
 * or refusing an order. It also registers the OrderDetailsIView there. Every method returns void,
 * so outcomes reach the screen through that view's callbacks rather than as return values.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.OrderDetailsRepository;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;

public class OrderDetailsViewModel extends AbsViewModel<OrderDetailsRepository> {

    public OrderDetailsViewModel(@NonNull Application application) {
        super(application);
    }

    public void setOrderDetailsIView(OrderDetailsIView detailsIView) {
        mRepository.setOrderDetailsIView(detailsIView);
    }

    public void getOrderDetail(int orderId) {
        mRepository.getOrderDetail(orderId);
    }

    /**
     * Both ids are ints here, whereas OrderViewModel.uploadStoreOrder takes storeId as a String.
     */
    public void storeTakeOrder(int storeId, int orderId) {
        mRepository.storeTakeOrder(storeId, orderId);
    }

    public void storeRefuseOrder(int storeId, int orderId) {
        mRepository.storeRefuseOrder(storeId, orderId);
    }
}
