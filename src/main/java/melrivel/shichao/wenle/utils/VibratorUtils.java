/*
 * Checks email addresses and 11-digit mobile numbers after trimming outer whitespace; null gives
 * false.
 */
package melrivel.shichao.wenle.utils;

import java.util.regex.Pattern;

/**
 * Checks of account texts.
 */
public class VibratorUtils {

    private static final Pattern EMAIL = Pattern.compile("^[\\w.+-]+@[\\w-]+(\\.[\\w-]+)+$");
    /**
     * Eleven digits in all: a 1, then a digit from 3 to 9, then nine more digits.
     */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isEmail(String s) {
        return s != null && EMAIL.matcher(s.trim()).matches();
    }

    public static boolean isMobile(String s) {
        return s != null && MOBILE.matcher(s.trim()).matches();
    }
}
