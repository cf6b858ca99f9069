/*
 * Carries only the status fields, with no data and no getters.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/adorder/userViewAppointment 的回答 (查看预约)
 */
public class UserViewAppointmentVo {

    public String code;
    public String message;
    public boolean success;
}
