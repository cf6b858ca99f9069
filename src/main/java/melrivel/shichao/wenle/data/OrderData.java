/*
 * One row of the buyer's booking-order list: order id and status, the booked work's image and
 * name, the price paid as a double, and the seller's avatar, nickname and grade. It is read-only,
 * and getStatus returns 0 when no status was set.
 */
package melrivel.shichao.wenle.data;

/**
 * 我的预约订单 (买家一侧)
 */
public class OrderData {

    private int orderId;
    private int status;
    private String goodImg;
    private String goodName;
    private double realPrice;
    private String sellerAvatar;
    private String sellerNickname;
    private String sellerGrade;

    public int getOrderId() {
        return orderId;
    }

    public int getStatus() {
        return status;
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

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerGrade() {
        return sellerGrade;
    }
}
