/*
 * Declares nothing beyond what it inherits from BaseVo.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.dynamic;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

public class DynamicMergeVo extends BaseVo {
}
