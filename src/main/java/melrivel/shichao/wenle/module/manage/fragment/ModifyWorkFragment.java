/*
 * Shows a store's works in a vertical list with pull-to-refresh and load-more. Pages are requested
 * through the view model, and results come back through the WorkIView callback workAllList. The
 * field last is the paging offset that every request shares. Refresh and state retry reset it to
 * 0, load-more reuses it, and each non-empty successful page sets it to the list size. Arguments
 * put in by newInstance are read in onCreate, and storeId is parsed as an int on every request.
 * Child taps on the remove button only show a toast.
 */
package melrivel.shichao.wenle.module.manage.fragment;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.manage.adapter.ModifyPlateWorkAdapter;
import melrivel.shichao.wenle.module.manage.view.WorkIView;
import melrivel.shichao.wenle.module.manage.vm.ModifyWorkViewModel;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;

public class ModifyWorkFragment extends AbsLifecycleFragment<ModifyWorkViewModel> implements WorkIView, OnRefreshLoadmoreListener, BaseQuickAdapter.OnItemChildClickListener {

    /**
     * Bundle keys: param_arg carries the int id and param_arg2 carries the store id string.
     */
    private static final String param_arg = "param_arg";
    private static final String param_arg2 = "param_arg2";

    private SmartRefreshLayout smart_refresh_layout;
    private RecyclerView recycler_view;

    private int id;
    private String storeId;
    /**
     * Offset sent with each page request. It is 0 for the first page and otherwise the number of
     * items already held, for example 10 after one full page or 20 after two.
     */
    private int last = 0;
    /**
     * Set to true when the last non-empty page had at least 10 items, meaning a full page, so
     * another page may exist.
     */
    private boolean isloadmore;
    /**
     * Backing list handed to the adapter. It is changed in place and then notifyDataSetChanged is
     * called, so the adapter has to keep this same instance.
     */
    private List<WorkAllListVo.WorkAllList> mDataVos = new ArrayList<>();

    private ModifyPlateWorkAdapter mAdapter;

    /**
     * Stores both values as arguments. onCreate reads them back, so the fragment expects to be
     * built through this factory.
     */
    public static ModifyWorkFragment newInstance(String storedId, int id) {
        ModifyWorkFragment fragment = new ModifyWorkFragment();
        Bundle bundle = new Bundle();
        bundle.putInt(param_arg, id);
        bundle.putString(param_arg2, storedId);
        fragment.setArguments(bundle);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle bundle = getArguments();
        id = bundle.getInt(param_arg);
        // Kept as a string and parsed on every request; a value that is not a valid integer makes
        // Integer.parseInt throw.
        storeId = bundle.getString(param_arg2);
    }

    @Override
    public void initView(Bundle savedInstanceState) {
        super.initView(savedInstanceState);
        smart_refresh_layout = getViewById(R.id.smart_refresh_layout);
        recycler_view = getViewById(R.id.recycler_view);

        smart_refresh_layout.setOnRefreshLoadmoreListener(this);

        getRemoteData();
        createAdapter();
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this fragment so that page results reach workAllList below.
        mViewModel.setWorkIView(this);
    }

    @Override
    protected void getRemoteData() {
        super.getRemoteData();
        // Loads from the current offset, which is 0 on a fresh fragment. Category is fixed at 1
        // for every request here.
        mViewModel.workAllList(Integer.parseInt(storeId), 1, last);
    }

    private void createAdapter() {
        recycler_view.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.VERTICAL, false));
        mAdapter = new ModifyPlateWorkAdapter(R.layout.adapter_item_modify_plate_work, mDataVos);
        recycler_view.setAdapter(mAdapter);
        mAdapter.setOnItemChildClickListener(this);//设置子点击监听
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        // Retry from the error state starts again at the first page, so the list is replaced on
        // success.
        last = 0;
        mViewModel.workAllList(Integer.parseInt(storeId), 1, last);
    }

    //=====刷新=====
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // Resetting to 0 makes workAllList clear the list before adding, instead of appending.
        last = 0;
        mViewModel.workAllList(Integer.parseInt(storeId), 1, last);
    }

    //=====加载更多=====
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from the count of items already shown.
        mViewModel.workAllList(Integer.parseInt(storeId), 1, last);
    }

    /**
     * Stops whichever indicators are enabled, so spinners end after every result, failures
     * included.
     */
    private void refreshOrLoadmore() {
        if (smart_refresh_layout.isEnableRefresh())
            smart_refresh_layout.finishRefresh();
        if (smart_refresh_layout.isEnableLoadmore())
            smart_refresh_layout.finishLoadmore();
    }

    /**
     * 子点击
     *
     * @param adapter
     * @param view
     * @param position
     */
    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // Only the remove button is handled, and only with a toast; the list is not changed.
        if (view.getId() == R.id.tv_remove_plate) {
            ToastManage.d(activity, "移除");
        }
    }

    @Override
    public void workAllList(ViewStatus viewStatus, List<WorkAllListVo.WorkAllList> workAllList) {
        switch (viewStatus) {
            case OnSuccess:
                showSuccess();
                if (null != workAllList && workAllList.size() > 0) {
                    // 10 matches the page size the repository asks for, so a shorter page means
                    // the end of the data.
                    if (workAllList.size() >= 10)
                        isloadmore = true;
                    else
                        isloadmore = false;
                    if (last == 0) mDataVos.clear();
                    // Drops a trailing null entry, if there is one, before the new items are
                    // appended.
                    if (mDataVos.size() > 0 && mDataVos.get(mDataVos.size() - 1) == null)
                        mDataVos.remove(mDataVos.size() - 1);
                    mDataVos.addAll(workAllList);
                    // Example: a first page of 10 gives last 10. A second page of 7 gives 17 and
                    // disables load-more because 7 is less than 10.
                    last = mDataVos.size();//记录当前list大小
                    smart_refresh_layout.finishLoadmore();
                    smart_refresh_layout.setEnableLoadmore(isloadmore);
                    mAdapter.notifyDataSetChanged();
                } else {
                    // An empty result on a later page keeps the loaded items and turns load-more
                    // off. An empty first page clears the list and shows the empty view.
                    if (last == 0) {
                        mDataVos.clear();
                        mAdapter.notifyDataSetChanged();
                        mAdapter.setEmptyView(emptyView);
                    } else {
                        smart_refresh_layout.finishLoadmore();
                        smart_refresh_layout.setEnableLoadmore(false);
                    }
                }
                break;
            case OnFail:
                // The error state gets "2" for a failed request and "1" below for no network.
                showError(ErrorState.class, "2");
                break;
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
        }
        // Runs for every status, so the refresh and load-more indicators stop in each case.
        refreshOrLoadmore();
    }

    @Override
    protected Object getStateEventKey() {
        return "ModifyWorkFragment";
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_modify_work;
    }
}
