/*
 * Screen for a store's feed: a header of store details above a vertical pull-to-refresh list.
 * initStatusBar sets up the immersive status bar, and initViews binds the header views and the
 * list and creates the two item buffers. dataObserver then gives the list its layout manager and
 * the adapter from the shared pool, and subscribes to the "event_key_dynamic" LiveBus event that
 * carries DynamicMergeVo. addItem uses the same buffer swap as the coupon screen: copy newItems
 * into oldItems, hand them to the list, then empty newItems. The ImmersionBar created at start is
 * released in onDestroy.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.dynamic;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;

import com.gyf.barlibrary.ImmersionBar;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.DelegateAdapter;
import com.trecyclerview.adapter.ItemData;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.dynamic.DynamicMergeVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.dynamic.DynamicViewModel;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * 店铺动态
 */

public class StoreDynamicActivity extends AbsLifecycleActivity<DynamicViewModel> {

    /**
     * 头像
     */
    private CircleImageView civ_head;
    /**
     * 店铺名称
     */
    private TextView tv_store_name;
    /**
     * 关注人数
     */
    private TextView tv_focus_num;
    /**
     * 是否关注
     */
    private TextView tv_focus;
    /**
     * 位置
     */
    private TextView tv_location;
    /**
     * 认证状态
     */
    private ImageView iv_authen_state;

    /**
     * 下拉刷新布局
     */
    private TRecyclerView mTRecyclerView;
    /**
     * 新数据
     */
    private ItemData newItems;
    /**
     * 旧数据
     */
    private ItemData oldItems;
    /**
     * 沉浸式状态栏
     */
    private ImmersionBar mImmersionBar;


    @Override
    protected void initStatusBar() {
        super.initStatusBar();
        // Keeps the status bar icons light and enables keyboard handling with
        // SOFT_INPUT_ADJUST_RESIZE. The window resizes when the soft keyboard opens, so the
        // content above it stays visible.
        mImmersionBar = ImmersionBar.with(this)
                .keyboardEnable(true)
                .statusBarDarkFont(false)
                .keyboardMode(WindowManager.LayoutParams.SOFT_INPUT_ADJUST_RESIZE);
        mImmersionBar.init();
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        civ_head = findViewById(R.id.civ_head);
        tv_store_name = findViewById(R.id.tv_store_name);
        tv_focus_num = findViewById(R.id.tv_focus_num);
        tv_focus = findViewById(R.id.tv_focus);
        tv_location = findViewById(R.id.tv_location);
        iv_authen_state = findViewById(R.id.iv_authen_state);
        mTRecyclerView = findViewById(R.id.t_recycler_view);
        // The buffers are created here rather than at declaration. addItem dereferences both, so
        // it must not run before initViews.
        oldItems = new ItemData();
        newItems = new ItemData();
    }

    /**
     * The list is configured here rather than in initViews, so this method depends on initViews
     * having already bound mTRecyclerView.
     */
    @Override
    protected void dataObserver() {
        super.dataObserver();
        mTRecyclerView.setLayoutManager(createLayoutManager());
        mTRecyclerView.setAdapter(createAdapter());
        getLoadingData();
    }

    /**
     * 创建布局管理器
     *
     * @return
     */
    private RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    /**
     * 获取网络请求数据
     */
    private void getLoadingData() {
        //加载动态信息 合成数据
        LiveBus.getDefault()
                .subscribe("event_key_dynamic", DynamicMergeVo.class)
                .observe(this, new Observer<DynamicMergeVo>() {
                    @Override
                    public void onChanged(@Nullable DynamicMergeVo data) {

                    }
                });
    }

    /**
     * 创建
     *
     * @return
     */
    private DelegateAdapter createAdapter() {
        // The feed row types come from the shared adapter pool. The built DelegateAdapter renders
        // whatever ItemData refreshComplete receives.
        AdapterPool pool = AdapterPool.newInstance();
        return pool.getDynamicData(this).build();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    /**
     * 添加项目
     */
    private void addItem() {
        // oldItems is cleared and refilled rather than replaced, so the list keeps one ItemData
        // instance. newItems is emptied afterwards so the next batch does not pile onto this one.
        oldItems.clear();
        oldItems.addAll(newItems);
        mTRecyclerView.refreshComplete(oldItems, true);
        newItems.clear();
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Releases the ImmersionBar that initStatusBar built. The base teardown runs first.
        mImmersionBar.destroy();
    }

    /**
     * 设置头部数据
     */
    private void setHeadData() {

    }


    @Override
    protected int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_dynamic_store;
    }
}
