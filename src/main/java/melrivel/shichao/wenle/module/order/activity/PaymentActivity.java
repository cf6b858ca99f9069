/*
 * Checkout screen that shows the order summary, loads the user's usable coupons and submits the
 * order. It takes the commodity, payment mode, good type and tattoo id from the intent and fills
 * the price rows for deposit or full payment. Picking a coupon asks the view model to recompute
 * the price, and the result arrives in uploadPlateOrderCountMoney, which either commits or rolls
 * back the pick. The pay button sends the order through plateOrder; its result arrives in
 * uploadPlateOrder, which may show a subsidy popup and then opens PaymentPaActivity with the
 * created order and closes this screen.
 */
package melrivel.shichao.wenle.module.order.activity;

import android.content.Intent;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.OrderCountMoneyResultVo;
import melrivel.shichao.wenle.module.order.data.PlateOrderVo;
import melrivel.shichao.wenle.module.order.data.UserUsableCouponVo;
import melrivel.shichao.wenle.module.order.dialog.OrderRandomBreaksPopup;
import melrivel.shichao.wenle.module.order.dialog.PaymentChooseCouponPop;
import melrivel.shichao.wenle.module.order.view.PlaceOrderIView;
import melrivel.shichao.wenle.module.order.vm.PaymentViewModel;
import melrivel.shichao.wenle.module.source.glide.ImageLoaderV4;
import melrivel.shichao.wenle.module.store.data.StoreInfoVo;
import melrivel.shichao.wenle.module.utils.DisplayUtil;
import melrivel.shichao.wenle.module.utils.StringHxUtils;
import melrivel.shichao.wenle.module.utils.StringUtils;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.utils.PreferenceUtil;
import melrivel.shichao.wenle.utils.SpanUtils;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

/**
 * @Description: 付款界面
 */

public class PaymentActivity extends AbsLifecycleActivity<PaymentViewModel> implements View.OnClickListener, PlaceOrderIView {

    private ImageView iv_back;
    private TextView tv_pay;
    private TextView tv_title;
    private TextView tv_store_name;
    private ImageView iv_good_picture;
    private TextView tv_good_name;
    private TextView tv_all_money;
    private TextView tv_deposit;
    private TextView tv_info_pay_type;
    private TextView tv_store_coupon;
    private EditText et_messa;
    private TextView tv_messa_num;
    private TextView tv_protocol;
    private TextView tv_payment_amount;
    private TextView tv_pay_money;
    private TextView tv_pay_type;
    private RelativeLayout rl_coupon;

    /**
     * Only values 0 (commodity, priced by its id) and 3 (priced by tattooId, with appointmentTime
     * sent) change the requests built below.
     */
    private int goodType;
    //0定金 1全款
    private int payType;

    //给商家的备注
    private String comment = "";


    private CommodityVo commodityVo; //支付商品信息
    private String tattooId = "";

    private StoreInfoVo mStoreInfoVo;

    /**
     * Index of the coupon last confirmed by a successful price recompute; -1 means none has been
     * confirmed yet.
     */
    private int selectPosition = -1;
    /**
     * Index picked in the popup but not yet confirmed by the server; it is copied into
     * selectPosition only on success.
     */
    private int tempPosition = -1;

    /**
     * 0 sends no coupon with the order, 1 sends couponsId as the store coupon argument of
     * plateOrder.
     */
    private int selectCoupon = 0;
    /**
     * Coupon id last picked in the popup, and the one plateOrder sends; a failed recompute may
     * reset it to confirmedCouponsId.
     */
    private int couponsId;
    /**
     * Last coupon id the server priced successfully, kept for rollback in the OnFail branch.
     */
    private int confirmedCouponsId;

    private PaymentChooseCouponPop mChooseCouponPop;
    private OrderRandomBreaksPopup mBreaksPopup;
    private UserUsableCouponVo.UserUsableCoupon mUsableCoupon;

