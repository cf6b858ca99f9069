/*
 * Fetches the data ImageDepotActivity needs and hands it to an ImageDepotActivityIView: the
 * recommended photos and the list of image styles. Both requests sign an empty field map, so the
 * sign covers only the random string and the seconds timestamp sent with it. Results are forwarded
 * only when non-null. recommendPhoto shows a dialog while it runs, while getStyle shows none.
 */
package melrivel.shichao.wenle.module.images.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;

import melrivel.shichao.wenle.module.images.data.RecommendPhotoVo;
import melrivel.shichao.wenle.module.images.data.StyleVo;
import melrivel.shichao.wenle.module.images.view.ImageDepotActivityIView;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ImageDepotActivityRepository extends BaseRepository {
    /**
     * Must be set before a response arrives; the callbacks use it without a null check.
     */
    private ImageDepotActivityIView mImageDepotActivityIView;

    public void setImageDepotActivityIView(ImageDepotActivityIView mImageDepotActivityIView) {
        this.mImageDepotActivityIView = mImageDepotActivityIView;
    }

    /**
     * Loads the recommended photos with no request fields beyond the signing values.
     */
    public void recommendPhoto() {
        HashMap<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.recommendPhoto(Token.getHeader(), signMD5, tempStamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<RecommendPhotoVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog shown on start is dismissed in onComplete, and onError calls
                        // onComplete so a failed request closes it too.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(RecommendPhotoVo recommendPhoto) {
                        if (recommendPhoto != null) {
                            // The whole response object is passed on, not a field of it.
                            mImageDepotActivityIView.recommendPhoto(recommendPhoto);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * Loads the styles; the view gets styleVo.data, and nothing is called when either the response
     * or its data is null.
     */
    public void getStyle() {
        HashMap<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.getImageStyle(Token.getHeader(), signMD5, tempStamp, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<StyleVo>() {


                    @Override
                    public void onNext(StyleVo styleVo) {
                        if (styleVo != null && styleVo.data != null) {
                            mImageDepotActivityIView.getStyle(styleVo.data);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Unlike the other requests here, failures show the exception message as a
                        // toast instead of going to _mHttpError.
                        ToastManage.d(mContext, t.getMessage());
                    }
                });
    }
}
