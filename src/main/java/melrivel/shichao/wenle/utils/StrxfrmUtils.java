/*
 * Parses numeric text leniently: null, empty or unparsable text gives 0, and whitespace around the
 * number is trimmed first.
 */
package melrivel.shichao.wenle.utils;

import android.text.TextUtils;

/**
 * String to number conversions that give 0 for empty or malformed text instead of throwing.
 */
public class StrxfrmUtils {

    public static int stoi(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0;
        }
        try {
            return Integer.parseInt(s.trim());
        } catch (NumberFormatException e) {
            // Falling back to double parsing lets decimal text give an int truncated toward zero,
            // e.g. " 3.9 " gives 3. A value out of int range saturates at the int limits through
            // the cast.
            return (int) stod(s);
        }
    }

    public static long stol(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0L;
        }
        try {
            return Long.parseLong(s.trim());
        } catch (NumberFormatException e) {
            // Same fallback as stoi, truncating to long, e.g. "-2.7" gives -2.
            return (long) stod(s);
        }
    }

    public static float stof(String s) {
        return (float) stod(s);
    }

    public static double stod(String s) {
        if (TextUtils.isEmpty(s)) {
            return 0d;
        }
        try {
            return Double.parseDouble(s.trim());
        } catch (NumberFormatException e) {
            return 0d;
        }
    }
}
