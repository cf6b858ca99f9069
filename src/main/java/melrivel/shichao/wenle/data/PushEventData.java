/*
 * An immutable event pairing a message with an int type code; the constants name the codes 0 to
 * 10.
 */
package melrivel.shichao.wenle.data;

/**
 * EventBus 事件: 收到的推送类型. 类型码为推送 extra.linkType 的值, 按处理顺序编号
 */
public class PushEventData {

    public static final int URL = 0;
    public static final int ARTICLE = 1;
    public static final int STORE = 2;
    public static final int WORK = 3;
    public static final int STOREDYNAMIC = 4;
    public static final int DEMANDLIST = 5;
    public static final int REPLY = 6;
    public static final int LIKE = 7;
    public static final int AT = 8;
    public static final int FAVOR = 9;
    public static final int SYSTEMMSG = 10;

    private String msg;
    private int type;

    /**
     * Neither argument is checked, so a type outside 0 to 10 or a null msg is stored as given.
     */
    public PushEventData(String msg, int type) {
        this.msg = msg;
        this.type = type;
    }

    public String getMsg() {
        return msg;
    }

    public int getType() {
        return type;
    }
}
