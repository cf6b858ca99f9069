/*
 * Gathers the home screen data (banners, recommendations, recommended works, stores and hot
 * pictures) and sends each to listeners under its own event key. The first-screen load takes two
 * steps: the load methods with arguments only build and store request flowables, and loadHomeData
 * then subscribes to them in sequence and assembles one merged object. Paging and single-section
 * loads subscribe at once. Three response holders are kept as fields and reused, so on later loads
 * listeners receive the same object with its contents replaced.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeAllStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeHotPicVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeRecommendWorkVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home.HomeStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.news.NewsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class HomeRepository extends BaseRepository {
    /**
     * Reused for every loadMoreData page; only its data list is swapped.
     */
    private HomeRecommendWorkListVo mHomeRecommendWorkListVo = new HomeRecommendWorkListVo();
    private Flowable<List<BannerVo>> mBannerVoObservable;
    private Flowable<List<HomeRecommendVo>> mHomeRecommendListObservable;
    private Flowable<List<HomeRecommendWorkVo>> mHomeRecommendWorkListObservable;
    private Flowable<List<NewsVo>> mListFlowable;
    /**
     * Accumulates the three parts across loadHomeData calls; a part whose list arrives empty keeps
     * its earlier value.
     */
    private HomeMergeVo mHomeMergeVo = new HomeMergeVo();
    /**
     * Reused by loadAllStore, whose callbacks clear and refill the one list inside it.
     */
    private HomeAllStoreMergeVo mHomeAllStoreMergeVo = new HomeAllStoreMergeVo(new ArrayList<>());
    /**
     * Only stores the request; nothing is sent until loadHomeData subscribes to it.
     */
    public void loadBannerData(String limit) {
        mBannerVoObservable = apiService.getBanner(Token.getHeader(), limit);
    }

    public void loadHomeRecommend(String city, String lng, String lat) {
        mHomeRecommendListObservable = apiService.getHomeRecommend(Token.getHeader(), city, lng, lat, "0", "0", "6", PreferenceUtil.getUserID() + "");
    }

    public void loadHomeRecommendWork(String city, String lng, String lat) {
        // Stored for loadHomeData. loadMoreData builds the same call with a caller-given lastId in
        // place of the first "0".
        mHomeRecommendWorkListObservable = apiService.getHomeRecommendWork(Token.getHeader(), city, lng, lat, "0", "20", PreferenceUtil.getUserID() + "", "0");
    }

    public void loadHomeNews() {
        mListFlowable = apiService.getNewsList(Token.getHeader(), "1", "-1", "0");
    }

    /**
     * Requires loadBannerData(String), loadHomeRecommend and loadHomeRecommendWork to be called
     * first, because concat reads the three stored flowables and RxJava rejects a null source.
     * concat subscribes to them one after another, so results arrive as the banner list, then
     * recommendations, then works. The merged object is sent only when the works list comes in.
     */
    public void loadHomeData() {
        addDisposable(
                Flowable.concat(mBannerVoObservable, mHomeRecommendListObservable, mHomeRecommendWorkListObservable)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<Object>(){
                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_HOME_STATE,"1");
                    }

                    @Override
                    public void onSuccess(Object data) {
                        // each concatenated source emits one list; its element type tells which part it is
                        List list = (List) data;
                        // An empty list is skipped; e.g. an empty works list sends neither the
                        // merged data nor state "4".
                        if (list != null && list.size() > 0) {
                            if (list.get(0) instanceof BannerVo) {
                                mHomeMergeVo.bannerListVo = new BannerListVo(list);
                            }
                            if (list.get(0) instanceof HomeRecommendVo) {
                                mHomeMergeVo.homeRecommendListVo = new HomeRecommendListVo(list);
                            }
                            if (list.get(0) instanceof HomeRecommendWorkVo) {
                                mHomeMergeVo.homeRecommendWorkListVo = new HomeRecommendWorkListVo(list);
                                // This branch is the last step of the sequence: banner and
                                // recommendation parts set earlier are sent together with the
                                // works.
                                if(mHomeMergeVo != null){
                                    sendData(Constants.EVENT_KEY_HOME, mHomeMergeVo);
                                    showPageState(Constants.EVENT_KEY_HOME_STATE,"4");
                                }else{
                                    showPageState(Constants.EVENT_KEY_HOME_STATE,"2");
                                }
                            }
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        LogUtils.e(msg);
                        showPageState(Constants.EVENT_KEY_HOME_STATE,"2");
                    }
                })
        );
    }

    /**
     * Fetches the next 20 recommended works after lastId, taking city and position from
     * preferences rather than from arguments.
     */
    public void loadMoreData(String lastId) {
        Flowable<List<HomeRecommendWorkVo>> flowable = apiService.getHomeRecommendWork(Token.getHeader(), PreferenceUtil.getCity(), PreferenceUtil.getLng(), PreferenceUtil.getLat(), lastId, "20", PreferenceUtil.getUserID() + "", "0");

        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<List<HomeRecommendWorkVo>>() {
            @Override
            public void onNext(List<HomeRecommendWorkVo> data) {
                mHomeRecommendWorkListVo.data = data;
                sendData(Constants.EVENT_KEY_HOME_WORK_MORE_DATA, mHomeRecommendWorkListVo);
            }

            @Override
            public void onError(Throwable t) {
                // On error, null is sent under the same key, so listeners for more data must
                // handle a null value.
                sendData(Constants.EVENT_KEY_HOME_WORK_MORE_DATA, null);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * This overload subscribes at once with limit "10". A null list sends nothing.
     */
    public void loadBannerData() {
        Flowable<List<BannerVo>> flowable = apiService.getBanner(Token.getHeader(), String.valueOf(10));
        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<List<BannerVo>>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(List<BannerVo> data) {
                if (data != null) {
                    BannerListVo bannerListVo = new BannerListVo(data);
                    sendData(Constants.EVENT_BANNER_DATA, bannerListVo);
                }
            }

            // Errors are dropped; listeners get no event.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Loads stores for the stored city and position; the response object is sent as received.
     */
    public void loadHomeStore(final Context context) {
        Flowable<HomeStoreVo> flowable = apiService.loadHomeStore(Token.getHeader(), PreferenceUtil.getCity(), PreferenceUtil.getLng(), PreferenceUtil.getLat());
        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<HomeStoreVo>() {
            @Override
            public void onNext(HomeStoreVo data) {
                sendData(Constants.EVENT_HOT_STORE_DATA, data);
            }

            @Override
            public void onError(Throwable t) {
                // context is used only for error mapping and the toast; the success path does not
                // use it.
                HttpErrorVo errorVo = HttpError.getInstance(context).errorScheme(t);
                ToastManage.d(context, errorVo.msg);
            }

            @Override
            public void onComplete() {
            }
        });
    }

    public void loadHomeHotPic() {
        Flowable<HomeHotPicVo> flowable = apiService.loadHomeHotPic(Token.getHeader());
        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<HomeHotPicVo>() {
            @Override
            protected void onStart() {
                super.onStart();
            }

            @Override
            public void onNext(HomeHotPicVo data) {
                sendData(Constants.EVENT_HOT_PIC_DATA, data);
            }

            // Errors are ignored, so a failed load leaves listeners without any event.
            @Override
            public void onError(Throwable t) {
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * 获取实体商店的整体数据
     */
    public void loadAllStore(int lastId) {

        // Requests 10 stores after lastId, with a fixed "0" argument and the stored city, position
        // and user id.
        Flowable<List<HomeAllStoreVo>> flowable =
                apiService.loadAllStore(Token.getHeader(),
                        PreferenceUtil.getCity(),
                        PreferenceUtil.getLng(),
                        PreferenceUtil.getLat(),
                        String.valueOf(0),
                        lastId,
                        10, String.valueOf(PreferenceUtil.getUserID()));

        flowable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<List<HomeAllStoreVo>>() {
            @Override
            protected void onStart() {
                super.onStart();
                LogUtils.e("loadAllStore");
            }

            @Override
            public void onNext(List<HomeAllStoreVo> data) {
                // The list is cleared before adding, so it holds only the newest page. Listeners
                // that keep earlier pages must copy them before the next load.
                mHomeAllStoreMergeVo.mAllStoreVos.clear();
                mHomeAllStoreMergeVo.mAllStoreVos.addAll(data);
                sendData(Constants.EVENT_HOME_ALL_STORE,mHomeAllStoreMergeVo);
            }

            @Override
            public void onError(Throwable t) {
                // On failure an empty page is sent, so the store list still learns the load ended.
                LogUtils.e(t);
                mHomeAllStoreMergeVo.mAllStoreVos.clear();
                sendData(Constants.EVENT_HOME_ALL_STORE,mHomeAllStoreMergeVo);
            }

            @Override
            public void onComplete() {
            }
        });
    }
}
