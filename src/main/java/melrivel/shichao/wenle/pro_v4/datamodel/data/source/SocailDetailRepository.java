/*
 * Loads a social post's detail and its paged comments, and adds new comments. The detail request
 * publishes state "1", "4" or "2" plus the data on the detail event keys. The comment list
 * publishes data only and shows a toast on failure. Adding a comment shows a loading dialog for
 * the duration of the request. It then publishes the created comment, stamped with the caller's
 * list position and keyed by the caller's tag.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.source;

import android.content.Context;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.rx.RxSchedulers;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.BaseRepository;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.CommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/*文了社区详情的网络请求*/
public class SocailDetailRepository extends BaseRepository {

    /**
     * Only assigned, in addSocialComment, where each call replaces it with that call's dialog.
     */
    private LoadingDialog_v4 loadingDialogV4;


    /**
     * The current user's id is sent with the post id.
     */
    public void getSocialDetailData(String socialId) {
        apiService.getSocialDetailData(Token.getHeader(), socialId, String.valueOf(PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<SocialDetailVo>io_main())
                .subscribe(new RxSubscriber<SocialDetailVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();

                    }

                    @Override
                    protected void onNoNetWork() {
                        super.onNoNetWork();
                        // The base class's no-network handling runs before state "1" is published.
                        sendData(Constants.EVENT_SOCAIL_DETAIL_STATE, "1");
                    }

                    @Override
                    public void onSuccess(SocialDetailVo socialDetailVo) {
                        sendData(Constants.EVENT_SOCAIL_DETAIL_STATE, "4");
                        sendData(Constants.EVENT_SOCAIL_DETAIL_DATA, socialDetailVo);
                    }

                    @Override
                    public void onFailure(String msg) {
                        sendData(Constants.EVENT_SOCAIL_DETAIL_STATE, "2");
                    }
                });
    }


    /**
     * The page size is fixed at 10. Context is used only for the failure toast, and no page-state
     * event is sent for comments.
     */
    public void getLoadSocailComment(final Context context, String postId, final int offset, final int sortId) {
        apiService.getLoadSocailComment(Token.getHeader(), postId, offset, 10, sortId).compose(RxSchedulers.<CommentVo>io_main()).subscribe(new RxSubscriber<CommentVo>() {
            @Override
            public void onSuccess(CommentVo commentVo) {
                sendData(Constants.EVENT_SOCAIL_COMMENT_DATA, commentVo);
            }

            @Override
            public void onFailure(String msg) {
                ToastManage.d(context, "网络异常，稍后再试");
            }
        });
    }


    public void addSocialComment(final Context context, final String tag, String comContent, String themeId, String aitUser, String parentNode, String childNode, final int position) {
        // A new cancelable dialog is created for each call. The subscriber shows and dismisses
        // this local reference, so overlapping calls each close their own dialog.
        final LoadingDialog_v4 dialog = new LoadingDialog_v4.Builder(context).setCancelable(true).create();
        loadingDialogV4 = dialog;

        // Uses the special header instead of the normal one. Three empty strings fill fixed
        // argument slots, and the signature is built from a path string and the user id.
        apiService.addSocialComment(Token.getSpecialHeader(), comContent, String.valueOf(PreferenceUtil.getUserID()), themeId, aitUser, "", "", "", parentNode, childNode, EncryptionURLUtils.getPostSign("v1/themeComment/addComment", PreferenceUtil.getUserID()))
                .compose(RxSchedulers.<SocialCommentVo>io_main())
                .subscribe(new RxSubscriber<SocialCommentVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        dialog.show();
                    }

                    @Override
                    public void onSuccess(SocialCommentVo socialCommentVo) {
                        // The response carries the caller's list position back, so the listener
                        // knows where the new comment belongs.
                        socialCommentVo.position = position;
                        sendData(Constants.EVENT_ADD_COMMENT_SOCIAL_DATA, tag, socialCommentVo);
                        // The dialog closes only after the data event has been sent.
                        dialog.dismiss();

                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastManage.d(context, msg);
                        dialog.dismiss();
                    }
                });
    }
}
