/*
 * Carries one int code that subscribers compare with the three Result_ constants to decide whether
 * they should close.
 */
package melrivel.shichao.wenle.data.evenbus;

/**
 * EventBus 事件: 登录、绑定、认证流程结束时关掉前面的页面
 */
public class CloseActivityEvent {

    public static final int Result_Activity = 1;
    public static final int Result_Close_Binding = 2;
    public static final int Result_Close_Identity = 3;

    private int result;

    public CloseActivityEvent(int result) {
        this.result = result;
    }

    public int getResult() {
        return result;
    }
}
