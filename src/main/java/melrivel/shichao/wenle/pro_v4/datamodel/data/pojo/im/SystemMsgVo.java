/*
 * Plain holder for one system message, with the same id, text, target and timing String fields as
 * NotificationVo but without its user, article or position.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.im;

/**
 * @describe 类的功能描述：系统消息
 */

public class SystemMsgVo {

    public String id;
    public String uid;
    public String title;
    public String msg;
    public String targetId;
    public String targetType;
    public String sendTime;
    public String sendStatus;
    public String created;
    public String deleted;
}
