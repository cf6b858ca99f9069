/*
 * Serializable wrapper holding a list of UserOrderVo entries; the list is null until assigned.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;
import java.util.List;

/**
 * @describe 类的功能描述：用户订单列表
 */

public class UserOrderListVo implements Serializable {

    public List<UserOrderVo> mUserOrderVos;
}
