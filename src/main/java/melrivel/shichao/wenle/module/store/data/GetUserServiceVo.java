package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/plate/getUserService 的回答 (店铺服务范围)
 */
public class GetUserServiceVo {

    public String code;
    public String message;
    public boolean success;
}
