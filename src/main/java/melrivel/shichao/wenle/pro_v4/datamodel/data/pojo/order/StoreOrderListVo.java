/*
 * Serializable wrapper holding a list of StoreOrderVo entries; the list is null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 类的功能描述：服务商订单列表
 */

public class StoreOrderListVo implements Serializable {

    public List<StoreOrderVo> mStoreOrderVos;

}
