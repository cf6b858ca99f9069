/*
 * Models one page of article comments in two levels: ListBeanX is a top-level comment, and its
 * list holds ListBean replies. Counts sit in their own fields, allTotal and childTotal, apart from
 * the lists' sizes. In ListBeanX only favorNum, likeStatus and childTotal have setters, while
 * ListBean has a setter for every field except artid.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 纹讯文章的评论页: 一级评论 list, 每条带至多 5 条回复
 */
public class WenFastQueryCommentData {

    /**
     * This is null when unset. getList returns the stored list itself, so adding or removing
     * through it changes this object.
     */
    private List<ListBeanX> list;
    /**
     * 评论总数
     */
    private int allTotal;

    public List<ListBeanX> getList() {
        return list;
    }

    public int getAllTotal() {
        return allTotal;
    }

    /**
     * A top-level comment: author, text, @-mentioned stores, time, like count and state, images,
     * and its replies.
     */
    public static class ListBeanX {

        private int id;
        private int artid;
        private String nickname;
        private String avatar;
        /**
         * grade is an int here, while OrderData, RecomData and other classes in this package keep
         * grade as a String.
         */
        private int grade;
        private String comContent;
        /**
         * 评论里 @ 的店铺 id, 以逗号相连 (storeName 同序)
         */
        private String storeId;
        /**
         * Paired with storeId by position: storeId "12,34" with storeName "Ink,Dot" gives store 12
         * named Ink and store 34 named Dot. Both strings must therefore hold the same number of
         * entries.
         */
        private String storeName;
        private long createDate;
        private int favorNum;
        private int likeStatus;
        /**
         * imgs and imgList are separate fields. Nothing here derives one from the other, so they
         * can disagree.
         */
        private String imgs;
        private List<String> imgList;
        /**
         * childTotal is set on its own, so it need not equal list.size(); its setter changes only
         * the count, not the list.
         */
        private int childTotal;
        private List<ListBean> list;

        public int getId() {
            return id;
        }

        public int getArtid() {
            return artid;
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
         * Setting favorNum leaves likeStatus untouched, and the reverse is also true, so a caller
         * changing both must call both setters.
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

        public String getImgs() {
            return imgs;
        }

        public List<String> getImgList() {
            return imgList;
        }

        public int getChildTotal() {
            return childTotal;
        }

        public void setChildTotal(int childTotal) {
            this.childTotal = childTotal;
        }

        public List<ListBean> getList() {
            return list;
        }

        /**
         * Holds a reply's id, artid, parentNode, author, repliedName, text, mentioned stores,
         * images and time. Unlike WenFastSecondCommentData.ListBean, it has no grade, favorNum or
         * likeStatus.
         */
        public static class ListBean {

            private int id;
            private int artid;
            private int parentNode;
            private String nickname;
            private String avatar;
            private String repliedName;
            private String comContent;
            private String storeId;
            private String storeName;
            private String imgs;
            private List<String> imgList;
            /**
             * createDate is a long that reads 0 when unset.
             */
            private long createDate;

            public int getId() {
                return id;
            }

            public void setId(int id) {
                this.id = id;
            }

            public int getArtid() {
                return artid;
            }

            public int getParentNode() {
                return parentNode;
            }

            public void setParentNode(int parentNode) {
                this.parentNode = parentNode;
            }

            public String getNickname() {
                return nickname;
            }

            public void setNickname(String nickname) {
                this.nickname = nickname;
            }

            public String getAvatar() {
                return avatar;
            }

            public void setAvatar(String avatar) {
                this.avatar = avatar;
            }

            public String getRepliedName() {
                return repliedName;
            }

            public void setRepliedName(String repliedName) {
                this.repliedName = repliedName;
            }

            public String getComContent() {
                return comContent;
            }

            public void setComContent(String comContent) {
                this.comContent = comContent;
            }

            public String getStoreId() {
                return storeId;
            }

            public void setStoreId(String storeId) {
                this.storeId = storeId;
            }

            public String getStoreName() {
                return storeName;
            }

            public void setStoreName(String storeName) {
                this.storeName = storeName;
            }

            public String getImgs() {
                return imgs;
            }

            public void setImgs(String imgs) {
                this.imgs = imgs;
            }

            public List<String> getImgList() {
                return imgList;
            }

            public void setImgList(List<String> imgList) {
                this.imgList = imgList;
            }

            public long getCreateDate() {
                return createDate;
            }

            public void setCreateDate(long createDate) {
                this.createDate = createDate;
            }
        }
    }
}
