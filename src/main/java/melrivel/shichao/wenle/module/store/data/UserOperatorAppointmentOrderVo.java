/*
 * Status fields with getters for the message text and the success flag; code has no getter.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/adorder/userOperatorAppointmentOrder 的回答 (接受或拒绝预约)
 */
public class UserOperatorAppointmentOrderVo {

    public String code;
    public String message;
    public boolean success;

    public String getMessage() {
        return message;
    }

    public boolean isSuccess() {
        return success;
    }
}
