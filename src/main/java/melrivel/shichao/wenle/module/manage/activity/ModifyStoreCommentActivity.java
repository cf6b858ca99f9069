/*
 * Lists a store's comments with pull-to-refresh and load-more, above three rating bars and a total
 * count. Paging is offset based: offset equals the number of comments already loaded, and a
 * refresh resets it to 0. Each request parses the storeId extra to an int and sends it with the
 * current offset, and replies arrive in getCommentList with a ViewStatus. The adapter wraps
 * commentList directly, so changing that list and then calling notifyDataSetChanged updates the
 * view.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.adapter.ModifyStoreCommentAdapter;
import melrivel.shichao.wenle.module.manage.view.ModifyStoreCommentIView;
import melrivel.shichao.wenle.module.manage.vm.ModifyStoreCommentViewModel;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;

//修改    点评
public class ModifyStoreCommentActivity extends AbsLifecycleActivity<ModifyStoreCommentViewModel> implements ModifyStoreCommentIView, OnRefreshLoadmoreListener {
    private ImageView iv_back;
    private TextView tv_title;
    private SmartRefreshLayout smart_refresh_layout;
    private CBRatingBar ratingbar_link_up, ratingbar_service_quality, ratingbar_store_environment;
    private TextView tv_link_up, tv_service_quality, tv_store_environment, tv_comment_num;
    private RecyclerView recycler_view;
    private ModifyStoreCommentAdapter mAdapter;
    private List<GetCommentListVo.GetCommentList.CommentList> commentList = new ArrayList<>();
    private String storeId;
    /**
     * Starts false, so load-more stays disabled until a page of at least 10 comments arrives.
     */
    private boolean isloadmore;//是否去加载
    private int offset = 0;//下标

    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_modify_store_comment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        smart_refresh_layout = findViewById(R.id.smart_refresh_layout);
        ratingbar_link_up = findViewById(R.id.ratingbar_link_up);
        tv_link_up = findViewById(R.id.tv_link_up);
        ratingbar_service_quality = findViewById(R.id.ratingbar_service_quality);
        tv_service_quality = findViewById(R.id.tv_service_quality);
        ratingbar_store_environment = findViewById(R.id.ratingbar_store_environment);
        tv_store_environment = findViewById(R.id.tv_store_environment);
        tv_comment_num = findViewById(R.id.tv_comment_num);
        recycler_view = findViewById(R.id.recycler_view);
        tv_title.setText("评价管理");
        smart_refresh_layout.setOnRefreshLoadmoreListener(ModifyStoreCommentActivity.this);
        smart_refresh_layout.setEnableLoadmore(isloadmore);

        initData();
        createAdapter();
    }

    /**
     * Returns early while the loaded list is empty, so the header keeps its previous values. A
     * count of 0 hides the count label. Each score string is parsed with Float.parseFloat, so a
     * non-numeric value throws; for example, communication "4.5" gives 4.5 stars and the text
     * "4.5", two spaces, then its status.
     */
    private void setTitleData(GetCommentListVo.GetCommentList commentList) {
        if (this.commentList == null || this.commentList.size() == 0) {
            return;
        }
        if (commentList.count != 0) {
            tv_comment_num.setVisibility(View.VISIBLE);
            tv_comment_num.setText("全部" + commentList.count + "条评论");
        } else {
            tv_comment_num.setVisibility(View.GONE);
        }
        if (commentList != null) {
            if (commentList.score != null) {
                ratingbar_link_up.setStarProgress(Float.parseFloat(commentList.score.communication));
                tv_link_up.setText(commentList.score.communication+"  "+commentList.score.communicationStatus);
                ratingbar_service_quality.setStarProgress(Float.parseFloat(commentList.score.serviceScore));
                tv_service_quality.setText(commentList.score.serviceScore+"  "+commentList.score.serviceScoreStatus);
                ratingbar_store_environment.setStarProgress(Float.parseFloat(commentList.score.storeEnvironment));
                tv_store_environment.setText(commentList.score.storeEnvironment+"  "+commentList.score.storeEnvironmentStatus);
            }
        }

    }

    private void initData() {
        // Parsing the storeId extra throws NumberFormatException if it is missing or not numeric.
        mViewModel.getCommentList(Integer.parseInt(storeId), offset);
    }

    private void createAdapter() {
        recycler_view.setLayoutManager(new LinearLayoutManager(ModifyStoreCommentActivity.this, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ModifyStoreCommentAdapter(R.layout.adapter_item_modify_comment, commentList);
        recycler_view.setAdapter(mAdapter);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setModifyStoreCommentIView(ModifyStoreCommentActivity.this);
    }

    @Override
    public void getCommentList(ViewStatus viewStatus, GetCommentListVo data) {
        switch (viewStatus) {
            case OnSuccess:
                showSuccess();
                if (data.data == null || data.data.size() <= 0) {
                    // An empty reply clears the list and shows the empty view only on the first
                    // page; on a later page the loaded comments are kept.
                    if (offset == 0) {
                        commentList.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(emptyView);
                    }
                    tv_comment_num.setVisibility(View.INVISIBLE);
                } else {
                    // 10 or more comments in the first entry counts as a full page and keeps
                    // load-more enabled.
                    if (data.data.get(0).data.size() >= 10) {
                        isloadmore = true;
                    } else {
                        isloadmore = false;
                    }
                    // offset 0 means this reply is a first load or a refresh, so it replaces the
                    // list instead of extending it.
                    if (offset == 0) {
                        commentList.clear();
                    }
                    if (commentList.size() > 0) {
                        // A trailing null entry is dropped before new items are appended, so it
                        // never ends up in the middle of the list.
                        if (commentList.get(commentList.size() - 1) == null) {//如果是null值的话移除
                            commentList.remove(commentList.size() - 1);
                        }
                    }
                    commentList.addAll(data.data.get(0).data);
                    // Example: a first page of 10 gives offset 10 and keeps load-more on; a next
                    // page of 4 gives offset 14 and turns load-more off.
                    offset = commentList.size();
                    smart_refresh_layout.setEnableLoadmore(isloadmore);
                    mAdapter.notifyDataSetChanged();
                    setTitleData(data.data.get(0));
                }
                break;
            case OnFail:
                // Each failure kind shows the ErrorState page with its own code argument: 2 for a
                // failure, 1 for no network.
                showError(ErrorState.class, "2");
                break;
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
        }
        // Runs for every status, so a failed request still stops the spinner.
        refreshOrLoadmore();
    }

    private void refreshOrLoadmore() {
        // Stops both indicators whichever gesture started the request; the refresh one is closed
        // only while refresh is enabled.
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        smart_refresh_layout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from the current offset, which the previous successful reply set to the number
        // of loaded comments.
        mViewModel.getCommentList(Integer.parseInt(storeId), offset);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting offset to 0 makes the success branch clear the list before adding the new
        // page.
        offset = 0;
        mViewModel.getCommentList(Integer.parseInt(storeId), offset);
    }


}
