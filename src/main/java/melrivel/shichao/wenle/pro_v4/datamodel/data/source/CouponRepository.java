/*
 * Fetches the current user's coupons with a signed request and, when the response reports success,
 * hands the result to listeners under the user coupon event key. The sign, random string and
 * timestamp are built together and all travel in the same request, so they must come from the same
 * call.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class CouponRepository extends BaseRepository {

    /**
     * Runs asynchronously: the method returns at once, and the subscription is registered through
     * addDisposable from the base repository.
     */
    public void queryCouponOfUser(){
        Map<String, String> params = new HashMap<>();

        String randStr = EncryptionURLUtils.getRandomString();
        // The timestamp is whole seconds as text, e.g. 12345678 ms gives "12345".
        String timeStamp = (System.currentTimeMillis() / 1000) + "";

        params.put("uid", PreferenceUtil.getUserID() + "");
        // The sign covers only the uid entry plus the random string and timestamp; the same user
        // id is also passed to the request as its own argument.
        String sign = EncryptionURLUtils.getSortSign(params, randStr, timeStamp);

        Flowable<UserAllCouponVo> observable = apiService.getUserAllCoupon(Token.getHeader(),randStr, timeStamp, sign, PreferenceUtil.getUserID());
        addDisposable(observable.compose(RxSchedulers.io_main())
                .subscribeWith(new RxSubscriber<UserAllCouponVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        LogUtils.e("查询优惠券");
                    }

                    @Override
                    protected void showLoading() {
                        super.showLoading();
                    }

                    @Override
                    public void onSuccess(UserAllCouponVo data) {
                        // A response whose success flag is false is dropped without sending data
                        // or showing a toast.
                        if(data.success)
                            sendData(Constants.EVENT_KEY_USER_COUPON_DATA,data);
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastManage.d(CouponRepository.this.mContext,msg);
                    }
                }));
    }
}
