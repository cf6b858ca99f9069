package melrivel.shichao.wenle.module.store.data;

/**
 * Describe:商家的回复
 */

public class ChildVo {

    /**
     * replyComment : 回复评论
     * replyId : 0
     * replyType : 0
     */

    public String replyComment;
    /**
     * Field names must match the reply JSON keys exactly.
     */
    public int replyId;
    public int replyType;

}
