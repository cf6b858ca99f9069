/*
 * Holds one hand-drawn request with the poster's id, name and avatar, a title, text, a date string
 * and a list of subImg pictures. ListBean is Serializable too, because serializing the outer
 * object also writes each list element, and an element that is not Serializable would make that
 * fail with NotSerializableException.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;
import java.util.List;

/**
 * 手绘需求 (悬赏)
 */
public class NeedCustomData implements Serializable {

    private int id;
    private int uid;
    private String name;
    private String avatar;
    private String title;
    private String content;
    private String date;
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

    public String getTitle() {
        return title;
    }

    public String getContent() {
        return content;
    }

    public String getDate() {
        return date;
    }

    public List<ListBean> getList() {
        return list;
    }

    public static class ListBean implements Serializable {

        private String subImg;

        public String getSubImg() {
            return subImg;
        }
    }
}
