/*
 * Lists the current user's gallery entries and lets the user comment on or delete them.
 * dataObserver hands this activity to the view model as its callback, and initViews starts the
 * first load by the stored user id. Results come back through myDepot, deleteDepot and
 * sendComment. The adapter reports comment taps to onItemChildClick and delete taps to onDelete,
 * and both pass the user id on to the view model.
 */
package melrivel.shichao.wenle.module.manage.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.data.BaseVo;
import melrivel.shichao.wenle.module.images.dialog.NewCommentDialog;
import melrivel.shichao.wenle.module.manage.adapter.MyDepotAdapter;
import melrivel.shichao.wenle.module.manage.data.MyDepotVo;
import melrivel.shichao.wenle.module.manage.view.MyDepotIView;
import melrivel.shichao.wenle.module.manage.vm.MyDepotViewModel;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class MyDepotActivity extends AbsLifecycleActivity<MyDepotViewModel> implements MyDepotIView, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener, MyDepotAdapter.OnDeleteClickListener {

    private ImageView mIv_back;
    private TextView mTv_title;
    private RecyclerView mRecycler_view;
    /**
     * Entries collect here: myDepot appends to this list, deleteDepot empties it, and each change
     * is followed by notifyDataSetChanged.
     */
    private List<MyDepotVo.MyDepot> mDepot = new ArrayList<>();
    private MyDepotAdapter mDepotAdapter;
    private int mOffset = 0;
    private SmartRefreshLayout mSmart_refresh_layout;
    private boolean mLoadMore;

    @Override
    public int getLayoutId() {
        return R.layout.activity_my_depot;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setMyDepotIView(this);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();

        mIv_back = findViewById(R.id.iv_back);
        mTv_title = findViewById(R.id.tv_title);
        mRecycler_view = findViewById(R.id.recycler_view);
        mSmart_refresh_layout = findViewById(R.id.smart_refresh_layout);

        mRecycler_view.setLayoutManager(new LinearLayoutManager(this));
        mRecycler_view.setHasFixedSize(true);
        mRecycler_view.setNestedScrollingEnabled(false);
        mDepotAdapter = new MyDepotAdapter(R.layout.item_my_depot, mDepot);
        mRecycler_view.setAdapter(mDepotAdapter);
        mDepotAdapter.setOnItemChildClickListener(this);
        mDepotAdapter.setOnDeleteClickListener(this);

        // This first load is answered through myDepot once the view model has a result.
        mViewModel.myDepot(PreferenceUtil.getUserID());
        mTv_title.setText("我的图库");
    }

    @Override
    protected void initListener() {
        super.initListener();
        mIv_back.setOnClickListener(this);
    }

    @Override
    public void myDepot(List<MyDepotVo.MyDepot> vo) {
        // A non-empty result is appended rather than swapped in, so a full reload has to clear the
        // list first. A null or empty result shows the empty view and leaves existing entries in
        // place.
        if (vo != null && vo.size() > 0) {
            mDepot.addAll(vo);
            mDepotAdapter.notifyDataSetChanged();
        } else {
            mDepotAdapter.setEmptyView(emptyView);
        }
    }

    @Override
    public void deleteDepot(BaseVo vo) {
        ToastManage.d(this, "图库删除成功");
        // The list is cleared before the reload because myDepot appends; without this, entries
        // that survived the delete would appear twice.
        mDepot.clear();
        mDepotAdapter.notifyDataSetChanged();
        mViewModel.myDepot(PreferenceUtil.getUserID());
    }

    @Override
    public void sendComment(int statusCode) {
        ToastManage.d(this, "评论成功");
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only comment taps from the gallery adapter are handled; taps on any other child view do
        // nothing.
        if (adapter instanceof MyDepotAdapter) {
            switch (view.getId()) {
                case R.id.tv_depot_comment:
                    NewCommentDialog newCommentDialog = new NewCommentDialog(this);
                    newCommentDialog.setOnSendListener(new NewCommentDialog.OnSendListener() {
                        @Override
                        public void onSend(String content) {
                            // The comment targets the entry at the position that was tapped when
                            // the dialog opened. The dialog closes as soon as the request is sent,
                            // and the confirmation toast comes later through sendComment.
                            mViewModel.sendComment(1, mDepot.get(position).id, PreferenceUtil.getUserID(), 0, 1, content);
                            newCommentDialog.dismiss();
                        }
                    });
                    newCommentDialog.show();
                    break;
            }
        }
    }

    @Override
    public void onDelete(int id) {
        // The depot id from the adapter is forwarded to the view model.
        mViewModel.deleteDepot(id, PreferenceUtil.getUserID());
    }

    @Override
    protected int getContentResId() {
        return R.id.smart_refresh_layout;
    }
}
