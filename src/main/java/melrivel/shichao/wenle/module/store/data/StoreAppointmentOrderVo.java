package melrivel.shichao.wenle.module.store.data;

public class StoreAppointmentOrderVo {

    /**
     * code : 20000
     * data : 2026
     * message : 获取成功
     * success : true
     */

    public String code;
    /**
     * data is a single int, for example 2026, not an object.
     */
    public int data;
    public String message;
    public boolean success;
}
