package melrivel.shichao.wenle.data;

/**
 * 发起支付的回答; 微信支付时 payToken 是一段 JSON (见 WexinData), 支付宝时是订单串
 */
public class PayOrderData {

    private String orderId;
    private String payToken;

    public String getOrderId() {
        return orderId;
    }

    public String getPayToken() {
        return payToken;
    }
}
