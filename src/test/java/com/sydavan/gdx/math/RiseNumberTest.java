/*
 * Checks that RiseNumber moves its shown value toward the actual value over a set duration and
 * calls the end listener once.
 */
package com.sydavan.gdx.math;

import static org.junit.Assert.*;

import org.junit.Test;

public class RiseNumberTest {
	int ends;

	@Test
	public void risesOverItsDurationThenCallsTheEndOnce() {
		RiseNumber number = new RiseNumber(0.5f, true);
		number.setOnEndListener(() -> ends++);
		number.setActualValue(10);
		number.start();
		assertEquals(5, number.getVisualValue(0.25f), 0.001f);
		assertEquals(0, ends);
		// After 0.25 s of a 0.5 s rise from 0 to 10 the value is 5; the next 0.3 s passes the end,
		// so it stops at 10.
		assertEquals(10, number.getVisualValue(0.3f), 0);
		number.getVisualValue(1);
		assertEquals(1, ends);

		number.setActualValue(20);
		number.start();
		// From 10 toward 20, a quarter second is half the rise: 10 + 0.5 × 10 = 15.
		assertEquals("a restart rises from the value shown", 15, number.getVisualValue(0.25f), 0.001f);
	}

	@Test
	public void endIsCalledWhenThereIsNothingToRise() {
		RiseNumber number = new RiseNumber(0.8f, true);
		number.setOnEndListener(() -> ends++);
		number.reset();
		number.start();
		number.getVisualValue(0.5f);
		number.getVisualValue(0.5f);
		assertEquals(1, ends);
	}
}
