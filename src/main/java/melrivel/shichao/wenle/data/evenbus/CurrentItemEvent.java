/*
 * Wraps one int page code; Current_A, with value 0, is the only named code.
 */
package melrivel.shichao.wenle.data.evenbus;

/**
 * EventBus 事件: 让主界面回到某一页
 */
public class CurrentItemEvent {

    public static final int Current_A = 0;

    private int what;

    public CurrentItemEvent(int what) {
        this.what = what;
    }

    public int getWhat() {
        return what;
    }
}
