/*
 * Turns millisecond timestamps into date text, either a plain day or, within the last 30 days, how
 * long ago.
 */
package melrivel.shichao.wenle.utils;

import java.text.SimpleDateFormat;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for comments and posts, from millisecond timestamps.
 */
public class DateUtils {

    /**
     * "2019-05-01".
     */
    public static String ms2DateOnlyDay(long ms) {
        return new SimpleDateFormat("yyyy-MM-dd", Locale.CHINA).format(new Date(ms));
    }

    /**
     * Time since: "刚刚", "5分钟前", "3小时前", "2天前", then the date.
     */
    public static String DateDistance2now(long ms) {
        // A timestamp in the future makes diff negative, which lands in the first branch.
        long diff = System.currentTimeMillis() - ms;
        long minute = 60 * 1000L;
        long hour = 60 * minute;
        long day = 24 * hour;
        if (diff < minute) {
            return "刚刚";
        } else if (diff < hour) {
            // Units are whole and rounded down: 119 seconds gives "1分钟前", 25 hours gives "1天前".
            return diff / minute + "分钟前";
        } else if (diff < day) {
            return diff / hour + "小时前";
        } else if (diff < 30 * day) {
            return diff / day + "天前";
        }
        // From 30 days on, the plain date is shown.
        return ms2DateOnlyDay(ms);
    }
}
