/*
 * Response holder with a code and a message plus a list of entries, each with name, introduction,
 * comment count, creation time and url strings.
 */
package melrivel.shichao.wenle.module.manage.data;

import java.util.List;

public class MyDepotVo {

    public String code;
    public String msg;
    public List<MyDepot> data;


    public static class MyDepot {
        public int commentNum;
        public String createTime;
        public int id;
        public String introduction;
        public String name;
        public List<String> urls;
    }
}
