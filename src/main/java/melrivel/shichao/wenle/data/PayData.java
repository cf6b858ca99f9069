/*
 * Bundles what the booking flow hands to the payment screen: headStr, storeName, coverStr,
 * coverName, a money String, ids for the work, seller and store, the grade in drade, and active.
 * It is Serializable so it can travel as one object. It has getters only, so its values stay fixed
 * after construction.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 预约作品时带到支付页的作品信息
 */
public class PayData implements Serializable {

    private String headStr;
    private String storeName;
    private String coverStr;
    private String coverName;
    private String money;
    private int id;
    private int sellerId;
    /**
     * 作品所属店铺的等级 (grade)
     */
    private String drade;
    private int storeId;
    private int active;

    /**
     * The empty constructor leaves every String null and every int 0.
     */
    public PayData() {
    }

    /**
     * Arguments are stored in order without checks. Swapping id, sellerId or storeId, which share
     * a type, still compiles.
     */
    public PayData(String headStr, String storeName, String coverStr, String coverName, String money, int id, int sellerId, String drade, int storeId, int active) {
        this.headStr = headStr;
        this.storeName = storeName;
        this.coverStr = coverStr;
        this.coverName = coverName;
        this.money = money;
        this.id = id;
        this.sellerId = sellerId;
        this.drade = drade;
        this.storeId = storeId;
        this.active = active;
    }

    public String getHeadStr() {
        return headStr;
    }

    public String getStoreName() {
        return storeName;
    }

    public String getCoverStr() {
        return coverStr;
    }

    public String getCoverName() {
        return coverName;
    }

    public String getMoney() {
        return money;
    }

    public int getId() {
        return id;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getDrade() {
        return drade;
    }

    public int getStoreId() {
        return storeId;
    }

    public int getActive() {
        return active;
    }
}
