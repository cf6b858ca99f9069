/*
 * Builds the requests used when publishing a work listing: a token from loadQiniuToken, the
 * store's tattooists, the store's coupons, and the final submit. Each method returns its Flowable
 * unsubscribed, so the caller chooses schedulers and handles results. Store id and user id are
 * read from PreferenceUtil rather than passed in.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import io.reactivex.Flowable;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.bstore.TattooistListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common.QiNiuTokenVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class UploadGoodRepository extends BaseRepository {

    public Flowable<QiNiuTokenVo> loadQiniuToken() {
        return apiService.loadQiniuToken(Token.getHeader());
    }

    public Flowable<TattooistListVo> loadGoodTattooist() {
        return apiService.loadGoodTattooist(Token.getHeader(),
                PreferenceUtil.getStoreId()
        );
    }

    /**
     * Passes an empty string as the first value after the header and signs "v1/coupon/workConpons"
     * with the store id.
     */
    public Flowable<ConfCouponMergeVo> loadGoodCoupon() {
        return apiService.loadGoodConfCoupon(Token.getHeader(),
                "", PreferenceUtil.getStoreId(),
                EncryptionURLUtils.getPostSign("v1/coupon/workConpons", PreferenceUtil.getStoreId())
        );
    }

    /**
     * Forwards the arguments in the order upLoadGood expects, inserting the store id after
     * refundable and the user id, as text, after styleId; the signature uses the store id.
     */
    public Flowable<ResponseBody> uploadGood(String imgs, String content, String price, String deposit, String pricePayable,
                                             String depositPayable, String refundable, String styleId, String introduction,
                                             String authIds, String couponIds, String styleName, String video, String videoTime,
                                             String shelves) {
        return apiService.upLoadGood(Token.getHeader(), imgs, content, price, deposit, pricePayable,
                depositPayable, refundable, PreferenceUtil.getStoreId(), styleId,
                PreferenceUtil.getUserID() + "", introduction, authIds, couponIds, styleName, video, videoTime, shelves,
                EncryptionURLUtils.getPostSign("v1/works/addWork", PreferenceUtil.getStoreId()));
    }
}
