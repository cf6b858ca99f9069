/*
 * Single entry point for the payment flow: coupon queries, amount calculation, order creation and
 * placement, pay tokens and payment, all forwarded unchanged to one PaymentRepository. Two views
 * can be registered on that repository: a PlaceOrderIView whose callbacks take coupons, amounts
 * and placed orders, and a PaymentIView whose callback takes payment data. The view model itself
 * holds no state. No method returns a value, so nothing is handed back to the caller directly.
 */
package melrivel.shichao.wenle.module.order.vm;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.module.order.source.PaymentRepository;
import melrivel.shichao.wenle.module.order.view.PaymentIView;
import melrivel.shichao.wenle.module.order.view.PlaceOrderIView;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;

public class PaymentViewModel extends AbsViewModel<PaymentRepository> {

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each view has its own repository setter, so a screen can register either view or both.
     */
    public void setPlaceOrderIView(PlaceOrderIView placeOrderIView) {
        mRepository.setPlaceOrderIView(placeOrderIView);
    }

    public void setPaymentIView(PaymentIView paymentIView) {
        mRepository.setPaymentIView(paymentIView);
    }

    public void loadPaymentCoupon(String workId, String storeId) {
        mRepository.loadPaymentCoupon(workId, storeId);
    }

    public void generateOrder(OrderInfoVo vo) {
        // The public name differs from the repository method: generateOrder calls loadPaymentOrder
        // with the whole OrderInfoVo.
        mRepository.loadPaymentOrder(vo);
    }

    /**
     * The ids and the pay type are all passed as strings without parsing.
     */
    public void calculationPayment(String workId, String wenleCouponId, String storeCouponId, String payType) {
        mRepository.calculationPayment(workId, wenleCouponId, storeCouponId, payType);
    }

    public void getPayToken(String orderId, String payType) {
        // orderId is a String here but an int in paymentOrder.
        mRepository.getPayToken(orderId, payType);
    }

    /**
     * Unlike getPayToken, this one takes the pay type as an int.
     */
    public void getPayBalanceToken(String orderId, int payType) {
        mRepository.getPayBalanceToken(orderId, payType);
    }

    public void placeOrderCoupon(int workId) {
        // The work id is an int here, while loadPaymentCoupon and calculationPayment take it as a
        // String.
        mRepository.placeOrderCoupon(workId);
    }

    /**
     * city may be null; the repository then leaves it out of the signed parameters.
     */
    public void getUserUsableCoupon(int uid, int storeId, String city) {
        mRepository.getUserUsableCoupon(uid, storeId, city);
    }

    /**
     * Takes no arguments, unlike getUserUsableCoupon, which passes uid, storeId and city.
     */
    public void queryCouponOfUser() {
        mRepository.queryCouponOfUser();
    }

    public void orderCountMoney(int goodId,
                                int goodType,
                                int priceType,
                                int storeId,
                                int tattooId,
                                int storeCouponLogId,
                                int wenleCouponLogId,
                                int ecCouponLogId
    ) {
        // Takes the same ids as plateOrder, but every one is an int, and there is no appointment
        // time or remark.
        mRepository.orderCountMoney(goodId, goodType, priceType, storeId, tattooId, storeCouponLogId, wenleCouponLogId, ecCouponLogId);
    }

    /**
     * Uses the same argument order as CreateOrderViewModel.plateOrder.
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
                           int ecCouponLogId) {

        // goodType, priceType and ecCouponLogId stay ints; the other ids are strings, unlike in
        // orderCountMoney.
        mRepository.plateOrder(goodId, goodType, priceType, storeId, tattooId, storeCouponLogId, wenleCouponLogId, appointmentTime, remark, ecCouponLogId);
    }

    public void paymentOrder(int orderId, int payType) {
        // Both values are ints here, while getPayToken takes orderId and payType as strings.
        mRepository.paymentOrder(orderId, payType);
    }
}
