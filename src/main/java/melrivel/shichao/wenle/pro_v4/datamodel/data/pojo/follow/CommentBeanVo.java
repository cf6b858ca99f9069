/*
 * Comment data holding text content, lat and lng strings, ids and, per picture, a list of tagged
 * users, each with an id, name, avatar url and x, y and t strings.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.follow;

import java.io.Serializable;
import java.util.List;

public class CommentBeanVo implements Serializable {

    public String aitsids;//指定用户
    public String content;
    public String imsg;
    public String lat;
    public String lng;
    public String tids;
    public String uid;
    public List<AitCoorDinates> aitCoorDinates;


    public static class AitCoorDinates implements Serializable{


        /**
         * pic is the only int in this bean; the x, y and t values in the nested list stay strings.
         */
        public int pic;

        public List<AitCoordinatesVoList> aitCoordinatesVoList;

        public static class AitCoordinatesVoList implements Serializable{
            public String aitId;
            public String headUrl;
            public String name;
            public String x;
            public String y;
            public String t;
        }
    }
}
