/*
 * Only status fields; callers read the outcome through isSuccess.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/adorder/userApplyRefund 的回答 (申请退款)
 */
public class UserApplyRefundVo {

    public String code;
    public String message;
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