    private String appointmentTime = "";

    @Override
    protected void initIntent() {
        super.initIntent();
        payType = getIntent().getIntExtra("payType", 0);
        commodityVo = (CommodityVo) getIntent().getSerializableExtra("payInfo");
        goodType = getIntent().getIntExtra("goodType", 0);
        tattooId = getIntent().getStringExtra("tattooId");
    }


    @Override
    public int getLayoutId() {
        return R.layout.activity_payment;
    }

    @Override
    public void initViews(Bundle savedInstanceState) {
        super.initViews(savedInstanceState);
        loadManager.showSuccess();
        iv_back = (ImageView) findViewById(R.id.iv_back);
        tv_title = (TextView) findViewById(io.rong.imkit.R.id.tv_title);
        tv_store_name = (TextView) findViewById(R.id.tv_store_name);
        iv_good_picture = (ImageView) findViewById(R.id.iv_good_picture);
        tv_good_name = (TextView) findViewById(R.id.tv_good_name);
        tv_all_money = (TextView) findViewById(R.id.tv_all_money);
        tv_deposit = (TextView) findViewById(R.id.tv_deposit);
        tv_info_pay_type = (TextView) findViewById(R.id.tv_info_pay_type);
        tv_store_coupon = (TextView) findViewById(R.id.tv_store_coupon);
        et_messa = (EditText) findViewById(R.id.et_messa);
        tv_messa_num = (TextView) findViewById(R.id.tv_messa_num);
        tv_protocol = (TextView) findViewById(R.id.tv_protocol);
        tv_payment_amount = (TextView) findViewById(R.id.tv_payment_amount);
        tv_pay = (TextView) findViewById(R.id.tv_pay);
        tv_pay_money = (TextView) findViewById(R.id.tv_pay_money);
        tv_pay_type = (TextView) findViewById(R.id.tv_pay_type);
        rl_coupon = (RelativeLayout) findViewById(R.id.rl_coupon);
        updataMoPayUi();
        catchAndroidKeyborad567();
        // Coupon lookup runs once when the views are built, and its result arrives in
        // getUserUsableCoupon; the store id is converted with StrxfrmUtils.stoi here, while the
        // click path uses Integer.parseInt.
        mViewModel.getUserUsableCoupon(PreferenceUtil.getUserID(), StrxfrmUtils.stoi(commodityVo.storeId), commodityVo.cityName);
    }

