/*
 * Callback through which a screen receives the placed order's PlateOrderVo.
 */
package melrivel.shichao.wenle.module.order.view;

import melrivel.shichao.wenle.module.order.data.PlateOrderVo;

public interface CreateOrderIView {

    void plateOrder(PlateOrderVo plateOrderVo);
}
