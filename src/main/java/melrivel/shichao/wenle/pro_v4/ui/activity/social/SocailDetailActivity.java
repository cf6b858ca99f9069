/*
 * Shows one social post: an image pager with tappable tags, the author header, like and follow
 * state, and a paged list of comments with a composer dialog. Detail and comment pages are
 * requested through the view model and come back through LiveBus observers registered in
 * dataObserver. Those observers write into mSocialDetailVo and commentVoListVos, processData
 * renders the detail, and the comment observer keeps the paging state in offset and sortId. Like
 * and follow toggles call ApiService directly over RxJava, show the shared loading dialog while a
 * request runs, and patch the cached detail and its views on success. The comment, reply, like and
 * follow actions first pass isInto, which opens the login screen instead when no user is signed
 * in.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.social;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.lorvinix.http.HttpHelper;
import com.lorvinix.http.rx.RxSchedulers;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import io.reactivex.subscribers.DisposableSubscriber;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.jetbrains.annotations.NotNull;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.source.tagview.DIRECTION;
import melrivel.shichao.wenle.module.source.tagview.TagViewGroup;
import melrivel.shichao.wenle.module.source.tagview.views.ITagView;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.DirectionUtils;
import melrivel.shichao.wenle.module.utils.EncryptionURLUtils;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.photoview.ImagePagerActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.CommentBeanVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.http.HttpErrorVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.AitUserVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.CommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommonVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.tag.TagGroupModel;
import melrivel.shichao.wenle.pro_v4.datamodel.network.ApiService;
import melrivel.shichao.wenle.pro_v4.datamodel.network.HttpError;
import melrivel.shichao.wenle.pro_v4.datamodel.network.Token;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.social.SocailDetailViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.topic.TopicChildActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.social.SocailDetailCommentPageAdapter;
import melrivel.shichao.wenle.pro_v4.ui.fragment.label.views.TagImageView;
import melrivel.shichao.wenle.pro_v4.ui.window.FollowTaDialog;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;
import melrivel.shichao.wenle.pro_v4.view.indicator.BannerIndicator;
import melrivel.shichao.wenle.pro_v4.view_p.dialog.CommentDialog;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.StringFormatUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * The activity is its own click, list-item, refresh/load-more and dialog-dismiss listener, so each
 * callback below is reached through the registrations made in initViews, initListener and the
 * comment dialogs.
 */
