/*
 * Shows store search results for one keyword in a two-column staggered grid with refresh and
 * load-more. Each request goes through the view model with this fragment's tag, the item count as
 * offset and the last store's id as a second cursor; results come back through an observer
 * registered under a shared data key and the same tag. Lazy load, state refresh and
 * pull-to-refresh all reset both cursors to 0 so the next result replaces the list, while
 * load-more keeps them so results are appended. Tapping a store opens its store screen.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.search;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.store.activity.BStoreActivityV4;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.StoreSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchResultViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.search.SearchStoreAdapter;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class SearchStoreFragment extends AbsLifecycleFragment<SearchResultViewModel> implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private static final String param_arg1 = "param_arg1";
    private static final String param_arg2 = "param_arg2";

    /**
     * Search keyword, read from the arguments in onCreate.
     */
    private String keywork;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;
    private final String tag = "SearchStoreFragment";
    private View empty;
    private List<StoreSearchVo.StoresVo> storesVos = new ArrayList<>();
    private SearchStoreAdapter searchStoreAdapter;
    private int offset = 0;
    /**
     * Second paging cursor: the value StrxfrmUtils.stoi returns for the id of the last loaded
     * store, 0 before the first page.
     */
    private int sordId = 0;
    private Intent mIntent;

    public static SearchStoreFragment newInstance(String param) {
        SearchStoreFragment fragment = new SearchStoreFragment();
        Bundle args = new Bundle();
        args.putString(param_arg1, param);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Reads the keyword in onCreate; the fragment has no other source for it.
        Bundle args = getArguments();
        if (args != null) {
            keywork = args.getString(param_arg1);
        }
    }

    @Override
    protected boolean isMoreVisible() {
        return true;
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_v41;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        recycler_view = getViewById(R.id.recycler_view);
        searchStoreAdapter = new SearchStoreAdapter(R.layout.adapter_item_search_store, storesVos);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        recycler_view.setAdapter(searchStoreAdapter);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        searchStoreAdapter.setOnItemClickListener(this);

    }

    @Override
    protected void lazyLoad() {
        // Starts a fresh search with both cursors at 0.
        super.lazyLoad();
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Sends the keyword with both cursors and the tag that dataObserver also registers with.
        mViewModel.postSearchStoreData(getContext(), tag, keywork, offset, sordId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // The observer is tied to the activity's lifecycle, not to the fragment's view.
        registerObserver(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, StoreSearchVo.class).observe(getActivity(), new Observer<StoreSearchVo>() {
            @Override
            public void onChanged(@Nullable StoreSearchVo searchBeans) {
                if (searchBeans != null && searchBeans.stores.size() > 0) {
                    // Either cursor at 0 counts as a fresh search, so old rows are dropped; for
                    // example, if the last id of a page of 10 gives 0 from stoi, the next page
                    // still replaces the list.
                    if (offset == 0 || sordId == 0) {
                        storesVos.clear();
                    }
                    storesVos.addAll(searchBeans.stores);
                    offset = storesVos.size();
                    // Both cursors advance from the merged list: offset to its size and sordId to
                    // its last store's id.
                    sordId = StrxfrmUtils.stoi(storesVos.get(storesVos.size() - 1).id);
                    searchStoreAdapter.notifyDataSetChanged();
                } else {
                    // An empty result on a fresh search shows the empty view; during load-more the
                    // existing rows stay.
                    if (offset == 0 || sordId == 0) {
                        storesVos.clear();
                        searchStoreAdapter.setEmptyView(empty);
                        searchStoreAdapter.notifyDataSetChanged();
                    }
                }

                // Runs for empty and non-empty results alike so the refresh or load-more indicator
                // stops.
                loadingRefresh();
            }
        });
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, final int position) {
        mIntent = new Intent(activity, BStoreActivityV4.class);
        // The store screen receives the store id under storeId.
        mIntent.putExtra("storeId", storesVos.get(position).id);
        startActivity(mIntent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Keeps the current cursors so the next page is appended.
        getRemoteData();
    }

    private void loadingRefresh() {
        if (smart_refresh_layout.isEnableRefresh()) {
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()) {
            smart_refresh_layout.finishLoadmore();
        }
    }

    /**
     * Returns the same tag used for requests and for the data observer.
     */
    @Override
    protected String getStateEventTag() {
        return tag;
    }
}
