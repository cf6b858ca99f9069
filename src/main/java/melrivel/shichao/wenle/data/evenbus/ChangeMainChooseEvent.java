/*
 * Pairs a target code with an untyped payload; receivers compare wath against Choose_WenFast and
 * must cast data themselves.
 */
package melrivel.shichao.wenle.data.evenbus;

/**
 * EventBus 事件: 让主界面切到某一页
 */
public class ChangeMainChooseEvent {

    public static final int Choose_WenFast = 1;

    private int wath;
    private Object data;

    public ChangeMainChooseEvent(int wath, Object data) {
        this.wath = wath;
        this.data = data;
    }

    public int getWath() {
        return wath;
    }

    public Object getData() {
        return data;
    }
}
