/*
 * Shows the stores of one area in a two-column grid. The stores come from a store-by-area result
 * passed in through the fragment arguments. newInstance packs the area title and that result into
 * the arguments. initView unpacks them, builds the RecyclerView, and lets changeData copy the
 * stores of entries whose area equals the title into cityStores, which backs the adapter.
 * dataObserver registers the fragment with the view model, but the grid is filled only from the
 * arguments.
 */
package melrivel.shichao.wenle.module.main.home.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;

import com.lorvinix.base.AbsLifecycleFragment;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.main.home.adapter.CityStoreRecyclerAdapter;
import melrivel.shichao.wenle.module.store.data.CityStore;
import melrivel.shichao.wenle.module.store.data.FindStoreByAreaVo;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;
import melrivel.shichao.wenle.module.store.vm.WorkFragmentViewModel;

public class AreaStoreFragment extends AbsLifecycleFragment<WorkFragmentViewModel> implements WorkFragmentIView {
    private RecyclerView recycler_view;
    private static final String params_arg1 = "params_arg1";
    private static final String params_arg2 = "params_arg2";
    private List<FindStoreByAreaVo.DataBean> storeByArea = new ArrayList<>();
    private CityStoreRecyclerAdapter cityStoreRecyclerAdapter;
    private String title;
    private List<CityStore> cityStores = new ArrayList<>();
    private Context mContext;

    public AreaStoreFragment() {

    }

    /**
     * Arguments are used instead of constructor parameters so the title and data come back when
     * the system recreates the fragment; the result object must be Serializable to go into the
     * Bundle.
     */
    public static AreaStoreFragment newInstance(String param1, FindStoreByAreaVo param2) {
        AreaStoreFragment fragment = new AreaStoreFragment();
        Bundle args = new Bundle();
        args.putString(params_arg1, param1);
        args.putSerializable(params_arg2, param2);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Kept for building the grid layout manager in initView.
        mContext = context;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        Bundle arguments = getArguments();
        // With no arguments, storeByArea stays an empty list and title stays null; changeData then
        // loops zero times, so title is never dereferenced.
        if (arguments != null) {
            title = arguments.getString(params_arg1);
            storeByArea.clear();
            storeByArea = ((FindStoreByAreaVo) arguments.getSerializable(params_arg2)).getData();
        }
        loadManager.showSuccess();
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);
        GridLayoutManager layoutManager = new GridLayoutManager(mContext, 2);
        recycler_view.setLayoutManager(layoutManager);
        layoutManager.setSmoothScrollbarEnabled(true);
        layoutManager.setAutoMeasureEnabled(true);
        // Tells RecyclerView that adapter changes do not alter its own size; nested scrolling is
        // then turned off so an enclosing scrolling parent handles the scroll.
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
        // cityStores is filled before the adapter exists, so the adapter starts with the filtered
        // list and changeData's notify call is skipped on this first pass.
        cityStores.clear();
        changeData();
        cityStoreRecyclerAdapter = new CityStoreRecyclerAdapter(R.layout.item_adapter_city_store, cityStores);
        recycler_view.setAdapter(cityStoreRecyclerAdapter);
    }

    @Override
    protected Object getStateEventKey() {
        return "WorkFragment";
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_area_store;
    }

    /**
     * The cap is checked before each addAll, so a matching entry's whole list is added while the
     * total is still under five. For example, matching lists of 3 and 4 stores give 7, and a third
     * match is then skipped.
     */
    private void changeData() {
        for (int i = 0; i < storeByArea.size(); i++) {
            if (title.equals(storeByArea.get(i).area)) {
                if (cityStores.size() < 5) {
                    cityStores.addAll(storeByArea.get(i).list);
                }
            }
        }
        if (cityStoreRecyclerAdapter != null) {
            cityStoreRecyclerAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public int getContentResId() {

        return R.id.ll_container;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setWorkFragmentIView(this);
    }

    @Override
    public void plateWorkData(ViewStatus viewStatus, PlateWorkDataVo.PlateWork plateWork) {

    }

    @Override
    public void workAllList(ViewStatus viewStatus, List<WorkAllListVo.WorkAllList> workAllList) {

    }
}
