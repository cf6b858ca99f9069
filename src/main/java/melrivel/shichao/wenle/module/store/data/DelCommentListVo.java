/*
 * Holds only the common status fields: a success flag plus code and message text.
 */
package melrivel.shichao.wenle.module.store.data;

/**
 * POST v1/orderComment/delCommentList 的回答 (删除评价)
 */
public class DelCommentListVo {

    public String code;
    public String message;
    public boolean success;
}
