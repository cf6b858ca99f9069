/*
 * Issues the home screen's network requests through the inherited apiService. Each request runs
 * through RxSchedulers.io_main() and its results go to the HomeIView set with setHomeIView, which
 * must be set before a response arrives. Most requests show the shared _mDialog when they start.
 * They dismiss it on a value, on completion, or on error after passing the error to _mHttpError.
 * The permission flow is split: loadAuthStatusVo and loadGradeVo only store requests in fields,
 * and loadNetGrade later runs them in sequence and saves or forwards what comes back.
 */
package melrivel.shichao.wenle.module.main.home.source;

import android.util.Log;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.module.main.home.view.HomeIView;
import melrivel.shichao.wenle.module.store.data.FindNewWorkByCityVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByAreaVo;
import melrivel.shichao.wenle.module.store.data.FindStoreByCityVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.AuthStatusVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.permission.GradeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class HomeRepository extends BaseRepository {
    /**
     * Public, and read without a null check in most callbacks; only loadNetGrade's callbacks check
     * it.
     */
    public HomeIView mHomeIView;
    /**
     * Filled by loadAuthStatusVo and loadGradeVo and consumed together by loadNetGrade; both stay
     * null until those methods run.
     */
    private Flowable<AuthStatusVo> mAuthStatusVoFlowable;
    private Flowable<GradeVo> mGradeVoFlowable;


    public void setHomeIView(HomeIView homeIView) {
        this.mHomeIView = homeIView;
    }

    public void loadBannerData() {

        // Asks for 10 banners. No dialog is shown, only non-null lists reach the view, and onError
        // is empty, so a failed request leaves the view unchanged.
        apiService.getBanner(Token.getHeader(), String.valueOf(10))
                        .compose(RxSchedulers.io_main())
                        .subscribe(new DisposableSubscriber<List<BannerVo>>() {
                            @Override
                            protected void onStart() {
                                super.onStart();
                            }

                            @Override
                            public void onNext(List<BannerVo> vo) {
                                if (vo != null) {
                                    mHomeIView.loadBannerData(vo);
                                }
                            }

                            @Override
                            public void onError(Throwable t) {
                            }

                            @Override
                            public void onComplete() {

                            }
                        });
    }

    /**
     * #根据城市查启店
     */
    public void findStoreByCity(String cityId, int current, int size) {
        // Only responses with non-null data reach the view. The dialog is dismissed in onNext and
        // again in onComplete, so a successful response dismisses it twice.
        apiService.findStoreByCity(Token.getHeader(), cityId, current, size)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<FindStoreByCityVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(FindStoreByCityVo vo) {
                        if (vo.data != null) {
                            mHomeIView.findStoreByCity(vo);
                        }
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        // RxJava delivers either onError or onComplete, never both, so the error
                        // path calls onComplete itself to dismiss the dialog.
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * #根据城市查作品
     */
    public void findNewWorkByCity(String cityId, int current, int size) {
        // Same flow as findStoreByCity, forwarding this result to the view's findNewWorkByCity.
        apiService.findNewWorkByCity(Token.getHeader(), cityId, current, size)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<FindNewWorkByCityVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(FindNewWorkByCityVo vo) {
                        if (vo.data != null) {
                            mHomeIView.findNewWorkByCity(vo);
                        }
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * 根据行政区域查店铺
     *
     * @param areaId 行政区域id
     */
    public void findStoreByArea(String areaId, int pageNo, int pageSize) {

        apiService.findStoreByArea(Token.getHeader(), areaId, pageNo, pageSize)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<FindStoreByAreaVo>() {
                    // Set in onStart and read in onComplete to time the request.
                    private long mStartMillis;

                    @Override
                    protected void onStart() {
                        // Recorded before super.onStart(), which requests items from upstream, so
                        // the timing covers the whole call.
                        mStartMillis = System.currentTimeMillis();
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(FindStoreByAreaVo vo) {
                        if (vo.data != null) {
                            mHomeIView.findStoreByArea(vo);
                        }
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Runs after success and, through onError, after failure too, so each
                        // request logs one elapsed time. A request started at 1000 ms and finished
                        // at 1350 ms logs 350 at error level under the tag currentTimeMillis1.
                        long elapsedMillis = System.currentTimeMillis() - mStartMillis;
                        Log.e("currentTimeMillis1", String.valueOf(elapsedMillis));
                        _mDialog.dismiss();

                    }
                });

    }

    public void getNewsList(String limit, String offset) {
        // Passes limit, a fixed "-1" and offset in that order. Unlike the other handlers, onNext
        // forwards the list to the view without a null check.
        apiService.getNewsList(Token.getHeader(), limit, "-1", offset)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<NewsVo>>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(List<NewsVo> vo) {
                        mHomeIView.getNewsList(vo);
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * Only builds the request and stores it; nothing subscribes to it here. The user id becomes a
     * string by concatenation.
     */
    public void loadAuthStatusVo() {
        mAuthStatusVoFlowable = apiService.loadAuthStatus(Token.getHeader(),
                "" + PreferenceUtil.getUserID());
    }


    public void loadGradeVo() {
        // The third argument is a signature computed by EncryptionURLUtils from the endpoint path
        // and the user id. Like loadAuthStatusVo, this only stores the Flowable.
        mGradeVoFlowable = apiService.loadGrade(Token.getHeader(), "" + PreferenceUtil.getUserID(),
                EncryptionURLUtils.getGetSign("v1/authenticates/grade?", PreferenceUtil.getUserID()));
    }

    /**
     * Both loadAuthStatusVo and loadGradeVo must have run first, because Flowable.concat rejects
     * null sources. concat subscribes to the grade request only after the auth status request
     * completes. An error in either ends the stream, so a failed auth request means no grade
     * request.
     */
    public void loadNetGrade() {

        // 先请求认证状态，再请求等级，获取所有权限
        addDisposable(Flowable.concat(mAuthStatusVoFlowable, mGradeVoFlowable).compose(RxSchedulers
                .io_main()).subscribeWith(new RxSubscriber<Object>() {

            @Override
            public void onSuccess(Object o) {
                // The concatenated stream is typed Object, so values are told apart by type. The
                // approve value and the id are saved to preferences; approve -2 replaces the saved
                // id with 0, and approve 2 also saves reason.
                if (o instanceof AuthStatusVo) {
                    AuthStatusVo authStatusVo = (AuthStatusVo) o;
                    PreferenceUtil.setTattoState(authStatusVo.approve);
                    PreferenceUtil.setTattoID(authStatusVo.id);
                    if (authStatusVo.approve == -2) {
                        PreferenceUtil.setTattoID(0);
                    }

                    if (authStatusVo.approve == 2) {
                        PreferenceUtil.setTattoApprove(authStatusVo.reason);
                    }
                } else if (o instanceof GradeVo) {
                    GradeVo gradeVo = (GradeVo) o;
                    // Guarded because the view may never have been set.
                    if (mHomeIView != null) {
                        mHomeIView.uploadGradeVo(gradeVo);
                    }
                }
            }

            @Override
            public void onFailure(String errorMsg) {

            }

            @Override
            public void onError(Throwable e) {
                super.onError(e);
                // Reports the error through HttpError with false as its second argument, then a
                // null grade reaches the view on any error.
                HttpError.getInstance(HomeRepository.this.mContext).errorScheme(e, false);
                if (mHomeIView != null) {
                    mHomeIView.uploadGradeVo(null);
                }
            }

        }));


    }
}
