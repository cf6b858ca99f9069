/*
 * Static helpers that return the current year and the current month, counted 1 to 12, each read
 * from a Calendar instance set to the device clock.
 */
package melrivel.shichao.wenle.module.images.utils;

import android.annotation.SuppressLint;

import java.util.Calendar;
import java.util.Date;
import java.util.GregorianCalendar;

public class TimeUtil {

    /**
     * 获取当前年份（4位）
     */
    @SuppressLint("WrongConstant")
    public static Integer getNowYear(){
        Date date = new Date();//取时间
        GregorianCalendar gc=(GregorianCalendar)Calendar.getInstance();
        gc.setTime(date);
        // The year is taken in the default time zone, so it follows the device's zone rather than
        // UTC.
        return gc.get(Calendar.YEAR);
    }
    /**
     * 获取当前月份（1-12）
     */

    @SuppressLint("WrongConstant")
    public static int getNowMonth() {
        Date date = new Date();//取时间
        GregorianCalendar gc = (GregorianCalendar) Calendar.getInstance();
        gc.setTime(date);
        return gc.get(Calendar.MONTH) + 1;// gc.get(GregorianCalendar.MONTH) 得到的月份为：0-11，输出的时候要注意改一下
    }
}
