/*
 * Shows one catalog's user orders as a paged list on top of BaseOrderFragment. The catalog id is
 * stored in the fragment arguments and read back in dataObserver. It tags the bus observer that
 * receives UserOrderListVo results and is passed with lastId to the view model's loadOrder.
 * Received lists go to the base setData for replace-or-append handling. A tap sends orders with
 * status 19 or 12 to OrderRefundActivity and all other orders to OrderDetailsActivity, which also
 * gets a "subscribe" flag chosen from the status.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order.holder;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.listener.OnItemClickListener;

import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.UserOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderRefundActivity;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class OrderFragment extends BaseOrderFragment<OrderViewModel> implements OnItemClickListener {
    /**
     * Argument key shared by newInstance and dataObserver.
     */
    private static final String params = "f_catalog_id";

    private String mCatalogId;
    /**
     * Rebuilt on every item click, so no extras carry over from the previous tap.
     */
    private Intent mIntent;

    public static OrderFragment newInstance(String catalogId) {
        OrderFragment fragment = new OrderFragment();
        Bundle args = new Bundle();
        args.putString(params, catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base onResume may already have started getRemoteData before this context is set.
        mViewModel.setContext(activity);
    }

    @Override
    protected DelegateAdapter createAdapter() {
        return AdapterPool.newInstance()
                .getOrder(getActivity())
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_UESR_ORDER_STATUS;
    }

    @Override
    protected String getStateEventTag() {
        // The catalog id tag keeps each catalog page's status events apart.
        return mCatalogId;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        if (getArguments() != null) {
            // Until this runs mCatalogId is null, and a load made before then sends a null
            // catalog.
            mCatalogId = getArguments().getString(params, null);
        }
        registerObserver(Constants.EVENT_KEY_UESR_ORDER_DATA, mCatalogId, UserOrderListVo.class)
                .observe(this, new Observer<UserOrderListVo>() {
                    @Override
                    public void onChanged(@Nullable UserOrderListVo listVo) {
                        if (listVo != null) {
                            // Goes through setData, which appends the rows when isLoadMore is set
                            // and replaces them otherwise.
                            setData(listVo.mUserOrderVos);
                        } else {
                            // Clearing isLoading on a null result lets the next onLoadMore try
                            // again.
                            isLoading = false;
                        }
                    }
                })
        ;
    }

    @Override
    protected void getRemoteData() {
        // lastId is the running count of rows already received, and it is reset to "0" on every
        // refresh.
        mViewModel.loadOrder(mCatalogId, lastId);
    }

    @Override
    protected void getLoadMoreData() {
        // Because lastId has already advanced, the same request fetches the next page.
        getRemoteData();
    }

    @Override
    public void onItemClick(View itemView, int position, Object item) {
        if (item instanceof UserOrderVo) {
            UserOrderVo vo = (UserOrderVo) item;

            int status = StrxfrmUtils.stoi(vo.status);

            // Refund statuses are checked first, so 19 or 12 never reach the details screen or its
            // subscribe flag.
            if (StrxfrmUtils.stoi(vo.status) == 19
                    || StrxfrmUtils.stoi(vo.status) == 12) {
                mIntent = new Intent(getActivity(), OrderRefundActivity.class);
            } else {
                mIntent = new Intent(getActivity(), OrderDetailsActivity.class);
                // For example, status 22 sets subscribe to true here, while any status not in this
                // list sets it to false.
                if (status == 20 || status == 21
                        || status == 11 || status == 2
                        || status == 7 || status == 3
                        || status == 22) {
                    mIntent.putExtra("subscribe", true);
                } else {
                    mIntent.putExtra("subscribe", false);
                }
            }

            // The order id is added on both branches, so either screen receives it.
            mIntent.putExtra("orderId", vo.orderId);
            startActivity(mIntent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

}
