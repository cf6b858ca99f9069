/*
 * Public-field holder for the payment parameters; the JSON key "package" maps onto pkg because
 * package is a Java keyword, and "pkg" is read as an alternate name.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数, 由支付回答的 payToken (一段 JSON) 解析而来
 */
public class WXPaymentVo {

    public String appId;
    public String prepayId;
    @SerializedName(value = "package", alternate = {"pkg"})
    public String pkg;
    public String nonceStr;
    public String timeStamp;
    public String paySign;
    public Attributes attributes;

    public static class Attributes {

        public String partnerid;
    }
}
