package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class FindStoreByCityVo {


    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public String message;
    public boolean success;
    /**
     * Entries are parsed as CityStore, so field changes for this list belong in CityStore.
     */
    public List<CityStore> data;


    /**
     * Fields sent as null in the sample are typed Object. Cast them only after checking the
     * runtime type.
     */
    public static class DataBean {
        /**
         * actived : 0
         * activityIds : null
         * active : 0
         * address : 长沙市
         * activeTime : null
         * applyTime : null
         * approve : 2
         * area : 开福区
         * authName : null
         * average : 2.7
         * banned : null
         * bannerUrl : null
         * city : 长沙市
         * created : 1637742082
         * createdTime : 1643272299
         * deleted : 0
         * fraction : null
         * grade : 0
         * headUrl : null
         * id : 151
         * introduce : 随便聊聊
         * lat : null
         * list : null
         * lng : null
         * nickname : null
         * phone : null
         * province : 湖南省
         * remainingDays : 0
         * status : null
         * store : 2
         * uid : 227
         * updated : 1638600213
         * used : 0
         */

        public int active;
        public Object activeTime;
        public Object activityIds;
        public String address;
        public Object applyTime;
        public int approve;
        public String area;
        public Object authName;
        public String average;
        public Object banned;
        public Object bannerUrl;
        public String city;
        public int created;
        public int createdTime;
        public int deleted;
        public Object fraction;
        public int grade;
        public Object headUrl;
        public int id;
        public String introduce;
        /**
         * lat and lng are Object here. CityStore holds them as float.
         */
        public Object lat;
        public Object list;
        public Object lng;
        public String name;
        public String navigation;
        public Object nickname;
        public Object phone;
        public String province;
        public int remainingDays;
        public Object status;
        public int store;
        public int uid;
        public int updated;
        public int used;

    }
}
