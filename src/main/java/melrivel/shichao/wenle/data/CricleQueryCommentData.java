/*
 * One page of comments on a post, in two levels: list holds the top comments, and each carries its
 * own list of replies and a childTotal count. setList lets the screen swap in another page's
 * comments. The like setters let a like change show at once without reloading.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 文趣圈动态的评论页: 一级评论 list, 每条带至多 5 条回复
 */
public class CricleQueryCommentData {

    private List<ListBeanX> list;
    /**
     * The count arrives as a string, unlike the int counts inside each comment.
     */
    private String num;

    public List<ListBeanX> getList() {
        return list;
    }

    public void setList(List<ListBeanX> list) {
        this.list = list;
    }

    public String getNum() {
        return num;
    }

    public static class ListBeanX {

        private int id;
        private int themeId;
        private String nickname;
        private String avatar;
        private int grade;
        private String comContent;
        /**
         * 评论里 @ 的店铺 id, 以逗号相连
         */
        private String storeId;
        private String storeName;
        /**
         * createDate is a long, unlike the post's string time.
         */
        private long createDate;
        private int favorNum;
        private int likeStatus;
        private List<String> imgList;
        /**
         * childTotal counts all replies while list holds at most five, so a gap means more to
         * fetch: with childTotal 8 and 5 shown, 3 remain.
         */
        private int childTotal;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public int getThemeId() {
            return themeId;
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

        public long getCreateDate() {
            return createDate;
        }

        public int getFavorNum() {
            return favorNum;
        }

        /**
         * Together with setLikeStatus, this lets a like change show without fetching the page
         * again.
         */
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

        public int getChildTotal() {
            return childTotal;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Replies keep ids, names, text, tagged stores and images, but no avatar, grade, date or
         * counts.
         */
        public static class ListBean {

            private int id;
            private int parentNode;
            private int themeId;
            private String nickname;
            private String repliedName;
            private String comContent;
            private String storeId;
            private String storeName;
            private List<String> imgList;

            public int getId() {
                return id;
            }

            public int getParentNode() {
                return parentNode;
            }

            public int getThemeId() {
                return themeId;
            }

            public String getNickname() {
                return nickname;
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

            public List<String> getImgList() {
                return imgList;
            }
        }
    }
}
