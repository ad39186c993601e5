/*
 * Converts wall-clock times to and from 14-digit (yyyyMMddHHmmss) and 8-digit (yyyyMMdd) forms,
 * using SimpleDateFormat in the default time zone, and formats second counts as clock texts. The
 * between methods parse both strings with the same pattern and divide the millisecond difference.
 */
package com.sydavan.gdx.utils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.Date;

/** Times as yyyyMMddHHmmss numbers (days as yyyyMMdd), their differences, and countdown texts. */
public class LeDate {
	private static final String TIME = "yyyyMMddHHmmss", DAY = "yyyyMMdd";

	/** Now, as a yyyyMMddHHmmss number. */
	public static long currentTime() {
		// The 14 formatted digits read as a long, so a later time is always the larger number.
		return Long.parseLong(new SimpleDateFormat(TIME).format(new Date()));
	}

	private static long millisBetween(String pattern, String from, String to) throws ParseException {
		SimpleDateFormat format = new SimpleDateFormat(pattern);
		// Negative when to is before from; unparseable input throws ParseException.
		return format.parse(to).getTime() - format.parse(from).getTime();
	}

	/** Whole seconds from one yyyyMMddHHmmss time to another. */
	public static int secondBetween(String from, String to) throws ParseException {
		// Integer division truncates toward zero, so 1.9 s gives 1.
		return (int) (millisBetween(TIME, from, to) / 1000);
	}

	/** Whole minutes from one yyyyMMddHHmmss time to another. */
	public static int minuteBetween(String from, String to) throws ParseException {
		return (int) (millisBetween(TIME, from, to) / 60000);
	}

	/** Calendar days from one yyyyMMdd day to another (rounded, so a daylight-saving hour does not count). */
	public static int daysBetween(String from, String to) throws ParseException {
		// A 23- or 25-hour day divides to about 0.96 or 1.04 and rounds to 1.
		return Math.round(millisBetween(DAY, from, to) / 86400000f);
	}

	/** Seconds as "mm:ss". */
	public static String getTimeFormat(int seconds) {
		// Minutes are not capped at 59: 3725 s gives "62:05".
		return String.format("%02d:%02d", seconds / 60, seconds % 60);
	}

	/** Seconds as "HH:mm:ss". */
	public static String getTimeFormatHour(int seconds) {
		// 3725 s gives "01:02:05"; hours of 100 or more print with more digits.
		return String.format("%02d:%02d:%02d", seconds / 3600, seconds / 60 % 60, seconds % 60);
	}
}
