/*
 * Sends signed comment requests and hands the results to an AllCommentIView: getAllComment loads a
 * page of comments for one target, and sendComment posts a new one. Each call builds a map of
 * request fields and signs it through EncryptionURLUtils with a random string and a seconds
 * timestamp. It then passes all three, with Token.getHeader(), to apiService. setAllCommentIView
 * must be called before a response arrives, as onNext uses the view without a null check.
 */
package melrivel.shichao.wenle.module.images.source;

import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.AllComment;
import melrivel.shichao.wenle.module.images.view.AllCommentIView;
import melrivel.shichao.wenle.module.order.data.CommonVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class AllCommentRepository extends BaseRepository {
    private AllCommentIView mAllCommentIView;

    public void setAllCommentIView(AllCommentIView mAllCommentIView) {
        this.mAllCommentIView = mAllCommentIView;
    }

    /**
     * Only targetType, offset and limit go into the signed map; idx is passed to apiService but is
     * not part of the sign.
     */
    public void getAllComment(int idx, int commentType, int offset, int limit) {
        Map<String, String> params = new HashMap<>();
        String signMD5 = EncryptionURLUtils.getRandomString();
        // Seconds since the epoch as a string, e.g. 1234567 ms gives "1234".
        String tempStamp = System.currentTimeMillis() / 1000 + "";
        params.put("targetType", commentType + "");
        params.put("offset", offset + "");
        params.put("limit", limit + "");
        // The same signMD5 and tempStamp used to build the sign are sent with the request.
        String sign = EncryptionURLUtils.getSortSign(params, signMD5, tempStamp);
        apiService.getComment(idx, Token.getHeader(), signMD5, tempStamp, sign, commentType, offset, limit)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<AllComment>() {

                    @Override
                    protected void onStart() {
                        super.onStart();
                        // The dialog shown here is dismissed in onComplete, which onError also
                        // calls, so it closes on failure too.
                        _mDialog.show();
                    }

                    @Override
                    public void onNext(AllComment allComment) {
                        // A null body produces no view callback.
                        if (allComment != null) {
                            mAllCommentIView.getAllComment(allComment);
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
     * All six fields are signed; no dialog is shown for this call.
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
                            // The view receives only the commentType that was sent, not the
                            // response body.
                            mAllCommentIView.sendComment(commentType);
                        }
                    }

                    @Override
                    public void onComplete() {

                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors go to _mHttpError; there is no dialog to dismiss.
                        _mHttpError.errorScheme(t);
                    }
                });

    }
}
