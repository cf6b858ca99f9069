/*
 * Turns an int into Chinese numerals: each digit is written with its place unit. Negatives and
 * values of ten thousand and up are handled by recursion.
 */
package melrivel.shichao.wenle.module.utils;

/**
 * Numbers in words.
 */
public class NumberUtils {

    private static final String[] DIGITS = {"零", "一", "二", "三", "四", "五", "六", "七", "八", "九"};
    private static final String[] UNITS = {"", "十", "百", "千"};

    /**
     * Chinese numerals for 0 to 9999: 12 gives "十二", 105 gives "一百零五".
     */
    public static String numberToChinese(int number) {
        if (number == 0) {
            return DIGITS[0];
        }
        if (number < 0) {
            return "负" + numberToChinese(-number);
        }
        if (number >= 10000) {
            String high = numberToChinese(number / 10000) + "万";
            int low = number % 10000;
            // A low part under 1000 needs a 零 between the two parts: 10005 gives 一万 + 零 + 五.
            return low == 0 ? high : high + (low < 1000 ? DIGITS[0] : "") + numberToChinese(low);
        }
        StringBuilder sb = new StringBuilder();
        String digits = String.valueOf(number);
        // Marks a run of zeros. One 零 is written only when a nonzero digit follows, so trailing
        // zeros add nothing: 100 gives 一百, 105 gives 一百零五.
        boolean zero = false;
        for (int i = 0; i < digits.length(); i++) {
            int d = digits.charAt(i) - '0';
            int unit = digits.length() - 1 - i;
            if (d == 0) {
                zero = true;
            } else {
                if (zero) {
                    sb.append(DIGITS[0]);
                    zero = false;
                }
                // A 1 in the tens place is dropped only when it leads, so 12 gives 十二 but 112
                // gives 一百一十二.
                if (!(d == 1 && unit == 1 && i == 0)) {
                    sb.append(DIGITS[d]);
                }
                sb.append(UNITS[unit]);
            }
        }
        return sb.toString();
    }
}
