/*
 * Static debug flags, and a log that returns at once while DeBug is false.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.Gdx;

/** Debug switches and a log that writes only while debugging is on. */
public class DeBug {
	public static boolean DeBug = false;
	/** Whether the Android options menu offers the debug entries. */
	public static boolean DeBugOptionsMenu = false;

	/** Logs the message under the class's simple name when DeBug is on. */
	public static void Log(Class<?> c, String message) {
		if (!DeBug)
			return;
		// Without a libGDX application set, the message goes to standard output instead.
		if (Gdx.app != null)
			Gdx.app.log(c.getSimpleName(), message);
		else
			System.out.println(c.getSimpleName() + ": " + message);
	}
}
