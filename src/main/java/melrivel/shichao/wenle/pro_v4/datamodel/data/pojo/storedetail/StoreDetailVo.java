/*
 * Subclasses BaseVo and adds no fields or methods of its own.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.storedetail;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class StoreDetailVo extends BaseVo {

}
