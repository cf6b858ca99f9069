/*
 * Lets the user pick one of a store's tattooists and an appointment day, then opens
 * CreateOrderActivity with both. initIntent takes the store info from the "bundle" extra, and
 * initViews requests that store's tattooists from the view model. The result comes back through
 * getUserTattoo, because dataObserver registers this activity with the view model. Only a
 * non-empty list builds the adapter and the calendar callback. Item taps keep at most one
 * tattooist selected and set the button mode, and the calendar records the day as a padded
 * year-month-day string. The appointment button needs the SELECT mode and a non-empty time before
 * it starts the order screen.
 */
package melrivel.shichao.wenle.module.store.activity;

import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.luck.picture.lib.tools.ToastManage;
import com.lorvinix.base.AbsLifecycleActivity;
import com.rich.library.CalendarChooseCallback;
import com.rich.library.CalendarSelectView;
import com.rich.library.DayTimeEntity;

import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.activity.CreateOrderActivity;
import melrivel.shichao.wenle.module.store.adapter.TattooistOrderAdapter;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;
import melrivel.shichao.wenle.module.store.view.StoreSubscribeIView;
import melrivel.shichao.wenle.module.store.vm.StoreSubscribeViewModel;
import melrivel.shichao.wenle.module.view.WLCusButton;

public class StoreTattooistSubscribeActivity extends AbsLifecycleActivity<StoreSubscribeViewModel> implements View.OnClickListener, BaseQuickAdapter.OnItemClickListener, StoreSubscribeIView {
    private ImageView iv_back;
    private RecyclerView recycler_view;
    private TattooistOrderAdapter mOrderAdapter;
    private CalendarSelectView calendar_select;
    private StoreInfoVoV4 mStoreInfoVo;
    /**
     * Stays null until getUserTattoo gets a non-empty list; the adapter is built on this same
     * list, so the selection handlers can only run after it is set.
     */
    private List<UserTattooVo.UserTattoo> tattoos;
    private UserTattooVo.UserTattoo tattoo;
    private TextView tv_money, tv_make_time;
    private WLCusButton tv_appointment;
    /**
     * Chosen day as year-month-day with two-digit month and day; null until a selectable day is
     * chosen.
     */
    private String time;

    @Override
    protected void initIntent() {
        super.initIntent();
        Bundle bundle = getIntent().getBundleExtra("bundle");
        mStoreInfoVo = (StoreInfoVoV4) bundle.getSerializable("storeInfo");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_tattooist_subscribe;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        recycler_view = findViewById(R.id.recycler_view);
        calendar_select = findViewById(R.id.calendar_select);
        tv_money = findViewById(R.id.tv_money);
        tv_appointment = findViewById(R.id.tv_appointment);
        tv_make_time = findViewById(R.id.tv_make_time);
        // The response arrives asynchronously in getUserTattoo through the view registered in
        // dataObserver.
        mViewModel.getUserTattoo(mStoreInfoVo.data.storeId);
    }

    /**
     * The adapter shares the tattoos list, so the isSelect flags written in onItemClick are what
     * it renders after notifyDataSetChanged. The calendar callback is attached here too, so no
     * date is recorded before the tattooist list has loaded.
     */
    private void createAdapter(){
        recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        mOrderAdapter = new TattooistOrderAdapter(R.layout.adapter_item_store_tattooist, tattoos);
        recycler_view.setAdapter(mOrderAdapter);
        mOrderAdapter.setOnItemClickListener(this);

        /**
         * 预约时间选择操作
         */
        calendar_select.setOutAdapter(new CalendarChooseCallback() {
            @Override
            public void onChoose(DayTimeEntity dayTimeEntity) {
                // Out-of-range or non-selectable days leave time unchanged, so an earlier valid
                // choice is kept.
                if (dayTimeEntity.isOutDay || dayTimeEntity.isNoSelect) {
                    tv_make_time.setVisibility(View.GONE);
                }else{
                    tv_make_time.setVisibility(View.GONE);
                    // The month value is incremented by one before padding, so month 0 with day 5
                    // ends in "-01-05".
                    time = dayTimeEntity.year+"-"+changeFigure(dayTimeEntity.month+1)+"-"+changeFigure(dayTimeEntity.day);
                }
            }
        });
    }

    /**
     * Pads values below 10 with a leading zero: 7 becomes "07", while 12 stays "12".
     */
    private String changeFigure(int f){
        StringBuffer tg = new StringBuffer();
        if (f  < 10){
            tg.append("0").append(f+"");
            return tg.toString();
        }
        return f+"";
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
        tv_appointment.setOnClickListener(this);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setStoreSubscribeIView(this);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_appointment:
                // SELECT mode is set only in onItemClick while a tattooist is selected.
                if (tv_appointment.getMode() == WLCusButton.Config.SELECT){
                    // Starts from an empty tattooist so tattoo is never null. The loop keeps the
                    // last selected entry, and onItemClick ensures there is at most one.
                    tattoo = new UserTattooVo.UserTattoo();
                    for(int i = 0 ; i < tattoos.size() ;i++){
                        if (tattoos.get(i).isSelect){
                            tattoo = tattoos.get(i);
                        }
                    }

                    // Checked only after the mode test, so with a tattooist chosen but no day, a
                    // toast is shown and nothing starts.
                    if (time == null || time.equals("")){
                        ToastManage.d(this,"请选择预约时间");
                        return;
                    }

                    // Passes the tattooist and store info inside a "bundle" extra and the time as
                    // its own string extra, the same bundle layout this activity reads in
                    // initIntent.
                    Intent intent = new Intent(StoreTattooistSubscribeActivity.this, CreateOrderActivity.class);
                    Bundle bundle = new Bundle();
                    bundle.putSerializable("tattoo",tattoo);
                    bundle.putSerializable("storeInfo",mStoreInfoVo);
                    intent.putExtra("bundle",bundle);
                    intent.putExtra("time",time);
                    startActivity(intent);
                }
                break;
        }
    }


    @Override
    public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
        // Toggles the tapped item, then clears every other one. With item 2 selected, tapping item
        // 0 selects 0 and clears 2. Tapping item 0 again leaves none selected and sets the button
        // to UNSELECT.
        if (tattoos.get(position).isSelect){
            tattoos.get(position).isSelect = false;
        }else{
            tattoos.get(position).isSelect = true;
        }
        for(int i = 0 ;i < tattoos.size();i++){
            if (i != position) {
                tattoos.get(i).isSelect = false;
            }
        }

        if (tattoos.get(position).isSelect){
            tv_appointment.setMode(WLCusButton.Config.SELECT);
        }else{
            tv_appointment.setMode(WLCusButton.Config.UNSELECT);
        }
        // Shows the tapped item's hourlyRate as the deposit even when the tap just deselected it.
        tv_money.setText("定金 ¥"+tattoos.get(position).hourlyRate);
        adapter.notifyDataSetChanged();
    }

    @Override
    public void getUserTattoo(ViewStatus viewStatus, UserTattooVo vo) {
        // A null or empty list leaves tattoos null and builds no adapter or calendar callback, so
        // the page stays without choices; vo itself is read without a null check.
        if (vo.data != null && vo.data.size()>0){
            tattoos = vo.data;
            createAdapter();
        }
    }
}
