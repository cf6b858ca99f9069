/*
 * Models a nearby-shop reply: code, message, success and a list of NearShop records with location
 * and rating fields.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class NearShopVo {

    /**
     * code : 20000
     * message : 获取成功
     * success : true
     */

    public String code;
    public String message;
    public boolean success;

    public List<NearShop> data;


    public static class NearShop {
        /**
         * approve : 0
         * area : 河溪区
         * city : 鹤壁市
         * grade : 0.0
         * id : 199
         * newStore : 0
         */

        public int approve;
        public String area;
        public String city;
        /**
         * A float because the sample value 0.0 is fractional.
         */
        public float grade;
        public int id;
        public String name;
        public String navigation;
        public int newStore;
    }
}
