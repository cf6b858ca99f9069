/*
 * Adds no fields or methods of its own to BaseVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.commodity;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class CommodityLineVo extends BaseVo{

}
