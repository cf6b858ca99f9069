/*
 * Confirms a booking with one tattoo artist at a store and passes the resulting order on to
 * payment. The artist, the store and the chosen time arrive in the launching intent and fill the
 * name and price labels, and the message box keeps comment equal to what the user types. Tapping
 * pay sends these values to the view model, which dataObserver registers this activity with as its
 * callback view. The reply comes back through plateOrder(PlateOrderVo). It refreshes the amounts
 * and opens PaymentPaActivity, either at once or after a subsidy popup's pay callback fires.
 */
package melrivel.shichao.wenle.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.dialog.OrderRandomBreaksPopup;
import melrivel.shichao.wenle.module.order.dialog.TattooChooseCouponPop;
import melrivel.shichao.wenle.module.order.view.CreateOrderIView;
import melrivel.shichao.wenle.module.order.vm.CreateOrderViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.StoreInfoVoV4;
import melrivel.shichao.wenle.module.store.data.UserTattooVo;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.utils.SpanUtils;

public class CreateOrderActivity extends AbsLifecycleActivity<CreateOrderViewModel> implements View.OnClickListener, CreateOrderIView {
    private ImageView iv_back;
    private TextView tv_title;
    private TextView tv_store_name;
    private ImageView iv_avatar;
    private TextView tv_pay_name;
    private TextView tv_s_money;
    private LinearLayout layout_time;
    private TextView tv_messa_num;
    private TextView tv_chronometer;
    private TextView tv_pay_type;
    private TextView tv_deposit;
    private TextView tv_store_coupon;
    private TextView tv_pay_money;
    private EditText et_message;
    private TextView tv_message_num;
    private TextView tv_refund;
    private TextView tv_protocol;
    private TextView tv_payment_amount;
    private TextView tv_pay;
    private String _id;
    private int selectPosition = -1;
    private int tempPosition = -1;
    /**
     * Coupon id sent with the order; selectCoupon decides which of the two coupon arguments
     * carries it.
     */
    private String couponsId = "";
    /**
     * 0 sends no coupon, 1 puts couponsId in the first coupon argument of the request, and 2 puts
     * it in the second.
     */
    private int selectCoupon = 0;
    private int payType = 0;
    /**
     * Kept equal to the message box text and sent as the order comment; it stays empty if the user
     * types nothing.
     */
    private String comment = "";
    private String time;
    private StoreInfoVoV4 mStoreInfoVo;
    private UserTattooVo.UserTattoo tattoo;
    private TattooChooseCouponPop mChooseCouponPop;
    private OrderRandomBreaksPopup mBreaksPopup;
    private TextView tv_random_breaks;

    @Override
    protected void initIntent() {
        super.initIntent();
        // The artist and the store both arrive as Serializable values inside the one bundle extra
        // named bundle.
        tattoo = (UserTattooVo.UserTattoo) getIntent().getBundleExtra("bundle").getSerializable("tattoo");
        mStoreInfoVo = (StoreInfoVoV4) getIntent().getBundleExtra("bundle").getSerializable("storeInfo");
        // Shown as-is in the chronometer label and sent unchanged with the order request.
        time = getIntent().getStringExtra("time");
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);

        showSuccess();
        iv_back = findViewById(R.id.iv_back);
        tv_title = findViewById(R.id.tv_title);
        tv_store_name = findViewById(R.id.tv_store_name);
        iv_avatar = findViewById(R.id.iv_avatar);
        tv_pay_name = findViewById(R.id.tv_pay_name);
        tv_s_money = findViewById(R.id.tv_s_money);
        layout_time = findViewById(R.id.layout_time);
        tv_messa_num = findViewById(R.id.tv_messa_num);
        tv_chronometer = findViewById(R.id.tv_chronometer);
        tv_pay_type = findViewById(R.id.tv_pay_type);
        tv_deposit = findViewById(R.id.tv_deposit);
        tv_store_coupon = findViewById(R.id.tv_store_coupon);
        tv_pay_money = findViewById(R.id.tv_pay_money);
        et_message = findViewById(R.id.et_message);
        tv_message_num = findViewById(R.id.tv_message_num);
        tv_refund = findViewById(R.id.tv_refund);
        tv_protocol = findViewById(R.id.tv_protocol);
        tv_payment_amount = findViewById(R.id.tv_payment_amount);
        tv_pay = findViewById(R.id.tv_pay);

