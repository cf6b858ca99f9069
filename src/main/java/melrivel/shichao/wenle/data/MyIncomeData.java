/*
 * Holds three amount values as Strings plus an int uid, each with a plain getter and setter;
 * amounts stay in whatever text form they were set.
 */
package melrivel.shichao.wenle.data;

public class MyIncomeData {

    /**
     * balance : 解冻金额 0.4 --  每一月账户 结算
     * totalIn : 总收入
     * monthIn : 本月收入
     * uid : 用户的id
     */
    private String balance;
    /**
     * Because balance, totalIn and monthIn are Strings, no arithmetic happens here; a caller must
     * parse text such as "0.4" into a number before adding amounts.
     */
    private String totalIn;
    private String monthIn;
    private int uid;


    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }

    public String getTotalIn() {
        return totalIn;
    }

    public void setTotalIn(String totalIn) {
        this.totalIn = totalIn;
    }

    public String getMonthIn() {
        return monthIn;
    }

    public void setMonthIn(String monthIn) {
        this.monthIn = monthIn;
    }

    public int getUid() {
        return uid;
    }

    public void setUid(int uid) {
        this.uid = uid;
    }

}
