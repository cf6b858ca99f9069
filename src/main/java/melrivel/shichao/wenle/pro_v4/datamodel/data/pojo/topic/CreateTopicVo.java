/*
 * Wraps a create-topic response: success, code and message around one data object, whose fields,
 * including counts and timestamps, are all strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.topic;

public class CreateTopicVo {

    public boolean success;
    public String code;
    public String message;
    public DataVo data;

    public static class DataVo {
        public String dec;
        public String name;
        public String updated;
        public String id;
        public String url;
        public String themeNum;
        public String deleted;
        public String favorNum;
        public String created;
    }
}
