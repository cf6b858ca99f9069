/*
 * Holds a read-only title, message and a created value kept as a long; created reads 0 when unset.
 */
package melrivel.shichao.wenle.data;

/**
 * 系统消息
 */
public class SystemMsgData {

    private String title;
    private String msg;
    private long created;

    public String getTitle() {
        return title;
    }

    public String getMsg() {
        return msg;
    }

    public long getCreated() {
        return created;
    }
}
