/*
 * Loads paged social feed data and posts likes and comments, each through a one-shot Rx request
 * whose results are sent to listeners under event keys. Feed results and feed states are tagged
 * with the feed type as a string, so listeners for different feed types can tell them apart. The
 * comment and like calls share one loading dialog field: each call replaces it, and their
 * callbacks show and dismiss whatever dialog the field holds when they run.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.alipay.android.phone.mrpc.core.NetworkUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.Flowable;
import io.reactivex.subscribers.DisposableSubscriber;

import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommonVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class FocusSocialRepository extends BaseRepository {

    /**
     * Reassigned by every addSocialComment and socailLike call; loadSocailData does not use it.
     */
    private LoadingDialog_v4 loadingDialogV4;

    /**
     * Requests one page of 10 items after lastId for the given feed type, with sortId and the
     * stored latitude and longitude. The subscription is not kept by the repository.
     */
    public void loadSocailData(Context context, int lastId, int types, final int sortId) {
        Flowable<SocialVo> observable = apiService.loadSocailData(Token.getHeader(), String.valueOf(PreferenceUtil.getUserID()), lastId, 10, types, PreferenceUtil.getLat(), PreferenceUtil.getLng(), sortId);

        observable.compose(RxSchedulers.io_main()).subscribe(new DisposableSubscriber<SocialVo>() {

            @Override
            protected void onStart() {
                super.onStart();
                // With no network, state "1" is sent, but the request is still made.
                if (!NetworkUtils.isNetworkAvailable(MyApp.getInstance()))
                    sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(types), "1");
            }

            @Override
            public void onNext(SocialVo data) {
                // State "4" goes out before the data, both tagged with the feed type; e.g. types 3
                // sends them under "3".
                sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(types), "4");
                sendData(Constants.EVENT_SOCAIL_DATA,String.valueOf(types), data);

            }

            @Override
            public void onError(Throwable t) {
                HttpErrorVo errorVo = HttpError.getInstance(context).errorScheme(t);
                ToastManage.d(context, errorVo.msg);

                // Error state "2" is sent only when lastId and sortId are both 0. Other failures
                // only show the toast.
                if (lastId ==0 && sortId == 0){
                    sendData(Constants.EVENT_SOCAIL_DATA_STATE, String.valueOf(types), "2");
                }
            }

            @Override
            public void onComplete() {
            }
        });
    }

    /**
     * Posts a comment on socialId with the mentioned users and parentNode, showing a cancelable
     * loading dialog while the request runs.
     */
    public void addSocialComment(Context context, String comContent, String socialId, String aitUser, String parentNode, final int position) {
        loadingDialogV4 = new LoadingDialog_v4.Builder(context).setCancelable(true).create();
        // Uses the special header instead of the common one; the sign is built from this endpoint
        // path and the user id.
        Flowable<SocialCommentVo> observable = apiService.addSocialComment(Token.getSpecialHeader(), comContent, String.valueOf(PreferenceUtil.getUserID()), socialId, aitUser, "", "", "", parentNode, "0", EncryptionURLUtils.getPostSign("v1/themeComment/addComment", PreferenceUtil.getUserID()));

        observable.compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<SocialCommentVo>() {

            @Override
            protected void onStart() {
                super.onStart();
                loadingDialogV4.show();
            }

            @Override
            public void onSuccess(SocialCommentVo data) {
                // The caller's position is stored on the result before it is sent, so listeners
                // receive it together with the comment.
                data.position = position;
                sendData(Constants.EVENT_ADD_COMMENT_SOCIAL_DATA,data);
                loadingDialogV4.dismiss();
            }

            @Override
            public void onFailure(String msg) {
                ToastManage.d(context, msg);
                loadingDialogV4.dismiss();
            }
        });
    }
    /**
     * Sends a like for the item id and returns position on the result, as addSocialComment does. A
     * failure only closes the dialog and shows no message.
     */
    public void socailLike(Context context, String id, int position) {
        loadingDialogV4 = new LoadingDialog_v4.Builder(context).setCancelable(true).create();
        Flowable<SocialCommonVo> observable = apiService.postThumbUpCircle(Token.getHeader(), id, String.valueOf(PreferenceUtil.getUserID()), EncryptionURLUtils.getPostSign("v1/theme/commont/addFavor", PreferenceUtil.getUserID()));
        observable.compose(RxSchedulers.io_main()).subscribe(new RxSubscriber<SocialCommonVo>() {

            @Override
            protected void onStart() {
                super.onStart();
                loadingDialogV4.show();
            }

            @Override
            public void onSuccess(SocialCommonVo data) {
                loadingDialogV4.dismiss();
                data.position = position;
                sendData(Constants.EVENT_SOCAIL_LIKE_DATA,data);
            }

            @Override
            public void onFailure(String msg) {
                loadingDialogV4.dismiss();
            }
        });
    }
}
