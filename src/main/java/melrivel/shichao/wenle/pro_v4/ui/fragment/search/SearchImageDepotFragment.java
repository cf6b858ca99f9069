/*
 * Shows image-depot search results for one keyword in a two-column grid with pull-to-refresh,
 * paging by 10, and like toggling. The fragment hands itself to the view model as its SearchIView,
 * so pages arrive through searchImageDepot and like confirmations through like and unLike. Paging
 * state is mOffset, the number of items already held, and isLoadMore; a refresh resets mOffset to
 * 0 so the next page replaces the list. A like tap stores the row in mPosition before the request,
 * and the confirmation updates that row.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.search;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.images.activity.ImageDepotDetailsActivity;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.SearchImageDepotVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.source.SearchIView;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.search.SearchViewModel;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class SearchImageDepotFragment extends AbsLifecycleFragment<SearchViewModel> implements SearchIView, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener, BaseQuickAdapter.OnItemClickListener {

    /**
     * Bundle key for the search keyword, written by newInstance and read in initView.
     */
    private static final String param_arg1 = "param_arg1";

    private Intent mIntent;
    private View mView;
    private RecyclerView mRecycler_view;
    private String mKey;
    private List<SearchImageDepotVo.SearchImageDepot> mSearchImageDepot = new ArrayList<>();
    private SearchImageDepotAdapter mSearchImageDepotAdapter;
    private SmartRefreshLayout mSmart_refresh_layout;
    /**
     * Offset sent with each request; after each non-empty page it equals the number of items held,
     * and 0 means the next page replaces the list.
     */
    private int mOffset = 0;
    private boolean isLoadMore;
    /**
     * Row whose like request is pending; only the latest tap is remembered, so like and unLike
     * update whichever row was tapped last.
     */
    private int mPosition;

    public static SearchImageDepotFragment newInstance(String params) {
        SearchImageDepotFragment fragment = new SearchImageDepotFragment();
        Bundle bundle = new Bundle();
        bundle.putString(param_arg1, params);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment as the receiver of searchImageDepot, like and unLike.
        mViewModel.setSearchIView(this);
    }

    @Override
    public int getContentResId() {
        return R.id.smart_refresh_layout;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        loadManager.showSuccess();
        Bundle bundle = getArguments();
        if (bundle != null) {
            mKey = bundle.getString(param_arg1);
        }
        mSmart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        mRecycler_view = getViewById(R.id.recycler_view);
        // Empty view, inflated once without a parent and attached to the adapter only when a fresh
        // search comes back empty.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.base_empty_layout, null);
        mSmart_refresh_layout.setOnRefreshLoadmoreListener(this);
        // The first page of 10 is requested with mOffset 0 as soon as the view is set up.
        mViewModel.searchImageDepot(mKey, PreferenceUtil.getUserID(), mOffset, 10);

        GridLayoutManager layoutManager = new GridLayoutManager(getContext(), 2);
        mRecycler_view.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        mRecycler_view.setHasFixedSize(true);
        mRecycler_view.setNestedScrollingEnabled(false);
        mSearchImageDepotAdapter = new SearchImageDepotAdapter(R.layout.item_adapter_image_depot, mSearchImageDepot);
        mRecycler_view.setAdapter(mSearchImageDepotAdapter);
        mSearchImageDepotAdapter.setOnItemChildClickListener(this);
        mSearchImageDepotAdapter.setOnItemClickListener(this);
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_search_image_depot;
    }

    /**
     * Example: a first page of 10 sets isLoadMore, clears the list and makes mOffset 10; a
     * following page of 4 is appended, mOffset becomes 14 and load-more is disabled. An empty or
     * null page at offset 0 shows the empty view; on a later page the list is kept.
     */
    @Override
    public void searchImageDepot(List<SearchImageDepotVo.SearchImageDepot> list) {
        if (list != null && list.size() > 0) {
            if (list.size() >= 10) {
                isLoadMore = true;
            } else {
                isLoadMore = false;
            }
            if (mOffset == 0) {
                mSearchImageDepot.clear();
            }
            mSearchImageDepot.addAll(list);
            mOffset = mSearchImageDepot.size();
            //判断是否需要加载或者刷新
            mSmart_refresh_layout.finishLoadmore();
            mSmart_refresh_layout.setEnableLoadmore(isLoadMore);
            mSearchImageDepotAdapter.notifyDataSetChanged();
        } else {
            if (mOffset == 0) {
                mSearchImageDepot.clear();
                mSearchImageDepotAdapter.setEmptyView(mView);
                mSearchImageDepotAdapter.notifyDataSetChanged();
            }
        }
        // Ends whichever indicator is enabled so the spinner stops after both non-empty and empty
        // results.
        if (mSmart_refresh_layout.isEnableRefresh()) {
            mSmart_refresh_layout.finishRefresh();
        }
        if (mSmart_refresh_layout.isEnableLoadmore()) {
            mSmart_refresh_layout.finishLoadmore();
        }
    }

    @Override
    public void like() {
        ToastManage.d(getContext(), "点赞成功");
        // Marks the row remembered in onItemChildClick as liked and redraws so the adapter shows
        // the liked icon.
        mSearchImageDepot.get(mPosition).like = 1;
        mSearchImageDepotAdapter.notifyDataSetChanged();
    }

    @Override
    public void unLike() {
        ToastManage.d(getContext(), "取消点赞");
        mSearchImageDepot.get(mPosition).like = 0;
        mSearchImageDepotAdapter.notifyDataSetChanged();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from mOffset, the count of items already shown.
        mViewModel.searchImageDepot(mKey, PreferenceUtil.getUserID(), mOffset, 10);
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        mOffset = 0;
        mViewModel.searchImageDepot(mKey, PreferenceUtil.getUserID(), mOffset, 10);
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Saved before the request so the like or unLike callback knows which row to update.
        mPosition = position;
        switch (view.getId()) {
            case R.id.iv_zan:
                //1为已点赞，0为未点赞
                if (mSearchImageDepot.get(position).like == 1) {
                    mViewModel.unLike(1, mSearchImageDepot.get(position).id, PreferenceUtil.getUserID());
                } else if (mSearchImageDepot.get(position).like == 0) {
                    mViewModel.like(1, mSearchImageDepot.get(position).id, PreferenceUtil.getUserID());
                }
                break;
            default:
                break;
        }
    }

    @Override
    protected Object getStateEventKey() {
        return "SearchImageDepotFragment";
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        mIntent = new Intent(getContext(), ImageDepotDetailsActivity.class);
        // The detail screen receives the item's id under the key id.
        mIntent.putExtra("id", mSearchImageDepot.get(position).id);
        startActivity(mIntent);
    }
}
