/*
 * Shows one store's orders as a paged list in a pull-to-refresh layout. getRemoteData asks
 * OrderViewModel.uploadStoreOrder for the page at offset, and the answer comes back through
 * loadStoreOrderDataUploadUi. dataObserver hands this fragment to the view-model through
 * setUserOrderIView. Pull-to-refresh resets offset to 0, load-more keeps it, and getRemoteData
 * copies it into pageOffset so the callback can tell a first page from a later one. The callback
 * replaces or extends mOrderVos, which the adapter shows, then moves offset to the list size and
 * stops the refresh indicators.
 */
package melrivel.shichao.wenle.module.order.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.adapter.BoOrderListAdapter;
import melrivel.shichao.wenle.module.order.data.OrderVo;
import melrivel.shichao.wenle.module.order.view.UserOrderIView;
import melrivel.shichao.wenle.module.order.vm.OrderViewModel;

public class BoOrderListFragment extends AbsLifecycleFragment<OrderViewModel> implements UserOrderIView {

    private SmartRefreshLayout mSmartRefreshLayout;
    private RecyclerView mRecyclerView;
    private BoOrderListAdapter mAdapter;
    /**
     * Passed to the adapter in createAdapter; the callback changes this list in place and then
     * calls notifyDataSetChanged so the rows follow.
     */
    private List<OrderVo> mOrderVos = new ArrayList<>();
    /**
     * Orders held after the last non-empty answer; it is sent as the start of the next load-more
     * and set back to 0 by pull-to-refresh.
     */
    private int offset = 0;
    //最近一次请求所带的 offset
    private int pageOffset = 0;
    private int orderType;

    private String storeId;
    private final static String params_arg = "params_arg";
    private final static String params_arg1 = "params_arg1";

    /**
     * Stores the order type and store id in the arguments bundle under the two keys that onCreate
     * reads back.
     */
    public static BoOrderListFragment newInstance(int orderType,String storeId) {
        BoOrderListFragment fragment = new BoOrderListFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(params_arg, orderType);
        bundle.putString(params_arg1, storeId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        // Without arguments orderType stays 0 and storeId stays null, and both are still sent with
        // every request.
        if (null != bundle) {
            orderType = bundle.getInt(params_arg);
            storeId = bundle.getString(params_arg1);
        }
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_mo_order_list;
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        mSmartRefreshLayout = (SmartRefreshLayout) getViewById(R.id.smart_refresh);
        mRecyclerView = (RecyclerView) getViewById(R.id.recycler_view);
        // Load-more asks from the current offset; refresh first sets offset to 0 so the answer
        // replaces the list.
        mSmartRefreshLayout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                getRemoteData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                offset = 0;
                getRemoteData();
            }
        });
        // The empty view shows this image with the text "no orders yet".
        iv_error.setImageResource(R.mipmap.smile);
        tv_des.setText("暂无订单");
        createAdapter();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setUserOrderIView(this);
    }

    @Override
    protected Object getStateEventKey() {
        return BoOrderListFragment.class.getSimpleName();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retrying from the error state repeats the request at the current offset, so the page
        // that failed is asked for again.
        getRemoteData();
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Saved before the request goes out, so the callback compares against the offset this
        // request actually used.
        pageOffset = offset;
        mViewModel.uploadStoreOrder(storeId,orderType, offset);
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    protected boolean isMoreVisible() {
        return true;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // The first lazy load asks for the page at offset, which is 0 until an answer has arrived.
        getRemoteData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Every resume starts a pull-to-refresh; through onRefresh this resets offset to 0 and
        // reloads from the first page, so orders changed elsewhere show up on return.
        mSmartRefreshLayout.autoRefresh();
    }

    private void createAdapter() {
        mRecyclerView.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new BoOrderListAdapter(R.layout.adapter_item_order, mOrderVos);
        mRecyclerView.setAdapter(mAdapter);
    }

    @Override
    public void loadOrderDataUploadUI(ViewStatus viewStatus, List<OrderVo> vos) {

    }

    @Override
    public void loadStoreOrderDataUploadUi(ViewStatus viewStatus, List<OrderVo> vos) {
        // NoNetWork and OnFail show the error state with a different argument for each; only
        // OnSuccess touches the list, and any other status just falls through to finishRs.
        switch (viewStatus) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                if (vos != null && vos.size() > 0) {
                    // While the page asked for is the first (offset 0), the incoming page replaces
                    // the list instead of being appended. For example, a refresh sets offset to 0, 10 orders replace
                    // the list and offset becomes 10. The next load-more sends 10, and 10 more
                    // orders are appended, making offset 20.
                    if (pageOffset == 0) {
                        mOrderVos.clear();
                    }
                    mOrderVos.addAll(vos);
                    offset = mOrderVos.size();
                    if (mOrderVos.size() == 0) {
                        mAdapter.setEmptyView(emptyView);
                    }
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty first page clears the list and shows the empty view. An empty later page
                    // keeps the orders already shown.
                    if (offset == 0) {
                        mOrderVos.clear();
                        mAdapter.setEmptyView(emptyView);
                        mAdapter.notifyDataSetChanged();
                    }
                }
                break;
        }
        // Called for every status, so the refresh or load-more indicator stops after failures as
        // well as after successes.
        finishRs();
    }

    /**
     * Ends the refresh and load-more animations of the layout after an answer arrives.
     */
    private void finishRs() {
        if (mSmartRefreshLayout.isEnableRefresh()) {
            mSmartRefreshLayout.finishRefresh();
        }
        if (mSmartRefreshLayout.isEnableRefresh()) {
            mSmartRefreshLayout.finishLoadmore();
        }
    }
}
