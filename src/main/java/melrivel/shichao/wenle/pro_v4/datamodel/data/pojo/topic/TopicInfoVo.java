/*
 * Wraps a topic info response whose data holds a name, a URL, and integers for id, fansCount,
 * themeCount and areFavor.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic;

public class TopicInfoVo {

    public String code;
    public String message;
    public boolean success;
    public DataVo data;

    public static class DataVo {

        public int fansCount;
        public String name;
        public int id;
        public String url;
        public int areFavor;
        public int themeCount;
    }
}
