/*
 * Carries one of the three step constants in a public int field; the constructor accepts any int
 * without checking it.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.event;

/**
 * EventBus 事件: 找回密码进行到哪一步
 */
public class StateEvent {

    public static final int INPUT_PHONE = 0;
    public static final int INPUT_CODE = 1;
    public static final int INPUT_PWD = 2;

    public int state;

    public StateEvent(int state) {
        this.state = state;
    }
}
