/*
 * Carries out actions on one order for the signed-in user: accepting or refusing a proposed
 * appointment time, fetching the order detail, and marking the service complete. Results go to an
 * OrderSubscribeTimeIView set beforehand. Accept and refuse share one endpoint and differ only in
 * the operation code, 1 or 2. When the success flag is false they toast the server message, and on
 * error they only call the base class handler, leaving the view uninformed. Detail and completion
 * instead report a ViewStatus to the view: NoNetWork from the offline check in onStart, OnSuccess
 * with the whole reply, or OnFail. Every call runs on an io thread and delivers on the main
 * thread.
 */
package melrivel.shichao.wenle.module.order.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.COrderDetail;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.order.view.OrderSubscribeTimeIView;
import melrivel.shichao.wenle.module.store.data.UserOperatorAppointmentOrderVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 订单 约定时间
 */
public class OrderSubscribeTimeRepository extends BaseRepository
{
    /**
     * Target for every view callback in this class; set it before calling any action, since the
     * callbacks call it without a null check.
     */
    private OrderSubscribeTimeIView orderSubscribeTimeIView;

    public void setOrderSubscribeTimeIView(OrderSubscribeTimeIView pOrderSubscribeTimeIView)
    {
        orderSubscribeTimeIView = pOrderSubscribeTimeIView;
    }

    public void agreeAppointment(int orderId)
    {
        // Operation code 1 on the shared appointment endpoint; the signature is over the stored
        // user id with the userOperatorAppointmentOrder path.
        apiService.userOperatorAppointmentOrder(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                orderId,
                1,
                EncryptionURLUtils.getPostSign("v1/adorder/userOperatorAppointmentOrder", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserOperatorAppointmentOrderVo>()
                {
                    @Override
                    public void onComplete()
                    {

                    }

                    @Override
                    public void onNext(UserOperatorAppointmentOrderVo pMo)
                    {
                        // Only a reply with its success flag true reaches the view; otherwise the
                        // server's message is shown as a toast and the view is not called.
                        if (pMo.isSuccess())
                            orderSubscribeTimeIView.agreeAppointment(pMo);
                        else
                            ToastManage.d(mContext, pMo.getMessage());
                    }

                    @Override
                    public void onError(Throwable pThrowable)
                    {
                        // Errors go only to the base class handler, so the view gets no callback
                        // when an accept fails in transport.
                        _mHttpError.errorScheme(pThrowable);
                    }
                });
    }

    //拒绝约定
    public void refuseAppointment(int orderId)
    {
        //此处接口共用
        apiService.userOperatorAppointmentOrder(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                orderId,
                2,
                EncryptionURLUtils.getPostSign("v1/adorder/userOperatorAppointmentOrder", PreferenceUtil.getUserID())
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<UserOperatorAppointmentOrderVo>()
                {
                    @Override
                    public void onComplete()
                    {

                    }

                    @Override
                    public void onNext(UserOperatorAppointmentOrderVo pMo)
                    {
                        // Handled exactly like accept. Code 2 in the request is the only
                        // difference, so the view tells the two outcomes apart by which of its
                        // methods is called.
                        if (pMo.isSuccess())
                            orderSubscribeTimeIView.refuseAppointment(pMo);
                        else
                            ToastManage.d(mContext, pMo.getMessage());
                    }

                    @Override
                    public void onError(Throwable pThrowable)
                    {
                        _mHttpError.errorScheme(pThrowable);
                    }
                });
    }

    public void getOrderDetail(int orderId)
    {
        // Looks the order up by orderId with only the token header, sending neither the user id
        // nor a signature; despite the endpoint name, the reply is read as one COrderDetail.
        apiService.getOrderList(
                Token.getHeader(),
                orderId
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<COrderDetail>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        // Returning ends only onStart; super.onStart has already requested data,
                        // so the view may get NoNetWork and later OnFail from onError.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()))
                        {
                            orderSubscribeTimeIView.getOrderDetail(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(COrderDetail pMo)
                    {
                        // On success the whole COrderDetail goes to the view, not a data field
                        // inside it; on failure the view gets null.
                        if (pMo.success)
                            orderSubscribeTimeIView.getOrderDetail(ViewStatus.OnSuccess, pMo);
                        else
                            orderSubscribeTimeIView.getOrderDetail(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onError(Throwable pThrowable)
                    {
                        // The shared handler interprets the error before the view is told OnFail.
                        _mHttpError.errorScheme(pThrowable);
                        orderSubscribeTimeIView.getOrderDetail(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }

    //完成服务
    public void userComplete(int orderId)
    {
        // Marks orderId complete for the stored user; unlike the appointment calls, this request
        // carries no signature.
        apiService.userComplete(
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                orderId
        )
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>()
                {
                    @Override
                    protected void onStart()
                    {
                        super.onStart();
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()))
                        {
                            orderSubscribeTimeIView.userComplete(ViewStatus.NoNetWork, null);
                            return;
                        }
                    }

                    @Override
                    public void onNext(CommonVo pMo)
                    {
                        // As with the detail, the full CommonVo goes to the view on success and
                        // null on failure.
                        if (pMo.success)
                            orderSubscribeTimeIView.userComplete(ViewStatus.OnSuccess, pMo);
                        else
                            orderSubscribeTimeIView.userComplete(ViewStatus.OnFail, null);

                    }

                    @Override
                    public void onError(Throwable pThrowable)
                    {
                        _mHttpError.errorScheme(pThrowable);
                        orderSubscribeTimeIView.userComplete(ViewStatus.OnFail, null);
                    }

                    @Override
                    public void onComplete()
                    {

                    }
                });
    }
}
