/*
 * Lists one store plate's goods in a two-column staggered grid with refresh and load-more.
 * Requests go through getRemoteData with lastId as the offset. The observer tagged with plateId
 * hands each successful response to setData, and isLoadMore decides whether the list is rebuilt or
 * a page is appended. A rebuild from offset "0" puts a spacer, the plate title and another spacer
 * before the goods. The count of loaded goods is kept in last, and lastId is its string form, so
 * the two are always updated together.
 */
package melrivel.shichao.wenle.pro_v4.ui.fragment.storedetail;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;
import android.view.View;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnItemClickListener;
import com.trecyclerview.listener.OnRefreshListener;

import java.util.Collection;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.base.MyApp;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.GoodsVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreEmpty16Vo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.store.StoreTitleVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.storedetail.StoreDetailViewModel;
import melrivel.shichao.wenle.pro_v4.ui.activity.commodity.CommodityDetailActivity;

public class StoreDetailFragment extends AbsLifecycleFragment<StoreDetailViewModel> implements OnItemClickListener, OnRefreshListener {
    private TRecyclerView tRecyclerView;
    private String plateId, storeId, name;
    /**
     * Set by onLoadMore and cleared by onRefresh, lazyLoad and onLoadMoreSuccess; it decides how
     * setData treats the next response.
     */
    protected boolean isLoadMore = false;
    /**
     * Stops a second load-more request from starting while one is pending; only the two success
     * handlers clear it.
     */
    protected boolean isLoading = false;
    protected boolean isRefresh = false;
    /**
     * oldItems is the full list shown in the grid; newItems is rebuilt on each refresh and then
     * copied into oldItems.
     */
    protected ItemData oldItems;
    protected ItemData newItems;
    /**
     * Offset sent with each request; the value "0" also tells onRefreshSuccess to add the header
     * rows.
     */
    protected String lastId = "0";
    /**
     * Number of goods loaded so far, not counting the spacer and title rows.
     */
    protected int last = 0;
    private static final String ARG_PLATEID = "arg_plateId";
    private static final String ARG_STOREID = "arg_storeId";
    private static final String ARG_NAME = "arg_name";


    public static StoreDetailFragment newInstance(String plateId, String storeId, String name) {
        Bundle args = new Bundle();
        args.putString(ARG_PLATEID, plateId);
        args.putString(ARG_STOREID, storeId);
        args.putString(ARG_NAME, name);
        StoreDetailFragment fragment = new StoreDetailFragment();
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        if (getArguments() != null) {
            plateId = getArguments().getString(ARG_PLATEID);
            storeId = getArguments().getString(ARG_STOREID);
            name = getArguments().getString(ARG_NAME);
        }
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);

        oldItems = new ItemData();
        newItems = new ItemData();
        tRecyclerView = getViewById(R.id.t_recycler_view);

        tRecyclerView.setLayoutManager(createLayoutManager());
        tRecyclerView.setAdapter(createAdapter());

        tRecyclerView.addOnRefreshListener(this);

    }


    private RecyclerView.Adapter createAdapter() {
        return AdapterPool.newInstance()
                .getGoods(getContext())
                .setOnItemClickListener(this)
                .build();
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        return new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
    }

    @Override
    protected Object getStateEventKey() {
        return Constants.EVENT_KEY_STORE_PLATE_GOOD_STATUS;
    }

    @Override
    protected String getStateEventTag() {
        return plateId;
    }

    @Override
    protected void lazyLoad() {
        super.lazyLoad();
        // Clears isLoadMore but leaves lastId as it is, so the first load depends on the field
        // starting at "0".
        isLoadMore = false;
        getRemoteData();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();//获取板块商品数据返回
        registerObserver(Constants.EVENT_KEY_STORE_PLATE_GOOD_DATA, plateId, GoodsVo.class).observe(this, new Observer<GoodsVo>() {
            @Override
            public void onChanged(@Nullable GoodsVo vo) {
                // Failed or null responses are dropped here, so the flags and the offset keep
                // their current values.
                if (vo != null && vo.success && vo.data != null) {
                    setData(vo.data);
                }
            }
        });
    }



    @Override
    protected void onStateRefresh() {
        onRefresh();
    }

    protected void setData(List<?> data) {
        if (isLoadMore) {
            onLoadMoreSuccess(data);
        } else {
            // newItems is emptied first so that a refresh rebuilds the list from nothing.
            newItems.clear();
            onRefreshSuccess(data);
        }
    }

    @Override
    public void onRefresh() {
        lastId = "0";
        last = 0;
        isRefresh = true;
        isLoadMore = false;
        getRemoteData();
    }

    @Override
    public void onLoadMore() {
        isLoadMore = true;
        // isLoadMore is set even while a request is pending, so the response to that request is
        // also treated as a page to append.
        if (!isLoading) {
            getLoadMoreData();
            isLoading = true;
        }
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        mViewModel.loadStorePlateData(plateId, storeId, lastId);
    }

    private void getLoadMoreData() {
        getRemoteData();
    }

    protected void onRefreshSuccess(Collection<?> data) {
        if (lastId.equals("0")) {
            newItems.add(new StoreEmpty16Vo());
            newItems.add(new StoreTitleVo(name));
            newItems.add(new StoreEmpty16Vo());
        }
        newItems.addAll(data);
        oldItems.clear();
        oldItems.addAll(newItems);
        // Example: 20 goods loaded from offset zero give last 20 and 23 rows in total; a later
        // page of 7 makes last 27.
        last += data.size();
        lastId = FRString.valueOf(last);
        // A page of fewer than 20 items is passed with true and a full page with false; load-more
        // uses the same split.
        if (data.size() < 20) {
            tRecyclerView.refreshComplete(oldItems, true);
        } else {
            tRecyclerView.refreshComplete(oldItems, false);
        }
        isRefresh = false;
        isLoading = false;
    }

    protected void onLoadMoreSuccess(List<?> data) {
        isLoading = false;
        isLoadMore = false;

        // oldItems is extended to keep the full list, while only the new page is handed to
        // loadMoreComplete.
        oldItems.addAll(data);
        last += data.size();
        lastId = FRString.valueOf(last);

        if (data.size() < 20) {
            tRecyclerView.loadMoreComplete(data, true);
        } else {
            try {
                // Only the full-page path is wrapped; an exception here is logged and a toast asks
                // the user to leave and try again.
                tRecyclerView.loadMoreComplete(data, false);
            } catch (Exception e) {
                e.printStackTrace();
                ToastManage.d(MyApp.getInstance(), "加载更多数据出错，请退出重试");
            }
        }
    }


    @Override
    public void onItemClick(View v, int position, Object data) {
        // Only goods rows open the detail screen; clicks on the spacer and title rows are ignored.
        if (data instanceof GoodsVo.DataVo) {
            GoodsVo.DataVo dataVo = (GoodsVo.DataVo) data;
            Intent intent = new Intent(getContext(), CommodityDetailActivity.class);
            intent.putExtra("workId", dataVo.workId);//实体id
            intent.putExtra("storeId", dataVo.storeId);
            startActivity(intent);
        }
    }


    @Override
    public int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_detail;
    }
}
