/*
 * One withdrawal record with getters only; no code here sets the fields, so their values come from
 * whatever builds the object.
 */
package melrivel.shichao.wenle.adapter;

/**
 * 一条提现记录 (钱包收入明细的提现页)
 */
public class IncomeWalletsData {

    /**
     * 2 提现成功, 3 提现失败, 其余为提现中
     */
    private int status;
    private long created;
    private double withdraw;

    public int getStatus() {
        return status;
    }

    public long getCreated() {
        return created;
    }

    public double getWithdraw() {
        return withdraw;
    }
}
