/*
 * Small static helpers for empty checks, trimming, cutting text, resource strings and distance
 * labels. Only getString touches app state, through the application instance's resources; the rest
 * depend on their arguments alone.
 */
package melrivel.shichao.wenle.module.utils;

import android.support.annotation.StringRes;
import android.text.TextUtils;

import java.text.DecimalFormat;

import melrivel.shichao.wenle.base.MyApp;

public class StringHxUtils {


    public static boolean noEmpty(CharSequence inputStr) {
        return !TextUtils.isEmpty(inputStr);
    }

    /**
     * With no arguments the loop never runs and true is returned.
     */
    public static boolean noEmpty(CharSequence... strArr) {
        for (CharSequence charSequence : strArr) {
            if (TextUtils.isEmpty(charSequence)) {
                return false;
            }
        }
        return true;
    }

    public static boolean isEmptyWithNull(String input) {
        // Whitespace-only text and the literal "null", "Null" or "NULL" count as empty; other
        // casings such as "nULL" do not.
        return input == null || TextUtils.isEmpty(input.trim())||TextUtils.equals(input,"null")||TextUtils.equals(input,"Null")||TextUtils.equals(input,"NULL");
    }

    public static String trim(String inputStr) {
        // Null and empty input are returned unchanged rather than turned into an empty string.
        if (noEmpty(inputStr)) {
            return inputStr.trim();
        }
        return inputStr;
    }

    public static String RemovePoint(String str){
        // Keeps the part before the first dot, e.g. "12.50" gives "12"; the dot is escaped because
        // split takes a regex.
        if (str.contains(".")) {
            String[] split = str.split("\\.");
            str=split[0];
            return str;
        }else {
            return str;
        }
    }

    public static boolean contains(String inputStr, String subStr) {
        // Null or empty input gives false whatever subStr is.
        if (noEmpty(inputStr)) {
            return inputStr.contains(subStr);
        }
        return false;
    }

    /**
     * Strips characters at or below the space character from both ends, like String.trim, and
     * returns the same instance when nothing was removed; "  ab " ends with start 2 and len 4,
     * giving "ab".
     */
    public static CharSequence trim(CharSequence s) {
        int start = 0;
        int len = s.length();
        while ((start < len) && (s.charAt(start) <= ' ')) {
            start++;
        }
        while ((start < len) && (s.charAt(len - 1) <= ' ')) {
            len--;
        }
        return ((start > 0) || (len < s.length())) ? s.subSequence(start, len) : s;
    }

    public static String getString(@StringRes int resId, Object... formatArgs) {
        // Resource id 0 yields null instead of a resource lookup.
        if (resId == 0)
            return null;
        return MyApp.getInstance().getResources().getString(resId, formatArgs);

    }

    /**
     * such is in metres: under 1,000 shows whole metres (850.7 gives "850m"), under 50,000 shows
     * kilometres to one decimal (12,345 gives "12.3km"), and anything larger is capped as ">50km".
     */
    public static String getDistance(double such) {
        DecimalFormat df = new DecimalFormat("###.0");
        double v = such / 1000;
        String distance = "";
        if (v < 1) {
            distance = (int) such + "m";
        } else if (v < 50) {
            distance = df.format(v) + "km";
        } else {
            distance = ">50km";
        }
        return distance;
    }

    /**
     * Returns "" for null or empty input, the text itself when it fits, otherwise the first length
     * characters plus "...", e.g. ("abcdef", 4) gives "abcd...".
     */
    public static  String limitString(String string,  int length){
        if(string == null || string.length() == 0){
            return "";
        }
        if(string.length() <= length){
            return  string;
        }
        return  string.subSequence(0,length) + "...";
    }
}
