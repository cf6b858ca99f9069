/*
 * Shows the current user's social posts as a paged list with date headers. initView wires
 * pull-to-refresh and load-more, builds the adapter and asks the view model for the first page.
 * dataObserver registers this fragment as the view model's MeSocailIView, and results come back
 * through uploadUi. uploadUi sets the header flags, appends each item and moves a two-part paging
 * cursor (offset, sortId), and finishRes then stops the refresh animations. The item list is
 * shared with the adapter and changed in place.
 */
package melrivel.shichao.wenle.module.mine.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.OrientationHelper;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.mine.adapter.MeSocailAdapter;
import melrivel.shichao.wenle.module.mine.view.MeSocailIView;
import melrivel.shichao.wenle.module.mine.vm.SocialAnimalViewModel;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class MSocialFragment extends AbsLifecycleFragment<SocialAnimalViewModel> implements MeSocailIView,BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MeSocailAdapter mSocailAdapter;
    /**
     * Accumulated rows across all pages. The adapter gets this same list object, and onItemClick
     * indexes it by adapter position, so its order must match what is shown.
     */
    private List<SocialVo.DataVo> mDataVos = new ArrayList<>();
    /**
     * Paging cursor: the number of items held, plus the id of the last one in sortId. When both
     * are 0, uploadUi treats the next successful result as a first page and replaces the list.
     */
    private int offset = 0;
    private int sortId = 0;

    public static MSocialFragment newInstance() {
        return new MSocialFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) getViewById(R.id.recycler_view);

        createAdapter();

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Load-more sends the cursor as the last successful page left it.
                mViewModel.loadSocailData(String.valueOf(PreferenceUtil.getUserID()), offset, sortId);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Only the cursor is reset here. The list is cleared in uploadUi once a result
                // arrives, so a failed refresh leaves the old rows on screen.
                offset = 0;
                sortId = 0;
                mViewModel.loadSocailData(String.valueOf(PreferenceUtil.getUserID()), offset, sortId);
            }
        });

        mViewModel.loadSocailData(String.valueOf(PreferenceUtil.getUserID()), offset, sortId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setMeSocailIView(this);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retrying from the error state reuses the current cursor, so a failed load-more asks for
        // the same page again.
        mViewModel.loadSocailData(String.valueOf(PreferenceUtil.getUserID()), offset, sortId);
    }

    private void createAdapter() {
        mSocailAdapter = new MeSocailAdapter(R.layout.adapter_item_me_socail, mDataVos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mSocailAdapter);

        mSocailAdapter.setOnItemClickListener(this);
    }

    @Override
    public void uploadUi(ViewStatus viewStatus, List<SocialVo.DataVo> mDataVos) {

        switch (viewStatus) {
            case NoNetWork:
                // The string tells ErrorState which case occurred: "1" for no network, "2" for a
                // failed request.
                this.showError(ErrorState.class, "1");
                break;
            case OnFail:
                this.showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                this.showSuccess();

                if (offset == 0 && sortId == 0) {
                    this.mDataVos.clear();
                }

                // Each item is compared with the last item already in the list. Because items are
                // appended inside the loop, that is its direct predecessor. The first item of an
                // empty list gets both flags. Otherwise a new year sets showYeay; a new month, or
                // the same month with a new day, sets showDay. For example, 2019-05-03 then
                // 2019-06-03 sets showDay, and a second 2019-06-03 sets neither.
                if (mDataVos != null && mDataVos.size() > 0) {
                    for (int i = 0; i < mDataVos.size(); i++) {
                        String time = mDataVos.get(i).time;
                        mDataVos.get(i).year = DateUtil.getWLTimeYear(time);
                        mDataVos.get(i).month = DateUtil.getWLTimeMonth(time);
                        mDataVos.get(i).day = DateUtil.getWLTimeDay(time);

                        if (this.mDataVos.size() == 0) {
                            mDataVos.get(i).showYeay = true;
                            mDataVos.get(i).showDay = true;

                        } else {
                            if (!this.mDataVos.get(this.mDataVos.size() - 1).year.equals(mDataVos.get(i).year)) {
                                mDataVos.get(i).showYeay = true;
                            }

                            if (!this.mDataVos.get(this.mDataVos.size() - 1).month.equals(mDataVos.get(i).month)) {
                                mDataVos.get(i).showDay = true;
                            } else {
                                if (!this.mDataVos.get(this.mDataVos.size() - 1).day.equals(mDataVos.get(i).day)) {
                                    mDataVos.get(i).showDay = true;
                                }
                            }
                        }

                        // Appending before the next iteration is what lets the following item
                        // compare against this one.
                        this.mDataVos.add(mDataVos.get(i));
                    }

                    // For example, a first page of 10 items whose last id is 57 leaves offset 10
                    // and sortId 57, and the next load-more sends those values.
                    offset = this.mDataVos.size();
                    sortId = this.mDataVos.get(this.mDataVos.size() - 1).id;
                    mSocailAdapter.notifyDataSetChanged();

                } else {
                    // An empty first page shows the empty view. An empty later page leaves the
                    // list and cursor unchanged.
                    if (offset == 0 && sortId == 0) {
                        mSocailAdapter.setEmptyView(emptyView);
                        mSocailAdapter.notifyDataSetChanged();
                    }
                }
                break;
            default:
                break;
        }

        // Runs for every status, errors included, so the refresh header and load-more footer stop
        // in all cases.
        finishRes();
    }

    private void finishRes() {
        if (mSmartRefreshLayout.isEnableRefresh()) {
            mSmartRefreshLayout.finishRefresh();
        }

        if (mSmartRefreshLayout.isEnableLoadmore()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }

    @Override
    protected Object getStateEventKey() {
        // Key for this fragment's state events. It differs from MTopicFragment's key.
        return "msocialfragment";
    }

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me_social;
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // The id is sent as a string under "themeId".
        SocialVo.DataVo dataVo = this.mDataVos.get(position);
        Intent intent = new Intent(activity, SocailDetailActivity.class);
        intent.putExtra("title", "圈子详情");
        intent.putExtra("themeId", String.valueOf(dataVo.id));
        startActivity(intent);
    }
}
