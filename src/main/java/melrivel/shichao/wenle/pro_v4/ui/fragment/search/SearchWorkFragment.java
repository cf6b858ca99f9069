/*
 * Shows work search results for one keyword in a two-column staggered grid with refresh and
 * load-more, and opens a commodity detail screen on tap. Requests go through the view model with
 * this fragment's tag, the item count as offset and the last work's id as a second cursor. Results
 * come back through an observer registered under the same data and state keys as the store search,
 * with this fragment's own tag. Lazy load, state refresh and pull-to-refresh reset both cursors to
 * 0 so the next result replaces the list; load-more keeps them so results are appended.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.WorkSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchResultViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.search.SearchWorkAdapter;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class SearchWorkFragment extends AbsLifecycleFragment<SearchResultViewModel> implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private static final String param_arg1 = "param_arg1";
    private static final String param_arg2 = "param_arg2";
    private Intent mIntent;

    /**
     * Search keyword, read from the arguments in onCreate.
     */
    private String keywork;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;
    private final String tag = "SearchWorkFragment";
    private View empty;

    private int offset = 0;
    /**
     * Second paging cursor, taken from the last loaded work's id via StrxfrmUtils.stoi; 0 before
     * the first page.
     */
    private int sordId = 0;
    private List<WorkSearchVo.DataVo> workVosVos = new ArrayList<>();
    private SearchWorkAdapter searchWorkAdapter;

    public static SearchWorkFragment newInstance(String param) {
        SearchWorkFragment fragment = new SearchWorkFragment();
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
        // Same state key as SearchStoreFragment; the tag from getStateEventTag is what differs.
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
        searchWorkAdapter = new SearchWorkAdapter(R.layout.adapter_item_search_work, workVosVos);
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        recycler_view.setAdapter(searchWorkAdapter);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        searchWorkAdapter.setOnItemClickListener(this);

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
        // Sends the keyword with both cursors and the tag that dataObserver registers with.
        mViewModel.postSearchWorkData(getContext(), tag, keywork, offset, sordId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, WorkSearchVo.class).observe(getActivity(), new Observer<WorkSearchVo>() {
            @Override
            public void onChanged(@Nullable WorkSearchVo searchBeans) {
                // A response must be non-null, marked success and hold at least one work to count
                // as a page; anything else is handled as empty.
                if (searchBeans != null && searchBeans.success && searchBeans.data.size() > 0) {
                    // Either cursor at 0 counts as a fresh search, so the previous rows are
                    // cleared before adding.
                    if (offset == 0 || sordId == 0) {
                        workVosVos.clear();
                    }
                    workVosVos.addAll(searchBeans.data);
                    offset = workVosVos.size();
                    // Example: after two pages of 10 the offset is 20 and sordId comes from the
                    // 20th work's id.
                    sordId = StrxfrmUtils.stoi(workVosVos.get(workVosVos.size() - 1).id);
                    searchWorkAdapter.notifyDataSetChanged();
                } else {
                    // A failed or empty response during load-more keeps the rows; on a fresh
                    // search it shows the empty view.
                    if (offset == 0 || sordId == 0) {
                        workVosVos.clear();
                        searchWorkAdapter.setEmptyView(empty);
                        searchWorkAdapter.notifyDataSetChanged();
                    }
                }

                // Stops whichever indicator is enabled, whatever the response was.
                loadingRefresh();
            }
        });
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Reuses the current offset and sordId so the next page is appended.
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

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(activity, CommodityDetailActivity.class);
        // The id is sent as a String under workId, whatever type it has in the data object.
        mIntent.putExtra("workId", String.valueOf(workVosVos.get(position).id));
        startActivity(mIntent);
    }

    /**
     * Same tag as the requests and the observer.
     */
    @Override
    protected String getStateEventTag() {
        return tag;
    }
}
