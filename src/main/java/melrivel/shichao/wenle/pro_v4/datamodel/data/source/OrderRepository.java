/*
 * Loads the user's and the store's order lists and an order's detail, and sends order actions:
 * asking for a revision, confirming a manuscript, applying for a refund, handling an appointment
 * and finishing an order. Each request carries Token.getHeader() and a sign from
 * EncryptionURLUtils. It is moved off the main thread by RxSchedulers.io_main() and registered
 * with addDisposable. Results reach listeners through sendData and showPageState keyed by
 * Constants event keys, LiveBus refresh events, or toasts. The list loads add the requested status
 * to every event they send so results for different statuses stay apart. setContext must run
 * before any method that shows the loading dialog or a toast.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 功能：订单数据层
 */

public class OrderRepository extends BaseRepository {
    /**
     * Used for toasts and HttpError mapping; stays null until setContext is called.
     */
    private Context mContext;
    /**
     * Shared by every action below that shows a dialog, so requests running at the same time show
     * and dismiss the same instance.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;

    /**
     * Creates a new cancelable dialog on each call, replacing any earlier one.
     */
    public void setContext(Context context){
        mContext = context;
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();
    }

    /**
     * 加载用户端订单
     *
     * @param status 订单状态
     */
    public void loadOrder(final String status, String offset) {
        // The user id goes through FRString.valueOf for the query but is passed unconverted to the
        // signature. Only the path and user id are signed; status and offset are not.
        addDisposable(apiService.loadUserOrder(Token.getHeader(), FRString.valueOf(PreferenceUtil.getUserID()), status
                , offset, "20",
                EncryptionURLUtils.getGetSign("v1/orders/queryUserOrder", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<List<UserOrderVo>>() {
                    // With no network, the page gets state "1" and a null data event, both tagged
                    // with the requested status.
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_UESR_ORDER_STATUS, status, "1");
                        sendData(Constants.EVENT_KEY_UESR_ORDER_DATA, status, null);
                    }

                    @Override
                    public void onSuccess(List<UserOrderVo> userOrderVoList) {
                        // The list is copied into a new UserOrderListVo; a null list sends
                        // nothing, so the page keeps its previous state.
                        UserOrderListVo userOrderListVo = new UserOrderListVo();
                        userOrderListVo.mUserOrderVos = new ArrayList<>();
                        if (userOrderVoList != null) {
                            userOrderListVo.mUserOrderVos.addAll(userOrderVoList);
                            showPageState(Constants.EVENT_KEY_UESR_ORDER_STATUS, status, "4");
                            sendData(Constants.EVENT_KEY_UESR_ORDER_DATA, status, userOrderListVo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure sends only null data with the status; the page state code is
                        // left unchanged, unlike the no-network path.
                        sendData(Constants.EVENT_KEY_UESR_ORDER_DATA, status, null);
                    }
                }));
    }

    /**
     * 加载商家端订单
     *
     * @param status 订单状态
     */
    public void loadStoreOrder(final String status,String offset) {
        // The page size is fixed at "20" and offset is passed through as given; only the path and
        // the store id from PreferenceUtil are signed.
        addDisposable(apiService.loadStoreOrder(Token.getHeader(), PreferenceUtil.getStoreId(), status,offset, "20",
                EncryptionURLUtils.getGetSign("v1/orders/querySellerOrder?", PreferenceUtil.getStoreId()))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<List<StoreOrderVo>>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // Same no-network handling as the user list, under the store event keys.
                        showPageState(Constants.EVENT_KEY_STORE_ORDER_STATUS, status, "1");
                        sendData(Constants.EVENT_KEY_STORE_ORDER_DATA, status, null);
                    }

                    @Override
                    public void onSuccess(List<StoreOrderVo> storeOrderVos) {
                        // A non-null list is wrapped in StoreOrderListVo and sent with state "4";
                        // a null list sends nothing.
                        StoreOrderListVo storeOrderListVo = new StoreOrderListVo();
                        storeOrderListVo.mStoreOrderVos = new ArrayList<>();
                        if (storeOrderVos != null) {
                            storeOrderListVo.mStoreOrderVos.addAll(storeOrderVos);
                            showPageState(Constants.EVENT_KEY_STORE_ORDER_STATUS, status, "4");
                            sendData(Constants.EVENT_KEY_STORE_ORDER_DATA, status, storeOrderListVo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failure sends null data only, with no page state code.
                        sendData(Constants.EVENT_KEY_STORE_ORDER_DATA, status, null);
                    }
                }));
    }


