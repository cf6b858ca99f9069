/*
 * Loads a goods detail page from two chained requests, toggles the user's favourite on a good, and
 * counts page views. loadCommodityDetailData and loadCommodityDetailCoupon only build Flowables
 * into fields, and both must run before loadData, which concatenates them and publishes one
 * CommodityMerge. favorsGood and deleteFavorsGood show a loading dialog that setContext creates,
 * so setContext has to be called before them. Each signed request passes its API path and one
 * value to EncryptionURLUtils. Results go out through sendData and showPageState rather than as
 * return values.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityMerge;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.coupon.CouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class CommodityDetailRepository extends BaseRepository {

    /**
     * Created in setContext and null until then, so favorsGood and deleteFavorsGood would fail in
     * onStart when they call show.
     */
    private LoadingDialog_v4 mLoadingDialog_v4;
    /**
     * Set only by setContext; used for the toast and for HttpError in the favourite callbacks.
     */
    private Context mContext;

    public CommodityDetailRepository() {
    }

    public void setContext(Context context) {
        mContext = context;
        // The dialog is cancelable and built from the given context, so each setContext call
        // replaces the previous dialog.
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(context)
                .setCancelable(true)
                .create();

    }

    private Flowable<CommodityVo> mCommodityVoFlowable;
    private Flowable<CouponMergeVo> mCouponMergeVoFlowable;
    /**
     * One CommodityMerge is reused across loadData calls and sent as the same object each time.
     */
    private CommodityMerge mCommodityMerge = new CommodityMerge();

    @SuppressWarnings("all")
    public void loadCommodityDetailData(String goodID) {
        // Only builds the request, signed over "v1/works/detail" with goodID; nothing runs until
        // loadData subscribes.
        mCommodityVoFlowable = apiService.commodityDetail(Token.getHeader(), goodID,
                FRString.valueOf(PreferenceUtil.getUserID())
                , EncryptionURLUtils.getPostSign("v1/works/detail", goodID));
    }

    @SuppressWarnings("all")
    public void loadCommodityDetailCoupon(String goodID) {
        mCouponMergeVoFlowable = apiService.loadCommodityDetailCoupon(Token.getHeader(),
                goodID,
                FRString.valueOf(PreferenceUtil.getUserID()),
                EncryptionURLUtils.getPostSign("v1/coupon/workDetailCoupons2", goodID));
    }

    @SuppressWarnings("all")
    public void loadData() {
        // Order matters: the coupon request runs first and the detail request second, because the
        // merged object is sent only when the CommodityVo arrives. If either load method was not
        // called, concat throws on the null source.
        addDisposable(Flowable.concat(mCouponMergeVoFlowable, mCommodityVoFlowable)
                .compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<Object>() {

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        showPageState(Constants.EVENT_KEY_COMMODITY_STATUS, "1");
                    }

                    @Override
                    public void onSuccess(Object o) {

                        // Two separate ifs are used instead of else-if; the two types differ, so
                        // at most one branch runs per value.
                        if (o instanceof CouponMergeVo) {
                            mCommodityMerge.mCouponMergeVo = (CouponMergeVo) o;
                        }

                        if (o instanceof CommodityVo) {
                            mCommodityMerge.mCommodityVo = (CommodityVo) o;
                            sendData(Constants.EVENT_KEY_COMMODITY_DATA, mCommodityMerge);
                            showPageState(Constants.EVENT_KEY_COMMODITY_STATUS, "4");
                        }
                    }

                    @Override
                    public void onFailure(String msg) {
                        showPageState(Constants.EVENT_KEY_COMMODITY_STATUS, "2");
                    }
                }));
    }

    /**
     * 关注
     *
     * @param goodId
     */
    public void favorsGood(String goodId) {
        // The signature covers "v1/favors" with the user id converted by Integer.valueOf. The
        // request itself sends that id as a String, along with goodId.
        addDisposable(apiService.favorsGood(Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                goodId
                , EncryptionURLUtils.getPostSign("v1/favors", Integer.valueOf(PreferenceUtil.getUserID())))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog shown here is dismissed in onNext or onError; onComplete does
                        // nothing.
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        // The raw ResponseBody is sent unread, so the listener has to read the
                        // body itself.
                        sendData(Constants.EVENT_KEY_FAVORS_DATA, responseBody);
                        mLoadingDialog_v4.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        // errorScheme turns the throwable into an HttpErrorVo, whose msg is shown
                        // as a toast.
                        HttpErrorVo httpErrorVo = HttpError.getInstance(mContext).errorScheme(t);
                        ToastManage.d(mContext, httpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    public void deleteFavorsGood(String goodID) {
        // Mirrors favorsGood with the path "v1/favors/delete", but here the dialog is dismissed
        // before the data event is sent.
        addDisposable(apiService.deleteFavorsGood(Token.getHeader(),
                FRString.valueOf(PreferenceUtil.getUserID()),
                goodID
                , EncryptionURLUtils.getPostSign("v1/favors/delete", Integer.valueOf(PreferenceUtil.getUserID())))
                .compose(RxSchedulers.io_main())
                .subscribeWith(new DisposableSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialog_v4.show();
                    }

                    @Override
                    public void onNext(ResponseBody responseBody) {
                        mLoadingDialog_v4.dismiss();
                        sendData(Constants.EVENT_KEY_DELETE_FAVORS_DATA, responseBody);

                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialog_v4.dismiss();
                        ToastManage.d(mContext, HttpError.getInstance(mContext).errorScheme(t).msg);

                    }

                    @Override
                    public void onComplete() {

                    }
                }));
    }

    /**
     * 查看商品详情增加浏览量
     *
     * @param workId
     */
    public void addGoodPagerViews(String workId) {

        // workId appears both in the URL path and as the signed value: workId "42" signs
        // "v1/works/pageViews/42?" with "42". The result is ignored.
        apiService.addGoodPageViews(workId,
                Token.getHeader(),
                PreferenceUtil.getUserID(),
                EncryptionURLUtils.getGetSign("v1/works/pageViews/" + workId + "?", workId))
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
