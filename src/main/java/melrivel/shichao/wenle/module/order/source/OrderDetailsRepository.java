package melrivel.shichao.wenle.module.order.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.view.OrderDetailsIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Loads one order and performs store take and refuse actions. Results go to orderDetailsIView as a
 * ViewStatus.
 */
public class OrderDetailsRepository extends BaseRepository {
    private OrderDetailsIView orderDetailsIView;

    /**
     * Must be set before any request is made; the callbacks call the view without a null check.
     */
    public void setOrderDetailsIView(OrderDetailsIView orderDetailsIView) {
        this.orderDetailsIView = orderDetailsIView;
    }

    public void getOrderDetail(int orderId) {
        // Fetches a single order by orderId, through the API's getOrderList call.
        apiService.getOrderList(Token.getHeader(), orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<COrderDetail>() {
                    @Override
                    protected void onStart() {
                        // super.onStart() has already requested items, so the return below only
                        // leaves onStart. The subscription continues, and the view may get a later
                        // status as well as NoNetWork.
                        super.onStart();
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            orderDetailsIView.getOrderDetail(ViewStatus.NoNetWork,null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(COrderDetail cOrderDetail) {
                        if (cOrderDetail.success) {
                            orderDetailsIView.getOrderDetail(ViewStatus.OnSuccess, cOrderDetail);
                        } else {
                            // Every status other than OnSuccess comes with null data, so the view
                            // must not read the detail then.
                            orderDetailsIView.getOrderDetail(ViewStatus.OnFail,null);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Hands the error to the shared handler first, then tells the view the
                        // load failed.
                        _mHttpError.errorScheme(t);
                        orderDetailsIView.getOrderDetail(ViewStatus.OnFail,null);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    public void storeTakeOrder(int storeId, int orderId) {
        // Signed with the "v1/adorder/storeTakeOrder" path and the current user ID. The refuse
        // call below sends no sign.
        apiService.storeTakeOrder(Token.getHeader(), PreferenceUtil.getUserID(), storeId, orderId, EncryptionURLUtils.getPostSign("v1/adorder/storeTakeOrder", Integer.valueOf(PreferenceUtil.getUserID())))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo commonVo) {
                        // The view hears only about success here. A failed response
                        // produces no callback.
                        if (commonVo.success) {
                            orderDetailsIView.storeTakeOrder(ViewStatus.OnSuccess);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        orderDetailsIView.storeTakeOrder(ViewStatus.OnFail);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
    public void storeRefuseOrder(int storeId, int orderId) {
        apiService.storeRefuseOrder(Token.getHeader(), storeId, orderId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo commonVo) {
                        if (commonVo.success) {
                            orderDetailsIView.storeRefuseOrder(ViewStatus.OnSuccess);
                        }
                    }
                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        orderDetailsIView.storeRefuseOrder(ViewStatus.OnFail);
                    }
                    @Override
                    public void onComplete() {
                    }
                });
    }

}
