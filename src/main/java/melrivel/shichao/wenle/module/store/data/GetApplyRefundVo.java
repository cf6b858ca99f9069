package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/adorder/getApplyRefund 的回答 (退款申请信息)
 */
public class GetApplyRefundVo {

    public String code;
    public String message;
    public boolean success;
}
