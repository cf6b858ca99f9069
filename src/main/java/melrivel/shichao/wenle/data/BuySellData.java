/*
 * Holds one manuscript order for the order-detail screen. It is built either empty or through the
 * all-field constructor and then read through getters, and being Serializable it can travel whole
 * between screens. The type value tells whether the order was bought or sold, and status with
 * previous records the current state and the state before an appeal.
 */
package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 手稿买卖订单, 由"我买到的/我卖出的"列表的一项拼成后传给订单详情. type 0 为买到的, 1 为卖出的
 */
public class BuySellData implements Serializable {

    /**
     * 申诉前的状态
     */
    private int previous;
    private int type;
    private String addressId;
    /**
     * A numeric long, unlike the price, which is kept as a string.
     */
    private long createdTime;
    private String orderId;
    private String orderNum;
    private String buyerId;
    private String buyerNickname;
    private String goodId;
    private String goodType;
    private String goodName;
    private String buyerAvatar;
    private String sellerId;
    private String sellerNickname;
    private String sellerAvatar;
    private String comment;
    /**
     * The price is a string, so parse it before any arithmetic.
     */
    private String totalPrice;
    private int status;
    private String subImg;

    /**
     * The no-argument form leaves every field at its default: zero for numbers and null for
     * strings.
     */
    public BuySellData() {
    }

    /**
     * The arguments run in field order, and many neighbouring ones are strings, so a swap still
     * compiles without any warning. Note that buyerAvatar follows goodName, not buyerNickname.
     */
    public BuySellData(int previous, int type, String addressId, long createdTime, String orderId, String orderNum, String buyerId, String buyerNickname, String goodId, String goodType, String goodName, String buyerAvatar, String sellerId, String sellerNickname, String sellerAvatar, String comment, String totalPrice, int status, String subImg) {
        this.previous = previous;
        this.type = type;
        this.addressId = addressId;
        this.createdTime = createdTime;
        this.orderId = orderId;
        this.orderNum = orderNum;
        this.buyerId = buyerId;
        this.buyerNickname = buyerNickname;
        this.goodId = goodId;
        this.goodType = goodType;
        this.goodName = goodName;
        this.buyerAvatar = buyerAvatar;
        this.sellerId = sellerId;
        this.sellerNickname = sellerNickname;
        this.sellerAvatar = sellerAvatar;
        this.comment = comment;
        this.totalPrice = totalPrice;
        this.status = status;
        this.subImg = subImg;
    }

    public int getPrevious() {
        return previous;
    }

    public int getType() {
        return type;
    }

    public String getAddressId() {
        return addressId;
    }

    public long getCreatedTime() {
        return createdTime;
    }

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getBuyerId() {
        return buyerId;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getSellerId() {
        return sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getComment() {
        return comment;
    }

    public String getTotalPrice() {
        return totalPrice;
    }

    public int getStatus() {
        return status;
    }

    public String getSubImg() {
        return subImg;
    }
}
