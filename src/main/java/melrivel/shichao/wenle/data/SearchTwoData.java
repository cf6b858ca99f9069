/*
 * Wraps the store-search result as a list of StoresBean, each with an id, nickname, avatar and a
 * grade kept as a String. getStores returns null, not an empty list, when nothing was set.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 搜索店铺的结果
 */
public class SearchTwoData {

    private List<StoresBean> stores;

    public List<StoresBean> getStores() {
        return stores;
    }

    public static class StoresBean {

        private int id;
        private String nickname;
        private String avatar;
        private String grade;

        public int getId() {
            return id;
        }

        public String getNickname() {
            return nickname;
        }

        public String getAvatar() {
            return avatar;
        }

        public String getGrade() {
            return grade;
        }
    }
}
