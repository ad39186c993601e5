/*
 * Reflective field reader that searches the whole class chain.
 */
package com.zalnerex.shaw.utils;

import java.lang.reflect.Field;

/**
 * Reads fields that their class keeps private.
 */
public class ReflectionUtil {

	/** The value of the named field, declared by the object's class or one of its superclasses. */
	public static Object getValue(Object obj, String field) throws IllegalAccessException, NoSuchFieldException {
		// The search starts at the runtime class, so a subclass field hides a same-named one
		// higher up; interfaces are not searched.
		for (Class<?> type = obj.getClass(); type != null; type = type.getSuperclass()) {
			try {
				Field f = type.getDeclaredField(field);
				// Turning off access checks lets private fields be read.
				f.setAccessible(true);
				return f.get(obj);
			} catch (NoSuchFieldException e) {
				// look in the superclass
			}
		}
		throw new NoSuchFieldException(field);
	}
}
