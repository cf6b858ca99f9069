package melrivel.shichao.wenle.data;

import java.io.Serializable;

/**
 * 手稿买卖订单
 */
public class BuySellData implements Serializable {

    private String orderId;
    private String orderNum;
    private String addressId;
    private int type;
    private int status;
    private int previous;
    private String buyerId;
    private String buyerNickname;
    private String buyerAvatar;
    private String sellerId;
    private String sellerNickname;
    private String sellerAvatar;
    private String comment;
    private String createdTime;
    private String subImg;
    private double totalPrice;

    public String getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public String getAddressId() {
        return addressId;
    }

    public int getType() {
        return type;
    }

    public int getStatus() {
        return status;
    }

    public int getPrevious() {
        return previous;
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

    public String getCreatedTime() {
        return createdTime;
    }

    public String getSubImg() {
        return subImg;
    }

    public double getTotalPrice() {
        return totalPrice;
    }
}
