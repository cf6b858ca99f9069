/*
 * Holds a state and a code as two public ints set by the constructor, next to two int constants,
 * ADOPT and REFUSE.
 */
package melrivel.shichao.wenle.pro_v4.source.rongyun.pojo;

public class RongYunStateVo {

    public static final int ADOPT = 100;
    public static final int REFUSE = 200;

    public int state;
    public int Code;

    public RongYunStateVo(int state, int code) {
        this.state = state;
        Code = code;
    }
}
