/*
 * Converts Numbers directly, and any other value by parsing its trimmed text as a float.
 */
package com.sydavan.gdx.math;

/** Turns loosely typed values (numbers or numeric strings, as JSON and map properties give them) into numbers. */
public class ValueConverter {

	public static int getInt(Object value) {
		// Text is parsed as a float and then truncated: " 3.7 " gives 3 and "-2.9" gives -2.
		// Non-numeric text throws NumberFormatException, and null throws NullPointerException.
		return value instanceof Number ? ((Number) value).intValue() : (int) Float.parseFloat(value.toString().trim());
	}

	private static float getFloat(Object value) {
		return value instanceof Number ? ((Number) value).floatValue() : Float.parseFloat(value.toString().trim());
	}

	public static int[] toInt(Object[] values) {
		int[] ints = new int[values.length];
		for (int i = 0; i < values.length; i++)
			ints[i] = getInt(values[i]);
		return ints;
	}

	public static float[] toFloat(Object[] values) {
		float[] floats = new float[values.length];
		for (int i = 0; i < values.length; i++)
			floats[i] = getFloat(values[i]);
		return floats;
	}
}
