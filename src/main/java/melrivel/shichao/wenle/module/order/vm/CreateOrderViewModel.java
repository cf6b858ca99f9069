package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.CreateOrderRepository;
import melrivel.shichao.wenle.module.order.view.CreateOrderIView;

public class CreateOrderViewModel extends AbsViewModel<CreateOrderRepository> {

    /**
     * Register the view before calling plateOrder so the repository has somewhere to deliver the
     * result.
     */
    public void setCreateOrderIView(CreateOrderIView iView) {
        mRepository.setCreateOrderIView(iView);
    }

    public CreateOrderViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Arguments are forwarded in the same order. The first one is a user id here, whereas
     * PaymentViewModel.plateOrder takes a store id first.
     */
    public void plateOrder(String userId,
                           int sendType,
                           int receiveType,
                           String couponsIds,
                           String cargoName,
                           String takeGoodsAddress,
                           String takeGoodsName,
                           String takeGoodsTel,
                           String buyTime,
                           int giftBag
    ) {
        mRepository.plateOrder(userId, sendType, receiveType, couponsIds, cargoName, takeGoodsAddress, takeGoodsName, takeGoodsTel, buyTime, giftBag);
    }


}
