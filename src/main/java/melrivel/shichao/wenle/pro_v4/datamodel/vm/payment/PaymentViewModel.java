package melrivel.shichao.wenle.pro_v4.datamodel.vm.payment;

import android.app.Application;
import android.content.Context;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.PaymentRepository;

/**
 * Payment of a work: coupons, price calculation, the order and its pay token. Results arrive
 * through LiveBus under the EVENT_KEY_PAYMENT_* keys. setContext must run first, because the
 * repository's loading dialog and error toasts use that context.
 */
public class PaymentViewModel extends AbsViewModel<PaymentRepository> {

    public PaymentViewModel(@NonNull Application application) {
        super(application);
    }

    public void setContext(Context context) {
        mRepository.setContext(context);
    }

    /**
     * Builds the coupon request and sends it.
     */
    public void loadPaymentCoupon(String sellerId, String category) {
        mRepository.loadPaymentCoupon(sellerId, category);
        mRepository.loadCouponData();
    }

    public void generateOrder(OrderInfoVo vo) {
        mRepository.loadPaymentOrder(vo);
    }

    public void calculationPayment(String sellerId, String buyerId, String goodId, String couponLogId) {
        mRepository.calculationPayment(sellerId, buyerId, goodId, couponLogId);
    }

    public void getPayToken(String orderId, String payType) {
        mRepository.getPayToken(orderId, payType);
    }
}
