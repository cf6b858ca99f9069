/*
 * Shows the user's coupons in a vertical pull-to-refresh list. initViews binds the views, wires
 * the list to this activity as its refresh listener and fires the first query through the view
 * model. dataObserver subscribes to the user-coupon LiveBus event. Each non-null payload moves the
 * load manager to success and rebuilds the list in addItem. A pull-down repeats the same query, so
 * each response replaces the list instead of adding to it.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.coupon;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;
import com.trecyclerview.TRecyclerView;
import com.trecyclerview.adapter.ItemData;
import com.trecyclerview.listener.OnRefreshListener;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.store.data.UserAllCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.pool.AdapterPool;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.coupon.CouponViewModel;

public class CouponActivity_v4 extends AbsLifecycleActivity<CouponViewModel>
        implements View.OnClickListener, OnRefreshListener {

    private ImageView iv_back;
    /**
     * 标题
     */
    private TextView tv_title;
    /**
     * 下拉布局
     */
    private TRecyclerView mTRecyclerView;
    /**
     * 存储新的列表信息
     */
    private ItemData newItems;
    /**
     * 存放旧列表信息
     */
    private ItemData oldItems;

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    /**
     * Runs the initial query only after the list has its layout manager, adapter and refresh
     * listener, so the first response always finds a ready list.
     */
    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mTRecyclerView = findViewById(R.id.t_recycler_view);
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_title.setText("优惠卡券");


        // addItem writes into both buffers, so they must exist before the first response is
        // delivered.
        oldItems = new ItemData();
        newItems = new ItemData();

        mTRecyclerView.setLayoutManager(createLayoutManager());
        mTRecyclerView.setAdapter(createAdapter());
        // Because the activity is its own refresh listener, a pull-down lands in onRefresh, which
        // calls addNetData again.
        mTRecyclerView.addOnRefreshListener(this);
        // The result does not come back as a return value. It arrives later through the LiveBus
        // subscription set up in dataObserver, which hands it to addItem.
        addNetData();

    }

    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    private RecyclerView.LayoutManager createLayoutManager() {
        RecyclerView.LayoutManager layoutManager = new LinearLayoutManager(this,
                LinearLayoutManager.VERTICAL, false);
        return layoutManager;
    }

    /**
     * 创建适配器
     *
     * @return
     */
    private RecyclerView.Adapter createAdapter() {
        // The coupon row types come from the shared adapter pool, and the built adapter renders
        // whatever ItemData refreshComplete is given.
        AdapterPool pool = AdapterPool.newInstance();
        return pool.getCouponData(this).build();
    }


    @Override
    protected void dataObserver() {
        super.dataObserver();

        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_USER_COUPON_DATA, UserAllCouponVo.class)
                .observe(this, new Observer<UserAllCouponVo>() {
                    @Override
                    public void onChanged(@Nullable UserAllCouponVo data) {
                        // A null payload is ignored, so the loading state stays as it was and the
                        // list is untouched.
                        if (data != null) {
                            loadManager.showSuccess();
                            addItem(data);
                        }
                    }
                });


    }

    /**
     * 请求网络
     */
    private void addNetData() {
        mViewModel.queryCouponOfUser();
    }


    /**
     * 添加数据
     */
    private void addItem(UserAllCouponVo data) {
        // The three groups are joined in a fixed order: store, then platform, then e-commerce. For
        // example, 2 store, 1 platform and 0 e-commerce coupons give 3 rows, the two store coupons
        // first.
        newItems.addAll(data.data.storeCoupons);
        newItems.addAll(data.data.platformCoupons);
        newItems.addAll(data.data.eCommerceCoupons);
        // oldItems is cleared and refilled instead of being reassigned, so the list always
        // receives the same ItemData instance. newItems is emptied afterwards so the next response
        // starts from nothing and does not stack onto this one.
        oldItems.clear();
        oldItems.addAll(newItems);
        mTRecyclerView.refreshComplete(oldItems, true);
        newItems.clear();
    }

    @Override
    public void onClick(View v) {
        int vid = v.getId();
        if (vid == R.id.iv_back) {
            finish();
        }
    }

    @Override
    public void onRefresh() {
        // Reissues the full query. The result goes through addItem, which replaces every row.
        addNetData();
    }

    @Override
    public void onLoadMore() {

    }

    @Override
    protected int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_coupon_v4;
    }
}
