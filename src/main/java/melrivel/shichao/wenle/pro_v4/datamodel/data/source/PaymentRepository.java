/*
 * Sends payment API calls (coupon lookup, order creation, coupon price calculation, pay tokens)
 * and publishes each successful result through sendData under its own event key from Constants.
 * Each request is signed with EncryptionURLUtils.getPostSign over its path and an id. Each is
 * scheduled with RxSchedulers.io_main and registered with addDisposable. setContext must be called
 * first, because the loading dialog and the error toasts use the context and dialog it sets up.
 * Coupon loading is split in two: loadPaymentCoupon only builds the request and loadCouponData
 * later subscribes to it.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.CalculationCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PaymentCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class PaymentRepository extends BaseRepository {

    private Context mContext;
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Built by loadPaymentCoupon and subscribed by loadCouponData; calling loadCouponData before
     * loadPaymentCoupon dereferences null.
     */
    private Flowable<PaymentCouponVo> mCouponMergeVoFlowable;
    /**
     * Replaced with a new request on each loadPaymentOrder call.
     */
    private Flowable<GenerateOrderInfoVo> mGenerateOrderInfoVoFlowable;

    /**
     * Creates the shared loading dialog from this context; it is cancelable, so the user can
     * dismiss it while a request runs.
     */
    public void setContext(Context context) {
        mContext = context;
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context).setCancelable(true).create();
    }

    /**
     * Only builds the Flowable, so nothing is sent until loadCouponData subscribes; the user id
     * comes from preferences rather than a parameter.
     */
    public void loadPaymentCoupon(String sellerId, String category) {
        mCouponMergeVoFlowable = apiService.loadPaymentCoupon(Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                sellerId, category,
                EncryptionURLUtils.getPostSign("v1/coupon/queryPayCoupon", PreferenceUtil.getUserID()));
    }

    /**
     * Sends every order field as a separate argument and signs "v1/orders" with the buyer id.
     */
    public void loadPaymentOrder(OrderInfoVo infoVo) {
        mGenerateOrderInfoVoFlowable = apiService.loadPaymentOrderInfo(Token.getHeader(),
                infoVo.sellerId,
                infoVo.buyerId,
                infoVo.goodId,
                infoVo.orderType,
                infoVo.totalPrice,
                infoVo.couponMoney,
                infoVo.realPrice,
                infoVo.unpaidPrice,
                infoVo.couponLogId,
                infoVo.goodType,
                infoVo.addressId,
                infoVo.comment,
                infoVo.payType,
                infoVo.aid,
                EncryptionURLUtils.getPostSign("v1/orders",
                        infoVo.buyerId));

        // The dialog is shown from showLoading and dismissed in onSuccess or onError; the created
        // order goes out under EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA.
        addDisposable(mGenerateOrderInfoVoFlowable.compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<GenerateOrderInfoVo>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            protected void showLoading() {
                super.showLoading();
                mLoadingDialog_v4.show();
            }

            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(GenerateOrderInfoVo data) {
                mLoadingDialog_v4.dismiss();
                sendData(Constants.EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA, data);
            }

            @Override
            public void onFailure(String msg) {


            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                mLoadingDialog_v4.dismiss();
                // Turns the throwable into a message through HttpError and toasts it, using the
                // context from setContext.
                HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(e);
                ToastManage.d(mContext, httpErrorVo.msg);
            }
        }));
    }

    /**
     * Subscribes to the request prepared by loadPaymentCoupon, so each call sends it again;
     * results go out under EVENT_KEY_PAYMENT_COUPON_DATA with no loading dialog.
     */
    public void loadCouponData() {
        addDisposable(mCouponMergeVoFlowable.compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<PaymentCouponVo>() {
            @Override
            public void onSuccess(PaymentCouponVo bean) {
                sendData(Constants.EVENT_KEY_PAYMENT_COUPON_DATA, bean);
            }

            @Override
            public void onFailure(String msg) {
            }
        }));
    }

    /**
     * Asks for the price with the chosen coupon applied; unlike order creation it signs with the
     * seller id, and it shows no loading dialog.
     */
    public void calculationPayment(String sellerId, String buyerId, String goodId, String couponLogId) {
        addDisposable(apiService.calculationPayment(Token.getHeader(), sellerId, buyerId, goodId, couponLogId,
                EncryptionURLUtils.getPostSign("v1/orders/orderCoupon", sellerId)
        ).compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<CalculationCouponVo>() {
            @Override
            protected void onNoNetWork() {
                super.onNoNetWork();
            }

            @Override
            public void onSuccess(CalculationCouponVo vo) {
                sendData(Constants.EVENT_KEY_PAYMENT_CALCULATION_DATA, vo);
            }

            @Override
            public void onFailure(String message) {

            }
        }));
    }

    /**
     * orderId is passed twice to the API call and is also built into the signed path, so order
     * "42" signs "v1/orders/42/pay" with "42".
     */
    public void getPayToken(String orderId, String payType) {
        addDisposable(apiService.getPayToken(
                orderId,
                Token.getHeader(),
                orderId,
                payType,
                EncryptionURLUtils.getPostSign("v1/orders/" + orderId + "/pay", orderId))
                .compose(RxSchedulers.io_main()).subscribeWith(new RxSubscriber<PayTokenVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Showing the dialog in onStart puts it up as soon as the subscription
                        // begins.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(PayTokenVo data) {
                        mLoadingDialog_v4.dismiss();
                        sendData(Constants.EVENT_KEY_PAYMENT_TOKEN_DATA, data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        mLoadingDialog_v4.dismiss();
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(e);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }
                }));
    }

    /**
     * Uses a plain DisposableSubscriber rather than RxSubscriber, so the token arrives in onNext
     * and every failure lands in onError; payType is an int here, unlike getPayToken.
     */
    public void getPayBalanceToken(String orderId, int payType) {
        addDisposable(apiService.getPayBalanceToken(
                Token.getHeader(),
                orderId,
                payType,
                EncryptionURLUtils.getPostSign("v1/orders/balancePay", orderId))
                .compose(RxSchedulers.io_main()).subscribeWith(new DisposableSubscriber<PayTokenVo>() {
            @Override
            protected void onStart() {
                super.onStart();
                mLoadingDialog_v4.show();
            }

            @Override
            public void onNext(PayTokenVo data) {
                // Dismisses on the emitted token, since onComplete does nothing.
                mLoadingDialog_v4.dismiss();
                sendData(Constants.EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA, data);
            }

            @Override
            public void onError(Throwable t) {
                mLoadingDialog_v4.dismiss();
                HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                ToastManage.d(mContext, httpErrorVo.msg);
            }

            @Override
            public void onComplete() {

            }
        }));
    }
}
