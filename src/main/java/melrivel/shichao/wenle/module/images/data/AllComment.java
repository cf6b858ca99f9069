/*
 * Holds a comment-list response with code and msg, plus top-level comments. Each comment carries
 * author details and a nested list of replies. Several fields are typed Object, so readers must
 * check or cast them before use.
 */
package melrivel.shichao.wenle.module.images.data;

import java.util.List;

public class AllComment {
    public String code;
    public String msg;
    public List<CommentBean> data;

    public static class CommentBean {
        public int id;
        public int pid;
        public int targetType;
        public int targetId;
        public int uid;
        public String content;
        public Object commentType;
        public Object hasPhoto;
        public String createTime;
        public Object updateTime;
        public Object deleted;
        public String avatar;
        public String nickname;
        /**
         * Replies nest only one level: ReplyBean has no reply list, and its pid is Object where
         * the parent's is int.
         */
        public List<ReplyBean> reply;

        public static class ReplyBean {
            public int id;
            public Object pid;
            public int targetType;
            public int targetId;
            public int uid;
            public String content;
            public Object commentType;
            public Object hasPhoto;
            public String createTime;
            public Object updateTime;
            public Object deleted;
            public String avatar;
            public String nickname;
        }
    }
}
