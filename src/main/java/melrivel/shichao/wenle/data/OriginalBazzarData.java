/*
 * Describes one manuscript for sale: a user id with name, avatar and grade, a title, content, date
 * and price, a UserBean with one more id, and a list of ListBean sheets. The outer class and both
 * nested classes implement Serializable, so the whole object graph can be written out at once.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;
import java.util.List;

/**
 * 原创集市的一份手稿; list 为它的各张稿子
 */
public class OriginalBazzarData implements Serializable {

    /**
     * None of the three classes declares a serialVersionUID, so Java derives one from each class's
     * shape. Adding, removing or retyping a field changes it, and older serialized copies then
     * fail to read back.
     */
    private int id;
    private int uid;
    private String name;
    private String avatar;
    private String grade;
    private String title;
    private String content;
    private String date;
    private double price;
    private UserBean user;
    private List<ListBean> list;

    public int getId() {
        return id;
    }

    public int getUid() {
        return uid;
    }

    public String getName() {
        return name;
    }

    public String getAvatar() {
        return avatar;
    }

    public String getGrade() {
        return grade;
    }

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public double getPrice() {
        return price;
    }

    public UserBean getUser() {
        return user;
    }

    public List<ListBean> getList() {
        return list;
    }

    /**
     * Serializable is needed here too: serializing the outer object throws
     * NotSerializableException if user or any list element cannot be serialized.
     */
    public static class UserBean implements Serializable {

        private int id;

        public int getId() {
            return id;
        }
    }

    public static class ListBean implements Serializable {

        private String subTitle;
        private String subContent;
        private String subImg;

        public String getSubTitle() {
            return subTitle;
        }

        public String getSubContent() {
            return subContent;
        }

        public String getSubImg() {
            return subImg;
        }
    }
}
