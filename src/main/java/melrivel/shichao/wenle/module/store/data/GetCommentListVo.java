/*
 * Models a comment-list reply in which the data list holds groups. Each group has a comment count,
 * an aggregate Score and its own list of CommentList entries. Every class here implements
 * Serializable, so the whole tree can travel in an Intent or Bundle.
 */
package melrivel.shichao.wenle.module.store.data;

import java.io.Serializable;
import java.util.List;

/**
 * 获取评论列表
 */

public class GetCommentListVo implements Serializable {


    /**
     * code : 20000
     * message :
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    /**
     * Outer list; each element carries its own nested data list of comments, giving two levels to
     * iterate.
     */
    public List<GetCommentList> data;

    public static class GetCommentList implements Serializable {
        /**
         * count : 5
         * actived : 0
         * score : {"actived":0,"storeEnvironment":"5","storeEnvironmentStatus":"太棒了","serviceScore":"5","serviceScoreStatus":"太棒了","communication":"5","communicationStatus":"太棒了"}
         */

        public int count;
        public Score score;
        public List<CommentList> data;

        /**
         * A non-static inner class, so creating one in code needs an enclosing GetCommentList, as
         * outer.new Score(). Serializing a Score also writes that outer object.
         */
        public class Score implements Serializable {
            /**
             * actived : 0
             * storeEnvironment : 5
             * storeEnvironmentStatus : 太棒了
             * serviceScore : 5
             * serviceScoreStatus : 太棒了
             * communication : 5
             * communicationStatus : 太棒了
             */
            public String storeEnvironment;
            public String storeEnvironmentStatus;
            public String serviceScore;
            public String serviceScoreStatus;
            public String communication;
            public String communicationStatus;

        }

        public static class CommentList implements Serializable {
            /**
             * actived : 0
             * replyType : 0
             * anonymityType : 0
             * comment : aaaaaa
             * commentTime : 2017-12-11 14:46:59
             * communication : 5
             * deleted : 1
             * id : 28
             * orderId : 5
             * servicScore : 5
             * storeEnvironment : 5
             * storeId : 1
             * uid : 3
             * replyComment :
             */

            public int replyType;
            public int anonymityType;
            public String avatar;
            public String comment;
            public String commentTime;
            public int communication;
            public int deleted;
            public int id;
            public int orderId;
            public int servicScore;
            public int storeEnvironment;
            public int storeId;
            public int uid;
            public String uname;
            public String replyComment;
            /**
             * The reply is held inline as replyComment and replyId, rather than as a ChildVo list
             * as in ExpandaleListVo.
             */
            public int replyId;

            /**
             * The only accessor pair in the file; it reads and writes the same public replyType
             * field that callers can also use directly.
             */
            public int getReplyType() {
                return replyType;
            }

            public void setReplyType(int replyType) {
                this.replyType = replyType;
            }
        }
    }
}
