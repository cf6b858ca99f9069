/*
 * Serializable holder for one IM chat count, unreadCount, which starts at zero.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

import java.io.Serializable;

/**
 * @describe 类的功能描述：IM聊天数据Vo
 */

public class IMMessageVo implements Serializable {

    public int unreadCount;
}
