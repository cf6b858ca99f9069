/*
 * Lists store comments and lets a logged-in user reply to a comment that has no reply yet. convert
 * binds one comment. For replyType 0 it wires the reply button to open a CommentDialog, whose send
 * callback shows the typed text in the row at once and posts it through replyComment. isInto sends
 * users who are not logged in to the login screen instead. A null item hides its row.
 */
package melrivel.shichao.wenle.module.manage.adapter;

import android.content.DialogInterface;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.BaseViewHolder;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.manage.activity.ModifyStoreCommentActivity;
import melrivel.shichao.wenle.module.manage.dailog.CommentDialog;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.data.ReplyCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

public class ModifyStoreCommentAdapter extends BaseQuickAdapter<GetCommentListVo.GetCommentList.CommentList, BaseViewHolder> {

    /**
     * One ApiService is created per adapter and reused for every reply request.
     */
    private ApiService apiService = HttpHelper.getInstance().create(ApiService.class);
    /**
     * Holds the most recent dialog; each tap on a reply button replaces it with a new one.
     */
    private CommentDialog commentDialog;

    public ModifyStoreCommentAdapter(int layoutResId, @Nullable List<GetCommentListVo.GetCommentList.CommentList> data) {
        super(layoutResId, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, GetCommentListVo.GetCommentList.CommentList item) {
        if (item != null) {
            helper.itemView.setVisibility(View.VISIBLE);
            CircleImageView civ_avatar = helper.getView(R.id.civ_avatar);
            TextView tv_name = helper.getView(R.id.tv_name);
            TextView tv_time = helper.getView(R.id.tv_time);
            // The comment text goes into the view with id tv_empty_content and the reply text into
            // the view with id tv_comment, so the local names differ from the ids.
            TextView tv_comment = helper.getView(R.id.tv_empty_content);
            TextView tv_reply = helper.getView(R.id.tv_reply_comment);
            TextView tv_reply_comment = helper.getView(R.id.tv_comment);

            ImageLoaderV4.getInstance().displayImage(mContext, item.avatar, civ_avatar);
            tv_name.setText(item.uname);
            tv_time.setText(item.commentTime);
            tv_comment.setText(item.comment);

            // A replyType of 0 is treated as not yet replied, so the reply action is offered; any
            // other value turns it off.
            if (item.replyType == 0) {
                tv_reply.setText("回复");
                tv_reply_comment.setVisibility(View.GONE);
                tv_reply.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // isInto opens the login screen when the user is not logged in, and no
                        // dialog appears in that case.
                        if (!isInto()) {
                            return;
                        }
                        commentDialog = new CommentDialog(mContext);
                        commentDialog.show();
                        commentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                            @Override
                            public void onSend(String inputContent) {
                                // The reply is shown in the row before the request finishes; a
                                // failed request only shows a toast and leaves the text on screen.
                                tv_reply_comment.setVisibility(View.VISIBLE);
                                tv_reply_comment.setText(inputContent);
                                // Passes item.replyId as the second argument, which replyComment
                                // forwards to the API as userId.
                                replyComment(item.id, item.replyId, inputContent);
                                commentDialog.dismiss();
                            }
                        });
                        commentDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                            @Override
                            public void onDismiss(DialogInterface dialog) {
                                // The cast requires that the adapter was created with a
                                // ModifyStoreCommentActivity as its context; any other context
                                // throws ClassCastException here.
                                KeybordUtils.hideSoftKeyboard((ModifyStoreCommentActivity) mContext);
                            }
                        });
                    }
                });
            } else {
                // Rows are recycled, so the listener left by an earlier replyType 0 binding must
                // be removed.
                tv_reply.setOnClickListener(null);
                tv_reply_comment.setVisibility(View.VISIBLE);
            }

            // An existing reply overrides the label set above: the button text is cleared and the
            // reply text is shown.
            if (item.replyComment != null) {
                tv_reply.setText("");
                tv_reply_comment.setText(item.replyComment);
            } else {
                tv_reply.setText("回复");
            }
        } else {
            helper.itemView.setVisibility(View.GONE);
        }

    }

    /**
     * Sends one reply. Success shows a toast; a failed request also shows a toast.
     */
    public void replyComment(int commentId, int userId, String comment) {
        apiService.replyComment(Token.getHeader(), commentId, userId, comment)
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<ReplyCommentVo>() {
                    @Override
                    public void onNext(ReplyCommentVo response) {
                        // A response whose isSuccess is false shows no toast at all.
                        if (response.isSuccess()) {
                            ToastManage.d(mContext, "回复成功");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        ToastManage.d(mContext, "回复失败");
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * Returns true when PreferenceUtil reports a login; otherwise it starts LoginActivity3 and
     * returns false so the caller stops.
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            Intent intent = new Intent(mContext, LoginActivity3.class);
            mContext.startActivity(intent);
            return false;
        }
    }
}
