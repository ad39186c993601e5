/*
 * Keeps a static class-to-object cache, so each class passed to obtain is built at most once
 * through its no-argument constructor and the same object is returned afterwards.
 */
package com.sydavan.gdx.utils;

import com.badlogic.gdx.utils.GdxRuntimeException;
import com.badlogic.gdx.utils.ObjectMap;

/**
 * Keeps one instance of each UI class, made on first request with its no-arg constructor.
 */
public class UIUtils {
	private static final ObjectMap<Class<?>, Object> uis = new ObjectMap<Class<?>, Object>();

	@SuppressWarnings("unchecked")
	public static <T> T obtain(Class<?> type) {
		Object ui = uis.get(type);
		if (ui == null) {
			try {
				// A missing or inaccessible no-arg constructor, or one that throws, ends up
				// wrapped in GdxRuntimeException.
				ui = type.getDeclaredConstructor().newInstance();
			} catch (ReflectiveOperationException e) {
				throw new GdxRuntimeException("Cannot create " + type.getName(), e);
			}
			uis.put(type, ui);
		}
		// Unchecked: a T that does not match type fails with ClassCastException at the caller.
		return (T) ui;
	}
}
