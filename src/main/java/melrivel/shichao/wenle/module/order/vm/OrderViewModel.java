/*
 * Forwards order list requests to OrderRepository. The user list is filtered by orderStatus and
 * paged by offset; the store list takes a storeId as well. Both lists come back through the
 * UserOrderIView registered with setUserOrderIView.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.OrderRepository;
import melrivel.shichao.wenle.module.order.view.UserOrderIView;

public class OrderViewModel extends AbsViewModel<OrderRepository> {

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    public void setUserOrderIView(UserOrderIView iView) {
        mRepository.setUserOrderIView(iView);
    }

    /**
     * UserOrderIView has separate callbacks for the user list and the store list, one for this
     * call and one for uploadStoreOrder.
     */
    public void uploadUserOrder(int orderStatus, int offset) {
        mRepository.uploadUserOrder(orderStatus, offset);
    }

    /**
     * orderStatus and offset are passed unchecked. Unlike the user list, the store list also needs a
     * storeId.
     */
    public void uploadStoreOrder(String storeId, int orderStatus, int offset) {
        mRepository.uploadStoreOrder(storeId, orderStatus, offset);
    }
}