        ImageLoaderV4.getInstance().displayCircleImage(this, tattoo.userUrl, iv_avatar, R.mipmap.head_default);
        tv_chronometer.setText(time);
        // Until the order reply arrives, the deposit, the amount to pay and the full-payment line
        // all show the artist's hourlyRate.
        tv_s_money.setText("预约定金 ¥" + tattoo.hourlyRate);
        tv_store_name.setText(StringHxUtils.limitString(mStoreInfoVo.data.storeName, 4));
        tv_pay_name.setText(tattoo.nickName);
        tv_deposit.setText("¥" + tattoo.hourlyRate);
        tv_pay_money.setText("¥" + tattoo.hourlyRate);
        tv_payment_amount.setText(new SpanUtils().append("支付全款：").append("¥" + tattoo.hourlyRate).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_pay.setOnClickListener(this);
        iv_back.setOnClickListener(this);
        et_message.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Each change counts the whole current text, so typing 12 characters shows 12/200,
                // and comment then holds that same text.
                String w = s.toString();
                tv_messa_num.setText("" + w.length() + "/200");
                comment = w;
            }

            @Override
            public void afterTextChanged(Editable s) {
            }
        });
    }

    @Override
    public void onClick(View view) {
        if (view.getId() == R.id.tv_pay) {
            //下单
            plateOrder();
        } else if (view.getId() == R.id.iv_back) {
            finish();
        }
    }

    private void plateOrder() {
        // Store id and artist uid become strings by concatenation with an empty string. For
        // example, selectCoupon 2 sends an empty first coupon argument and couponsId as the
        // second.
        mViewModel.plateOrder(null, 3, 1, mStoreInfoVo.data.storeId + "", tattoo.uid + "", selectCoupon == 1 ? couponsId : "", selectCoupon == 2 ? couponsId : "", time, comment, 0);
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        // Registers this activity so the view model can deliver the order result through
        // plateOrder(PlateOrderVo).
        mViewModel.setCreateOrderIView(this);
    }

    @Override
    public void plateOrder(PlateOrderVo info) {
        // The server's amounts replace the hourlyRate placeholders that initViews set.
        tv_store_coupon.setText("¥" + info.data.storeCouponMoney);
        tv_pay_money.setText("¥" + info.data.realMoney);
        // A positive platform subsidy routes through a popup before payment; zero or less goes
        // straight to payment.
        if (info.data.platformSubsidyMoney > 0) {
            // With a payable amount the popup gets mode 1 and the subsidy, for example 1 and 5.0.
            // When realMoney is 0 or less, it gets 0 and 0.0.
            if (info.data.realMoney > 0) {
                mBreaksPopup = new OrderRandomBreaksPopup(CreateOrderActivity.this, 1, info.data.platformSubsidyMoney);
            } else {
                mBreaksPopup = new OrderRandomBreaksPopup(CreateOrderActivity.this, 0, 0.0);
            }
            // On this path payment starts only when the popup invokes its pay callback, not when
            // the popup is shown.
            mBreaksPopup.setPopupToPayListener(() -> {
                Intent i = new Intent(CreateOrderActivity.this, PaymentPaActivity.class);
                i.putExtra("goodType", 3);
                i.putExtra("info", info);
                CreateOrderActivity.this.startActivity(i);
                // Finishing after starting payment means going back from payment does not return
                // to this screen.
                finish();
            });

            mBreaksPopup.showPopupWindow();
        } else {
            // Same hand-off as the popup path: goodType 3, with the whole reply passed along as
            // info.
            Intent i = new Intent(this, PaymentPaActivity.class);
            i.putExtra("goodType", 3);
            i.putExtra("info", info);
            startActivity(i);
            finish();
        }
    }

    @Override
    public int getLayoutId() {
        return R.layout.activity_create_order;
    }

}
