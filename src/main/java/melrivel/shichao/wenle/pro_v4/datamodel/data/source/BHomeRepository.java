/*
 * Fetches data for a home screen and publishes the results as events instead of returning them.
 * Each method builds a request from the API service in BaseRepository with the token header and
 * moves it through RxSchedulers.io_main(). Results go to sendData under a Constants key, and the
 * store-count method also posts page-state codes through showPageState. Both methods are void, so
 * callers must observe those event keys to get anything back.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bannar.BannerVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bhome.StatStoreInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class BHomeRepository extends BaseRepository {

    private Flowable<List<BannerVo>> mBannerVoObservable;

    /**
     * Each call overwrites mBannerVoObservable with a new request. A null list is dropped without
     * any event, and errors are ignored, so a failure sends no banner event.
     */
    @SuppressWarnings("all")
    public void loadBannerData(String limit) {
        mBannerVoObservable = apiService.getBanner(Token.getHeader(), limit);
        mBannerVoObservable.compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<List<BannerVo>>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                    }

                    @Override
                    public void onNext(List<BannerVo> bannerVoList) {
                        if (bannerVoList != null) {
                            BannerListVo bannerListVo = new BannerListVo(bannerVoList);
                            sendData(Constants.EVENT_KEY_BHOME_DATA_BANNER, bannerListVo);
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
     * 获取订单数量，交易额
     */
    public void getStatStoreInfoData() {
        // PreferenceUtil.getStoreId() is called twice: once for the query parameter and once for
        // the value signed together with the path "v1/stores/storeCount?".
        Flowable<StatStoreInfoVo> statStoreInfoVoFlowable = apiService.getStatStoreInfoData(Token.getHeader(), PreferenceUtil.getStoreId(),
                EncryptionURLUtils.getGetSign("v1/stores/storeCount?", PreferenceUtil.getStoreId()));

        addDisposable(statStoreInfoVoFlowable.compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<StatStoreInfoVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // Posting "1" here does not stop the request, because return only leaves
                        // onStart. The subscription continues, and onError may still post "2"
                        // afterwards.
                        if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance())) {
                            showPageState(Constants.EVENT_KEY_BHOME_ORDER_INFO_STATUS, "1");
                            return;
                        }
                    }

                    @Override
                    public void onNext(StatStoreInfoVo statStoreInfoVo) {
                        // Status "4" is posted before the data event, and only when a non-null
                        // body arrives.
                        if (statStoreInfoVo != null) {
                            showPageState(Constants.EVENT_KEY_BHOME_ORDER_INFO_STATUS, "4");
                            sendData(Constants.EVENT_KEY_BHOME_ORDER_INFO_DATA, statStoreInfoVo);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {

                        showPageState(Constants.EVENT_KEY_BHOME_ORDER_INFO_STATUS, "2");
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }
}
