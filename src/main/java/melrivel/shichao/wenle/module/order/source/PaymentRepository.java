/*
 * Drives the order and payment flow: pricing and creating platform orders, paying them, fetching
 * payment tokens, and fetching several coupon lists. Results leave by two routes. Some methods
 * publish the reply under a Constants event key through sendData, and others call a
 * PlaceOrderIView or PaymentIView that must be set through its setter first. Subscriptions made
 * with subscribeWith are handed to the base class through addDisposable, while those made with
 * plain subscribe are not. Requests are signed with getPostSign over an endpoint path and an id,
 * except the usable-coupon query, which signs a sorted parameter map with a nonce and timestamp.
 * Pricing, order creation and payment show the base class dialog for their duration.
 */
package melrivel.shichao.wenle.module.order.source;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.order.data.OrderCountMoneyResultVo;
import melrivel.shichao.wenle.module.order.data.PaymentOrderVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.order.view.PaymentIView;
import melrivel.shichao.wenle.module.order.view.PlaceOrderIView;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.UserCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.CalculationCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PayTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PaymentCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

//支付 优惠券
public class PaymentRepository extends BaseRepository
{
    /**
     * View for the pre-order steps. placeOrderCoupon and plateOrder check it for null, but
     * getUserUsableCoupon and the error path of orderCountMoney call it directly, so set it before
     * using those.
     */
    private PlaceOrderIView mPlaceOrderIView;

    public void setPlaceOrderIView(PlaceOrderIView pPlaceOrderIView)
    {
        mPlaceOrderIView = pPlaceOrderIView;
    }

    /**
     * Only paymentOrder reports to it, and only when it is non-null.
     */
    private PaymentIView mPaymentIView;
    private Flowable<PaymentCouponVo> mCouponMergeVoFlowable;
    /**
     * Holds the order-creation request built by loadPaymentOrder; each call replaces it with a new
     * request.
     */
    private Flowable<GenerateOrderInfoVo> mGenerateOrderInfoVoFlowable;

    /**
     * 加载支付优惠券列表
     */
    public void loadPaymentCoupon(String workId, String storeId)
    {
        mCouponMergeVoFlowable = apiService.loadPaymentCoupon(
                Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                workId,
                storeId,
                EncryptionURLUtils.getPostSign("v1/coupon/queryPayCoupon", PreferenceUtil.getUserID())
        );

    }

