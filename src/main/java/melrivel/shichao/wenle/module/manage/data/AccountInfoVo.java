/*
 * Plain holder for an account balance, a withdraw amount and a store id.
 */
package melrivel.shichao.wenle.module.manage.data;

public class AccountInfoVo {

    public double balance;
    public int storeId;
    public double withdraw;

}
