/*
 * Payment detail screen that only supplies its layout to the base class and binds no views,
 * listeners or data of its own.
 */
package melrivel.shichao.wenle.pro_v4.ui.activity.payment;

import com.lorvinix.base.AbsLifecycleActivity;

import melrivel.shichao.wenle.R;
import melrivel.shichao.wenle.module.order.vm.PaymentViewModel;

/**
 * desc   付款详情
 */
public class PaymentDetailActivity extends AbsLifecycleActivity<PaymentViewModel> {

    @Override
    public int getLayoutId() {
        return R.layout.activity_payment_detail;
    }


}
