/*
 * Holds a recommended artist's store and profile fields plus list, a few of that artist's works
 * each with its id, storeId and FullImg entries. It mirrors the work list of HomeRecommendData but
 * carries avatar directly instead of in a nested bean, and it has an id of its own.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 需求下推荐的纹身师和他的作品; id 也是翻页的游标
 */
public class MoreSeeData {

    private int id;
    private int storeId;
    private String storeName;
    private String nickname;
    private String avatar;
    private String address;
    private int grade;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getNickname() {
        return nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getAddress() {
        return address;
    }

    public int getGrade() {
        return grade;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int storeId;
        private List<FullImg> fullImgs;

        public int getId() {
            return id;
        }

        public int getStoreId() {
            return storeId;
        }

        public List<FullImg> getFullImgs() {
            return fullImgs;
        }
    }
}
