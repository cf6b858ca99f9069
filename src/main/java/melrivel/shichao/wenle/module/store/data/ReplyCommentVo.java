/*
 * Only status fields, with a getter for the success flag alone.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/orderComment/replyComment 的回答 (店铺回复评价)
 */
public class ReplyCommentVo {

    public String code;
    public String message;
    public boolean success;

    public boolean isSuccess() {
        return success;
    }
}
