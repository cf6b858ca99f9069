/*
 * A response envelope whose data payload is a list of OrderVo order rows.
 */
package melrivel.shichao.wenle.module.order.data;

import java.util.List;

public class MoOrderVo {
   public String code;
   public boolean success;
   public String message;
   public List<OrderVo> data;
}