    /**
     * 提交支付订单信息
     *
     * @param orderInfoVo OrderInfoVo
     */
    public void loadPaymentOrder(OrderInfoVo orderInfoVo)
    {
        // Every field of orderInfoVo is sent as its own parameter, and the signature is computed
        // over buyerId rather than the stored user id.
        mGenerateOrderInfoVoFlowable = apiService.loadPaymentOrderInfo(
                Token.getHeader(),
                orderInfoVo.sellerId,
                orderInfoVo.buyerId,
                orderInfoVo.goodId,
                orderInfoVo.orderType,
                orderInfoVo.totalPrice,
                orderInfoVo.couponMoney,
                orderInfoVo.realPrice,
                orderInfoVo.unpaidPrice,
                orderInfoVo.couponLogId,
                orderInfoVo.goodType,
                orderInfoVo.addressId,
                orderInfoVo.comment,
                orderInfoVo.payType,
                orderInfoVo.aid,
                EncryptionURLUtils.getPostSign("v1/orders", orderInfoVo.buyerId)
        );
        // Registered with addDisposable; a generated order is published through sendData under
        // EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA.
        addDisposable(mGenerateOrderInfoVoFlowable
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<GenerateOrderInfoVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                    }

                    // Overridden empty and without super, so RxSubscriber's own showLoading does
                    // not run for this request.
                    @Override
                    protected void showLoading()
                    {

                    }

                    @Override
                    protected void onNoNetWork()
                    {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(GenerateOrderInfoVo pVo)
                    {
                        sendData(Constants.EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA, pVo);
                    }

                    @Override
                    public void onFailure(String pMessage)
                    {
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // super.onError lets RxSubscriber do its own handling first. The base
                        // HttpError then maps the throwable to an HttpErrorVo whose msg is shown
                        // as a toast.
                        super.onError(t);
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }
                }));
    }

    /**
     * 优惠券计算支付
     */
    public void calculationPayment(String workId, String wenleCouponId, String storeCouponId, String payType)
    {
        // Signed over workId rather than a user id.
        addDisposable(apiService.calculationPayment(
                Token.getHeader(),
                workId,
                wenleCouponId,
                storeCouponId,
                payType,
                EncryptionURLUtils.getPostSign("v1/orders/orderCoupon", workId)
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<CalculationCouponVo>()
                {
                    @Override
                    protected void onNoNetWork()
                    {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(CalculationCouponVo pVo)
                    {

                    }

                    @Override
                    public void onFailure(String pMessage)
                    {
                    }
                }));
    }

    /**
     * 用户提交支付获取Token
     */
    public void getPayToken(String orderId, String payType)
    {
        // The signed path embeds the order id; for order 42 the signature covers v1/orders/42/pay
        // with 42 as the id.
        addDisposable(apiService.getPayToken(
                orderId,
                Token.getHeader(),
                orderId,
                payType,
                EncryptionURLUtils.getPostSign("v1/orders/" + orderId + "/pay", orderId)
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<PayTokenVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                    }

                    @Override
                    protected void onNoNetWork()
                    {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(PayTokenVo pVo)
                    {
                        // Published through sendData under EVENT_KEY_PAYMENT_TOKEN_DATA, the key
                        // the payment screen listens on for this token.
                        sendData(Constants.EVENT_KEY_PAYMENT_TOKEN_DATA, pVo);
                    }

                    @Override
                    public void onFailure(String pMessage)
                    {
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        super.onError(t);
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }
                }));
    }

    /**
     * 用户提交余额支付获取Token
     */
    public void getPayBalanceToken(String orderId, int payType)
    {
        // Balance payment sends the pay type as an int and signs over the order id. The token goes
        // out under EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA.
        apiService.getPayBalanceToken(
                Token.getHeader(),
                orderId,
                payType,
                EncryptionURLUtils.getPostSign("v1/orders/balancePay", orderId)
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PayTokenVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                    }

                    @Override
                    public void onNext(PayTokenVo pMo)
                    {
                        // DisposableSubscriber passes each reply straight to onNext, and it is
                        // published without checking any success flag.
                        sendData(Constants.EVENT_KEY_PAYMENT_BALANCE_TOKEN_DATA, pMo);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // onError is abstract in DisposableSubscriber, so this toast of the mapped
                        // message is all the error handling; no super call exists to add anything.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

    /**
     * 获取预下单优惠券
     */
    public void placeOrderCoupon(int workId)
    {
        // Fetches coupons for workId before an order exists. They reach the view only when it is
        // set and the reply's success flag is true.
        apiService.placeOrderCoupon(
                Token.getHeader(),
                workId,
                String.valueOf(PreferenceUtil.getUserID()),
                EncryptionURLUtils.getPostSign("v1/coupon/queryPayCoupon2", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<StoreInfoVo>()
                {

                    @Override
                    public void onError(Throwable t)
                    {
                    }

                    @Override
                    public void onComplete()
                    {
                    }

                    @Override
                    public void onNext(StoreInfoVo pMo)
                    {
                        if (mPlaceOrderIView != null && pMo.success)
                        {
                            mPlaceOrderIView.uploadCanCoupon(pMo);
                        }
                    }
                });

    }

    //获取用户可用优惠券
    public void getUserUsableCoupon(int uid, int store_id, String city)
    {
        // The map holds the same values that are sent, converted to strings, so that getSortSign
        // signs exactly the request's parameters.
        Map<String, String> map = new HashMap<>();
        // A fresh random nonce and a timestamp in whole seconds are sent with the request and also
        // fed into the signature. Integer division by 1000 drops the milliseconds, so 12345 ms
        // becomes 12.
        String nonce = EncryptionURLUtils.getRandomString();
        String timestamp = "" + System.currentTimeMillis() / 1000;
        map.put("uid", "" + uid);
        map.put("storeId", "" + store_id);
        // City is added only when non-null, so a null city leaves nothing for it in the signed
        // set.
        if (city != null)
            map.put("city", city);
        apiService.getUserUsableCoupon(
                Token.getHeader(),
                nonce,
                timestamp,
                EncryptionURLUtils.getSortSign(map, nonce, timestamp),
                uid,
                store_id,
                city
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserUsableCouponVo>()
                {

                    @Override
                    public void onError(Throwable t)
                    {
                        // Shows the throwable's own message rather than the HttpError mapping used
                        // by the other methods.
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete()
                    {
                    }

                    @Override
                    public void onNext(UserUsableCouponVo userUsableCouponVo)
                    {
                        // Only a null reply is filtered out; the data goes to the view whatever
                        // the reply's success flag says.
                        if (userUsableCouponVo != null)
                        {
                            mPlaceOrderIView.getUserUsableCoupon(userUsableCouponVo.data);
                        }
                    }
                });

    }

    /**
     * 获取优惠券列表
     */
    public void queryCouponOfUser()
    {
        addDisposable(apiService.queryUserCoupon(
                Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                EncryptionURLUtils.getPostSign("v1/coupon/userCoupon", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<UserCouponVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        // Logged each time the query starts.
                        LogUtils.e("查询优惠券");
                    }

                    @Override
                    protected void showLoading()
                    {
                        super.showLoading();
                    }

                    @Override
                    public void onSuccess(UserCouponVo pVo)
                    {
                        // Published under EVENT_KEY_USER_COUPON_DATA only when the success flag is
                        // true; a false flag is dropped without any message.
                        if (pVo.success)
                        {
                            sendData(Constants.EVENT_KEY_USER_COUPON_DATA, pVo);
                        }
                    }

                    @Override
                    public void onFailure(String pMessage)
                    {

                    }
                }));

    }

    //平台订单 计算金额
    public void orderCountMoney(int goodId, int goodType, int priceType, int storeId, int tattooId, int storeCouponLogId, int wenleCouponLogId, int ecCouponLogId)
    {
        // The ids are ints here, while plateOrder takes most of them as strings. The signature is
        // over the stored user id.
        addDisposable(apiService.orderCountMoney(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                EncryptionURLUtils.getPostSign("v1/adorder/orderCoupon", PreferenceUtil.getUserID()),
                goodId,
                goodType,
                priceType,
                storeId,
                tattooId,
                storeCouponLogId,
                wenleCouponLogId,
                ecCouponLogId
        )
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<OrderCountMoneyResultVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        // The dialog is shown here and hidden in onComplete. RxJava ends a stream
                        // with either onError or onComplete, never both, so onError calls
                        // onComplete itself to hide it.
                        _mDialog.show();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // The view learns of the failure first; the shared handler then interprets
                        // the throwable and the dialog is dismissed.
                        mPlaceOrderIView.uploadPlateOrderCountMoney(ViewStatus.OnFail, null);
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete()
                    {
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onNext(OrderCountMoneyResultVo pOrderCountMoneyResultVo)
                    {
                        // Both branches skip the view when none is set. On failure the server
                        // message is toasted even without a view, and the view, if set, gets
                        // OnFail with no result.
                        if (pOrderCountMoneyResultVo.success)
                        {
                            if (mPlaceOrderIView != null)
                                mPlaceOrderIView.uploadPlateOrderCountMoney(ViewStatus.OnSuccess, pOrderCountMoneyResultVo);
                        } else
                        {
                            if (mPlaceOrderIView != null)
                                mPlaceOrderIView.uploadPlateOrderCountMoney(ViewStatus.OnFail, null);
                            ToastManage.d(mContext, pOrderCountMoneyResultVo.message);
                        }
                    }
                }));
    }

    //平台订单
    public void plateOrder(String goodId, int goodType, int priceType, String storeId, String tattooId, String storeCouponLogId, String wenleCouponLogId, String appointmentTime, String remark, int ecCouponLogId)
    {
        // Creates the platform order. Most ids go as strings, appointmentTime and remark are
        // passed unchanged, and ecCouponLogId is an int sent after the signature.
        apiService.plateOrder(
                Token.getHeader(),
                String.valueOf(PreferenceUtil.getUserID()),
                goodId,
                goodType,
                priceType,
                storeId,
                tattooId,
                storeCouponLogId,
                wenleCouponLogId,
                appointmentTime,
                remark,
                EncryptionURLUtils.getPostSign("v1/adorder/createOrder2", PreferenceUtil.getUserID()),
                ecCouponLogId
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PlateOrderVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // Same dialog pattern as orderCountMoney: calling onComplete directly
                        // hides the dialog, since RxJava will not call it after onError.
                        onComplete();
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete()
                    {
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onNext(PlateOrderVo pPlateOrderVo)
                    {
                        // On success the whole reply goes to the view when one is set. On failure
                        // only the server message is shown, and the view is not called.
                        if (pPlateOrderVo.success)
                        {
                            if (mPlaceOrderIView != null)
                                mPlaceOrderIView.uploadPlateOrder(pPlateOrderVo);
                        } else
                        {
                            ToastManage.d(mContext, pPlateOrderVo.message);
                        }
                    }
                });
    }

    public void setPaymentIView(PaymentIView pPaymentIView)
    {
        mPaymentIView = pPaymentIView;
    }

    //订单支付
    public void paymentOrder(int orderId, int payType)
    {
        // Pays orderId with payType; the signature is over the stored user id with the adorder/pay
        // path.
        apiService.paymentOrder(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                orderId,
                payType,
                EncryptionURLUtils.getPostSign("v1/adorder/pay", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PaymentOrderVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        // Shown for the whole payment request and hidden in onComplete, which
                        // onError also calls.
                        _mDialog.show();
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        onComplete();
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete()
                    {
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onNext(PaymentOrderVo pPaymentOrderVo)
                    {
                        // A null reply and a false success flag both toast the same fixed failure
                        // text; only a successful reply's data field reaches the view, and only
                        // when one is set.
                        if (pPaymentOrderVo == null || !pPaymentOrderVo.success)
                            ToastManage.d(mContext, "支付失败");
                        else
                            if (mPaymentIView != null)
                                mPaymentIView.onPayment(pPaymentOrderVo.data);

                    }
                });
    }
}
