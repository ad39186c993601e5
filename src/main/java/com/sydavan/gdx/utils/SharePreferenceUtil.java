/*
 * Wraps the libGDX Preferences store "yo", opened when the object is built, so Gdx.app must exist
 * first. Each save writes one key and flushes at once; the loads return the given default, or 0,
 * when the key is missing.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.Gdx;
import com.badlogic.gdx.Preferences;

/** The game's saved data: libGDX Preferences "yo" (the store the Android side reads "NoAD" from); every save flushes. */
public class SharePreferenceUtil {
	private final Preferences prefs = Gdx.app.getPreferences("yo");

	public void saveSharedPreferences(String key, int value) {
		prefs.putInteger(key, value).flush();
	}

	public void saveSharedPreferences(String key, boolean value) {
		prefs.putBoolean(key, value).flush();
	}

	public void saveSharedPreferences(String key, float value) {
		prefs.putFloat(key, value).flush();
	}

	public void saveSharedPreferences(String key, long value) {
		prefs.putLong(key, value).flush();
	}

	public int loadIntSharedPreference(String key) {
		return prefs.getInteger(key, 0);
	}

	public int loadIntSharedPreference(String key, int defValue) {
		return prefs.getInteger(key, defValue);
	}

	public boolean loadBooleanSharedPreference(String key, boolean defValue) {
		return prefs.getBoolean(key, defValue);
	}

	public float loadFloatSharedPreference(String key, float defValue) {
		return prefs.getFloat(key, defValue);
	}

	public long loadLongSharedPreference(String key) {
		return prefs.getLong(key, 0);
	}

	/** True when the stored int for key is already at least value. */
	public boolean hasBigger(String key, int value) {
		// contains is checked first, so a missing key gives false even for a value of 0 or below.
		return prefs.contains(key) && prefs.getInteger(key, 0) >= value;
	}

	public void removeAllKey() {
		// clear changes only the store in memory; the flush writes the emptied store.
		prefs.clear();
		prefs.flush();
	}
}
