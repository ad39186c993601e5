/*
 * Static holder for the game and its current screen, a preferences wrapper created on first use,
 * and the volume and smooth settings read from and written to that wrapper. Volume percents
 * default to 1, and each sound or music switch is on while its percent is above 0.
 */
package com.sydavan.gdx.utils;

import com.sydavan.gdx.LeGame;
import com.sydavan.gdx.LeScreen;

/** Global access to the game, its current screen, the preferences and the sound, music and smooth settings. */
public class Global {
	public static LeGame game;
	/** Smooth (low-effects) mode, loaded by getSmooth(). */
	public static boolean bSmooth;
	private static SharePreferenceUtil shp;

	public static LeScreen getScreen() {
		// game must be set before the first call, and the cast fails with ClassCastException if
		// the current screen is not a LeScreen.
		return (LeScreen) game.getScreen();
	}

	public static SharePreferenceUtil getShp() {
		if (shp == null)
			shp = new SharePreferenceUtil();
		return shp;
	}

	/** Music is on while its volume is above 0. */
	public static boolean getMusic() {
		return getMusicPercent() > 0;
	}

	/** Sound is on while its volume is above 0. */
	public static boolean getSound() {
		return getSoundPercent() > 0;
	}

	public static float getMusicPercent() {
		return getShp().loadFloatSharedPreference("musicPercent", 1);
	}

	public static float getSoundPercent() {
		return getShp().loadFloatSharedPreference("soundPercent", 1);
	}

	public static void setMusicPercent(float percent) {
		getShp().saveSharedPreferences("musicPercent", percent);
	}

	public static void setSoundPercent(float percent) {
		getShp().saveSharedPreferences("soundPercent", percent);
	}

	/** Loads the stored smooth mode into bSmooth and returns it. */
	public static boolean getSmooth() {
		return bSmooth = getShp().loadBooleanSharedPreference("smooth", false);
	}

	/** Toggles smooth mode and stores it. */
	public static void changeSmooth() {
		// Flips the stored value, not the current bSmooth, so a bSmooth changed without saving is
		// ignored.
		bSmooth = !getSmooth();
		getShp().saveSharedPreferences("smooth", bSmooth);
	}
}
