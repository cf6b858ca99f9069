/*
 * Shows one catalog's store orders as a paged list on top of BaseOrderFragment. The catalog id
 * goes into the fragment arguments at creation and is read back in dataObserver. It is then used
 * twice: as the tag that picks this catalog's results off the data bus, and as the query passed
 * with the lastId offset in getRemoteData. Each result list goes to the base setData, which either
 * replaces or extends the list. Tapping an order opens OrderDetailsActivity with a "subscribe"
 * flag chosen from the order status.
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
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.StoreOrderVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.order.OrderDetailsActivity;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

public class BOrderFragment extends BaseOrderFragment<OrderViewModel> implements OnItemClickListener {
    /**
     * Argument key written by newInstance and read back in dataObserver.
     */
    private static final String params = "f_catalog_id";

    private String mCatalogId;

    /**
     * Keeping the catalog id in the arguments Bundle lets Android restore it when it recreates the
     * fragment.
     */
    public static BOrderFragment newInstance(String catalogId) {
        BOrderFragment fragment = new BOrderFragment();
        Bundle args = new Bundle();
        args.putString(params, catalogId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    protected DelegateAdapter createAdapter() {
        // Registers this fragment as the item click listener, so taps on rows reach onItemClick.
        return AdapterPool.newInstance()
                .getStoreOrder(getActivity())
                .setOnItemClickListener(this)
                .build();
    }

    @Override
    protected RecyclerView.LayoutManager createLayoutManager() {
        return new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The base onResume runs first and may already call getRemoteData when the page is
        // visible, so that request goes out before the context is set here.
        mViewModel.setContext(activity);
    }

    @Override
    public void initView(Bundle bundle) {
        super.initView(bundle);
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_STORE_ORDER_STATUS;
    }

    @Override
    protected String getStateEventTag() {
        // Tagging status events with the catalog id keeps sibling catalog pages from reacting to
        // each other's events.
        return mCatalogId;
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        if (getArguments() != null) {
            // mCatalogId stays null until this runs, so any load before it passes a null catalog
            // to the view model.
            mCatalogId = getArguments().getString(params, null);
        }
        registerObserver(Constants.EVENT_KEY_STORE_ORDER_DATA, mCatalogId, StoreOrderListVo.class)
                .observe(this, new Observer<StoreOrderListVo>() {
                    @Override
                    public void onChanged(@Nullable StoreOrderListVo listVo) {
                        if (listVo != null) {
                            // setData checks isLoadMore to decide whether this list replaces the
                            // rows or is appended to them.
                            setData(listVo.mStoreOrderVos);
                        } else {
                            // A null result only clears isLoading, so a later onLoadMore can send
                            // its request again.
                            isLoading = false;
                        }
                    }
                })
        ;
    }

    @Override
    protected void getRemoteData() {
        // lastId counts the rows received so far, as a string; the base resets it to "0" before
        // every fresh load.
        mViewModel.loadStoreOrder(mCatalogId, lastId);
    }

    @Override
    protected void getLoadMoreData() {
        // The ordinary request serves as load-more because the previous success already moved
        // lastId past the rows shown.
        getRemoteData();
    }

    @Override
    public void onItemClick(View itemView, int position, Object item) {
        if (item instanceof StoreOrderVo) {
            StoreOrderVo vo = (StoreOrderVo) item;

            // For example, status "7" parses to 7 and sets subscribe to true, while 5 would set it
            // to false.
            int status = StrxfrmUtils.stoi(vo.status);

            Intent intent = new Intent(getActivity(), OrderDetailsActivity.class);
            if (status == 20 || status == 21
                    || status == 11 || status == 2
                    || status == 7 || status == 3) {
                intent.putExtra("subscribe", true);
            } else {
                intent.putExtra("subscribe", false);
            }

            // Both extras are set before startActivity, so the details screen gets the flag and
            // the order id together.
            intent.putExtra("orderId", vo.orderId);
            startActivity(intent);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }
}
