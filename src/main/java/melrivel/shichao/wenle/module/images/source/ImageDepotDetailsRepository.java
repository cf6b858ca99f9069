/*
 * Backs the single-image detail screen: loading an item's details, liking and unliking it, and
 * posting a comment, with results handed to an ImageDepotDetailsIView. Every request signs its
 * field map through EncryptionURLUtils with a random string and a seconds timestamp, and sends
 * them with Token.getHeader(). like and unLike treat only code 0 as success and otherwise toast
 * the server message; on success they return their extra type argument to the view unchanged. The
 * detail, like and unlike requests show _mDialog until they finish or fail, while sendComment
 * shows none.
 */
package melrivel.shichao.wenle.module.images.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.images.view.ImageDepotDetailsIView;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class ImageDepotDetailsRepository extends BaseRepository {
    /**
     * Must be set before any response arrives; the callbacks call it without a null check.
     */
    private ImageDepotDetailsIView mImageDepotDetailsIView;

    public void setImageDepotDetailsIView(ImageDepotDetailsIView mImageDepotDetailsIView) {
        this.mImageDepotDetailsIView = mImageDepotDetailsIView;
    }

    /**
     * Only uid is signed; id is passed to apiService outside the signed map.
     */
    public void depotDetails(int id, int uid) {

        Map<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        params.put("uid", uid + "");
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.depotDetails(id, Token.getHeader(), signMD5, tempStamp, sign, uid)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<DepotDetailsVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(DepotDetailsVo depotDetails) {
                        if (depotDetails != null) {
                            // Passes depotDetails.data, which is not checked for null here.
                            mImageDepotDetailsIView.depotDetails(depotDetails.data);
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }

                    @Override
                    public void onComplete() {
                        // Reached on normal completion and from onError, so the dialog closes
                        // either way.
                        _mDialog.dismiss();
                    }
                });
    }

    /**
     * likeType, likeId and uid are sent and signed; type is not sent and comes back to the view
     * only on success.
     */
    public void like(int likeType, int likeId, int uid, int type) {
        Map<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        params.put("likeType", likeType + "");
        params.put("likeId", likeId + "");
        params.put("uid", uid + "");
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.like(Token.getHeader(), signMD5, tempStamp, sign, likeType, likeId, uid)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo != null) {
                            // Code 0 means success; any other code, e.g. 1, shows baseVo.msg as a
                            // toast and the view is not told.
                            if (baseVo.code == 0) {
                                mImageDepotDetailsIView.like(type);
                            } else {
                                ToastManage.d(mContext, baseVo.msg);
                            }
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
     * Mirror of like against apiService.unLike, ending in view.unLike(type) on code 0.
     */
    public void unLike(int likeType, int likeId, int uid, int type) {
        Map<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        params.put("likeType", likeType + "");
        params.put("likeId", likeId + "");
        params.put("uid", uid + "");
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.unLike(Token.getHeader(), signMD5, tempStamp, sign, likeType, likeId, uid)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<BaseVo>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(BaseVo baseVo) {
                        if (baseVo != null) {
                            if (baseVo.code == 0) {
                                mImageDepotDetailsIView.unLike(type);
                            } else {
                                ToastManage.d(mContext, baseVo.msg);
                            }
                        }
                    }

                    @Override
                    public void onComplete() {
                        // Dismisses the dialog on completion and, through onError, on failure.
                        _mDialog.dismiss();
                    }

                    @Override
                    public void onError(Throwable t) {
                        _mHttpError.errorScheme(t);
                        onComplete();
                    }
                });
    }

    /**
     * Signs all six fields like the comment request in AllCommentRepository; on a non-null
     * response the view receives the commentType that was sent.
     */
    public void sendComment(int targetType, int targetId, int uid, int pid, int commentType, String content) {
        Map<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        params.put("targetType", targetType + "");
        params.put("targetId", targetId + "");
        params.put("uid", uid + "");
        params.put("pid", pid + "");
        params.put("commentType", commentType + "");
        params.put("content", content);
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.sendComment(Token.getHeader(), signMD5, tempStamp, sign, targetType, targetId, uid, pid, commentType, content)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<CommonVo>() {
                    @Override
                    public void onNext(CommonVo commonVo) {
                        if (commonVo != null) {
                            mImageDepotDetailsIView.sendComment(commentType);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Failures go to _mHttpError only; no dialog was shown to dismiss.
                        _mHttpError.errorScheme(t);
                    }
                });

    }
}
