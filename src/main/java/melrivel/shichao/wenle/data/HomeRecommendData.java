/*
 * Groups a recommended artist's store fields, a nested userVo that carries only the avatar, and
 * list, a few works each with id, storeId and FullImg entries. The avatar is read through
 * getUserVo().getAvatar(), which needs userVo to be non-null.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 推荐的纹身师和他的几件作品
 */
public class HomeRecommendData {

    private int storeId;
    private String storeName;
    private String name;
    private String address;
    private int grade;
    /**
     * count is a field of its own, separate from list.size(); nothing here ties the number to how
     * many works are included.
     */
    private int count;
    private String lic;
    private UserVoBean userVo;
    private List<ListBean> list;

    public int getStoreId() {
        return storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getName() {
        return name;
    }

    public String getAddress() {
        return address;
    }

    public int getGrade() {
        return grade;
    }

    public int getCount() {
        return count;
    }

    public String getLic() {
        return lic;
    }

    public UserVoBean getUserVo() {
        return userVo;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class UserVoBean {

        private String avatar;

        public String getAvatar() {
            return avatar;
        }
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
