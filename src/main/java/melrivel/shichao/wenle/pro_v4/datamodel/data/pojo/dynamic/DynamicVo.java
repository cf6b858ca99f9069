/*
 * Adds no fields or methods to BaseVo; it is a separate type sharing its members.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.dynamic;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class DynamicVo extends BaseVo {
}
