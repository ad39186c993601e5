/*
 * Checks LeDate's differences between fourteen-digit second stamps and eight-digit day stamps, and
 * its countdown strings.
 */
package com.sydavan.gdx.utils;

import static org.junit.Assert.*;

import java.text.ParseException;

import org.junit.Test;

public class LeDateTest {

	@Test
	public void differencesOfStampedTimes() throws ParseException {
		assertEquals(14, String.valueOf(LeDate.currentTime()).length());
		// These stamps cross midnight and a month end and are 90 seconds apart; the day stamps
		// span the end of a leap February, and reversing their order gives a negative count.
		assertEquals(90, LeDate.secondBetween("20240131235930", "20240201000100"));
		assertEquals(61, LeDate.minuteBetween("20240131235900", "20240201010000"));
		assertEquals(2, LeDate.daysBetween("20240228", "20240301"));
		assertEquals(-1, LeDate.daysBetween("20240301", "20240229"));
	}

	@Test(expected = ParseException.class)
	public void badTimeThrows() throws ParseException {
		LeDate.minuteBetween("", "20240101000000");
	}

	@Test
	public void countdownTexts() {
		assertEquals("02:05", LeDate.getTimeFormat(125));
		assertEquals("00:00", LeDate.getTimeFormat(0));
		// 3725 seconds is 1 hour, 2 minutes and 5 seconds.
		assertEquals("01:02:05", LeDate.getTimeFormatHour(3725));
		assertEquals(3, LeDate.getTimeFormatHour(86399).split(":").length);
	}
}
