/*
 * Plain record of one coupon: 31 private fields, each with an unvalidated getter and setter and no
 * computed values. It holds the same fields with the same types as StoreUseCoupon, plus sendUserId
 * and storeGroupId. Nothing here checks amounts, limits or status codes against one another.
 */
package melrivel.shichao.wenle.data;

public class MyCouponData {

    /**
     * id : 45
     * created : 1595483289984
     * updated : 1595483289984
     * deleted : 0
     * couponAmount : 5
     * couponType : 31
     * userType : 3
     * deadlineType : 3
     * startDay : null
     * endDay : null
     * lastDay : 15
     * sendAmount : 2600
     * receiveAmount : 1564
     * usedAmount : 874
     * status : 1
     * internalName : 下载APP赠送管理员专用优惠券
     * name : 新人专享
     * availableType : 0
     * storeType : 0
     * searchSwitch : 1
     * haveAmount : 1000
     * haveLimit : -1
     * sendLimit : 1
     * sendStatus : 1
     * lowest : 0
     * discount : 0.0
     * couponLogId : 289
     * lowestAmount : 0.0
     * sendUserId : 0
     * storeGroupId : 0
     * uid : 39635
     */

    private int id;
    /**
     * created and updated are longs because 13-digit values like 1595483289984 exceed the int
     * maximum of 2147483647; a cast to int would wrap them.
     */
    private long created;
    private long updated;
    private int deleted;
    /**
     * couponAmount is a double even though the sample amount is whole, so fractional face values
     * fit; most decimal fractions such as 0.1 are stored only approximately.
     */
    private double couponAmount;
    private int couponType;
    private int userType;
    private int deadlineType;
    /**
     * startDay and endDay are primitive longs, so a missing value, shown as null in the sample,
     * can only read back as 0, the default for an unset long.
     */
    private long startDay;
    private long endDay;
    /**
     * lastDay is a String although the sample gives 15, so day arithmetic needs Integer.parseInt
     * first, which throws NumberFormatException on non-numeric text.
     */
    private String lastDay;
    private int sendAmount;
    private int receiveAmount;
    /**
     * sendAmount, receiveAmount and usedAmount are independent ints; nothing here keeps used at or
     * below received, or received at or below sent, as in the sample 2600, 1564, 874.
     */
    private int usedAmount;
    private int status;
    private String internalName;
    private String name;
    private int availableType;
    private int storeType;
    private int searchSwitch;
    private int haveAmount;
    /**
     * haveLimit is a signed int and the sample holds -1, so negative values occur; no setter
     * rejects them.
     */
    private int haveLimit;
    private int sendLimit;
    private int sendStatus;
    private int lowest;
    /**
     * discount and lowestAmount are doubles defaulting to 0.0, matching the sample, while lowest
     * is an int.
     */
    private double discount;
    private int couponLogId;
    private double lowestAmount;
    /**
     * sendUserId and storeGroupId exist only here, not in StoreUseCoupon; both read 0 until set.
     */
    private int sendUserId;
    private int storeGroupId;
    private int uid;

    /**
     * Apart from couponAmount first and the final three pairs, accessors follow alphabetical field
     * names rather than declaration order.
     */
    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
    }

    public int getAvailableType() {
        return availableType;
    }

    public void setAvailableType(int availableType) {
        this.availableType = availableType;
    }

    public int getCouponLogId() {
        return couponLogId;
    }

    public void setCouponLogId(int couponLogId) {
        this.couponLogId = couponLogId;
    }

    public int getCouponType() {
        return couponType;
    }

    public void setCouponType(int couponType) {
        this.couponType = couponType;
    }

    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
    }

    public int getDeadlineType() {
        return deadlineType;
    }

    public void setDeadlineType(int deadlineType) {
        this.deadlineType = deadlineType;
    }

    public int getDeleted() {
        return deleted;
    }

    public void setDeleted(int deleted) {
        this.deleted = deleted;
    }

    public double getDiscount() {
        return discount;
    }

    public void setDiscount(double discount) {
        this.discount = discount;
    }

    public long getEndDay() {
        return endDay;
    }

    public void setEndDay(long endDay) {
        this.endDay = endDay;
    }

    public int getHaveAmount() {
        return haveAmount;
    }

    public void setHaveAmount(int haveAmount) {
        this.haveAmount = haveAmount;
    }

    public int getHaveLimit() {
        return haveLimit;
    }

    public void setHaveLimit(int haveLimit) {
        this.haveLimit = haveLimit;
    }

    public int getId() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getInternalName() {
        return internalName;
    }

    public void setInternalName(String internalName) {
        this.internalName = internalName;
    }

    public String getLastDay() {
        return lastDay;
    }

    public void setLastDay(String lastDay) {
        this.lastDay = lastDay;
    }

    public int getLowest() {
        return lowest;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public int getReceiveAmount() {
        return receiveAmount;
    }

    public void setReceiveAmount(int receiveAmount) {
        this.receiveAmount = receiveAmount;
    }

    public int getSearchSwitch() {
        return searchSwitch;
    }

    public void setSearchSwitch(int searchSwitch) {
        this.searchSwitch = searchSwitch;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(int sendAmount) {
        this.sendAmount = sendAmount;
    }

    public int getSendLimit() {
        return sendLimit;
    }

    public void setSendLimit(int sendLimit) {
        this.sendLimit = sendLimit;
    }

    public int getSendStatus() {
        return sendStatus;
    }

    public void setSendStatus(int sendStatus) {
        this.sendStatus = sendStatus;
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public int getStoreType() {
        return storeType;
    }

    public void setStoreType(int storeType) {
        this.storeType = storeType;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }

    public int getUsedAmount() {
        return usedAmount;
    }

    public void setUsedAmount(int usedAmount) {
        this.usedAmount = usedAmount;
    }

    public int getUserType() {
        return userType;
    }

    public void setUserType(int userType) {
        this.userType = userType;
    }

    /**
     * These last three pairs sit outside the alphabetical run above; method order has no effect on
     * behaviour in Java.
     */
    public double getLowestAmount() {
        return lowestAmount;
    }

    public void setLowestAmount(double lowestAmount) {
        this.lowestAmount = lowestAmount;
    }

    public int getSendUserId() {
        return sendUserId;
    }

    public void setSendUserId(int sendUserId) {
        this.sendUserId = sendUserId;
    }

    public int getStoreGroupId() {
        return storeGroupId;
    }

    public void setStoreGroupId(int storeGroupId) {
        this.storeGroupId = storeGroupId;
    }
}
