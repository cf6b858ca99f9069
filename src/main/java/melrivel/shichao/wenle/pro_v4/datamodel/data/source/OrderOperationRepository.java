/*
 * Performs order actions over the API: sending manuscript images for an order, saving or changing
 * an appointment time, and reading an order's detail for the appointment page. Each request
 * carries Token.getHeader() and a sign from EncryptionURLUtils built from an API path and the
 * order id. Each request is moved off the main thread by RxSchedulers.io_main(). Results go out
 * through BaseRepository's sendData and showPageState, a LiveBus refresh event, or a toast.
 * setContextt must run before any method whose callbacks use the loading dialog or a toast. In
 * chained calls the dialog is shown once at the first request and dismissed by whichever callback
 * ends the chain.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderTimeSetVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 功能：订单操作数据层
 */

public class OrderOperationRepository extends BaseRepository {

    /**
     * Used for toasts and for HttpError's error mapping; stays null until setContextt is called.
     */
    private Context mContext;
    /**
     * One dialog is shared by every request in this repository, so a request that finishes can
     * dismiss it while another request is still running.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;

    /**
     * Builds a new cancelable dialog on each call and replaces the previous one, so a dialog that
     * is already showing is no longer reachable through this field.
     */
    public void setContextt(Context context) {
        mContext = context;
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();
    }

    /**
     * 添加订单手稿：先上传图片到七牛，再提交图片地址
     */
    public void addOrderManuscript(final String orderId, final List<String> imgs, final String message) {
        // Runs in three steps: fetch an upload token, upload the local images with
        // QiNiuUploadFile, then post the returned URLs together with the message. Only the token
        // request is registered with addDisposable.
        addDisposable(apiService.loadQiniuToken(Token.getHeader())
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<QiNiuTokenVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Shown before the token request and kept up through the upload and the
                        // final post; each ending path below dismisses it.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // A lost connection ends the chain before any upload starts.
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext, "网络断开连接");
                    }

