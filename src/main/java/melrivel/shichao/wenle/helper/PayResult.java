package melrivel.shichao.wenle.helper;

import android.text.TextUtils;

import java.util.Map;

/**
 * The result map an Alipay payment gives back: resultStatus ("9000" paid, "8000" in progress,
 * "6001" cancelled, ...), result and memo.
 */
public class PayResult {
    public String resultStatus;
    public String result;
    public String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        for (Map.Entry<String, String> e : rawResult.entrySet()) {
            if (TextUtils.equals(e.getKey(), "resultStatus")) {
                resultStatus = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "result")) {
                result = e.getValue();
            } else if (TextUtils.equals(e.getKey(), "memo")) {
                memo = e.getValue();
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }

    public String getMemo() {
        return memo;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
