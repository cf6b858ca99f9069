/*
 * Carries the WeChat Pay request parameters as they are read from JSON. Fields are filled only by
 * deserialization and read through getters, and the partnerid value sits one level down in
 * AttributesBean.
 */
package melrivel.shichao.wenle.data;

import com.google.gson.annotations.SerializedName;

/**
 * 微信支付参数, 由 PayOrderData.payToken 解析而来
 */
public class WexinData {

    private String appId;
    private String prepayId;
    /**
     * "package" is a Java keyword, so Gson maps the JSON key "package", or the alternate "pkg",
     * onto this field, and writes it back as "package".
     */
    @SerializedName(value = "package", alternate = {"pkg"})
    private String pkg;
    private String nonceStr;
    private String timeStamp;
    private String paySign;
    private AttributesBean attributes;

    public String getAppId() {
        return appId;
    }

    public String getPrepayId() {
        return prepayId;
    }

    public String getPkg() {
        return pkg;
    }

    public String getNonceStr() {
        return nonceStr;
    }

    public String getTimeStamp() {
        return timeStamp;
    }

    public String getPaySign() {
        return paySign;
    }

    public AttributesBean getAttributes() {
        return attributes;
    }

    public static class AttributesBean {

        private String partnerid;

        public String getPartnerid() {
            return partnerid;
        }
    }
}
