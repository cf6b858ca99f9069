/*
 * Sends signed search, like and unlike requests and returns results by calling a SearchIView
 * directly rather than by publishing events. Each request puts its arguments into a map, creates a
 * random nonce and a timestamp in seconds, and passes all three to EncryptionURLUtils.getSortSign
 * to produce the signature argument. Every subscriber shows the inherited _mDialog in onStart,
 * dismisses it when the request finishes or fails, and hands errors to _mHttpError. setSearchIView
 * has to be called before a response arrives, because the callbacks use mSearchIView without a
 * null check.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.HashMap;
import java.util.Map;

import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.SearchImageDepotVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;

public class SearchRepository extends BaseRepository {
    /**
     * Receives every result callback. It is null until setSearchIView is called.
     */
    private SearchIView mSearchIView;

    public void setSearchIView(SearchIView searchIView) {
        this.mSearchIView = searchIView;
    }

    public void searchImageDepot(String keyword, int uid, int offset, int limit) {
        // The signature is computed from this map, so it covers only the entries put here. These
        // entries match the arguments passed to the request.
        Map<String, String> params = new HashMap<>();

        final String nonce = EncryptionURLUtils.getRandomString();
        // Milliseconds are divided by 1000 using integer division and then turned into a string.
        // For example, 12345678 ms becomes "12345".
        final String timestamp = System.currentTimeMillis() / 1000 + "";

        params.put("key", keyword);
        params.put("uid", uid + "");
        params.put("offset", offset + "");
        params.put("limit", limit + "");

        apiService.searchImageDepot(Token.getHeader(), nonce, timestamp,
                EncryptionURLUtils.getSortSign(params, nonce, timestamp), keyword, uid, offset, limit).compose(RxSchedulers.<SearchImageDepotVo>io_main()).subscribe(new DisposableSubscriber<SearchImageDepotVo>() {
            @Override
            protected void onStart() {
                super.onStart();
                // The dialog opens before the request is sent and is closed in onComplete.
                _mDialog.show();
            }

            @Override
            public void onNext(SearchImageDepotVo searchImageDepotVo) {
                // A null body is skipped without a callback. The dialog still closes through
                // onComplete.
                if (null != searchImageDepotVo) {
                    mSearchIView.searchImageDepot(searchImageDepotVo.data);
                }
            }

            @Override
            public void onError(Throwable t) {
                _mHttpError.errorScheme(t);
                // RxJava delivers either onError or onComplete, not both. Calling onComplete here
                // makes the error path close the dialog as well.
                onComplete();
            }

            @Override
            public void onComplete() {
                _mDialog.dismiss();
            }
        });
    }

    /**
     * Only code 0 in the response triggers mSearchIView.like(). Any other code shows the server's
     * msg as a toast, and the view is not notified.
     */
    public void like(int likeType, int likeId, int uid) {
        Map<String, String> params = new HashMap<>();

        final String nonce = EncryptionURLUtils.getRandomString();
        final String timestamp = System.currentTimeMillis() / 1000 + "";

        params.put("likeType", likeType + "");
        params.put("likeId", likeId + "");
        params.put("uid", uid + "");

        apiService.like(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(params, nonce, timestamp), likeType, likeId, uid).compose(RxSchedulers.<BaseVo>io_main()).subscribe(new DisposableSubscriber<BaseVo>() {
            @Override
            protected void onStart() {
                super.onStart();
                _mDialog.show();
            }

            @Override
            public void onNext(BaseVo baseVo) {
                if (null != baseVo) {
                    if (baseVo.code == 0) {
                        mSearchIView.like();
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
     * Mirrors like with the unLike endpoint and callback. The same signing applies, and code 0 is
     * the only success case.
     */
    public void unLike(int likeType, int likeId, int uid) {
        Map<String, String> params = new HashMap<>();

        final String nonce = EncryptionURLUtils.getRandomString();
        final String timestamp = System.currentTimeMillis() / 1000 + "";

        params.put("likeType", likeType + "");
        params.put("likeId", likeId + "");
        params.put("uid", uid + "");

        apiService.unLike(Token.getHeader(), nonce, timestamp, EncryptionURLUtils.getSortSign(params, nonce, timestamp), likeType, likeId, uid).compose(RxSchedulers.<BaseVo>io_main()).subscribe(new DisposableSubscriber<BaseVo>() {
            @Override
            protected void onStart() {
                super.onStart();
                _mDialog.show();
            }

            @Override
            public void onNext(BaseVo baseVo) {
                if (null != baseVo) {
                    if (baseVo.code == 0) {
                        mSearchIView.unLike();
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
}
