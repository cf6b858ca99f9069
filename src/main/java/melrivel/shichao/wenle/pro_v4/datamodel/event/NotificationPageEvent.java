/*
 * Carries an arbitrary notice value as an event payload; CLOSE_LOGIN_ACTIVITY is one predefined
 * value that can be passed to the constructor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.event;

import melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.BaseVo;

/**
 * 资讯界面发送事件参数
 */
public class NotificationPageEvent extends BaseVo {
    public Object noticeType;
    public final static Object CLOSE_LOGIN_ACTIVITY = "clost_login_ac";

    public NotificationPageEvent(Object noticeType) {
        this.noticeType = noticeType;
    }
}
