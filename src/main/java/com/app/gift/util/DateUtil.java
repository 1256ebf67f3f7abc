/*
 * Turns a timestamp in seconds into text in the default time zone: a yyyy-MM-dd day, or a Chinese
 * weekday name.
 */
package com.app.gift.util;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;

public class DateUtil {
	public static String formatDate(long time) {
		SimpleDateFormat formatter = new SimpleDateFormat("yyyy-MM-dd");
		return formatter.format(time * 1000);
	}

	public static String getWeekday(long time) {
		String weekday = "";
		Date date = new Date(time * 1000);
		Calendar cal = Calendar.getInstance();
		cal.setTime(date);

		// Calendar numbers the days from Sunday as 1 to Saturday as 7, so one of the cases always
		// matches.
		switch (cal.get(Calendar.DAY_OF_WEEK)) {
		case 1:
			weekday = "周日";
			break;
		case 2:
			weekday = "周一";
			break;
		case 3:
			weekday = "周二";
			break;
		case 4:
			weekday = "周三";
			break;
		case 5:
			weekday = "周四";
			break;
		case 6:
			weekday = "周五";
			break;
		case 7:
			weekday = "周六";
			break;
		}
		return weekday;
	}
}
