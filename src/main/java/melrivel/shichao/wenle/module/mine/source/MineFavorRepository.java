/*
 * Fetches paged favor lists and adds or removes a favor relation, then reports each result to the
 * MineFavorIView set through setMineFavorIView. Each public method builds one apiService request
 * with the Token.getHeader() header, passes it through the io_main transformer and subscribes an
 * anonymous DisposableSubscriber. The two list calls report NoNetWork from onStart and OnSuccess
 * with the whole FavorListVo from onNext. The add and delete calls forward only successful
 * responses. Errors from all four go to the shared _mHttpError.errorScheme, so the view gets no
 * error callback.
 */
package melrivel.shichao.wenle.module.mine.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.mine.view.MineFavorIView;
import melrivel.shichao.wenle.module.store.data.FavorListVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class MineFavorRepository extends BaseRepository {

    /**
     * Must be set before any request can succeed: every onNext calls it directly, and only the
     * onStart checks test it for null.
     */
    private MineFavorIView mMineFavorIView;

    public void setMineFavorIView(MineFavorIView mineFavorIView) {
        mMineFavorIView = mineFavorIView;
    }

    /**
     * Requests page pageNumb of the favor list for user id with a fixed page size of 10, signed by
     * getGetSign over the list path and id.
     */
    public void userList(int id, int pageNumb) {
        apiService.userList(Token.getHeader(), id, pageNumb, 10, EncryptionURLUtils.getGetSign("v1/favors/favor/user/list?", id))
                .compose(RxSchedulers.<FavorListVo>io_main())
                .subscribe(new DisposableSubscriber<FavorListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The check only reports NoNetWork to the view. super.onStart() has
                        // already requested items, so the request still runs and onError may
                        // follow.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()) && null != mMineFavorIView) {
                            mMineFavorIView.userList(ViewStatus.NoNetWork, null);
                        }
                    }

                    @Override
                    public void onNext(FavorListVo favorListVo) {
                        // When success is false, the view receives nothing and the user only sees
                        // a toast.
                        if (favorListVo.success) {
                            mMineFavorIView.userList(ViewStatus.OnSuccess, favorListVo);
                        } else {
                            ToastManage.d(mContext, "服务器加载异常--");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The view is not told of the failure and keeps whatever state it last
                        // received.
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Same flow as userList, but through apiService.favorList and MineFavorIView.favorList, and
     * this request takes no signature argument.
     */
    public void favorList(int id, int pageNumb) {
        apiService.favorList(Token.getHeader(), id, pageNumb, 10)
                .compose(RxSchedulers.<FavorListVo>io_main())
                .subscribe(new DisposableSubscriber<FavorListVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()) && null != mMineFavorIView) {
                            mMineFavorIView.favorList(ViewStatus.NoNetWork, null);
                        }
                    }

                    @Override
                    public void onNext(FavorListVo favorListVo) {
                        if (favorListVo.success) {
                            mMineFavorIView.favorList(ViewStatus.OnSuccess, favorListVo);
                        } else {
                            ToastManage.d(mContext, "服务器加载异常--");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * Sends favorUserId and userId, signed over the userFavor path with favorUserId only. There is
     * no onStart network check, so no NoNetWork state is reported.
     */
    public void favorsUser(String favorUserId, String userId) {
        apiService.favorsUser(Token.getHeader(), favorUserId, userId, EncryptionURLUtils.getGetSign("v1/favors/userFavor?", favorUserId))
                .compose(RxSchedulers.<NoBodyVo>io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    public void onNext(NoBodyVo noBodyVo) {
                        // Only a successful response is forwarded. Unsuccessful responses produce
                        // no callback; errors go to the shared error handler.
                        if (noBodyVo.success) {
                            mMineFavorIView.favorsUser(noBodyVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Mirrors favorsUser through apiService.deleteFavorsUser, using the same path and favorUserId
     * for the signature.
     */
    public void deleteFavorsUser(String favorUserId, String userId) {
        apiService.deleteFavorsUser(Token.getHeader(), favorUserId, userId, EncryptionURLUtils.getGetSign("v1/favors/userFavor?", favorUserId))
                .compose(RxSchedulers.<NoBodyVo>io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    public void onNext(NoBodyVo noBodyVo) {
                        // As in favorsUser, an unsuccessful response gives no callback and no
                        // toast.
                        if (noBodyVo.success) {
                            mMineFavorIView.deleteFavorsUser(noBodyVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
