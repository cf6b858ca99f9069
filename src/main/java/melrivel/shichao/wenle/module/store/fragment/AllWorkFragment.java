/*
 * Shows a store's works in a paged two-column staggered grid, either every work of the store or
 * the works of one plate. newInstance packs the title, store id, offset, limit and plate list into
 * the arguments, and onCreate reads them back. initView picks the mode from the title, asks the
 * view model for the first page and attaches the matching adapter. The view model answers through
 * plateWorkData or workAllList, which append to the shared list, move offset and toggle load-more.
 * Pull-to-refresh resets offset to 0 and load-more continues from it, both through
 * SmartRefreshLayout.
 */
package melrivel.shichao.wenle.module.store.fragment;

import android.content.Context;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.StaggeredGridLayoutManager;

import com.lorvinix.base.AbsLifecycleFragment;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.store.adapter.AllWorkAdapter;
import melrivel.shichao.wenle.module.store.adapter.WorkAdapter;
import melrivel.shichao.wenle.module.store.data.GetWorkPlateVo;
import melrivel.shichao.wenle.module.store.data.PlateWorkDataVo;
import melrivel.shichao.wenle.module.store.data.WorkAllListVo;
import melrivel.shichao.wenle.module.store.view.WorkFragmentIView;
import melrivel.shichao.wenle.module.store.vm.WorkFragmentViewModel;

public class AllWorkFragment extends AbsLifecycleFragment<WorkFragmentViewModel> implements WorkFragmentIView,OnRefreshLoadmoreListener{
    private RecyclerView recycler_view;
    private SmartRefreshLayout smart_refresh_layout;


    private WorkAdapter workAdapter;
    /**
     * Only one of workAdapter and allWorkAdapter is created in initView, chosen by title; the
     * other stays null, so only the callback that matches the title can update the grid.
     */
    private AllWorkAdapter allWorkAdapter;
    private Context mContext;
    /**
     * Bundle keys shared by newInstance and onCreate; each key must be written and read with the
     * same type.
     */
    private final static String params_arg1 = "params_arg1";
    private final static String params_arg2 = "params_arg2";
    private final static String params_arg3 = "params_arg3";
    private final static String params_arg4 = "params_arg4";
    private final static String params_arg5 = "params_arg5";
    private String title;
    private int  storeId;//店铺id
    /**
     * offset is the start index sent with the next request: 0 on first load and refresh, then the
     * number of items held after each non-empty page.
     */
    private int offset;
    private int limit;
    private List<GetWorkPlateVo.GetWorkPlate>getWorkPlate;
    private List<PlateWorkDataVo.PlateWork.WorkListBean> plateWorkData = new ArrayList<>();
    private List<WorkAllListVo.WorkAllList>allPlateWork = new ArrayList<>();
    /**
     * A boxed Boolean that stays null until the first non-empty page; it is only read right after
     * it is set.
     */
    private Boolean isloadmore;

