/*
 * Loads two paged lists for the user, a social feed and followed topics, and reports each to its
 * own view interface. Both requests use a page size of 10 and report NoNetWork from onStart when
 * there is no connection. On success they pass only the response's data field to uploadUi with
 * OnSuccess. Unsuccessful responses show a toast instead, and errors go to the shared _mHttpError
 * handler. Both views are optional: every call to a view is guarded by a null check.
 */
package melrivel.shichao.wenle.module.mine.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.mine.view.MeSocailIView;
import melrivel.shichao.wenle.module.mine.view.MeTopicIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class SocialAnimalRepository extends BaseRepository {

    /**
     * Each view serves only its own request: mMeSocailIView for loadSocailData and mMeTopicIView
     * for getloadTopicData.
     */
    private MeSocailIView mMeSocailIView;
    private MeTopicIView mMeTopicIView;

    public void setMeSocailIView(MeSocailIView meSocailIView) {
        mMeSocailIView = meSocailIView;
    }

    public void setMeTopicIView(MeTopicIView meTopicIView) {
        mMeTopicIView = meTopicIView;
    }

    /**
     * Sends id, the page, page size 10, a fixed 0, the latitude and longitude last stored in
     * PreferenceUtil, and sortState. The location is read at call time, so whatever was last
     * stored is sent as it is.
     */
    public void loadSocailData(String id, int pageNumb, int sortState) {
        apiService.loadSocailData(Token.getHeader(), id, pageNumb, 10, 0, PreferenceUtil.getLat(), PreferenceUtil.getLng(), sortState)
                .compose(RxSchedulers.<SocialVo>io_main())
                .subscribe(new DisposableSubscriber<SocialVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The return only ends onStart. super.onStart() has already requested
                        // items, so the request still runs after NoNetWork is reported.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            if (null != mMeSocailIView) {
                                mMeSocailIView.uploadUi(ViewStatus.NoNetWork, null);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onNext(SocialVo socialVo) {
                        // When success is false, a toast is shown and the view is left unchanged.
                        if (socialVo.success) {
                            if (null != mMeSocailIView) {
                                mMeSocailIView.uploadUi(ViewStatus.OnSuccess, socialVo.data);
                            }
                        } else {
                            ToastManage.d(mContext, "服务器出现异常--");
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
     * Requests followed topics for the logged-in user. The user id is sent as a String and the
     * page size as the string 10, and the request is signed over the getFocusThemeTopic path and
     * the user id.
     */
    public void getloadTopicData(int pageNumb) {
        apiService.getLoadTopicData(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), pageNumb, "10", EncryptionURLUtils.getGetSign("v1/theme/getFocusThemeTopic?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<SearchTopicResultVo>io_main())
                .subscribe(new DisposableSubscriber<SearchTopicResultVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // As in loadSocailData, reporting NoNetWork does not stop the request.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            if (null != mMeTopicIView) {
                                mMeTopicIView.uploadUi(ViewStatus.NoNetWork, null);
                            }
                            return;
                        }
                    }

                    @Override
                    public void onNext(SearchTopicResultVo baseSearchVo) {
                        if (baseSearchVo.success) {
                            if (null != mMeTopicIView) {
                                mMeTopicIView.uploadUi(ViewStatus.OnSuccess, baseSearchVo.data);
                            }
                        } else {
                            ToastManage.d(mContext, "服务器出现异常--");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // As with the social feed, the view gets no error state and keeps its
                        // previous UI.
                        _mHttpError.errorScheme(t);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }
}
