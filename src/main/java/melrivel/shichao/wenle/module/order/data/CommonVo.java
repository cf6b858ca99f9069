/*
 * A bare response envelope with a result code, a success flag and a message, and no data payload.
 */
package melrivel.shichao.wenle.module.order.data;

public class CommonVo {
    public String code;
    public boolean success;
    public String message;
}
