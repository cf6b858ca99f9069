/*
 * Static helpers that read the current epoch time, parse date strings into numbers or single
 * calendar fields, format epoch milliseconds as date or clock text, and describe the gap between
 * two instants as text or as a 30-day check. Each call builds its own SimpleDateFormat in the
 * default time zone, and a parse failure is printed and turned into 0.
 */
package melrivel.shichao.wenle.utils;

import android.annotation.SuppressLint;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

/**
 * 功能  : 时间格式化
 */
@SuppressLint("SimpleDateFormat")
public class TimeFormatUtils {



	/**
	 * 获取当前时间
	 */
	public static Long getCurrentTime(){
		Date date = new Date();		//获取系统时间
		long time = date.getTime();	//获取毫秒表示的时间
		return time;
	}

	 /**
	  * 时间格式化
	  */
	public static int dataFormat(String times){
	      SimpleDateFormat sdr = new SimpleDateFormat( "yyyy-MM-dd HH:mm", Locale.CHINA);
	      long lcc = 0;
	      int time = 0;
	      try {
			// For a 13-digit millisecond value, keeping the first 8 digits drops the last 5, so
			// the result counts units of 100 seconds; any parse or substring failure leaves 0.
			lcc = Long.valueOf(sdr.parse(times).getTime());
			time = Integer.parseInt(String.valueOf(lcc).substring(0, 8));
		} catch (Exception e) {
					e.printStackTrace();
		}
	    return time;
	  }

	/**
	 *	获取时间
	 * @param typeTime	0 以年为格式
	 * 					1 以月为格式
	 * 					2 以天为格式
	 * 					3 以小时为格式
	 * 					4 以分钟为格式
	 * @param dataTime
	 * @return
	 */
	public static int  timeFormat(int typeTime,String dataTime){

		SimpleDateFormat sdf = new SimpleDateFormat("yyyy-MM-dd HH:mm:ss");
		Date data  = null;
		try {
			data = sdf.parse(dataTime);
		} catch (ParseException e) {
			e.printStackTrace();
			return 0;
		}
		Calendar calendar = Calendar.getInstance();
		calendar.setTime(data);

		// MONTH is zero-based, hence the +1 below; HOUR is the 12-hour field, 0 to 11; any other
		// typeTime returns 0.
		if( typeTime == 0){
			//获取年
			return	calendar.get(Calendar.YEAR);
		}else if( typeTime == 1){
			//获取月
			return	calendar.get(Calendar.MONTH) + 1;
		}else if( typeTime == 2){
			//获取日
			return	calendar.get(Calendar.DATE);
		}else if( typeTime == 3){
			//获取12小时制
			return	calendar.get(Calendar.HOUR);
		}else if( typeTime == 4){
			//获取分钟
			return	calendar.get(Calendar.MINUTE);
		}
		return 0;
	}


	/**
	 * 传入毫秒 返回对应的文字
	 * @param time
	 * @return
	 */
	public static String getLongTime(int time){
		String returTime = "";
		// Integer division truncates: 150000 ms gives 2 minutes, "2分钟前"; 7200000 ms gives 120
		// minutes and so "2小时前"; anything under one minute, negatives included, still reads one
		// minute.
		int min = time/1000/60;
		if(min < 1){
			returTime = "1分钟前";
		}
		if(min >= 1 && min < 60){
			returTime = min + "分钟前";
		}
		if(min >= 60){
			returTime = (min/60) + "小时前";
		}
		return returTime;
	}
	/**
	 * 分享或者文章时间
	 * @param time
	 * @return
	 */
	public static String ForMatHHmmssTime(long time){

		SimpleDateFormat sdf_now = new SimpleDateFormat(
				"yyyy-MM-dd HH:mm:ss");
		// format accepts a Number as epoch milliseconds, so the long is boxed and formatted
		// directly.
		return sdf_now.format(time);
	}

	/**
	 * 分享或者文章时间
	 * @param time
	 * @return
	 */
	public static String ForMatTime(long time){

		SimpleDateFormat sdf_now = new SimpleDateFormat(
				"yyyy.MM.dd");
		return sdf_now.format(time);
	}
	/**
	 * 获取时分
	 */
	public static String getHourAndMin(long time) {
		SimpleDateFormat format = new SimpleDateFormat("HH:mm");
		return format.format(new Date(time));
	}


	/**
	 * 计算时间差
	 */
	public static String getDistanceTime(long time1, long time2) {
		long diff;
		if(time1<time2) {
			diff = time2 - time1;
		}else{
			diff = time1 - time2;
		}
		// Each unit subtracts the larger ones already taken: 90061000 ms gives "1天1小时1分钟1秒".
		// Leading zero units are left out but inner ones stay, so 3601000 ms gives "1小时0分钟1秒", and
		// milliseconds below a second are dropped.
		long day = diff / (24 * 60 * 60 * 1000);
		long hour = (diff / (60 * 60 * 1000) - day * 24);
		long min = ((diff / (60 * 1000)) - day * 24 * 60 - hour * 60);
		long s = (diff / 1000 - day * 24 * 60 * 60 - hour * 60 * 60 - min * 60);
		if(day!=0) {
			return day + "天" + hour + "小时" + min + "分钟" + s + "秒";
		}else if(hour!=0){
			return hour + "小时" + min + "分钟" + s + "秒";
		}else if(min!=0){
			return min + "分钟" + s + "秒";
		}else if(s!=0){
			return s + "秒";
		}else
			return "0秒";
	}


	/**
	 * 判断是否30天
	 */
	public static boolean getOutThirtyDay(long time1, long time2) {
		long diff;
		if(time1<time2) {
			diff = time2 - time1;
		}else{
			diff = time1 - time2;
		}
		long day = diff / (24 * 60 * 60 * 1000);
		long hour = (diff / (60 * 60 * 1000));
		long min = ((diff / (60 * 1000)));
		long s = (diff / 1000);
		// Only whole days count, so this is true for a gap of at least 2592000000 ms in either
		// direction.
		if(day>=30){
			return true;
		}else{
			return false;
		}
	}


	/**
	 *   获取当前的小时数 (HH)
	 */
	public static String getCurrentTimePassage(){
		String time;
		Date date = new Date();
		SimpleDateFormat sdf = new SimpleDateFormat("HH");
		time = sdf.format(date);

        return time;
	}



}
