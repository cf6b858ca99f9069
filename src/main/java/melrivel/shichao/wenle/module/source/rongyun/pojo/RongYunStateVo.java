/*
 * Pairs a state with a code, with ADOPT (100) and REFUSE (200) as the named state values.
 */
package melrivel.shichao.wenle.module.source.rongyun.pojo;

public class RongYunStateVo {

    public static final int ADOPT =100; //通过
    public static final int REFUSE =200; // 拒绝

    public int state;
    public int Code;

    public RongYunStateVo(int state, int code) {
        this.state = state;
        Code = code;
    }

}
