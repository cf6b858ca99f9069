/*
 * One row of a store's booking-order list, the seller-side counterpart of OrderData. It carries
 * the buyer's id, avatar, nickname and grade where OrderData carries the seller's avatar, nickname
 * and grade, plus the same order id, status, work image, name and price.
 */
package melrivel.shichao.wenle.data;

/**
 * 店铺收到的预约订单 (卖家一侧)
 */
public class StoreOrderData {

    private int orderId;
    private int status;
    private int buyerId;
    private String buyerAvatar;
    private String buyerNickname;
    private String buyerGrade;
    private String goodImg;
    private String goodName;
    private double realPrice;

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getBuyerGrade() {
        return buyerGrade;
    }

    public String getGoodImg() {
        return goodImg;
    }

    public String getGoodName() {
        return goodName;
    }

    public double getRealPrice() {
        return realPrice;
    }
}
