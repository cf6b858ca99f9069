package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

import java.util.List;

/**
 * @describe 类的功能描述：IM系统消息列表数据Vo
 */

public class NotificationListVo {

    /**
     * {@link NotificationVo}
     */
    public List<NotificationVo> mNotificationVos;


}
