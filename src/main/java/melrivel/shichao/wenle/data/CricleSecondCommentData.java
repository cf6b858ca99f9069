/*
 * Holds one comment and the replies under it: the outer fields describe the comment, and list
 * carries one ListBean per reply, each with its own author, text, images and like state. On the
 * outer object only favorNum and list can change after it is built. ListBean can also change
 * likeStatus, so a like toggle on a reply can update both its count and its state in place, while
 * the parent comment only exposes its count.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 文趣圈一条评论的详情页: 评论本身和它的回复 list
 */
public class CricleSecondCommentData {

    private int id;
    private String nickname;
    private String avatar;
    private int grade;
    private String comContent;
    private String storeId;
    private String storeName;
    private String date;
    /**
     * A numeric timestamp kept beside the date display string; the two are separate fields and
     * nothing here keeps them in step.
     */
    private long createDate;
    private int favorNum;
    private int likeStatus;
    private List<String> imgList;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public int getGrade() {
        return grade;
    }

    public String getComContent() {
        return comContent;
    }

    public String getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getDate() {
        return date;
    }

    public long getCreateDate() {
        return createDate;
    }

    public int getFavorNum() {
        return favorNum;
    }

    /**
     * The only writable counter on the comment itself; likeStatus has no setter here, so a caller
     * that toggles a like can only adjust this count.
     */
    public void setFavorNum(int favorNum) {
        this.favorNum = favorNum;
    }

    public int getLikeStatus() {
        return likeStatus;
    }

    public List<String> getImgList() {
        return imgList;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Assigns the reference and does not merge, so adding a page of replies means building the
     * combined list first.
     */
    public void setList(List<ListBean> list) {
        this.list = list;
    }

    public static class ListBean {

        private int id;
        private String nickname;
        private String avatar;
        private int grade;
        /**
         * Name of the user this reply answers; only replies carry it, and the outer comment has no
         * such field.
         */
        private String repliedName;
        private String comContent;
        private String storeId;
        private String storeName;
        private long createDate;
        private int favorNum;
        private int likeStatus;
        private List<String> imgList;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public int getGrade() {
            return grade;
        }

        public String getRepliedName() {
            return repliedName;
        }

        public String getComContent() {
            return comContent;
        }

        public String getStoreId() {
            return storeId;
        }

        public String getStoreName() {
            return storeName;
        }

        public long getCreateDate() {
            return createDate;
        }

        public int getFavorNum() {
            return favorNum;
        }

        public void setFavorNum(int favorNum) {
            this.favorNum = favorNum;
        }

        public int getLikeStatus() {
            return likeStatus;
        }

        public void setLikeStatus(int likeStatus) {
            this.likeStatus = likeStatus;
        }

        public List<String> getImgList() {
            return imgList;
        }
    }
}
