/*
 * Shows a two-column staggered feed of social posts for one searchType, with a search bar on top,
 * pull-to-refresh and load-more. Each request goes through getRemoteData to the view model with
 * two paging cursors, offest and sortId. The observer registered under the searchType tag replaces
 * or extends the list and advances both cursors. Refresh, lazy load and the base class's state
 * refresh all reset both cursors to zero first, and the observer reads that zero pair as the sign
 * of a first page. Taps on an item, the search bar, or an avatar or user name each start another
 * activity.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.social.holder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.event.LiveBus;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.social.SocialVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.social.SocialChildViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.search.SearchActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.PersonalSocailActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.social.SocailDetailActivity;
import melrivel.shichao.wenle.pro_v4.ui.adapter.social.SocialAdapter;

/**
 * 社交子Fragment
 */
public class SocialChildFragment extends AbsLifecycleFragment<SocialChildViewModel> implements BaseQuickAdapter.OnItemClickListener, OnRefreshLoadmoreListener, View.OnClickListener, BaseQuickAdapter.OnItemChildClickListener {
    private RecyclerView recycler_view;
    private SocialAdapter mSocialAdapter;
    private Context mContext;
    private SmartRefreshLayout smart_refresh_layout;
    /**
     * Backing list handed to the adapter at construction; the observer changes it in place and
     * then notifies the adapter, so it must stay the same instance.
     */
    private List<SocialVo.DataVo> dataVos = new ArrayList<>();
    private View headView;
    private LinearLayout ll_search;
    private int searchType;
    private Intent mIntent;
    /**
     * Paging cursor holding how many items are loaded; together with sortId it is zero only before
     * a first page, which is how the observer tells a first page from a later one.
     */
    private int offest = 0;
    /**
     * Running sum of vertical scroll deltas since the view was set up; only onScrolled changes it,
     * so a refresh does not reset it.
     */
    private int height;
    private OnCusScrollListener mOnCusScrollListener;
    /**
     * Id of the last loaded item, sent along with offest as the second paging cursor.
     */
    private int sortId = 0;

    public void setOnCusScrollListener(OnCusScrollListener onCusScrollListener) {
        mOnCusScrollListener = onCusScrollListener;
    }

    public interface OnCusScrollListener {
        void onHeight(int height);
    }

    /**
     * Puts searchType in the fragment arguments so onCreate can read it back, including after the
     * fragment is recreated.
     */
    public static SocialChildFragment newInstance(int searchType) {
        SocialChildFragment fragment = new SocialChildFragment();
        Bundle args = new Bundle();
        args.putInt(SocialChildFragment.params, searchType);
        fragment.setArguments(args);
        return fragment;
    }

