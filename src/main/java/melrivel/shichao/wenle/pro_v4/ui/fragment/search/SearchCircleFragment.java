/*
 * Shows circle search results for the keyword passed to newInstance, in a two-column staggered
 * grid. getRemoteData asks the view model for results using the tag, the keyword and a cursor made
 * of offset and sordId. The results arrive through the observer that dataObserver registers under
 * the same tag. lazyLoad, onStateRefresh and pull-to-refresh reset the cursor to zero so the next
 * result replaces the list, while load-more keeps it so results are appended.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.search.CircleSearchVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchResultViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.search.SearchCircleAdapter;

public class SearchCircleFragment extends AbsLifecycleFragment<SearchResultViewModel>
        implements OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemClickListener {

    private static final String param_arg1 = "param_arg1";

    public static SearchCircleFragment newInstance(String keyword) {
        SearchCircleFragment fragment = new SearchCircleFragment();
        Bundle args = new Bundle();
        args.putString(param_arg1, keyword);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Passed to postSearchCircleData, to registerObserver and as the state-event tag.
     */
    private final String tag = "SearchCircleFragment";

    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;
    private SearchCircleAdapter searchCircleAdapter;
    private Intent mIntent;

    private String keywork;
    /**
     * Paging cursor: offset counts the themes held and sordId is the id of the last one. Both
     * being zero marks a first-page request.
     */
    private int offset = 0;
    private int sordId = 0;
    private View empty;

    /**
     * Backing list shared with searchCircleAdapter. It is changed in place and the adapter is then
     * notified.
     */
    private List<CircleSearchVo.ThemeVosVo> themeVos = new ArrayList<>();

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        if (bundle != null) {
            keywork = bundle.getString(param_arg1);
        }
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_v41;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Inflated once without a parent and reused whenever a first page comes back empty.
        empty = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        smart_refresh_layout = (SmartRefreshLayout) getViewById(R.id.smart_refresh_layout);
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);

        searchCircleAdapter = new SearchCircleAdapter(R.layout.adapter_item_search_circle, themeVos);
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        recycler_view.setAdapter(searchCircleAdapter);

        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        searchCircleAdapter.setOnItemClickListener(this);
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_STATE;
    }

    @Override
    protected String getStateEventTag() {
        return tag;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        registerObserver(Constants.EVENT_SEARCH_STORE_CIRCLE_RESULT_DATA, tag, CircleSearchVo.class)
                .observe(getActivity(), new Observer<CircleSearchVo>() {
                    @Override
                    public void onChanged(@Nullable CircleSearchVo circleSearchVo) {
                        if (circleSearchVo != null && circleSearchVo.themeVos != null && circleSearchVo.themeVos.size() > 0) {
                            // A zero cursor marks a fresh search, so the old results are cleared
                            // before the new ones are appended.
                            if (offset == 0 || sordId == 0) themeVos.clear();
                            themeVos.addAll(circleSearchVo.themeVos);

                            // Example: a first page of 10 themes whose last id is 57 leaves offset
                            // 10 and sordId 57, which the next load-more sends.
                            offset = themeVos.size();
                            sordId = themeVos.get(themeVos.size() - 1).id;

                            searchCircleAdapter.notifyDataSetChanged();
                        } else {
                            // A null or empty result clears the list and shows the empty view only
                            // on a first page. An empty later page keeps the themes already
                            // loaded.
                            if (offset == 0 || sordId == 0) {
                                themeVos.clear();
                                searchCircleAdapter.setEmptyView(empty);
                                searchCircleAdapter.notifyDataSetChanged();
                            }
                        }
                        // Runs on every result, empty ones included, so a pending refresh or
                        // load-more always finishes.
                        loadingRefresh();
                    }
                });
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.postSearchCircleData(getContext(), tag, keywork, offset, sordId);
    }

    @Override
    protected boolean isMoreVisible() {
        return true;
    }

    private void loadingRefresh() {
        if (smart_refresh_layout.isEnableRefresh()) smart_refresh_layout.finishRefresh();
        if (smart_refresh_layout.isEnableLoadmore()) smart_refresh_layout.finishLoadmore();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Keeps the current cursor, so the request continues after the last loaded theme.
        getRemoteData();
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        offset = 0;
        sordId = 0;
        getRemoteData();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(getContext(), SocailDetailActivity.class);
        mIntent.putExtra("title", "搜索");
        // The theme id is passed as a String under "themeId", with the fixed title "搜索". position
        // indexes themeVos, the list the adapter shows.
        mIntent.putExtra("themeId", String.valueOf(themeVos.get(position).id));
        startActivity(mIntent);
    }

}
