/*
 * Tests the SharePreferenceUtil from Global.getShp against the headless preferences named yo. All
 * keys are wiped before and after the class, so no run sees another's values. Global's music,
 * sound and smooth settings are checked as well.
 */
package com.sydavan.gdx.utils;

import static org.junit.Assert.*;

import device.NullGL20;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

import com.badlogic.gdx.Gdx;

public class SharePreferenceUtilTest {
	static SharePreferenceUtil shp;

	@BeforeClass
	public static void headless() {
		NullGL20.headless();
		shp = Global.getShp();
		shp.removeAllKey();
	}

	@AfterClass
	public static void clean() {
		shp.removeAllKey();
	}

	@Test
	public void savesGoToPreferencesYo() {
		shp.saveSharedPreferences("NoAD", true);
		assertTrue(Gdx.app.getPreferences("yo").getBoolean("NoAD"));
		long time = 20240131235959L;
		shp.saveSharedPreferences("VideoEndTime", time);
		assertEquals(time, shp.loadLongSharedPreference("VideoEndTime"));
		shp.saveSharedPreferences("pay", 4.99f);
		assertEquals(4.99f, shp.loadFloatSharedPreference("pay", 0), 0);
	}

	@Test
	public void hasBiggerAndRemoveAll() {
		// hasBigger is true when the stored int is at least the value given: 2 passes for 2 and
		// fails for 3, and a missing key gives false.
		assertFalse(shp.hasBigger("forest1", 0));
		shp.saveSharedPreferences("forest1", 2);
		assertTrue(shp.hasBigger("forest1", 2));
		assertFalse(shp.hasBigger("forest1", 3));
		shp.removeAllKey();
		// After removeAllKey the default passed in, 7, comes back.
		assertEquals(7, shp.loadIntSharedPreference("forest1", 7));
	}

	@Test
	public void musicAndSmoothSettings() {
		Global.setMusicPercent(0);
		assertFalse(Global.getMusic());
		assertTrue(Global.getSound());
		boolean smooth = Global.getSmooth();
		Global.changeSmooth();
		assertEquals(!smooth, Global.bSmooth);
		assertEquals(!smooth, Global.getSmooth());
	}
}
