/*
 * One withdrawal record whose every field, including the amount and both timestamps, is kept as a
 * String. Implementing Serializable lets a whole record be put into a Bundle or an Intent extra.
 */
package melrivel.shichao.wenle.data.wallte;

import java.io.Serializable;

/**
 * 奖励提现记录
 */
public class PrizeWithdrawData implements Serializable {

    private String status;
    private String withdraw;
    private String aliId;
    private String name;
    private String created;
    private String updated;

    public String getStatus() {
        return status;
    }

    public String getWithdraw() {
        return withdraw;
    }

    public String getAliId() {
        return aliId;
    }

    public String getName() {
        return name;
    }

    public String getCreated() {
        return created;
    }

    public String getUpdated() {
        return updated;
    }
}
