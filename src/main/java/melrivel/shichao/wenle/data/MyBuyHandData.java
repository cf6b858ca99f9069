/*
 * Holds one purchased manuscript order: the order identity, buyer and seller profiles, the goods
 * with its type and name, the total price, the status and a nested manuscript summary. The first
 * picture is read as getManuscriptWithBLOBs().getList().get(0).getSubImg(), which needs the nested
 * bean non-null and its list non-empty.
 */
package melrivel.shichao.wenle.data;

import java.util.List;

/**
 * 我买到的手稿订单
 */
public class MyBuyHandData {

    private int previous;
    private int aid;
    private long created;
    private int orderId;
    private String orderNum;
    private int buyerId;
    private String buyerNickname;
    private String buyerAvatar;
    private int sellerId;
    private String sellerNickname;
    private String sellerAvatar;
    private int goodId;
    /**
     * goodType is an int code, and this class does not define its values.
     */
    private int goodType;
    private String goodName;
    private String comment;
    /**
     * totalPrice is a double; display formatting, such as two decimals, is up to the caller.
     */
    private double totalPrice;
    /**
     * status is an int code whose values are not listed in this class.
     */
    private int status;
    private ManuscriptWithBLOBsBean manuscriptWithBLOBs;

    public int getPrevious() {
        return previous;
    }

    public int getAid() {
        return aid;
    }

    public long getCreated() {
        return created;
    }

    public int getOrderId() {
        return orderId;
    }

    public String getOrderNum() {
        return orderNum;
    }

    public int getBuyerId() {
        return buyerId;
    }

    public String getBuyerNickname() {
        return buyerNickname;
    }

    public String getBuyerAvatar() {
        return buyerAvatar;
    }

    public int getSellerId() {
        return sellerId;
    }

    public String getSellerNickname() {
        return sellerNickname;
    }

    public String getSellerAvatar() {
        return sellerAvatar;
    }

    public int getGoodId() {
        return goodId;
    }

    public int getGoodType() {
        return goodType;
    }

    public String getGoodName() {
        return goodName;
    }

    public String getComment() {
        return comment;
    }

    public double getTotalPrice() {
        return totalPrice;
    }

    public int getStatus() {
        return status;
    }

    public ManuscriptWithBLOBsBean getManuscriptWithBLOBs() {
        return manuscriptWithBLOBs;
    }

    public static class ManuscriptWithBLOBsBean {

        private String name;
        private List<ListBean> list;

        public String getName() {
            return name;
        }

        public List<ListBean> getList() {
            return list;
        }

        public static class ListBean {

            private String subImg;

            public String getSubImg() {
                return subImg;
            }
        }
    }
}
