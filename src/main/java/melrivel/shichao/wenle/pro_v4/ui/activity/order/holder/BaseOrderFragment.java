/*
 * Provides a paged RecyclerView fragment with the paging state shared by the order lists. initView
 * builds the list from the subclass's adapter and layout manager and subscribes to a global
 * refresh event. Several triggers reset the paging cursor and call the subclass's getRemoteData:
 * that event, resuming or becoming visible, the first lazy load, pull-to-refresh and a state
 * refresh. Subclasses pass each result list back to setData. setData sends it to onRefreshSuccess
 * or onLoadMoreSuccess depending on isLoadMore, and both of these advance last and lastId by the
 * number of items received.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order.holder;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;

import com.apkfuns.logutils.LogUtils;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.base.AbsViewModel;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.view.LoadingDialog_v4;

public abstract class BaseOrderFragment<T extends AbsViewModel> extends AbsLifecycleFragment<T> implements OnRefreshListener {
    protected DelegateAdapter adapter;
    /**
     * oldItems holds every row the list currently shows; newItems is rebuilt on each refresh and
     * then copied into oldItems.
     */
    protected ItemData oldItems, newItems;
    protected TRecyclerView mRecyclerView;

    protected boolean isLoadMore = false;
    /**
     * isLoading is true while a load-more request is pending.
     */
    protected boolean isLoading = false;
    protected boolean isRefresh = false;
    protected String lastId = "0"; //分页用
    /**
     * last counts the items received since the latest reset, and lastId is the same number as a
     * string, used as the paging offset.
     */
    protected int last = 0;

    /**
     * Set by lazyLoad, so the first load happens only once and onVisible reloads only after that
     * first load.
     */
    private boolean initializeFinish = false;
    private LoadingDialog_v4 mLoadingDialog_v4;

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mLoadingDialog_v4 = new LoadingDialog_v4.Builder(activity)
                .setCancelable(true)
                .create();

        mRecyclerView = (TRecyclerView) getViewById(R.id.recycler_view);
        oldItems = new ItemData();
        newItems = new ItemData();

        adapter = createAdapter();
        mRecyclerView.setAdapter(adapter);
        mRecyclerView.setLayoutManager(createLayoutManager());
        mRecyclerView.addOnRefreshListener(this);

        LiveBus.getDefault()
                .subscribe(Constants.Order.EVENT_REFRESH_DATA)
                .observe(this, new Observer<Object>() {
                    @Override
                    public void onChanged(@Nullable Object o) {
                        // Only a page the user can currently see reacts, so hidden instances skip
                        // the reload.
                        if (getUserVisibleHint()) {
                            if (!mLoadingDialog_v4.isShowing()) {
                                mLoadingDialog_v4.show();
                            }
                            // Resets the offset to zero, so the reply goes through the refresh
                            // path and replaces the rows.
                            last = 0;
                            lastId = "0";
                            isLoadMore = false;
                            getRemoteData();
                        }
                    }
                });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Each resume of a visible page shows the dialog and reloads from offset zero.
        if (getUserVisibleHint()) {
            if (!mLoadingDialog_v4.isShowing()) {
                mLoadingDialog_v4.show();
            }
            last = 0;
            lastId = "0";
            isLoadMore = false;
            getRemoteData();
        }

    }

    @Override
    protected void onVisible() {
        super.onVisible();
        LogUtils.e("onVisible");
        // Before lazyLoad has run, visibility is ignored because lazyLoad does the first load
        // itself.
        if (initializeFinish){
            last = 0;
            lastId = "0";
            isLoadMore = false;
            getRemoteData();
        }
    }

    @Override
    protected void lazyLoad() {
        // The first load leaves last and lastId at their initial zero values.
        if (!initializeFinish) {
            isLoadMore = false;
            getRemoteData();
            initializeFinish = true;
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        onRefresh();
    }

    protected void getLoadMoreData() {
    }

    protected abstract RecyclerView.LayoutManager createLayoutManager();

    protected abstract DelegateAdapter createAdapter();

    @Override
    public void onRefresh() {
        // Clears the cursor and isLoadMore so the reply replaces the list rather than being
        // appended to it.
        lastId = "0";
        last = 0;
        isRefresh = true;
        isLoadMore = false;
        getRemoteData();
    }

    protected void setData(List<?> list) {
        if (isLoadMore) {
            onLoadMoreSuccess(list);
        } else {
            // Emptying newItems first makes sure a refresh shows only the new page.
            newItems.clear();
            onRefreshSuccess(list);
        }
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // isLoading drops repeated load-more calls until onLoadMoreSuccess or onRefreshSuccess clears it.
        if (!isLoading) {
            // isLoading is set after the call, so a subclass whose request finishes synchronously
            // has its cleared flag set back to true.
            getLoadMoreData();
            isLoading = true;
        }
    }

    protected void onRefreshSuccess(Collection<?> list) {
        mLoadingDialog_v4.dismiss();
        newItems.addAll(list);
        oldItems.clear();
        oldItems.addAll(newItems);
        // For example, a refresh with 20 items gives last 20 and lastId "20"; a following
        // load-more with 7 gives 27, and because 7 is under 20 it passes true.
        last += list.size();
        lastId = FRString.valueOf(last);

        // A reply with fewer than 20 items passes true to refreshComplete; a full 20 or more
        // passes false.
        if (list.size() < 20) {
            mRecyclerView.refreshComplete(oldItems, true);
        } else {
            mRecyclerView.refreshComplete(oldItems, false);
        }

        isRefresh = false;
        isLoading = false;
    }

    protected void onLoadMoreSuccess(List<?> list) {
        // Clearing both flags first lets the next onLoadMore start another request.
        isLoading = false;
        isLoadMore = false;
        oldItems.addAll(list);
        last += list.size();
        lastId = FRString.valueOf(last);

        if (list.size() < 20) {
            mRecyclerView.loadMoreComplete(list, true);
        } else {
            // Only the call for a full page is wrapped; if it throws, the stack trace is printed
            // and a toast is shown in place of the update.
            try {
                mRecyclerView.loadMoreComplete(list, false);
            } catch (Exception e) {
                e.printStackTrace();
                ToastManage.d(MyApp.getInstance(), "加载更多数据出错，请退出重试");
            }
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_order_list;
    }

    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

}
