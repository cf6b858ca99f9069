/*
 * Response wrapping one work's details. Style, coupon, image, auth and tag collections arrive as
 * single strings rather than lists.
 */
package melrivel.shichao.wenle.module.images.data;

public class WorkDetailVo {

    public String code;
    public String msg;
    public WorkDetail data;

    /**
     * WorkDetail is a non-static inner class, so building one by hand needs an enclosing instance,
     * for example vo.new WorkDetail().
     */
    public class WorkDetail {

        public String content;
        public int id;
        public int storeId;
        public int uid;
        public int partId;
        public String element;
        public int elementId;
        public int colourId;
        public String styleIds;
        public String couponIds;
        public String imgs;
        public String authIds;
        public String tags;
        public int deposit;
        public int price;
        public String introduction;
    }
}
