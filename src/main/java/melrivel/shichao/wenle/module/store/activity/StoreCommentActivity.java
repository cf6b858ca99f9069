/*
 * Shows a store's comment page: three rating bars with labels, the total comment count and an
 * expandable list of comments. loadData parses the store id from the intent and sends it to the
 * view model, both at startup and from onStateRefresh. The view model replies through
 * getCommentList because dataObserver registers this activity as its StoreCommentIView. That
 * callback reads everything from the first element of the returned list and builds the list
 * adapter through onCreateAdapter.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.os.Bundle;
import android.support.v4.widget.NestedScrollView;
import android.view.View;
import android.widget.ExpandableListView;
import android.widget.TextView;

import com.cb.ratingbar.CBRatingBar;
import com.library.R;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.module.store.adapter.CommentExpandableListAdapter;
import melrivel.shichao.wenle.module.store.data.GetCommentListVo;
import melrivel.shichao.wenle.module.store.view.StoreCommentIView;
import melrivel.shichao.wenle.module.store.vm.StoreCommentViewModel;
import melrivel.shichao.wenle.module.view.NestedExpandaleListView;

public class StoreCommentActivity extends AbsLifecycleActivity<StoreCommentViewModel> implements ExpandableListView.OnGroupClickListener , ExpandableListView.OnChildClickListener, StoreCommentIView {

    private NestedExpandaleListView expandablelistview_comment;
    private NestedScrollView scrollView;
    private CommentExpandableListAdapter mCommentExpandableListAdapter;
    private List<GetCommentListVo.GetCommentList> mCommentList = new ArrayList<>();
    private CBRatingBar ratingbar_link_up;
    private TextView tv_link_up;
    private CBRatingBar ratingbar_service_quality;
    private TextView tv_service_quality;
    private CBRatingBar ratingbar_store_environment;
    private TextView tv_store_environment;
    private TextView tv_comment_num;
    private String storeId;
    private int offset = 0;
    /**
     * Last non-empty reply list; only its first element is read for scores, count and comment
     * rows.
     */
    private List<GetCommentListVo.GetCommentList> getCommentLists;
    private SmartRefreshLayout smart_refresh_layout;

    @Override
    protected void initIntent() {
        super.initIntent();
        storeId = getIntent().getStringExtra("storeId");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        // This id comes from the imported library R; every other id and the layout use the app's R
        // by full name.
        scrollView = (NestedScrollView) findViewById(R.id.scrollView);
        ratingbar_link_up = (CBRatingBar) findViewById(melrivel.shichao.wenle.R.id.ratingbar_link_up);
        tv_link_up = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_link_up);
        ratingbar_service_quality = (CBRatingBar) findViewById(melrivel.shichao.wenle.R.id.ratingbar_service_quality);
        tv_service_quality = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_service_quality);
        ratingbar_store_environment = (CBRatingBar) findViewById(melrivel.shichao.wenle.R.id.ratingbar_store_environment);
        tv_store_environment = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_store_environment);
        tv_comment_num = (TextView) findViewById(melrivel.shichao.wenle.R.id.tv_comment_num);
        expandablelistview_comment = (NestedExpandaleListView) findViewById(melrivel.shichao.wenle.R.id.expandablelistview_comment);
        scrollView.setFocusable(true);
        scrollView.setFocusableInTouchMode(true);
        // The scroll view is made focusable and requests focus, so it holds focus ahead of the
        // list inside it.
        scrollView.requestFocus();
        //评论列表
        loadData();
    }

    private void loadData(){
        // storeId must be a decimal integer string; the request passes 10 and 0 after it.
        mViewModel.getCommentList(Integer.parseInt(storeId),10,0);
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    private void onCreateAdapter(){
        // Only the first reply element's data drives the groups. When it is empty, no adapter is
        // set and the list stays blank.
        if (getCommentLists.get(0).data != null && getCommentLists.get(0).data.size() >0){
            mCommentExpandableListAdapter = new CommentExpandableListAdapter(this,getCommentLists);
            expandablelistview_comment.setAdapter(mCommentExpandableListAdapter);
            expandablelistview_comment.setOnGroupClickListener(this);
            expandablelistview_comment.setOnChildClickListener(this);
            for(int i=0; i<getCommentLists.get(0).data.size(); i++)
            {
                // Example: replyType values 0, 1, 2 expand groups 1 and 2 and leave group 0
                // closed.
                if (getCommentLists.get(0).data.get(i).replyType != 0){
                    expandablelistview_comment.expandGroup(i);
                }
            }
        }
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setStoreCommentIView(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public boolean onGroupClick(ExpandableListView parent, View v, int groupPosition, long id) {
        // Returning true consumes the click, so the default expand or collapse toggle never runs.
        // Groups keep the state set in onCreateAdapter.
        return true;
    }

    @Override
    public boolean onChildClick(ExpandableListView parent, View v, int groupPosition, int childPosition, long id) {
        // Child clicks are consumed the same way, with no further action.
        return true;
    }


    @Override
    public int getLayoutId() {
        return melrivel.shichao.wenle.R.layout.activity_store_comment;
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        loadData();
    }

    @Override
    public void getCommentList(GetCommentListVo getCommentListVo) {
        // A null or empty reply changes nothing on screen.
        if (getCommentListVo.data != null && getCommentListVo.data.size() > 0){
            this.getCommentLists = getCommentListVo.data;
            onCreateAdapter();
            // A count of 0 leaves the count label as the layout set it.
            if (getCommentLists.get(0).count != 0){
                tv_comment_num.setText("全部"+getCommentLists.get(0).count+"条评论");
            }
            // score on the first element must be non-null, and each score string must parse as a
            // float or Float.parseFloat throws NumberFormatException.
            if (getCommentLists.get(0).score.communication != null){
                ratingbar_link_up.setStarProgress(Float.parseFloat(getCommentLists.get(0).score.communication));
                // The label shows the score alone, or the score, two spaces and the status; for
                // example, "4.5" with status S gives "4.5  S".
                tv_link_up.setText(getCommentLists.get(0).score.communicationStatus == null ? getCommentLists.get(0).score.communication:getCommentLists.get(0).score.communication+"  " +getCommentLists.get(0).score.communicationStatus);
            }
            if (getCommentLists.get(0).score.serviceScore != null){
                ratingbar_service_quality.setStarProgress(Float.parseFloat(getCommentLists.get(0).score.serviceScore));
                tv_service_quality.setText(getCommentLists.get(0).score.serviceScoreStatus == null ? getCommentLists.get(0).score.serviceScore:getCommentLists.get(0).score.serviceScore+"  " +getCommentLists.get(0).score.serviceScoreStatus);
            }
            if (getCommentLists.get(0).score.storeEnvironment != null){
                ratingbar_store_environment.setStarProgress(Float.parseFloat(getCommentLists.get(0).score.storeEnvironment));
                tv_store_environment.setText(getCommentLists.get(0).score.storeEnvironmentStatus == null ? getCommentLists.get(0).score.storeEnvironment:getCommentLists.get(0).score.storeEnvironment+"  " +getCommentLists.get(0).score.storeEnvironmentStatus);
            }
        }
    }
}
