/*
 * Paged list of either the users the current user follows (type 1) or that user's followers (type
 * 0), chosen by the type extra. onNetMoreData requests a page from MineFavorViewModel using
 * offset. The results come back through the userList and favorList callbacks, after this activity
 * registers itself as the view in dataObserver. Refresh resets offset to 0 and replaces
 * mFollowVos; load-more sets offset to the list size and appends. Follow and unfollow go out with
 * the stored user id, and their callbacks only redraw the list.
 */
package melrivel.shichao.wenle.module.mine.activity;

import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.stateview.ErrorState;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshLoadmoreListener;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.mine.adapter.FollowMeAdapter;
import melrivel.shichao.wenle.module.mine.adapter.MeFollowAdapter;
import melrivel.shichao.wenle.module.mine.view.MineFavorIView;
import melrivel.shichao.wenle.module.mine.vm.MineFavorViewModel;
import melrivel.shichao.wenle.module.store.data.FavorListVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.NoBodyVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;

public class MineFavorActivity extends AbsLifecycleActivity<MineFavorViewModel> implements MineFavorIView, View.OnClickListener {
    /**
     * 1 shows followed users with FollowMeAdapter and 0 shows followers with MeFollowAdapter. Any
     * other value requests nothing.
     */
    private int type;
    private ImageView iv_back;
    private TextView tv_title;
    private SmartRefreshLayout smart_refresh_layout;
    private LinearLayout layout_new;
    private TextView tv_new_fans;
    private View view_line;
    private RecyclerView recycler_view;
    private MeFollowAdapter mFollowAdapter;
    private FollowMeAdapter followMeAdapter;
    /**
     * Backing list for whichever adapter is built. Each adapter is created over this same
     * instance, so changes appear after notifyDataSetChanged.
     */
    private List<FavorListVo.FavorList> mFollowVos=new ArrayList<>();
    /**
     * Number of items already loaded when a page is requested. 0 means a fresh load that replaces
     * the list.
     */
    private int offset=0;

    @Override
    protected void initIntent() {
        super.initIntent();
        type=getIntent().getIntExtra("type",0);
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back=findViewById(R.id.iv_back);
        tv_title=findViewById(R.id.tv_title);
        smart_refresh_layout=findViewById(R.id.smart_refresh_layout);
        layout_new=findViewById(R.id.layout_new);
        tv_new_fans=findViewById(R.id.tv_new_fans);
        view_line=findViewById(R.id.view_line);
        recycler_view=findViewById(R.id.recycler_view);

        smart_refresh_layout.setOnRefreshLoadmoreListener(new OnRefreshLoadmoreListener() {
            @Override
            public void onLoadmore(RefreshLayout refreshlayout) {
                // Pages by item count: with 20 rows shown, the next request uses offset 20.
                offset=mFollowVos.size();
                onNetMoreData();
            }

            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Reset before the request so the success callback clears the old rows.
                offset=0;
                onNetMoreData();
            }
        });

