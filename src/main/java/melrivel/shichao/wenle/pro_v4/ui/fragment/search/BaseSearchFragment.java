/*
 * Shared base for paged search lists. initView wires a SmartRefreshLayout and a TRecyclerView
 * using the two abstract factories, and pauses Glide while the list scrolls. lazyLoad and
 * pull-to-refresh clear isLoadMore and call getRemoteData; load-more sets it and calls the
 * getLoadMoreData hook. Subclasses pass results to setData, which either replaces the list or
 * appends a page.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.search;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;

import java.util.Collection;
import java.util.List;

import melrivel.shichao.wenle.R;

public abstract class BaseSearchFragment<T extends AbsViewModel, Y> extends AbsLifecycleFragment<T>
        implements OnRefreshLoadmoreListener {

    protected SmartRefreshLayout mSmartRefreshLayout;
    protected TRecyclerView mRecyclerView;

    /**
     * 列表起始页
     */
    protected String lastId = null;
    /**
     * 是否加载更多
     */
    protected boolean isLoadMore = true;
    /**
     * 是否请求成功
     */
    protected boolean isLoading = true;

    /**
     * oldItems holds every item shown so far. newItems holds the latest refresh batch, which is
     * copied into oldItems.
     */
    protected ItemData oldItems;
    protected ItemData newItems;
    protected boolean isRefresh = false;

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        oldItems = new ItemData();
        newItems = new ItemData();

        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smart_refresh_layout);
        mRecyclerView = (TRecyclerView) getViewById(R.id.t_recycler_view);

        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.setAdapter(createAdapter());

        mSmartRefreshLayout.setOnRefreshLoadmoreListener(this);

        // Glide requests pause while the list drags or settles and resume when it is idle. The
        // call is skipped when activity is null.
        mRecyclerView.addOnScrollStateListener(state -> {
            if (state == RecyclerView.SCROLL_STATE_IDLE) {
                if (activity != null) Glide.with(activity).resumeRequests();
            } else {
                if (activity != null) Glide.with(activity).pauseRequests();
            }
        });
    }

    @Override
    protected void lazyLoad() {
        isLoadMore = false;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        isLoadMore = true;
        getLoadMoreData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Refresh drops the lastId cursor and marks a non-append load before fetching.
        lastId = null;
        isRefresh = true;
        isLoadMore = false;
        getRemoteData();
    }

    /**
     * The triggering call must set isLoadMore before the result arrives. True appends through
     * onLoadMoreSuccess, and false replaces through onRefreshSuccess.
     */
    protected void setData(List<?> data) {
        if (isLoadMore) {
            onLoadMoreSuccess(data);
        } else {
            onRefreshSuccess(data);
        }
    }

    protected void getLoadMoreData() {

    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract DelegateAdapter createAdapter();

    /**
     * 设置刷新成功
     *
     * @param data 获取成功的数据列表
     */
    protected void onRefreshSuccess(Collection<?> data) {

        newItems.clear();
        newItems.addAll(data);
        oldItems.clear();
        oldItems.addAll(newItems);

        // A batch under 20 items, for example 12, passes true to refreshComplete, while 20 or more
        // passes false. Load-more uses the same threshold.
        if (data.size() < 20) {
            mRecyclerView.refreshComplete(oldItems, true);
        } else {
            mRecyclerView.refreshComplete(oldItems, false);
        }
        isRefresh = false;
    }

    protected void onLoadMoreSuccess(List<?> data) {

        isLoading = true;
        // Clearing isLoadMore makes the next setData a replace unless onLoadmore sets it again.
        // Only the new page goes to loadMoreComplete, while oldItems keeps the accumulated list.
        isLoadMore = false;

        oldItems.addAll(data);

        if (data.size() < 20) {
            mRecyclerView.loadMoreComplete(data, true);
        } else {
            mRecyclerView.loadMoreComplete(data, false);
        }
    }

}
