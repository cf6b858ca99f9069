/*
 * Empty Serializable type with no fields of its own to carry.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.common;

import java.io.Serializable;

public class NoLoginVo implements Serializable {
}
