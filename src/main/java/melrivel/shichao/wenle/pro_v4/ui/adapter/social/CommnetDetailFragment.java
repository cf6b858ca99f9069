/*
 * Bottom-anchored dialog that pages the replies for one id passed through newInstance and handles
 * like, reply, delete and report actions on each row. onCreate reads the arguments, and
 * onViewCreated wires the views and calls autoRefresh, which leads through onRefresh to
 * getLoadSocailComment with the offset and sort id reset to 0. Load-more reuses whatever mOffset
 * and mSortId the last successful load left behind. All network callbacks mutate the shared
 * voListVos list in place and then notify the adapter. Row actions first pass through isInto,
 * which sends a logged-out user to the login screen instead.
 */
package melrivel.shichao.wenle.pro_v4.ui.adapter.social;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.app.AppCompatDialogFragment;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import okhttp3.ResponseBody;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.AitUserVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.CommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommonVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.network.rx.RxSubscriber;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.window.FollowTaDialog;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view_p.dialog.CommentDialog;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.editor.RichEditor;

public class CommnetDetailFragment extends AppCompatDialogFragment implements View.OnClickListener,
        OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bundle keys: the first carries the id string and the second carries the comment count.
     */
    private static final String param_arg1 = "param_arg1";
    private static final String param_arg2 = "param_arg2";

    private TextView tv_title;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;
    private ImageView iv_delete, iv_aite, iv_send;
    private RichEditor ed_comment;

    /**
     * id is sent as the theme id for both loading and adding replies; commentNum is used only for
     * the title text.
     */
    private String id;
    private int commentNum;
    private Window window;
    private Context context;

    private CommentDetailAdatper commentDetailAdatper;
    /**
     * Backing list handed to the adapter. The code clears, appends to and removes from it in
     * place, then calls notifyDataSetChanged so the rows follow.
     */
    private List<SocialVo.DataVo.CommentVoListVo> voListVos = new ArrayList<>();
    /**
     * mOffset is the number of rows already loaded, and mSortId is the first row's id as an int.
     * Both are 0 for a fresh load from the start.
     */
    private int mOffset = 0;
    private int mSortId = 0;
    private LoadingDialog_v4 loadingDialogV4;
    /**
     * Kept as a field so the add-reply success callback can dismiss the dialog that sent it.
     */
    private CommentDialog mCommentDialog;

    public CommnetDetailFragment() {
    }

    /**
     * The id and count travel in the arguments Bundle, so they are available again when the
     * fragment is recreated from saved state.
     */
    public static CommnetDetailFragment newInstance(String id, int commentNum) {
        CommnetDetailFragment fragment = new CommnetDetailFragment();
        Bundle args = new Bundle();
        args.putString(param_arg1, id);
        args.putInt(param_arg2, commentNum);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        this.context = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle arg = getArguments();
        // Without arguments, id stays null and commentNum stays 0.
        if (arg != null) {
            id = arg.getString(param_arg1);
            commentNum = arg.getInt(param_arg2);
        }
        // Called in onCreate because the style must be set before the dialog is built.
        setStyle(STYLE_NORMAL, R.style.Dialog);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated with a null parent, so the root's layout params are not applied here; the
        // window size is set in onStart instead.
        return inflater.inflate(R.layout.dialog_comment_detail, null);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        loadingDialogV4 = new LoadingDialog_v4.Builder(getContext()).setCancelable(true).create();

        tv_title = view.findViewById(io.rong.imkit.R.id.tv_title);
        iv_delete = view.findViewById(R.id.iv_delete);
        smart_refresh_layout = view.findViewById(R.id.smart_refresh_layout);
        recycler_view = view.findViewById(R.id.recycler_view);

        // Fixed at creation from the argument; the load, add and delete callbacks do not update
        // it.
        tv_title.setText("共" + commentNum + "条评论");

        iv_delete.setOnClickListener(this);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        // Reset so the first load starts from the top, even if the view is recreated on a fragment
        // instance that already has values.
        mOffset = 0;
        mSortId = 0;
        // The listener is registered just above, so the refresh started here reaches onRefresh and
        // loads the first page.
        smart_refresh_layout.autoRefresh();

        commentDetailAdatper = new CommentDetailAdatper(R.layout.adapter_item_comment_detail, voListVos);
        recycler_view.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(commentDetailAdatper);
        commentDetailAdatper.setOnItemChildClickListener(this);
    }


    @Override
    public void onStart() {
        super.onStart();
        // The dialog and its window exist by onStart, so the attributes are applied here rather
        // than in onCreateView.
        window = getDialog().getWindow();
        if (window != null) {
            window.setWindowAnimations(R.style.dialog_anim);
            window.setDimAmount(0.2f);//设置背景灰度  0-失效
            WindowManager.LayoutParams lp = window.getAttributes();
            lp.gravity = Gravity.BOTTOM;
            // -1 is the value of MATCH_PARENT, making the dialog full width.
            lp.width = -1;
            // Leaves a 149dp gap at the top. For example, on a 1920-pixel screen where dp2px
            // returns 447, the height is 1473 pixels.
            lp.height = MyApp.getInstance().getScreenHeight() - DisplayUtil.dp2px(context, 149.0F);
            window.setAttributes(lp);
        }
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    private void loadNetWorkData() {
        getLoadSocailComment(getContext(), id, mOffset, mSortId);
    }

    /**
     * Requests a page of 10 starting at offset, with sinceId as the anchor. The callback checks
     * the offset argument, not the field: 0 replaces the list and anything else appends. After an
     * append, mOffset becomes the total count. For example, a first page of 10 sets mOffset to 10,
     * so the next load-more asks for offset 10. mSortId becomes the first row's id, so "523" sends
     * 523. A null response leaves the list untouched but still stops the spinners. The context
     * parameter shadows the field and is used for the failure toast.
     */
    public void getLoadSocailComment(final Context context, String themeId, int offset, int sinceId) {
        HttpHelper.getInstance().create(ApiService.class)
                .getLoadSocailComment(Token.getHeader(), themeId, offset, 10, sinceId)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<CommentVo>() {
                    @Override
                    public void onSuccess(CommentVo commentVo) {
                        if (commentVo != null) {
                            if (offset == 0)
                                voListVos.clear();
                            voListVos.addAll(commentVo.data);
                            mOffset = voListVos.size();
                            if (voListVos.size() > 0) {
                                mSortId = StrxfrmUtils.stoi(voListVos.get(0).id);
                            }
                            commentDetailAdatper.notifyDataSetChanged();
                        }
                        closeLoad();
                    }

                    @Override
                    public void onFailure(String msg) {
                        ToastManage.d(context, "网络异常，稍后再试");
                        closeLoad();
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_delete:
                dismiss();
                break;
        }
    }

    /**
     * Keeps the current mOffset and mSortId, so the request continues after the rows already
     * shown.
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        loadNetWorkData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resets both values so the load replaces the list rather than appending to it.
        mOffset = 0;
        mSortId = 0;
        loadNetWorkData();
    }

    /**
     * The load callback does not know whether a refresh or a load-more started it, so it ends
     * whichever of the two is enabled.
     */
    private void closeLoad() {
        if (smart_refresh_layout.isEnableRefresh())
            smart_refresh_layout.finishRefresh();
        if (smart_refresh_layout.isEnableLoadmore())
            smart_refresh_layout.finishLoadmore();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_like:
                // Each action returns early when isInto reports the user is not logged in.
                if (!isInto()) {
                    return;
                }
                postFavorCommnet(voListVos.get(position).id, position);
                break;
            case R.id.iv_msg:
                if (!isInto()) {
                    return;
                }
                // A new reply dialog is built on every tap, taking the clicked row's position and
                // user name. The same position is passed back in onSend.
                mCommentDialog = new CommentDialog(getContext(), position, "2", voListVos.get(position).userName);
                mCommentDialog.setOnAiteUserListener(new CommentDialog.OnAiteUserListener() {
                    @Override
                    public void onOpenFocusUser() {
                        FollowTaDialog followTaDialog = FollowTaDialog.newInstance(100);
                        followTaDialog.setOnSelectUserListener(new FollowTaDialog.OnSelectUserListener() {
                            @Override
                            public void onSelectUserInfo(FollowAiVo.DataVo dataVo) {
                                // The user picked in the follow list is inserted into the reply
                                // dialog's mentions.
                                mCommentDialog.aiteUserInfo(dataVo);
                            }

                            @Override
                            public void onOpenKeyboard() {
                                mCommentDialog.openKeyboard();
                            }

                        });
                        followTaDialog.show(getChildFragmentManager(), "dialog");
                    }
                });
                mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String content, List<FollowAiVo.DataVo> aiteUserList, int position) {
                        // With no mentioned users, the mention field is sent as an empty string.
                        // Otherwise each user becomes an {id, name} object, with name taken from
                        // nickname, and the list is serialized by Gson. For example, two users
                        // produce a JSON array of two objects.
                        String json = "";
                        if (aiteUserList != null && aiteUserList.size() > 0) {
                            List<AitUserVo> userlist = new ArrayList<>();
                            for (FollowAiVo.DataVo a : aiteUserList) {
                                AitUserVo aitUserVo = new AitUserVo();
                                aitUserVo.id = a.id;
                                aitUserVo.name = a.nickname;
                                userlist.add(aitUserVo);
                            }
                            json = new Gson().toJson(userlist);
                        }

                        // The fragment's id is sent as the theme and the clicked row's id as the
                        // parent, so the reply attaches to that comment.
                        addSocialComment(content, id, json, voListVos.get(position).id, position);
                    }
                });
                // Clears any dismiss listener on the reply dialog before showing it.
                mCommentDialog.setOnDismissListener(null);
                mCommentDialog.show();
                break;
            case R.id.tv_delete:
                if (!isInto()) {
                    return;
                }
                // Uses the same uid check as the adapter, so the tapped label matches the action.
                // The user's own comment is deleted; anyone else's opens the report screen with
                // targetType 2 and the comment id parsed to an int.
                int uid = StrxfrmUtils.stoi(voListVos.get(position).uid);
                if (uid == PreferenceUtil.getUserID()) {
                    deleteTheme(voListVos.get(position).id, position);
                } else {
                    Intent intent = new Intent(getContext(), ReportActivity.class);
                    intent.putExtra("targetType", 2);
                    intent.putExtra("id", StrxfrmUtils.stoi(voListVos.get(position).id));
                    startActivity(intent);
                }
                break;
        }
    }

    /**
     * 点赞回复接口
     */
    private void postFavorCommnet(String commentId, final int position) {
        // The signature is built from the endpoint path and the user id; the same user id is also
        // sent as a parameter.
        String sign = EncryptionURLUtils.getPostSign("v1/themeComment/commont/addFavor", PreferenceUtil.getUserID());
        HttpHelper.getInstance().create(ApiService.class)
                .postFavorCommnet(Token.getHeader(), commentId, String.valueOf(PreferenceUtil.getUserID()), sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<SocialCommonVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialogV4.show();
                    }

                    @Override
                    public void onSuccess(SocialCommonVo socialCommonVo) {
                        loadingDialogV4.dismiss();
                        // The position is stored on the response object but not read again in this
                        // method.
                        socialCommonVo.position = position;
                        // The like state is inferred by comparing the old count with the server's
                        // new count. For example, a stored "5" with a returned 4 means the like
                        // was removed, so areFavor becomes 0. A returned 6, or an equal 5, sets it
                        // to 1. In both cases the stored count becomes the server's value.
                        if (StrxfrmUtils.stoi(voListVos.get(position).favorNum) > socialCommonVo.num) {
                            voListVos.get(position).areFavor = 0;
                            voListVos.get(position).favorNum = String.valueOf(socialCommonVo.num);
                        } else {
                            voListVos.get(position).areFavor = 1;
                            voListVos.get(position).favorNum = String.valueOf(socialCommonVo.num);
                        }
                        // Rebinding lets the adapter pick the like icon from the updated areFavor.
                        commentDetailAdatper.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        // getContext returns null once the fragment is detached, so the toast is
                        // skipped then; the loading dialog is dismissed either way.
                        if (getContext() != null) {
                            ToastManage.d(getContext(), "网络延迟，请稍候在试");
                        }
                        loadingDialogV4.dismiss();
                    }
                });
    }

    /**
     * 删除评论
     */
    private void deleteTheme(String themeId, final int position) {
        // For this call, the signature is built from the comment id rather than the user id.
        String sign = EncryptionURLUtils.getPostSign("v1/theme/deleteTheme", themeId);
        HttpHelper.getInstance().create(ApiService.class)
                .deleteTheme(Token.getHeader(), themeId, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<ResponseBody>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialogV4.show();
                    }

                    @Override
                    public void onSuccess(ResponseBody responseBody) {
                        loadingDialogV4.dismiss();
                        // Removes the row whose id matches the deleted comment, wherever it now
                        // sits in the list.
                        for (int i = 0; i < voListVos.size(); i++) {
                            if (themeId.equals(voListVos.get(i).id)) {
                                voListVos.remove(i);
                                break;
                            }
                        }
                        commentDetailAdatper.notifyDataSetChanged();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getContext() != null) {
                            ToastManage.d(getContext(), "网络延迟，请稍候在试");
                        }
                        loadingDialogV4.dismiss();
                    }
                });
    }

    /**
     * 添加回复
     */
    private void addSocialComment(String content, String themeId, String aiteUsers, String parentId, final int position) {
        // This request uses Token.getSpecialHeader, unlike the other calls, and the signature is
        // built from the user id.
        String sign = EncryptionURLUtils.getPostSign("v1/themeComment/addComment", PreferenceUtil.getUserID());
        HttpHelper.getInstance().create(ApiService.class)
                .addSocialComment(Token.getSpecialHeader(), content, String.valueOf(PreferenceUtil.getUserID()),
                        themeId, aiteUsers, "", "", "", "0", parentId, sign)
                .compose(RxSchedulers.io_main())
                .subscribe(new RxSubscriber<SocialCommentVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        loadingDialogV4.show();
                    }

                    @Override
                    public void onSuccess(SocialCommentVo socialCommentVo) {
                        loadingDialogV4.dismiss();
                        // After a successful send, the reply dialog closes and the list reloads
                        // from offset 0, so the new reply shows in the order the server returns.
                        mCommentDialog.dismiss();
                        mOffset = 0;
                        mSortId = 0;
                        loadNetWorkData();
                    }

                    @Override
                    public void onFailure(String msg) {
                        if (getContext() != null) {
                            ToastManage.d(getContext(), "网络延迟，请稍候在试");
                        }
                        loadingDialogV4.dismiss();
                    }
                });
    }

    /**
     * Returns the stored login flag. When the user is logged out, it also opens the login screen,
     * so callers only need to return on false.
     */
    private boolean isInto() {
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            startActivity(new Intent(getContext(), LoginActivity3.class));
            return false;
        }
    }

}
