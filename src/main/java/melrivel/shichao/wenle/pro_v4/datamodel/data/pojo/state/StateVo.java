/*
 * Describes an operation's state as a string tag plus a message and an optional action, and is
 * serializable. The tag is meant to be one of the four constants below.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.state;

import java.io.Serializable;

public class StateVo implements Serializable{

    /**
     * 进行...
     */
    public static final String START = "start";
    public static final String SUCCESS = "success";
    public static final String FAIL = "fail" ;
    /**
     * Unlike the other three tags, this value is upper case, so comparisons must match it exactly.
     */
    public static final String NETWORK = "NETWORK";

    public String state;
    public String msg;
    public String action;

    /**
     * This constructor leaves action null.
     */
    public StateVo(String state, String msg) {
        this.state = state;
        this.msg = msg;
    }

    public StateVo(String state, String msg, String action) {
        this.state = state;
        this.msg = msg;
        this.action = action;
    }
}
