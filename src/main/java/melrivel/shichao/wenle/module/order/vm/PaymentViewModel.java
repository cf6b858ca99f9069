package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.PaymentRepository;
import melrivel.shichao.wenle.module.order.view.PaymentIView;
import melrivel.shichao.wenle.module.order.view.PlaceOrderIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;

/**
 * A single view model serves both payment and order placement. Register PaymentIView or
 * PlaceOrderIView to match the calls used, as they are set separately.
 */
public class PaymentViewModel extends AbsViewModel<PaymentRepository> {

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setPlaceOrderIView(PlaceOrderIView PaymentIView) {
        mRepository.setPlaceOrderIView(PaymentIView);
    }

    public void setPaymentIView(PaymentIView paymentIView) {
        mRepository.setPaymentIView(paymentIView);
    }

    public void loadPaymentCoupon(String token, String orderId) {
        mRepository.loadPaymentCoupon(token, orderId);
    }

    /**
     * Delegates to the repository's loadPaymentOrder, so the two names refer to the same request.
     */
    public void generateOrder(OrderInfoVo vo) {
        mRepository.loadPaymentOrder(vo);
    }

    /**
     * The ids and the bonus option are all passed as strings without parsing.
     */
    public void calculationPayment(String orderId, String selectedBonusesId, String selectedRedPacketId, String isUseBonusesOption) {
        mRepository.calculationPayment(orderId, selectedBonusesId, selectedRedPacketId, isUseBonusesOption);
    }

    public void getPayToken(String orderId, String payType) {
        mRepository.getPayToken(orderId, payType);
    }

    /**
     * Unlike getPayToken, this one takes a user token and an int order id rather than a pay type.
     */
    public void getPayBalanceToken(String token, int orderId) {
        mRepository.getPayBalanceToken(token, orderId);
    }

    public void placeOrderCoupon(int isUseCoupon) {
        mRepository.placeOrderCoupon(isUseCoupon);
    }

    /**
     * money stays a string, so the amount reaches the repository without numeric conversion.
     */
    public void getUserUsableCoupon(int storeId, int useType, String money) {
        mRepository.getUserUsableCoupon(storeId, useType, money);
    }

    public void queryCouponOfUser() {
        mRepository.queryCouponOfUser();
    }

    public void orderCountMoney(int userId,
                                int storeId,
                                int orderType,
                                int couponId,
                                int couponType,
                                int sendType,
                                int receiveType,
                                int giftBag
    ) {
        mRepository.orderCountMoney(userId, storeId, orderType, couponId, couponType, sendType, receiveType, giftBag);
    }

    /**
     * Uses the same argument order as CreateOrderViewModel.plateOrder, but the first value here is
     * a store id.
     */
    public void plateOrder(String storeId,
                           int sendType,
                           int receiveType,
                           String couponsIds,
                           String cargoName,
                           String takeGoodsAddress,
                           String takeGoodsName,
                           String takeGoodsTel,
                           String buyTime,
                           int giftBag) {

        mRepository.plateOrder(storeId, sendType, receiveType, couponsIds, cargoName, takeGoodsAddress, takeGoodsName, takeGoodsTel, buyTime, giftBag);
    }

    public void paymentOrder(int storeId, int userId) {
        mRepository.paymentOrder(storeId, userId);
    }
}
