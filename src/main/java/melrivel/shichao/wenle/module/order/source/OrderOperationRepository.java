package melrivel.shichao.wenle.module.order.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.view.OrderOperationIView;
import melrivel.shichao.wenle.module.store.data.StoreAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

/**
 * Same order-detail loading as OrderDetailsRepository, plus setting an appointment date, reported
 * to orderOperationIView.
 */
public class OrderOperationRepository extends BaseRepository {
    /**
     * Must be set before a request is made; no callback checks it for null.
     */
    public OrderOperationIView orderOperationIView;
    public void setOrderOperationIView(OrderOperationIView orderOperationIView) {
        this.orderOperationIView = orderOperationIView;
    }
    public void getOrderDetail(int orderId) {
        apiService.getOrderList(Token.getHeader(), orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<COrderDetail>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // super.onStart() has already requested items, so the return below only
                        // leaves onStart. The request is still subscribed.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            orderOperationIView.getOrderDetail(ViewStatus.NoNetWork,null);
                            return;
                        }
                    }
                    @Override
                    public void onNext(COrderDetail cOrderDetail) {
                        if (cOrderDetail.success) {
                            orderOperationIView.getOrderDetail(ViewStatus.OnSuccess, cOrderDetail);
                        } else {
                            orderOperationIView.getOrderDetail(ViewStatus.OnFail,null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        orderOperationIView.getOrderDetail(ViewStatus.OnFail,null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    public void storeAppointmentOrder(int storeId, int uid, int orderId, String appointmentDate) {
        // The sign uses uid, the user ID passed in, together with the
        // "v1/adorder/storeAppointmentOrder" path.
        apiService.storeAppointmentOrder(Token.getHeader(), storeId, uid, orderId, appointmentDate,EncryptionURLUtils.getPostSign("v1/adorder/storeAppointmentOrder", Integer.valueOf(uid)))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<StoreAppointmentOrderVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            orderOperationIView.storeAppointmentOrder(ViewStatus.NoNetWork,null);
                                return;
                    }
                    }

                    @Override
                    public void onNext(StoreAppointmentOrderVo vo) {
                        // Only success is forwarded. A response without success produces no
                        // callback, while an error gives OnFail with null data.
                        if (vo.success) {
                            orderOperationIView.storeAppointmentOrder(ViewStatus.OnSuccess, vo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        orderOperationIView.storeAppointmentOrder(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