public class SocailDetailActivity extends AbsLifecycleActivity<SocailDetailViewModel>
        implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener, DialogInterface.OnDismissListener {

    private ImageView iv_finish;
    private TextView tv_tilte;
    /**
     * Both values come from the launching intent. id is the post id sent with the detail, comment,
     * like and comment-send requests, and it is converted to an int for the report screen.
     */
    private String title, id;
    private ViewPager viewpager;
    private MyViewPager myViewPager;
    private ImageView iv_focus, iv_points;
    private BannerIndicator indicator;
    /**
     * Stays null until the first successful detail event reaches processData. The author-header
     * and follow clicks do nothing while it is null, and the like response checks it before
     * touching counts.
     */
    private SocialDetailVo mSocialDetailVo;
    /**
     * The adapter is built on this same list instance, so any change here shows after
     * notifyDataSetChanged. The paging observer fills it, and the comment-added observers insert
     * new rows at index 0.
     */
    private List<SocialVo.DataVo.CommentVoListVo> commentVoListVos = new ArrayList<>();
    private SmartRefreshLayout smartRefreshLayout;
    private RecyclerView recycler_view;
    /**
     * Each click on the comment bar or on a list row replaces this with a new composer. The
     * comment-added observers dismiss whichever composer was created last.
     */
    private CommentDialog mCommentDialog;
    private TextView tv_focus_num, tv_content;
    private RelativeLayout rl_comment;
    private LinearLayout layout_comment;
    private CircleImageView civ_head, ic_civ_head;
    /**
     * offset counts the comments loaded so far and is sent as the start of the next page. sortId
     * is taken from the first comment of a first page and sent unchanged with every later page.
     * loadNetWorkData resets both to zero.
     */
    private int offset = 0;
    private int sortId = 0;
    private SocailDetailCommentPageAdapter socailDetailCommentPageAdapter;
    private TextView tv_comment, tv_no_comment;
    private TextView tv_circle_name, tv_address;
    private TextView tv_operate_2;
    /**
     * One dialog is shared by the like, follow and unfollow requests. Each subscriber shows it in
     * onStart and dismisses it in onNext or onError.
     */
    private LoadingDialog_v4 mLoadingDialogV4;

    @Override
    protected void initIntent() {
        super.initIntent();
        // getStringExtra returns null for an absent extra, so a launch without these keys leaves
        // title and id null.
        title = getIntent().getStringExtra("title");
        id = getIntent().getStringExtra("themeId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The loading dialog is built once here and reused by every network call below.
        // setCancelable(true) lets the back button close it while a request is still running.
        mLoadingDialogV4 = new LoadingDialog_v4.Builder(this)
                .setCancelable(true)
                .create();
        iv_finish = findViewById(R.id.iv_finish);
        tv_tilte = findViewById(R.id.tv_tilte);
        // The title comes from the intent, so the header shows before any network data arrives.
        tv_tilte.setText(title);
        viewpager = findViewById(R.id.viewpager);
        iv_focus = findViewById(R.id.iv_focus);
        tv_focus_num = findViewById(R.id.tv_focus_num);
        indicator = findViewById(R.id.indicator);
        tv_content = findViewById(R.id.tv_content);
        layout_comment = findViewById(R.id.layout_comment);
        recycler_view = findViewById(R.id.recycler_view);
        civ_head = findViewById(R.id.civ_head);
        tv_comment = findViewById(R.id.tv_comment);
        rl_comment = findViewById(R.id.rl_comment);
        tv_no_comment = findViewById(R.id.tv_no_comment);
        smartRefreshLayout = findViewById(R.id.smartRefreshLayout);
        ic_civ_head = findViewById(R.id.ic_civ_head);
        tv_circle_name = findViewById(R.id.tv_circle_name);
        tv_address = findViewById(R.id.tv_address);
        tv_operate_2 = findViewById(R.id.tv_operate_2);
        iv_points = findViewById(R.id.iv_points);
        // The adapter gets commentVoListVos itself rather than a copy, which is why the observers
        // only mutate the list and then notify.
        socailDetailCommentPageAdapter = new SocailDetailCommentPageAdapter(R.layout.adapter_item_comment_pager, commentVoListVos);
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
        recycler_view.setAdapter(socailDetailCommentPageAdapter);
        // One listener serves both gestures. Pull-to-refresh reloads from the first page, and
        // load-more asks for the page after offset.
        smartRefreshLayout.setOnRefreshLoadmoreListener(this);
        // The avatar beside the comment bar is the signed-in user's stored head image. When none
        // is stored, the layout's default image stays.
        if (!TextUtils.isEmpty(PreferenceUtil.getHeadImg()))
            ImageLoaderV4.getInstance().displayImage(this, PreferenceUtil.getHeadImg(), civ_head);

        socailDetailCommentPageAdapter.setOnItemClickListener(this);
        // The first load is started here. Its results are not returned to this method and reach
        // the screen only through the observers set up in dataObserver.
        loadNetWorkData();
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_finish.setOnClickListener(this);
        rl_comment.setOnClickListener(this);
        iv_focus.setOnClickListener(this);
        tv_operate_2.setOnClickListener(this);
        iv_points.setOnClickListener(this);
        ic_civ_head.setOnClickListener(this);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // This runs the same full reload as pull-to-refresh: the detail plus the first comment
        // page.
        loadNetWorkData();
    }

    private void loadNetWorkData() {
        // Both values are reset before the request, so the paging observer sees offset 0 and
        // replaces the list instead of appending to it.
        offset = 0;
        sortId = 0;
        // Nothing is returned here. The detail and the comment page are each read only by their
        // own LiveBus observer.
        mViewModel.getSocialDetailData(id);
        mViewModel.getLoadSocailComment(this, id, offset, sortId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // State events on this key are passed to the inherited observer field.
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_SOCAIL_DETAIL_STATE)
                .observe(this, this.observer);

        LiveBus.getDefault()
                .subscribe(Constants.EVENT_SOCAIL_DETAIL_DATA, SocialDetailVo.class)
                .observe(this, new Observer<SocialDetailVo>() {
                    @Override
                    public void onChanged(@Nullable SocialDetailVo mSocialDetailVo) {
                        // A null or unsuccessful detail is ignored, so the previous detail and its
                        // views stay as they were.
                        if (mSocialDetailVo != null && mSocialDetailVo.success)
                            processData(mSocialDetailVo);

                    }
                });

        LiveBus.getDefault()
                .subscribe(Constants.EVENT_SOCAIL_COMMENT_DATA, CommentVo.class)
                .observe(this, new Observer<CommentVo>() {
                    @Override
                    public void onChanged(@Nullable CommentVo commentVo) {
                        // Paging state lives in offset and sortId. A page that comes back with
                        // offset 0 replaces the list, and any later page is appended. offset then
                        // grows by the page size, and a first page sets sortId to its top id. For
                        // example, a first page of 10 comments gives offset 10 and sortId equal to
                        // the first comment's id. An empty or failed page leaves the list and both
                        // values untouched, but the refresh or load-more spinner is still closed
                        // below.
                        if (commentVo != null && commentVo.success && commentVo.data.size() > 0) {
                            if (offset == 0) {
                                commentVoListVos.clear();
                                sortId = StrxfrmUtils.stoi(commentVo.data.get(0).id);
                            }

                            commentVoListVos.addAll(commentVo.data);
                            offset += commentVo.data.size();
                            socailDetailCommentPageAdapter.notifyDataSetChanged();
                        }
                        closeLoading();
                    }
                });

        // The "1" key matches the type that the comment-bar composer passes to addSocialComment,
        // and "2" below matches the row-reply composer. Both keys are handled the same way.
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_ADD_COMMENT_SOCIAL_DATA, "1", SocialCommentVo.class)
                .observe(this, new Observer<SocialCommentVo>() {
                    @Override
                    public void onChanged(@Nullable SocialCommentVo socialCommentVo) {
                        if (socialCommentVo != null) {
                            // A local row is built with only the name and content and inserted at
                            // the top, so the new comment appears without reloading the list. The
                            // count label is rebuilt from the incremented commentNum.
                            SocialVo.DataVo.CommentVoListVo mCommentVoListVos = new SocialVo.DataVo.CommentVoListVo();
                            mCommentVoListVos.userName = socialCommentVo.nickname;
                            mCommentVoListVos.content = socialCommentVo.comContent;
                            mSocialDetailVo.data.commentNum++;
                            commentVoListVos.add(0, mCommentVoListVos);
                            tv_focus_num.setText(String.valueOf(mSocialDetailVo.data.favorNum));
                            socailDetailCommentPageAdapter.notifyDataSetChanged();
                            tv_no_comment.setText("共" + mSocialDetailVo.data.commentNum + "条评论");
                        }
                        // The dismiss runs even when the result is null, so the composer closes
                        // whether or not a comment came back.
                        mCommentDialog.dismiss();
                    }
                });

        LiveBus.getDefault()
                .subscribe(Constants.EVENT_ADD_COMMENT_SOCIAL_DATA, "2", SocialCommentVo.class)
                .observe(this, new Observer<SocialCommentVo>() {
                    @Override
                    public void onChanged(@Nullable SocialCommentVo socialCommentVo) {
                        // A reply to a row is also inserted at the top of the flat list, not under
                        // the row it answers.
                        if (socialCommentVo != null) {
                            SocialVo.DataVo.CommentVoListVo mCommentVoListVos = new SocialVo.DataVo.CommentVoListVo();
                            mCommentVoListVos.userName = socialCommentVo.nickname;
                            mCommentVoListVos.content = socialCommentVo.comContent;
                            mSocialDetailVo.data.commentNum++;
                            commentVoListVos.add(0, mCommentVoListVos);
                            tv_focus_num.setText(String.valueOf(mSocialDetailVo.data.favorNum));
                            socailDetailCommentPageAdapter.notifyDataSetChanged();
                            tv_no_comment.setText("共" + mSocialDetailVo.data.commentNum + "条评论");
                        }
                        // As in the "1" handler, the current composer closes whatever the result
                        // was.
                        mCommentDialog.dismiss();
                    }
                });
    }


    /**
     * Each successful detail replaces the cached detail and builds a brand-new pager adapter, so
     * pages built for an earlier load are dropped on refresh.
     */
    private void processData(SocialDetailVo mSocialDetailVo) {
        this.mSocialDetailVo = mSocialDetailVo;
        myViewPager = new MyViewPager(this.mSocialDetailVo.data);
        // The offscreen limit equals the image count, so every page stays built. For example, with
        // 4 images the pager keeps up to 4 pages on each side of the current one, which is every
        // page.
        viewpager.setOffscreenPageLimit(this.mSocialDetailVo.data.imgVoList.size());
        viewpager.setAdapter(myViewPager);
        indicator.setUpWidthViewPager(viewpager);

        ImageLoaderV4.getInstance().displayImage(this, this.mSocialDetailVo.data.avatar, ic_civ_head);
        // The author name is shortened with StringHxUtils.limitString using a limit of 8.
        tv_circle_name.setText(StringHxUtils.limitString(this.mSocialDetailVo.data.nickname, 8));
        if (TextUtils.isEmpty(this.mSocialDetailVo.data.city)) {
            tv_address.setVisibility(View.GONE);
        } else {
            tv_address.setVisibility(View.VISIBLE);
            tv_address.setText(this.mSocialDetailVo.data.city);
        }

        // userAreFavor 1 means the signed-in user follows the author. It picks this label and also
        // decides whether the follow button sends a follow or an unfollow request.
        if (this.mSocialDetailVo.data.userAreFavor == 1) tv_operate_2.setText("已关注");
        else tv_operate_2.setText("关注");

        // areFavor 1 means the post is liked by the signed-in user. socailLike flips it after each
        // toggle.
        if (this.mSocialDetailVo.data.areFavor == 1) iv_focus.setImageResource(R.mipmap.socail_like_y);
        else iv_focus.setImageResource(R.mipmap.socail_like);
        tv_focus_num.setText(String.valueOf(this.mSocialDetailVo.data.favorNum));
        // The total-comments label is only written when the count is positive. Otherwise the
        // layout's default text stays.
        if (this.mSocialDetailVo.data.commentNum > 0)
            tv_no_comment.setText("共" + this.mSocialDetailVo.data.commentNum + "条评论");
        tv_content.setText(this.mSocialDetailVo.data.content);

    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            default:
                break;
            case R.id.ic_civ_head:
                // This reads the loaded detail, so it does nothing until processData has run.
                if (mSocialDetailVo == null) break;
                Intent i=new Intent(this, PersonalSocailActivity.class);
                // The author uid is passed as a String under the "id" extra.
                i.putExtra("id",String.valueOf(mSocialDetailVo.data.uid));
                startActivity(i);
                break;
            case R.id.tv_operate_2:
                // return and break have the same effect here. Either way, a signed-out user goes
                // to the login screen and nothing else happens.
                if (!isInto()) return;
                if (mSocialDetailVo == null) break;
                // One button toggles: a followed author gets the unfollow request, and any other
                // state gets the follow request.
                if (mSocialDetailVo.data.userAreFavor == 1)
                    deleteFavorsUser(String.valueOf(mSocialDetailVo.data.uid));
                else
                    favorsUser(String.valueOf(mSocialDetailVo.data.uid));

                break;
            case R.id.iv_finish:
                finish();
                break;
            case R.id.rl_comment:
                if (!isInto()) return;
                // Position -1 with "first" and an empty name marks a top-level comment on the
                // post, with no row being replied to.
                mCommentDialog = new CommentDialog(this, -1, "first", "");
                mCommentDialog.setOnAiteUserListener(new CommentDialog.OnAiteUserListener() {
                    @Override
                    public void onOpenFocusUser() {
                        // The user picker feeds selected users into the open composer as mentions,
                        // then reopens its keyboard.
                        FollowTaDialog followTaDialog = FollowTaDialog.newInstance(100);
                        followTaDialog.setOnSelectUserListener(new FollowTaDialog.OnSelectUserListener() {
                            @Override
                            public void onSelectUserInfo(FollowAiVo.DataVo dataVo) {
                                mCommentDialog.aiteUserInfo(dataVo);
                            }

                            @Override
                            public void onOpenKeyboard() {
                                mCommentDialog.openKeyboard();
                            }
                        });
                        followTaDialog.show(getSupportFragmentManager(), "dialog");
                    }
                });
                mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String comContent, List<FollowAiVo.DataVo> aitUsers, int targetType) {
                        // Mentions are sent as a Gson JSON array of AitUserVo built from the
                        // picked users' id and nickname. With no mentions, an empty string is sent
                        // instead.
                        String aitUser = "";
                        if (null != aitUsers && aitUsers.size() > 0) {
                            List<AitUserVo> mAitUserVo = new ArrayList<>();
                            AitUserVo tp;
                            for (FollowAiVo.DataVo aitUser_tp : aitUsers) {
                                tp = new AitUserVo();
                                tp.id = aitUser_tp.id;
                                tp.name = aitUser_tp.nickname;
                                mAitUserVo.add(tp);
                            }
                            aitUser = new Gson().toJson(mAitUserVo);
                        }
                        // Type "1" marks a top-level comment. The two "0" arguments fill the
                        // places where the row reply passes "0" and the row's id.
                        mViewModel.addSocialComment(SocailDetailActivity.this, "1", comContent, id,
                                aitUser, "0", "0", targetType);
                    }
                });
                // Every composer shares this dismiss listener, so closing it by any route hides
                // the soft keyboard.
                mCommentDialog.setOnDismissListener(SocailDetailActivity.this);
                mCommentDialog.show();
                break;
            case R.id.iv_focus:
                if (!isInto()) return;
                socailLike();
                break;
            case R.id.iv_points:
                // The report dialog receives the post id parsed to an int with StrxfrmUtils.stoi.
                showDialogV401(StrxfrmUtils.stoi(id));
                break;
        }
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        if (!isInto()) return;
        // The tapped position indexes commentVoListVos directly. The row is captured as final
        // because the send callback runs later and needs the row's id.
        final SocialVo.DataVo.CommentVoListVo mCommentVoListVo = commentVoListVos.get(position);
        String mUserName = mCommentVoListVo.userName;
        // "second" mode carries the tapped comment's author name and position into the composer.
        mCommentDialog = new CommentDialog(this, position, "second", mUserName);
        mCommentDialog.setOnAiteUserListener(new CommentDialog.OnAiteUserListener() {
            @Override
            public void onOpenFocusUser() {
                FollowTaDialog followTaDialog = FollowTaDialog.newInstance(100);
                followTaDialog.setOnSelectUserListener(new FollowTaDialog.OnSelectUserListener() {
                    @Override
                    public void onSelectUserInfo(FollowAiVo.DataVo dataVo) {
                        mCommentDialog.aiteUserInfo(dataVo);
                    }

                    @Override
                    public void onOpenKeyboard() {
                        mCommentDialog.openKeyboard();
                    }
                });
                followTaDialog.show(getSupportFragmentManager(), "dialog");
            }
        });
        mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
            @Override
            public void onSend(String comContent, List<FollowAiVo.DataVo> aitUsers, int targetType) {
                String aitUser = "";
                if (null != aitUsers && aitUsers.size() > 0) {
                    List<AitUserVo> mAitUserVo = new ArrayList<>();
                    AitUserVo tp;
                    for (FollowAiVo.DataVo aitUser_tp : aitUsers) {
                        tp = new AitUserVo();
                        tp.id = aitUser_tp.id;
                        tp.name = aitUser_tp.nickname;
                        mAitUserVo.add(tp);
                    }
                    aitUser = new Gson().toJson(mAitUserVo);
                }
                // Type "2", with the captured row's id passed in the place that holds "0" for a
                // top-level comment.
                mViewModel.addSocialComment(SocailDetailActivity.this, "2", comContent, id,
                        aitUser, "0", mCommentVoListVo.id, targetType);
            }
        });
        mCommentDialog.setOnDismissListener(SocailDetailActivity.this);
        mCommentDialog.show();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Pull-to-refresh resets the paging state and reloads the detail as well as the comments.
        loadNetWorkData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Load-more sends the current offset and sortId unchanged. The paging observer then
        // appends the page and advances offset.
        mViewModel.getLoadSocailComment(this, id, offset, sortId);
    }

    private void closeLoading() {
        // Whichever spinner is running gets finished, because both modes are closed when enabled.
        // This lets the comment observer call it without knowing which gesture started the load.
        if (smartRefreshLayout.isEnableRefresh())
            smartRefreshLayout.finishRefresh();
        if (smartRefreshLayout.isEnableLoadmore())
            smartRefreshLayout.finishLoadmore();
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        LogUtils.e("隐藏键盘");
        KeybordUtils.hideSoftKeyboard(this);
    }

    /**
     * 是否跳入登录界面
     *
     * @return
     */
    private boolean isInto() {
        // A signed-in user passes. Otherwise the login screen is started and false is returned, so
        // each caller simply stops.
        if (PreferenceUtil.getIsLogin())
            return true;

        startActivity(new Intent(this, LoginActivity3.class));
        return false;
    }

    /**
     * 社圈点赞
     */
    private void socailLike() {

        // The same request both likes and unlikes. The outcome is inferred by comparing the
        // returned num with the local favorNum.
        HttpHelper.getInstance()
                .create(ApiService.class)
                .postThumbUpCircle(
                        Token.getHeader(),
                        id,
                        String.valueOf(PreferenceUtil.getUserID()),
                        EncryptionURLUtils.getPostSign("v1/theme/commont/addFavor",
                                PreferenceUtil.getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<SocialCommonVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(SocialCommonVo socialCommonVo) {
                        mLoadingDialogV4.dismiss();
                        if (socialCommonVo != null && mSocialDetailVo != null) {
                            int num = socialCommonVo.num;
                            //当前favorNum大于num时点赞数-1
                            if (mSocialDetailVo.data.favorNum > num) {
                                mSocialDetailVo.data.favorNum--;
                                mSocialDetailVo.data.areFavor = 0;
                            } else {
                                mSocialDetailVo.data.favorNum++;
                                mSocialDetailVo.data.areFavor = 1;
                            }
                            if (mSocialDetailVo.data.areFavor == 1)
                                iv_focus.setImageResource(R.mipmap.socail_like_y);
                            else iv_focus.setImageResource(R.mipmap.socail_like);
                            tv_focus_num.setText(String.valueOf(mSocialDetailVo.data.favorNum));
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        // Errors are mapped through HttpError to a message shown as a toast, then
                        // the loading dialog is closed.
                        HttpErrorVo mHttpErrorVo = HttpError.getInstance(SocailDetailActivity.this)
                                .errorScheme(t);
                        ToastManage.d(SocailDetailActivity.this, mHttpErrorVo.msg);
                        mLoadingDialogV4.dismiss();
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 关注用户
     *
     * @param userId 目标ID
     */
    private void favorsUser(String userId) {
        // The request carries the signed-in user id, the author id, and a signature built from the
        // endpoint path and the user id.
        HttpHelper.getInstance().create(ApiService.class)
                .favorsUser(Token.getHeader(),
                        String.valueOf(PreferenceUtil.getUserID()),
                        userId,
                        EncryptionURLUtils.getGetSign("v1/favors/userFavor?",
                                PreferenceUtil
                                        .getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(NoBodyVo mNoBodyVo) {
                        mLoadingDialogV4.dismiss();
                        // Only a success flag changes local state. A failed reply leaves the label
                        // and userAreFavor as they were.
                        if (mNoBodyVo.success) {
                            mSocialDetailVo.data.userAreFavor = 1;
                            tv_operate_2.setText("已关注");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialogV4.dismiss();
                        HttpErrorVo mHttpErrorVo = HttpError.getInstance(SocailDetailActivity.this)
                                .errorScheme(t);
                        ToastManage.d(SocailDetailActivity.this, mHttpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }

    /**
     * 取消关注
     *
     * @param userId 目标ID
     */
    private void deleteFavorsUser(String userId) {
        // This mirrors favorsUser, using the delete path both in the call and in the signature.
        HttpHelper.getInstance().create(ApiService.class)
                .deleteFavorsUser(Token.getHeader(),
                        String.valueOf(PreferenceUtil.getUserID()),
                        userId,
                        EncryptionURLUtils.getGetSign("v1/favors/userFavor/delete?", PreferenceUtil
                                .getUserID()))
                .compose(RxSchedulers.io_main())
                .subscribe(new DisposableSubscriber<NoBodyVo>() {
                    @Override
                    protected void onStart() {
                        super.onStart();
                        mLoadingDialogV4.show();
                    }

                    @Override
                    public void onNext(NoBodyVo mNoBodyVo) {
                        mLoadingDialogV4.dismiss();
                        // On success the flag is set back to 0, so the next tap sends a follow
                        // request again.
                        if (mNoBodyVo.success) {
                            mSocialDetailVo.data.userAreFavor = 0;
                            tv_operate_2.setText("关注");
                        }
                    }

                    @Override
                    public void onError(Throwable t) {
                        mLoadingDialogV4.dismiss();
                        HttpErrorVo mHttpErrorVo = HttpError.getInstance(SocailDetailActivity.this)
                                .errorScheme(t);
                        ToastManage.d(SocailDetailActivity.this, mHttpErrorVo.msg);
                    }

                    @Override
                    public void onComplete() {

                    }
                });
    }


    /**
     * 弹出的举报对话框
     *
     * @param id 目标id
     */
    private void showDialogV401(final int id) {
        // A custom-styled sheet that can be dismissed by touching outside it. The shield option is
        // hidden below, so only the report action is reachable.
        final Dialog dialog = new Dialog(this, R.style.dialog);
        View convertView = LayoutInflater.from(this).inflate(R.layout.dialog_report, null);
        dialog.setContentView(convertView);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);
        TextView tv_report = convertView.findViewById(R.id.tv_report);
        TextView tv_shield = convertView.findViewById(R.id.tv_shield);

        tv_shield.setVisibility(View.GONE);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent i = new Intent(SocailDetailActivity.this, ReportActivity.class);
                // The report screen gets target type 1 and the numeric post id.
                i.putExtra("targetType", 1);
                i.putExtra("id", id);
                startActivity(i);
                dialog.dismiss();
            }
        });
        tv_shield.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }

    /**
     * The pager adapter builds one page per image of the detail. Each page is a TagImageView
     * showing the image and its tag groups.
     */
    private class MyViewPager extends PagerAdapter {

        @SuppressLint("UseSparseArrays")
        Map<Integer, View> mViewMap = new HashMap<>();
        @SuppressLint("UseSparseArrays")
        Map<Integer, TagImageView> mImageViewMap = new HashMap<>();
        /**
         * This holds the position most recently passed to instantiateItem, which is not
         * necessarily the visible page. The drag listener uses the visible page instead.
         */
        private int currentPosition;
        private SocialDetailVo.DataVo mItem;
        /**
         * The image URLs in page order, handed to the full-screen viewer so it can swipe through
         * every image.
         */
        private List<String> mPicList = new ArrayList<>();

        public MyViewPager(SocialDetailVo.DataVo mItem) {
            this.mItem = mItem;
            for (SocialDetailVo.DataVo.ImgVoListVo imgVoListVo : this.mItem.imgVoList)
                mPicList.add(imgVoListVo.url);
        }

        @Override
        public int getCount() {
            // The page count is the image count, and processData uses the same number as the
            // offscreen limit.
            return mItem.imgVoList.size();
        }

        @Override
        public boolean isViewFromObject(@NonNull View view, @NonNull Object o) {
            // instantiateItem returns the page view itself as the key object, so identity
            // comparison is enough here.
            return view == o;
        }

        @NonNull
        @Override
        public Object instantiateItem(@NonNull ViewGroup container, final int position) {

            View view = mViewMap.get(position);
            final TagImageView tagImageView;

            if (null == view) {

                view = View.inflate(SocailDetailActivity.this, R.layout.view_tag, null);
                tagImageView = view.findViewById(R.id.tagImageView);

                mViewMap.put(position, view);
                mImageViewMap.put(position, tagImageView);
            } else {

                view = mViewMap.get(position);
                tagImageView = mImageViewMap.get(position);

            }

            currentPosition = position;
            // The click listener is set again on each instantiation. It captures this page's
            // position as image_index, so the viewer opens on the tapped image.
            if (null != tagImageView) tagImageView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {

                    Intent intent = new Intent(SocailDetailActivity.this, ImagePagerActivity.class);
                    intent.putExtra("image_urls", StringFormatUtils.getStringList(mPicList));
                    intent.putExtra("content", "");
                    intent.putExtra("image_index", position);
                    startActivity(intent);
                    overridePendingTransition(R.anim.a5, 0);
                }
            });


            tagImageView.setImageUrl(mItem.imgVoList.get(position).url);
            tagImageView.setEditMode(true);
            final TagImageView finalTagImageView1 = tagImageView;
            tagImageView.setTagGroupClickListener(new TagViewGroup.OnTagGroupClickListener() {
                @Override
                public void onTagClick(@NotNull TagViewGroup tagViewGroup, @NotNull ITagView iTagView, int i) {
                    // The tapped group's index in the view list is used to find its model, so this
                    // relies on both lists keeping the same order.
                    List<TagGroupModel> tagModelList = finalTagImageView1.getTagGroupModels();
                    List<TagViewGroup> tagModelViewList = finalTagImageView1.getTagGroupViewList();
                    if (null != tagModelViewList) {
                        int index = tagModelViewList.indexOf(tagViewGroup);
                        TagGroupModel tagGroupModel = tagModelList.get(index);

                        // Only the first tag of a group is read. A type "2" tag opens the store
                        // screen with its id, and any other type opens the topic screen.
                        TagGroupModel.Tag tag = tagGroupModel.getTags().get(0);
                        if (tag.t.equals("2")) {
                            Intent intent = new Intent(SocailDetailActivity.this, BStoreActivityV4.class);
                            intent.putExtra("storeId", tag.id);
                            startActivity(intent);
                        } else {
                            Intent intent = new Intent(SocailDetailActivity.this, TopicChildActivity.class);
                            intent.putExtra("topicId", tag.id);
                            startActivity(intent);
                        }
                    }
                }

                @Override
                public void onCircleClick(@NotNull TagViewGroup tagViewGroup) {

                }

                @Override
                public void onLongPress(@NotNull TagViewGroup tagViewGroup) {

                }
            });
            tagImageView.setTagGroupScrollListener(mTagGroupDragListener);
            initlizationTag(mItem.aitCoordinatesPicVoList, position);

            container.addView(view);
            return view;
        }

        /**
         * A single drag listener is shared by all pages.
         */
        private TagViewGroup.OnTagGroupDragListener mTagGroupDragListener = new TagViewGroup.OnTagGroupDragListener() {

            @Override
            public void onDrag(@NotNull TagViewGroup tagViewGroup, float v, float v1) {

                // The drag goes to the TagImageView of the page currently shown, looked up from
                // the cache, not to a view captured when the page was built.
                TagImageView tagImageView = mImageViewMap.get(viewpager.getCurrentItem());
                tagImageView.onDrag(tagViewGroup, v, v1);

            }

        };


        @Override
        public void destroyItem(@NonNull ViewGroup container, int position, @NonNull Object object) {
            container.removeView((View) object);
        }

        /**
         * 初始化标签
         */
        public void initlizationTag(List<CommentBeanVo.AitCoorDinates> aitCoorDinates, int position) {

            // The coordinate list is indexed by image position, so entry i holds the tags for
            // image i.
            if (null != aitCoorDinates) {
                if (aitCoorDinates != null && aitCoorDinates.size() > 0) {

                    CommentBeanVo.AitCoorDinates mAitCoorDinates = aitCoorDinates.get(position);
                    TagImageView tagView = mImageViewMap.get(position);

                    // Each coordinate becomes its own tag group holding one tag, placed at the
                    // entry's x and y as percentages and pointing RIGHT_CENTER.
                    List<CommentBeanVo.AitCoorDinates.AitCoordinatesVoList> mAitCoordinatesVoList = mAitCoorDinates.aitCoordinatesVoList;

                    if (null != mAitCoordinatesVoList && mAitCoordinatesVoList.size() > 0) {
                        for (int i = 0; i < mAitCoordinatesVoList.size(); i++) {

                            CommentBeanVo.AitCoorDinates.AitCoordinatesVoList mAitCoordinatesVo = mAitCoordinatesVoList.get(i);

                            TagGroupModel tagGroupModel = new TagGroupModel();
                            List<TagGroupModel.Tag> tagList = new ArrayList<>();

                            TagGroupModel.Tag tag = new TagGroupModel.Tag();
                            tag.t = mAitCoordinatesVo.t;
                            tag.name = mAitCoordinatesVo.name;
                            tag.headUrl = mAitCoordinatesVo.headUrl;
                            tag.id = mAitCoordinatesVo.aitId;
                            tag.setDirection(DirectionUtils.getValue(DIRECTION.RIGHT_CENTER));
                            tagList.add(tag);

                            tagGroupModel.getTags().addAll(tagList);
                            // x and y arrive as strings and are parsed with StrxfrmUtils.stof
                            // before being used as percent positions.
                            tagGroupModel.setPercentX(StrxfrmUtils.stof(mAitCoordinatesVo.x));
                            tagGroupModel.setPercentY(StrxfrmUtils.stof(mAitCoordinatesVo.y));

                            // Each addTagGroup is wrapped in its own try block, so a tag that
                            // fails to add is logged and the loop goes on with the rest.
                            try {
                                tagView.addTagGroup(tagGroupModel);
                            } catch (Exception e) {
                                e.printStackTrace();
                            }
                        }
                    }

                }
            }
        }
    }

    @Override
    public int getLayoutId() {
        // This layout must contain every view id looked up in initViews.
        return R.layout.activity_socail_detail;
    }

}
