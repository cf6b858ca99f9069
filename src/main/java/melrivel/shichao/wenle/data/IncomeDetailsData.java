package melrivel.shichao.wenle.data;

/**
 * 收入明细的一项
 */
public class IncomeDetailsData {

}