                    @Override
                    public void onSuccess(QiNiuTokenVo qiNiuTokenVo) {
                        // A null token ends the chain here, and no upload or post is made.
                        if (qiNiuTokenVo != null) {
                            QiNiuUploadFile.newInstance(qiNiuTokenVo).upLoadQiNiu(imgs, new QiNiuUploadFile.OnPictureUploadListener() {
                                @Override
                                public void onSuccess(List<String> urls) {
                                    // StringUtils.toCommaString turns the uploaded URL list into
                                    // the single string field that the API takes.
                                    String imageUrlsString = StringUtils.toCommaString(urls);

                                    // Only the path and orderId go into the sign; the image string
                                    // and the message are sent unsigned.
                                    apiService.addOrderManuscript(Token.getHeader(), orderId, imageUrlsString, message,
                                            EncryptionURLUtils.getPostSign("v1/orders/addOrderManuscript", orderId))
                                            .compose(RxSchedulers.io_main())
                                            .subscribe(new DisposableSubscriber<ResponseBody>() {
                                                @Override
                                                protected void onStart() {
                                                    super.onStart();
                                                }

                                                @Override
                                                public void onNext(ResponseBody responseBody) {
                                                    // Dismisses the dialog first, then tells open order
                                                    // lists to reload and reports success to the
                                                    // manuscript sender.
                                                    mLoadingDialog_v4.dismiss();
                                                    LiveBus.getDefault().postEvent(Constants.Order.EVENT_REFRESH_DATA, "");
                                                    sendData(Constants.EVENT_KEY_SEND_ORDER_MANUSCRIPTS_STATUS, new StateVo("success", "发送图片成功"));
                                                }

                                                @Override
                                                public void onError(Throwable t) {
                                                    mLoadingDialog_v4.dismiss();
                                                    // HttpError maps the throwable to an HttpErrorVo
                                                    // whose msg becomes the toast text.
                                                    HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                                                    ToastManage.d(mContext, httpErrorVo.msg);

                                                }

                                                @Override
                                                public void onComplete() {

                                                }
                                            });
                                }

                                @Override
                                public void onFail(int errorCode) {
                                    // The error code is not used, and an upload failure shows the
                                    // same toast as a failed token request.
                                    mLoadingDialog_v4.dismiss();
                                    ToastManage.d(mContext, "照片上传失败");
                                }
                            });
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // A failed token request is reported with the photo-upload message,
                        // because no image has been sent yet.
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext, "照片上传失败");
                    }
                }));
    }

    /**
     * 保存预约信息
     *
     * @param orderId         订单id
     * @param appointmentDate 时间
     * @param appointment     时间段
     * @param uid             预约人id
     * @param longitude       经度
     * @param latitude        纬度
     */
    @Deprecated
    public void setAppointOrderTime(String orderId, String address, String contact,
                                    String appointmentDate, String appointment,
                                    String uid, String longitude, String latitude) {
        // The address and coordinates come from the caller here, while subOrderTime takes them
        // from the store record. Only success sends an event; an error is shown as a toast.
        apiService.setAppointOrderTime(Token.getHeader(), orderId, address, contact,
                appointmentDate, appointment, uid, longitude, latitude, EncryptionURLUtils.getPostSign("v1/orders/addAppointment", orderId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<OrderTimeSetVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(OrderTimeSetVo orderTimeSetVo) {
                        // The response content is not read; any response that arrives counts as
                        // success and only a StateVo is sent.
                        sendData(Constants.EVENT_KEY_APPOINT_ORDER_TIME_STATUS, new StateVo("success", "预约时间成功"));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // No dialog is shown by this method, so the error path only shows a toast.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 新增订单预约时间：先获取门店数据，再预约时间
     *
     * @param storeId         店铺id
     * @param orderId         订单id
     * @param phone           联系电话
     * @param appointmentDate 预约时间
     * @param appointment     预约时间段
     * @param uid             预约人id
     * @param times:          0 表示初次预约，其他表示修改预约时间
     */
    public void subOrderTime(String storeId, final String orderId, final String phone,
                             final String appointmentDate, final String appointment,
                             final String uid, final int times) {

        // Fetches the store record first, using the stored user id turned into a string with + "".
        // The store's address and coordinates, together with the caller's phone, then go into the
        // appointment request.
        addDisposable(apiService.getStoreInfoP4(Token.getHeader(), PreferenceUtil.getUserID() + "", storeId)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<StoreInfoVo_p4>() {
                    @Override
                    protected void onStart() {
                        // The dialog stays shown for both the store request and the appointment
                        // request.
                        super.onStart();
                        // The dialog is shown once for both requests and is dismissed in the result
                        // callbacks below.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(StoreInfoVo_p4 storeInfoVo) {
                        // The store record must be non-null and flagged success; otherwise no
                        // appointment request is made. When success is set, storeInfoVo.data is
                        // read without a null check.
                        if (storeInfoVo != null && storeInfoVo.success) {
                            // times chooses the endpoint: for example, 0 sends
                            // setAppointOrderTime, while 1 or 2 sends modifyAppointOrderTime.
                            if (times == 0) {
                                // Registered with addDisposable from inside the outer callback, so
                                // the nested request is tracked alongside the store request.
                                addDisposable(apiService.setAppointOrderTime(Token.getHeader(), orderId, storeInfoVo.data.address, phone,
                                        appointmentDate, appointment, uid, storeInfoVo.data.lng, storeInfoVo.data.lat,
                                        EncryptionURLUtils.getPostSign("v1/orders/addAppointment", orderId))
                                        .compose(RxSchedulers.io_main())
                                        .subscribeWith(new DisposableSubscriber<OrderTimeSetVo>() {
                                            @Override
                                            protected void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            public void onNext(OrderTimeSetVo orderTimeSetVo) {
                                                // The dialog is dismissed before the null check, so
                                                // a null body still closes it but sends no event.
                                                mLoadingDialog_v4.dismiss();
                                                if (orderTimeSetVo != null) {
                                                    // Unlike setAppointOrderTime, this sends the whole
                                                    // response object with a success StateVo attached,
                                                    // so the listener gets the returned data as well as
                                                    // the state.
                                                    orderTimeSetVo.stateVo = new StateVo("success", "预约时间成功");
                                                    sendData(Constants.EVENT_KEY_APPOINT_ORDER_TIME_STATUS, orderTimeSetVo);
                                                }
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                                                ToastManage.d(mContext, httpErrorVo.msg);
                                                // The toast is shown before the dialog is dismissed;
                                                // the add and modify branches handle errors the same
                                                // way.
                                                mLoadingDialog_v4.dismiss();
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }));
                            } else {
                                // The modify request is signed with the same
                                // "v1/orders/addAppointment" path as the add request.
                                addDisposable(apiService.modifyAppointOrderTime(Token.getHeader(), orderId, storeInfoVo.data.address, phone,
                                        appointmentDate, appointment, uid, storeInfoVo.data.lng, storeInfoVo.data.lat,
                                        EncryptionURLUtils.getPostSign("v1/orders/addAppointment", orderId))
                                        .compose(RxSchedulers.io_main())
                                        .subscribeWith(new DisposableSubscriber<OrderTimeSetVo>() {
                                            @Override
                                            protected void onStart() {
                                                super.onStart();
                                            }

                                            @Override
                                            public void onNext(OrderTimeSetVo orderTimeSetVo) {
                                                // Here the event is sent before the dialog is
                                                // dismissed, the reverse of the add branch; a null
                                                // body again only dismisses.
                                                if (orderTimeSetVo != null) {
                                                    orderTimeSetVo.stateVo = new StateVo("success", "预约时间成功");
                                                    sendData(Constants.EVENT_KEY_APPOINT_ORDER_TIME_STATUS, orderTimeSetVo);

                                                }
                                                mLoadingDialog_v4.dismiss();
                                            }

                                            @Override
                                            public void onError(Throwable t) {
                                                HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                                                ToastManage.d(mContext, httpErrorVo.msg);
                                                mLoadingDialog_v4.dismiss();
                                            }

                                            @Override
                                            public void onComplete() {

                                            }
                                        }));
                            }
                        } else {
                            // Covers both a null store record and one whose success flag is false.
                            mLoadingDialog_v4.dismiss();
                            ToastManage.d(mContext, "获取门店信息失败");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A failed store request ends the chain, so neither appointment request is
                        // sent.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                }));

    }


    /**
     * 查询订单时间信息
     *
     * @param orderId 订单id
     */
    public void queryOrderTimeDetail(String orderId) {
        // Page state codes sent under EVENT_KEY_ORDER_IM_DETAIL_STATUS: "1" for no network, "4"
        // for loaded, "2" for failure. No loading code is sent when the request starts.
        addDisposable(apiService.queryOrderDetail(Token.getHeader(), orderId,
                EncryptionURLUtils.getPostSign("v1/orders/orderDetail", orderId))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<OrderDetailVo>() {
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_ORDER_IM_DETAIL_STATUS, "1");
                    }

                    @Override
                    public void onSuccess(OrderDetailVo orderDetailVo) {
                        // A null detail sends neither a state nor data, so the page keeps its
                        // previous state.
                        if (orderDetailVo != null) {
                            showPageState(Constants.EVENT_KEY_ORDER_IM_DETAIL_STATUS, "4");
                            sendData(Constants.EVENT_KEY_ORDER_IM_DETAIL_DATA, orderDetailVo);
                        }
                    }

                    @Override
                    public void onFailure(String error) {
                        // The error text is not used; only the failure code "2" is sent.
                        showPageState(Constants.EVENT_KEY_ORDER_IM_DETAIL_STATUS, "2");

                    }
                }));
    }
}
