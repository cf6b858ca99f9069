/*
 * Shows the user's collected goods as a paged pull-to-refresh list and opens the detail screen
 * when an item is tapped. onRefresh and onLoadMore set flags and call getRemoteData, which asks
 * the view model for the page starting at lastId. The answer arrives through the observer
 * registered in dataObserver. setData then routes it by isLoadMore to the refresh or load-more
 * handler, which updates the item buffers, advances lastId and tells the list whether another page
 * may follow.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.collect.holder;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.lorvinix.base.AbsLifecycleFragment;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.collect.CollectGoodVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.collect.CollectViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;

public class CollectGoodsFragment extends AbsLifecycleFragment<CollectViewModel> implements OnRefreshListener,OnItemClickListener {

    private TRecyclerView mTRecyclerView;
    private String mCatalogId;
    /**
     * Offset sent with each request, stored as a string; "0" asks for the first page.
     */
    private String lastId = "0";
    /**
     * Decides how setData treats the next answer: true appends it to the list, false replaces the
     * list.
     */
    private boolean isLoadMore = true;
    private boolean isLoading = false;
    private boolean isRefresh = false;
    /**
     * oldItems holds every item shown so far; newItems holds a copy of the last refresh page. Both
     * are created in lazyLoad, so the success handlers rely on lazyLoad having run first.
     */
    private ItemData oldItems;
    private ItemData newItems;

    public static CollectGoodsFragment newInstance() {
        return new CollectGoodsFragment();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mTRecyclerView = getViewById(R.id.t_recycler_view);
        mTRecyclerView.setAdapter(createAdapter());
        mTRecyclerView.setLayoutManager(createLayoutManager());
        mTRecyclerView.addOnRefreshListener(this);
    }

    private RecyclerView.Adapter createAdapter() {
        return AdapterPool.newInstance().getCollect(activity)
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_COLLECT_USER_GOOD_STATUS;
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(Constants.EVENT_KEY_COLLECT_USER_GOOD_DATA, CollectGoodListVo.class).observe(this, new Observer<CollectGoodListVo>() {
            @Override
            public void onChanged(@Nullable CollectGoodListVo collectGoodListVo) {
                if (collectGoodListVo!=null){
                    setData(collectGoodListVo.mCollectGoodVos);
                }else {
                    // A null answer carries no page, so only the load-more guard is released,
                    // which lets a later scroll request again.
                    isLoading = false;
                }

            }
        });
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        oldItems = new ItemData();
        newItems = new ItemData();
        onRefresh();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.queryFavorsGood(lastId);
    }


    @Override
    protected void onStateRefresh() {
        onRefresh();
    }

    @Override
    public void onRefresh() {
        // Resetting the offset and clearing isLoadMore make the answer replace the list instead of
        // being appended.
        lastId = "0";
        isRefresh = true;
        isLoadMore = false;
        getRemoteData();
    }


    @Override
    public void onLoadMore() {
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
        // lastId is the offset of the next page: the number of items shown.
        lastId = String.valueOf(oldItems.size());
        // A page of fewer than 10 items passes true to refreshComplete; anything larger passes
        // false. For example, 7 items give true and 10 give false.
        if (dataList.size() < 10) {
            mTRecyclerView.refreshComplete(oldItems, true);
        } else {
            mTRecyclerView.refreshComplete(oldItems, false);
        }
        isRefresh = false;
        isLoading = false;
    }

    protected void onLoadMoreSuccess(final List<?> dataList) {
        isLoading = false;
        isLoadMore = false;
        oldItems.addAll(dataList);
        // Only the new page goes to the list, while oldItems keeps the running total used as the
        // offset. Example: after a 10-item refresh lastId is "10"; a 10-item page makes it "20",
        // and a 4-item page after that makes it "24" with the true flag.
        lastId = String.valueOf(oldItems.size());
        if (dataList.size() < 10) {
            mTRecyclerView.loadMoreComplete(dataList, true);
        } else {
            mTRecyclerView.loadMoreComplete(dataList, false);
        }
    }

    private void getLoadMoreData()  {
        getRemoteData();
    }


    protected void setData(List<?> list) {
        if (isLoadMore) {
            onLoadMoreSuccess(list);
        } else {
            onRefreshSuccess(list);
        }
    }

    @Override
    public void onItemClick(View view, int position, Object object) {
        // Only goods items open the detail screen, passing the item id as workId along with its
        // storeId. Clicks on other objects are ignored.
        if (object instanceof CollectGoodVo) {
            CollectGoodVo data = (CollectGoodVo) object;
            Intent intent = new Intent(activity, CommodityDetailActivity.class);
            intent.putExtra("workId", data.id);
            intent.putExtra("storeId", data.storeId);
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
