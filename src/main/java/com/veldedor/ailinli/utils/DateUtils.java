/*
 * Static helpers that format the current time, millisecond timestamps and Date values, name a
 * weekday, and shift dates by whole days. They use SimpleDateFormat and Calendar in the default
 * locale and time zone. Each call builds its own formatter or calendar, so calls share no state.
 */
package com.veldedor.ailinli.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtils {

	/**
	 * 获取当前时间
	 * 
	 * @param pattern
	 * @return
	 */
	public static String formatCurrent(String pattern) {
		// An invalid pattern makes the SimpleDateFormat constructor throw
		// IllegalArgumentException.
		SimpleDateFormat format = new SimpleDateFormat(pattern);

		return format.format(new Date());
	}

	/**
	 * 
	 * 方法说明：返回日期是星期几
	 * 
	 * @param sTime
	 * @return
	 */
	public static String getChineseWeekday(String sTime) {

		// The result is a single Chinese weekday character with no prefix, or empty.
		String strWeekday = "";
		// If parsing fails, an empty string is returned.
		Calendar cal = Calendar.getInstance();
		SimpleDateFormat sformate = new SimpleDateFormat("yyyy-MM-dd");
		Date dt;
		try {
			// Parsing is lenient by default. Text after the day part is ignored, and an
			// out-of-range month or day rolls over into the next period instead of failing.
			dt = sformate.parse(sTime);
			cal.setTime(dt);
		} catch (ParseException e) {
			e.printStackTrace();
			return strWeekday;
		}

		// DAY_OF_WEEK runs from 1 (Sunday) to 7 (Saturday). Exactly one branch matches and appends
		// its character to the empty string.
		if (cal.get(Calendar.DAY_OF_WEEK) == 1) {
			strWeekday = strWeekday + "天";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 2) {
			strWeekday = strWeekday + "一";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 3) {
			strWeekday = strWeekday + "二";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 4) {
			strWeekday = strWeekday + "三";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 5) {
			strWeekday = strWeekday + "四";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 6) {
			strWeekday = strWeekday + "五";
		}
		if (cal.get(Calendar.DAY_OF_WEEK) == 7) {
			strWeekday = strWeekday + "六";
		}

		return strWeekday;
	}

	/**
	 * 格式化毫秒值
	 * 
	 * @param timestamp
	 * @param pattern
	 * @return
	 */
	public static String formatTimestamp(String timestamp, String pattern) {
		SimpleDateFormat format = new SimpleDateFormat(pattern);

		// The timestamp must be decimal epoch milliseconds; other text throws
		// NumberFormatException.
		return format.format(Long.parseLong(timestamp));
	}

	/**
	 * 
	 * 方法说明：对指定的日期进行加天数
	 * 
	 * @param nDay 以date为基准，增加nDay天。 如减一天为负一，加一天为正一
	 * @return
	 */
	public static Date addDays(Date date, int nDay) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// The lenient Calendar normalises an overflowing day. For example, day 30 plus 5 in a
		// 31-day month becomes day 4 of the next month. The time of day is kept.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) + nDay);
		return cal.getTime();
	}

	/**
	 * 
	 * 方法说明：根据给定的日期格式化日期
	 * 
	 * @return
	 */
	public static String formatDate(Date date, String pattern) {
		SimpleDateFormat df = new SimpleDateFormat(pattern);

		return df.format(date);
	}

	/**
	 * 
	 * 方法说明：对指定的日期进行减天数
	 * 
	 * @param nDay 以date为基准，减少nDay天
	 * @return
	 */
	public static Date subtractDays(Date date, int nDay) {
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);
		// This mirrors addDays, so a negative nDay moves the date forward.
		cal.set(Calendar.DATE, cal.get(Calendar.DATE) - nDay);
		return cal.getTime();
	}
}
