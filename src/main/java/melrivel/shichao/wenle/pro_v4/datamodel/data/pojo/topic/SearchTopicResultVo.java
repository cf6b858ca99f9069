/*
 * Wraps a topic search response: code, message and success around a list of entries, each with a
 * name, id, URL, identifier and string counts.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic;

import java.util.List;

/**
 * 求索藏品集
 */
public class SearchTopicResultVo {

    public String code;
    public String message;

    public boolean success;

    public List<DataVo> data;

    public static class DataVo {

        public String fansCount;
        public String name;
        public String id;
        public String url;
        public String themeCount;
        public String identifier;

    }
}
