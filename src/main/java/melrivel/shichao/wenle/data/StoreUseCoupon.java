/*
 * Plain record of a coupon with 29 private fields and unvalidated getters and setters. Fields and
 * accessors share one order: an alphabetical run, then a second group from created onward. It
 * matches MyCouponData field for field, minus sendUserId and storeGroupId.
 */
package melrivel.shichao.wenle.data;

public class StoreUseCoupon {

    /**
     * availableType : 0 可用店铺类型
     * couponAmount : 2 优惠券面值
     * couponLogId : 82 优惠券领取id（领取信息）
     * couponType : 23 优惠券类型
     * deadlineType : 4 有效期类型
     * deleted : 0 是否删除
     * haveLimit : 0 优惠券持有限制
     * id : 8 优惠券id
     * internalName : 【满减】拒绝豆浆机2+ 内部名称
     * lowest : 1 最低可用多少优惠券
     * lowestAmount : 10 满多少金额可用
     * name : 10满2 最终客户看到的名称
     * receiveAmount : 0 已领取数量
     * searchSwitch : 1 是否可以搜索
     * sendAmount : 100 发行总量
     * sendLimit : 1
     * sendStatus : 1 发放状态
     * status : 1 优惠券状态
     * storeType : 0 使用的店铺名称
     * uid : 4
     * usedAmount : 0 已使用数量
     * userType : 1 受用户类型
     * created : 1593744137381
     * created : 优惠券创建时间戳
     * discount : 0 折扣
     * endDay : 优惠券过期日期
     * haveAmount : 持有限制的数量
     * lastDay : 期限前的有效天数
     * sendAmount : 发行总量
     * startDay : 优惠券开始日期
     * updated : 更新时间戳
     */

    private int availableType;
    /**
     * couponAmount and lowestAmount are doubles; sample values 2 and 10 fit, as would fractions,
     * but decimals like 0.1 are stored only approximately.
     */
    private double couponAmount;
    private int couponLogId;
    private int couponType;
    private int deadlineType;
    private int deleted;
    /**
     * haveLimit and haveAmount are separate ints, the second declared in the later group; nothing
     * links or bounds them.
     */
    private int haveLimit;
    private int id;
    private String internalName;
    /**
     * lowest is an int while lowestAmount is a double, so the two are not interchangeable.
     */
    private int lowest;
    private double lowestAmount;
    private String name;
    /**
     * receiveAmount, usedAmount and sendAmount are independent ints; nothing keeps used at or
     * below received or received at or below sent.
     */
    private int receiveAmount;
    /**
     * searchSwitch, sendStatus, status and deleted hold int codes exactly as given, such as the
     * sample 1 and 0, with no boolean conversion.
     */
    private int searchSwitch;
    private int sendLimit;
    private int sendStatus;
    private int status;
    private int storeType;
    private int uid;
    private int usedAmount;
    private int userType;
    /**
     * created and updated are longs because 13-digit values like 1593744137381 exceed the int
     * maximum of 2147483647.
     */
    private long created;
    /**
     * discount is a double defaulting to 0.0, the value shown in the sample.
     */
    private double discount;
    /**
     * endDay and startDay are primitive longs, so an unset date reads back as 0, never null.
     */
    private long endDay;
    private int haveAmount;
    /**
     * lastDay is a String, so day arithmetic needs Integer.parseInt first, which throws
     * NumberFormatException on non-numeric text.
     */
    private String lastDay;
    private int sendAmount;
    private long startDay;
    private long updated;

    /**
     * Accessors follow field declaration order exactly, the alphabetical run first, so a getter's
     * position mirrors its field's position.
     */
    public int getAvailableType() {
        return availableType;
    }

    public void setAvailableType(int availableType) {
        this.availableType = availableType;
    }

    public double getCouponAmount() {
        return couponAmount;
    }

    public void setCouponAmount(double couponAmount) {
        this.couponAmount = couponAmount;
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

    public int getLowest() {
        return lowest;
    }

    public void setLowest(int lowest) {
        this.lowest = lowest;
    }

    public double getLowestAmount() {
        return lowestAmount;
    }

    public void setLowestAmount(double lowestAmount) {
        this.lowestAmount = lowestAmount;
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
     * Accessors for the second field group, created through updated, start here and mirror the
     * declaration split.
     */
    public long getCreated() {
        return created;
    }

    public void setCreated(long created) {
        this.created = created;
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

    public String getLastDay() {
        return lastDay;
    }

    public void setLastDay(String lastDay) {
        this.lastDay = lastDay;
    }

    public int getSendAmount() {
        return sendAmount;
    }

    public void setSendAmount(int sendAmount) {
        this.sendAmount = sendAmount;
    }

    public long getStartDay() {
        return startDay;
    }

    public void setStartDay(long startDay) {
        this.startDay = startDay;
    }

    public long getUpdated() {
        return updated;
    }

    public void setUpdated(long updated) {
        this.updated = updated;
    }
}
