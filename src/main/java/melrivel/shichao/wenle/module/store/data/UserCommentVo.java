package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/orderComment/getComment 的回答 (用户评价)
 */
public class UserCommentVo {

    public String code;
    public String message;
    public boolean success;
}
