/*
 * Shows one order's details and its list of manuscripts, loaded by the order id passed in the
 * intent. initViews binds the views and calls netData, which asks OrderViewModel to query the
 * order. The results arrive as LiveBus events subscribed in dataObserver, and each non-null
 * OrderDetailVo is drawn by initData. initData refills the manuscript list that the adapter also
 * reads, and onItemChildClick toggles the expanded flag of an item in that same list.
 * onStateRefresh runs the same query again.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.order;

import android.arch.lifecycle.Observer;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import java.util.ArrayList;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.config.Constants;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.DateUtil;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderDetailVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order.OrderScriptVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.order.OrderViewModel;
import melrivel.shichao.wenle.pro_v4.ui.adapter.order.OrderScriptAdapter;
import melrivel.shichao.wenle.utils.StrxfrmUtils;
import melrivel.shichao.wenle.view.CircleImageView;

/**
 * @explain： 查看手稿
 */
public class LookSketchActivity extends AbsLifecycleActivity<OrderViewModel> implements BaseQuickAdapter.OnItemChildClickListener,View.OnClickListener  {
    /**
     * Read from the "orderId" extra in initIntent and passed unchanged to every query;
     * getStringExtra yields null when the extra is absent.
     */
    private String orderId;
    private OrderScriptAdapter mOrderScriptAdapter;
    /**
     * Backing list handed to each OrderScriptAdapter; the click handler indexes into this same
     * list, so initData clears and refills it rather than replacing it.
     */
    private List<OrderScriptVo> mOrderScriptVos=new ArrayList<>();

    @Override
    protected void initIntent() {
        super.initIntent();
        orderId=getIntent().getStringExtra("orderId");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_look_sketch;
    }

    private ImageView iv_back;
    private TextView tv_title,tv_operate_time,tv_buyer_name,tv_good_name,tv_money,tv_final_payment,tv_coupon_money,
            tv_pay_type,tv_leave_word,tv_actual_payment;
    private LinearLayout ll_coupon_layout,ll_coupon,ll_leave_word;
    private RecyclerView recycler_view;
    private LinearLayout ll_send_sketch;
    private CircleImageView civ_avatar;
    private ImageView iv_good_picture;
    private View v_line;

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        // The view model is given this activity before netData issues the first query below.
        mViewModel.setContext(this);
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(R.id.tv_title);
        recycler_view = (RecyclerView) findViewById(R.id.recycler_view);
        ll_send_sketch = (LinearLayout) findViewById(R.id.ll_send_sketch);
        tv_operate_time = (TextView) findViewById(R.id.tv_operate_time);
        civ_avatar = (CircleImageView) findViewById(R.id.civ_avatar);
        tv_buyer_name = (TextView) findViewById(R.id.tv_buyer_name);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_money = (TextView) findViewById(R.id.tv_money);
        tv_final_payment = (TextView) findViewById(R.id.tv_final_payment);
        tv_coupon_money = (TextView) findViewById(R.id.tv_coupon_money);
        ll_coupon_layout = (LinearLayout) findViewById(R.id.ll_coupon_layout);
        ll_coupon = (LinearLayout) findViewById(R.id.ll_coupon);
        v_line = (View) findViewById(R.id.v_line);
        ll_leave_word = (LinearLayout) findViewById(R.id.ll_leave_word);
        tv_leave_word = (TextView) findViewById(R.id.tv_leave_word);
        tv_actual_payment = (TextView) findViewById(R.id.tv_actual_payment);
        tv_pay_type=findViewById(R.id.tv_pay_type);

