/*
 * Forwards order list, detail and lifecycle actions to OrderRepository through the inherited
 * mRepository. It covers user orders through loadOrder and store orders through loadStoreOrder.
 * Every method passes its Strings unchanged and returns nothing, so outcomes come back through the
 * repository.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.order;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.source.OrderRepository;

public class OrderViewModel extends AbsViewModel<OrderRepository> {

    public OrderViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        mRepository.setContext(context);
    }

    /**
     * State and page are both Strings passed in that order; loadStoreOrder uses the same shape, so
     * swapping them compiles without error.
     */
    public void loadOrder(String state, String page) {
        mRepository.loadOrder(state, page);
    }

    public void loadStoreOrder(String state, String page) {
        mRepository.loadStoreOrder(state, page);
    }

    public void queryOrderDetail(String orderId) {
        mRepository.queryOrderDetail(orderId);
    }

    /**
     * applyForRevisions and affirmForRevisions each take only the order id and reach separate
     * repository methods.
     */
    public void applyForRevisions(String orderId) {
        mRepository.applyForRevisions(orderId);
    }

    public void affirmForRevisions(String orderId) {
        mRepository.affirmForRevisions(orderId);
    }


    /**
     * refundType and reasonType are Strings and go to the repository unchanged.
     */
    public void applyOrderRefund(String orderId, String reason, String refundType, String reasonType) {
        mRepository.applyOrderRefund(orderId, reason, refundType, reasonType);
    }

    public void queryOrderTimeDetail(String orderId){
        mRepository.queryOrderTimeDetail(orderId);
    }

    /**
     * state is a String forwarded as given; no check on its value is made here.
     */
    public void operationAppointmentTime(String orderId , String state){
        mRepository.operationAppointmentTime(orderId,state);
    }

    public void doneOrder(String orderId) {
        mRepository.doneOrder(orderId);
    }
}
