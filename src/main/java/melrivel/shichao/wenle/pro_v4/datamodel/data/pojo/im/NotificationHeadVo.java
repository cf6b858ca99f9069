/*
 * Serializable holder carrying only a position, which the one-argument constructor sets and the
 * no-argument one leaves at zero.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

import java.io.Serializable;

/**
 * @describe 类的功能描述：IM系统消息
 */

public class NotificationHeadVo implements Serializable{

    public NotificationHeadVo() {
    }

    public NotificationHeadVo( int position) {
        this.position = position;
    }

    public int position;
}