    /**
     * 设置默认定金UI
     */
    private void updataMoPayUi() {
        tv_store_name.setText(StringHxUtils.limitString(commodityVo.storeName, 4));
        tv_good_name.setText(commodityVo.content);
        // Takes the first entry of the image list as the product picture, so the list must hold at
        // least one entry.
        ImageLoaderV4.getInstance().displayImage(this, StringUtils.getStringOfList(commodityVo.imgs).get(0), iv_good_picture);
        tv_all_money.setText("全款：¥" + commodityVo.price);
        //默认以定金作为主支付
        if (payType == 0) {
            tv_info_pay_type.setText("定金：");
            tv_deposit.setText("¥" + commodityVo.deposit);
            tv_pay_money.setText("¥" + commodityVo.deposit);
            tv_pay_type.setText("定金");
            tv_payment_amount.setText(new SpanUtils().append("支付定金：").append("¥" + commodityVo.deposit).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
        } else if (payType == 1) {
            tv_info_pay_type.setText("全款：");
            tv_deposit.setText("¥" + commodityVo.price);
            tv_pay_money.setText("¥" + commodityVo.price);
            tv_pay_type.setText("全款");
            tv_payment_amount.setText(new SpanUtils().append("支付全款：").append("¥" + commodityVo.price).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
        }
    }

    @Override
    protected void initListener() {
        super.initListener();
        tv_title.setText("确认订单");
        iv_back.setOnClickListener(this);
        tv_pay.setOnClickListener(this);
        tv_store_coupon.setOnClickListener(this);
        et_messa.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // comment is refreshed on every edit, so plateOrder always sends the text
                // currently in the box; the counter shows the length against 200.
                String content = s.toString();
                tv_messa_num.setText(content.length() + "/200");
                comment = content;
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
    }

    @Override
    protected void dataObserver() {
        super.dataObserver();
        mViewModel.setPlaceOrderIView(this);
    }


    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.iv_back:
                finish();
                break;
            case R.id.tv_pay:
                //点击下单
                plateOrder();
                break;
            case R.id.tv_store_coupon:
                // The popup receives the confirmed index, not tempPosition, so reopening it starts
                // from the last coupon the server accepted.
                mChooseCouponPop = new PaymentChooseCouponPop(PaymentActivity.this, mUsableCoupon, selectPosition);
                mChooseCouponPop.setOnCouponChooseListener(new PaymentChooseCouponPop.OnCouponChooseListener() {
                    @Override
                    public void onSelectStoreCoupon(UserUsableCouponVo.UserUsableCoupon.UsableCoupon bean, int position) {
                        // Records the pick as pending and marks a coupon as in use before the
                        // server answers; the OnFail branch below undoes this if the recompute
                        // fails.
                        tempPosition = position;
                        selectCoupon = 1;
                        couponsId = bean.id;
                        // Goods use the commodity id with tattoo id 0, and tattoo orders use id 0
                        // with tattooId; for any other goodType no recompute is sent, so the pick
                        // is never confirmed. parseInt throws on a non-numeric id.
                        if (goodType == 0)
                            mViewModel.orderCountMoney(Integer.parseInt(commodityVo.id), goodType, payType, Integer.parseInt(commodityVo.storeId), 0, couponsId, 0, 0);
                        else if (goodType == 3)
                            mViewModel.orderCountMoney(0, goodType, payType, Integer.parseInt(commodityVo.storeId), Integer.parseInt(tattooId), couponsId, 0, 0);
                    }
                });
                mChooseCouponPop.showPopupWindow();
                break;
        }
    }

    /**
     * 下单接口
     */
    private void plateOrder() {
        // The coupon id is turned into a string only when selectCoupon is 1, and appointmentTime
        // is sent only for goodType 3; otherwise empty strings go in those places.
        mViewModel.plateOrder(commodityVo.id, goodType, payType, commodityVo.storeId, tattooId,
                selectCoupon == 1 ? couponsId + "" : "", selectCoupon == 2 ? couponsId + "" : "",
                goodType == 3 ? appointmentTime : "", comment, 0);
    }


