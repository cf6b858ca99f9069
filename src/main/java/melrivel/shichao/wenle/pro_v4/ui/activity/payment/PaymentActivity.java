/*
 * Shows the order-confirmation page for one commodity passed in the intent, lets the buyer pick a
 * coupon and add a note, and submits the order. initIntent reads the pay type and commodity.
 * initViews fills the price views and the shared OrderInfoVo, and the listeners and coupon
 * callbacks keep editing that same object. View-model results come back as LiveBus events: coupon
 * lists build the choose-coupon popup, coupon calculations overwrite the order amounts, and a
 * generated order opens PaymentPaActivity and closes this page.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.payment;

import android.arch.lifecycle.Observer;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;
import com.lorvinix.event.LiveBus;

import java.math.BigDecimal;
import java.util.List;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.config.Constants;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.configure.ConfCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.CalculationCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.GenerateOrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.OrderInfoVo;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment.PaymentCouponVo;
import melrivel.shichao.wenle.pro_v4.datamodel.vm.payment.PaymentViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.utils.FRString;
import melrivel.shichao.wenle.module.utils.MoneyUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.view_p.PaymentChooseCouponPop;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;

/**
 * @Desc: PaymentActivity
 * @Note: 确认订单页
 */
public class PaymentActivity extends AbsLifecycleActivity<PaymentViewModel> implements View.OnClickListener, PaymentChooseCouponPop.OnCouponChooseListener {

    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_store_name;//商品店铺名称
    private ImageView iv_good_picture;//商品图片
    private TextView tv_good_name;//商品名称

    private TextView tv_all_money;//全部金额
    private TextView tv_deposit;//定金
    private TextView tv_balance_payment;//站外付款
    private TextView tv_store_coupon;//商家优惠卷

    private EditText et_messa;//订单留言
    private TextView tv_messa_num;//订单留言数
    private TextView tv_protocol;//购买协议

    private TextView tv_pay;
    private TextView tv_pay_money;
    private TextView tv_pay_type;
    private TextView tv_payment_amount;

    /**
     * 0 selects deposit payment and 1 selects full payment. It is read from the PAY_TYPE extra
     * with 0 as the default, so a missing extra shows the deposit layout.
     */
    private int payType;
    private CommodityVo commodityVo;
    /**
     * Holds the last coupon data from the view model and stays null until the coupon event
     * arrives.
     */
    private PaymentCouponVo mCouponMergeVo;
    /**
     * Rebuilt each time coupon data arrives. tv_store_coupon only gets its click listener in that
     * same callback, and only when some coupon list is non-empty.
     */
    private PaymentChooseCouponPop mChooseCouponPop;//选择优惠券popUp

    /**
     * Order request shared by the whole page. createOrder fills it, and the comment watcher, the
     * coupon selection callbacks and the calculation observer edit it. It is sent as it stands
     * when tv_pay is clicked.
     */
    private OrderInfoVo mOrderInfoVo = new OrderInfoVo();

    @Override
    protected void initIntent() {
        super.initIntent();
        payType = getIntent().getIntExtra("PAY_TYPE", 0);
        commodityVo = (CommodityVo) getIntent().getSerializableExtra("PAY_INFO");
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initViews(final Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        mViewModel.setContext(this);

        loadManager.showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);

        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        tv_balance_payment = (TextView) findViewById(R.id.tv_balance_payment);
        tv_store_coupon = (TextView) findViewById(R.id.tv_store_coupon);

        et_messa = (EditText) findViewById(R.id.et_messa);
        tv_messa_num = (TextView) findViewById(R.id.tv_messa_num);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);

