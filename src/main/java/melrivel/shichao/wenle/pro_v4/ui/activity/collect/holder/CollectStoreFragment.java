/*
 * Shows the user's collected stores as a paged pull-to-refresh list and opens the store screen
 * when an item is tapped. Setting a flag leads to getRemoteData, which asks the view model for the
 * page at lastId. The observer then passes the answer to setData, which replaces or appends items
 * according to isLoadMore. The offset is kept in the running counter last. A refresh asked for
 * while a load-more request is in flight is deferred through refreshPending until that answer has
 * been handled.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.collect.holder;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.apkfuns.logutils.LogUtils;
import com.bumptech.glide.Glide;
import com.lorvinix.base.AbsLifecycleFragment;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectStoreVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.collect.CollectViewModel;

public class CollectStoreFragment extends AbsLifecycleFragment<CollectViewModel> implements OnRefreshListener,OnItemClickListener {

    private TRecyclerView mTRecyclerView;
    /**
     * Offset sent with each request, stored as a string; "0" asks for the first page.
     */
    private String lastId = "0";
    /**
     * Decides how setData treats the next answer: true appends it, false replaces the list.
     */
    private boolean isLoadMore = true;
    private boolean isLoading = false;
    private boolean isRefresh = false;
    private ItemData oldItems;
    private ItemData newItems;
    /**
     * Number of items loaded so far; lastId is built from it.
     */
    private int last = 0;
    /**
     * Set when a refresh is asked for while a load-more request is still pending.
     */
    private boolean refreshPending = false;


    public static CollectStoreFragment newInstance() {
        return new CollectStoreFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTRecyclerView = getViewById(R.id.t_recycler_view);
        mTRecyclerView.setAdapter(createAdapter());
        mTRecyclerView.setLayoutManager(createLayoutManager());
        mTRecyclerView.addOnRefreshListener(this);
        // Pause image loading while the list scrolls
        mTRecyclerView.addOnScrollStateListener(newState -> {
            if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                // Image requests resume once scrolling stops. The null check skips Glide when the
                // fragment has no activity.
                if (activity != null) Glide.with(activity).resumeRequests();
            } else {
                if (activity != null) Glide.with(activity).pauseRequests();
            }
        });
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(Constants.EVENT_KEY_COLLECT_USER_STORE_DATA, CollectStoreListVo.class).observe(this, new Observer<CollectStoreListVo>() {
            @Override
            public void onChanged(@Nullable CollectStoreListVo collectStoreListVo) {
                if (collectStoreListVo != null) {
                    setData(collectStoreListVo.mCollectStoreVos);
                } else {
                    isLoading = false;
                }
                // This check runs after setData, whose load-more path clears isLoading, so the
                // deferred onRefresh goes through instead of deferring again. A null answer clears
                // isLoading first for the same reason.
                if (refreshPending) {
                    refreshPending = false;
                    onRefresh();
                }
            }
        });
    }


    private RecyclerView.Adapter createAdapter() {
        return AdapterPool.newInstance().getCollect(activity)
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_COLLECT_USER_STORE_STATUS;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        oldItems = new ItemData();
        newItems = new ItemData();
        // Clearing the flag before the first request routes its answer to onRefreshSuccess.
        isLoadMore=false;
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.queryFavorsStore(lastId);
    }

    @Override
    protected void onStateRefresh() {
        onRefresh();
    }


    @Override
    public void onRefresh() {
        // lastId and isRefresh are set even when the request is deferred. The pending load-more
        // answer then overwrites lastId, and the deferred call sets it back to "0".
        lastId = "0";
        isRefresh = true;
        LogUtils.e("isLoadMore 快速滑动");
        // A pending load-more answer is handled first; the refresh is sent when it arrives.
        if (isLoading) {
            // isLoadMore stays true here, so the pending answer is still appended before the
            // refresh replaces the list.
            refreshPending = true;
            return;
        }
        isLoadMore = false;
        getRemoteData();
    }

    @Override
    public void onLoadMore() {
        LogUtils.e("isLoadMore 快速滑动会引起多次调用");
        isLoadMore = true;
        // Fast scrolling can call this many times in a row. While a request is in flight, a call
        // only sets isLoadMore and sends nothing.
        if (!isLoading) {
            getLoadMoreData();//刷数据
            isLoading = true;
        }
    }

    protected void onRefreshSuccess(final Collection<?> dataList) {

        newItems.clear();
        newItems.addAll(dataList);


        oldItems.clear();
        oldItems.addAll(newItems);
        // The counter restarts at the size of the refresh page; for example, 10 items give last
        // 10.
        last = dataList.size();

        lastId = FRString.valueOf(last);


        // A page of fewer than 10 items passes true, anything larger passes false.
        if (dataList.size() < 10) {
            mTRecyclerView.refreshComplete(oldItems, true);
        } else {
            mTRecyclerView.refreshComplete(oldItems, false);
        }
        // Only onLoadMoreSuccess and a null answer clear isLoading.
        isRefresh = false;
    }

    protected void onLoadMoreSuccess(final List<?> dataList) {
        isLoading = false;
        isLoadMore = false;
        oldItems.addAll(dataList);

        // Example: after a 10-item refresh, a 10-item page gives last 20 and the false flag, and a
        // following 3-item page gives 23 and the true flag.
        last += dataList.size();
        lastId = FRString.valueOf(last);


        if (dataList.size() < 10) {
            mTRecyclerView.loadMoreComplete(dataList, true);
        } else {
            mTRecyclerView.loadMoreComplete(dataList, false);
        }
    }

    private void getLoadMoreData() {
        getRemoteData();
    }


    protected void setData(List<?> list) {
        LogUtils.e("isLoadMore" + isLoadMore);
        if (isLoadMore) {
            onLoadMoreSuccess(list);
        } else {
            onRefreshSuccess(list);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object object) {

        // Only store items open the store screen, passing their storeId. Other objects are
        // ignored.
        if (object instanceof CollectStoreVo) {
        CollectStoreVo  data = (CollectStoreVo) object;
            Intent intent = new Intent(activity, BStoreActivityV4.class);
            intent.putExtra("storeId",data.storeId);
            startActivity(intent);
        }


    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }


    /**
     * @return 列表页面布局文件
     */
    @Override
    public int getLayoutResId() {
        return R.layout.fragment_inner_list;
    }

}
