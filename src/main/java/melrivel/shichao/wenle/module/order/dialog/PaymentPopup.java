/*
 * A bottom sheet where the buyer chooses to pay a deposit or the full price for a CommodityVo,
 * then opens PaymentActivity with that choice. initViewID fills in both amounts and sets the first
 * choice from the commodity's payable flags. Taps on tv_full and tv_earnest switch paymentType and
 * restyle the two labels. tv_confirm passes the commodity, paymentType and a goods type of 0 as
 * Intent extras. The commodity must be non-null when the popup is built, because the constructor
 * reads it at once through initViewID.
 */
package melrivel.shichao.wenle.module.order.dialog;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.activity.PaymentActivity;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * 全款和定金
 */
public class PaymentPopup extends BasePopupWindow implements View.OnClickListener {
    private LinearLayout ll_earnest_money, ll_full_money;
    private TextView tv_earnest_money, tv_full_money, tv_earnest, tv_full, tv_hint, tv_regret, tv_confirm;

    private Intent mIntent;

    private int paymentType = 0; //0 定金  1 全款

    private Context mContext;

    /**
     * The item being bought. Its price, deposit and the two payable flags are strings, parsed here
     * through StrxfrmUtils.
     */
    private CommodityVo commodityVo;


    public PaymentPopup(Context context, CommodityVo commodityVo) {
        super(context);
        mContext = context;
        this.commodityVo = commodityVo;

        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0, 200));
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0, 1f, 200));

        initViewID();
    }


    @Override
    public View onCreateContentView() {
        return createPopupById(R.layout.popup_buy);
    }

    private void initViewID() {
        ll_earnest_money = (LinearLayout) findViewById(R.id.ll_earnest_money);
        tv_earnest = (TextView) findViewById(R.id.tv_earnest);
        tv_earnest_money = (TextView) findViewById(R.id.tv_earnest_money);
        ll_full_money = (LinearLayout) findViewById(R.id.ll_full_money);
        tv_full = (TextView) findViewById(R.id.tv_full);
        tv_full_money = (TextView) findViewById(R.id.tv_full_money);
        tv_regret = (TextView) findViewById(R.id.tv_regret);
        tv_confirm = (TextView) findViewById(R.id.tv_confirm);


        // The full-price amount is filled in only when the parsed price is positive. Its payable
        // flag picks the first choice: 1 selects full payment, any other value selects the
        // deposit.
        if (StrxfrmUtils.stod(commodityVo.price) > 0) {
            tv_full_money.setText(commodityVo.price + "¥");
            //0 定金  1 全款支付
            if (StrxfrmUtils.stoi(commodityVo.pricePayable) == 1) {
                paymentType = 1;
                setSelect(tv_full);
                setUnSelect(tv_earnest);
                tv_full.setOnClickListener(this);
            } else {
                paymentType = 0;
                setUnSelect(tv_full);
                setSelect(tv_earnest);
            }
        }

        // The deposit block runs after the price block and overrides its choice whenever the
        // deposit is positive. Example: price 100 with pricePayable 1, and deposit 20 with
        // depositPayable 1, ends with paymentType 0 and the deposit label highlighted.
        if (StrxfrmUtils.stod(commodityVo.deposit) > 0) {
            tv_earnest_money.setText(commodityVo.deposit + "¥");

            if (StrxfrmUtils.stoi(commodityVo.depositPayable) == 1) {
                paymentType = 0;  //定金
                setSelect(tv_earnest);
                setUnSelect(tv_full);
            } else {
                paymentType = 1;  //全款
                setUnSelect(tv_earnest);
                setSelect(tv_full);
            }
        } else {
            // A zero or negative deposit hides the deposit row. paymentType then keeps whatever
            // the price block set, or the default 0 if the price was not positive either.
            tv_earnest_money.setVisibility(View.GONE);
            ll_earnest_money.setVisibility(View.GONE);
        }
        tv_full.setOnClickListener(this);
        tv_earnest.setOnClickListener(this);
        tv_regret.setOnClickListener(this);
        tv_confirm.setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        // The two option taps keep paymentType and the highlight in step. Confirm sends whatever
        // the last tap, or initViewID, left in paymentType.
        switch (view.getId()) {
            case R.id.tv_full:
                paymentType = 1;
                setUnSelect(tv_earnest);
                setSelect(tv_full);

                break;
            case R.id.tv_earnest:
                paymentType = 0;
                setSelect(tv_earnest);
                setUnSelect(tv_full);
                break;

            case R.id.tv_regret:
                dismiss();
                break;

            case R.id.tv_confirm:   //订单付款

                // paymentType is sent as the "payType" extra, and goodType is fixed at 0 for every
                // payment this popup starts.
                mIntent = new Intent(mContext, PaymentActivity.class);
                mIntent.putExtra("payInfo", commodityVo);   //设置商品信息
                mIntent.putExtra("payType", paymentType);  //设置全款或者定款
                mIntent.putExtra("goodType", 0); //0:文乐商品 1:非乐社商品(外店) 2:刺青
                mContext.startActivity(mIntent);

                // The sheet is dismissed right after startActivity.
                dismiss();  //退出当前

                break;
        }
    }

    /***
     * 设置未选中状态
     */
    private void setUnSelect(TextView textView) {
        // Dark text on the outlined background marks the option that is not chosen. setSelect is
        // its counterpart, and every call site here pairs one of each so exactly one label looks
        // chosen.
        textView.setTextColor(UIHelper.getColor(R.color.p4_333333));
        textView.setBackgroundResource(R.drawable.shape_black_c_4);

    }

    /***
     * 设置选中状态
     */
    private void setSelect(TextView textView) {
        textView.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_black_a_0_4);
    }

}
