/*
 * Map property helper that returns a typed value with a fallback.
 */
package com.zalnerex.shaw.tiled.utils;

import com.badlogic.gdx.maps.MapObject;

/**
 * Typed reads of map object properties.
 */
public class LeMapProperties {

	/** The string property, or def when the object has none. */
	public static String getString(MapObject object, String key, String def) {
		// The default is returned whenever the key is absent from the object's properties.
		return object.getProperties().get(key, def, String.class);
	}
}