        tv_payment_amount = (TextView) findViewById(R.id.tv_payment_amount);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);

        tv_store_name.setText(commodityVo.storeName);
        tv_good_name.setText(commodityVo.content);
        //处理多图片
        List<String> images = StringUtils.getStringOfList(commodityVo.imgs);
        // Only the first entry of the list built from the imgs value is shown.
        ImageLoaderV4.getInstance().displayImage(this, ( images.get(0)), iv_good_picture);
        tv_all_money.setText("全款：¥" + commodityVo.price);
        // Deposit mode shows the deposit as due now and the rest as balance; for example, price
        // 100 and deposit 20 give a balance of 80 and a pay amount of 20. Full mode shows zero
        // deposit and zero balance, and the whole price as the pay amount.
        if (payType == 0) {
            tv_deposit.setText("¥" + commodityVo.deposit);
            // The balance is price minus deposit, computed with BigDecimal, which gives an exact
            // decimal result.
            BigDecimal bigDecimal = MoneyUtils.minus(MoneyUtils.toBigDecimal(commodityVo.price), MoneyUtils.toBigDecimal(commodityVo.deposit));
            tv_balance_payment.setText("¥" + bigDecimal);
            tv_pay_money.setText("¥" + commodityVo.deposit);
            tv_pay_type.setText("定金");
            tv_payment_amount.setText(new SpanUtils().append("支付定金：")
                    .append("¥" + commodityVo.deposit).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
        } else if (payType == 1) {
            tv_deposit.setText("¥" + "0.0");
            tv_balance_payment.setText("¥" + "0.0");
            tv_pay_money.setText("¥" + commodityVo.price);
            tv_pay_type.setText("全款");
            tv_payment_amount.setText(new SpanUtils().append("支付全款：")
                    .append("¥" + commodityVo.price).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
        }
        // The coupon list comes back through the EVENT_KEY_PAYMENT_COUPON_DATA observer registered
        // in dataObserver.
        mViewModel.loadPaymentCoupon(commodityVo.id, commodityVo.storeId);//加载商品优惠卷

        createOrder(commodityVo);
    }

    /**
     * @desc: 创建 服务器订单
     */
    private void createOrder(CommodityVo commodityVo) {
        // Only fills the local mOrderInfoVo; the server call happens later through generateOrder
        // when tv_pay is clicked. Page payType 0 (deposit) maps to order payType "1", and any
        // other value maps to "0".
        mOrderInfoVo.sellerId = commodityVo.uid;
        mOrderInfoVo.buyerId = FRString.valueOf(PreferenceUtil.getUserID());
        mOrderInfoVo.goodId = commodityVo.id;
        mOrderInfoVo.orderType = "0";
        mOrderInfoVo.totalPrice = commodityVo.price;
        mOrderInfoVo.couponMoney = "0.00";
        if (payType == 0) {
            mOrderInfoVo.realPrice = commodityVo.deposit;
            // Holds the same price-minus-deposit value that initViews shows in tv_balance_payment.
            mOrderInfoVo.unpaidPrice = FRString.valueOf(MoneyUtils.minus(MoneyUtils.toBigDecimal(commodityVo.price), MoneyUtils.toBigDecimal(commodityVo.deposit)));
            mOrderInfoVo.payType = "1";
        } else {
            mOrderInfoVo.realPrice = commodityVo.price;
            mOrderInfoVo.unpaidPrice = "0.00";
            mOrderInfoVo.payType = "0";
        }
        // Stays "0" until a coupon is picked in onSelectStoreCoupon or onSelectWlCoupon.
        mOrderInfoVo.couponLogId = "0";
        mOrderInfoVo.goodType = "0";
        mOrderInfoVo.addressId = "0";
        mOrderInfoVo.comment = "";
    }


    @Override
    protected void initListener() {
        super.initListener();
        tv_title.setText("确认订单");
        iv_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        et_messa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence charSequence, int start,
                                          int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Updated on every keystroke, so the order carries whatever the field holds when
                // tv_pay is clicked. The counter shows the length against 200; for example, 12
                // characters show 12/200.
                String comment = s.toString();
                tv_messa_num.setText(comment.length() + "/200");
                mOrderInfoVo.comment = comment;
            }

            @Override
            public void afterTextChanged(Editable editable) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        LiveBus.getDefault()
                .subscribe(Constants.EVENT_KEY_PAYMENT_COUPON_DATA, PaymentCouponVo.class)
                .observe(this, new Observer<PaymentCouponVo>() {
                    @Override
                    public void onChanged(@Nullable PaymentCouponVo object) {
                        if (object != null) {
                            mCouponMergeVo = object;

                            // When both lists are non-empty, the count is their sum; otherwise it
                            // is the size of the non-empty one. For example, 2 store and 3
                            // platform coupons show 5. With no coupons the label gets no click
                            // listener, so the popup cannot be opened.
                            if (object.data.storeCoupons != null && object.data.storeCoupons.size() > 0 && object.data.wenleCoupons != null && object.data.wenleCoupons.size() > 0) {
                                tv_store_coupon.setText((object.data.storeCoupons.size() + object.data.wenleCoupons.size()) + "张优惠券可用");
                                tv_store_coupon.setOnClickListener(PaymentActivity.this);
                            } else if (object.data.storeCoupons != null && object.data.storeCoupons.size() > 0) {
                                tv_store_coupon.setText(object.data.storeCoupons.size() + "张优惠券可用");
                                tv_store_coupon.setOnClickListener(PaymentActivity.this);
                            } else if (object.data.wenleCoupons != null && object.data.wenleCoupons.size() > 0) {
                                tv_store_coupon.setText(object.data.wenleCoupons.size() + "张优惠券可用");
                                tv_store_coupon.setOnClickListener(PaymentActivity.this);
                            } else {
                                tv_store_coupon.setText("暂无优惠券");
                            }
                            // The popup is built even when both lists are empty. The chosen coupon
                            // comes back through OnCouponChooseListener.
                            mChooseCouponPop = new PaymentChooseCouponPop(PaymentActivity.this, mCouponMergeVo);
                            mChooseCouponPop.setOnCouponChooseListener(PaymentActivity.this);
                        }
                    }
                });
        //优惠卷计算回传数据
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_PAYMENT_CALCULATION_DATA, CalculationCouponVo.class)
                .observe(this, new Observer<CalculationCouponVo>() {
                    @Override
                    public void onChanged(@Nullable CalculationCouponVo object) {
                        if (object != null) {
                            // Server-calculated amounts replace the ones createOrder set, so the
                            // order sent later carries the recalculated prices.
                            mOrderInfoVo.unpaidPrice = object.unpaidPrice;//待付款
                            mOrderInfoVo.totalPrice = object.totalPrice;//总价格
                            mOrderInfoVo.couponMoney = object.couponMoney;//优惠卷金额
                            mOrderInfoVo.realPrice = object.realPrice;//实际支付金额

                            // After a coupon is applied, the coupon label shows the discount
                            // amount instead of the coupon count.
                            tv_store_coupon.setText("¥" + object.couponMoney);
                            tv_pay_money.setText("¥" + object.realPrice);
                            tv_balance_payment.setText("¥" + object.unpaidPrice);
                            // The label text follows payType, while the amount is always the
                            // server's realPrice.
                            tv_payment_amount.setText(new SpanUtils().append(payType == 0 ? "支付定金：" : "支付全款：")
                                    .append("¥" + object.realPrice).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
                        }
                    }
                });

        //生成订单成功之后生成支付订单
        LiveBus.getDefault().subscribe(Constants.EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA, GenerateOrderInfoVo.class)
                .observe(this, new Observer<GenerateOrderInfoVo>() {
                    @Override
                    public void onChanged(@Nullable GenerateOrderInfoVo object) {
                        if (object != null) {
                            // Passes the generated order and the store name to the pay page, then
                            // finishes. Going back from the pay page therefore does not return to
                            // this confirmation page.
                            Intent intent = new Intent(PaymentActivity.this, PaymentPaActivity.class);
                            intent.putExtra("paymentPa", object);
                            intent.putExtra("storeName", commodityVo.storeName);
                            startActivity(intent);
                            finish();
                        }
                    }
                });
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back://返回
                finish();
                break;
            case R.id.tv_pay://去支付
                // Sends mOrderInfoVo with whatever amounts, coupon and comment it holds now.
                // Success arrives through the EVENT_KEY_PAYMENT_ORDER_GENERATE_DATA observer.
                mViewModel.generateOrder(mOrderInfoVo);
                break;
            case R.id.tv_store_coupon://优惠卷选择
                mChooseCouponPop.showPopupWindow();
                break;
        }
    }

    /**
     * 选择商家优惠卷
     */
    @Override
    public void onSelectStoreCoupon(ConfCouponVo item) {
        // The store coupon id goes in the third argument with "0" in the second; onSelectWlCoupon
        // swaps the two. couponLogId is set at once, but the amounts change only when the
        // calculation event arrives.
        mViewModel.calculationPayment(mOrderInfoVo.goodId, "0", item.couponsId, mOrderInfoVo.payType);
        mOrderInfoVo.couponLogId = item.couponsId;
    }

    /**
     * 选择闻乐优惠卷
     */
    @Override
    public void onSelectWlCoupon(ConfCouponVo item) {
        // The platform coupon id goes in the second argument with "0" in the store slot, so each
        // request carries a single coupon.
        mViewModel.calculationPayment(mOrderInfoVo.goodId, item.couponsId, "0", mOrderInfoVo.payType);
        mOrderInfoVo.couponLogId = item.couponsId;
    }
}