    private static final String params = "params";

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        if (args != null) {
            // Falls back to 2 when the key is missing; with no arguments at all, searchType keeps
            // its default of 0.
            searchType = args.getInt(SocialChildFragment.params, 2);
        }
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_SOCAIL_DATA_STATE;
    }

    @Override
    protected String getStateEventTag() {
        return String.valueOf(searchType);
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        offest = 0;
        sortId = 0;
        getRemoteData();
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mContext = getContext();
        headView = View.inflate(mContext, R.layout.include_search, null);
        ll_search = (LinearLayout) headView.findViewById(R.id.ll_search);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        recycler_view = getViewById(R.id.recycler_view);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        //发现适配器
        mSocialAdapter = new SocialAdapter(R.layout.adapter_item_social, dataVos, searchType);
        // The search bar is added as an adapter header, so it scrolls with the grid instead of
        // staying pinned above it.
        mSocialAdapter.addHeaderView(headView);
        //瀑布流
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
        recycler_view.setAdapter(mSocialAdapter);
        //RecyclerView滑动状态监听
        recycler_view.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                if (newState == RecyclerView.SCROLL_STATE_IDLE) {
                    Glide.with(mContext).resumeRequests();
                } else {
                    Glide.with(mContext).pauseRequests();
                }
            }

            @Override
            public void onScrolled(RecyclerView recyclerView, int dx, int dy) {
                super.onScrolled(recyclerView, dx, dy);
                // Example: scrolling down 30 and then up 10 reports 30 and then 20, so the
                // listener always gets the total, not the step.
                height += dy;
                //回调累计滚动高度
                if (mOnCusScrollListener != null) {
                    mOnCusScrollListener.onHeight(height);
                }
            }
        });
        ll_search.setOnClickListener(this);
        mSocialAdapter.setOnItemClickListener(this);
        mSocialAdapter.setOnItemChildClickListener(this);
        //启用下拉刷新和上拉加载
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        offest = 0;
        sortId = 0;
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Example: after a first page of 10 items whose last id is 57, this requests offset 10,
        // this searchType and sortId 57.
        mViewModel.loadSocailData(offest, searchType, sortId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Listens only for social data tagged with this fragment's searchType, the same value used
        // as the state event tag.
        registerObserver(Constants.EVENT_SOCAIL_DATA, String.valueOf(searchType), SocialVo.class).observe(activity, vo -> {
            // A failed or null response, or an empty later page, leaves the list and both cursors
            // unchanged. The refresh and load indicators are still stopped below.
            if (vo != null && vo.success && vo.data != null && !vo.data.isEmpty()) {
                // Both cursors at zero means a refresh or first load, so the old list is replaced
                // rather than extended.
                if (offest == 0 && sortId == 0) {
                    dataVos.clear();
                    dataVos.addAll(vo.data);
                } else {
                    dataVos.addAll(vo.data);
                }
                // Both cursors advance from the merged list: offest becomes the total count and
                // sortId the id of its last item.
                offest = dataVos.size();
                sortId = dataVos.get(dataVos.size() - 1).id;
                mSocialAdapter.notifyDataSetChanged();
            } else if (vo != null && vo.success && offest == 0 && sortId == 0) {
                // An empty first page clears the list and shows the empty view.
                dataVos.clear();
                mSocialAdapter.notifyDataSetChanged();
                mSocialAdapter.setEmptyView(emptyView);
            }
            hideloadHeadAndFoot();
        });
        // An update event on this key starts the refresh animation, which calls onRefresh and
        // reloads from the first page.
        LiveBus.getDefault().subscribe(Constants.EVENT_SOCAIL_UP_DATA, Object.class).observe(activity, o ->
                smart_refresh_layout.autoRefresh());
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        //跳转到详情
        mIntent = new Intent(mContext, SocailDetailActivity.class);
        // searchType 2 gets the first title and every other value gets the second.
        if (searchType == 2)
            mIntent.putExtra("title", "发现");
        else
            mIntent.putExtra("title", "关注");
        mIntent.putExtra("themeId", String.valueOf(dataVos.get(position).id));
        startActivity(mIntent);
    }

    @Override
    public void onRefresh(RefreshLayout refreshlayout) {
        offest = 0;
        sortId = 0;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshlayout) {
        // Keeps the cursors from the last non-empty page, so after a failed or empty page the same
        // page is asked for again.
        getRemoteData();
    }


    /**
     * 多个控件同一事件
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.ll_search:
                //跳转到搜索页面
                mIntent = new Intent(mContext, SearchActivity.class);
                mIntent.putExtra("code", 2);
                startActivity(mIntent);
                break;
        }
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        switch (view.getId()) {
            case R.id.cir_head:
            case R.id.tv_user:
                //跳转到个人社交
                mIntent = new Intent(getContext(), PersonalSocailActivity.class);
                // The profile screen receives the author's uid as a string under the key "id".
                mIntent.putExtra("id", String.valueOf(dataVos.get(position).uid));
                startActivity(mIntent);
                break;
        }
    }


    private void hideloadHeadAndFoot() {
        // A response doesn't record which gesture started it, so this stops the refresh indicator
        // if it is running and calls finishLoadmore whenever load-more is enabled.
        if (smart_refresh_layout.isRefreshing())
            smart_refresh_layout.finishRefresh();
        if (smart_refresh_layout.isEnableLoadmore())
            smart_refresh_layout.finishLoadmore();
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_social_child;
    }

    @Override
    protected boolean isMoreVisible() {
        return false;
    }
}
