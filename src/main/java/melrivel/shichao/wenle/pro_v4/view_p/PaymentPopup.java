/*
 * Shows a bottom-anchored popup where the user picks full payment or a deposit for a commodity and
 * then opens PaymentActivity. initViewID fills in the amounts and sets the starting choice from
 * the commodity's price, deposit and payable flags. onClick switches paymentType only when the
 * matching payable flag is 1, and the setSelect and setUnSelect helpers restyle the two options.
 * Confirm passes the commodity and paymentType to PaymentActivity as extras, then dismisses.
 */
package melrivel.shichao.wenle.pro_v4.view_p;

import android.content.Context;
import android.content.Intent;
import android.view.Gravity;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.luck.picture.lib.tools.ToastManage;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity.CommodityVo;
import melrivel.shichao.wenle.pro_v4.ui.activity.payment.PaymentActivity;
import melrivel.shichao.wenle.module.utils.UIHelper;
import melrivel.shichao.wenle.utils.StrxfrmUtils;

import razerdp.basepopup.BasePopupWindow;
import razerdp.util.SimpleAnimationUtils;

/**
 * desc   : 支付方式弹窗
 */

public class PaymentPopup extends BasePopupWindow implements View.OnClickListener {

    private Context mContext;
    private CommodityVo commodityVo;
     /*支付类型*/
    private int paymentType = 0;

    /*预定金*/
    private LinearLayout ll_earnest_money;
    private TextView tv_earnest;
    private TextView tv_earnest_money;
    private TextView tv_hint;
    private LinearLayout ll_full_money;
    private TextView tv_full;
    private TextView tv_full_money;
    private TextView tv_regret;
    private TextView tv_confirm;

    private Intent mIntent;

    public PaymentPopup(Context context, CommodityVo commodityVo) {
        super(context);

        mContext = context;
        this.commodityVo = commodityVo;

        // 控制方向位置
        setPopupGravity(Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);

        // 设置动画
        setShowAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(1f, 0f, 200));
        // Same vertical slide-in and slide-out as the other bottom popups, with 200 as the timing
        // argument.
        setDismissAnimation(SimpleAnimationUtils.getTranslateVerticalAnimation(0f, 1f, 200));

        initViewID();

    }

    @Override
    public View onCreateContentView() {
        // 创建对应的View
        return createPopupById(R.layout.popup_buy);
    }

    /*寻找ID*/
    private void initViewID(){

        ll_earnest_money = findViewById(R.id.ll_earnest_money);
        tv_earnest = findViewById(R.id.tv_earnest);
        tv_earnest_money = findViewById(R.id.tv_earnest_money);
        tv_hint = findViewById(R.id.tv_hint);
        ll_full_money = findViewById(R.id.ll_full_money);
        tv_full = findViewById(R.id.tv_full);
        tv_full_money = findViewById(R.id.tv_full_money);
        tv_regret = findViewById(R.id.tv_regret);
        tv_confirm = findViewById(R.id.tv_confirm);

        // 默认优先支持全款
        if (StrxfrmUtils.stod(commodityVo.price) > 0) {
            tv_full_money.setText(commodityVo.price + "¥");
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
        // Runs after the price block, so when a deposit exists it decides the final selection; for
        // example, price 100 with pricePayable 1 and deposit 20 with depositPayable 1 first
        // selects full payment, then switches to deposit, leaving paymentType 0.
        if (StrxfrmUtils.stod(commodityVo.deposit) > 0) {
             /*退款判断*/
            if (StrxfrmUtils.stoi(commodityVo.refundable) == 0) tv_hint.setVisibility(View.VISIBLE);
            else tv_hint.setVisibility(View.GONE);
            tv_earnest_money.setText(commodityVo.deposit + "¥");
            if (StrxfrmUtils.stoi(commodityVo.depositPayable) == 1) {
                paymentType = 0;
                setSelect(tv_earnest);
                setUnSelect(tv_full);
            } else {
                paymentType = 1;
                setUnSelect(tv_earnest);
                setSelect(tv_full);
            }
        }else {
            // Without a positive deposit, the deposit option is hidden and paymentType stays as
            // the price block set it, or 0 if the price is also not positive.
            tv_earnest_money.setVisibility(View.GONE);
            ll_earnest_money.setVisibility(View.GONE);
        }

        tv_full.setOnClickListener(this);  // 全款选择
        tv_earnest.setOnClickListener(this); // 定金选择
        tv_regret.setOnClickListener(this); // 取消
        tv_confirm.setOnClickListener(this); // 确认
    }

    @Override
    public void onClick(View view) {
        switch (view.getId()){
            // Selection changes only if the commodity allows full payment; otherwise a toast is
            // shown and paymentType is unchanged.
            case R.id.tv_full:
                if (StrxfrmUtils.stoi(commodityVo.pricePayable) == 1){
                    paymentType = 1;
                    setUnSelect(tv_earnest);
                    setSelect(tv_full);
                }else {
                    ToastManage.d(mContext,"商品不支持全款支付");
                }
                break;
            // Same guard for the deposit option, using depositPayable.
            case R.id.tv_earnest:
                if (StrxfrmUtils.stoi(commodityVo.depositPayable) == 1) {
                    paymentType = 0;
                    setSelect(tv_earnest);
                    setUnSelect(tv_full);
                }else {
                    ToastManage.d(mContext,"商品不支持定金支付");
                }
                break;
            case R.id.tv_regret:
                dismiss();
                break;
            case R.id.tv_confirm:
                // Sends whatever paymentType is current, including the default 0 when neither
                // block set it.
                mIntent = new Intent(mContext, PaymentActivity.class);
                mIntent.putExtra("PAY_INFO", commodityVo);
                mIntent.putExtra("PAY_TYPE", paymentType);
                mContext.startActivity(mIntent);
                dismiss();
                break;
        }
    }

    /*未点击状态*/
    private void setUnSelect(TextView textView){
        textView.setTextColor(UIHelper.getColor(R.color.p4_333333));
        textView.setBackgroundResource(R.drawable.shape_black_c_4);
    }

    /*点击状态*/
    private void setSelect(TextView textView){
        textView.setTextColor(UIHelper.getColor(R.color.p4_FFFFFF));
        textView.setBackgroundResource(R.drawable.shape_black_a_0_4);
    }
}