        tv_title.setText("查看手稿");
        // The first query is issued only after every view field is bound, since initData writes to
        // all of them.
        netData();
    }

    @Override
    protected void onStateRefresh() {
        super.onStateRefresh();
        netData();
    }

    private void netData() {
        mViewModel.queryOrderDetail(orderId);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Status events go to the inherited observer field, while order data is handled by the
        // anonymous observer below.
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_STATUS).observe(this,observer);
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_ORDER_DETAIL_DATA, OrderDetailVo.class)
                .observe(this, new Observer<OrderDetailVo>() {
                    @Override
                    public void onChanged(@Nullable OrderDetailVo orderDetailVo) {
                        // A null value is ignored, so whatever was drawn before stays on screen.
                        if (orderDetailVo!=null){
                            initData(orderDetailVo);
                        }
                    }
                });
    }

    @Override
    protected void initListener() {
        super.initListener();
        iv_back.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            case R.id.iv_back:
                finish();
                break;
        }
    }

    private void initData(OrderDetailVo orderDetailVo){
        // With a null or empty manuscript list the section is hidden and no adapter is created or
        // attached, so no item clicks can reach onItemChildClick.
        if (orderDetailVo.manuscriptWithBLOBsList!=null && orderDetailVo.manuscriptWithBLOBsList.size()>0){
            ll_send_sketch.setVisibility(View.VISIBLE);

            mOrderScriptVos.clear();
            mOrderScriptVos.addAll(orderDetailVo.manuscriptWithBLOBsList);
            // Only the first manuscript starts expanded; the others keep whatever isunfold value
            // they arrived with.
            mOrderScriptVos.get(0).isunfold=true;
            // i counts down from size to 1 while the index size - i counts up from 0, so with 3
            // items the indexes 0, 1, 2 get copie 3, 2, 1. Every item also gets total = 3 and type
            // = -1.
            for (int i=mOrderScriptVos.size();i>0;--i){
                mOrderScriptVos.get(mOrderScriptVos.size()-i).copie=i;
                mOrderScriptVos.get(mOrderScriptVos.size()-i).total=mOrderScriptVos.size();
                mOrderScriptVos.get(mOrderScriptVos.size()-i).type=-1;
            }

            // A new adapter is built each time data arrives, but it always wraps the same
            // mOrderScriptVos list.
            mOrderScriptAdapter = new OrderScriptAdapter(R.layout.item_original_order_hand, mOrderScriptVos);
            recycler_view.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.VERTICAL, false));
            recycler_view.setAdapter(mOrderScriptAdapter);
            mOrderScriptAdapter.setOnItemChildClickListener(this);
        }else {
            ll_send_sketch.setVisibility(View.GONE);
        }
        tv_operate_time.setText("接单时间 "+ DateUtil.timeStampOrder2Date(orderDetailVo.takingTime));
        tv_buyer_name.setText(orderDetailVo.buyerNickname);
        // The list made from goodImg must hold at least one entry, because element 0 is read with
        // no check.
        ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(orderDetailVo.goodImg).get(0),iv_good_picture);
        tv_good_name.setText(orderDetailVo.goodName);
        tv_money.setText("全款：¥"+ orderDetailVo.totalPrice);
        // Only payType "0" counts as full payment, which hides the remaining balance. Any other
        // value, null included, takes the deposit branch and shows unpaidPrice.
        if ("0".equals(orderDetailVo.payType)){
            tv_final_payment.setVisibility(View.GONE);
            tv_pay_type.setText("全款");
        }else {
            tv_final_payment.setVisibility(View.VISIBLE);
            tv_final_payment.setText("剩余尾款: ¥"+orderDetailVo.unpaidPrice);
            tv_pay_type.setText("订金");
        }
        // The discount line is shown only when StrxfrmUtils.stoi turns couponMoney into a value
        // above zero.
        if (StrxfrmUtils.stoi(orderDetailVo.couponMoney)>0){
            tv_coupon_money.setVisibility(View.VISIBLE);
            tv_coupon_money.setText("已优惠¥"+orderDetailVo.couponMoney);
        }else {
            tv_coupon_money.setVisibility(View.GONE);
        }

        // isEmpty is true for both null and "", and either one shows the no-message placeholder.
        if (TextUtils.isEmpty(orderDetailVo.comment)){
            tv_leave_word.setText("买家未留言");
        }else {
            tv_leave_word.setText(orderDetailVo.comment);
        }

        ImageLoaderV4.getInstance().displayImage(this,orderDetailVo.buyerAvatar,civ_avatar);
        tv_actual_payment.setText("实付："+orderDetailVo.realPrice);

    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
    }

    @Override
    public void onItemChildClick(BaseQuickAdapter adapter, View view, int position) {
        // The fold flag flipped is the clicked script's; only the row at the clicked position is
        // redrawn.
        if (mOrderScriptVos.get(position).isunfold){
            mOrderScriptVos.get(position).isunfold=false;
        }else {
            mOrderScriptVos.get(position).isunfold=true;
        }
        mOrderScriptAdapter.notifyItemChanged(position);
    }
}
