/*
 * Only status fields; isSuccess is the one accessor here.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/adorder/userCanelOrder 的回答 (取消订单)
 */
public class UserCanelOrderVo {

    public String code;
    public String message;
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
