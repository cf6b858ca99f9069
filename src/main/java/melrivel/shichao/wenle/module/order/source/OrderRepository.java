/*
 * Requests paged order lists from the server, one method for the signed-in user's orders and one
 * for a store's orders, and reports each outcome to the UserOrderIView given through the setter.
 * Each request carries the token header, the stored user id and a signature built from an endpoint
 * path and an id. It runs on an io thread and delivers on the main thread. The reply maps to a
 * ViewStatus: NoNetWork when the device is offline at subscribe time, OnSuccess with the reply's
 * data when its success flag is true, and OnFail otherwise or on error. Set the view before
 * calling either load method, since every callback calls it without a null check.
 */
package melrivel.shichao.wenle.module.order.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.MoOrderVo;
import melrivel.shichao.wenle.module.order.view.UserOrderIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 用户订单
 */
public class OrderRepository extends BaseRepository
{
    /**
     * Receiver of every result from both load methods; it is replaced each time the setter is
     * called.
     */
    private UserOrderIView mUserOrderIView;

    public void setUserOrderIView(UserOrderIView pUserOrderIView)
    {
        mUserOrderIView = pUserOrderIView;
    }

    public void uploadUserOrder(int orderStatus, int offset)
    {
        // Asks for 10 rows starting at offset, filtered by orderStatus; the user id is sent as a
        // string, and the signature is computed over that same stored user id together with the
        // userOrderList path.
        apiService.uploadUserOrder(
                Token.getHeader(),
                String.valueOf(PreferenceUtil.getUserID()),
                orderStatus,
                offset,
                10,
                EncryptionURLUtils.getPostSign("v1/adorder/userOrderList", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<MoOrderVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        // super.onStart requests all items from the source, so the call is already
                        // under way before the offline check below runs.
                        super.onStart();
                        // Returning here ends only onStart, not the request, so an offline device
                        // can give the view NoNetWork and then OnFail from onError.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()))
                        {
                            mUserOrderIView.loadOrderDataUploadUI(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(MoOrderVo pMoOrderVo)
                    {
                        // A reply whose success flag is false counts as a failure, and its data is
                        // not passed on.
                        if (pMoOrderVo.success)
                            mUserOrderIView.loadOrderDataUploadUI(ViewStatus.OnSuccess, pMoOrderVo.data);
                        else
                            mUserOrderIView.loadOrderDataUploadUI(ViewStatus.OnFail, null);

                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // The base class's error handler interprets the throwable first; the view
                        // then gets OnFail with no data.
                        _mHttpError.errorScheme(t);
                        mUserOrderIView.loadOrderDataUploadUI(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });

    }

    /**
     * Loads the store-side order list for storeId, also with 10 per page. Results go to
     * loadStoreOrderDataUploadUi.
     */
    public void uploadStoreOrder(String storeId, int orderStatus, int offset)
    {
        // The signature is computed over the stored store id, while the body sends the stored user
        // id and the storeId argument as separate values.
        apiService.uploadStoreOrder(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                storeId,
                orderStatus,
                offset,
                10,
                EncryptionURLUtils.getPostSign("v1/adorder/storeOrderList", PreferenceUtil.getStoreId())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<MoOrderVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        // Same offline check as the user list: the view gets NoNetWork, yet the
                        // request has already been requested by super.onStart and still runs.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()))
                        {
                            mUserOrderIView.loadStoreOrderDataUploadUi(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(MoOrderVo pMoOrderVo)
                    {
                        if (pMoOrderVo.success)
                        {
                            mUserOrderIView.loadStoreOrderDataUploadUi(ViewStatus.OnSuccess, pMoOrderVo.data);
                        } else
                            mUserOrderIView.loadStoreOrderDataUploadUi(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onError(Throwable t)
                    {
                        // Same order as the user list: the shared handler interprets the error,
                        // then the view is told OnFail.
                        _mHttpError.errorScheme(t);
                        mUserOrderIView.loadStoreOrderDataUploadUi(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete()
                    {
                    }
                });
    }

}
