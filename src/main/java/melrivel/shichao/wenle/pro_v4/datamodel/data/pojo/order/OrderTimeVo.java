package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.order;

import java.io.Serializable;

/**
 * @describe 类的功能描述：约拍预约
 */

public class OrderTimeVo implements Serializable{
}
