/*
 * Loads a store page by chaining two prepared requests and merging their results. It also fires
 * side requests for page views, clicks and the store's goods. loadStoreViewPlate and
 * loadStoreInfoP4 only build Flowables into fields; loadData must run after both, because it
 * concatenates them and publishes one StoreMergeVo. Results and page states go out through
 * sendData and showPageState under Constants keys, never as return values.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreInfoVo_p4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreViewPlate;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class BStoreRepository extends BaseRepository {

    private Flowable<StoreInfoVo> mStoreInfoVoFlowable;
    private Flowable<StoreViewPlate> mStoreViewPlateFlowable;

    /**
     * One StoreMergeVo is reused for every loadData call, so the same object is sent each time. A
     * field that is not refilled keeps its earlier value.
     */
    private StoreMergeVo mStoreMergeVo = new StoreMergeVo();

    private Flowable<ResponseBody> favorsStoreFlowable;

    private Flowable<StoreInfoVo_p4> storeInfoVo_p4Flowable;

    @SuppressWarnings("all")
    public void loadStoreViewPlate(String storeId) {
        // Only builds the request; nothing is sent until loadData subscribes to it.
        mStoreViewPlateFlowable = apiService.getStoreViewPlate(storeId, Token.getHeader());
    }

    @SuppressWarnings("all")
    public void loadStoreInfoP4(String storeId) {
        // The user id becomes a String by concatenation with an empty string before it is passed.
        storeInfoVo_p4Flowable = apiService.getStoreInfoP4(Token.getHeader(),
                PreferenceUtil.getUserID() + "", storeId);
    }

    @SuppressWarnings("all")
    public void loadData() {
        // Flowable.concat subscribes to the store-info request first and only then to the
        // view-plate request, so values arrive in that order. If one of the two load methods was
        // not called, its source is null and concat throws. An error in the first source means the
        // second never runs.
        addDisposable(Flowable.concat(storeInfoVo_p4Flowable, mStoreViewPlateFlowable)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<Object>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_BSTORE_STATE, "1");
                    }

                    @Override
                    public void onSuccess(Object o) {
                        // The store info is only stored here. The merged object is published when
                        // the view plate arrives second: info then plate gives one data event,
                        // followed by state "4".
                        if (o instanceof StoreInfoVo_p4) {
                            mStoreMergeVo.storeInfoVo_p4 = (StoreInfoVo_p4) o;
                        } else if (o instanceof StoreViewPlate) {
                            mStoreMergeVo.mStoreViewPlate = (StoreViewPlate) o;
                            sendData(Constants.EVENT_KEY_BSTORE_DATA, mStoreMergeVo);
                            showPageState(Constants.EVENT_KEY_BSTORE_STATE, "4");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        // Failure posts state "2"; this path sends no data event.
                        showPageState(Constants.EVENT_KEY_BSTORE_STATE, "2");
                    }


                }));
    }

    public void addStorePageviews(String storeId) {
        // The POST is signed over "v1/bases/addStorePageviews" with the store id; success and
        // failure are both ignored.
        addDisposable(apiService.storeClickIncrease(Token.getHeader(), storeId, EncryptionURLUtils.getPostSign("v1/bases/addStorePageviews", storeId)).compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<Object>() {
                    @Override
                    public void onSuccess(Object o) {


                    }

                    @Override
                    public void onFailure(String msg) {

                    }
                }));
    }

    @SuppressWarnings("all")
    public void storeClickDvisory(String storeId) {
        // Signed over "v1/bases/addAdvisorys" with the store id. Every callback is empty, so the
        // caller learns nothing about the outcome.
        apiService.storeClickDvisory(Token.getHeader(), storeId, EncryptionURLUtils.getPostSign("v1/bases/addAdvisorys", storeId))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {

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
     * 加载共同的商铺数据如部落下商品数据
     */
    public void loadStoreData(String storeId) {
        // The first, third and fourth arguments are fixed values; only storeId varies between
        // calls.
        Flowable<GoodsVo> goodsVoFlowable = apiService
                .loadStorePlateGoods(Token.getHeader(), "-1", storeId, "0", "20");
        addDisposable(goodsVoFlowable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<GoodsVo>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();

                    }

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onSuccess(GoodsVo goodsVo) {
                        // A null body sends no event, and failure and no-network are silent.
                        // Listeners on EVENT_KEY_STORE_PLATE_GOOD_DATA only hear about successes.
                        if (goodsVo != null) {
                            sendData(Constants.EVENT_KEY_STORE_PLATE_GOOD_DATA, goodsVo);
                        }
                    }

                    @Override
                    public void onFailure(String msg) {

                    }

                }));
    }

    public void addStoreViews(String id) {
        // The signature is computed from the user id, not from id, even though id is sent as its
        // own parameter; the outcome is ignored.
        apiService.addStoreViews(Token.getHeader(), PreferenceUtil.getUserID() + "", id, EncryptionURLUtils.getGetSign("v1/stores/pageViews?", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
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
}
