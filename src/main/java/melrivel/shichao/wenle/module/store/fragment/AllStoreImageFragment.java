/*
 * Shows one tab of works as a paged two-column grid. A load runs from lazyLoad, refresh or
 * load-more through getRemoteData to the view model, which reports back through workAllList
 * because dataObserver registers this fragment with it. The reply feeds two parallel lists, works
 * and the images the adapter draws. The offset field ties paging together: reset to 0 on refresh,
 * and set to the count held after each reply.
 */
package melrivel.shichao.wenle.module.store.fragment;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.adapter.AllStoreImageAdapter;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.StoreImage;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;
import melrivel.shichao.wenle.module.store.vm.WorkFragmentViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * One tab of StoreAllImageActivity: the pictures of the store's works on sale, each with its
 * name, price and views (AllStoreImageAdapter), in a two-column grid, 10 a page. The store is the
 * "storeId" the host screen was started with, as for the other store screens; the host gives no
 * plates, so every tab lists the store's works. A picture opens its work.
 */
public class AllStoreImageFragment extends AbsLifecycleFragment<WorkFragmentViewModel> implements WorkFragmentIView, OnRefreshLoadmoreListener {
    private static final String ARG_TITLE = "arg_title";
    private int storeId;
    /**
     * Count of works already held, sent as the next page's start; 0 means the next reply replaces
     * the lists rather than adding to them.
     */
    private int offset = 0;
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;
    private AllStoreImageAdapter adapter;
    /**
     * images and works stay in step: images.get(i) is the card for works.get(i), and the click
     * handler relies on this to find the work id.
     */
    private List<StoreImage> images = new ArrayList<>();
    private List<WorkAllListVo.WorkAllList> works = new ArrayList<>();

    /**
     * @param title the tab's name, kept in the arguments
     */
    public static AllStoreImageFragment newInstance(String title) {
        Bundle args = new Bundle();
        args.putString(ARG_TITLE, title);
        AllStoreImageFragment fragment = new AllStoreImageFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_store_work;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    protected Object getStateEventKey() {
        return "AllStoreImageFragment";
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        // Content shows at once; a failed load later switches to the error view through showError.
        loadManager.showSuccess();
        // The store id comes from the host activity's Intent, not from this fragment's arguments.
        storeId = StrxfrmUtils.stoi(activity.getIntent().getStringExtra("storeId"));
        recycler_view = getViewById(R.id.recycler_view);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        recycler_view.setLayoutManager(new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL));
        // The adapter is given the images list, which workAllList changes in place before calling
        // notifyDataSetChanged.
        adapter = new AllStoreImageAdapter(R.layout.item_all_store_image, images);
        adapter.setOnItemClickListener((a, view, position) -> {
            Intent intent = new Intent(activity, CommodityDetailActivity.class);
            // position indexes works, which matches images because both lists are filled together.
            intent.putExtra("workId", String.valueOf(works.get(position).id));
            intent.putExtra("storeId", String.valueOf(storeId));
            startActivity(intent);
        });
        recycler_view.setAdapter(adapter);
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Makes the view model report results to this fragment's workAllList and plateWorkData.
        mViewModel.setWorkFragmentIView(this);
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // 1: works on sale
        mViewModel.workAllList(storeId, 1, offset, 10);
    }

    @Override
    public void workAllList(ViewStatus viewStatus, List<WorkAllListVo.WorkAllList> list) {
        switch (viewStatus) {
            case NoNetWork:
                // The second argument tells the error view which case it is: "1" for no network,
                // "2" for a failed request.
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // offset 0 means a first load or a refresh, so old items are dropped before the
                // page is added.
                if (offset == 0) {
                    works.clear();
                    images.clear();
                }
                for (WorkAllListVo.WorkAllList work : list) {
                    works.add(work);
                    // Only the first picture in the comma-joined imgs text is shown; an empty imgs
                    // gives an empty url. The price is narrowed to float.
                    images.add(new StoreImage(work.imgs.split(",")[0],
                            work.content, (float) work.price, work.pageViews));
                }
                // offset becomes the total held: 10 after the first full page, 20 after the
                // second.
                offset = works.size();
                // A page of 10 (more than 9) may have more after it, so load-more stays on; a
                // shorter page turns it off. A full last page leaves it on for one more request.
                smart_refresh_layout.setEnableLoadmore(list.size() > 9);
                adapter.notifyDataSetChanged();
                break;
        }
        // Both spinners stop whatever the status, including any status the switch does not handle.
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadmore();
    }

    @Override
    public void plateWorkData(ViewStatus viewStatus, PlateWorkDataVo.PlateWork data) {
    }

    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes the reply replace the lists.
        offset = 0;
        getRemoteData();
    }

    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // offset is kept, so this asks for the page after the works already held.
        getRemoteData();
    }
}
