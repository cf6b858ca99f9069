/*
 * Shows the followed-posts feed in a RecyclerView topped by a search header. It fetches pages
 * through FocusSocialViewModel and receives them asynchronously via an event observed in
 * dataObserver. Paging state lives in offest, the count of posts already loaded, and in sortId;
 * when both are zero the next result replaces the list, otherwise it is appended. Like and comment
 * results also come back as events, and they patch the matching mDataVos entry in place before the
 * adapter redraws. Scrolling reports an estimated distance to a listener set by the parent, and
 * like and comment actions require login via isInto.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.social.holder;

import android.app.Dialog;
import android.arch.lifecycle.Observer;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.apkfuns.logutils.LogUtils;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.view.DrawerLayout;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow.FollowAiVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.AitUserVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommentVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialCommonVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.social.FocusSocialViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.login.LoginActivity3;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.PersonalSocailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.social.SocialFocusAdapter;
import melrivel.shichao.wenle.pro_v4.ui.window.FollowTaDialog;
import melrivel.shichao.wenle.pro_v4.view_p.dialog.CommentDialog;
import melrivel.shichao.wenle.ui.activity.ReportActivity;
import melrivel.shichao.wenle.utils.KeybordUtils;
import melrivel.shichao.wenle.utils.PreferenceUtil;

/**
 * 描述：关注
 */
public class FocusSocialFragment extends AbsLifecycleFragment<FocusSocialViewModel> implements BaseQuickAdapter.OnItemChildClickListener, View.OnClickListener, OnRefreshLoadmoreListener, DialogInterface.OnDismissListener, BaseQuickAdapter.OnItemClickListener {


    private RecyclerView recycler_view;
    private View emptyView;
    private LinearLayout ll_search;
    private List<SocialVo.DataVo> mDataVos = new ArrayList<>();
    private SocialFocusAdapter mAdapter;
    private LinearLayoutManager mLinearLayoutManager;
    private View headView;
    private TextView tv_hots;
    /**
     * Fixed at 1; it is passed to the fetch and used as the event tag, so this fragment only
     * receives feed results posted under the tag "1".
     */
    private int searchType = 1;
    private Context mContext;
    private DrawerLayout drawer;
    private Intent mIntent;
    private OnCusScrollListener mOnScrollListener;
    private CommentDialog mCommentDialog;
    /**
     * Number of posts already held in mDataVos, sent as the paging offset; it is reset to 0 on
     * pull-to-refresh and set to mDataVos.size() after each non-empty page.
     */
    private int offest = 0;
    /**
     * Sent with each fetch; when it and offest are both 0, the result is treated as the first
     * page.
     */
    private int sortId = 0;
    private SmartRefreshLayout smart_refresh_layout;

    /**
     * Must be set before the user scrolls for the distance to be reported; SocialFragment uses it
     * to fade its search icon.
     */
    public void setCusOnScrollListener(OnCusScrollListener mOnScrollListener) {
        this.mOnScrollListener = mOnScrollListener;
    }

    public interface OnCusScrollListener {
        void onHeight(int distance);
    }

    public static FocusSocialFragment newInstance() {
        FocusSocialFragment fragment = new FocusSocialFragment();
        return fragment;
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_SOCAIL_DATA_STATE;
    }

    /**
     * Same string as the tag given to registerObserver for feed data, which pairs state events
     * with this fragment's searchType.
     */
    @Override
    protected String getStateEventTag() {
        return String.valueOf(searchType);
    }

