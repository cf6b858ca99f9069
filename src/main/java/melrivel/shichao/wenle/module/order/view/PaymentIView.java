/*
 * Single payment callback; its DataVo argument is marked @Nullable, so implementations must handle
 * null.
 */
package melrivel.shichao.wenle.module.order.view;

import android.support.annotation.Nullable;

import melrivel.shichao.wenle.module.order.data.PaymentOrderVo;

public interface PaymentIView {

    void onPayment(@Nullable PaymentOrderVo.DataVo vo);
}
