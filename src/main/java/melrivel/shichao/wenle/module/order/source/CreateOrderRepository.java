package melrivel.shichao.wenle.module.order.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.view.CreateOrderIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * Sends the create-order request. It shows the shared dialog while the request runs and reports a
 * successful result to createOrderIView.
 */
public class CreateOrderRepository extends BaseRepository {
    private CreateOrderIView createOrderIView;
    public void setCreateOrderIView(CreateOrderIView createOrderIView) {
        this.createOrderIView = createOrderIView;
    }
    public void plateOrder(String goodId, int goodType, int priceType, String storeId, String tattooId, String storeCouponLogId, String wenleCouponLogId, String appointmentTime, String remark, int ecCouponLogId) {
        // The post sign is built from the "v1/adorder/createOrder2" path and the current user ID
        // parsed as an Integer.
        apiService.plateOrder(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()),goodId,goodType,priceType,storeId,tattooId,storeCouponLogId,wenleCouponLogId,appointmentTime,remark,
                 EncryptionURLUtils.getPostSign("v1/adorder/createOrder2", Integer.valueOf(PreferenceUtil.getUserID())),ecCouponLogId)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<PlateOrderVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(PlateOrderVo vo) {
                        if (vo.success) {
                            if (createOrderIView != null) {
                                // The view may be unset; the result is then dropped. A response
                                // without success shows its message as a toast instead.
                                createOrderIView.plateOrder(vo);
                            }
                        } else {
                            ToastManage.d(mContext, vo.message);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        // RxJava ends a stream with either onError or onComplete, never both.
                        // Calling onComplete here is what dismisses the dialog on failure.
                        onComplete();
                        _mHttpError.errorScheme(e);
                    }

                    @Override
                    public void onComplete() {
                            _mDialog.dismiss();
                    }
                });
    }
}
