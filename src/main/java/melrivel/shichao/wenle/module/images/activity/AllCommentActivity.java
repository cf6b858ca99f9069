/*
 * Shows the paged comments of the gallery item passed in the "depotDetail" extra, with comments as
 * expandable groups and their replies as children. initViews requests the first page, and the view
 * model reports pages through getAllComment and posted comments through sendComment, which starts
 * a refresh. mOffset and mComment carry the paging state between requests: pull-to-refresh resets
 * the offset, and load-more continues from it. Tapping the send area posts a top-level comment,
 * while tapping a group or child posts a reply to that group's comment.
 */
package melrivel.shichao.wenle.module.images.activity;

import android.os.Bundle;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.adapter.AllCommentAdapter;
import melrivel.shichao.wenle.module.images.data.AllComment;
import melrivel.shichao.wenle.module.images.data.DepotDetailsVo;
import melrivel.shichao.wenle.module.images.dialog.NewCommentDialog;
import melrivel.shichao.wenle.module.images.view.AllCommentIView;
import melrivel.shichao.wenle.module.images.vm.AllCommentViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.view.NestedExpandaleListView;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 全部评论页面
 */
public class AllCommentActivity extends AbsLifecycleActivity<AllCommentViewModel> implements AllCommentIView, View.OnClickListener, OnRefreshLoadmoreListener, ExpandableListView.OnGroupClickListener, ExpandableListView.OnChildClickListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private ImageView mIv_back;
    private LinearLayout mEmpty_layout;
    private NestedExpandaleListView mElv_comment;
    private TextView mTv_title;
    private CircleImageView mCiv_avatar;
    private TextView mEd_comment;
    private TextView mIv_send;
    private AllCommentAdapter mCommentAdapter;
    private DepotDetailsVo.DepotDetails mDepotDetail;
    /**
     * Count of comments already in mComment and the offset of the next request; 0 means the next
     * page replaces the list.
     */
    private int mOffset = 0;
    /**
     * True when the last page was full, which keeps load-more enabled.
     */
    private boolean isLoadMore;
    /**
     * The same list instance is handed to the adapter, so changing it and calling
     * notifyDataSetChanged updates the screen.
     */
    private List<AllComment.CommentBean> mComment = new ArrayList<>();

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity as the AllCommentIView that receives results.
        mViewModel.setAllCommentIView(this);
    }

    @Override
    protected void initIntent() {
        super.initIntent();

        // getData and both send handlers read mDepotDetail.gallery without a null check, so the
        // activity needs this extra.
        mDepotDetail = (DepotDetailsVo.DepotDetails) getIntent().getSerializableExtra("depotDetail");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_all_comment;
    }

    @Override
    protected int getContentResId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        loadManager.showSuccess();

        mSmartRefreshLayout = findViewById(R.id.smart_refresh_layout);
        mIv_back = findViewById(R.id.iv_back);
        mElv_comment = findViewById(R.id.elv_comment);
        mTv_title = findViewById(io.rong.imkit.R.id.tv_title);
        mCiv_avatar = findViewById(R.id.civ_avatar);
        mEd_comment = findViewById(R.id.ed_comment);
        mIv_send = findViewById(R.id.iv_send);
        mEmpty_layout = findViewById(R.id.empty_layout);

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);

        mTv_title.setText("全部评论");

        ImageLoaderV4.getInstance().displayImage(this, PreferenceUtil.getHeadImg(), mCiv_avatar);

        getData();

        createAdapter();
    }

    private void createAdapter() {
        mCommentAdapter = new AllCommentAdapter(this, mComment);
        mElv_comment.setAdapter(mCommentAdapter);

        mElv_comment.setOnGroupClickListener(this);

        mElv_comment.setOnChildClickListener(this);
    }

    private void getData() {

        // Asks for up to 10 comments starting at mOffset; this 10 pairs with the size check in
        // getAllComment.
        mViewModel.getAllComment(mDepotDetail.gallery.id, 1, mOffset, 10);
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIv_back.setOnClickListener(this);
        mIv_send.setOnClickListener(this);
        mEd_comment.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.iv_send://发送评论
            // The comment box and the send button open the same dialog.
            case R.id.ed_comment://发送评论
                NewCommentDialog newCommentDialog = new NewCommentDialog(AllCommentActivity.this);
                newCommentDialog.setOnSendListener(new NewCommentDialog.OnSendListener() {
                    @Override
                    public void onSend(String content) {
                        // Top-level comment: targets the gallery's uid with 1 as the fifth
                        // argument, whereas replies in initCommentDialog pass a comment id and 2.
                        mViewModel.sendComment(1, mDepotDetail.gallery.id, PreferenceUtil.getUserID(), mDepotDetail.gallery.uid, 1, content);
                        newCommentDialog.dismiss();
                    }
                });
                newCommentDialog.show();
                break;
        }
    }

    @Override
    public void getAllComment(AllComment allComment) {

        if (allComment.data != null && allComment.data.size() > 0) {

            mEmpty_layout.setVisibility(View.GONE);

            // A page of 10 or more means more may exist; for example, 10 returned enables
            // load-more and 7 disables it.
            if (allComment.data.size() > 9) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }

            // Offset 0 means a first load or a refresh, so old entries are discarded.
            if (mOffset == 0) {
                mComment.clear();
            }

            // Drops a trailing null entry before appending the new page.
            if (mComment.size() > 0 && mComment.get(mComment.size() - 1) == null) {
                mComment.remove(mComment.size() - 1);
            }

            mComment.addAll(allComment.data);
            // After two full pages the offset becomes 20.
            mOffset = mComment.size();

            mSmartRefreshLayout.setEnableLoadmore(isLoadMore);

            // Expands every comment that has replies so they show without a tap; each comment's
            // reply list must be non-null here.
            if (mComment != null) {
                for (int i = 0; i < mComment.size(); i++) {
                    if (mComment.get(i).reply.size() != 0) {
                        mElv_comment.expandGroup(i);
                    }
                }
            }

            mCommentAdapter.notifyDataSetChanged();

        } else {

            // An empty first page shows the empty layout and turns off both gestures; sendComment
            // turns refresh back on.
            if (mOffset == 0) {
                mComment.clear();
                mCommentAdapter.notifyDataSetChanged();
                mEmpty_layout.setVisibility(View.VISIBLE);

                mSmartRefreshLayout.setEnableLoadmore(false);
                mSmartRefreshLayout.setEnableRefresh(false);
            } else {
                // An empty later page keeps the loaded list and leaves the load-more setting
                // unchanged.
                mEmpty_layout.setVisibility(View.GONE);
            }
        }
        // Ends any running refresh or load-more animation in both branches.
        refreshOrLoadmore();
    }

    @Override
    public void sendComment(int type) {
        if (type == 1) {
            ToastManage.d(this, "评论成功");
        } else if (type == 2) {
            ToastManage.d(this, "回复成功");
        }
        // Refresh may have been disabled by an empty first page, and autoRefresh runs onRefresh,
        // which reloads from offset 0 so the new comment appears.
        mSmartRefreshLayout.setEnableRefresh(true);
        mSmartRefreshLayout.autoRefresh();
    }

    /**
     * 上拉加载更多
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        getData();
    }

    /**
     * 下拉刷新 初始化页数
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting the offset makes getAllComment replace the list instead of appending.
        mOffset = 0;
        getData();
    }

    /**
     * 刷新或者加载更多
     */
    private void refreshOrLoadmore() {
        mSmartRefreshLayout.finishRefresh();
        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {

        initCommentDialog(groupPosition);
        // Returning true consumes the click, so tapping a group opens the dialog without
        // collapsing or expanding it.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {

        initCommentDialog(groupPosition);
        // A child click also replies to its group's comment, not to the tapped reply.
        return true;
    }

    private void initCommentDialog(int groupPosition) {
        NewCommentDialog newCommentDialog = new NewCommentDialog(AllCommentActivity.this);
        newCommentDialog.setOnSendListener(new NewCommentDialog.OnSendListener() {
            @Override
            public void onSend(String content) {
                // A reply targets the id of the comment at groupPosition and passes 2.
                mViewModel.sendComment(1, mDepotDetail.gallery.id, PreferenceUtil.getUserID(), mComment.get(groupPosition).id, 2, content);
                newCommentDialog.dismiss();
            }
        });
        newCommentDialog.show();
    }
}
