package melrivel.shichao.wenle.module.utils;

import java.math.BigDecimal;
import java.math.RoundingMode;

/**
 * Money amounts, as numbers or text, with exact decimal arithmetic.
 */
public class MoneyUtils {

    public static BigDecimal toBigDecimal(Object money) {
        if (money == null) {
            return BigDecimal.ZERO;
        }
        if (money instanceof BigDecimal) {
            return (BigDecimal) money;
        }
        try {
            return new BigDecimal(money.toString().trim());
        } catch (NumberFormatException e) {
            return BigDecimal.ZERO;
        }
    }

    public static BigDecimal minus(BigDecimal a, BigDecimal b) {
        return a.subtract(b);
    }

    /**
     * The amount rounded to cents without trailing zeros: "100.00" gives "100", "99.50" gives
     * "99.5".
     */
    public static String disposeMoney(Object money) {
        BigDecimal value = toBigDecimal(money).setScale(2, RoundingMode.HALF_UP).stripTrailingZeros();
        return value.signum() == 0 ? "0" : value.toPlainString();
    }

    /**
     * The amount without a decimal point when it is whole: 20.0 gives "20", 7.5 gives "7.5".
     */
    public static String getMoneyUndot(Object money) {
        return disposeMoney(money);
    }

    /**
     * The amount with two decimals: 70 gives "70.00".
     */
    public static String format2(Object money) {
        return toBigDecimal(money).setScale(2, RoundingMode.HALF_UP).toPlainString();
    }
}
