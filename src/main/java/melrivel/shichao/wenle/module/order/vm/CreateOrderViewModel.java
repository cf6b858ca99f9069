/*
 * View model for placing an order. It holds no state of its own and forwards both calls to the
 * CreateOrderRepository inherited as mRepository from AbsViewModel. plateOrder returns void, so
 * the result is not handed back to the caller. Instead, the CreateOrderIView passed to
 * setCreateOrderIView is given to the repository, and that view's plateOrder callback takes a
 * PlateOrderVo.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.CreateOrderRepository;
import melrivel.shichao.wenle.module.order.view.CreateOrderIView;

public class CreateOrderViewModel extends AbsViewModel<CreateOrderRepository> {

    public void setCreateOrderIView(CreateOrderIView iView) {
        // The view reference is passed to the repository; this class keeps no field for it.
        mRepository.setCreateOrderIView(iView);
    }

    public CreateOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Arguments are forwarded in the same order, the order PaymentViewModel.plateOrder uses too.
     */
    public void plateOrder(String goodId,
                           int goodType,
                           int priceType,
                           String storeId,
                           String tattooId,
                           String storeCouponLogId,
                           String wenleCouponLogId,
                           String appointmentTime,
                           String remark,
                           int ecCouponLogId
    ) {
        // goodType, priceType and ecCouponLogId are ints, while the other ids, the appointment
        // time and the remark stay strings. Nothing is validated or converted here.
        mRepository.plateOrder(goodId, goodType, priceType, storeId, tattooId, storeCouponLogId, wenleCouponLogId, appointmentTime, remark, ecCouponLogId);
    }


}
