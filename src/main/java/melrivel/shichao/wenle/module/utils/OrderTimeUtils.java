/*
 * Turns order times into short Chinese countdown or overdue labels by comparing a target instant
 * with the current clock. dateDiff takes an epoch-millisecond string, moves it seven days ahead
 * and reports the time left, handing over to inverseDateDiff once that deadline has passed;
 * dateUnDiff takes a "yyyy-MM-dd HH:mm:ss" text (or raw milliseconds) through dateToStamp and
 * reports how long until service. Each of them splits the millisecond gap into days, hours,
 * minutes and seconds, then keeps only the label for the largest non-zero unit. A ParseException
 * in the comparison step is printed and leaves the result null.
 */
package melrivel.shichao.wenle.module.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

public class OrderTimeUtils {
    /**
     * 计算时间差方法
     */
    public static String dateDiff(String  time) {
        //返回值
        String returnValue = null;
        //单位
        String min = "分钟";
        String h = "时";
        String d = "天";
        String s = "秒";
        //时间加法计算（加7天）
        long l = Long.valueOf(stol(time, 0));
        // Seven days in milliseconds: 7 × 24 × 60 × 60 × 1000 = 604,800,000.
        long i= 604800000;
        long newTime = l+i;
        String nt=""+newTime;
        Long valueOf = Long.valueOf(nt);
        SimpleDateFormat ddf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        String dd=ddf.format(new Date(valueOf));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        String nowTime = df.format(new Date(System.currentTimeMillis()));
        try {
            // Formatting both instants to text and parsing them back drops the milliseconds, so
            // the gap below is a whole number of seconds.
            Date d1 = df.parse(dd);
            Date d2 = df.parse(nowTime);
            //获取时间差
            Long diff = d1.getTime() - d2.getTime();
            // Division and remainder split the gap into units; for a negative gap Java truncates
            // toward zero, so every unit is zero or negative and the else branch runs. Example:
            // 90,061,000 ms gives 1 day, 1 hour, 1 minute, 1 second.
            long days = diff / (1000 * 60 * 60 * 24);//天数
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//小时数
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);//分钟数
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;//秒数
            String hs = days+"天"+hours+"时";
            System.out.println(seconds);
            System.out.println(hours);
            System.out.println(minutes);
            System.out.println(days);
            if(seconds > 0 || hours > 0|| minutes > 0 || days > 0){
                returnValue = hs;
                // Later checks overwrite earlier ones, so the largest non-zero unit decides the
                // label: 1 day 1 hour gives "(剩余1天)", 1 h 2 min 3 s gives "(剩余1时2分钟)", and 2 min 5
                // s gives "(剩余2分5秒)".
                if(seconds > 0){
                    returnValue = "(剩余" + seconds + s + ")";
                }
                if(minutes > 0){
                     returnValue = "(剩余"+minutes+ "分"+seconds+s+")";

                }if(hours > 0){
                    returnValue = "(剩余"+hours+ h+ minutes+min+")";

                }
                if(days > 0){
                    returnValue ="(剩余"+days+d+")";

                }

            }else{

                // Under one second left or already past, so the deadline text is compared against
                // now the other way round to report how long it is overdue.
                returnValue = inverseDateDiff(dd);

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnValue;
    }
    /**
     * Measures how far the current time is past dd, a "yyyy-MM-dd HH:mm:ss" text, with the same
     * largest-unit-wins order, e.g. 2 h 5 min gives "(已超期2小时5分)"; a gap under one second passes no
     * check and null is returned.
     */
    private static String inverseDateDiff(String dd) {
        //返回值
        String returnValue = null;
        //单位
        String min = "分钟";
        String h = "小时";
        String d = "天";
        String s = "秒";
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        String nowTime = df.format(new Date(System.currentTimeMillis()));

        try {
            Date d1 = df.parse(nowTime);
            Date d2 = df.parse(dd);
            //获取时间差
            Long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;

            if (seconds > 0) {
                returnValue = "(已超期" + seconds + s + ")";
            }
            if (minutes > 0) {
                returnValue =  "(已超期"+minutes+min+")";
            }
            if (hours > 0) {
                returnValue =  "(已超期"+hours+h+minutes+"分"+")";
            }
            if (days > 0) {
                returnValue = "(已超期"+days+d+")";
            }

        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnValue;
    }
    /**
     * 字符串转换成数字，若转换异常，返回给定的默认值
     */
    private static long stol(String s, long iDefault) {
        // Null and empty strings skip parsing; malformed numbers print their trace and also fall
        // back to iDefault.
        if (s != null && !"".equalsIgnoreCase(s)) {
            try {
                return Long.parseLong(s);
            } catch (NumberFormatException e) {
                e.printStackTrace();
                return iDefault;
            }
        }
        return iDefault;
    }
    /**
     * Reads unOrderTime as a "yyyy-MM-dd HH:mm:ss" date and, if that fails, as epoch milliseconds;
     * input matching neither makes Long.valueOf throw NumberFormatException.
     */
    public static String dateUnDiff(String unOrderTime) {
        //返回值
        String returnValue = null;
        //单位
        String min = "分钟后服务";
        String h = "时";
        String d = "天后服务";
        String s = "秒后服务";
        String selectTime=null;
        try {
            selectTime = dateToStamp(unOrderTime);
        } catch (ParseException e) {
            e.printStackTrace();
            selectTime = unOrderTime;
        }
        Long valueOf = Long.valueOf(selectTime);
        SimpleDateFormat ddf = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        String dd=ddf.format(new Date(valueOf));
        SimpleDateFormat df = new SimpleDateFormat("yyyy-MM-dd HH:mm:sss");
        String nowTime = df.format(new Date(System.currentTimeMillis()));
        try {
            Date d1 = df.parse(dd);
            Date d2 = df.parse(nowTime);
            //获取时间差
            Long diff = d1.getTime() - d2.getTime();
            long days = diff / (1000 * 60 * 60 * 24);//天数
            long hours = (diff % (1000 * 60 * 60 * 24)) / (1000 * 60 * 60);//小时数
            long minutes = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60)) / (1000 * 60);//分钟数
            long seconds = (diff % (1000 * 60 * 60 * 24) % (1000 * 60 * 60) % (1000 * 60)) / 1000;//秒数
            String hs = days+"天"+hours+"时";
            System.out.println(seconds);
            System.out.println(hours);
            System.out.println(minutes);
            System.out.println(days);
            // Same largest-unit-wins order as dateDiff but without brackets and with a service
            // suffix, e.g. 2 h 30 min ahead gives "2时30分钟后服务"; a target now or in the past gives
            // the fixed passed-appointment text.
            if(seconds > 0 || hours > 0|| minutes > 0 || days > 0){
                returnValue = hs;
                if(seconds > 0){
                    returnValue = seconds + s;
                }
                if(minutes > 0){
                    returnValue = minutes+ "分"+seconds+s;

                }if(hours > 0){
                    returnValue = hours+ h+ minutes+min;

                }
                if(days > 0){
                    returnValue = days+d;

                }

            }else{

                returnValue = "已过预约时间";

            }
        } catch (ParseException e) {
            e.printStackTrace();
        }
        return returnValue;
    }
    /**
     * 将时间转换成时间戳
     */
    public static String dateToStamp(String s) throws ParseException {
        String res;
        // 设置时间格式。
        SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
        // Parses in the device's default time zone; text that does not match the pattern throws
        // ParseException, which dateUnDiff catches.
        Date date = simpleDateFormat.parse(s);

        // 得到毫秒数
        long ts = date.getTime();
        res = String.valueOf(ts);
        return res;
    }
}
