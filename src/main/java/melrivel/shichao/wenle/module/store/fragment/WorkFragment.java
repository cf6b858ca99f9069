/*
 * Shows a fixed preview of up to four of a store's works in a two-column grid, with no paging or
 * refresh. newInstance stores the title, store id, offset and plate list as arguments. initView
 * asks the view model once, either for all works or for one plate found by name. The view model
 * replies through plateWorkData or workAllList, which wrap the returned list in a new adapter or
 * show empty_layout when it is empty.
 */
package melrivel.shichao.wenle.module.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.GridLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.LinearLayout;

import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;

import java.io.Serializable;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.adapter.AllStoreWorkAdapter;
import melrivel.shichao.wenle.module.store.adapter.StoreWorkAdapter;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;
import melrivel.shichao.wenle.module.store.vm.WorkFragmentViewModel;

public class WorkFragment extends AbsLifecycleFragment<WorkFragmentViewModel> implements WorkFragmentIView {
    private RecyclerView recycler_view;
    /**
     * Made visible when a successful reply has no works, and hidden when it has some.
     */
    private LinearLayout empty_layout;

    private Context mContext;
    private final static String params_arg1 = "params_arg1";
    private final static String params_arg2 = "params_arg2";
    private final static String params_arg3 = "params_arg3";
    private final static String params_arg4 = "params_arg4";
    private final static String params_arg5 = "params_arg5";
    private String title;
    private int  storeId;//店铺id
    /**
     * Taken from the arguments and sent unchanged with the single request; nothing here moves it.
     */
    private int offset;
    private List<GetWorkPlateVo.GetWorkPlate>getWorkPlate;
    /**
     * Hold the lists returned by the last successful reply, not copies of them.
     */
    private List<PlateWorkDataVo.PlateWork.WorkListBean> plateWorkData;
    private List<WorkAllListVo.WorkAllList>allPlateWork;

    public static WorkFragment newInstance(String title,int storeId,int offset, List<GetWorkPlateVo.GetWorkPlate>  getWorkPlate) {
        WorkFragment fragment = new WorkFragment();
        Bundle args = new Bundle();
        args.putString(params_arg1,title);
        args.putInt(params_arg2,storeId);
        args.putInt(params_arg3,offset);
        args.putSerializable(params_arg5, (Serializable) getWorkPlate);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Bundle args = getArguments();
        title = args.getString(params_arg1);
        storeId = args.getInt(params_arg2);
        offset=args.getInt(params_arg3);
        getWorkPlate = (List<GetWorkPlateVo.GetWorkPlate>) args.getSerializable(params_arg5);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public int getContentResId() {
        return R.id.ll_container;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_store_work;
    }

    @Override
    protected Object getStateEventKey() {
        return "WorkFragment";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        loadManager.showSuccess();
        // Only 4 items are requested, once; the "全部作品" title selects all works, and any other
        // title is looked up as a plate name.
        if(title.equals("全部作品")){
            mViewModel.workAllList(storeId,1,offset,4);
        }else{
            mViewModel.plateWorkData(storeId,getPlateId(title),offset,4);
        }
        // The callbacks use recycler_view and empty_layout, so both must be looked up before a
        // reply is handled.
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);
        empty_layout = (LinearLayout) getViewById(R.id.empty_layout);

        // Two equal columns; auto-measure lets the grid size itself to its content.
        GridLayoutManager gridLayoutManager = new GridLayoutManager(mContext,2);
        recycler_view.setLayoutManager(gridLayoutManager);
        gridLayoutManager.setSmoothScrollbarEnabled(true);
        gridLayoutManager.setAutoMeasureEnabled(true);
        recycler_view.setHasFixedSize(true);
        recycler_view.setNestedScrollingEnabled(false);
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

    /**
     * 根据板块名称返回板块id
     * @param title
     */
    public int  getPlateId(String title){
        // Returns the id of the last plate whose name equals title, or -1 if none matches;
        // getWorkPlate must not be null.
        int plateId = -1;
        for (int i = 0; i <getWorkPlate.size() ; i++) {
            if(title.equals(getWorkPlate.get(i).getPlateName())){
                plateId = getWorkPlate.get(i).getId();
            }
        }
        return plateId;
    }
    /**
     * 获取某个板块的所有作品
     *
     * @param status
     * @param plateWorkDataVo
     */
    @Override
    public void plateWorkData(ViewStatus status, PlateWorkDataVo.PlateWork plateWorkDataVo) {
        // Errors only show the error state; empty_layout and the current adapter are left
        // untouched.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // A null work list is handled like an empty one and shows empty_layout.
                plateWorkData = plateWorkDataVo.getWorkList();
                if(plateWorkData!=null&&plateWorkData.size()>0){
                    empty_layout.setVisibility(View.GONE);
                    // Each successful reply with items builds a new adapter that replaces any
                    // earlier one.
                    recycler_view.setAdapter(new StoreWorkAdapter(R.layout.item_adapter_store_work,plateWorkData));
                }else {
                    // The recycler's current adapter is left in place, so items from an earlier
                    // reply stay attached.
                    empty_layout.setVisibility(View.VISIBLE);
                }
                break;
        }

    }

    /**
     * 全部作品
     *
     * @param status
     * @param workAllListVo
     */
    @Override
    public void workAllList(ViewStatus status, List<WorkAllListVo.WorkAllList> workAllListVo) {
        // Same flow as plateWorkData for the all-works mode, using AllStoreWorkAdapter.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                allPlateWork = workAllListVo;
                if(allPlateWork!=null&&allPlateWork.size()>0){
                    empty_layout.setVisibility(View.GONE);
                    recycler_view.setAdapter(new AllStoreWorkAdapter(R.layout.item_adapter_store_work,allPlateWork));
                }else {
                    empty_layout.setVisibility(View.VISIBLE);
                    }
                break;
        }
    }
}