    public static AllWorkFragment newInstance(String title,int storeId,int offset,int limit, List<GetWorkPlateVo.GetWorkPlate>  getWorkPlate) {
        AllWorkFragment fragment = new AllWorkFragment();
        Bundle args = new Bundle();
        args.putString(params_arg1,title);
        args.putInt(params_arg2,storeId);
        args.putInt(params_arg3,offset);
        args.putInt(params_arg4,limit);
        // The cast needs the passed list to be a Serializable implementation such as ArrayList, or
        // it throws ClassCastException; a null list is stored as null.
        args.putSerializable(params_arg5, (Serializable) getWorkPlate);
        fragment.setArguments(args);
        return fragment;
    }


    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Arguments exist only when the fragment was built through newInstance; otherwise reading
        // from args throws NullPointerException.
        Bundle args = getArguments();
        title = args.getString(params_arg1);
        storeId = args.getInt(params_arg2);
        offset=args.getInt(params_arg3);
        limit=args.getInt(params_arg4);
        getWorkPlate = (List<GetWorkPlateVo.GetWorkPlate>) args.getSerializable(params_arg5);

    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        mContext = context;
    }

    @Override
    public int getContentResId() {
        return R.id.llcontainer;
    }

    @Override
    public int getLayoutResId() {
        return R.layout.fragment_all_store_work;
    }

    @Override
    protected Object getStateEventKey() {
        return "AllWorkFragment";
    }

    @Override
    public void initView(Bundle state) {
        super.initView(state);
        loadManager.showSuccess();
        recycler_view = (RecyclerView) getViewById(R.id.recycler_view);
        smart_refresh_layout = (SmartRefreshLayout) getViewById(R.id.smart_refresh_layout);
        // The title decides the mode for the fragment's whole life: the "全部作品" title loads all
        // works of the store, and any other title is treated as a plate name and resolved to its
        // id. Each request asks for 10 items, which the callbacks' >9 check treats as a full page.
        if(title.equals("全部作品")){
            mViewModel.workAllList(storeId,1,offset,10);
            allWorkAdapter = new AllWorkAdapter(R.layout.item_adapter_store_work,allPlateWork);
            recycler_view.setAdapter(allWorkAdapter);
        }else{
            mViewModel.plateWorkData(storeId,getPlateId(title),offset,10);
            workAdapter = new WorkAdapter(R.layout.item_adapter_store_work,plateWorkData);
            recycler_view.setAdapter(workAdapter);
        }
        smart_refresh_layout.setOnRefreshLoadmoreListener(this);
        // Two vertical staggered columns; nested scrolling is turned off on the list.
        StaggeredGridLayoutManager staggeredGridLayoutManager = new StaggeredGridLayoutManager(2, StaggeredGridLayoutManager.VERTICAL);
        recycler_view.setLayoutManager(staggeredGridLayoutManager);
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
        // Registering this fragment is how the view model hands results back to plateWorkData and
        // workAllList.
        mViewModel.setWorkFragmentIView(this);
    }

    /**
     * 根据板块名称返回板块id
     * @param title
     */
    public int  getPlateId(String title){
        // Scans every plate and keeps the last id whose name matches, so with duplicate names the
        // later plate wins. It returns -1 when nothing matches, and getWorkPlate must not be null.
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
        // NoNetWork and OnFail show the error state with "1" and "2"; any other status skips the
        // list update, but the spinners are still finished at the end.
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                if(plateWorkDataVo.getWorkList()!=null&&plateWorkDataVo.getWorkList().size()>0){
                    // More than 9 items means a full page of 10 came back, so more may follow: 10
                    // items keeps load-more on, 6 items turns it off.
                    if(plateWorkDataVo.getWorkList().size()>9){
                        isloadmore = true;
                    }else {
                        isloadmore = false;
                    }
                    // offset 0 means first load or pull-to-refresh, so old items are dropped
                    // before the new page is added.
                    if(offset == 0){
                        plateWorkData.clear();
                    }
                    // A trailing null entry is removed before appending, so it does not end up
                    // between the old and new items.
                    if(plateWorkData.size()>0&&plateWorkData.get(plateWorkData.size()-1) == null){
                        plateWorkData.remove(plateWorkData.size()-1);
                    }
                    plateWorkData.addAll(plateWorkDataVo.getWorkList());
                    // The next request starts after every item held: 10 after one full page, 20
                    // after two.
                    offset = plateWorkData.size();
                    smart_refresh_layout.setEnableLoadmore(isloadmore);
                    workAdapter.notifyDataSetChanged();
                }else{
                    // An empty page on first load clears the list and shows the base class's
                    // emptyView. An empty page during load-more leaves the list and the load-more
                    // setting as they were.
                    if(offset==0){
                        plateWorkData.clear();
                        workAdapter.notifyDataSetChanged();
                        workAdapter.setEmptyView(emptyView);

                    }
                }
                break;
        }
        // Runs for every status, so neither the refresh header nor the load-more footer keeps
        // spinning after a reply or an error.
        refreshOrLoadmore();
    }

    /**
     * 全部作品
     *
     * @param status
     * @param workAllListVo
     */
    @Override
    public void workAllList(ViewStatus status, List<WorkAllListVo.WorkAllList> workAllListVo) {
        switch (status) {
            case NoNetWork:
                showError(ErrorState.class, "1");
                break;
            case OnFail:
                showError(ErrorState.class, "2");
                break;
            case OnSuccess:
                showSuccess();
                // Follows the same paging rules as plateWorkData, applied to allPlateWork and
                // allWorkAdapter.
                if(workAllListVo!=null&&workAllListVo.size()>0){
                    if(workAllListVo.size()>9){
                        isloadmore = true;
                    }else {
                        isloadmore = false;
                    }
                    if(offset == 0){
                        allPlateWork.clear();
                    }
                    if(allPlateWork.size()>0&&allPlateWork.get(allPlateWork.size()-1) == null){
                        allPlateWork.remove(allPlateWork.size()-1);
                    }
                    allPlateWork.addAll(workAllListVo);
                    offset = allPlateWork.size();
                    smart_refresh_layout.setEnableLoadmore(isloadmore);
                    allWorkAdapter.notifyDataSetChanged();
                }else {
                    if(offset==0){
                        allPlateWork.clear();
                        allWorkAdapter.notifyDataSetChanged();
                        allWorkAdapter.setEmptyView(emptyView);
                    }
                }
                break;
        }
        refreshOrLoadmore();

    }

    /**
     * 刷新加载更多
     */
    private void refreshOrLoadmore(){
        smart_refresh_layout.finishRefresh();
        smart_refresh_layout.finishLoadmore();

    }

    /**
     * 加载更多
     * @param refreshLayout
     */
    @Override
    public void onLoadmore(RefreshLayout refreshLayout) {
        // Continues from the current offset, using the same title rule as initView.
        if(title.equals("全部作品")){
            mViewModel.workAllList(storeId,1,offset,10);
        }else{
            mViewModel.plateWorkData(storeId,getPlateId(title),offset,10);
        }
    }

    /**
     * 下拉刷新
     * @param refreshLayout
     */
    @Override
    public void onRefresh(RefreshLayout refreshLayout) {
        // With offset reset, the success callback clears the list before it adds the fresh first
        // page.
        offset = 0;
        if(title.equals("全部作品")){
            mViewModel.workAllList(storeId,1,offset,10);
        }else{
            mViewModel.plateWorkData(storeId,getPlateId(title),offset,10);
        }
    }
}
