/*
 * Callbacks that deliver a list of OrderVo with a ViewStatus, with one callback for the user's
 * order list and another for a store's.
 */
package melrivel.shichao.wenle.module.order.view;

import java.util.List;

import melrivel.shichao.wenle.module.common.ViewStatus;
import melrivel.shichao.wenle.module.order.data.OrderVo;

public interface UserOrderIView {

    void loadOrderDataUploadUI(ViewStatus viewStatus, List<OrderVo> userOrderVo);

    void loadStoreOrderDataUploadUi(ViewStatus viewStatus, List<OrderVo> orderVo);

}
