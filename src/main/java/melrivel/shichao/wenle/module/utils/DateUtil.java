package melrivel.shichao.wenle.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * Date texts for lists, coupons and orders. Each method takes a time as the server sends it: a
 * timestamp in milliseconds or seconds (number or numeric text), or a "yyyy-MM-dd HH:mm:ss" text.
 */
public class DateUtil {

    private static final long MINUTE = 60 * 1000L;
    private static final long HOUR = 60 * MINUTE;
    private static final long DAY = 24 * HOUR;

    /**
     * Milliseconds of the given time, or -1 when it cannot be read.
     */
    static long toMillis(Object time) {
        if (time == null) {
            return -1;
        }
        long value;
        if (time instanceof Number) {
            value = ((Number) time).longValue();
        } else {
            String s = time.toString().trim();
            if (s.isEmpty()) {
                return -1;
            }
            try {
                value = (long) Double.parseDouble(s);
            } catch (NumberFormatException e) {
                String[] patterns = {"yyyy-MM-dd HH:mm:ss", "yyyy-MM-dd HH:mm", "yyyy-MM-dd", "yyyy/MM/dd HH:mm:ss", "yyyy.MM.dd"};
                for (String pattern : patterns) {
                    try {
                        return new SimpleDateFormat(pattern, Locale.CHINA).parse(s).getTime();
                    } catch (ParseException ignored) {
                    }
                }
                return -1;
            }
        }
        // Ten-digit values are seconds.
        return value < 100000000000L ? value * 1000 : value;
    }

    private static String format(Object time, String pattern) {
        long ms = toMillis(time);
        return ms < 0 ? "" : new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(ms));
    }

    /**
     * Coupon dates: "2019.05.01".
     */
    public static String timeStamp2Date(Object time) {
        return format(time, "yyyy.MM.dd");
    }

    /**
     * Order times: "2019-05-01 14:30".
     */
    public static String timeStampOrder2Date(Object time) {
        return format(time, "yyyy-MM-dd HH:mm");
    }

    /**
     * Message times: "14:30" today, "昨天 14:30", "05-01 14:30" this year, else "2018-05-01 14:30".
     */
    public static String formatDateTime(Object time) {
        long ms = toMillis(time);
        if (ms < 0) {
            return "";
        }
        Calendar now = Calendar.getInstance();
        Calendar then = Calendar.getInstance();
        then.setTimeInMillis(ms);
        Calendar yesterday = Calendar.getInstance();
        yesterday.add(Calendar.DAY_OF_YEAR, -1);
        if (sameDay(now, then)) {
            return format(ms, "HH:mm");
        } else if (sameDay(yesterday, then)) {
            return "昨天 " + format(ms, "HH:mm");
        } else if (now.get(Calendar.YEAR) == then.get(Calendar.YEAR)) {
            return format(ms, "MM-dd HH:mm");
        }
        return format(ms, "yyyy-MM-dd HH:mm");
    }

    private static boolean sameDay(Calendar a, Calendar b) {
        return a.get(Calendar.YEAR) == b.get(Calendar.YEAR) && a.get(Calendar.DAY_OF_YEAR) == b.get(Calendar.DAY_OF_YEAR);
    }

    /**
     * Time since: "刚刚", "5分钟前", "3小时前", "2天前", then the date "2019-05-01".
     */
    public static String getStandardDate(Object time) {
        long ms = toMillis(time);
        if (ms < 0) {
            return "";
        }
        long diff = System.currentTimeMillis() - ms;
        if (diff < MINUTE) {
            return "刚刚";
        } else if (diff < HOUR) {
            return diff / MINUTE + "分钟前";
        } else if (diff < DAY) {
            return diff / HOUR + "小时前";
        } else if (diff < 30 * DAY) {
            return diff / DAY + "天前";
        }
        return format(ms, "yyyy-MM-dd");
    }

    /**
     * Time left until the end of a coupon: "剩余3天", "剩余5小时", "即将过期" or "已过期".
     */
    public static String dateDiff(Object endTime) {
        long ms = toMillis(endTime);
        if (ms < 0) {
            return "";
        }
        long left = ms - System.currentTimeMillis();
        if (left <= 0) {
            return "已过期";
        } else if (left >= DAY) {
            return "剩余" + left / DAY + "天";
        } else if (left >= HOUR) {
            return "剩余" + left / HOUR + "小时";
        }
        return "即将过期";
    }

    /**
     * The given time minus now, in milliseconds: negative for a time past.
     */
    public static int getTimeInterval(Object time) {
        long ms = toMillis(time);
        if (ms < 0) {
            return 0;
        }
        long diff = ms - System.currentTimeMillis();
        return (int) Math.max(Integer.MIN_VALUE, Math.min(Integer.MAX_VALUE, diff));
    }

    public static String getWLTimeYear(Object time) {
        return format(time, "yyyy");
    }

    public static String getWLTimeMonth(Object time) {
        return format(time, "MM");
    }

    public static String getWLTimeDay(Object time) {
        return format(time, "dd");
    }
}