        // First page request. offset is still 0 here, so the first success clears the list.
        onNetMoreData();
    }

    /**
     * Both ids go to the view model as strings. The stored user id is converted by concatenating
     * with an empty string, e.g. 42 becomes "42".
     */
    public void favorsUser(String ownerId) {
        mViewModel.favorsUser(PreferenceUtil.getUserID()+"",ownerId);
    }

    public void deleteFavorsUser(String ownerId) {
        mViewModel.deleteFavorsUser(PreferenceUtil.getUserID()+"",ownerId);
    }

    /**
     * Picks the request by type and sets the title each time it runs. In type 1 the new-fans row
     * and its divider are hidden.
     */
    private void onNetMoreData(){
        if (type==1){ //关注的人进入
            mViewModel.userList(PreferenceUtil.getUserID(),offset);
            tv_title.setText("关注的人");
            layout_new.setVisibility(View.GONE);
            view_line.setVisibility(View.GONE);
        }else if (type==0){ //我的粉丝列表
            mViewModel.favorList(PreferenceUtil.getUserID(),offset);
            tv_title.setText("我的粉丝");
        }
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        onNetMoreData();
    }

    /**
     * Called on every successful page. Each call builds a new adapter over mFollowVos and sets it,
     * with a new layout manager, on the RecyclerView again.
     */
    private void createAdapter(){
        recycler_view.setLayoutManager(new LinearLayoutManager(this,LinearLayoutManager.VERTICAL,false));
        if (type==0){  //我的粉丝
            mFollowAdapter=new MeFollowAdapter(R.layout.adapter_item_me_follow,mFollowVos);
            recycler_view.setAdapter(mFollowAdapter);
        }else if (type==1){ //关注的人
            followMeAdapter=new FollowMeAdapter(R.layout.adapter_item_follow_me,mFollowVos);
            recycler_view.setAdapter(followMeAdapter);
        }
    }

    @Override
    protected int getContentResId() {
        return R.id.fl_container;
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setMineFavorIView(this);
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_mine_favor;
    }

    /**
     * Result for the followed-users list, used when type is 1. createAdapter runs before the data
     * check, and only builds followMeAdapter when type is 1.
     */
    @Override
    public void userList(ViewStatus status, FavorListVo vo) {
        switch (status){
            case NoNetWork:
                showError(ErrorState.class,"1");
                break;
            case OnFail:
                showError(ErrorState.class,"2");
                break;
            case OnSuccess:
                showSuccess();
                createAdapter();
                if (vo.data!=null&&vo.data.size()>0){
                    // offset 0 marks a refresh or first load, so old rows are dropped before the
                    // new ones are added. Any other offset appends the page.
                    if (offset==0){
                        mFollowVos.clear();
                    }
                    mFollowVos.addAll(vo.data);
                    followMeAdapter.notifyDataSetChanged();
                }else{ //数据为空
                    // The empty view is shown only for an empty first page. An empty later page
                    // leaves the list as it is.
                    if (offset==0){
                        followMeAdapter.setEmptyView(emptyView);
                    }
                }
                break;
        }
        // Runs after every status, so the refresh or load-more indicator also stops on failure.
        finishRe();
    }

    @Override
    public void favorList(ViewStatus status, FavorListVo vo) {
        switch (status){
            case NoNetWork:
                showError(ErrorState.class,"1");
                break;
            case OnFail:
                showError(ErrorState.class,"2");
                break;
            case OnSuccess:
                showSuccess();
                createAdapter();

                if (vo.data!=null&&vo.data.size()>0){
                    if (offset==0){
                        mFollowVos.clear();
                    }
                    mFollowVos.addAll(vo.data);
                    mFollowAdapter.notifyDataSetChanged();
                }else{ //数据为空
                    if (offset==0){
                        mFollowAdapter.setEmptyView(emptyView);
                    }
                }

                break;
        }
        finishRe();
    }

    @Override
    public void favorsUser(NoBodyVo vo) {
        // On success only a redraw is asked for; no row in mFollowVos is changed here. A failed
        // response shows nothing.
        if (vo.success){
            ToastManage.d(this,"关注成功");
            recycler_view.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void deleteFavorsUser(NoBodyVo vo) {
        // Mirrors favorsUser: a redraw with no change to the row data, and nothing at all on
        // failure.
        if (vo.success){
            ToastManage.d(this,"取消关注");
            recycler_view.getAdapter().notifyDataSetChanged();
        }
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    /**
     * Stops both the refresh and the load-more indicators where those features are enabled,
     * whichever of the two started the request.
     */
    private void finishRe(){
        if (smart_refresh_layout.isEnableRefresh()){
            smart_refresh_layout.finishRefresh();
        }
        if (smart_refresh_layout.isEnableLoadmore()){
            smart_refresh_layout.finishLoadmore();
        }
    }
}
