/*
 * Models a coupon reply as an envelope of code, message, a success flag and a data object, where
 * data wraps a list of store coupons. All state sits in private fields reached through plain
 * getters and setters that store and return references as given. A list obtained from
 * getStoreCoupons is therefore the same object held here, and edits to it show through. Nothing is
 * validated or derived.
 */
package melrivel.shichao.wenle.module.store.data;

import java.util.List;

public class CouponMergeVo2 {


    /**
     * code : 20000
     * data : {"storeCoupons":[{"activityType":2,"cardAmount":0,"couponsId":134,"couponsName":"折扣活动","discount":8,"limited":1,"meetMoney":0,"notOverdue":1,"received":0,"reduceMoney":0,"superposition":1}]}
     * message : 获取成功
     * success : true
     */

    private String code;
    /**
     * Stays null until setData is called or a parser fills it; callers reach the coupons through
     * getData().getStoreCoupons() and must check both steps for null.
     */
    private CouponMerge data;
    private String message;
    /**
     * A boolean field that is never set reads false, so a reply lacking the flag looks like a
     * failure.
     */
    private boolean success;

    public String getCode() {
        return code;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public CouponMerge getData() {
        return data;
    }

    public void setData(CouponMerge data) {
        this.data = data;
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

    /**
     * Holds only the coupon list; it is static, so it can be built without an enclosing
     * CouponMergeVo2.
     */
    public static class CouponMerge {
        /**
         * Stored and returned by reference with no copy, and stays null until set.
         */
        private List<StoreCouponsBean> storeCoupons;

        public List<StoreCouponsBean> getStoreCoupons() {
            return storeCoupons;
        }

        public void setStoreCoupons(List<StoreCouponsBean> storeCoupons) {
            this.storeCoupons = storeCoupons;
        }

        /**
         * One coupon. Every field except couponsName and reduceMoney is an int. An int field that
         * is never set reads 0, so a missing value and a real zero cannot be told apart.
         */
        public static class StoreCouponsBean {
            /**
             * activityType : 2
             * cardAmount : 0
             * couponsId : 134
             * couponsName : 折扣活动
             * discount : 8
             * limited : 1
             * meetMoney : 0
             * notOverdue : 1
             * received : 0
             * reduceMoney : 0
             * superposition : 1
             */

            private int activityType;
            private int cardAmount;
            private int couponsId;
            private String couponsName;
            private int discount;
            private int limited;
            private int meetMoney;
            private int notOverdue;
            private int received;
            /**
             * The only fractional amount in the coupon, stored as a double while meetMoney and
             * cardAmount are whole ints.
             */
            private double reduceMoney;
            private int superposition;

            public int getActivityType() {
                return activityType;
            }

            public void setActivityType(int activityType) {
                this.activityType = activityType;
            }

            public int getCardAmount() {
                return cardAmount;
            }

            public void setCardAmount(int cardAmount) {
                this.cardAmount = cardAmount;
            }

            public int getCouponsId() {
                return couponsId;
            }

            public void setCouponsId(int couponsId) {
                this.couponsId = couponsId;
            }

            public String getCouponsName() {
                return couponsName;
            }

            public void setCouponsName(String couponsName) {
                this.couponsName = couponsName;
            }

            public int getDiscount() {
                return discount;
            }

            public void setDiscount(int discount) {
                this.discount = discount;
            }

            public int getLimited() {
                return limited;
            }

            public void setLimited(int limited) {
                this.limited = limited;
            }

            public int getMeetMoney() {
                return meetMoney;
            }

            public void setMeetMoney(int meetMoney) {
                this.meetMoney = meetMoney;
            }

            public int getNotOverdue() {
                return notOverdue;
            }

            public void setNotOverdue(int notOverdue) {
                this.notOverdue = notOverdue;
            }

            public int getReceived() {
                return received;
            }

            public void setReceived(int received) {
                this.received = received;
            }

            public double getReduceMoney() {
                return reduceMoney;
            }

            public void setReduceMoney(double reduceMoney) {
                this.reduceMoney = reduceMoney;
            }

            public int getSuperposition() {
                return superposition;
            }

            public void setSuperposition(int superposition) {
                this.superposition = superposition;
            }
        }
    }
}