    /**
     * Reports only a successful load: "4" and the detail under the ORDER_DETAIL keys. The
     * no-network and failure callbacks send nothing.
     */
    public void queryOrderDetail(String orderId) {
        addDisposable(apiService.queryOrderDetail(Token.getHeader(), orderId,
                EncryptionURLUtils.getPostSign("v1/orders/orderDetail", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<OrderDetailVo>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                    }

                    @Override
                    public void onSuccess(OrderDetailVo orderDetailVo) {
                        if (orderDetailVo != null) {
                            showPageState(Constants.EVENT_KEY_ORDER_DETAIL_STATUS, "4");
                            sendData(Constants.EVENT_KEY_ORDER_DETAIL_DATA, orderDetailVo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }));
    }

    /**
     * Makes the same request as queryOrderDetail but reports under the SUBSCRIBE_TIME keys, with
     * codes "3" at start, "1" for no network, "4" for loaded and "2" for failure.
     */
    public void queryOrderTimeDetail(String orderId) {
        addDisposable(apiService.queryOrderDetail(Token.getHeader(), orderId,
                EncryptionURLUtils.getPostSign("v1/orders/orderDetail", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<OrderDetailVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Sent from onStart, before the request runs, so the page can show a
                        // loading state.
                        showPageState(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS, "3");

                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS, "1");
                    }

                    @Override
                    public void onSuccess(OrderDetailVo orderDetailVo) {
                        // A null detail leaves the page at the "3" sent at start.
                        if (orderDetailVo != null) {
                            showPageState(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS, "4");
                            sendData(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_DATA, orderDetailVo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        showPageState(Constants.EVENT_KEY_ORDER_SUBSCRIBE_TIME_STATUS, "2");

                    }
                }));
    }

    /**
     * 再次预约
     */
    public void appointmentOrderTime(String orderId) {
        // Signed with the "v1/orders/userAppointment" path and orderId.
        addDisposable(apiService.appointmentOrderTime(Token.getHeader(), orderId,
                EncryptionURLUtils.getPostSign("v1/orders/userAppointment", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<ResponseBody>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {

                    }

                    @Override
                    public void onFailure(String error) {

                    }
                }));
    }

    /**
     * 申请修改
     */
    public void applyForRevisions(String orderId) {
        // Uses the same endpoint and sign path as affirmForRevisions; the third argument "1" marks
        // a revision request, and affirmForRevisions sends "0".
        addDisposable(apiService.applyForRevisions(Token.getHeader(), orderId, "1"
                , EncryptionURLUtils.getPostSign("v1/orders/manuscriptState", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Posts the general refresh event and a revision-specific event before
                        // dismissing the dialog and showing the toast.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");
                        LiveBus.getDefault().postEvent(Constants.Order.C.EVENT_C_APPLY_FOR_REVISIONS,"");
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext, "申请修改成功");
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

    /**
     * 确认手稿
     */
    public void affirmForRevisions(String orderId) {
        // Calls applyForRevisions with "0", which is how a manuscript confirmation differs from a
        // revision request.
        addDisposable(apiService.applyForRevisions(Token.getHeader(), orderId, "0"
                , EncryptionURLUtils.getPostSign("v1/orders/manuscriptState", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // Only the general refresh event is posted here, not the revision event.
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext, "确认手稿");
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

    /**
     * 申请订单退款
     */
    public void applyOrderRefund(String orderId, String reason, String refundType, String reasonType) {
        // Shows no dialog; progress goes to EVENT_KEY_ORDER_REFUND_STATUS as StateVo values
        // "start", "success" or "fail". Only the path and orderId are signed; reason, refundType
        // and reasonType are sent unsigned.
        addDisposable(apiService.applyOrderRefund(Token.getHeader(), orderId, reason, refundType, reasonType,
                EncryptionURLUtils.getPostSign("v1/orders/refundApply", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Sent before the request runs, so the listener can show its own progress.
                        sendData(Constants.EVENT_KEY_ORDER_REFUND_STATUS, new StateVo("start", ""));
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        sendData(Constants.EVENT_KEY_ORDER_REFUND_STATUS, new StateVo("success", "申请退款成功"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // HttpError is not used here, so the fail state has an empty message and
                        // no toast is shown.
                        sendData(Constants.EVENT_KEY_ORDER_REFUND_STATUS, new StateVo("fail", ""));
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 操作预约时间
     */
    public void operationAppointmentTime(String orderId, String dealStatus) {
        // dealStatus is passed through as given and is not part of the sign.
        addDisposable(apiService.userAppointmentTime(Token.getHeader(), orderId, dealStatus,
                EncryptionURLUtils.getPostSign("v1/orders/userAppointmentDeal", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A successful response only closes the dialog and asks order lists to
                        // reload; no toast is shown.
                        mLoadingDialog_v4.dismiss();
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();

                        // The error is mapped after the dialog is dismissed, and its msg is shown
                        // as a toast.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void doneOrder(String orderId) {

        // Follows the same pattern as operationAppointmentTime, signed with the
        // "v1/orders/orderDone" path and orderId.
        addDisposable(apiService.doneOrder(Token.getHeader(), orderId, EncryptionURLUtils.getPostSign("v1/orders/orderDone", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A successful response closes the dialog and posts the refresh event so
                        // order lists reload the finished order.
                        mLoadingDialog_v4.dismiss();
                        LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA,"");

                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();

                        // Errors are reported as a toast only; no event is sent, so listeners are
                        // not told that the request failed.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
