/*
 * Fetches the data a store needs to list a good and runs the upload of a good. The two loaders use
 * RxSchedulers.io_main, so the request runs off the main thread and the result is posted to
 * LiveBus on it. An error in either loader posts nothing. The upload is a chain: START is posted,
 * then a Qiniu token is fetched, then the pictures go to Qiniu with that token, and only then does
 * addGood send the good. A failure at any step posts FAIL, and only addGood's response posts
 * SUCCESS. The class keeps no state of its own beyond the repository it inherits.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.vm.good;

import android.app.Application;
import android.support.annotation.NonNull;

import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.rx.RxSchedulers;

import java.util.List;

import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.source.qiniu.QiNiuUploadFile;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state.StateVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.UploadGoodRepository;

/**
 * 商家上传商品: the store's tattooists and coupons to offer on the good, and the upload itself
 * (pictures to Qiniu first, then the good with their urls). Results go out through LiveBus:
 * EVENT_KEY_GOOD_TATTOOIST_DATA, EVENT_KEY_GOOD_COUPON_DATA and the "start", "success" or "fail"
 * state under DIALOG_KEY_UP_GOOD_STATE.
 */
public class UpLoadGoodViewModel extends AbsViewModel<UploadGoodRepository> {

    public UpLoadGoodViewModel(@NonNull Application application) {
        super(application);
    }

    /**
     * Each value the repository emits goes out under EVENT_KEY_GOOD_TATTOOIST_DATA, so the screen
     * must already observe that key. A failed request posts nothing and gives the screen no
     * signal.
     */
    public void getLoadGoodTattooist() {
        mRepository.loadGoodTattooist()
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<TattooistListVo>() {
                    @Override
                    public void onNext(TattooistListVo vo) {
                        // Because of io_main this post happens on the main thread.
                        LiveBus.getDefault().postEvent(Constants.EVENT_KEY_GOOD_TATTOOIST_DATA, vo);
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
     * Works like getLoadGoodTattooist, but for the coupons the good can carry, under
     * EVENT_KEY_GOOD_COUPON_DATA.
     */
    public void getGoodCouponData() {
        mRepository.loadGoodCoupon()
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ConfCouponMergeVo>() {
                    @Override
                    public void onNext(ConfCouponMergeVo vo) {
                        LiveBus.getDefault().postEvent(Constants.EVENT_KEY_GOOD_COUPON_DATA, vo);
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
     * @param pictures local paths, uploaded in this order; their urls go out comma-joined as imgs
     * @param shelves  "1" puts the good on sale at once, "0" keeps it off the shelf
     */
    public void uploadGood(List<String> pictures, String content, String price, String deposit,
                           String pricePayable, String depositPayable, String refundable,
                           String styleId, String introduction, String authIds, String couponIds,
                           String styleName, String video, String videoTime, String shelves) {
        // START goes out at once, before any network call, so the state dialog can show while the
        // token and pictures are still loading.
        LiveBus.getDefault().postEvent(Constants.DIALOG_KEY_UP_GOOD_STATE, new StateVo(StateVo.START, ""));
        // The token comes first because the Qiniu upload below cannot start without it.
        mRepository.loadQiniuToken()
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<QiNiuTokenVo>() {
                    @Override
                    public void onNext(QiNiuTokenVo qiNiuTokenVo) {
                        // The lambda captures every form field, so the values sent later are the
                        // ones passed to this call, even if the form changes during the upload.
                        QiNiuUploadFile.newInstance(qiNiuTokenVo).upLoadQiNiu(pictures, new QiNiuUploadFile.OnPictureUploadListener() {
                            @Override
                            public void onSuccess(List<String> urls) {
                                // The urls come back in picture order and are joined with commas,
                                // so pictures [a, b] become "a,b". All other fields pass through
                                // unchanged.
                                addGood(StringUtils.toCommaString(urls), content, price, deposit, pricePayable,
                                        depositPayable, refundable, styleId, introduction, authIds, couponIds,
                                        styleName, video, videoTime, shelves);
                            }

                            @Override
                            public void onFail(int position) {
                                // Only the index of the failing picture is reported, and it is not
                                // used. One FAIL ends the whole upload, and the good is never
                                // sent.
                                LiveBus.getDefault().postEvent(Constants.DIALOG_KEY_UP_GOOD_STATE, new StateVo(StateVo.FAIL, ""));
                            }
                        });
                    }

                    @Override
                    public void onError(Throwable t) {
                        // The token could not be fetched, so no picture is uploaded and the state
                        // ends as FAIL.
                        LiveBus.getDefault().postEvent(Constants.DIALOG_KEY_UP_GOOD_STATE, new StateVo(StateVo.FAIL, ""));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }

    /**
     * The repository's parameters follow addWork's query order (imgs, content, price, deposit,
     * ...), which is the order used here.
     */
    private void addGood(String imgs, String content, String price, String deposit,
                         String pricePayable, String depositPayable, String refundable,
                         String styleId, String introduction, String authIds, String couponIds,
                         String styleName, String video, String videoTime, String shelves) {
        // This is the second request of the chain. It runs only after every picture has its url.
        mRepository.uploadGood(imgs, content, price, deposit, pricePayable, depositPayable, refundable,
                styleId, introduction, authIds, couponIds, styleName, video, videoTime, shelves)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // A response reaching onNext posts SUCCESS. The body is not read here.
                        LiveBus.getDefault().postEvent(Constants.DIALOG_KEY_UP_GOOD_STATE, new StateVo(StateVo.SUCCESS, ""));
                    }

                    @Override
                    public void onError(Throwable t) {
                        // A network or HTTP error on the final request ends the state as FAIL,
                        // just as a failure at the earlier steps does.
                        LiveBus.getDefault().postEvent(Constants.DIALOG_KEY_UP_GOOD_STATE, new StateVo(StateVo.FAIL, ""));
                    }

                    @Override
                    public void onComplete() {
                    }
                });
    }
}