    @Override
    public void uploadPlateOrderCountMoney(ViewStatus status, OrderCountMoneyResultVo success) {
        switch (status) {
            case OnSuccess:
                // Commits the pending pick, so the popup highlights it next time and a later
                // failure can fall back to it.
                selectPosition = tempPosition;
                confirmedCouponsId = couponsId;
                tv_store_coupon.setText("¥" + success.data.storeCouponMoney);
                // realPrice from the server replaces the locally shown deposit or price, and the
                // bottom label keeps the deposit or full wording chosen by payType.
                tv_pay_money.setText("¥" + success.data.realPrice);

                if (payType == 0) {
                    tv_payment_amount.setText(new SpanUtils().append("支付定金：").append("¥" + success.data.realPrice).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
                } else if (payType == 1) {
                    tv_payment_amount.setText(new SpanUtils().append("支付全款：").append("¥" + success.data.realPrice).setForegroundColor(UIHelper.getColor(R.color.p4_D7051C)).create());
                }

                break;
            case OnFail:
                // A failed recompute restores the last confirmed coupon; with none confirmed it
                // drops the coupon from the order, and plateOrder ignores couponsId while selectCoupon is 0.
                if (selectPosition >= 0) {
                    couponsId = confirmedCouponsId;
                } else {
                    selectCoupon = 0;
                }
                break;
        }
    }

    @Override
    public void uploadPlateOrder(PlateOrderVo success) {
        // Both branches below pass the same PlateOrderVo to PaymentPaActivity and finish this
        // screen, so back navigation from the payment page skips checkout.
        tv_store_coupon.setText("¥" + success.data.storeCouponMoney);

        tv_pay_money.setText("¥" + success.data.realMoney);

        // Example: a subsidy of 5 with realMoney 20 builds the popup with mode 1 and amount 5; a
        // subsidy of 5 with realMoney 0 builds it with mode 0 and amount 0. A subsidy of 0 or less
        // opens the payment page at once.
        if (success.data.platformSubsidyMoney > 0) {
            if (success.data.realMoney > 0) {
                //平台补贴
                mBreaksPopup = new OrderRandomBreaksPopup(PaymentActivity.this, 1, success.data.platformSubsidyMoney);
            } else {
                mBreaksPopup = new OrderRandomBreaksPopup(PaymentActivity.this, 0, 0);
            }
            // The payment page opens only when the popup reports its pay action, not when it is
            // shown.
            mBreaksPopup.setPopupToPayListener(() -> {
                Intent intent = new Intent(PaymentActivity.this, PaymentPaActivity.class);
                intent.putExtra("goodType", goodType);
                intent.putExtra("info", success);
                startActivity(intent);
                finish();
            });
            mBreaksPopup.showPopupWindow();
        } else {
            Intent intent = new Intent(PaymentActivity.this, PaymentPaActivity.class);
            intent.putExtra("goodType", goodType);
            intent.putExtra("info", success);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void getUserUsableCoupon(UserUsableCouponVo.UserUsableCoupon data) {
        // Stored even when null, and handed to the coupon popup later.
        mUsableCoupon = data;
        //商家代金券
        if (data != null && data.coupons != null) {
            rl_coupon.setVisibility(View.VISIBLE);
            if (data.coupons.size() > 0) {
                tv_store_coupon.setText(data.coupons.size() + "张优惠券可用");
                tv_store_coupon.setTextColor(UIHelper.getColor(R.color.p4_D7051C));
                tv_store_coupon.setOnClickListener(this);
            } else {
                tv_store_coupon.setText("暂无优惠券");
            }
        } else {
            rl_coupon.setVisibility(View.GONE);
        }
    }

    @Override
    public void uploadCanCoupon(StoreInfoVo data) {

    }

    /**
     * Height in pixels given back to the bottom bar when the keyboard closes.
     */
    private int bottonHeight;


    /**
     * 适配
     * 1.解决当有软键盘弹出的时候，如果底部有个固定底部按钮，内容太多顶到按钮的问题；
     * 2.软键盘弹出,隐藏底部的按钮,把他的高度设成0即可.
     */
    private void catchAndroidKeyborad567() {
        // Assumes the layout root and bottom bar are LinearLayouts with these ids; a different
        // view type fails at the cast.
        final LinearLayout rootView = (LinearLayout) findViewById(R.id.root_view);
        final LinearLayout liBottom = (LinearLayout) findViewById(R.id.liBottom);
        bottonHeight = DisplayUtil.dp2px(this, 22f);
        rootView.addOnLayoutChangeListener((v, left, top, right, bottom, oldLeft, oldTop, oldRight, oldBottom) -> {
            // h is how far the root's bottom edge moved. For example, a bottom that goes from 1800
            // to 1000 gives -800, so the bar collapses to height 0; going back to 1800 gives 800,
            // so it returns to 22dp. Moves of a pixel or less leave the bar unchanged.
            int h = bottom - oldBottom;
            if (h < -1) {
                //键盘显示
                liBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0));
            } else if (h > 1) {
                //键盘隐藏
                liBottom.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, bottonHeight));
            }
        });
    }

}
