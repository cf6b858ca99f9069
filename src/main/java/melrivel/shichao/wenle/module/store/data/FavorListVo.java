/*
 * Status fields plus a list of user entries, each with id, nickname, avatar, gender and a
 * mutual-follow flag.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

/**
 * GET v1/favors/user/favor/list 等的回答: 关注的人或粉丝; mutuallyClose 1 为已互相关注
 */
public class FavorListVo {

    public String code;
    public String message;
    public boolean success;
    public List<FavorList> data;

    public static class FavorList {

        public int id;
        public String nickname;
        public String avatar;
        public int gender;
        public int mutuallyClose;

        /**
         * The only setter here, so one entry's mutual-follow state can be changed in place; the
         * other fields are read directly.
         */
        public void setMutuallyClose(int mutuallyClose) {
            this.mutuallyClose = mutuallyClose;
        }
    }
}
