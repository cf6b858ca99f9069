/*
 * Response envelope whose data holds four store lists, clist, dailyList, newList and popularList,
 * all of one ListVo type, next to two int fields.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.home;

import java.util.List;

public class HomeStoreVo {

    public boolean success;
    public String code;
    public String message;
    public DataVo data;

    public static class DataVo {

        public int cAutoCompletion;
        public int dailyAutocompletion;
        public List<ListVo> clist;
        public List<ListVo> dailyList;
        public List<ListVo> newList;
        public List<ListVo> popularList;

        public static class ListVo {

            public int id;
            public String name;
            public String advertText;
            public String headUrl;
            /**
             * distance is a double and fraction, couponCount and auth are ints, so on a new
             * instance they start at 0 instead of null.
             */
            public double distance;
            public int fraction;
            public int couponCount;
            public int auth;
            /**
             * styleList and activityList are List<?>, so their elements can only be read as Object
             * and nothing but null can be added.
             */
            public List<?> styleList;
            public List<?> activityList;

        }
    }
}
