/*
 * Shows the user's topics as a paged list built on the same view model class as the social list.
 * The only paging cursor is offset, the number of items held. Load-more takes it from the list
 * size when the request is made, and refresh sets it to 0. uploadUi, called by the view model once
 * dataObserver has registered this fragment, clears the list on a first page, appends results and
 * enables or disables load-more based on page size. finishRes then ends the refresh and load
 * animations.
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
import melrivel.shichao.wenle.module.mine.adapter.MeTopicAdapter;
import melrivel.shichao.wenle.module.mine.view.MeTopicIView;
import melrivel.shichao.wenle.module.mine.vm.SocialAnimalViewModel;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic.SearchTopicResultVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.topic.TopicChildActivity;

public class MTopicFragment extends AbsLifecycleFragment<SocialAnimalViewModel> implements MeTopicIView,BaseQuickAdapter.OnItemClickListener {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private MeTopicAdapter mAdapter;
    private List<SearchTopicResultVo.DataVo> mDataVos = new ArrayList<>();

    public static MTopicFragment newInstance() {
        return new MTopicFragment();
    }

    /**
     * A value of 0 marks the pending request as a first page. Unlike the social list, it is set
     * when a request is sent, not when a result arrives.
     */
    private int offset = 0;

    @Override
    public int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smartRefreshLayout);
        mRecyclerView = (RecyclerView) getViewById(R.id.recycler_view);

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // For example, with 20 topics held, load-more requests offset 20.
                offset = mDataVos.size();
                mViewModel.getloadTopicData(offset);
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                mViewModel.getloadTopicData(offset);
            }
        });

        createAdapter();
        // The first load runs with offset 0, so a successful result clears the list before filling
        // it.
        mViewModel.getloadTopicData(offset);
    }

    private void createAdapter() {
        mAdapter = new MeTopicAdapter(R.layout.adapter_item_me_topic, mDataVos);
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, OrientationHelper.VERTICAL, false));
        mRecyclerView.setAdapter(mAdapter);

        mAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_me_topic;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Makes this fragment the MeTopicIView through which the view model calls uploadUi.
        mViewModel.setMeTopicIView(this);
    }

    @Override
    public void uploadUi(ViewStatus viewStatus, List<SearchTopicResultVo.DataVo> mDataVos) {
        switch (viewStatus) {
            case NoNetWork:
                this.showError(ErrorState.class, "1");
                break;
            case OnFail:
                this.showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                this.showSuccess();

                // Clearing waits for a successful first-page result, so a failed refresh keeps the
                // old rows.
                if (offset == 0) {
                    this.mDataVos.clear();
                }

                if (mDataVos != null && mDataVos.size() > 0) {
                    // A page of fewer than 10 is taken as the last one and turns load-more off;
                    // for example, 7 items disable it. A full page turns it back on, which is how
                    // a refresh restores paging after the end was reached.
                    if (mDataVos.size() < 10) {
                        mSmartRefreshLayout.setEnableLoadmore(false);
                    } else {
                        mSmartRefreshLayout.setEnableLoadmore(true);
                    }
                    this.mDataVos.addAll(mDataVos);
                } else {
                    // An empty first page shows the empty view. An empty later page changes
                    // neither the list nor the load-more setting.
                    if (offset == 0) {
                        mAdapter.setEmptyView(emptyView);
                    }
                }

                // Notifies on every success, so a list cleared by a first page that came back
                // empty is redrawn too.
                mAdapter.notifyDataSetChanged();
                break;
            default:
                break;
        }

        finishRes();
    }

    private void finishRes() {
        // Each finish call is made only when that gesture is enabled, except load-more, which is
        // finished even when a short last page has just turned it off.
        if (mSmartRefreshLayout.isEnableRefresh()) {
            mSmartRefreshLayout.finishRefresh();
        }

        mSmartRefreshLayout.finishLoadmore();
    }

    @Override
    protected Object getStateEventKey() {
        // Key for this fragment's state events. It differs from MSocialFragment's key.
        return "MTopicFragment";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        Intent intent = new Intent(activity, TopicChildActivity.class);
        // Reads from the accumulated field list by adapter position and passes the topic's id
        // under "topicId".
        intent.putExtra("topicId", mDataVos.get(position).id);
        startActivity(intent);
    }
}
