/*
 * Loads a user's favourite stores and favourite goods page by page and publishes each page as an
 * event. Both methods send the user id, a fixed "10" and the caller's cp, and subscribe through
 * RxSubscriber on the io_main schedulers. They report status with showPageState and results with
 * sendData. Each kind has one list holder that is refilled on every success, so the same holder
 * object is published each time.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class CollectRepository extends BaseRepository {

    /**
     * These holders are shared across calls. A success replaces their list with a fresh ArrayList,
     * so a listener still holding the holder sees the newest page, not an accumulated one.
     */
    private CollectStoreListVo mCollectStoreListVo = new CollectStoreListVo();
    private CollectGoodListVo mCollectGoodListVo = new CollectGoodListVo();

    /**
     * 获取收藏的店铺信息
     */
    public void queryFavorsStore(String cp) {
        Flowable<List<CollectStoreVo>> collectStoreVoList = apiService.queryFavorsStore(Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                "10", cp);
        addDisposable(collectStoreVoList.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<List<CollectStoreVo>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_COLLECT_USER_STORE_STATUS, "1");
                        // No network posts status "1" and then a null data event, so listeners
                        // must handle null.
                        sendData(Constants.EVENT_KEY_COLLECT_USER_STORE_DATA, null);
                    }

                    @Override
                    public void onSuccess(List<CollectStoreVo> collectStoreList) {
                        // A null list sends neither status nor data here, unlike queryFavorsGood,
                        // which sends null.
                        if (collectStoreList != null) {
                            // Copying into a new ArrayList keeps the holder separate from the list
                            // object the response delivered.
                            mCollectStoreListVo.mCollectStoreVos = new ArrayList<>();
                            mCollectStoreListVo.mCollectStoreVos.addAll(collectStoreList);
                            showPageState(Constants.EVENT_KEY_COLLECT_USER_STORE_STATUS, "4");
                            sendData(Constants.EVENT_KEY_COLLECT_USER_STORE_DATA, mCollectStoreListVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure sends null data but posts no status.
                        sendData(Constants.EVENT_KEY_COLLECT_USER_STORE_DATA, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // super.onError runs first; then HttpError.errorScheme handles the
                        // throwable with the inherited mContext, and the HttpErrorVo it returns is
                        // not used here.
                        super.onError(e);
                        HttpError.getInstance(mContext).errorScheme(e);
                    }
                }));
    }

    /**
     * 获取收藏的商品信息
     */
    public void queryFavorsGood(String cp) {
        // Unlike the store query, the goods query also sends the stored latitude and longitude
        // from preferences.
        Flowable<List<CollectGoodVo>> collectGoodVoList = apiService.queryFavorsGood(Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                PreferenceUtil.getLat(),
                PreferenceUtil.getLng(), "10", cp);
        addDisposable(collectGoodVoList.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<List<CollectGoodVo>>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_COLLECT_USER_GOOD_STATUS, "1");
                        sendData(Constants.EVENT_KEY_COLLECT_USER_GOOD_DATA, null);
                    }

                    @Override
                    public void onSuccess(List<CollectGoodVo> collectGoodList) {
                        // Here a null list still produces an event, with null data and no status.
                        if (collectGoodList != null) {
                            mCollectGoodListVo.mCollectGoodVos = new ArrayList<>();
                            mCollectGoodListVo.mCollectGoodVos.addAll(collectGoodList);
                            showPageState(Constants.EVENT_KEY_COLLECT_USER_GOOD_STATUS, "4");
                            sendData(Constants.EVENT_KEY_COLLECT_USER_GOOD_DATA, mCollectGoodListVo);
                        } else {
                            sendData(Constants.EVENT_KEY_COLLECT_USER_GOOD_DATA, null);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        sendData(Constants.EVENT_KEY_COLLECT_USER_GOOD_DATA, null);
                    }

                    @Override
                    public void onError(Throwable e) {
                        super.onError(e);
                        HttpError.getInstance(mContext).errorScheme(e);
                    }
                }));
    }
}
