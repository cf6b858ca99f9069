/*
 * Permission settings screen on activity_person_permission, typed to NewPersonViewModel like
 * NewPersonActivity. It looks up a RecyclerView and the same eleven permission switches, shows the
 * content state, and names R.id.content_layout as its content view. The remaining lifecycle hooks
 * only defer to the base class.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.bstore;

import android.os.Bundle;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.SwitchCompat;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.bstore.NewPersonViewModel;

public class PersonPermission extends AbsLifecycleActivity<NewPersonViewModel> {


    private RecyclerView recycler_view;
    private SwitchCompat sw_person;
    private SwitchCompat sw_store_info;
    private SwitchCompat sw_good_info;
    private SwitchCompat sw_store_decorate;
    private SwitchCompat sw_coupon_manager;
    private SwitchCompat sw_need;
    private SwitchCompat sw_money_manager;
    private SwitchCompat sw_order_manager;
    private SwitchCompat sw_is_tattoist;
    private SwitchCompat sw_small;
    private SwitchCompat sw_service;

    @Override
    protected void initButterKnife() {
        super.initButterKnife();
        recycler_view = findViewById(R.id.recycler_view);
        // Same switch ids as NewPersonActivity, read here from activity_person_permission.
        sw_person = findViewById(R.id.sw_person);
        sw_store_info = findViewById(R.id.sw_store_info);
        sw_good_info = findViewById(R.id.sw_good_info);
        sw_store_decorate = findViewById(R.id.sw_store_decorate);
        sw_coupon_manager = findViewById(R.id.sw_coupon_manager);
        sw_need = findViewById(R.id.sw_need);
        sw_money_manager = findViewById(R.id.sw_money_manager);
        sw_order_manager = findViewById(R.id.sw_order_manager);
        sw_is_tattoist = findViewById(R.id.sw_is_tattoist);
        sw_small = findViewById(R.id.sw_small);
        sw_service = findViewById(R.id.sw_service);

    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // Runs after super.initViews, so the base setup finishes before the content state is
        // shown.
        showSuccess();
    }

    @Override
    protected void initListener() {
        super.initListener();
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
    }

    /**
     * Returns a view id, not a layout id. It names the container inside activity_person_permission
     * that the base class receives, where the other screens here keep the base default.
     */
    @Override
    protected int getContentResId() {
        return R.id.content_layout;
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_person_permission;
    }
}
