/*
 * Takes the entries named resultStatus and result out of the raw result map when it is built; a
 * missing key leaves its field null.
 */
package melrivel.shichao.wenle.pro_v4.datamodel.data.pojo.payment;

import java.util.Map;

/**
 * 支付宝 PayTask.payV2 返回的结果: resultStatus 为结果码 ("9000" 为支付成功), result 为需要验证的信息.
 */
public class PayResult {

    public String resultStatus;
    public String result;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
