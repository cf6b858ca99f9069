/*
 * A Serializable comment holding author, content, timestamps and a list of replies, so it can be
 * stored with Java serialization.
 */
package melrivel.shichao.wenle.module.images.data;

import java.io.Serializable;
import java.util.List;

public class Comment implements Serializable {

    public int id;
    public int pid;
    public int targetType;
    public int targetId;
    public int uid;
    public String nickname;
    public String avatar;
    public String content;
    public String commentType;
    public String hasPhoto;
    public String createTime;
    public String updateTime;
    public String deleted;
    /**
     * Reply must also be Serializable, because serializing a Comment writes each element of this
     * list. Its Object fields serialize only if their runtime values do.
     */
    public List<Reply> reply;

    public static class Reply implements Serializable {

        public int id;
        public Object pid;
        public int targetType;
        public int targetId;
        public int uid;
        public String nickname;
        public String avatar;
        public String content;
        public Object commentType;
        public Object hasPhoto;
        public String createTime;
        public Object updateTime;
        public Object deleted;

    }
}
