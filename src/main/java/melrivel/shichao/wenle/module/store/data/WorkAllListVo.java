/*
 * Models a reply listing works: code, message, success and a list of WorkAllList records, each
 * with pricing, status flags, counters and full-size images. The outer class's fields are public
 * and also have getters and setters, which read and write those same fields.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class WorkAllListVo {
    public String code;
    public String message;
    public boolean success;
    public List<WorkAllList> data;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public String getMessage() {
        return message;
    }

    public void setMessage(String message) {
        this.message = message;
    }

    public boolean isSuccess() {
        return success;
    }

    public void setSuccess(boolean success) {
        this.success = success;
    }

    public List<WorkAllList> getData() {
        return data;
    }

    public void setData(List<WorkAllList> data) {
        this.data = data;
    }

    public static class WorkAllList {
        /**
         * content : 描述
         * created : 1640843334
         * deleted : 0
         * deposit : 200
         * depositPayable : 1
         * distance : 0
         * elementId : 1
         * favor : 0
         * grade : 12
         * id : 10
         * operUid : 1
         * pageViews : 1000
         * price : 1000
         * pricePayable : 0
         * refundable : 1
         * remainingDays : 6
         * shelves : 0
         * storeId : 12
         * styleId : 1
         * uid : 12
         * updated : 1641007129
         * videoTime : 30
         */

        public String content;
        /**
         * created and updated are long, though sample values such as 1640843334 fit in an int.
         */
        public long created;
        public int deleted;  //删除(/0，否，1,是)
        /**
         * deposit is a String while price is a double, so the deposit must be parsed before any
         * arithmetic with the price.
         */
        public String deposit;
        public int depositPayable;  //定金是否可付(0空，1不可，2可)
        public int distance;
        public int elementId;
        public int favor;
        public int grade;
        public int id;
        public String imgs;
        public int operUid;
        public int pageViews;
        public double price;
        public int pricePayable; // 作品是否可付(0空，1不可，2可)
        public int refundable;
        public int remainingDays;
        public int shelves;
        public int storeId;
        public int styleId;
        public int uid;
        public long updated;
        public int videoTime;
        /**
         * Carries image URLs with width and height, so a caller can size a view from their ratio
         * before loading the image.
         */
        public List<FullImgs> fullImgs;

        public static class FullImgs {
            /**
             * height : 3176
             * width : 3176
             */

            public int height;
            public String url;
            /**
             * width reads 0 when never set, so any ratio built from it needs a zero check.
             */
            public int width;
        }
    }
}
