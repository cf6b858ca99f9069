/*
 * Holds one followed store with its owner's profile, a few works and a local choose flag. storeId,
 * storeName and choose are the writable fields, so a caller can build or edit an entry directly as
 * well as read one.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 关注的店铺和它的几件作品; choose 为 @ 选择页上的选中态
 */
public class MyAttentionData {

    private int storeId;
    private String storeName;
    private String nickname;
    private String avatar;
    private String address;
    private int grade;
    private boolean choose;
    private List<ListBean> list;

    public int getStoreId() {
        return storeId;
    }

    public void setStoreId(int storeId) {
        this.storeId = storeId;
    }

    public String getStoreName() {
        return storeName;
    }

    public void setStoreName(String storeName) {
        this.storeName = storeName;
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

    /**
     * isChoose and getChoose read the same field; setChoose is the only way to change it.
     */
    public boolean isChoose() {
        return choose;
    }

    public boolean getChoose() {
        return choose;
    }

    public void setChoose(boolean choose) {
        this.choose = choose;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean {

        private int id;
        private int storeId;
        /**
         * Each work carries its own grade, separate from the store-level grade field.
         */
        private int grade;
        private List<FullImg> fullImgs;

        public int getId() {
            return id;
        }

        public int getStoreId() {
            return storeId;
        }

        public int getGrade() {
            return grade;
        }

        public List<FullImg> getFullImgs() {
            return fullImgs;
        }
    }
}
