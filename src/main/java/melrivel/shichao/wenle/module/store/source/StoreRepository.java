/*
 * Drives the store detail screen: each public method sends one request through the inherited
 * apiService and passes the outcome to the StoreInfoIView given to setStoreInfoIView. The calls
 * are independent and each is handled by its own anonymous subscriber after the io_main
 * transformer. Most failures go to the inherited _mHttpError.errorScheme, and the two favourite
 * toggles also show the inherited _mDialog while their request runs. Some callbacks null-check the
 * view and some do not, so set the view before calling the tattoo, service, plate, comment or rule
 * loaders.
 */
package melrivel.shichao.wenle.module.store.source;

import android.util.Log;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.data.GetStoreRuleVo;
import melrivel.shichao.wenle.module.store.data.GetUserTattooVo;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.NearShopVo;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.module.store.view.StoreInfoIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class StoreRepository extends BaseRepository {
    /**
     * Receives every UI result. It may be null for the methods that check it, but getUserTattoo,
     * getWorkPlate, getCommentList, getUserService and getStoreRule call it directly.
     */
    private StoreInfoIView mStoreInfoIView;

    public void setStoreInfoIView(StoreInfoIView StoreInfoIView) {
        mStoreInfoIView = StoreInfoIView;
    }


    /**
     * 新店铺详情页面
     *
     * @param shop_id
     */
    public void getStoreInfoV4(String shop_id) {
        // Turns the stored user ID into a String with String.valueOf for this endpoint, while
        // loadStoreHomeData passes the same value as it is.
        apiService.getStoreInfoV4(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), shop_id).compose(RxSchedulers.<StoreInfoVoV4>io_main())
                .subscribe(new DisposableSubscriber<StoreInfoVoV4>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // super.onStart() has already requested items when this check runs;
                        // without a network the method only returns early and sends nothing to the
                        // view.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            return;
                        }
                    }

                    @Override
                    public void onNext(StoreInfoVoV4 vo) {
                        // A null reply, or one whose success flag is false, ends the callback at
                        // once.
                        if (vo == null || !vo.success) {
                            return;
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Transport and HTTP failures go to the inherited error handler; the view
                        // receives no call.
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }


    /**
     * 添加店铺浏览量
     *
     * @param store_id
     */
    public void addStoreViews(String store_id) {
        // Passes the path string and the user ID to EncryptionURLUtils.getGetSign for the
        // signature argument. Every callback is empty, so a failed count is silent.
        apiService.addStoreViews(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), store_id, EncryptionURLUtils.getGetSign("v1/stores/pageViews?", PreferenceUtil.getUserID())).compose(RxSchedulers.<ResponseBody>io_main()).subscribe(new DisposableSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
            }

            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {

            }
        });
    }

    /***
     * 店铺的点击量累加
     * @param store_id      店铺id
     */
    public void addStorePageviews(String store_id) {
        // Unlike the other requests in this class, this subscriber is handed to the inherited
        // addDisposable: subscribeWith returns the subscriber, whereas subscribe(Subscriber)
        // returns nothing. The signature here is built from the store id rather than the user id.
        addDisposable(apiService.storeClickIncrease(Token.getHeader(), store_id, EncryptionURLUtils.getPostSign("v1/bases/addStorePageviews", store_id))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {

                    }

                    @Override
                    public void onFailure(String code) {

                    }
                }));
    }

    /**
     * 收藏店铺
     */
    public void favosStore(String store_id) {
        // Signs the favour path with the user ID. On success the view is told the shop is now
        // favoured, with true.
        apiService.favorsStore(Token.getHeader(), PreferenceUtil.getUserID() + "", store_id, EncryptionURLUtils.getPostSign("v1/favors/store", PreferenceUtil.getUserID())).compose(RxSchedulers.<ResponseBody>io_main()).subscribe(new DisposableSubscriber<ResponseBody>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The inherited progress dialog opens before the request. onComplete dismisses it,
                // and onError reaches the same dismissal through its direct call.
                _mDialog.show();
            }

            @Override
            public void onNext(ResponseBody responseBody) {

                ToastManage.d(mContext, "收藏成功");
                // The toast appears before the view update. The view is told only when it has been
                // set, and the response body is never read.
                if (mStoreInfoIView != null) {
                    mStoreInfoIView.favosStoreUpdataUi(true);
                }


            }

            @Override
            public void onError(Throwable t) {
                _mHttpError.errorScheme(t);
                // RxJava never calls onComplete after onError, so this direct call is what closes
                // the dialog when the request fails.
                onComplete();

            }

            @Override
            public void onComplete() {
                _mDialog.dismiss();
            }
        });
    }


    /**
     * 取消收藏店铺
     */
    public void favosCancelStore(String store_id) {
        // Works like favosStore but against the delete path, with the same dialog handling;
        // success passes false to the view.
        apiService.favorsCancelStore(Token.getHeader(), PreferenceUtil.getUserID() + "", store_id, EncryptionURLUtils.getPostSign("v1/favors/store/delete", PreferenceUtil.getUserID())).compose(RxSchedulers.<ResponseBody>io_main()).subscribe(new DisposableSubscriber<ResponseBody>() {
            @Override
            protected void onStart() {
                super.onStart();
                _mDialog.show();
            }

            @Override
            public void onNext(ResponseBody responseBody) {
                ToastManage.d(mContext, "取消关注");
                if (mStoreInfoIView != null) {
                    mStoreInfoIView.favosStoreUpdataUi(false);
                }


            }

            @Override
            public void onError(Throwable t) {
                _mHttpError.errorScheme(t);
                // Without this call the dialog opened in onStart would stay on screen after a
                // failure.
                onComplete();

            }

            @Override
            public void onComplete() {
                _mDialog.dismiss();
            }
        });
    }

    /***
     * 点击量累加
     * @param store_id      店铺id
     */
    public void storeClickDvisory(String store_id) {
        // Signed with the store id like addStorePageviews, but subscribed without addDisposable,
        // and every outcome is ignored.
        apiService.storeClickDvisory(Token.getHeader(), store_id, EncryptionURLUtils.getPostSign("v1/bases/addAdvisorys", store_id))
                .compose(RxSchedulers.<ResponseBody>io_main()).subscribe(new DisposableSubscriber<ResponseBody>() {
            @Override
            public void onNext(ResponseBody responseBody) {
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
     * 加載店鋪信息
     */
    public void loadStoreHomeData(String store_id) {
        // Reports each outcome through uploadStoreInfoData with a ViewStatus: NoNetWork from
        // onStart, OnFail for a null, unsuccessful or failed reply, and OnSuccess with the data
        // otherwise.
        apiService.loadStoreHomeData(Token.getHeader(), PreferenceUtil.getUserID(), store_id).compose(RxSchedulers.<StoreInfoVoV4>io_main())
                .subscribe(new DisposableSubscriber<StoreInfoVoV4>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // super.onStart() has already requested items, so when offline the view
                        // may receive NoNetWork first and then OnFail from onError.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            if (mStoreInfoIView != null) {
                                mStoreInfoIView.uploadStoreInfoData(ViewStatus.NoNetWork, null);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onNext(StoreInfoVoV4 vo) {
                        // For example, a reply with success false yields OnFail with null data, so
                        // the view never gets a record that the server marked as failed.
                        if (vo == null || !vo.success) {
                            if (mStoreInfoIView != null) {
                                mStoreInfoIView.uploadStoreInfoData(ViewStatus.OnFail, null);
                            }
                            return;
                        }
                        if (mStoreInfoIView != null) {
                            mStoreInfoIView.uploadStoreInfoData(ViewStatus.OnSuccess, vo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // errorScheme runs first, and then the view receives OnFail with null
                        // data.
                        _mHttpError.errorScheme(t);
                        if (mStoreInfoIView != null) {
                            mStoreInfoIView.uploadStoreInfoData(ViewStatus.OnFail, null);
                        }
                    }

                    @Override
                    public void onComplete() {
                    }
                });

    }

    /**
     * 加載附近店鋪
     */
    public void loadNearShop(String shop_id) {
        // Sends the shop id together with the longitude, latitude and city stored in
        // PreferenceUtil. The reply goes to loadNearStore even when null, and a failure only shows
        // its message as a toast.
        apiService.loadNearShop(Token.getHeader(), shop_id, PreferenceUtil.getUserID(), PreferenceUtil.getLng(), PreferenceUtil.getLat(), PreferenceUtil.getCity()).compose(RxSchedulers.<NearShopVo>io_main())
                .subscribe(new DisposableSubscriber<NearShopVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                    }

                    @Override
                    public void onNext(NearShopVo vo) {
                        if (mStoreInfoIView != null) {
                            mStoreInfoIView.loadNearStore(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, t.getMessage());
                    }

                    @Override
                    public void onComplete() {

                    }
                });

    }

    /**
     * 获取纹身图片
     */
    public void getUserTattoo(int shop_id) {
        // Uses the same endpoint as getUserService, differing only in the third argument (0 here,
        // 1 there). Each result goes to its own view method. Errors go to errorScheme.
        apiService.getUserTattoo(Token.getHeader(), shop_id, 0).compose(RxSchedulers.<GetUserTattooVo>io_main()).subscribe(new DisposableSubscriber<GetUserTattooVo>() {
            @Override
            public void onNext(GetUserTattooVo getUserTattooVo) {
                if (getUserTattooVo != null) {
                    mStoreInfoIView.getUserTattoo(getUserTattooVo);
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
     * 获取作品类别
     */
    public void getWorkPlate(int shop_id) {
        // Hits the same endpoint as AllStoreWorkRepository.getWorkPlate, but here a failure is
        // both logged and passed to errorScheme.
        apiService.getWorkPlate(Token.getHeader(), shop_id).compose(RxSchedulers.<GetWorkPlateVo>io_main())
                .subscribe(new DisposableSubscriber<GetWorkPlateVo>() {
                    @Override
                    public void onNext(GetWorkPlateVo vo) {
                        if (vo != null) {
                            mStoreInfoIView.getWorkPlate(vo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("getWorkPlate", t.toString());
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 获取评论
     */
    public void getCommentList(int shop_id, int limit, int offset) {
        // Same request and handling as StoreCommentRepository.getCommentList, but the page goes to
        // this class's view; failures are only logged.
        apiService.getCommentList(Token.getHeader(), shop_id, limit, offset).compose(RxSchedulers.<GetCommentListVo>io_main())
                .subscribe(new DisposableSubscriber<GetCommentListVo>() {
                    @Override
                    public void onNext(GetCommentListVo getCommentListVo) {
                        if (getCommentListVo != null) {
                            mStoreInfoIView.getCommentList(getCommentListVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        Log.e("getCommentList1",t.toString());
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 获取服务图片
     */
    public void getUserService(int shop_id) {
        // The reply arrives as GetUserTattooVo and is forwarded unchanged to the view's
        // getUserService.
        apiService.getUserTattoo(Token.getHeader(), shop_id, 1).compose(RxSchedulers.<GetUserTattooVo>io_main()).subscribe(new DisposableSubscriber<GetUserTattooVo>() {
            @Override
            public void onNext(GetUserTattooVo getUserServiceVo) {
                if (getUserServiceVo != null) {
                    mStoreInfoIView.getUserService(getUserServiceVo);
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
     * 获取商家规则
     */
    public void getStoreRule(int shop_id) {
        // Failures go to errorScheme. Only a non-null result reaches the view.
        apiService.getStoreRule(Token.getHeader(), shop_id).compose(RxSchedulers.<GetStoreRuleVo>io_main()).subscribe(new DisposableSubscriber<GetStoreRuleVo>() {
            @Override
            public void onNext(GetStoreRuleVo getStoreRuleVo) {
                if (getStoreRuleVo != null) {
                    mStoreInfoIView.getStoreRule(getStoreRuleVo);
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
