/*
 * Holds one booking order in full: status, the booked work, three money amounts, a created value
 * kept as a long, both parties' avatars and nicknames, and two nested objects. ComentReplyBean
 * pairs a comment with a reply under one id, and CouponBean describes the coupon through
 * couponType and its amounts. Nothing in the class links totalPrice, realPrice and couponMoney to
 * one another; each is read back exactly as it was set.
 */
package melrivel.shichao.wenle.data;

/**
 * 预约订单详情; comentReply 为买家评价和店铺回复, coupon 为用过的优惠券 (可为空)
 */
public class OrderDetilsData {

    private int status;
    private String goodImg;
    private String goodName;
    private double totalPrice;
    private double realPrice;
    private double couponMoney;
    private long created;
    private String buyerAvatar;
    private String buyerNickname;
    private String sellerAvatar;
    private String sellerNickname;
    /**
     * Both nested references default to null, so a caller must check getComentReply and getCoupon
     * before reading their fields.
     */
    private ComentReplyBean comentReply;
    private CouponBean coupon;

    public int getStatus() {
        return status;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public double getRealPrice() {
        return realPrice;
    }

    public double getCouponMoney() {
        return couponMoney;
    }

    public long getCreated() {
        return created;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public ComentReplyBean getComentReply() {
        return comentReply;
    }

    public CouponBean getCoupon() {
        return coupon;
    }

    public static class ComentReplyBean {

        private int id;
        private String comment;
        private String replyComment;

        public int getId() {
            return id;
        }

        public String getComment() {
            return comment;
        }

        public String getReplyComment() {
            return replyComment;
        }
    }

    public static class CouponBean {

        /**
         * 0 满 lowest 减 couponAmount, 其余为折扣券
         */
        private int couponType;
        /**
         * For couponType 0, lowest is the threshold and couponAmount the amount taken off. For
         * example, lowest 100 with couponAmount 20 means 20 off once 100 is reached; all three
         * amounts default to 0.0.
         */
        private double lowest;
        private double couponAmount;
        private double discount;

        public int getCouponType() {
            return couponType;
        }

        public double getLowest() {
            return lowest;
        }

        public double getCouponAmount() {
            return couponAmount;
        }

        public double getDiscount() {
            return discount;
        }
    }
}