    /**
     * A retry from the load-state view re-fetches using the current offest and sortId.
     */
    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        getRemoteData();
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social_focus;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext = getContext();
        // Shown by the adapter when the first page comes back empty.
        emptyView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        headView = View.inflate(mContext, R.layout.include_search, null);
        smart_refresh_layout = (SmartRefreshLayout) getViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);
        headView = View.inflate(mContext, R.layout.include_search, null);
        // The search row and hot text live in the header view, which is attached to the adapter
        // only when a non-empty first page arrives.
        ll_search = (LinearLayout) headView.findViewById(R.id.ll_search);
        tv_hots = (TextView) headView.findViewById(R.id.tv_hots);
        ll_search.setOnClickListener(this);
        mAdapter = new SocialFocusAdapter(R.layout.adapter_item_social_detail, mDataVos);
        //创建默认的线性LayoutManager
        mLinearLayoutManager = new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false);
        //为RecyclerView设置布局管理器：LinearLayoutManager
        recycler_view.setLayoutManager(mLinearLayoutManager);
        recycler_view.setAdapter(mAdapter);
        // Each scroll event reports an offset recomputed from the layout manager, not the dy
        // delta.
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                int scollYDistance = getScollYDistance();
                if (mOnScrollListener != null) {
                    mOnScrollListener.onHeight(scollYDistance);
                }
            }
        });
        mAdapter.setOnItemChildClickListener(this);
        mAdapter.setOnItemClickListener(this);
        // Pull-down calls onRefresh and pull-up calls onLoadmore, and both lead to getRemoteData.
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
    }


    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Feed results: a non-empty success either replaces the list (first page) or extends it,
        // and then offest becomes the new size. Example: a first page of 10 sets offest to 10, and
        // a load-more returning 10 more makes it 20.
        registerObserver(Constants.EVENT_SOCAIL_DATA, String.valueOf(searchType), SocialVo.class).observe(getActivity(), socialVo -> {
            if (socialVo != null && socialVo.success
                    && socialVo.data != null && socialVo.data.size() > 0) {
                if (offest == 0 && sortId == 0) {
                    // Removing before adding keeps exactly one search header after repeated
                    // refreshes.
                    mAdapter.removeAllHeaderView();
                    mAdapter.addHeaderView(headView);
                    mDataVos.clear();
                    mDataVos.addAll(socialVo.data);
                } else {
                    mDataVos.addAll(socialVo.data);
                }
                offest = mDataVos.size();
                loadData();
            } else {
                // An empty or failed result on a later page only stops the spinners and leaves
                // loaded posts in place. On the first page, a successful empty result clears the
                // list, and the empty view is set whether or not the call succeeded.
                if (offest == 0 && sortId == 0) {
                    if (socialVo != null && socialVo.success) {
                        mDataVos.clear();
                        loadData();
                    }
                    mAdapter.setEmptyView(emptyView);
                }
            }
            // Runs for every result, success or not, so the refresh and load-more indicators are
            // closed.
            hideloadHeadAndFoot();
        });
        // Comment-added event: its position indexes mDataVos. The new comment goes at the head of
        // that post's commentVoList, which is created if missing or empty, and commentNum goes up
        // by one.
        registerObserver(Constants.EVENT_ADD_COMMENT_SOCIAL_DATA, SocialCommentVo.class).observe(getActivity(), new Observer<SocialCommentVo>() {
            @Override
            public void onChanged(@Nullable SocialCommentVo socialCommentVo) {
                if (socialCommentVo != null) {
                    SocialVo.DataVo mDataVo = mDataVos.get(socialCommentVo.position);
                    if (mDataVo.commentVoList != null && mDataVo.commentVoList.size() > 0) {
                        SocialVo.DataVo.CommentVoListVo mCommentVoListVo = new SocialVo.DataVo.CommentVoListVo();
                        mCommentVoListVo.userName = socialCommentVo.nickname;
                        mCommentVoListVo.content = socialCommentVo.comContent;
                        mDataVo.commentNum++;
                        mDataVo.commentVoList.add(0, mCommentVoListVo);
                    } else {
                        mDataVo.commentVoList = new ArrayList<>();
                        SocialVo.DataVo.CommentVoListVo mCommentVoListVo = new SocialVo.DataVo.CommentVoListVo();
                        mCommentVoListVo.userName = socialCommentVo.nickname;
                        mCommentVoListVo.content = socialCommentVo.comContent;
                        mDataVo.commentNum++;
                        mDataVo.commentVoList.add(0, mCommentVoListVo);
                    }
                }
                // Relies on mCommentDialog being the dialog opened by the rl_comment click that
                // sent this comment.
                mCommentDialog.dismiss();
                mAdapter.notifyDataSetChanged();
            }
        });
        // The like event carries the new favor count; this observer is bound to the fragment's
        // lifecycle, while the two above use the activity's.
        registerObserver(Constants.EVENT_SOCAIL_LIKE_DATA, SocialCommonVo.class).observe(this, new Observer<SocialCommonVo>() {
            @Override
            public void onChanged(@Nullable SocialCommonVo socialCommonVo) {
                if (socialCommonVo != null) {
                    int position = socialCommonVo.position;
                    // A drop in count means the post was unliked. Example: favorNum 5 with num 4
                    // gives likeStatus 0, and num 6 gives 1; an equal count also gives 1.
                    if (mDataVos.get(position).favorNum > socialCommonVo.num) {
                        mDataVos.get(position).likeStatus = 0;
                    } else {
                        mDataVos.get(position).likeStatus = 1;
                    }
                    mDataVos.get(position).favorNum = socialCommonVo.num;
                    mAdapter.notifyDataSetChanged();
                }
            }
        });
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.loadSocailData(getContext(), offest, searchType, sortId);
    }


    /**
     * Hands the same list object back to the adapter so it redraws the current mDataVos.
     */
    private void loadData() {
        mAdapter.setNewData(mDataVos);
    }


    /**
     * 获取滚动的距离
     *
     * @return
     */
    private int getScollYDistance() {
        int position = mLinearLayoutManager.findFirstVisibleItemPosition();
        View firstVisiableChildView = mLinearLayoutManager.findViewByPosition(position);
        int itemHeight = firstVisiableChildView.getHeight();
        return position * itemHeight - firstVisiableChildView.getTop();
    }


    @Override
    public void onDestroyView() {
        super.onDestroyView();

    }


    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.iv_head_img://点击头像 跳转个人动态页面
                mIntent = new Intent(getContext(), PersonalSocailActivity.class);
                mIntent.putExtra("id", String.valueOf(mDataVos.get(position).uid));
                startActivity(mIntent);
                break;
            case R.id.iv_points://点击点击三点按钮 弹起弹窗
                showDialog(mDataVos.get(position).id);
                break;
            case R.id.iv_focus://点击点赞按钮
                // If the user is not logged in, isInto has already opened the login screen, so the
                // like is skipped.
                if (!isInto()) {
                    return;
                }
                mViewModel.socailLike(getContext(), String.valueOf(mDataVos.get(position).id), position);
                break;
            case R.id.rl_comment: //点击评论
                if (!isInto()) {
                    return;
                }
                //跳转评论，或者添加评论
                mCommentDialog = new CommentDialog(mContext, position, "first", "");
                mCommentDialog.setOnAiteUserListener(new CommentDialog.OnAiteUserListener() {
                    @Override
                    public void onOpenFocusUser() {
                        FollowTaDialog mFlollowTaDialog = FollowTaDialog.newInstance(100);
                        mFlollowTaDialog.setOnSelectUserListener(new FollowTaDialog.OnSelectUserListener() {
                            @Override
                            public void onSelectUserInfo(FollowAiVo.DataVo mDataVo) {
                                mCommentDialog.aiteUserInfo(mDataVo);
                            }

                            @Override
                            public void onOpenKeyboard() {
                                mCommentDialog.openKeyboard();
                            }
                        });
                        mFlollowTaDialog.show(getChildFragmentManager(), "dialog");
                    }
                });
                mCommentDialog.setOnSendListener(new CommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String content, List<FollowAiVo.DataVo> dataVos, int position) {
                        // Mentioned users are sent as a JSON array of id and name; with no
                        // mentions an empty string is sent.
                        String json = "";
                        if (dataVos != null && dataVos.size() > 0) {
                            List<AitUserVo> mDataVos = new ArrayList<>();
                            for (FollowAiVo.DataVo dataVo : dataVos) {
                                AitUserVo itemVo = new AitUserVo();
                                itemVo.id = dataVo.id;
                                itemVo.name = dataVo.nickname;
                                mDataVos.add(itemVo);
                            }
                            json = new Gson().toJson(mDataVos);
                        }
                        mViewModel.addSocialComment(getContext(), content, String.valueOf(mDataVos.get(position).id), json, "0", position);
                    }
                });
                mCommentDialog.show();
                break;
            case R.id.tv_no_comment://点击加入地点
                drawer.open();
                break;
            default:
                break;
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search://文圈搜索
                mIntent = new Intent(mContext, SearchActivity.class);
                mIntent.putExtra("code", 2);
                startActivity(mIntent);
                break;
        }
    }


    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getRemoteData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting both paging values makes the next result replace the list and re-add the
        // header.
        offest = 0;
        sortId = 0;
        getRemoteData();
    }

    /**
     * 隐藏上拉加载，和下拉刷新
     */
    private void hideloadHeadAndFoot() {
        // finishRefresh runs only while a refresh is showing, and finishLoadmore runs whenever
        // load-more is enabled, so one helper ends either kind of request.
        if (smart_refresh_layout.isRefreshing()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void onDismiss(DialogInterface dialog) {
        // Hides the soft keyboard when a dialog that uses this listener closes.
        LogUtils.e("隐藏键盘");
        KeybordUtils.hideSoftKeyboard(getActivity());
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent mIntent = new Intent(getContext(), SocailDetailActivity.class);
        mIntent.putExtra("title", "关注");
        mIntent.putExtra("themeId", String.valueOf(mDataVos.get(position).id));
        startActivity(mIntent);
    }


    /**
     * 判断是否登陆
     *
     * @return
     */
    private boolean isInto() {
        // Returns true when the stored login flag is set; otherwise it opens LoginActivity3 and
        // returns false so the caller stops the action.
        if (PreferenceUtil.getIsLogin()) {
            return true;
        } else {
            startActivity(new Intent(activity, LoginActivity3.class));
            return false;
        }
    }


    /**
     * 显示弹窗
     */
    private void showDialog(int id) {
        // Report menu for one post: the shield option is hidden. Report opens ReportActivity with
        // targetType 1 and the post id, then closes the menu.
        final Dialog dialog = new Dialog(getContext(), R.style.dialog);
        View view = LayoutInflater.from(getContext()).inflate(R.layout.dialog_report, null);
        dialog.setContentView(view);
        dialog.setCanceledOnTouchOutside(true);
        dialog.setCancelable(true);

        TextView tv_report = (TextView) view.findViewById(R.id.tv_report);
        TextView tv_shield = (TextView) view.findViewById(R.id.tv_shield);
        tv_shield.setVisibility(View.GONE);
        tv_report.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(getContext(), ReportActivity.class);
                intent.putExtra("targetType", 1);
                intent.putExtra("id", id);
                startActivity(intent);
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
}
